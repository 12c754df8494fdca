/*
 * Drawable that paints a soft shadow around a rounded card and then the card body. Size, bounds
 * and state-driven color changes mark the dirty flag, and draw uses it to rebuild the card
 * rectangle, the corner path and the gradient shaders before painting. The shadow is one corner
 * path plus one edge strip, reused for all four corners by translating and rotating the canvas.
 * The card fill is delegated to the static cornerPainter, which has to be assigned before draw
 * runs. getPadding reports the room the shadow needs around the card.
 */
package o;

import android.content.res.ColorStateList;
import androidx.cardview.R;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

final class ShadowDrawable extends Drawable {

    /**
     * Used for how far a rounded corner's curve pulls in from its bounding box: (1 - cos 45°) *
     * radius, about 0.293 * radius.
     */
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * Draws the rounded card body on top of the shadow.
     */
    static CornerPainter cornerPainter;

    /**
     * Both sizes are rounded to even whole pixels by setShadowSize, so shadowSize / 2 in draw is
     * always a whole pixel.
     */
    float maxShadowSize;
    float shadowSize;
    private Path cornerPath;
    /**
     * Depth of the shadow band beyond the corner radius: 1.5 * shadowSize plus insetShadow,
     * rounded to a whole pixel.
     */
    private float cornerOffset;
    ColorStateList backgroundColor;
    private final int startColor;
    private final int endColor;
    final int insetShadow;
    /**
     * Starts true so the first draw builds cardBounds, cornerPath and the shaders.
     */
    boolean dirty = true;
    private android.graphics.Paint cornerPaint;
    private android.graphics.Paint edgePaint;
    float cornerRadius;
    private final RectF cardBounds;

    private android.graphics.Paint fillPaint;
    /**
     * When true, padding also covers the part of the card cut away by the corner curve.
     */
    boolean addPaddingForCorners = true;

    private boolean printedWarning = false;

