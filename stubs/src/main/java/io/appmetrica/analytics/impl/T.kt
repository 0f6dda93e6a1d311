// Stand-in for an AppMetrica internal class (obfuscated T) (library code not served here): only the members this app calls.
package io.appmetrica.analytics.impl

open class T
