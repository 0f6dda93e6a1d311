// Stand-in for an IronSource internal class (obfuscated j4) (library code not served here): only the members this app calls.
package com.ironsource

open class j4 {
    open class d_2
}
