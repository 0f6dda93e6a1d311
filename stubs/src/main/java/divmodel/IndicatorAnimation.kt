// Stand-in for DivKit's DivIndicator.Animation (library code not served here): only the members this app calls.
package divmodel

enum class IndicatorAnimation {
    SCALE,
    WORM,
    SLIDER
}
