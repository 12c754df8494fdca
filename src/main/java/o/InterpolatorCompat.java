/*
 * Builds animation interpolators from a Path or from four cubic Bézier control coordinates, using
 * the platform PathInterpolator on API 21 and above and PathInterpolatorCompat on older releases;
 * both branches return the same Interpolator type.
 */
package o;

import android.os.Build;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class InterpolatorCompat {

  public static android.view.animation.Interpolator createPathInterpolator(android.graphics.Path path) {
    if (android.os.Build.VERSION.SDK_INT >= 21) {
      return InterpolatorCompat.Api21Impl.newPathInterpolator(path);
    }

    android.view.animation.Interpolator pathInterpolatorApi14 = PathInterpolatorCompat.create(path);
    return pathInterpolatorApi14;
  }

  /**
   * Arguments go in order as first control point x, y then second control point x, y, matching
   * PathInterpolator's four-float constructor.
   */
  public static android.view.animation.Interpolator createCubicInterpolator(float f, float f2, float f3, float f4) {
    if (Build.VERSION.SDK_INT >= 21) {
      return InterpolatorCompat.Api21Impl.newCubicInterpolator(f, f2, f3, f4);
    }

    android.view.animation.Interpolator pathInterpolatorApi14 = PathInterpolatorCompat.create(f, f2, f3, f4);
    return pathInterpolatorApi14;
  }

  /**
   * Keeps the API 21 constructor calls in a nested class that is reached only after the version
   * check passes.
   */
  static class Api21Impl {

    static android.view.animation.PathInterpolator newPathInterpolator(android.graphics.Path path) {
      android.view.animation.PathInterpolator instance = new android.view.animation.PathInterpolator(path);
      return instance;
    }

    static android.view.animation.PathInterpolator newCubicInterpolator(float f, float f2, float f3, float f4) {
      android.view.animation.PathInterpolator instance =new android.view.animation.PathInterpolator(f, f2, f3, f4);
      return instance;
    }
  }

}
