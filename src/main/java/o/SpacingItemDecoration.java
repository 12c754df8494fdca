/*
 * Gives RecyclerView items half of spacing on chosen sides, so neighbouring items end up spacing
 * apart. getItemOffsets works out where the item sits (first or last for linear lists, span
 * position and start or end group for grids) and stores this in the boolean fields. It then
 * chooses which sides get space from the orientation and mirrors them for reverse and
 * right-to-left layouts. The boolean fields are recomputed on every call and act only as scratch
 * state; spacing is set from outside.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private boolean endsFit;
    private boolean isFirst;
    private boolean isFirstRow;
    private boolean isGrid;
    private boolean isLast;
    private boolean isLastRow;
    /**
     * Each chosen side gets spacing / 2, so two neighbours together add the full gap; an odd value
     * loses a pixel, e.g. 9 gives 4 per side.
     */
    public int spacing = 0;
    private boolean startsFit;
    private boolean horizontal;
    private boolean vertical;

    public SpacingItemDecoration() {
        this((byte) 0);
    }

    private SpacingItemDecoration(byte ignored) {
    }

    @Override
    public final void getItemOffsets(final Rect outRect, View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // The rect is cleared first so that the early return below leaves no offset.
        outRect.setEmpty();
        final int position = recyclerView.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, meaning the view has no adapter position.
        if (position == -1) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int itemCount = recyclerView.getAdapter().getItemCount();
        this.isFirst = position == 0;
        this.isLast = position == itemCount - 1;
        this.horizontal = layoutManager.canScrollHorizontally();
        this.vertical = layoutManager.canScrollVertically();
        // isGrid is assigned and tested in one step; the grid-only fields are read only when it is
        // true.
        if (this.isGrid = layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
            final int viewSpanSize = spanSizeLookup.getSpanSize(position);
            final int spanCount = gridManager.getSpanCount();
            final int viewColumn = spanSizeLookup.getSpanIndex(position, spanCount);
            // These test the span index, not the row: first when the item starts at span 0, last
            // when it ends on the final span. E.g. with 3 spans, an item at index 1 with size 2
            // ends at 3, so it counts as last.
            this.isFirstRow = viewColumn == 0;
            this.isLastRow = viewColumn + viewSpanSize == spanCount;
            // Whether all items up to this one fit into a single span group.
            boolean fitsFromStart;
            int spanSum = 0;
            int index = 0;
            // Example with 3 spans of size 1 each: positions 0 to 2 give sums up to 3 and fit,
            // while position 3 reaches 4 and does not.
            while (true) {
                if (index > position) {
                    fitsFromStart = true;
                    break;
                }
                spanSum += spanSizeLookup.getSpanSize(index);
                if (spanSum > spanCount) {
                    fitsFromStart = false;
                    break;
                }
                index++;
            }
            this.startsFit = fitsFromStart;
            // Whether all items from this one to the end fit into a single span group.
            boolean fitsFromEnd = false;
            // The end check runs only when the start check failed, so in a grid where every item
            // fits one group, startsFit is true and endsFit stays false.
            if (!fitsFromStart) {
                int endIndex = itemCount - 1;
                int endSum = 0;
                while (true) {
                    if (endIndex < position) {
                        fitsFromEnd = true;
                        break;
                    }
                    endSum += spanSizeLookup.getSpanSize(endIndex);
                    if (endSum > spanCount) {
                        break;
                    }
                    endIndex--;
                }
            }
            this.endsFit = fitsFromEnd;
        }
        final boolean grid = this.isGrid;
        // Right and left start out mirrored; they are swapped below unless a horizontal layout runs reversed.
        boolean right = grid
                ? this.horizontal && !this.startsFit || this.vertical && !this.isFirstRow
                : this.horizontal && !this.isFirst;
        boolean left = grid
                ? this.horizontal && !this.endsFit || this.vertical && !this.isLastRow
                : this.horizontal && !this.isLast;
        boolean top = grid
                ? this.horizontal && !this.isFirstRow || this.vertical && !this.startsFit
                : this.vertical && !this.isFirst;
        boolean bottom = grid
                ? this.horizontal && !this.isLastRow || this.vertical && !this.endsFit
                : this.vertical && !this.isLast;
        final boolean scrollsHorizontally = this.horizontal;
        // Only a LinearLayoutManager, which GridLayoutManager extends, can report reverse; any
        // other manager counts as not reversed.
        final boolean reverseLayout = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getReverseLayout();
        // 1 is View.LAYOUT_DIRECTION_RTL.
        final boolean rtl = layoutManager.getLayoutDirection() == 1;
        // This parses as (horizontal && rtl) ? !reverse : reverse. A horizontal RTL list that is
        // not reversed, or a horizontal LTR list that is reversed, keeps its sides. A reversed
        // vertical list swaps both pairs, and every other case swaps only left and right.
        if (scrollsHorizontally && rtl ? !reverseLayout : reverseLayout) {
            if (!this.horizontal) {
                boolean swap = top;
                top = bottom;
                bottom = swap;
                swap = right;
                right = left;
                left = swap;
            }
        } else {
            boolean swap = right;
            right = left;
            left = swap;
        }
        // Example: spacing 16 in a vertical list gives a middle item top and bottom 8, the first
        // item only bottom 8 and the last only top 8.
        final int half = this.spacing / 2;
        outRect.right = right ? half : 0;
        outRect.left = left ? half : 0;
        outRect.top = top ? half : 0;
        outRect.bottom = bottom ? half : 0;
    }
}
