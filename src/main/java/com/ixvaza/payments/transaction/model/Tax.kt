package com.ixvaza.payments.transaction.model

import com.ixvaza.cps.model.model.BigDecimalMoney

/** One tax of the sale. */
data class Tax(
    val label: String,
    val amount: BigDecimalMoney,
)
