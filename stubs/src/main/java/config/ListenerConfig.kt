// Stand-in for a library listener configuration (library code not served here): only the members this app calls.
package config

open class ListenerConfig
