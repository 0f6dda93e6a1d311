// Stand-in for Vungle's MRAIDAdWidget (library code not served here): only the members this app calls.
package com.vungle.ads.internal.ui.view

open class MRAIDAdWidget {
    companion object {
        @JvmStatic fun a(widget: MRAIDAdWidget?, view: android.view.View?, event: android.view.MotionEvent?): Boolean = false
    }
}
