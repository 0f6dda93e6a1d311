// Stand-in for DivKit's visible-views tracker (library code not served here): only the members this app calls.
package app.div.filemanager

open class VisibleViewsTracker {
    var updateScheduled: Boolean = false
}
