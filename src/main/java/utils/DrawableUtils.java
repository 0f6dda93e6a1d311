/*
 * Static helpers that reuse a drawable when it already is a CornerShapeDrawable or else create a
 * new one, and that resolve a color resource through the context held in
 * AppGlobals.emLibraryContext.
 */
package utils;

import com.bumptech.glide.AppGlobals;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.shape.CornerShapeDrawable;

public final class DrawableUtils {
    private DrawableUtils() {}

    /** The drawable itself when it is a CornerShapeDrawable, otherwise a new one. */
    public static CornerShapeDrawable getCornerShapeDrawable(Drawable drawable) {
        return drawable instanceof CornerShapeDrawable ? (CornerShapeDrawable) drawable : CornerShapeDrawable.create();
    }

    public static int getColorCompat(@ColorRes int id) {
        Context context = AppGlobals.emLibraryContext;
        // Fails fast with an exception while emLibraryContext is still null, so the color lookup
        // never runs without a context.
        if (context == null) {
            throw new IllegalArgumentException("EMLibrary未初始化");
        }
        return ContextCompat.getColor(context, id);
    }
}
