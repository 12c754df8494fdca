package com.ixvaza.cps.model.checkout.model.bankCard

import java.io.Serializable

/**
 * An encrypted PIN block with what the gateway needs to decrypt it: the key serial number of a
 * DUKPT key or the encrypted key of a dynamic one.
 */
class EncryptedData @JvmOverloads constructor(
    val pinBlock: String,
    val ksn: String? = null,
    val encryptedKey: o.EncryptedTransactionKey2? = null,
    val type: Type = when {
        ksn != null -> Type.DUKPT
        encryptedKey != null -> Type.DYNAMIC_KEY
        else -> Type.FIXED_KEY
    }
) : Serializable {

    enum class Type {
        DUKPT,
        DYNAMIC_KEY,
        FIXED_KEY
    }

    val encryptedData: String
        get() = pinBlock
}
