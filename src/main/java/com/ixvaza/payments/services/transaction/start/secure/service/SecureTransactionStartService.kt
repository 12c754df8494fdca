/*
 * Common contract for starting a secure transaction, with the outcome delivered as LiveData
 * holding either an error model or the encrypted transaction info.
 */
package com.ixvaza.payments.services.transaction.start.secure.service

import androidx.lifecycle.LiveData

import com.ixvaza.payments.services.transaction.start.secure.model.EncryptedTransactionInfo
import com.ixvaza.payments.services.transaction.start.secure.model.SecureTransactionStartRequest

import common.ErrorModel
import common.Result

interface SecureTransactionStartService {
    fun startTransaction(
        request: SecureTransactionStartRequest
    ): LiveData<Result<ErrorModel, EncryptedTransactionInfo>>
}
