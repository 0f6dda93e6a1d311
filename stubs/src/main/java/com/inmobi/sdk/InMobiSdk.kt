// Stand-in for InMobi's InMobiSdk (library code not served here): only the members this app calls.
package com.inmobi.sdk

open class InMobiSdk {
    companion object {
        @JvmStatic fun c(listener: SdkInitializationListener?, value: String?) {}
    }
}
