package com.ixvaza.payments.additionaldata.signaturePublic

import o.IntentResult
import support.SignatureContract
import support.SignatureResult

interface SignatureNavigation {
        fun getSignatureContract(): SignatureContract<SignatureRequiredData, IntentResult<SignatureResult>>
    }
