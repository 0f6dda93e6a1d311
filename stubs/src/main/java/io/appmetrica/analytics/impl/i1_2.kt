// Stand-in for an AppMetrica internal class (obfuscated i1) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class i1_2 {
    open fun b(context: android.content.Context?, config: io.appmetrica.analytics.AppMetricaConfig?) {}
}
