// Stand-in for AppMetrica's AppMetricaConfig (library code not served here): only the members this app calls.
package io.appmetrica.analytics

open class AppMetricaConfig
