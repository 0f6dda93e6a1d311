/*
 * Draws a rounded rectangle, a circle or a plain rectangle, filled with a solid color or a linear
 * gradient, with an optional drop shadow and an inner stroke. create() builds an instance with
 * working defaults, applyCornerMode() turns the raw corner radii into resolved ones, and
 * onBoundsChange() turns those into the shadow, fill and stroke paths; draw() itself only prepares
 * paints and paints those paths. Radii strictly between 0 and 1 are fractions of the height,
 * scaled when bounds arrive or when createGradientDrawable() copies the shape into a
 * GradientDrawable. clone(), equals() and hashCode() copy and compare instances by their style
 * fields.
 */
package app.shape;

import android.graphics.PixelFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.Arrays;
import java.util.Objects;

public final class CornerShapeDrawable extends Drawable implements Cloneable {
    public static final int DEFAULT_TYPE = 0;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    public Paint shadowPaint;
    /**
     * 1 draws the rounded-rectangle paths, 2 a circle inscribed in the bounds, any other value a
     * plain rectangle; computeInsets() and draw() both branch on it.
     */
    public int shapeType;
    public int[] colors;
    public float[] gradientPositions;
    public float[] resolvedGradientPositions;
    public GradientDirection gradientOrientation;
    /**
     * Four bit flags, 1, 16, 256 and 4096, for the left, top, right and bottom sides; a set bit
     * gives that side room for the shadow, a clear bit pushes that side outward by a corner
     * radius.
     */
    public int cornerFlags;
    /**
     * Eight values in Path.addRoundRect order, an x and a y radius for the top-left, top-right,
     * bottom-right and bottom-left corners; a value strictly between 0 and 1 is a fraction of the
     * height, anything else is in pixels.
     */
    public float[] cornerRadii;
    /**
     * cornerRadii after applyCornerMode() has zeroed the corners the mode drops; the paths and
     * gradient drawables are built from this array, and its fractional entries are overwritten in
     * place when scaled.
     */
    public float[] resolvedCornerRadii;
    public CornerMode cornerMode;
    public View attachedView;
    /**
     * Built in create() around this drawable; it is removed from attachedView before that view is
     * released.
     */
    public com.google.android.material.bottomappbar.a layoutChangeListener;
    public Path shadowPath;
    public RectF bounds;
    public Paint fillPaint;
    public int strokeColor;
    public float strokeAlpha;
    public float strokeWidth;
    public RectF strokeBounds;
    public Path strokePath;
    public Paint strokePaint;
    /**
     * Multiplier from 0 to 1 on the alpha of every fill color and on the alpha of the drawables
     * createGradientDrawable() returns; the stroke and shadow ignore it.
     */
    public float opacity;
    public Path fillPath;

