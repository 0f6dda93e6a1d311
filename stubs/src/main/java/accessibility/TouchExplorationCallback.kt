// Stand-in for androidx.core's AccessibilityManagerCompat touch-exploration listener wrapper (renamed) (library code not served here): only the members this app calls.
package accessibility

open class TouchExplorationCallback(listener: Any?) : android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Ignores listener; the androidx wrapper forwards changes to it.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {}
}
