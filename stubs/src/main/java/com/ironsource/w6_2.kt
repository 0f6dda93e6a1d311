// Stand-in for an IronSource internal class (obfuscated w6) (library code not served here): only the members this app calls.
package com.ironsource

open class w6_2 {
    companion object {
        @JvmStatic fun b(owner: w6_2?, first: mi?, second: jf?) {}
    }
}
