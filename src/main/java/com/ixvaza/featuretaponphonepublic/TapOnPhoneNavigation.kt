package com.ixvaza.featuretaponphonepublic

import com.model.ixvaza.checkout.OperationRequest
import o.IntentBuilder

interface TapOnPhoneNavigation {
    /**
     * Given an operation, returns an IntentBuilder that can navigate to Tap on phone feature.
     */
    fun getTapOnPhoneIntent(operationRequest: OperationRequest): IntentBuilder
}
