/*
 * Defines the operations every reader state must answer, each returning LiveData of an Operation
 * that carries either a ReaderError or a result. Every member except getStatus has a default body,
 * so a state overrides only the operations it accepts and all others reject with
 * InvalidOperationForCurrentState. ReaderPreparedForProcessingState overrides all seventeen
 * members, forwarding some to its ReaderStateListener and the rest to invalidState. Results come
 * in three kinds: Unit for setup, reset and disconnect, ReaderConnectionResult for connecting and
 * enablement token handling, and ReaderResult for the card flow.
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
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.reader.ReaderTransactionRequest
import androidx.lifecycle.MutableLiveData

interface ReaderState {

    /**
     * Each default builds a new MutableLiveData already holding the error, so observers get the
     * failure at once and no listener call or reader I/O happens.
     */
    fun updateInfo(): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * ReaderPreparedForProcessingState overrides this to report ReaderConnectionResult.Success at
     * once instead of the error.
     */
    fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * The default ignores the request; a state that accepts the call, like
     * ReaderPreparedForProcessingState, hands the request to the listener together with its
     * readerInfo.
     */
    fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
            Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun selectEmvApp(emvApp: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * The three handle...Result methods and handleCardDecision all take a ReadCardResult and
     * return ReaderResult; by default the card result is dropped and only the error comes back.
     */
    fun handleWaitCardResult(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun handleStartEmvResult(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun handleSelectEmvAppResult(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun handleCardDecision(readCardResult: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * Both the card and the online response are ignored by the default, so a state that does not
     * override this never passes them on.
     */
    fun continueWithOnlineResult(
        transactionCard: TransactionCard,
        readerResponse: ReaderResponse,
    ): LiveData<Operation<ReaderError, ReaderResult>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * The only member with no default, so every state must supply its own status;
     * ReaderPreparedForProcessingState builds it from its device and readerInfo.
     */
    fun getStatus(): ReaderStatus

    fun disconnect(): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * By default the token is neither checked nor stored, and the caller gets the same error for
     * any token value.
     */
    fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    fun prepareForProcessing(
        configuration: ReaderConfiguration
    ): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(
        Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

}
