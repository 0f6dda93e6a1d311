// Stand-in for an AppMetrica internal class (obfuscated q4) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class q4_2
