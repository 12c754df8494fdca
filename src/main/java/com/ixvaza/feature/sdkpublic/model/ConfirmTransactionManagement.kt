/*
 * Public contract to confirm, optionally passing encrypted data that defaults to null, or reject.
 */
package com.ixvaza.feature.sdkpublic.model

import com.ixvaza.payments.services.transaction.start.secure.model.EncryptedData

public interface ConfirmTransactionManagement {
    public fun confirm(data : EncryptedData? = null)
    public fun rejectSdk()
}
