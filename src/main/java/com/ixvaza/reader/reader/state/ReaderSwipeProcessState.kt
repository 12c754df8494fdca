/*
 * Reader state for a card read by swipe. A swipe result from the wait-card step goes to the
 * SwipePinDecider, and its yes/no answer picks which listener method handles the card. The result
 * is delivered through a LiveData that the caller observes. An online response is turned into an
 * approved or declined completion through the listener, and a reset to idle is also forwarded to
 * the listener. Most other operations are passed to an InvalidOperationReaderState.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.viewModel.replicate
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
import com.ixvaza.reader.reader.SwipePinDecider
import androidx.lifecycle.MediatorLiveData

class ReaderSwipeProcessState(private val listener: ReaderStateListener,
                              private val device: Device,
                              private val readerInfo: ReaderInfo,
                              private val transactionRequest: ReaderTransactionRequest,
                              private val swipePinDecider: SwipePinDecider) : ReaderState {

    /**
     * Stateless delegate that receives every operation this state does not handle itself.
     */
    private val invalidOperationState = InvalidOperationReaderState()

    override fun handleWaitCardResult(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        // Only a swipe is handled here; any other ReadCardResult goes to the default
        // handleWaitCardResult of the ReaderState interface.
        return if (cardResult is ReadCardResult.Swipe) {
            // A MediatorLiveData is returned at once so the caller can observe it before the decider
            // answers; Loading is posted first so the caller sees progress while the decision is
            // pending.
            val responseData: MediatorLiveData<Operation<ReaderError, ReaderResult>> = MediatorLiveData()
            responseData.postValue(Operation.Loading())
            // The decider answers asynchronously through the callback. responseData can therefore
            // move from Loading to the outcome of the chosen listener call after this method has
            // already returned.
            swipePinDecider.decide(cardResult.card) {
                // The listener's LiveData for the chosen branch is passed to replicate on
                // responseData, so observers of responseData receive that branch's operations.
                responseData.replicate(when (it) {
                    // When the decider returns true, the read continues with a PIN step for the
                    // swipe, using the reader info, the request, the card and the swipe time.
                    true -> listener.doContinueWithSwipePin(readerInfo, transactionRequest, cardResult.card, cardResult.dateTime)
                    // When the decider returns false, the transaction is completed as
                    // must-go-online; this call does not pass the reader info.
                    false -> listener.doCompleteWithMustGoOnline(cardResult.card, transactionRequest, cardResult.dateTime)
                })
            }
            responseData
        } else super.handleWaitCardResult(cardResult)
    }

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // Resetting is allowed mid-swipe and is handed to the listener with the current reader
        // info.
        return listener.doResetToIdle(readerInfo)
    }

    override fun getStatus(): ReaderStatus {
        // Reports the card as being processed, with the read mode fixed to swipe.
        return ReaderStatus.Connected.Processing.Card(device, readerInfo, CardReadMode.Swipe)
    }

    /**
     * Unlike the waiting-card state, updateInfo and disconnect here are sent to the
     * invalid-operation delegate instead of returning a busy error.
     */
    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.updateInfo()

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.disconnect()

    override fun continueWithOnlineResult(card: TransactionCard, onlineResult: ReaderResponse): LiveData<Operation<ReaderError, ReaderResult>> {
        // Only isApproved is checked. Every other response, whatever it contains, is treated as a
        // decline.
        return if (onlineResult.isApproved) {
            listener.doCompleteWithCardDecisionApproved(readerInfo, card)
        } else {
            // The decline is reported without a card; the approved branch passes the card.
            listener.doCompleteWithCardDecisionDeclined(readerInfo, null)
        }
    }

    override fun handleStartEmvResult(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = invalidOperationState.handleStartEmvResult(cardResult)

    override fun handleSelectEmvAppResult(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = invalidOperationState.handleSelectEmvAppResult(cardResult)

    override fun handleCardDecision(cardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = invalidOperationState.handleCardDecision(cardResult)

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> = invalidOperationState.handleEnablementToken()

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> = invalidOperationState.connect()

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.configureWithConfigurator(configurator)

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.configureEnablementToken(token)

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> = invalidOperationState.prepareForProcessing(configuration)

    override fun startWaitingCard(transactionRequest: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> = invalidOperationState.startWaitingCard(transactionRequest)

    override fun selectEmvApp(emvApp: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> = invalidOperationState.selectEmvApp(emvApp)

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> = invalidOperationState.nfcTryAgain()

}
