package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import o.OperationResult
import o.OperationResult2
import common.ReaderInfo
import common.UpdateAvailability
import common.liveData

/***
 * Checks whether an update for the given reader is being processed and builds the
 * update status of the reader from it.
 */
@Suppress("ktlint:standard:max-line-length")
internal class UpdateListStatusMapper(
    private val enabled: Boolean,
    private val service: ReaderUpdateStatusFeatureService,
    private val readerInfo: ReaderInfo,
) :
    (List<ReaderConfigurationUpdate>) -> LiveData<OperationResult2<OperationResult, UpdateAvailability>> {
    override fun invoke(
        list: List<ReaderConfigurationUpdate>,
    ): LiveData<OperationResult2<OperationResult, UpdateAvailability>> {
        // true when an update for this reader is being processed
        val flexible = list.any {
            it.id == readerInfo.id &&
                it.status == ReaderConfigurationUpdate.ReaderStatus.PROCESSING
        }
        // The block gets true only when an update is processing and the feature is enabled; a
        // disabled feature always builds the false block.
        val nextUpdateType = if (flexible && enabled) {
            UpdateStatusBlock(true, service, readerInfo)
        } else {
            UpdateStatusBlock(false, service, readerInfo)
        }

        // FlexibleStatusProvider gets the raw processing flag, not the enabled-gated one, so it
        // still sees processing while disabled.
        return liveData(service.coroutineScope, block = nextUpdateType).map(
            FlexibleStatusProvider(flexible),
        )
            .switchMap(SessionExpiryHandler(this.service))
    }
}
