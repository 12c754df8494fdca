package com.model.ixvaza.checkout

import com.model.ixvaza.model.MaterialMoney
import support.CardData

/**
 * The three flags are independent booleans, so nothing here stops more than one being set.
 */
data class TransactionData(
    val operationId: Int,
    val operationTotal: MaterialMoney,
    val cardData: CardData,
    val isPayment: Boolean,
    val isRefund: Boolean,
    val isAnnulment: Boolean,
    val sdkResponse: String?
)
