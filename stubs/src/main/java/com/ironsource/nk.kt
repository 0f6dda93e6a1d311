// Stand-in for an IronSource internal class (obfuscated nk) (library code not served here): only the members this app calls.
package com.ironsource

open class nk {
    companion object {
        @JvmStatic fun d(context: android.content.Context?, request: com.unity3d.mediation.LevelPlayInitRequest?, listener: com.unity3d.mediation.LevelPlayInitListener?) {}
    }
}
