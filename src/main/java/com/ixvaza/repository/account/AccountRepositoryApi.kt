/*
 * Serves account lookups through a service interface created by the injected generator. The
 * callback lookup enqueues the call with an adapter wrapping the caller's callback and the error
 * handler; the suspending lookup awaits the service response and converts it with
 * toRepositoryResponse.
 */
package com.ixvaza.repository.account

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.v2.AccountInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.AccountDetails as DigitalAccount
import o.KeyBundle
import o.TextTriple

class AccountRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : AccountRepository {
    /**
     * Builds a new service on every call rather than keeping one in a field.
     */
    private fun accountService(): AccountInterface {
        val service = serviceGenerator.createService(AccountInterface::class.java)
        return service
    }

    override fun getDigitalAccount(accountId: Int, callback: DataCallback<DigitalAccount>) {
        val e = accountService().getDigitalAccount(accountId)
        e.enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override suspend fun getAccountClosureOptions(): RepositoryResponse<TextTriple, KeyBundle> {
        val accountServiceResponse = accountService().getAccountClosureOptions()
        val e = accountServiceResponse.toRepositoryResponse()
        return e
    }
}
