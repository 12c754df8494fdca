package com.ixvaza.payments.services.secureSdk.stub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvaza.feature.sdkpublic.SDKTopIdentifierProvider
import com.ixvaza.feature.sdkpublic.model.SDKToPIdentifierResult

import o.OperationError
import o.OperationResult

class SDKTopIdentifierProviderStub : SDKTopIdentifierProvider {
    /**
     * Always succeeds with application information made of three empty strings; no error path
     * exists here.
     */
    override fun getTopIdentifier(): LiveData<OperationResult<OperationError, SDKToPIdentifierResult>> {
        return MutableLiveData(
            OperationResult.Success(SDKToPIdentifierResult.SDKApplicationInformation("", "", ""))
        )
    }
}
