// Stand-in for Vungle's OMInjector (library code not served here): only the members this app calls.
package com.vungle.ads.internal.omsdk

open class OMInjector {
    companion object {
        @JvmStatic fun a(injector: OMInjector?) {}
    }
}
