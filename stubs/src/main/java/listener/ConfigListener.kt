// Stand-in for a library listener built from a ListenerConfig (library code not served here): only the members this app calls.
package listener

open class ConfigListener(config: config.ListenerConfig?, kind: Int)
