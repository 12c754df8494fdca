/*
 * Wraps a Drawable in a DrawableHolder, reporting an estimated size from its intrinsic dimensions
 * and its runtime class, while release does nothing.
 */
package o;

import android.graphics.drawable.Drawable;

final class DrawableTarget extends DrawableHolder<Drawable> {
    DrawableTarget(Drawable drawable) {
        super(drawable);
    }

    /**
     * The Math.max clamp keeps the result at least 1 when the width-times-height product is zero
     * or negative.
     */
    @Override
    public final int getSize() {
        // estimated byte size: four bytes per pixel
        return Math.max(1, ((Drawable) this.drawable).getIntrinsicWidth() * ((Drawable) this.drawable).getIntrinsicHeight() * 4);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) ((Drawable) this.drawable).getClass();
    }
}
