/*
 * Sends category saves and deletions for an inventory to the remote inventories service and
 * delivers the results asynchronously. Each call creates a service proxy from the generator,
 * issues the request, and enqueues it with a callback adapter that also holds the error handler.
 */
package com.ixvaza.repository.category

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.InventoriesInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryDataApiCallbackMap
import o.KeyedEntry

class CategoryRepositoryApi(private val serviceGenerator: ServiceGenerator, private val errorHandler: ApiErrorHandler) :
    CategoryRepository {
    override fun saveCategory(category: KeyedEntry, inventoryId: Int, callback: DataCallback<in KeyedEntry>) {
        // Null description and parent key are sent as empty strings, so those request fields are
        // never null.
        serviceGenerator.createService(InventoriesInterface::class.java).saveCategory(
            inventoryId,
            category.name, category.description.orEmpty(), category.parentId, category.parentKey.orEmpty(),
            category.id, category.key
        ).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun deleteCategory(
        force: Boolean,
        category: KeyedEntry,
        inventoryId: Int,
        callback: DataCallback<in KeyedEntry>
    ) {
        // The mapping lambda ignores the response and returns the category passed in, so the
        // caller's callback receives the same object it supplied.
        serviceGenerator.createService(InventoriesInterface::class.java)
            .deleteCategory(inventoryId, category.id, category.key, force).enqueue(
                RepositoryDataApiCallbackMap(callback, errorHandler) {
                    category
                }
            )
    }
}
