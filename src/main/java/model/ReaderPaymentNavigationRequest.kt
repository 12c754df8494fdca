/*
 * Bundles login data, sale cart, facturator and payment option into one serializable value for a
 * reader payment flow.
 */
package model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import java.io.Serializable
import o.PaymentOption

/**
 * Unlike the QR request, there is no wallet configuration, and none of the four fields is
 * nullable.
 */
data class ReaderPaymentNavigationRequest(
    val loginData: MaterialLoginData,
    val saleCart: MaterialSaleCart,
    val facturator: Facturator,
    val paymentOption: PaymentOption
) : Serializable
