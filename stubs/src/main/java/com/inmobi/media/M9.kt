// Stand-in for an InMobi internal class (obfuscated M9) (library code not served here): only the members this app calls.
package com.inmobi.media

open class M9
