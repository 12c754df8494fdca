/*
 * Declares what a card reader device offers the rest of the reader module. Every call returns
 * LiveData of an Operation that holds either a ReaderError or a result, so callers observe
 * outcomes instead of blocking. Card-reading steps deliver a ReadCardResult, and control steps
 * deliver Unit. The default configureWithConfigurator hands the reader itself to a
 * ReaderConfigurator, which then calls back into these operations.
 */
package com.ixvaza.reader.hardware

import androidx.lifecycle.LiveData

import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderTransactionRequest

interface HardwareReader {

    fun startReaderTransaction(operation: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>>
    fun requestSwipePin(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>>
    fun readNfcCardTerminated(): LiveData<Operation<ReaderError, ReadCardResult>>
    fun tryAgain(): LiveData<Operation<ReaderError, ReadCardResult>>
    /**
     * Unlike the chip variant below, success here carries no ReadCardResult, only completion or a
     * ReaderError.
     */
    fun continueNfcProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>>
    fun continueChipProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, ReadCardResult>>
    fun continueEmvProcessWithApp(app: EmvApp): LiveData<Operation<ReaderError, ReadCardResult>>
    fun stopEmv(): LiveData<Operation<ReaderError, Unit>>
    fun stopWaitingForCard(): LiveData<Operation<ReaderError, Unit>>
    fun startChipEmv(): LiveData<Operation<ReaderError, ReadCardResult>>
    fun updateEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>>

    val info: LiveData<Operation<ReaderError, ReaderInfo>>

    fun connectToDevice(scanData: ScanData): LiveData<Operation<ReaderError, Unit>>

    fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>>

    fun disconnect(): LiveData<Operation<ReaderError, Unit>>

    fun configureWithConfigurator(
        configurator: ReaderConfigurator,
        readerInfo: ReaderInfo,
    ): LiveData<Operation<ReaderError, Unit>> {
        // Implementations get this delegation unless they override it, so the configurator decides
        // which reader operations run and in what order.
        return configurator.configureOn(this, readerInfo)
    }
}
