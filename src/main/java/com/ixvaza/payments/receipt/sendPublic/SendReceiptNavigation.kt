package com.ixvaza.payments.receipt.sendPublic

import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract as ResultContract

interface SendReceiptNavigation {

   val sendReceiptContract: ResultContract<String, IntentResult<Unit>>
}
