// Stand-in for DivKit's ScalingDrawable.AlignmentVertical (library code not served here): only the members this app calls.
package drawables

enum class VerticalAlignment { TOP, CENTER, BOTTOM }
