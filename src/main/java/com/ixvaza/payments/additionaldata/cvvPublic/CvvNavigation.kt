package com.ixvaza.payments.additionaldata.cvvPublic

import com.ixvaza.payments.additionaldata.cvvPublic.model.CvvCardData
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract as ResultContract

interface CvvNavigation {

    val cvvContract: ResultContract<CvvCardData, IntentResult<String>>
}
