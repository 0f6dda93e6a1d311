// Stand-in for DivKit's DivBackgroundState.LinearGradient (library code not served here): only the members this app calls.
package binding

data class LinearGradientState(val angle: Int, val colors: List<Int>) : BackgroundState()
