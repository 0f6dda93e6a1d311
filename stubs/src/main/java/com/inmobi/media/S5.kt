// Stand-in for an InMobi internal class (obfuscated S5) (library code not served here): only the members this app calls.
package com.inmobi.media

open class S5
