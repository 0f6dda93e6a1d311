// Stand-in for an InMobi internal class (obfuscated x7) (library code not served here): only the members this app calls.
package com.inmobi.media

open class x7_2 {
    companion object {
        @JvmStatic fun a(owner: x7_2?, value: W6?, view: android.view.View?) {}
        @JvmStatic fun a(owner: x7_2?, value: D7?, parent: android.view.ViewGroup?) {}
    }
}
