// Stand-in for an InMobi internal class (obfuscated jb) (library code not served here): only the members this app calls.
package com.inmobi.media

open class jb_2
