// Stand-in for DivKit's DivBackgroundState.Solid (library code not served here): only the members this app calls.
package binding

data class SolidState(val color: Int) : BackgroundState()
