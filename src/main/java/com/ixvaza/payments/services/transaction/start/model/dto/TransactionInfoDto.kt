package com.ixvaza.payments.services.transaction.start.model.dto

/** The transaction start answer, as read from JSON. */
data class TransactionInfoDto(
    val installmentsData: InstallmentsDataDto?,
    val transactionData: TransactionDataDto?,
    val applicationKey: String?,
)
