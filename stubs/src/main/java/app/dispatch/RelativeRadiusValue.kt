// Stand-in for DivKit's DivRadialGradientRelativeRadius.Value (library code not served here): only the members this app calls.
package app.dispatch

enum class RelativeRadiusValue { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
