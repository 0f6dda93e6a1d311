// Stand-in for a library settings holder (library code not served here): only the members this app calls.
package settings

open class AppSettings {
    var current: Any? = null
}
