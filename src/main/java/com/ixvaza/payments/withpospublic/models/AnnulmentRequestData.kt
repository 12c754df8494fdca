package com.ixvaza.payments.withpospublic.models

import com.ixvaza.model.HistoryOperation
import com.model.ixvaza.model.MaterialLoginData

/** The annulment of a past operation. */
data class AnnulmentRequestData(
    val operation: HistoryOperation,
    val loginData: MaterialLoginData
)
