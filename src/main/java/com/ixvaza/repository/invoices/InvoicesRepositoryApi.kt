/*
 * Implements receipt download by enqueuing the InvoicesInterface downloadPdf call. A mapping
 * callback adapter turns the response body into an InputStream for the caller.
 */
package com.ixvaza.repository.invoices

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.InvoicesInterface
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallbackMap
import java.io.InputStream

class InvoicesRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler
) : InvoicesRepository {

    override fun getReceipt(
        requestId: Int,
        callback: DataCallback<InputStream>
    ) {
        val service = serviceGenerator.createService(
            InvoicesInterface::class.java
        )

        val call = service.downloadPdf(
            requestId
        )

        // The mapping runs on the successful body, so the DataCallback receives a byte stream
        // rather than the raw body type.
        call.enqueue(
            RepositoryDataApiCallbackMap(
                callback,
                errorHandler,
                { it.byteStream() }
            )
        )
    }
}
