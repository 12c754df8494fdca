package com.ixvaza.payments.additionaldata.cvvPublic

import com.ixvaza.payments.additionaldata.cvvPublic.model.CvvCardData
import o.IntentResult
import support.ResultContract

interface CvvNavigation {

    val cvvContract: ResultContract<CvvCardData, IntentResult<String>>
}
