// Stand-in for an IronSource internal class (obfuscated pi) (library code not served here): only the members this app calls.
package com.ironsource

open class pi {
    companion object {
        @JvmStatic fun d(request: com.unity3d.ironsourceads.InitRequest?, context: android.content.Context?, listener: com.unity3d.ironsourceads.InitListener?) {}
    }
}
