/*
 * A start-transaction request type that declares no members of its own and forwards all four
 * arguments to SecureStartTransactionRequest.
 */
package com.ixvaza.payments.services.transaction.start.secure.model

import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

/**
 * Callers may omit additionalData; it defaults to null and is forwarded as given.
 */
class SecurePaymentStartRequest(
    billing: SecureStartTransactionRequest.BillingInfo,
    clientId: SecureStartTransactionRequest.ClientId,
    saleCart: MaterialSaleCart,
    additionalData: MaterialMoney? = null,
) : SecureStartTransactionRequest(
    billingInfo = billing,
    clientId = clientId,
    saleCart = saleCart,
    additionalData = additionalData
)
