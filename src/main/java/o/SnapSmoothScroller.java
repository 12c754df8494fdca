/*
 * Smooth scroller for AuthenticatedSafe's fling snapping. When the target view is laid out, the
 * scroll is replaced with one covering the snap distance from the owner, eased by
 * LinearSmoothScroller's decelerate interpolator.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller that settles on the snap distance reported by its {@link AuthenticatedSafe}.
 */
final class SnapSmoothScroller extends LinearSmoothScroller {

  final AuthenticatedSafe of;

  SnapSmoothScroller(AuthenticatedSafe of, Context context) {
    super(context);
    this.of = of;
  }

  @Override
  public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
    // The owner may have been detached from its RecyclerView while the scroll ran; then the
    // current action is kept.
    if (of.recyclerView == null) {
      return;
    }
    int[] snapDistances =
        of.calculateDistanceToFinalSnap(of.recyclerView.getLayoutManager(), targetView);
    int dx = snapDistances[0];
    int dy = snapDistances[1];
    // The duration comes from the larger axis distance; a time of 0 leaves the action unchanged.
    final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
    if (time > 0) {
      DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
      action.update(dx, dy, time, interpolator);
    }
  }

  @Override
  protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // Gives 100 ms per inch of screen; at 480 dpi each pixel takes about 0.21 ms.
    return 100.0F / displayMetrics.densityDpi;
  }
}
