/*
 * Declares fetching a receipt for a request id as an InputStream through a callback.
 */
package com.ixvaza.repository.invoices

import com.ixvaza.repository.core.DataCallback
import java.io.InputStream

interface InvoicesRepository {
    fun getReceipt(requestId: Int, callback: DataCallback<InputStream>)
}
