package com.ixvaza.payments.additionaldata.signaturePublic

import com.model.ixvaza.model.MaterialMoney
import com.ixvaza.cps.model.model.transaction.TransactionType
import java.io.Serializable

/** What the signature screen shows and signs: the operation, its amount and installments. */
data class SignatureRequiredData(
    val refNumber: String,
    val amount: MaterialMoney,
    val installment: String?,
    val transactionType: TransactionType,
) : Serializable
