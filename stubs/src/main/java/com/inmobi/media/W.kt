// Stand-in for an InMobi internal class (obfuscated W) (library code not served here): only the members this app calls.
package com.inmobi.media

open class W {
    companion object {
        @JvmStatic fun a(owner: W?, activity: android.app.Activity?, timestamp: Long, flag: Boolean, event: M9?) {}
        @JvmStatic fun a(owner: W?, view: android.view.View?, timestamp: Long, flag: Boolean, event: M9?) {}
    }
}
