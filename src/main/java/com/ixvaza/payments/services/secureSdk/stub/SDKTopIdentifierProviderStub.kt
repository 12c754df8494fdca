/*
 * Supplies SDKTopIdentifierProvider with a result that is always a Success wrapping fixed
 * application information, never an ErrorModel.
 */
package com.ixvaza.payments.services.secureSdk.stub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvaza.feature.sdkpublic.SDKTopIdentifierProvider
import com.ixvaza.feature.sdkpublic.model.SDKToPIdentifierResult

import common.ErrorModel
import common.Result

class SDKTopIdentifierProviderStub : SDKTopIdentifierProvider {
    /**
     * Each read creates a new LiveData, so observers never share one instance.
     */
    override val topIdentifier: LiveData<Result<ErrorModel, SDKToPIdentifierResult>>
        get() = MutableLiveData(
            Result.Success(SDKToPIdentifierResult.SDKApplicationInformation("", "", ""))
        )
}
