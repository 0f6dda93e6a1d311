// Stand-in for an AppMetrica internal class (obfuscated e) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class e_2 {
    open fun a() {}
}
