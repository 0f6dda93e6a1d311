// Stand-in for an AppMetrica internal class (obfuscated xb) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class xb_2 {
    companion object {
        @JvmStatic fun a(owner: xb_2?, value: T?) {}
    }
}
