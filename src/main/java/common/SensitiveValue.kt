package common

import java.io.Serializable

/** A card value as the reader hands it: in plain text, or encrypted under DUKPT or a dynamic key. */
class SensitiveValue(
    val plainValue: String?,
    val encryptionType: EncryptionType?,
    val dukptValue: String?,
    val dynamicKeyData: String?,
) : Serializable {

    enum class EncryptionType {
        DUKPT,
        DYNAMIC_KEY,
    }
}
