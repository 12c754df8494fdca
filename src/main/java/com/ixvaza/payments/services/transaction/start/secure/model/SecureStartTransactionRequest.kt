package com.ixvaza.payments.services.transaction.start.secure.model

import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

/** Body of a secure (encrypted-answer) payment or refund start. */
abstract class SecureStartTransactionRequest(
    val billingInfo: BillingInfo,
    val clientId: ClientId,
    val saleCart: MaterialSaleCart,
    val additionalData: MaterialMoney? = null,
) {
    data class BillingInfo(val totalAmount: MaterialMoney)

    data class ClientId(val applicationName: String, val applicationVersion: String, val fingerprintId: String)
}
