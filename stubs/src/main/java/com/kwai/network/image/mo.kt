// Stand-in for a Kwai SDK internal class (obfuscated mo) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class mo {
    open fun d() {}
}
