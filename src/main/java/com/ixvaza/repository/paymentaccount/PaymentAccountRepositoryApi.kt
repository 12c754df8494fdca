/*
 * Implements the account repository over a service interface obtained from the injected generator.
 * The suspending read converts the service result with toRepositoryResponse. The bank account
 * update is enqueued and reports through a callback adapter that also holds the shared error
 * handler.
 */
package com.ixvaza.repository.paymentaccount

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.PaymentAccountInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import support.BankAccountUpdateResult
import o.Request2
import o.TextTriple
import o.TransactionRecord

class PaymentAccountRepositoryApi(private val serviceGenerator: ServiceGenerator, private val errorHandler: ApiErrorHandler) : PaymentAccountRepository {
    /**
     * createService is called anew on every repository call, and nothing is cached here.
     */
    private fun paymentAccountInterface() = serviceGenerator.createService(PaymentAccountInterface::class.java)

    override suspend fun retrieveAccountData(): RepositoryResponse<TextTriple, TransactionRecord> {
        return paymentAccountInterface().retrieveAccountData().toRepositoryResponse()
    }

    override fun patchBankAccountId(request: Request2, callback: DataCallback<BankAccountUpdateResult>) {
        // Enqueuing lets this method return before the update result reaches the callback.
        paymentAccountInterface().updateBankAccount(request)
                .enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }
}
