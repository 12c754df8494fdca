/*
 * Represents a connected reader with no transaction running. Setup work goes to the listener with
 * the stored readerInfo: info refresh, processing preparation, configurator setup and disconnect.
 * Card, EMV and enablement-token calls go to an InvalidOperationReaderState instance. Reset and
 * connect succeed at once without calling the listener, because the reader is already idle and
 * connected.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import kotlin.Unit

internal class ReaderConnectedIdleState(
    private val listener: ReaderStateListener,
    private val device: Device,
    private val readerInfo: ReaderInfo,
) : ReaderState {
    /**
     * Card, EMV and enablement-token calls are forwarded to this instance, and its result is
     * returned as is.
     */
    private val invalidState = InvalidOperationReaderState()

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        return listener.doUpdateInfo(readerInfo)
    }

    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        // Starting a card wait is forwarded to invalidState rather than begun from this state.
        return invalidState.startWaitingCard(request)
    }

    override fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.selectEmvApp(app)
    }

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // The reader is already idle, so reset reports success at once without calling the
        // listener.
        return MutableLiveData(Operation.Success.Event())
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        // Processing preparation goes to the listener with this reader's info and the given
        // configuration.
        return listener.doPrepareForProcessing(readerInfo, configuration)
    }

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.nfcTryAgain()
    }

    override fun handleWaitCardResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        // No transaction is running, so any card result arriving here goes to invalidState.
        return invalidState.handleWaitCardResult(result)
    }

    override fun handleStartEmvResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleStartEmvResult(result)
    }

    override fun handleSelectEmvAppResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleSelectEmvAppResult(result)
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return invalidState.handleEnablementToken()
    }

    override fun handleCardDecision(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.handleCardDecision(result)
    }

    override fun getStatus(): ReaderStatus {
        // Reports Connected.Idle for the stored device and reader info.
        return ReaderStatus.Connected.Idle(device, readerInfo)
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        // Disconnect is the one connection change this state hands to the listener.
        return listener.doDisconnect(readerInfo)
    }

    override fun continueWithOnlineResult(
        card: TransactionCard,
        response: ReaderResponse,
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        return invalidState.continueWithOnlineResult(card, response)
    }

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        // The reader is already connected, so connect answers Success directly and does not
        // reconnect.
        return MutableLiveData(Operation.Success(ReaderConnectionResult.Success))
    }

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        // The listener receives the configurator first and readerInfo second, which is the reverse
        // of the other listener calls here.
        return listener.doConfigureWithConfigurator(configurator, readerInfo)
    }

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        // Unlike configurator setup, an enablement token is not accepted in this state and goes to
        // invalidState.
        return invalidState.configureEnablementToken(token)
    }
}
