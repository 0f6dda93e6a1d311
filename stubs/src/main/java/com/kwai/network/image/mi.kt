// Stand-in for a Kwai SDK internal class (obfuscated mi) (library code not served here): only the members this app calls.
package com.kwai.network.image

open class mi {
    companion object {
        @JvmStatic fun a(owner: mi?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
    }
}
