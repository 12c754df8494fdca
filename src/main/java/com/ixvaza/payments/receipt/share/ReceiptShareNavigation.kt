/*
 * Exposes an activity result contract that starts receipt sharing from a ReceiptShareRequest and
 * reports a Unit IntentResult.
 */
package com.ixvaza.payments.receipt.share

import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

interface ReceiptShareNavigation {
    val receiptShareContract: ActivityResultContract<ReceiptShareRequest, IntentResult<Unit>>
}
