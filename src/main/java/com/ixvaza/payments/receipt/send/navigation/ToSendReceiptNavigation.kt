/*
 * Supplies an activity-result contract that launches SendReceiptActivity for an id string and
 * turns the returned result code into an IntentResult.
 */
package com.ixvaza.payments.receipt.send.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ixvaza.payments.receipt.send.ui.SendReceiptActivity
import com.ixvaza.payments.receipt.sendPublic.SendReceiptNavigation

import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

class ToSendReceiptNavigation : SendReceiptNavigation {
    /**
     * The getter builds a new contract object on every access.
     */
    override val sendReceiptContract: ActivityResultContract<String, IntentResult<Unit>>
        get() = object : ActivityResultContract<String, IntentResult<Unit>>() {
            override fun createIntent(context: Context, input: String): Intent {
                return SendReceiptActivity.getIntentBuilder(input).build(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<Unit> {
                // Only RESULT_OK counts as success; any other code, such as a cancel, gives
                // Failure, and the returned intent is ignored.
                return if (resultCode == Activity.RESULT_OK) IntentResult.Success(Unit)
                else IntentResult.Failure()
            }

        }

}
