/*
 * Plain enum with three constants and no state; ordinals run from 0 to 2 in the order declared.
 */
package app.shape;

/** Which corners of a CornerShapeDrawable keep their radii. */
public enum CornerMode {
    CARD_ALL,
    CARD_TOP,
    CARD_BOTTOM
}
