// Stand-in for an InMobi internal class (obfuscated Y7) (library code not served here): only the members this app calls.
package com.inmobi.media

open class Y7 {
    companion object {
        @JvmStatic fun a(owner: Y7?, view: android.view.View?) {}
    }
}
