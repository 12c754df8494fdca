package o;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout cursor used while filling a RecyclerView. The fields are public and changed in place.
 */
public final class LayoutState {
    public boolean unbounded;

    public boolean enabled = true;

    public int itemDirection;

    public int layoutDirection;

    public boolean stopAtFocusable;

    public int endLine = 0;

    public int currentPosition;

    public int available;

    public int startLine = 0;

    @Override
    public final String toString() {
        return "LayoutState{mAvailable=" + this.available
                + ", mCurrentPosition=" + this.currentPosition
                + ", mItemDirection=" + this.itemDirection
                + ", mLayoutDirection=" + this.layoutDirection
                + ", mStartLine=" + this.startLine
                + ", mEndLine=" + this.endLine + '}';
    }

    // True while the current position is inside the adapter's item range.
    public final boolean hasMore(RecyclerView.State state) {
        int i = this.currentPosition;
        // The upper bound is the state's item count; a negative position returns false.
        return i >= 0 && i < state.getItemCount();
    }
}
