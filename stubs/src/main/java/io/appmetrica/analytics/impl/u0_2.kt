// Stand-in for an AppMetrica internal class (obfuscated u0) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class u0_2 {
    companion object {
        @JvmStatic fun a(owner: u0_2?, context: android.content.Context?) {}
    }
}
