/*
 * Bundles login data, sale cart, facturator, payment option and an optional QR wallet
 * configuration into one serializable value for a QR payment flow.
 */
package model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrWalletConfig
import java.io.Serializable
import o.PaymentOption

/**
 * Only qrWalletConfig may be null; the other four fields are always required.
 */
data class QrPaymentNavigationRequest(
    val loginData: MaterialLoginData,
    val saleCart: MaterialSaleCart,
    val facturator: Facturator,
    val paymentOption: PaymentOption,
    val qrWalletConfig: QrWalletConfig?
) : Serializable
