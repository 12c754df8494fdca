/*
 * Immutable category content for a tree node: a hash compared against the bundle's selected value,
 * plus the display name.
 */
package com.ixvaza.features.inventory.categoryViews

import com.ixvaza.viewutils.recyclerView.tree.LayoutItemType

class LayoutCategory(private val hash: String, private val name: String) : LayoutItemType {

    fun getHash() = hash
    fun getName() = name

    override fun getLayoutId(): Int {
        return R.layout.material_inventory_list_category_item
    }
}
