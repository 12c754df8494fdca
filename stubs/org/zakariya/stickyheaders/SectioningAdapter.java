/*
 * Stand-in for the sticky-header library's sectioned RecyclerView adapter (org.zakariya.stickyheaders),
 * which the registry does not serve. It lays sections out flat as
 * [header, ghost header] items [footer], maps adapter positions to (section, item) and back, creates and
 * binds the rows through the overridden onCreate.../onBind... methods, and turns the section notify* calls
 * into RecyclerView notifications. No sticky-header layout manager: the ghost header is an ordinary row.
 */
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    // flat layout of the sections: where each starts and how many rows it takes
    private final ArrayList<int[]> index = new ArrayList<>();
    private boolean indexValid;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        throw new IllegalStateException("section has a footer but the adapter creates none");
    }

    public abstract void onBindHeaderViewHolder(HeaderViewHolder holder, int sectionIndex, int headerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder holder, int sectionIndex, int itemIndex, int itemUserType);

    public void onBindFooterViewHolder(FooterViewHolder holder, int sectionIndex, int footerUserType) {
    }

    private void buildIndex() {
        if (indexValid) {
            return;
        }
        index.clear();
        int start = 0;
        for (int s = 0, n = getNumberOfSections(); s < n; s++) {
            int length = getNumberOfItemsInSection(s) + (doesSectionHaveHeader(s) ? 2 : 0) + (doesSectionHaveFooter(s) ? 1 : 0);
            index.add(new int[]{start, length});
            start += length;
        }
        indexValid = true;
    }

    private int getSectionForAdapterPosition(int adapterPosition) {
        buildIndex();
        for (int s = 0; s < index.size(); s++) {
            int[] section = index.get(s);
            if (adapterPosition >= section[0] && adapterPosition < section[0] + section[1]) {
                return s;
            }
        }
        return -1;
    }

    // position inside the section less its header rows; -1 for a header, ghost header or footer
    private int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        buildIndex();
        int[] section = index.get(sectionIndex);
        int offset = adapterPosition - section[0] - (doesSectionHaveHeader(sectionIndex) ? 2 : 0);
        return offset >= 0 && offset < getNumberOfItemsInSection(sectionIndex) ? offset : -1;
    }

    private int getAdapterPositionForSectionItem(int sectionIndex, int itemIndex) {
        buildIndex();
        return index.get(sectionIndex)[0] + (doesSectionHaveHeader(sectionIndex) ? 2 : 0) + itemIndex;
    }

    private int baseTypeAt(int section, int adapterPosition) {
        int offset = adapterPosition - index.get(section)[0];
        if (doesSectionHaveHeader(section)) {
            if (offset == 0) {
                return TYPE_HEADER;
            }
            if (offset == 1) {
                return TYPE_GHOST_HEADER;
            }
        }
        return getPositionOfItemInSection(section, adapterPosition) < 0 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        buildIndex();
        if (index.isEmpty()) {
            return 0;
        }
        int[] last = index.get(index.size() - 1);
        return last[0] + last[1];
    }

    // view type = base type in the low byte, the adapter's user type above it
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        int base = baseTypeAt(section, position);
        int userType = 0;
        if (base == TYPE_ITEM) {
            userType = getSectionItemUserType(section, getPositionOfItemInSection(section, position));
        }
        return (userType << 8) | base;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = viewType >> 8;
        switch (viewType & 0xFF) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent, userType);
            default:
                return onCreateFooterViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        int userType = holder.getItemViewType() >> 8;
        switch (holder.getItemViewType() & 0xFF) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, section, userType);
                break;
            case TYPE_ITEM:
                onBindItemViewHolder((ItemViewHolder) holder, section, getPositionOfItemInSection(section, position), userType);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, section, userType);
                break;
            default:
                break;
        }
    }

    public void notifyAllSectionsDataSetChanged() {
        indexValid = false;
        notifyDataSetChanged();
    }

    public void notifySectionInserted(int sectionIndex) {
        indexValid = false;
        buildIndex();
        int[] section = index.get(sectionIndex);
        notifyItemRangeInserted(section[0], section[1]);
    }

    // call after the section is gone from the adapter's data: the old layout still tells where it was
    public void notifySectionRemoved(int sectionIndex) {
        if (!indexValid) {
            notifyDataSetChanged();
            return;
        }
        int[] section = index.get(sectionIndex);
        indexValid = false;
        notifyItemRangeRemoved(section[0], section[1]);
    }

    // call after the section's rows changed in the adapter's data (added to, removed from, or a section appended):
    // rows that keep their places are redrawn, else the whole list is
    public void notifySectionDataSetChanged(int sectionIndex) {
        int[] before = indexValid && sectionIndex < index.size() ? index.get(sectionIndex) : null;
        indexValid = false;
        buildIndex();
        int[] after = index.get(sectionIndex);
        if (before != null && before[0] == after[0] && before[1] == after[1]) {
            notifyItemRangeChanged(after[0], after[1]);
        } else {
            notifyDataSetChanged();
        }
    }

    public void notifySectionItemChanged(int sectionIndex, int itemIndex) {
        notifyItemChanged(getAdapterPositionForSectionItem(sectionIndex, itemIndex));
    }
}
