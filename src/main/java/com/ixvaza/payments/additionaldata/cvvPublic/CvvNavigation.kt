/*
 * Exposes an activity-result contract that takes CvvCardData and returns an IntentResult of
 * String.
 */
package com.ixvaza.payments.additionaldata.cvvPublic

import com.ixvaza.payments.additionaldata.cvvPublic.model.CvvCardData
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

interface CvvNavigation {

    val cvvContract: ActivityResultContract<CvvCardData, IntentResult<String>>
}
