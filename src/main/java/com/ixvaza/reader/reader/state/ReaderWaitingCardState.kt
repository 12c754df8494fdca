/*
 * Reader state used while a card is awaited for a stored transaction request. Most calls that
 * would connect, disconnect, configure for processing or move a transaction forward return a new
 * MutableLiveData that already holds a ReaderBusy error. Those calls do not touch the listener, so
 * observers see the error as soon as they subscribe. Only nfcTryAgain and resetToIdle go to the
 * listener, together with the stored reader info. Info updates, configurator setup and
 * enablement-token calls are passed to an InvalidOperationReaderState.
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
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.reader.ReaderTransactionRequest
import androidx.lifecycle.MutableLiveData

class ReaderWaitingCardState(private val listener: ReaderStateListener,
                             private val device: Device,
                             private val readerInfo: ReaderInfo,
                             private val transactionRequest: ReaderTransactionRequest) : ReaderState {

    /**
     * Delegate for the few operations that are sent on instead of being answered with a busy
     * error.
     */
    private val invalidOperationState = InvalidOperationReaderState()

    /**
     * Disconnecting while a card is awaited is refused; the caller has to reset to idle first.
     */
    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    /**
     * Card results are not processed in this state and receive the same busy error as the other
     * blocked operations.
     */
    override fun handleWaitCardResult(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    /**
     * An NFC retry reuses the request stored in this state rather than taking a new one.
     */
    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> = listener.doNfcTryAgain(readerInfo, transactionRequest)

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // The listener stops the wait for a card as part of the reset, unlike the plain
        // doResetToIdle call in the swipe state.
        return listener.doStopWaitingForCardAndResetToIdle(readerInfo)
    }

    override fun getStatus(): ReaderStatus {
        // The status includes the pending request, so observers can see which transaction is
        // waiting.
        return ReaderStatus.Connected.WaitingForCard(device, readerInfo, transactionRequest)
    }

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.updateInfo()

    override fun handleStartEmvResult(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    override fun handleSelectEmvAppResult(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    override fun handleCardDecision(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    /**
     * An online result cannot arrive before a card has been read, so it is refused as busy.
     */
    override fun continueWithOnlineResult(card: TransactionCard, onlineResult: ReaderResponse): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> = invalidOperationState.handleEnablementToken()

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.configureWithConfigurator(configurator)

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.configureEnablementToken(token)

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    /**
     * A second request while one is already waiting is refused, and its argument is ignored; the
     * stored request stays in place.
     */
    override fun startWaitingCard(transactionRequest: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

    override fun selectEmvApp(emvApp: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))

}
