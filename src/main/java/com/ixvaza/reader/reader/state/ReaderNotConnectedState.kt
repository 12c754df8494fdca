/*
 * Represents the reader when no connection exists. Only connect reaches the listener, and
 * disconnect reports success at once. Every other operation shown here returns a LiveData that
 * already holds an Operation.Error with ConnectionError. Callers therefore get a failed result
 * straight away, with no listener call and no shared state between calls.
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

internal class ReaderNotConnectedState(private val listener: ReaderStateListener) : ReaderState {
    override fun getStatus(): ReaderStatus {
        return ReaderStatus.NotConnected
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        // The value is set at construction, so an observer receives the success as soon as it
        // subscribes. A repeated disconnect while already disconnected therefore still succeeds.
        return MutableLiveData(Operation.Success.Event())
    }

    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        // This is the only method in this state that delegates to the listener; the connection
        // result comes entirely from there.
        return listener.doConnect()
    }

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        // Each call builds a fresh MutableLiveData holding the error. Observers receive it on
        // subscription, and separate callers never share one instance.
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun continueWithOnlineResult(
        card: TransactionCard,
        response: ReaderResponse
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun handleCardDecision(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun handleSelectEmvAppResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun handleStartEmvResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun handleWaitCardResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        // A retry cannot start without a connection, so it fails with the same ConnectionError as
        // the other card operations.
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // Unlike disconnect, a reset fails here. Asking for idle without a connection is reported
        // as a ConnectionError rather than treated as already done.
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        // Reader info cannot be refreshed before connecting, so updateInfo fails with
        // ConnectionError too.
        return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
    }

}
