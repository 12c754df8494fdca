package com.ixvaza.payments.external.model

import com.model.ixvaza.model.MaterialSaleCart
import java.io.Serializable

/** The sale to be paid outside the app's card flow (payment link or web view). */
data class ExternalPaymentRequest(val saleCart: MaterialSaleCart) : Serializable
