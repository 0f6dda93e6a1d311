// Stand-in for an InMobi internal class (obfuscated b2) (library code not served here): only the members this app calls.
package com.inmobi.media

open class b2_2 {
    companion object {
        @JvmStatic fun a(owner: b2_2?, view: android.view.View?) {}
    }
}
