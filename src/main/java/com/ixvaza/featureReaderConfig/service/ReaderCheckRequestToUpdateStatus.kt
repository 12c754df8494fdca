/*
 * Forwards a ReaderCheckRequest's reader info and add-to-cache flag to the service's
 * flexible-update check and returns that check's LiveData unchanged.
 */
package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import com.ixvaza.featureReaderConfigPublic.model.ReaderCheckRequest
import o.OperationResult
import o.OperationResult2
import common.UpdateAvailability

/**
 * Starts the flexible update check for the reader of the given request
 */
internal class ReaderCheckRequestToUpdateStatus(private val service: ReaderUpdateStatusFeatureService) :
    (ReaderCheckRequest) -> LiveData<OperationResult2<OperationResult, UpdateAvailability>> {
    override fun invoke(it: ReaderCheckRequest): LiveData<OperationResult2<OperationResult, UpdateAvailability>> {
        // Nothing is cached here, so every invocation calls the service again.
        return service.internalCheckReaderFlexibleUpdateAvailable(
            it.getReaderInfo(),
            it.getMustAddToCache(),
        )
    }
}
