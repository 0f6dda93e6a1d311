// Stand-in for a Material API-26 audio-focus helper (obfuscated f) (library code not served here): only the members this app calls.
package com.google.android.material.textfield

object f_2 {
    @JvmStatic fun e(): android.media.AudioFocusRequest.Builder? = null
    @JvmStatic fun f(builder: android.media.AudioFocusRequest.Builder?): android.media.AudioFocusRequest.Builder? = null
    @JvmStatic fun u(manager: android.media.AudioManager?, request: android.media.AudioFocusRequest?) {}
}
