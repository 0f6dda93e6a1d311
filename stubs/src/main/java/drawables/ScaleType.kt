// Stand-in for DivKit's ScalingDrawable.ScaleType (library code not served here): only the members this app calls.
package drawables

enum class ScaleType { FILL, FIT, STRETCH, NO_SCALE }
