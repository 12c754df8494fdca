/*
 * Declares the contract for saving and deleting a category within an inventory, with results
 * reported through a callback.
 */
package com.ixvaza.repository.category

import com.ixvaza.repository.core.DataCallback
import o.KeyedEntry

interface CategoryRepository {
    fun saveCategory(category: KeyedEntry, inventoryId: Int, callback: DataCallback<in KeyedEntry>)
    fun deleteCategory(force: Boolean, category: KeyedEntry, inventoryId: Int, callback: DataCallback<in KeyedEntry>)
}
