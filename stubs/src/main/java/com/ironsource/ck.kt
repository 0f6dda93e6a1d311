// Stand-in for an IronSource internal class (obfuscated ck) (library code not served here): only the members this app calls.
package com.ironsource

open class ck {
    companion object {
        @JvmStatic fun y(owner: ck?, activity: android.app.Activity?, placement: String?) {}
        @JvmStatic fun z(owner: ck?, error: com.unity3d.mediation.LevelPlayAdError?, info: com.unity3d.mediation.LevelPlayAdInfo?) {}
    }
}
