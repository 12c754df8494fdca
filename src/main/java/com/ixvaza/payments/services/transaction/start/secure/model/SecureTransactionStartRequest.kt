package com.ixvaza.payments.services.transaction.start.secure.model

import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

/** What a secure transaction start service is asked for: amount, client, cart and tip. */
data class SecureTransactionStartRequest(
    val billingInfo: SecureStartTransactionRequest.BillingInfo,
    val clientId: SecureStartTransactionRequest.ClientId,
    val cart: MaterialSaleCart,
    val tipAmount: MaterialMoney? = null,
)
