/*
 * Declares callback-based inventory lookups keyed by posId or posVarId: products with taxes for a
 * page, and categories and discounts as String-keyed HashMaps.
 */
package com.ixvaza.repository.inventory

import com.ixvaza.repository.core.DataCallback
import o.Discount
import o.IndexedMappings
import o.KeyedEntry
import java.util.HashMap

interface InventoryRepository {
    fun getProductsWithTaxes(
        posId: Int,
        page: Int,
        callback: DataCallback<IndexedMappings>
    )

    fun getCategories(
        posVarId: Int,
        callback: DataCallback<HashMap<String, KeyedEntry>>
    )

    fun getDiscounts(
        posId: Int,
        callback: DataCallback<HashMap<String, Discount>>
    )
}
