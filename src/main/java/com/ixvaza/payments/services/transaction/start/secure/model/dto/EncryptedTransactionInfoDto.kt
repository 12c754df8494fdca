package com.ixvaza.payments.services.transaction.start.secure.model.dto

/** The secure start's answer as the server sends it. */
data class EncryptedTransactionInfoDto(
    val encryptedData: String,
    val encryptedKey: String,
    val hash: String,
    val referenceNumber: String,
    val sessionId: String,
)
