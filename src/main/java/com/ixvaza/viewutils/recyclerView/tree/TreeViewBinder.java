package com.ixvaza.viewutils.recyclerView.tree;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the rows of one layout in a tree list: builds their holders, binds a node to a row, and
 * says which views of the row expand the node and select it.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode<?> node, Bundle bundle);

    public abstract View getBtnExpandCollapse(RecyclerView.ViewHolder holder);

    public abstract View getBtnItem(RecyclerView.ViewHolder holder);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
