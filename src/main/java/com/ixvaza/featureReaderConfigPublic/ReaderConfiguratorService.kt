/*
 * Fetches the latest reader versions, and the EMV update data for a given ReaderUpdateVersions,
 * such as the value getLatestVersion yields. Each result arrives as LiveData of an
 * OperationResult2 pairing OperationResult with the payload.
 */
package com.ixvaza.featureReaderConfigPublic

import androidx.lifecycle.LiveData

import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.model.ixvaza.model.reader.ReaderUpdateVersions

import o.OperationResult
import o.OperationResult2

interface ReaderConfiguratorService {

    fun getLatestVersion():
            LiveData<OperationResult2<OperationResult, ReaderUpdateVersions>>

    fun getEmvUpdateData(
        version: ReaderUpdateVersions
    ): LiveData<OperationResult2<OperationResult, ReaderConfigurator>>
}
