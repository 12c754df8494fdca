package com.ixvaza.payments.methods.model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart

/** A request to take the sale to an external payment (link or web view). */
data class ToExternalSaleNavigationDirection(
    val saleCart: MaterialSaleCart,
    val facturator: Facturator
)
