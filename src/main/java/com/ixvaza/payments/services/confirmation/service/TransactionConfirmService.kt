/*
 * Declares transaction confirmation as LiveData whose OperationResult2 is typed by
 * ConfirmServiceError for failures and Unit for success.
 */
package com.ixvaza.payments.services.confirmation.service

import androidx.lifecycle.LiveData

import com.ixvaza.payments.services.confirmation.model.ConfirmTransactionRequest
import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError

import o.OperationResult2

interface TransactionConfirmService {
    fun confirmTransaction(request: ConfirmTransactionRequest): LiveData<OperationResult2<ConfirmServiceError, Unit>>
}
