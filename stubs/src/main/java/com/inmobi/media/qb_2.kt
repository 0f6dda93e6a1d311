// Stand-in for an InMobi internal class (obfuscated qb) (library code not served here): only the members this app calls.
package com.inmobi.media

open class qb_2
