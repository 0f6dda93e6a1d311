// Stand-in for an AppMetrica internal class (obfuscated n0) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class n0_2 {
    open fun a(value: q4_2?) {}
}
