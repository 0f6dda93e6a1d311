// Stand-in for DivKit's error panel state (library code not served here): only the members this app calls.
package panel

open class PanelState {
    companion object {
        @JvmStatic fun copyWithDefaults(state: PanelState?, detailsShown: Boolean, errorCount: Int, warningCount: Int, errorDetails: Any?, warningDetails: Any?, mask: Int): PanelState = PanelState()
    }
}
