package com.ixvaza.payments.transaction.model.gateway

import com.ixvaza.payments.transaction.model.Taxes
import java.math.BigDecimal

/** What is charged: currency (ISO alphabetic code), amount, taxes and extra amounts. */
data class GwBillingInfo(
    val currency: String,
    val amount: BigDecimal,
    val taxes: Taxes?,
    val ticketNumber: String,
    val additionalAmounts: List<GwAmount>? = null,
)
