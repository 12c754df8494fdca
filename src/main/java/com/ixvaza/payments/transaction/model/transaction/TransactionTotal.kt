package com.ixvaza.payments.transaction.model.transaction

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.payments.transaction.model.Taxes

/** What the card is charged: the net amount, with the tip and the taxes it includes. */
data class TransactionTotal(
    val net: BigDecimalMoney,
    val tip: BigDecimalMoney? = null,
    val taxes: Taxes? = null,
)
