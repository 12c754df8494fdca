/*
 * Tracks a reader's configuration update through its steps. First it looks up the update record by
 * serial, then marks that record as processing, then marks it completed with the version reached.
 * The record from getReaderUpdateData is what the other two calls take. Each call answers with
 * LiveData of an OperationResult2, whose payload is Unit for both setters.
 */
package com.ixvaza.featureReaderConfigPublic

import androidx.lifecycle.LiveData

import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderUpdateVersions

import o.OperationResult
import o.OperationResult2

interface ReaderUpdateService {

    fun getReaderUpdateData(
        serial: String
    ): LiveData<OperationResult2<OperationResult, ReaderConfigurationUpdate>>

    fun setReaderUpdateProcessing(
        currentUpdateData: ReaderConfigurationUpdate
    ): LiveData<OperationResult2<OperationResult, Unit>>

    fun setReaderUpdateCompleted(
        currentUpdateData: ReaderConfigurationUpdate,
        toVersion: ReaderUpdateVersions
    ): LiveData<OperationResult2<OperationResult, Unit>>

}
