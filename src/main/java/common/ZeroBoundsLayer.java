/*
 * A drawing layer that draws nothing and reports zero bounds.
 */
package common;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class ZeroBoundsLayer extends DrawingLayer {
    ZeroBoundsLayer(final LayerHost host, final LayerModel model) {
        super(host, model);
    }

    @Override
    final void drawNothing(final Canvas canvas, final android.graphics.Matrix matrix, final int n) {
    }

    // Always reports empty bounds.
    @Override
    public final void clearBounds(final RectF rectF, final android.graphics.Matrix matrix, final boolean b) {
        // The superclass call runs first, then its result is overwritten, so the bounds are zero
        // for any matrix or flag.
        super.clearBounds(rectF, matrix, b);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
