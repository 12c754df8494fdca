/*
 * Drives the chip stage of one transaction request for a reader that is already connected. Reader
 * results arrive through the handle* methods. Each one is matched on its ReadCardResult subtype
 * and turned into the next listener call: start EMV, ask for an app, go online, handle PIN, or
 * finish as approved or declined. selectEmvApp and continueWithOnlineResult carry the caller's
 * answers to the app-selection and go-online steps back to the listener. The stored readerInfo and
 * request go with each of those calls. Calls that do not belong to chip processing go to an
 * InvalidOperationReaderState instance.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.reader.ReaderTransactionRequest
import kotlin.Unit

internal class ReaderChipProcessState(
    private val listener: ReaderStateListener,
    val device: Device,
    private val readerInfo: ReaderInfo,
    private val request: ReaderTransactionRequest,
) : ReaderState {
    /**
     * One instance per state object; every call that does not belong to chip processing is
     * forwarded to it and its result is returned as is.
     */
    private val invalidState = InvalidOperationReaderState()

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.updateInfo()
    }

    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.startWaitingCard(request)
    }

    override fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        // Answers an earlier MustSelectEmvApp result: the chosen app goes to the listener together
        // with the stored readerInfo and request.
        return listener.doSelectEmvApp(readerInfo, request, app)
    }

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // Reset goes through the listener with this reader's info instead of answering locally,
        // because an EMV session may be open.
        return listener.doStopEmvAndResetToIdle(readerInfo)
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.prepareForProcessing(configuration)
    }

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.nfcTryAgain()
    }

    override fun handleWaitCardResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        // Only a chip-inserted result starts EMV; any other result gives ReadError without calling
        // the listener.
        return if (result is ReadCardResult.Emv.Chip.Inserted) {
            listener.doStartEmv(readerInfo, request)
        } else {
            MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReadError)))
        }
    }

    override fun handleStartEmvResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return if (result is ReadCardResult.Emv) {
            // Pin is a subtype of Emv, not of Emv.Chip, so it is matched apart from the chip
            // branches. Any Emv subtype not listed here gives EmvReadError.
            when (result) {
                is ReadCardResult.Emv.Chip.MustSelectEmvApp -> {
                    listener.doCompleteWithMustSelectEmvApp(result.apps)
                }

                is ReadCardResult.Emv.Chip.MustGoOnline -> {
                    listener.doCompleteWithMustGoOnline(result.card, request, result.dateTime)
                }

                is ReadCardResult.Emv.Pin -> {
                    listener.doCompleteWithChipPin(readerInfo, request, result)
                }

                else -> {
                    MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.EmvReadError)))
                }
            }
        } else {
            // A result that is not Emv falls back to the ReaderState default for
            // handleStartEmvResult.
            super.handleStartEmvResult(result)
        }
    }

    override fun handleSelectEmvAppResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        // After an app is chosen, only a PIN request or a go-online result moves on. Any other
        // result, including a second MustSelectEmvApp, goes to the default handleStartEmvResult.
        return if (result is ReadCardResult.Emv.Pin) {
            listener.doCompleteWithChipPin(readerInfo, request, result)
        } else if (result is ReadCardResult.Emv.Chip.MustGoOnline) {
            listener.doCompleteWithMustGoOnline(result.card, request, result.dateTime)
        } else {
            super.handleStartEmvResult(result)
        }
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return invalidState.handleEnablementToken()
    }

    override fun handleCardDecision(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return if (result is ReadCardResult.Emv) {
            when (result) {
                is ReadCardResult.Emv.Chip.OnlineResult.Approved -> {
                    listener.doCompleteWithCardDecisionApproved(readerInfo, result.card)
                }

                is ReadCardResult.Emv.Chip.OnlineResult.Declined -> {
                    listener.doCompleteWithCardDecisionDeclined(readerInfo, result.encryptedReversalData)
                }

                else -> {
                    MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.EmvReadError)))
                }
            }
        } else {
            super.handleStartEmvResult(result)
        }
    }

    override fun getStatus(): ReaderStatus {
        // Always reports card processing in Chip read mode for this device and reader.
        return ReaderStatus.Connected.Processing.Card(device, readerInfo, CardReadMode.Chip)
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.disconnect()
    }

    override fun continueWithOnlineResult(
        card: TransactionCard,
        response: ReaderResponse,
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // Passes the online response to the chip along with the stored request; the card argument
        // is not forwarded.
        return listener.doSendOnlineResultToChip(readerInfo, request, response)
    }

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return invalidState.connect()
    }

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.configureWithConfigurator(configurator)
    }

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        return invalidState.configureEnablementToken(token)
    }
}
