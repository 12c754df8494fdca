/*
 * Declares the contract that starts the signature flow with SignatureRequiredData and returns an
 * IntentResult of Unit.
 */
package com.ixvaza.payments.additionaldata.signaturePublic

import androidx.activity.result.contract.ActivityResultContract
import o.IntentResult

interface SignatureNavigation {
        val signatureContract: ActivityResultContract<SignatureRequiredData, IntentResult<Unit>>
    }
