// Stand-in for AppMetrica's PluginErrorDetails (library code not served here): only the members this app calls.
package io.appmetrica.analytics.plugins

open class PluginErrorDetails
