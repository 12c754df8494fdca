/*
 * Converts an EncryptedTransactionInfoDto into an EncryptedTransactionInfo by copying its five
 * fields straight across.
 */
package com.ixvaza.payments.services.transaction.start.secure.extension

import com.ixvaza.payments.services.transaction.start.secure.model.EncryptedTransactionInfo
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto

/**
 * The arguments are positional, so their order must match the EncryptedTransactionInfo
 * constructor.
 */
fun EncryptedTransactionInfoDto.convertToEncryptedTransactionInfo() =
    EncryptedTransactionInfo(
        encryptedData,
        encryptedKey,
        hash,
        referenceNumber,
        sessionId
    )
