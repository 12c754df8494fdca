/*
 * Serializable outcome of the create/edit flow: the product, a nullable tax list and a delete
 * flag.
 */
package com.ixvaza.features.inventory.createEditProductPublic.model

import o.CurrencyBase
import o.InventoryProduct as ProductMappings
import java.io.Serializable

data class CreateEditProductResult(
    val product: ProductMappings,
    val taxes: ArrayList<CurrencyBase>?,
    val delete: Boolean
) : Serializable
