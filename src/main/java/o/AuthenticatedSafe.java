/*
 * Snaps a RecyclerView so that a chosen child settles in place, both after a fling and after
 * scrolling stops. attachToRecyclerView registers this object as the fling listener and adds a
 * scroll listener. A fling starts a SnapSmoothScroller aimed at the position from
 * findTargetSnapPosition. When scrolling goes idle after movement, snapToTargetView scrolls by the
 * distance that calculateDistanceToFinalSnap reports for findSnapView's view. Subclasses supply
 * those three decisions.
 */
package o;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AuthenticatedSafe extends RecyclerView.OnFlingListener {

  RecyclerView recyclerView;
  private Scroller scroller;

  // Handles the snap on scroll
  private final RecyclerView.OnScrollListener scrollListener =
      new RecyclerView.OnScrollListener() {

        // Records movement since the last idle state, so a touch that ends without scrolling does
        // not trigger a snap.
        private boolean scrolled = false;

        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            // The flag is cleared before snapping; the smoothScrollBy that follows sets it again,
            // and the next idle finds a zero distance and stops.
            scrolled = false;
            snapToTargetView();
          }
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          if (dx != 0 || dy != 0) {
            scrolled = true;
          }
        }
      };

  /**
   * Returns the x and y distances from the target view to its snap position.
   */
  public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

  /**
   * Creates the scroller used to snap after a fling, or {@code null} if the layout manager
   * cannot provide scroll vectors.
   */
  protected RecyclerView.SmoothScroller createSmoothScroller(RecyclerView.LayoutManager layoutManager) {
    // Scrolling to an adapter position needs the layout manager to report scroll direction
    // vectors; without that, no fling snapping is possible.
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return null;
    }

    return new SnapSmoothScroller(this, recyclerView.getContext());
  }

  /**
   * Returns the view to snap to, or {@code null} if there is none.
   */
  public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

  /**
   * Returns the adapter position to snap to after a fling, or {@link RecyclerView#NO_POSITION}.
   */
  public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                              int velocityY);

  @Override
  public final boolean onFling(int velocityX, int velocityY) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    boolean snapped = false;
    if (layoutManager == null) {
      return false;
    }
    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
    if (adapter == null) {
      return false;
    }
    int minFlingVelocity = recyclerView.getMinFlingVelocity();
    // The speed on either axis must exceed the view's minimum fling velocity. Returning false lets
    // RecyclerView run its normal fling.
    if ((Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity)
        && layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
      RecyclerView.SmoothScroller smoothScroller = createSmoothScroller(layoutManager);
      if (smoothScroller != null) {
        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition != RecyclerView.NO_POSITION) {
          smoothScroller.setTargetPosition(targetPosition);
          layoutManager.startSmoothScroll(smoothScroller);
          snapped = true;
        }
      }
    }
    // True tells RecyclerView the fling was consumed by the snap scroll.
    return snapped;
  }

  public final void attachToRecyclerView(RecyclerView recyclerView)
      throws IllegalStateException {
    // Attaching the same view again is a no-op, so its listeners are never added twice.
    if (this.recyclerView == recyclerView) {
      return; // nothing to do
    }
    if (this.recyclerView != null) {
      this.recyclerView.removeOnScrollListener(scrollListener);
      this.recyclerView.setOnFlingListener(null);
    }
    this.recyclerView = recyclerView;
    if (recyclerView != null) {
      // Fails if another fling listener is already set on the new view.
      if (recyclerView.getOnFlingListener() != null) {
        throw new IllegalStateException("An instance of OnFlingListener already set.");
      }
      this.recyclerView.addOnScrollListener(scrollListener);
      this.recyclerView.setOnFlingListener(this);
      scroller =
          new Scroller(
              this.recyclerView.getContext(), new DecelerateInterpolator());
      // Snaps at once so the current layout starts aligned.
      snapToTargetView();
    }
  }

  final void snapToTargetView() {
    if (recyclerView == null) {
      return;
    }
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    View snapView = findSnapView(layoutManager);
    if (snapView == null) {
      return;
    }
    int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
    // A zero distance on both axes means the view already sits in place, so no scroll is started.
    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
      recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
    }
  }
}
