package com.ixvaza.payments.services.transaction.start.model

import java.io.Serializable

/** The answer of the transaction start: installments of the card, the transaction and its key. */
data class TransactionInfo(
    val installmentsData: InstallmentsData?,
    val transactionData: TransactionData?,
    val applicationKey: String?,
) : Serializable
