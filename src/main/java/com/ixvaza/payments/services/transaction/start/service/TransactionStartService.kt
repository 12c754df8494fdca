/*
 * Contract for starting a transaction, observed as LiveData whose success side is TransactionInfo
 * and whose error side is an OperationResult.
 */
package com.ixvaza.payments.services.transaction.start.service

import androidx.lifecycle.LiveData

import com.ixvaza.payments.services.transaction.start.model.TransactionInfo
import com.ixvaza.payments.services.transaction.start.model.TransactionStartRequest

import o.OperationResult
import o.OperationResult2

interface TransactionStartService {
    fun startTransaction(request: TransactionStartRequest): LiveData<OperationResult2<OperationResult, TransactionInfo>>
}
