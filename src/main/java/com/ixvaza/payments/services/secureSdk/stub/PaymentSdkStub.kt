/*
 * Implements PaymentSdk without doing any work: init does nothing, and the initialization state
 * stays Unavailable.
 */
package com.ixvaza.payments.services.secureSdk.stub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvaza.feature.sdkpublic.PaymentSdk
import com.ixvaza.feature.sdkpublic.model.PaymentSdkState
import com.ixvaza.feature.sdkpublic.model.SDKToPIdentifierResult

class PaymentSdkStub : PaymentSdk {

    /**
     * Builds a new LiveData on every read, and each one already holds a fixed result.
     */
    override val topIdentifier: LiveData<SDKToPIdentifierResult>
        get() = MutableLiveData(SDKToPIdentifierResult.SDKApplicationInformation("", "", ""))

    override val initializationState: LiveData<PaymentSdkState> = MutableLiveData(PaymentSdkState.Unavailable)

    override fun init() {

    }
}
