// Stand-in for DivKit's IndicatorParams.Animation (library code not served here): only the members this app calls.
package indicator

enum class AnimationType {
    SCALE,
    WORM,
    SLIDER
}
