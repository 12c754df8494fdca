/*
 * Contract for observing a transaction's configuration by ID; each result carries either an
 * ErrorModel or a possibly null TransactionConfiguration.
 */
package com.ixvaza.payments.services.configuration.service

import androidx.lifecycle.LiveData

import com.ixvaza.payments.services.configuration.model.TransactionConfiguration

import support.ErrorModel
import o.OperationResult2

interface TransactionConfigService {

    fun getTransactionConfig(transactionId: String): LiveData<OperationResult2<ErrorModel, TransactionConfiguration?>>
}
