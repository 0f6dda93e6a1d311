// Stand-in for an InMobi internal class (obfuscated O7) (library code not served here): only the members this app calls.
package com.inmobi.media

open class O7
