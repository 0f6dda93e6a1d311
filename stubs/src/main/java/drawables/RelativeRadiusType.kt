// Stand-in for DivKit's RadialGradientDrawable.Radius.Relative.Type (library code not served here): only the members this app calls.
package drawables

enum class RelativeRadiusType { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
