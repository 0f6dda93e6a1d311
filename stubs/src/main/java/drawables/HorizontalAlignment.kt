// Stand-in for DivKit's ScalingDrawable.AlignmentHorizontal (library code not served here): only the members this app calls.
package drawables

enum class HorizontalAlignment { LEFT, CENTER, RIGHT }
