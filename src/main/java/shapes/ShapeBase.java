/*
 * Abstract base class whose two static helpers forward straight to DrawableUtils.
 */
package shapes;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;

import app.shape.CornerShapeDrawable;
import utils.DrawableUtils;

/** Base of the page-indicator shapes; its statics are the view-background helpers of DrawableUtils. */
public abstract class ShapeBase {
    public static CornerShapeDrawable toBackground(Drawable drawable) {
        return DrawableUtils.getCornerShapeDrawable(drawable);
    }

    /**
     * id must name a colour resource, and the result is the resolved colour int.
     */
    public static int resolveColor(@ColorRes int id) {
        return DrawableUtils.getColorCompat(id);
    }
}
