/*
 * Sends the receipt request through a service interface obtained from the generator. The response
 * or failure reaches the caller's callback through a wrapper that also carries the shared error
 * handler.
 */
package com.ixvaza.repository.buyers

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.BuyersInterface
import com.telvavel.ixvaza.model.SdkResponse
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback

class BuyersRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : BuyersRepository {

    override fun sendReceiptSDK(orderId: Int, identifier: String, callback: DataCallback<SdkResponse>) {
        // A new service is requested from the generator on every call instead of being kept in a
        // field.
        val buyers = serviceGenerator.createService(BuyersInterface::class.java)
        buyers.sendReceiptSDK(orderId, identifier, true).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }
}
