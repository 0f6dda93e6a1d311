// Stand-in for an InMobi internal class (obfuscated z6) (library code not served here): only the members this app calls.
package com.inmobi.media

open class z6_2 {
    companion object {
        @JvmStatic fun a(owner: z6_2?, view: android.view.View?) {}
    }
}
