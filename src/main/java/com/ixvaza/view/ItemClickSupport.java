/*
 * Adds item click and long-click callbacks to a RecyclerView. addTo keeps one instance per
 * RecyclerView in the view's tag under R.id.item_click_support, so repeated calls return the same
 * instance. That instance registers a child-attach listener, which installs the shared View
 * listeners on each child as it attaches. A click is mapped back to its adapter position through
 * getChildViewHolder and handed to the registered callback.
 */
package com.ixvaza.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * The listener is checked at click time, so clearing itemClickListener later makes clicks on
     * already-wired children do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can return RecyclerView.NO_POSITION while an item is being
                // removed or a layout is pending, and that value is passed through unchanged.
                itemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return itemLongClickListener.onItemLongClicked(recyclerView, holder.getAdapterPosition(), v);
            }
            // With no long-click listener set, the long press is not consumed.
            return false;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public final void onChildViewAttachedToWindow(View view) {
            // Listeners are installed only as children attach, so a callback set after a child
            // attached reaches that child only when it attaches again.
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }

        @Override
        public final void onChildViewDetachedFromWindow(View view) {
        }
    };

    private ItemClickSupport(RecyclerView r) {
        recyclerView = r;
        // Storing this instance in the tag is what lets addTo and removeFrom find it again.
        r.setTag(R.id.item_click_support, this);
        r.addOnChildAttachStateChangeListener(attachStateListener);
    }



    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            // Children that are already attached keep the listeners set on them; only future
            // attaches stop being wired. When no instance is present, this returns null.
            view.removeOnChildAttachStateChangeListener(support.attachStateListener);
            view.setTag(R.id.item_click_support, null);
        }
        return support;
    }

    /**
     * Returns this so both listeners can be set in one chain after addTo.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {

        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {

        /**
         * Return true to consume the long click.
         */
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
