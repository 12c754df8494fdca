package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import o.OperationResult
import o.OperationResult2
import common.ReaderInfo
import androidx.lifecycle.MutableLiveData

/**
 * Selects the used readers with a flexible update: an empty list when nothing is requested,
 * the fetched readers when [isFlexibleUpdt] is set and an error otherwise
 */
internal class FlexibleUsedReadersSelector(
    private val isFlexibleUpdt: Boolean,
    private val service: ReaderUpdateStatusFeatureService,
) :
    (Boolean) -> LiveData<OperationResult2<OperationResult, List<ReaderInfo>>> {
    /**
     * When requested but flexible updates are off, the result is an error with
     * OperationResult.Disabled rather than an empty list.
     */
    override fun invoke(it: Boolean): LiveData<OperationResult2<OperationResult, List<ReaderInfo>>> {
        return when {
            // A false input short-circuits to an empty success, without fetching, even when
            // flexible updates are enabled.
            it.not() -> MutableLiveData<OperationResult2<OperationResult, List<ReaderInfo>>>(
                OperationResult2.Success(emptyList<ReaderInfo>()),
            )

            // Only this branch reaches the service; the other two emit a single fixed value.
            isFlexibleUpdt -> service.fetchUsedReadersWithFlexibleUpdateAvailable()

            else -> MutableLiveData<OperationResult2<OperationResult, List<ReaderInfo>>>(
                OperationResult2.Error(OperationResult.Disabled),
            )
        }
    }
}
