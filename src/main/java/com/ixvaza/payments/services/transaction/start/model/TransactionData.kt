package com.ixvaza.payments.services.transaction.start.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/** The transaction as the start service answers it. */
data class TransactionData(
    val timeZone: String,
    val money: MaterialMoney,
    val confirmation: Confirmation?,
    val saleData: SaleData?,
    val cancelData: CancelData?,
) : Serializable
