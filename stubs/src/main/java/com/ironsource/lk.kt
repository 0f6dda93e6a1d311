// Stand-in for an IronSource internal class (obfuscated lk) (library code not served here): only the members this app calls.
package com.ironsource

open class lk {
    companion object {
        @JvmStatic fun g(error: com.ironsource.mediationsdk.logger.IronSourceError?, owner: lk?, info: com.unity3d.mediation.LevelPlayAdInfo?) {}
        @JvmStatic fun j(owner: lk?, placement: String?, activity: android.app.Activity?) {}
    }
}
