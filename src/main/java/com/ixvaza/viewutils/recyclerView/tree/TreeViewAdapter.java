package com.ixvaza.viewutils.recyclerView.tree;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.inventory.categoryViews.CategoryNodeBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of tree nodes where each expanded node shows its children below it, indented by their
 * depth. The binder whose layout matches a node's content shows it.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** A tap on a node's row; true when the listener handled it (the node is not toggled). */
        boolean onItemClick(TreeNode node, RecyclerView.ViewHolder holder);

        /** A tap on a node's expand button; true when the listener handled it. */
        boolean onToggleClick(TreeNode node, RecyclerView.ViewHolder holder);

        /** After a node was expanded or collapsed. */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private int padding = 30;
    private OnTreeNodeListener onTreeNodeListener;
    private final Bundle bundle = new Bundle();

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            findDisplayNodes(nodes);
        }
    }

    private void findDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                findDisplayNodes(node.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ((LayoutItemType) displayNodes.get(position).getContent()).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).provideViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final TreeNode node = displayNodes.get(position);
        holder.itemView.setPaddingRelative(node.getHeight() * padding, 0, 0, 0);
        final TreeViewBinder binder = binderFor(getItemViewType(position));
        // bound first: a binder may mark its row not clickable, and the listeners below make it clickable again
        binder.bindView(holder, position, node, bundle);
        View expandButton = binder.getBtnExpandCollapse(holder);
        if (expandButton != null) {
            expandButton.setOnClickListener(v -> {
                if (onTreeNodeListener == null || !onTreeNodeListener.onToggleClick(node, holder)) {
                    toggle(node, holder);
                }
            });
        }
        View itemButton = binder.getBtnItem(holder);
        View clickable = itemButton != null ? itemButton : holder.itemView;
        clickable.setOnClickListener(v -> {
            if (onTreeNodeListener == null || !onTreeNodeListener.onItemClick(node, holder)) {
                toggle(node, holder);
            }
        });
    }

    private void toggle(TreeNode node, RecyclerView.ViewHolder holder) {
        if (node.isLeaf() || node.isLocked()) {
            return;
        }
        int position = displayNodes.indexOf(node);
        boolean expanded = node.isExpand();
        if (expanded) {
            int removed = removeChildren(node);
            notifyItemRangeRemoved(position + 1, removed);
        } else {
            int added = addChildren(node, position + 1);
            notifyItemRangeInserted(position + 1, added);
        }
        node.toggle();
        if (onTreeNodeListener != null) {
            onTreeNodeListener.onToggle(!expanded, holder);
        }
    }

    private int addChildren(TreeNode parent, int startIndex) {
        List<TreeNode> children = parent.getChildList();
        int added = 0;
        for (TreeNode child : children) {
            displayNodes.add(startIndex + added++, child);
            if (child.isExpand()) {
                added += addChildren(child, startIndex + added);
            }
        }
        return added;
    }

    private int removeChildren(TreeNode parent) {
        if (parent.isLeaf()) {
            return 0;
        }
        int removed = 0;
        for (Object object : parent.getChildList()) {
            TreeNode child = (TreeNode) object;
            if (child.isExpand()) {
                removed += removeChildren(child);
            }
            if (displayNodes.remove(child)) {
                removed++;
            }
        }
        return removed;
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("No binder for layout " + layoutId);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    public void setIncrementalPadding(int padding) {
        this.padding = padding;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    public void setPreviouslySelectedItemId(int itemId) {
        // under the key that the category binder reads it from
        bundle.putInt(CategoryNodeBinder.selectedItemKey(), itemId);
    }

    /** Shows the given roots instead of the current rows. */
    public void updateData(List<TreeNode> nodes, int previousItemCount) {
        displayNodes.clear();
        findDisplayNodes(nodes);
        notifyItemRangeRemoved(0, previousItemCount);
        notifyItemRangeInserted(0, displayNodes.size());
    }
}
