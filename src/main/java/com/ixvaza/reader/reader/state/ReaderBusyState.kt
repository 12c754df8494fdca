/*
 * Wraps another reader state while work is running and answers each incoming call in one of two
 * ways. Calls that would start a card step, feed in a card or EMV result, prepare processing, or
 * change the connection return a ReaderBusy error at once. Status queries, info refresh, reset,
 * NFC retry, configuration and enablement-token calls pass straight through to the wrapped state.
 * Each refusal is a new MutableLiveData that already holds the error, so an observer gets it as
 * soon as it subscribes and no listener is called. The class is open, so a subclass can change
 * either group.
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
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.reader.ReaderTransactionRequest
import kotlin.Unit

/**
 * State used while an operation is in execution: operations that would start new work answer with
 * the "ReaderBusy" error, for example, if you are updating the reader info and call startWaitingCard()
 * you get the "ReaderBusy" error. The remaining operations are delegated to the wrapped state.
 */
internal open class ReaderBusyState(private val delegate: ReaderState) : ReaderState {
    /**
     * Not blocked while busy: whatever the wrapped state does for an info refresh is returned
     * unchanged.
     */
    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        return delegate.updateInfo()
    }

    /**
     * Starting a card wait is one of the calls that would begin new work, so it is refused here.
     */
    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    override fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    /**
     * Reset passes through, so a reset request still reaches the wrapped state while this wrapper
     * is in place.
     */
    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        return delegate.resetToIdle()
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    /**
     * NFC retry is left to the wrapped state rather than refused, so its result decides whether a
     * retry happens.
     */
    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        return delegate.nfcTryAgain()
    }

    /**
     * Card and EMV results reported while busy are answered with ReaderBusy and never reach the
     * wrapped state.
     */
    override fun handleWaitCardResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    override fun handleStartEmvResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    override fun handleSelectEmvAppResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return delegate.handleEnablementToken()
    }

    override fun handleCardDecision(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    /**
     * Reports the wrapped state's status, so callers that only read status cannot tell that this
     * wrapper is in place.
     */
    override fun getStatus(): ReaderStatus {
        return delegate.getStatus()
    }

    /**
     * Disconnect and connect are both refused, so the connection cannot change while an operation
     * runs.
     */
    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    override fun continueWithOnlineResult(
        card: TransactionCard,
        response: ReaderResponse,
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ReaderBusy)))
    }

    /**
     * Configuration and enablement-token calls are forwarded, so their outcome is whatever the
     * wrapped state returns.
     */
    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        return delegate.configureWithConfigurator(configurator)
    }

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        return delegate.configureEnablementToken(token)
    }
}
