// Stand-in for an SDK listener interface (renamed) (library code not served here): only the members this app calls.
package components

interface Listener {
    fun onStateChanged(enabled: Boolean)
}
