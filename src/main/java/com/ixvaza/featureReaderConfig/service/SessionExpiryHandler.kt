package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import common.UpdateAvailability
import o.OperationResult
import o.OperationResult2

/** Expires the session when a status fails for want of authentication, and hands every status on. */
internal class SessionExpiryHandler(private val service: ReaderUpdateStatusFeatureService) :
    (OperationResult2<OperationResult, UpdateAvailability>) -> LiveData<OperationResult2<OperationResult, UpdateAvailability>> {
    override fun invoke(
        result: OperationResult2<OperationResult, UpdateAvailability>,
    ): LiveData<OperationResult2<OperationResult, UpdateAvailability>> {
        if ((result as? OperationResult2.Error)?.error.let { it is OperationResult.Error && it.reason == IOFailureReason.Authentication }) {
            ExpireSessionAction(service)()
        }
        return MutableLiveData(result)
    }
}
