package com.ixvaza.payments.withpospublic.models

import com.ixvaza.model.HistoryOperation
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney

/** A refund of [amount] of a past operation. */
data class RefundRequestData(
    val operation: HistoryOperation,
    val loginData: MaterialLoginData,
    val amount: MaterialMoney
)
