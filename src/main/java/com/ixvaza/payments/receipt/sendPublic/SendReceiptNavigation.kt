/*
 * Exposes an activity result contract that takes a String and reports a Unit IntentResult.
 */
package com.ixvaza.payments.receipt.sendPublic

import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

interface SendReceiptNavigation {

   val sendReceiptContract: ActivityResultContract<String, IntentResult<Unit>>
}
