// Stand-in for DivKit's error panel header (library code not served here): only the members this app calls.
package panel

open class PanelHeaderView {
    class StateHolder {
    var i: Any? = null
    fun b(state: PanelState) {}
    }
    val stateHolder = StateHolder()
}
