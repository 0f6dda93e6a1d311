// Stand-in for the Kwai ad SDK's shared-preferences holder (SDK code not served here): only the members this app calls.
package adprefs

import android.content.Context

class NativeAdSharedPrefs(val context: Context, val name: String) {
    companion object {
        @JvmField
        var prefs: NativeAdSharedPrefs? = null

        const val KEY_SDK_AREA_CHINA_USED = "sdk_area_china_used"
    }
}
