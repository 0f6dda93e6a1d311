/*
 * Replaces a view's background with a pressed/normal selector built from its corner-shape
 * drawable. The holder's primary is the view and its secondary the current drawable; run() reads
 * the shape's radii and stroke, builds a normal and a pressed GradientDrawable with the same
 * corners from two color resources, and stores the resulting state list back in the holder and on
 * the view.
 */
package app.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.file.manager.toolbox.spfiles.R;

import app.installation.VersatileHolder;
import utils.DrawableUtils;

public final class SelectorBackgroundRunnable implements Runnable {
    public final VersatileHolder target;
    /**
     * Color resource ids, turned into colors only when run() executes.
     */
    public final int backgroundColor;
    public final int pressedColor;

    public SelectorBackgroundRunnable(VersatileHolder versatileHolder) {
        this.target = versatileHolder;
        this.backgroundColor = R.color.white;
        this.pressedColor = R.color.file_item_select_color;
    }

    @Override
    public final void run() {
        ((View) this.target.primary).setClickable(true);
        Drawable drawable = (Drawable) this.target.secondary;
        // createGradientDrawable() scales fractional radii by this height, so the view must
        // already be measured; at height 0 every fractional radius becomes 0.
        int measuredHeight = ((View) this.target.primary).getMeasuredHeight();
        CornerShapeDrawable cornerShapeDrawable = DrawableUtils.getCornerShapeDrawable(drawable);
        // The view is getting a plain state-list background, so the shape drawable stops tracking
        // any view: its layout listener is removed and that view's layer type is reset.
        if (cornerShapeDrawable.attachedView != null) {
            cornerShapeDrawable.attachedView.removeOnLayoutChangeListener(cornerShapeDrawable.layoutChangeListener);
            cornerShapeDrawable.attachedView.setLayerType(View.LAYER_TYPE_NONE, null);
            cornerShapeDrawable.attachedView = null;
        }
        GradientDrawable createGradientDrawable = cornerShapeDrawable.createGradientDrawable(measuredHeight);
        createGradientDrawable.setColor(DrawableUtils.getColorCompat(this.backgroundColor));
        int strokeColor = cornerShapeDrawable.strokeColor;
        // Keeps the stroke's RGB and scales its alpha by strokeAlpha; the width is cast to whole
        // pixels, so 1.5 becomes 1.
        createGradientDrawable.setStroke((int) cornerShapeDrawable.strokeWidth, strokeColor & 0xffffff | (int) ((strokeColor >>> 24) * cornerShapeDrawable.strokeAlpha) << 24);
        GradientDrawable createGradientDrawable2 = cornerShapeDrawable.createGradientDrawable(measuredHeight);
        createGradientDrawable2.setColor(DrawableUtils.getColorCompat(this.pressedColor));
        int pressedStrokeColor = cornerShapeDrawable.strokeColor;
        // The pressed state draws the stroke at half its alpha
        createGradientDrawable2.setStroke((int) cornerShapeDrawable.strokeWidth, (int) ((pressedStrokeColor >>> 24) * (cornerShapeDrawable.strokeAlpha * 0.5f)) << 24 | pressedStrokeColor & 0xffffff);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry goes first because StateListDrawable uses the first matching entry,
        // and the empty state set added next matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createGradientDrawable2);
        stateListDrawable.addState(new int[0], createGradientDrawable);
        this.target.secondary = stateListDrawable;
        ((View) this.target.primary).setBackgroundDrawable(stateListDrawable);
    }
}
