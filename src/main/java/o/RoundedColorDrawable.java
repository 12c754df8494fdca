/*
 * Drawable that fills a rounded rectangle with a color taken from the current state, plus an
 * optional PorterDuff tint. Bounds changes refresh the drawn rect and the outline rect, and shrink
 * both by shadow padding from ShadowDrawable when padForCorners is set. setTintList and
 * setTintMode rebuild a cached tint filter. draw applies that filter only when no other color
 * filter is on the paint. onStateChange refreshes both the paint color and the tint filter.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

final class RoundedColorDrawable extends Drawable {
    private ColorStateList tintList;
    private PorterDuffColorFilter tintFilter;
    float shadowSize;
    boolean padForCorners = false;
    boolean useCornerRadius = true;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    ColorStateList colorStateList;
    private final android.graphics.Paint paint;
    float cornerRadius;
    private final RectF rectF;
    private final Rect boundsRect;

    RoundedColorDrawable(ColorStateList colorStateList, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Flags 5 combine ANTI_ALIAS_FLAG (1) and DITHER_FLAG (4), so the rounded edges are
        // smoothed.
        this.paint = new android.graphics.Paint(5);
        // applyColors touches only the paint and colorStateList, so calling it before the rects
        // are created is fine.
        applyColors(colorStateList);
        this.rectF = new RectF();
        this.boundsRect = new Rect();
    }

    final void applyColors(ColorStateList colorStateList) {
        ColorStateList tint;
        if (colorStateList == null) {
            // A null list becomes a single color of 0, fully transparent, so later state lookups
            // never see a null colorStateList.
            tint = ColorStateList.valueOf(0);
        } else {
            tint = colorStateList;
        }
        this.colorStateList = tint;
        this.paint.setColor(tint.getColorForState(getState(), this.colorStateList.getDefaultColor()));
    }

    @Override 
    public final void draw(Canvas canvas) {
        boolean clearColorFilter;
        android.graphics.Paint paint = this.paint;
        // The tint is applied only when no explicit color filter is set, and it is removed after
        // drawing so the paint's filter stays unset between draws.
        if (this.tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintFilter);
            clearColorFilter = true;
        } else {
            clearColorFilter = false;
        }
        RectF rectF = this.rectF;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, paint);
        if (clearColorFilter) {
            paint.setColorFilter(null);
        }
    }

    final void updateBounds(Rect rect) {
        // A null rect falls back to the drawable's current bounds.
        if (rect == null) {
            rect = getBounds();
        }
        this.rectF.set(rect.left, rect.top, rect.right, rect.bottom);
        this.boundsRect.set(rect);
        if (this.padForCorners) {
            float verticalPadding = ShadowDrawable.calculateVerticalPadding(this.shadowSize, this.cornerRadius, this.useCornerRadius);
            float horizontalPadding = ShadowDrawable.calculateHorizontalPadding(this.shadowSize, this.cornerRadius, this.useCornerRadius);
            // Each padding is rounded up before the inset, so a horizontal padding of 2.3 trims 3
            // px from each side. rectF is then copied from the inset rect so that draw and
            // getOutline use the same area.
            this.boundsRect.inset((int) Math.ceil(horizontalPadding), (int) Math.ceil(verticalPadding));
            this.rectF.set(this.boundsRect);
        }
    }

    @Override 
    protected final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updateBounds(rect);
    }

    @Override 
    public final void getOutline(Outline outline) {
        outline.setRoundRect(this.boundsRect, this.cornerRadius);
    }

    @Override 
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override 
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override 
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because rounded corners leave pixels that are not
        // covered.
        return -3;
    }

    @Override 
    public final void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        this.tintFilter = createTintFilter(colorStateList, this.tintMode);
        invalidateSelf();
    }

    @Override 
    public final void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.tintFilter = createTintFilter(this.tintList, mode);
        invalidateSelf();
    }

    // Builds the tint filter for the current state, or null when tint list or mode is missing.
    private PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode mode) {
        if (tint == null || mode == null) {
            return null;
        }
        // Resolves the tint for the current drawable state and falls back to 0 when the list has
        // no match.
        return new PorterDuffColorFilter(tint.getColorForState(getState(), 0), mode);
    }

    @Override 
    protected final boolean onStateChange(int[] iArr) {
        boolean z;
        // Looks up the color for the new state, using the list's default when no state matches.
        int colorForState = this.colorStateList.getColorForState(iArr, this.colorStateList.getDefaultColor());
        if (colorForState != this.paint.getColor()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.paint.setColor(colorForState);
        }
        ColorStateList colorStateList = this.tintList;
        if (colorStateList == null || this.tintMode == null) {
            return z;
        }
        // When a tint is set, the filter is always rebuilt and true is returned, so a redraw
        // follows even if the paint color did not change.
        this.tintFilter = createTintFilter(colorStateList, this.tintMode);
        return true;
    }

    @Override 
    public final boolean isStateful() {
        // The drawable reacts to state if either the tint list or the color list does, or if the
        // superclass does.
        return (this.tintList != null && this.tintList.isStateful()) || ((this.colorStateList != null && this.colorStateList.isStateful()) || super.isStateful());
    }
}
