/*
 * Reports reader update availability. It exposes immediate and flexible availability as observable
 * values, lists the used readers with each kind of update pending, and returns configuration
 * records for a given type. existsReaderUpdateAvailable returns nothing, so any outcome of it is
 * seen elsewhere rather than returned. UpdateType is an alias for common.UpdateAvailability.
 */
package com.ixvaza.featureReaderConfigPublic

import androidx.lifecycle.LiveData

import com.ixvaza.featureReaderConfigPublic.model.ReaderCheckRequest
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate

import o.ObservableValue
import o.OperationResult
import o.OperationResult2
import common.UpdateAvailability as UpdateType
import o.UsedReader

interface ReaderUpdateStatusService {

    /**
     * The payload is nullable, so a result can carry no availability value at all.
     */
    fun getImmediateUpdateAvailable(): ObservableValue<OperationResult2<OperationResult, UpdateType?>>

    fun getFlexibleUpdateAvailable(): ObservableValue<OperationResult2<OperationResult, UpdateType?>>

    fun getUsedReadersWithImmediateUpdateAvailable(): LiveData<OperationResult2<OperationResult, List<UsedReader>>>

    fun getUsedReadersWithFlexibleUpdateAvailable(): LiveData<OperationResult2<OperationResult, List<UsedReader>>>

    /**
     * Takes a ReaderConfigurationUpdate.Type and answers with a list of configuration records,
     * which can be empty.
     */
    fun getReadersConfiguration(
        type: ReaderConfigurationUpdate.Type
    ): LiveData<OperationResult2<OperationResult, List<ReaderConfigurationUpdate>>>

    /**
     * To validate whether an update is available for a specific model reader.
     */
    fun existsReaderUpdateAvailable(readerCheckRequest: ReaderCheckRequest)

    /**
     * To validate the type of update available
     */
    fun getReaderConfigurationType(): ObservableValue<UpdateType?>

    /**
     * Only the reader's serial is passed, so this call has no version or update record to go on.
     */
    fun removeReaderFromCacheAfterReaderUpdateCompleted(readerSerial: String)
}
