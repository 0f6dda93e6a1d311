// Stand-in for an InMobi internal class (obfuscated L7) (library code not served here): only the members this app calls.
package com.inmobi.media

open class L7
