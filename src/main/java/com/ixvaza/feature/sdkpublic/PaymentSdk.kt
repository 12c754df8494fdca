/*
 * Public payment SDK contract: callers invoke init and observe the initialization state and top
 * identifier through LiveData.
 */
package com.ixvaza.feature.sdkpublic

import androidx.lifecycle.LiveData
import com.ixvaza.feature.sdkpublic.model.PaymentSdkState
import com.ixvaza.feature.sdkpublic.model.SDKToPIdentifierResult

interface PaymentSdk {
    fun init()
    val initializationState: LiveData<PaymentSdkState>
    val topIdentifier: LiveData<SDKToPIdentifierResult>
}