    ShadowDrawable(Resources resources, ColorStateList backgroundColor, float radius,
                  float shadowSize, float maxShadowSize) {
        startColor = resources.getColor(R.color.cardview_shadow_start_color);
        endColor = resources.getColor(R.color.cardview_shadow_end_color);
        insetShadow = resources.getDimensionPixelSize(R.dimen.cardview_compat_inset_shadow);

        fillPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG
                | android.graphics.Paint.DITHER_FLAG);
        // setBackgroundColor writes into fillPaint, so fillPaint has to exist before this call.
        setBackgroundColor(backgroundColor);
        cornerPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG
                | android.graphics.Paint.DITHER_FLAG);
        cornerPaint.setStyle(android.graphics.Paint.Style.FILL);
        // Radius rounds to the nearest whole pixel, for example 4.6 becomes 5.
        this.cornerRadius = (int) (radius + .5f);
        cardBounds = new RectF();
        // edgePaint copies cornerPaint's flags and fill style and then drops antialiasing; both
        // shaders are attached later in buildShadowCorners.
        edgePaint = new android.graphics.Paint(cornerPaint);
        edgePaint.setAntiAlias(false);
        // The fields start at 0, so if both sizes round to 0 this returns early and cornerOffset
        // stays 0.
        setShadowSize(shadowSize, maxShadowSize);
    }

    final void setBackgroundColor(ColorStateList color) {
        // Null falls back to a color list holding only 0; the current drawable state selects the
        // fill color, with the default used when no state matches.
        if (color == null) {
            color = ColorStateList.valueOf(0);
        }
        backgroundColor = color;
        fillPaint.setColor(backgroundColor.getColorForState(getState(),
                backgroundColor.getDefaultColor()));
    }

    @Override
    public final void setAlpha(final int alpha) {
        fillPaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
        edgePaint.setAlpha(alpha);
    }

    @Override
    protected final void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        dirty = true;
    }

    final void setShadowSize(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0) {
            throw new IllegalArgumentException("Invalid shadow size "
                    + shadowSize + ". Must be >= 0");
        }
        if (maxShadowSize < 0) {
            throw new IllegalArgumentException("Invalid max shadow size "
                    + maxShadowSize + ". Must be >= 0");
        }
        // Round to the nearest pixel, then drop odd values by one: 7.4 becomes 7 and then 6, while
        // 9.6 becomes 10.
        shadowSize = (int) (shadowSize + .5f);
        maxShadowSize = (int) (maxShadowSize + .5f);
        if (shadowSize % 2 == 1) {
            shadowSize -= 1;
        }
        if (maxShadowSize % 2 == 1) {
            maxShadowSize -= 1;
        }
        // The shadow is capped at the max, so sizes 10 and 6 give 6 for both.
        if (shadowSize > maxShadowSize) {
            shadowSize = maxShadowSize;
            if (!printedWarning) {
                printedWarning = true;
            }
        }
        // Unchanged sizes skip both the rebuild and the invalidation.
        if (this.shadowSize == shadowSize && this.maxShadowSize == maxShadowSize) {
            return;
        }
        this.shadowSize = shadowSize;
        this.maxShadowSize = maxShadowSize;
        // Example: shadowSize 6 and insetShadow 2 give (9 + 2 + 0.5) truncated to 11.
        cornerOffset = (int) ((shadowSize * 1.5f) + insetShadow + .5f);
        dirty = true;
        invalidateSelf();
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Padding uses maxShadowSize rather than the current shadowSize, so the reported padding
        // does not change as the shadow shrinks; both offsets are rounded up.
        int vOffset = (int) Math.ceil(calculateVerticalPadding(maxShadowSize, cornerRadius,
                addPaddingForCorners));
        int hOffset = (int) Math.ceil(calculateHorizontalPadding(maxShadowSize, cornerRadius,
                addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
                                         boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // The vertical room is 1.5 times the shadow to match the inset in buildComponents.
            // Example: max 8 and radius 10 give 12 + 2.93 = 14.93, which getPadding reports as 15.
            return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize * 1.5f;
        }
    }

    static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
                                           boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Example: max 8 and radius 10 give 8 + 2.93 = 10.93, which getPadding reports as 11.
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    @Override
    protected final boolean onStateChange(int[] stateSet) {
        // Returns true only when the fill color actually changes, which asks Drawable to redraw;
        // an unchanged color leaves dirty alone.
        final int newColor = backgroundColor.getColorForState(stateSet,
                backgroundColor.getDefaultColor());
        if (fillPaint.getColor() == newColor) {
            return false;
        }
        fillPaint.setColor(newColor);
        dirty = true;
        invalidateSelf();
        return true;
    }

    @Override
    public final boolean isStateful() {
        return (backgroundColor != null && backgroundColor.isStateful())
                || super.isStateful();
    }

    /**
     * draw calls this with cardBounds, cornerRadius and fillPaint after the shadow is painted.
     */
    interface CornerPainter {

        void drawCorner(Canvas canvas, RectF cornerRect, float cornerRadius, android.graphics.Paint paint);

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Rebuilding waits until draw, so several changes in a row cost a single rebuild against
        // the current bounds.
        if (dirty) {
            buildComponents(getBounds());
            dirty = false;
        }
        // Only the shadow is moved down by half its size; the reverse translate puts the canvas
        // back before the card body is drawn. Example: shadowSize 6 moves the shadow 3 pixels.
        canvas.translate(0, (float) (shadowSize / 2));
        drawShadow(canvas);
        canvas.translate(0, (float) (-shadowSize / 2));
        cornerPainter.drawCorner(canvas, cardBounds, cornerRadius, fillPaint);
    }

    private void drawShadow(Canvas canvas) {
        // Both edge strip limits are measured from a corner centre outward; edgeShadowTop is the
        // outer end of the shadow band.
        final float edgeShadowTop = -cornerRadius - cornerOffset;
        // Distance from each cardBounds edge to the corner centre where cornerPath is placed.
        final float inset = cornerRadius + insetShadow + (shadowSize / 2);
        // Edge strips are skipped when the corners meet or overlap: a width of 40 with an inset of
        // 20 leaves 0, so no top or bottom strip is drawn.
        final boolean drawHorizontalEdges = cardBounds.width() - 2 * inset > 0;
        final boolean drawVerticalEdges = cardBounds.height() - 2 * inset > 0;
        // LT
        int saved = canvas.save();
        canvas.translate(cardBounds.left + inset, cardBounds.top + inset);
        // Each block draws the same corner path and one edge strip in local coordinates;
        // restoreToCount undoes that block's translation and rotation before the next corner.
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop,
                    cardBounds.width() - 2 * inset , -cornerRadius,
                    edgePaint);
        }
        canvas.restoreToCount(saved);
        // RB
        saved = canvas.save();
        canvas.translate(cardBounds.right - inset, cardBounds.bottom - inset);
        canvas.rotate(180f);
        canvas.drawPath(cornerPath, cornerPaint);
        // After the 180° rotation this strip lies along the bottom and spans from -cornerRadius -
        // cornerOffset to -cornerRadius + cornerOffset, twice the depth of the other three strips.
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop,
                    cardBounds.width() - 2 * inset, -cornerRadius + cornerOffset,
                    edgePaint);
        }
        canvas.restoreToCount(saved);
        // LB
        saved = canvas.save();
        canvas.translate(cardBounds.left + inset, cardBounds.bottom - inset);
        // The 270° rotation turns the strip onto the left edge, so its length is the card height
        // instead of the width.
        canvas.rotate(270f);
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop,
                    cardBounds.height() - 2 * inset, -cornerRadius,
                    edgePaint);
        }
        canvas.restoreToCount(saved);
        // RT
        saved = canvas.save();
        canvas.translate(cardBounds.right - inset, cardBounds.top + inset);
        canvas.rotate(90f);
        canvas.drawPath(cornerPath, cornerPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop,
                    cardBounds.height() - 2 * inset, -cornerRadius,
                    edgePaint);
        }
        canvas.restoreToCount(saved);
    }

    private void buildShadowCorners() {
        // The corner path is a quarter ring between radius cornerRadius and cornerRadius +
        // cornerOffset, centred on the origin in the top-left quadrant; even-odd fill keeps its
        // inside hollow.
        RectF innerBounds = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-cornerOffset, -cornerOffset);
        // An existing Path is reset and reused instead of allocating a new one on each rebuild.
        if (cornerPath == null) {
            cornerPath = new Path();
        } else {
            cornerPath.reset();
        }
        cornerPath.setFillType(Path.FillType.EVEN_ODD);
        cornerPath.moveTo(-cornerRadius, 0);
        cornerPath.rLineTo(-cornerOffset, 0);
        cornerPath.arcTo(outerBounds, 180f, 90f, false);
        cornerPath.arcTo(innerBounds, 270f, -90f, false);
        cornerPath.close();
        float shadowRadius = cornerRadius + cornerOffset;
        // The gradient stays startColor out to the card radius, then fades to endColor at the
        // outer edge. Example: radius 10 and offset 11 give startRatio 10/21, about 0.48.
        final float startRatio = cornerRadius / shadowRadius;
        cornerPaint.setShader(new RadialGradient(0f, 0, shadowRadius,
                new int[]{startColor, startColor, endColor},
                new float[]{0f, startRatio, 1f},
                Shader.TileMode.CLAMP));
        // The edge shader reaches past the corner radius; the bottom edge shadow uses that extra space.
        edgePaint.setShader(new LinearGradient(0f, -cornerRadius + cornerOffset, 0f,
                -cornerRadius - cornerOffset,
                new int[]{startColor, startColor, endColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));
        edgePaint.setAntiAlias(false);
    }

    private void buildComponents(Rect bounds) {
        // Card is offset 1.5 * maxShadowSize vertically.
        final float verticalOffset = maxShadowSize * 1.5f;
        // Card bounds are inset by maxShadowSize sideways and 1.5 times that vertically, matching
        // the padding without its corner terms. Example: bounds 0,0,100,100 with max 8 give
        // 8,12,92,88.
        cardBounds.set(bounds.left + maxShadowSize, bounds.top + verticalOffset,
                bounds.right - maxShadowSize, bounds.bottom - verticalOffset);
        buildShadowCorners();
    }

}
