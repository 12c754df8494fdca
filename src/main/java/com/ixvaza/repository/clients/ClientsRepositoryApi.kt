/*
 * Fetches the country list from the remote buyers service. It passes the request code through
 * unchanged and enqueues the call with a callback adapter built from the caller's callback and the
 * error handler.
 */
package com.ixvaza.repository.clients

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.BuyersInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import support.Country

class ClientsRepositoryApi(private val serviceGenerator: ServiceGenerator, private val errorHandler: ApiErrorHandler) :
    ClientsRepository {
    override fun getCountries(requestCode: Int, callback: DataCallback<in List<Country>>) {
        serviceGenerator.createService(BuyersInterface::class.java).getCountries(requestCode).enqueue(
            RepositoryDataApiCallback(
                callback,
                errorHandler
            )
        )
    }
}
