package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.MutableLiveData
import common.ReaderInfo
import o.OperationResult
import o.OperationResult2

/**
 * The live data block of a reader's flexible update status: loading, then the outcome of keeping
 * [readerInfo] as a used reader with a flexible update, which the service does only when [available].
 */
internal class UpdateStatusBlock(
    private val available: Boolean,
    private val service: ReaderUpdateStatusFeatureService,
    private val readerInfo: ReaderInfo,
) : suspend (MutableLiveData<OperationResult2<OperationResult, Unit?>>) -> Unit {
    override suspend fun invoke(result: MutableLiveData<OperationResult2<OperationResult, Unit?>>) {
        result.postValue(OperationResult2.Loading())
        service.addReaderToCacheIfUpdateIsAvailable(result, available, readerInfo)
    }
}
