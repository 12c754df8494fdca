/*
 * Binds category rows like CategoryNodeBinder, but hides the category icon after the parent has
 * set every other attribute.
 */
package com.ixvaza.features.inventory.categoryViews

import android.os.Bundle
import android.view.View
import com.ixvaza.viewutils.recyclerView.tree.TreeNode

class CategoryNodeBinderNoImage: CategoryNodeBinder() {

    override fun bindView(
        holder: ViewHolder,
        position: Int,
        node: TreeNode<*>,
        bundle: Bundle?
    ) {
        super.bindView(holder, position, node, bundle)
        holder.getImageView().visibility = View.GONE
    }
}
