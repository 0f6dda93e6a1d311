/*
 * Eight constants, the four sides and then the four corners, with ordinals 0 to 7 in the order
 * declared.
 */
package app.shape;

/** Where a CornerShapeDrawable gradient starts (it runs to the opposite side or corner). */
public enum GradientDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    LEFT_BOTTOM,
    RIGHT_BOTTOM,
    RIGHT_TOP,
    LEFT_TOP
}
