/*
 * Holds login data, a category map keyed by string and a Facturator, plus an optional product and
 * its tax list, as one Serializable value.
 */
package com.ixvaza.features.inventory.createEditProductPublic.model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import o.CurrencyBase
import o.DHMappings
import o.KeyedEntry
import java.io.Serializable

data class CreateEditProductRequiredData @JvmOverloads constructor(
    val loginData: MaterialLoginData,
    val categories: HashMap<String, KeyedEntry>,
    val facturator: Facturator,
    val product: DHMappings? = null,
    val taxesForProduct: ArrayList<CurrencyBase>? = null
) : Serializable
