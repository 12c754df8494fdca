/*
 * Exposes the signature screen as an Activity Result contract: the input data becomes an Intent
 * for SignatureActivity, and the returned result code is mapped to success or failure without
 * reading any returned data.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixvaza.payments.additionaldata.signatureImplementation.ui.SignatureActivity
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureNavigation
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureRequiredData
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

internal class ToSignatureNavigation : SignatureNavigation {

    /**
     * The getter builds a new contract object on every read.
     */
    override val signatureContract: ActivityResultContract<SignatureRequiredData, IntentResult<Unit>>
        get() = object : ActivityResultContract<SignatureRequiredData, IntentResult<Unit>>() {
            override fun createIntent(context: Context, input: SignatureRequiredData): Intent =
                SignatureActivity.getIntentBuilder(input).build(context)

            override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<Unit> {
                // Only RESULT_OK counts as success, so RESULT_CANCELED (0) and any other code
                // yield Failure.
                return when (resultCode) {
                    Activity.RESULT_OK -> IntentResult.Success(Unit)
                    else -> IntentResult.Failure()
                }
            }

        }
}
