/*
 * Models three encryption schemes for sensitive data; every variant shares encryptedData and adds
 * its own fields.
 */
package com.ixvaza.payments.transaction.model.gateway

sealed class GwSensitiveDataScheme(val encryptedData: String) {
    /**
     * Unlike RSA_AES's keyId, the ksn here may be null.
     */
    class DUKPT(val ksn: String?, encryptedData: String) : GwSensitiveDataScheme(encryptedData)
    class TDES(encryptedData: String) : GwSensitiveDataScheme(encryptedData)
    class RSA_AES(val keyId: String, val encryptedValue: String, encryptedData: String) :
        GwSensitiveDataScheme(encryptedData)
}
