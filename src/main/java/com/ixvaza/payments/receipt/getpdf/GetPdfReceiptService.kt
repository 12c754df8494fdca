/*
 * Declares how a PDF receipt is fetched for a transaction id: the result is delivered later as
 * observable LiveData.
 */
package com.ixvaza.payments.receipt.getpdf

import androidx.lifecycle.LiveData
import com.ixvaza.payments.receipt.getpdf.model.PdfReceipt
import o.OperationResult
import support.OperationOutcome

interface GetPdfReceiptService {
    fun getPdfReceipt(transactionId: String): LiveData<OperationOutcome<OperationResult, PdfReceipt>>
}
