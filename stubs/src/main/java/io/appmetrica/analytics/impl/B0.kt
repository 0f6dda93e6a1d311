// Stand-in for an AppMetrica internal class (obfuscated B0) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class B0 {
    companion object {
        @JvmStatic fun a(owner: B0?, details: io.appmetrica.analytics.plugins.PluginErrorDetails?) {}
        @JvmStatic fun a(owner: B0?, details: io.appmetrica.analytics.plugins.PluginErrorDetails?, message: String?) {}
    }
}
