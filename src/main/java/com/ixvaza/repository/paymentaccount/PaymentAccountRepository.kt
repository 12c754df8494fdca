/*
 * Defines how account data is read through a suspending call returning a typed response, and how a
 * bank account id is updated asynchronously through a callback.
 */
package com.ixvaza.repository.paymentaccount

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import support.BankAccountUpdateResult
import o.Request2
import o.TextTriple
import o.TransactionRecord

interface PaymentAccountRepository {
    suspend fun retrieveAccountData(): RepositoryResponse<TextTriple, TransactionRecord>
    fun patchBankAccountId(request: Request2, callback: DataCallback<BankAccountUpdateResult>)
}
