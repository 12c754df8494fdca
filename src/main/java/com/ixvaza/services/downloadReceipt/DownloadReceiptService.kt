package com.ixvaza.services.downloadReceipt

import androidx.lifecycle.LiveData
import o.OperationResult2 as Outcome
import o.ServiceError
import java.io.File

/** Downloads the receipt that a code names and saves it as a file. */
interface DownloadReceiptService {
    fun download(code: String): LiveData<Outcome<ServiceError, File>>
}
