/*
 * Models a reader that is connected and prepared for processing. It lets through only card
 * waiting, reset, disconnect, connect and status, and forwards every other call to a shared
 * invalidState object. Card waiting, reset and disconnect go to the ReaderStateListener with the
 * readerInfo given at construction, and the listener's LiveData is returned unchanged. A private
 * flag records whether startWaitingCard has been called, and resetToIdle reads it to choose
 * between two listener calls, so the order of those two calls decides which reset path runs.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.reader.ReaderTransactionRequest
import androidx.lifecycle.MutableLiveData

class ReaderPreparedForProcessingState(
    private val listener: ReaderStateListener,
    private val device: Device,
    private val readerInfo: ReaderInfo
) : ReaderState {

    /**
     * Built once per state object; the twelve overrides that call it pass their arguments through
     * and return its LiveData as is.
     */
    private val invalidState: InvalidOperationReaderState = InvalidOperationReaderState()

    /**
     * Set to true by startWaitingCard and cleared nowhere in this class, so after one wait every
     * later resetToIdle on this instance takes the stop-and-reset path.
     */
    private var waitingForCard = false

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.updateInfo()
    }

    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        // The flag is set before the listener is called, so resetToIdle still asks the listener to
        // stop waiting first even when the returned operation later ends in an error.
        waitingForCard = true
        return listener.doStartWaitingCard(readerInfo, request)
    }

    override fun selectEmvApp(emvApp: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.selectEmvApp(emvApp)
    }

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // Example: on a fresh prepared state, calling startWaitingCard and then resetToIdle calls
        // doStopWaitingForCardAndResetToIdle, while calling resetToIdle alone calls doResetToIdle.
        if (waitingForCard) {
            return listener.doStopWaitingForCardAndResetToIdle(readerInfo)
        }
        return listener.doResetToIdle(readerInfo)
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.prepareForProcessing(configuration)
    }

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.nfcTryAgain()
    }

    override fun handleWaitCardResult(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleWaitCardResult(readCardResult)
    }

    override fun handleStartEmvResult(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleStartEmvResult(readCardResult)
    }

    override fun handleSelectEmvAppResult(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleSelectEmvAppResult(readCardResult)
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return invalidState.handleEnablementToken()
    }

    override fun handleCardDecision(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleCardDecision(readCardResult)
    }

    override fun getStatus(): ReaderStatus {
        // A new status object is built on each call from the device and readerInfo fixed at
        // construction; the waiting flag plays no part in it.
        return ReaderStatus.Connected.PreparedForProcessing(device, readerInfo)
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        // The disconnect goes straight to the listener whatever the waiting flag holds; no
        // stop-waiting call is made here first.
        return listener.doDisconnect(readerInfo)
    }

    override fun continueWithOnlineResult(
        transactionCard: TransactionCard,
        readerResponse: ReaderResponse
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.continueWithOnlineResult(transactionCard, readerResponse)
    }

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        // Already connected in this state, so report success right away
        return MutableLiveData(Operation.Success(ReaderConnectionResult.Success))
    }

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.configureWithConfigurator(configurator)
    }

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.configureEnablementToken(token)
    }
}
