/*
 * Adapter data observer that throws IllegalStateException on any change notification unless its
 * building flag is set. Every range callback calls onChanged, so one flag check covers inserts,
 * removals, moves and payload changes alike.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

final class ChangeNotifyGuard extends RecyclerView.AdapterDataObserver {
    /**
     * The owner must set this true around its own model build and clear it afterwards; while it is
     * false, every notification throws.
     */
    boolean building;

    @Override
    public final void onChanged() {
        if (!this.building) {
            throw new IllegalStateException("You cannot notify item changes directly. Call `requestModelBuild` instead.");
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
