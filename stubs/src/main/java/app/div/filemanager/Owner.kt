// Stand-in for DivKit's tooltip/popup controller (renamed) (library code not served here): only the members this app calls.
package app.div.filemanager

open class Owner(@JvmField val targetView: android.view.View) {
    open val isActive: Boolean get() = false
    open fun close() {}
}