    /**
     * Sets every default a bare constructor leaves out; an instance built with new has null
     * arrays, paths and paints, so onBoundsChange() and draw() would throw on it.
     */
    public static CornerShapeDrawable create() {
        CornerShapeDrawable drawable = new CornerShapeDrawable();
        drawable.cornerMode = CornerMode.CARD_ALL;
        drawable.opacity = 1.0f;
        drawable.strokeColor = Color.TRANSPARENT;
        drawable.strokeAlpha = 1.0f;
        drawable.strokeWidth = 0;
        drawable.shapeType = 1;
        drawable.cornerRadii = new float[8];
        drawable.resolvedCornerRadii = new float[8];
        drawable.colors = new int[]{Color.TRANSPARENT};
        drawable.gradientPositions = new float[]{0.0f, 1.0f};
        drawable.resolvedGradientPositions = new float[]{0.0f, 1.0f};
        drawable.gradientOrientation = GradientDirection.BOTTOM;
        drawable.bounds = new RectF();
        drawable.strokeBounds = new RectF();
        drawable.shadowPath = new Path();
        drawable.fillPath = new Path();
        drawable.strokePath = new Path();
        drawable.layoutChangeListener = new com.google.android.material.bottomappbar.a(drawable, 1);
        // 4369 is 1 + 16 + 256 + 4096, so all four sides start with their shadow inset enabled.
        drawable.cornerFlags = 4369;
        Paint shadowPaint = new Paint();
        drawable.shadowPaint = shadowPaint;
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The shadow fields still hold their zero defaults here, so this layer starts with no
        // radius, offset or color.
        shadowPaint.setShadowLayer(drawable.shadowRadius, drawable.shadowDx, drawable.shadowDy, drawable.shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        drawable.fillPaint = new Paint();
        drawable.fillPaint.setAntiAlias(true);
        Paint strokePaint = new Paint();
        drawable.strokePaint = strokePaint;
        strokePaint.setColor(drawable.strokeColor);
        // strokeAlpha 1.0 maps to 255; the cast truncates, so 0.5 would give 127.
        strokePaint.setAlpha((int) (drawable.strokeAlpha * 255));
        strokePaint.setStrokeWidth(drawable.strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        return drawable;
    }

    /**
     * Copies the resolved radii and opacity into a new GradientDrawable for use as a plain
     * background. Each radius strictly between 0 and 1 is multiplied by radiiSum and written back
     * into resolvedCornerRadii, so the scaled value stays for later calls: 0.5 with radiiSum 120
     * becomes 60, while 0 and values of 1 or more pass through unchanged.
     */
    public final GradientDrawable createGradientDrawable(int radiiSum) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        for (int i = 0, length = this.resolvedCornerRadii.length; i < length; i++) {
            float f = this.resolvedCornerRadii[i];
            if (f > 0.0f && f < 1.0f) {
                this.resolvedCornerRadii[i] = f * radiiSum;
            }
        }
        gradientDrawable.setCornerRadii(this.resolvedCornerRadii);
        gradientDrawable.setAlpha((int) (this.opacity * 255));
        return gradientDrawable;
    }

    /**
     * Returns how far each edge, in left, top, right, bottom order, moves inward from the
     * drawable's bounds. Shadow room follows the offset: radius 8 with dx 2 gives 6 on the left
     * and 10 on the right. Circles get the shadow radius on every side, and other shape types get
     * no inset at all.
     */
    public final float[] computeInsets() {
        float[] fArr = new float[4];
        if (this.shapeType == 1) {
            // One flag bit per side (left, top, right, bottom) enables the shadow inset
            int i = this.cornerFlags;
            // A clear flag gives a negative inset, moving the edge outward by an x radius:
            // top-left for left, top-right for top, bottom-right for right, bottom-left for
            // bottom.
            fArr[0] = (i & 1) == 1 ? this.shadowRadius - this.shadowDx : -this.resolvedCornerRadii[0];
            fArr[1] = (i & 16) == 16 ? this.shadowRadius - this.shadowDy : -this.resolvedCornerRadii[2];
            fArr[2] = (i & 256) == 256 ? this.shadowRadius + this.shadowDx : -this.resolvedCornerRadii[4];
            fArr[3] = (i & 4096) == 4096 ? this.shadowRadius + this.shadowDy : -this.resolvedCornerRadii[6];
        } else if (this.shapeType == 2) {
            Arrays.fill(fArr, this.shadowRadius);
        }
        return fArr;
    }

    /**
     * Returns a copy with its own radii arrays and paths; if Object.clone throws, the caller gets
     * this same instance back rather than a copy.
     */
    @Override
    public final Object clone() {
        CornerShapeDrawable cornerShapeDrawable = null;
        try {
            // Object.clone copies fields shallowly, so the copy starts out sharing this drawable's
            // arrays, Paints, Paths, bounds and attached view. The radii and paths, which a bounds
            // change rewrites in place, get copies of their own below.
            cornerShapeDrawable = (CornerShapeDrawable) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            cloneNotSupportedException.printStackTrace();
        }
        if (cornerShapeDrawable == null) {
            return this;
        }
        // Cloned before applyCornerMode() can run below, so that call writes into the copy's
        // arrays and never into the original's.
        cornerShapeDrawable.cornerRadii = this.cornerRadii.clone();
        cornerShapeDrawable.resolvedCornerRadii = this.resolvedCornerRadii.clone();
        cornerShapeDrawable.shadowPath = new Path(this.shadowPath);
        cornerShapeDrawable.fillPath = new Path(this.fillPath);
        cornerShapeDrawable.strokePath = new Path(this.strokePath);
        if (cornerShapeDrawable.shapeType != this.shapeType) {
            cornerShapeDrawable.shapeType = this.shapeType;
        }
        if (cornerShapeDrawable.cornerFlags != this.cornerFlags) {
            cornerShapeDrawable.cornerFlags = this.cornerFlags;
        }
        if (cornerShapeDrawable.cornerMode != this.cornerMode) {
            cornerShapeDrawable.cornerMode = this.cornerMode;
            cornerShapeDrawable.applyCornerMode();
        }
        float[] copyOf = this.cornerRadii.clone();
        if (!Arrays.equals(cornerShapeDrawable.cornerRadii, copyOf)) {
            System.arraycopy(copyOf, 0, cornerShapeDrawable.cornerRadii, 0, Math.min(copyOf.length, 8));
            cornerShapeDrawable.applyCornerMode();
        }
        if (cornerShapeDrawable.shadowColor != this.shadowColor) {
            cornerShapeDrawable.shadowColor = this.shadowColor;
            cornerShapeDrawable.shadowPaint.setShadowLayer(cornerShapeDrawable.shadowRadius, cornerShapeDrawable.shadowDx, cornerShapeDrawable.shadowDy, this.shadowColor);
        }
        if (cornerShapeDrawable.shadowRadius != this.shadowRadius) {
            cornerShapeDrawable.shadowRadius = this.shadowRadius;
            cornerShapeDrawable.shadowPaint.setShadowLayer(this.shadowRadius, cornerShapeDrawable.shadowDx, cornerShapeDrawable.shadowDy, cornerShapeDrawable.shadowColor);
        }
        if (cornerShapeDrawable.shadowDx != this.shadowDx) {
            cornerShapeDrawable.shadowDx = this.shadowDx;
            cornerShapeDrawable.shadowPaint.setShadowLayer(cornerShapeDrawable.shadowRadius, this.shadowDx, cornerShapeDrawable.shadowDy, cornerShapeDrawable.shadowColor);
        }
        if (cornerShapeDrawable.shadowDy != this.shadowDy) {
            cornerShapeDrawable.shadowDy = this.shadowDy;
            cornerShapeDrawable.shadowPaint.setShadowLayer(cornerShapeDrawable.shadowRadius, cornerShapeDrawable.shadowDx, this.shadowDy, cornerShapeDrawable.shadowColor);
        }
        int[] copyOf2 = this.colors.clone();
        if (!Arrays.equals(cornerShapeDrawable.colors, copyOf2)) {
            cornerShapeDrawable.colors = copyOf2;
        }
        float[] copyOf3 = this.gradientPositions.clone();
        if (!Arrays.equals(cornerShapeDrawable.gradientPositions, copyOf3)) {
            cornerShapeDrawable.gradientPositions = copyOf3;
        }
        if (!cornerShapeDrawable.gradientOrientation.equals(this.gradientOrientation)) {
            cornerShapeDrawable.gradientOrientation = this.gradientOrientation;
        }
        if (cornerShapeDrawable.strokeColor != this.strokeColor) {
            cornerShapeDrawable.strokeColor = this.strokeColor;
        }
        if (cornerShapeDrawable.strokeAlpha != this.strokeAlpha) {
            cornerShapeDrawable.strokeAlpha = this.strokeAlpha;
        }
        if (cornerShapeDrawable.strokeWidth != this.strokeWidth) {
            cornerShapeDrawable.strokeWidth = this.strokeWidth;
        }
        if (cornerShapeDrawable.opacity != this.opacity) {
            cornerShapeDrawable.opacity = this.opacity;
        }
        return cornerShapeDrawable;
    }

    /**
     * Rebuilds resolvedCornerRadii from cornerRadii, replacing any earlier scaled values, then
     * zeroes the corners the mode leaves square; modes other than ordinals 1 and 2 keep all four
     * corners. Call it after changing cornerRadii or cornerMode and before the next bounds change,
     * because onBoundsChange() reads only the resolved array.
     */
    public final void applyCornerMode() {
        System.arraycopy(this.cornerRadii, 0, this.resolvedCornerRadii, 0, Math.min(this.resolvedCornerRadii.length, 8));
        // Mode 1 keeps only the top corners rounded, mode 2 only the bottom ones
        int ordinal = this.cornerMode.ordinal();
        if (ordinal == 1) {
            for (int i = 4; i < 8; i++) {
                this.resolvedCornerRadii[i] = 0.0f;
            }
        } else if (ordinal == 2) {
            for (int i2 = 0; i2 < 4; i2++) {
                this.resolvedCornerRadii[i2] = 0.0f;
            }
        }
    }

    /**
     * Paints with state prepared by onBoundsChange(); until bounds are set, the bounds rect and
     * paths are empty and nothing visible is drawn. The fill paint gets opacity-scaled colors or a
     * gradient, the stroke paint its color, alpha and width, and shapeType picks what is drawn.
     */
    @Override
    public final void draw(Canvas canvas) {
        int[] colorsForDraw = null;
        if (this.colors != null) {
            colorsForDraw = new int[this.colors.length];
            for (int i = 0; i < this.colors.length; i++) {
                int i2 = this.colors[i];
                // Keeps the RGB bits and scales only the alpha byte by opacity: 0x80FF0000 at
                // opacity 0.5 has alpha 128 become 64, giving 0x40FF0000.
                colorsForDraw[i] = (i2 & ((1 << 24) - 1)) | (((int) ((i2 >>> 24) * this.opacity)) << 24);
            }
        }
        Paint paint = this.fillPaint;
        // When colors is null the fill paint keeps whatever color or shader it already had.
        if (colorsForDraw != null) {
            if (colorsForDraw.length == 1) {
                // A gradient from an earlier draw would otherwise still paint over the color.
                paint.setShader(null);
                paint.setColor(colorsForDraw[0]);
            } else {
                // Gradient start and end points depend on the gradient direction
                RectF rect = this.bounds;
                PointF startPoint;
                // Ordinals 0 and 1 run along the top edge, 2 and 3 along the left edge, and 4 to 7
                // corner to corner; ordinal 2, for example, runs from top-left to bottom-left.
                switch (this.gradientOrientation.ordinal()) {
                    case 0:
                        startPoint = new PointF(rect.left, rect.top);
                        break;
                    case 1:
                        startPoint = new PointF(rect.right, rect.top);
                        break;
                    case 2:
                        startPoint = new PointF(rect.left, rect.top);
                        break;
                    case 3:
                        startPoint = new PointF(rect.left, rect.bottom);
                        break;
                    case 4:
                        startPoint = new PointF(rect.left, rect.bottom);
                        break;
                    case 5:
                        startPoint = new PointF(rect.right, rect.bottom);
                        break;
                    case 6:
                        startPoint = new PointF(rect.right, rect.top);
                        break;
                    case 7:
                        startPoint = new PointF(rect.left, rect.top);
                        break;
                    // An unmatched ordinal leaves both points at the origin, so the gradient has
                    // zero length.
                    default:
                        startPoint = new PointF();
                        break;
                }
                PointF endPoint;
                switch (this.gradientOrientation.ordinal()) {
                    case 0:
                        endPoint = new PointF(rect.right, rect.top);
                        break;
                    case 1:
                        endPoint = new PointF(rect.left, rect.top);
                        break;
                    case 2:
                        endPoint = new PointF(rect.left, rect.bottom);
                        break;
                    case 3:
                        endPoint = new PointF(rect.left, rect.top);
                        break;
                    case 4:
                        endPoint = new PointF(rect.right, rect.top);
                        break;
                    case 5:
                        endPoint = new PointF(rect.left, rect.top);
                        break;
                    case 6:
                        endPoint = new PointF(rect.left, rect.bottom);
                        break;
                    case 7:
                        endPoint = new PointF(rect.right, rect.bottom);
                        break;
                    default:
                        endPoint = new PointF();
                        break;
                }
                // resolvedGradientPositions is the copy taken at the last bounds change, and
                // LinearGradient requires it to have exactly as many entries as colors, so three
                // colors need three positions.
                paint.setShader(new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colorsForDraw, this.resolvedGradientPositions, Shader.TileMode.CLAMP));
            }
        }
        Paint paint2 = this.strokePaint;
        paint2.setColor(this.strokeColor);
        // Calling setAlpha after setColor replaces the color's own alpha with that alpha scaled by
        // strokeAlpha: 0xFF000000 at 0.5 gives alpha 127.
        paint2.setAlpha((int) ((this.strokeColor >>> 24) * this.strokeAlpha));
        paint2.setStrokeWidth(this.strokeWidth);
        if (this.shapeType == 1) {
            if (this.shadowRadius != 0.0f || this.shadowDx != 0.0f || this.shadowDy != 0.0f) {
                canvas.drawPath(this.shadowPath, this.shadowPaint);
            }
            canvas.drawPath(this.fillPath, paint);
            if (this.strokeWidth != 0.0f && this.strokeAlpha != 0.0f && this.strokeColor != 0) {
                canvas.drawPath(this.strokePath, paint2);
            }
        } else if (this.shapeType == 2) {
            // Circles use the inscribed circle of bounds rather than the paths, and draw shadow,
            // fill and stroke without the zero checks the rounded rectangle uses.
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, this.shadowPaint);
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0f, paint);
            // A stroke is centered on its outline, so the radius shrinks by half the width to keep
            // it inside the fill: a 100-pixel square with width 4 gives radius 48.
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), (Math.min(this.bounds.width(), this.bounds.height()) / 2.0f) - (this.strokeWidth * 0.5f), paint2);
        } else {
            // Any other shape type fills the bounds with no shadow and no stroke.
            canvas.drawRect(this.bounds, paint);
        }
    }

    /**
     * Rejects on differing hash codes first, then compares every style field; bounds, paths,
     * paints, the attached view and resolvedGradientPositions play no part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CornerShapeDrawable cornerShapeDrawable = (CornerShapeDrawable) obj;
        return hashCode() == cornerShapeDrawable.hashCode()
                && this.cornerMode == cornerShapeDrawable.cornerMode
                && this.shadowRadius == cornerShapeDrawable.shadowRadius
                && this.shadowColor == cornerShapeDrawable.shadowColor
                && this.shapeType == cornerShapeDrawable.shapeType
                && this.shadowDx == cornerShapeDrawable.shadowDx
                && this.shadowDy == cornerShapeDrawable.shadowDy
                && this.cornerFlags == cornerShapeDrawable.cornerFlags
                && Arrays.equals(this.cornerRadii, cornerShapeDrawable.cornerRadii)
                && Arrays.equals(this.resolvedCornerRadii, cornerShapeDrawable.resolvedCornerRadii)
                && Arrays.equals(this.colors, cornerShapeDrawable.colors)
                && Arrays.equals(this.gradientPositions, cornerShapeDrawable.gradientPositions)
                && this.gradientOrientation.equals(cornerShapeDrawable.gradientOrientation)
                && this.strokeColor == cornerShapeDrawable.strokeColor
                && this.strokeAlpha == cornerShapeDrawable.strokeAlpha
                && this.strokeWidth == cornerShapeDrawable.strokeWidth
                && this.opacity == cornerShapeDrawable.opacity;
    }

    /**
     * Always reports translucent, since opacity-scaled colors and the shadow can leave pixels
     * partly transparent.
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Combines the boxed scalar fields through Objects.hash with the content hashes of the four
     * arrays, the same fields equals() compares, so equal drawables hash alike.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hash(this.cornerMode, this.shadowRadius, this.shadowColor, this.shapeType, this.shadowDx, this.shadowDy, this.gradientOrientation, this.cornerFlags, this.strokeColor, this.strokeAlpha, this.strokeWidth, this.opacity) * 31;
        result = (Arrays.hashCode(this.cornerRadii) + result) * 31;
        result = (Arrays.hashCode(this.resolvedCornerRadii) + result) * 31;
        result = (Arrays.hashCode(this.colors) + result) * 31;
        return Arrays.hashCode(this.gradientPositions) + result;
    }

    /**
     * Rebuilds the geometry draw() uses: fractional radii are scaled by the new height, the insets
     * turn the rect into the shape bounds, and the shadow, fill and stroke paths are regenerated
     * from them.
     */
    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        for (int i = 0, length = this.resolvedCornerRadii.length; i < length; i++) {
            float f2 = this.resolvedCornerRadii[i];
            // A fraction is a share of the height, so 0.5 at height 80 becomes 40; the scaled
            // value replaces the fraction in place.
            if (f2 > 0.0f && f2 < 1.0f) {
                this.resolvedCornerRadii[i] = f2 * rect.height();
            }
        }
        float[] computeInsets = computeInsets();
        this.bounds = new RectF(rect.left + computeInsets[0], rect.top + computeInsets[1], rect.right - computeInsets[2], rect.bottom - computeInsets[3]);
        this.shadowPath.reset();
        this.shadowPath.addRoundRect(this.bounds, this.resolvedCornerRadii, Path.Direction.CW);
        // Copied here so draw() builds gradients from positions fixed at the last bounds change.
        this.resolvedGradientPositions = this.gradientPositions.clone();
        float[] clone = this.resolvedCornerRadii.clone();
        this.fillPath.reset();
        this.fillPath.addRoundRect(this.bounds, clone, Path.Direction.CW);
        // The stroke rect is inset by half the width to keep the centered stroke inside the fill,
        // and each radius shrinks by the full width, clamped at zero: width 4 with radius 12 gives
        // an inset of 2 and a radius of 8.
        float f = this.strokeWidth * 0.5f;
        float[] clone2 = this.resolvedCornerRadii.clone();
        for (int i2 = 0; i2 < clone2.length; i2++) {
            clone2[i2] = clone2[i2] - this.strokeWidth;
            if (clone2[i2] < 0.0f) {
                clone2[i2] = 0.0f;
            }
        }
        this.strokeBounds = new RectF(this.bounds.left + f, this.bounds.top + f, this.bounds.right - f, this.bounds.bottom - f);
        this.strokePath.reset();
        this.strokePath.addRoundRect(this.strokeBounds, clone2, Path.Direction.CW);
    }

    /**
     * Only the shadow paint takes this alpha; the fill follows opacity and the stroke follows
     * strokeAlpha instead.
     */
    @Override
    public final void setAlpha(int i) {
        this.shadowPaint.setAlpha(i);
    }

    /**
     * The filter likewise reaches only the shadow paint, leaving fill and stroke colors
     * unfiltered.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.shadowPaint.setColorFilter(colorFilter);
    }
}
