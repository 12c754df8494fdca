package com.ixvaza.payments.services.transaction.start.secure.model

/** The encrypted transaction data that a secure start answers with. */
data class EncryptedTransactionInfo(
    val encryptedData: String,
    val encryptedKey: String,
    val hash: String,
    val referenceNumber: String,
    val sessionId: String,
)
