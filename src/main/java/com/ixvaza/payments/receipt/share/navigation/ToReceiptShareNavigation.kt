/*
 * Supplies the activity-result contract that opens the receipt share screen. A ReceiptShareRequest
 * is turned into an Intent for ReceiptShareActivity, and the returned result code is turned into
 * either a Unit success or a failure.
 */
package com.ixvaza.payments.receipt.share.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixvaza.payments.receipt.share.ReceiptShareNavigation
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.ui.ReceiptShareActivity
import o.IntentResult
import kotlin.Unit
import androidx.activity.result.contract.ActivityResultContract

class ToReceiptShareNavigation : ReceiptShareNavigation {

    /**
     * The getter builds a new contract object each time it is read.
     */
    override val receiptShareContract: ActivityResultContract<ReceiptShareRequest, IntentResult<Unit>> get() =
        object : ActivityResultContract<ReceiptShareRequest, IntentResult<Unit>>() {

            override fun createIntent(context: Context, input: ReceiptShareRequest): Intent {
                return ReceiptShareActivity.getIntentBuilder(input).build(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<Unit> {
                // Only RESULT_OK counts as success; any other code becomes a failure, and the
                // returned intent is never read.
                return if (resultCode == Activity.RESULT_OK) {
                    IntentResult.Success(Unit)
                } else {
                    IntentResult.Failure()
                }
            }
        }


}
