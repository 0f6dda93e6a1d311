// Stand-in for the Kwai ad SDK's AllianceEmptyShellActivity (SDK code not served here): only the members this app calls.
package com.kwai.network.framework.adCommon.activity

import android.app.Activity

class AllianceEmptyShellActivity : Activity() {
    companion object {
        @JvmField
        var u: Class<*>? = null
    }
}
