/*
 * Single-method contract; implementers receive the new display name as a plain string.
 */
package app.category

/** Told when the user switches between "list" and "block" display. */
interface DisplayChangeCallback {
    fun onDisplayChanged(display: String)
}
