// Stand-in for an AppMetrica internal class (obfuscated a) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.identifiers.impl

open class a
