/*
 * Single-method callback; ArrangeClickListener calls it with "block" or "list" after updating its
 * icons.
 */
package app.category

/** Applies a display type ("list" or "block") chosen on a DownloadOptionDelegate. */
interface DisplayTypeListener {
    fun applyDisplayType(choice: String)
}
