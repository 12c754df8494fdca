/*
 * Holds a named path setup: a point-to-point position interpolator, an easing curve, and reversed
 * and hidden flags. For a given context and bounds it yields a BoundedTransformation built from
 * these settings.
 */
package o;

import android.graphics.PointF;

public final class PathConfig implements Transformer {
    public final String name;
    public final Interpolator<PointF, PointF> position;
    public final EasingCurve easing;
    public final boolean reversed;
    public final boolean hidden;

    public PathConfig(String name, Interpolator<PointF, PointF> position, EasingCurve easing, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.easing = easing;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public final Animator createAnimator(Context context, Bounds bounds) {
        // The new transformation is handed this object, so it reads these fields directly.
        return new BoundedTransformation(context, bounds, this);
    }
}
