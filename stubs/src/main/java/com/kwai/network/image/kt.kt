// Stand-in for a class R8 merged from DivKit's range click action into the Kwai package (obfuscated kt) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class kt {
    @JvmField var n: Any? = null
    @JvmField var u: Any? = null
}
