/*
 * Represents a connected reader that is reading a card over NFC for the transaction request it was
 * built with. Only resetToIdle, nfcTryAgain, continueWithOnlineResult and two kinds of wait-card
 * result are forwarded to the listener, each with the device, reader info or request held here.
 * Any other wait-card result falls back to the ReaderState default. All other overridden
 * operations except getStatus return whatever the InvalidOperationReaderState instance returns for
 * them.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.model.transaction.CardReadMode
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

internal class ReaderNfcProcessState(
    private val listener: ReaderStateListener,
    private val device: Device,
    private val readerInfo: ReaderInfo,
    private val request: ReaderTransactionRequest
) : ReaderState {

    override fun getStatus(): ReaderStatus {
        // The status carries the held device and reader info plus CardReadMode.Nfc, so observers
        // can tell that a contactless read is in progress.
        return ReaderStatus.Connected.Processing.Card(device, readerInfo, CardReadMode.Nfc)
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        // Disconnect is not forwarded to the listener in this state; the caller gets the
        // invalid-operation state's result instead.
        return invalidOperationState.disconnect()
    }

    /**
     * Created once per state instance. Declaring it after disconnect is harmless because property
     * initializers run during construction, before any method can be called.
     */
    private val invalidOperationState = InvalidOperationReaderState()

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        return listener.doResetToIdle(readerInfo)
    }

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        // A retry reuses the same request held since this state was created, so the caller does
        // not pass it again.
        return listener.doNfcTryAgain(readerInfo, request)
    }

    override fun handleCardDecision(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidOperationState.handleCardDecision(result)
    }

    override fun handleWaitCardResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        // Only two results are handled here. MustGoOnline sends the card and its date-time along
        // with the request. Pin sends the reader info, the request and the whole result.
        // Everything else goes to the inherited default.
        return when (result) {
            is ReadCardResult.Emv.Nfc.MustGoOnline -> {
                listener.doCompleteWithMustGoOnline(result.card, request, result.dateTime)
            }

            is ReadCardResult.Emv.Pin -> {
                listener.doCompleteWithNfcPin(readerInfo, request, result)
            }

            else -> super.handleWaitCardResult(result)
        }
    }


    override fun handleSelectEmvAppResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidOperationState.handleSelectEmvAppResult(result)
    }

    override fun continueWithOnlineResult(
        card: TransactionCard,
        response: ReaderResponse
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // The online response and its card go back through the NFC path with the same reader info
        // and request; named arguments keep the two reader-side values from being swapped.
        return listener.doSendOnlineResultToNfc(
            readerInfo = readerInfo,
            request = request,
            readerResponse = response,
            transactionCard = card
        )
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return invalidOperationState.handleEnablementToken()
    }

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return invalidOperationState.connect()
    }

    override fun handleStartEmvResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidOperationState.handleStartEmvResult(result)
    }


    /**
     * The parameter shadows the request property. A new waiting request is not accepted while an
     * NFC read is already under way.
     */
    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidOperationState.startWaitingCard(request)
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        return invalidOperationState.prepareForProcessing(configuration)
    }

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        return invalidOperationState.updateInfo()
    }

    override fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidOperationState.selectEmvApp(app)
    }

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        return invalidOperationState.configureWithConfigurator(configurator)
    }

    override fun configureEnablementToken(enablementToken: String): LiveData<Operation<ReaderError, Unit>> {
        return invalidOperationState.configureEnablementToken(enablementToken)
    }
}
