package com.ixvaza.viewutils.recyclerView.tree;

/**
 * Content of a tree row: the layout it is shown with.
 */
public interface LayoutItemType {
    int getLayoutId();
}
