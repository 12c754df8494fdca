/*
 * Implements InventoryRepository with one pattern per method. Each method creates an
 * InventoriesInterface service from the ServiceGenerator and builds the matching call from the
 * given id. It then enqueues that call wrapped in a RepositoryDataApiCallback, which pairs the
 * caller's DataCallback with the shared ApiErrorHandler. Nothing is cached or transformed here, so
 * whatever the adapter yields reaches the callback as it is.
 */
package com.ixvaza.repository.inventory

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.InventoriesInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import o.Discount
import o.IndexedMappings
import o.KeyedEntry
import java.util.HashMap

class InventoryRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : InventoryRepository {

    override fun getProductsWithTaxes(
        posId: Int,
        page: Int,
        callback: DataCallback<IndexedMappings>
    ) {
        val service = serviceGenerator.createService(
            InventoriesInterface::class.java
        )

        val call = service.getProductsAndTaxes(posId)

        call.enqueue(
            RepositoryDataApiCallback(
                callback,
                errorHandler
            )
        )
    }

    override fun getCategories(
        posVarId: Int,
        callback: DataCallback<HashMap<String, KeyedEntry>>
    ) {
        val service = serviceGenerator.createService(
            InventoriesInterface::class.java
        )

        // Categories are requested by posVarId, while the other two methods use posId.
        val call = service.getCategories(posVarId)

        call.enqueue(
            RepositoryDataApiCallback(
                callback,
                errorHandler
            )
        )
    }

    override fun getDiscounts(
        posId: Int,
        callback: DataCallback<HashMap<String, Discount>>
    ) {
        val service = serviceGenerator.createService(
            InventoriesInterface::class.java
        )

        // The callback's type sets the discount result to a String-keyed HashMap, which the
        // adapter passes through.
        val call = service.getDiscounts(posId)

        call.enqueue(
            RepositoryDataApiCallback(
                callback,
                errorHandler
            )
        )
    }

}
