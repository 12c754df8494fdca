package o

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/** Builds the animation interpolators of the brand views. */
object InterpolatorFactory {
    /** A cubic Bezier easing curve from (0,0) to (1,1) through the two control points. */
    fun createCubicInterpolator(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator =
        PathInterpolatorCompat.create(x1, y1, x2, y2)
}
