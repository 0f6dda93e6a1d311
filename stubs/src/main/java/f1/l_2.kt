// Stand-in for media3's AudioRendererEventListener (obfuscated f1.l) (library code not served here): only the members this app calls.
package f1

interface l_2 {
    fun onAudioInputFormatChanged(format: androidx.media3.common.b_2?)
    fun onAudioInputFormatChanged(format: androidx.media3.common.b_2?, evaluation: d1.g_2?)
}
