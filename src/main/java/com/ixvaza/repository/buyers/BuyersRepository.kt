/*
 * Declares a single operation that sends a receipt for an order and identifier, reporting the
 * response through a callback.
 */
package com.ixvaza.repository.buyers

import com.telvavel.ixvaza.model.SdkResponse
import com.ixvaza.repository.core.DataCallback

interface BuyersRepository {
    fun sendReceiptSDK(orderId: Int, identifier: String, callback: DataCallback<SdkResponse>)
}
