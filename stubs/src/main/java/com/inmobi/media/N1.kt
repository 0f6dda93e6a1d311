// Stand-in for an InMobi internal class (obfuscated N1) (library code not served here): only the members this app calls.
package com.inmobi.media

open class N1
