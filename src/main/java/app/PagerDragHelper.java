/*
 * Holds a ViewPager2 together with its PagerScrollTracker and RecyclerView in final fields; only
 * the tracker is public, and the class defines no methods besides its constructor.
 */
package app;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerDragHelper {
   private final ViewPager2 pager;
   public final PagerScrollTracker scrollTracker;
   private final RecyclerView recyclerView;

   public PagerDragHelper(ViewPager2 pager, PagerScrollTracker scrollTracker, RecyclerView recyclerView) {
      this.pager = pager;
      this.scrollTracker = scrollTracker;
      this.recyclerView = recyclerView;
   }
}
