package com.ixvaza.payments.receipt.share

import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract as ResultContract

interface ReceiptShareNavigation {
    val receiptShareContract: ResultContract<ReceiptShareRequest, IntentResult<Unit>>
}
