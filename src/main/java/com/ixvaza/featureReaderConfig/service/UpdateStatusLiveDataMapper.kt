/*
 * Turns a reader configuration update into observable update availability. It decides whether an
 * update is offered, starts a cache write in the service's coroutine scope, maps that LiveData to
 * FLEXIBLE or FLEXIBLE_NOT_AVAILABLE, and refreshes the service's pending-update dependency.
 */
package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import o.OperationResult
import o.OperationResult2
import o.ReaderUpdateAvailability
import o.UsedReader
import o.detachedCoroutine
import o.map
import o.onOperation

internal class UpdateStatusLiveDataMapper(
    private val readerUpdateEnabled: Boolean,
    private val cacheEnabled: Boolean,
    private val service: ReaderUpdateStatusFeatureService,
    private val reader: UsedReader,
) : (ReaderConfigurationUpdate) -> LiveData<OperationResult2<OperationResult, ReaderUpdateAvailability>> {
    override fun invoke(update: ReaderConfigurationUpdate) = mapUpdateStatus(update)
    fun mapUpdateStatus(update: ReaderConfigurationUpdate): LiveData<OperationResult2<OperationResult, ReaderUpdateAvailability>> {
        // A PROCESSING status counts as no update, and with readerUpdateEnabled false nothing is
        // ever available.
        val updateAvailable =
            readerUpdateEnabled && update.status != ReaderConfigurationUpdate.ReaderStatus.PROCESSING
        // Caching needs both flags; cacheEnabled true with status PROCESSING still gives
        // shouldSave false.
        val shouldSave = cacheEnabled && updateAvailable
        val saveToCache = detachedCoroutine<Unit?>(service.coroutineScope) {
            service.addReaderToCacheIfUpdateIsAvailable(this, shouldSave, reader)
        }
        return saveToCache
            .map {
                when {
                    updateAvailable ->
                        ReaderUpdateAvailability.FLEXIBLE
                    else -> ReaderUpdateAvailability.FLEXIBLE_NOT_AVAILABLE
                }
            }
            .onOperation {
                // Keeps the readers-with-updates tracking in step with the new availability value.
                service.usedReadersWithAvailableUpdateAuthDependency.refresh()
            }
    }
}
