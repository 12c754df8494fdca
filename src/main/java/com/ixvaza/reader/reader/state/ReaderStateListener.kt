/*
 * Lists the reader actions that a state delegates to. Each action takes the data it needs and
 * returns LiveData of an Operation holding a ReaderError or a result. Within these files
 * ReaderPreparedForProcessingState calls doStartWaitingCard, doStopWaitingForCardAndResetToIdle,
 * doResetToIdle and doDisconnect, each time passing its own readerInfo and returning the
 * listener's LiveData unchanged. The doComplete... members take data already read from a card,
 * such as a pin, a list of EMV apps, a TransactionCard or encrypted data, while the doSend...
 * members take a ReaderResponse together with the original request.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderTransactionRequest
import org.joda.time.DateTime

interface ReaderStateListener {
    fun doUpdateInfo(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>>

    fun doConnect(): LiveData<Operation<ReaderError, ReaderConnectionResult>>

    /**
     * Takes the configurator before the readerInfo, the reverse of the readerInfo-first order most
     * members use.
     */
    fun doConfigureWithConfigurator(
        configurator: ReaderConfigurator,
        readerInfo: ReaderInfo
    ): LiveData<Operation<ReaderError, Unit>>

    fun doConfigureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>>

    /**
     * This and doSuccessConnect both take only readerInfo and both yield a ReaderConnectionResult
     * rather than a card result.
     */
    fun doCompleteConnectWithEnablementToken(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, ReaderConnectionResult>>

    fun doSuccessConnect(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, ReaderConnectionResult>>

    /**
     * Called by ReaderPreparedForProcessingState.startWaitingCard just after it sets its waiting
     * flag, with the request passed through as received.
     */
    fun doStartWaitingCard(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest
    ): LiveData<Operation<ReaderError, ReaderResult>>

    /**
     * Chosen by the prepared state's resetToIdle when a card wait was started on it; doResetToIdle
     * is used otherwise.
     */
    fun doStopWaitingForCardAndResetToIdle(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>>

    fun doSelectEmvApp(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        emvApp: EmvApp
    ): LiveData<Operation<ReaderError, ReaderResult>>

    fun doStartEmv(readerInfo: ReaderInfo, request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>>

    fun doStopEmvAndResetToIdle(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>>

    fun doNfcTryAgain(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest
    ): LiveData<Operation<ReaderError, ReaderResult>>

    fun doResetToIdle(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>>

    /**
     * Takes a joda DateTime alongside the magnetic card data; doCompleteWithMustGoOnline takes one
     * as well.
     */
    fun doContinueWithSwipePin(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        magnetic: TransactionCard.Magnetic,
        dateTime: DateTime
    ): LiveData<Operation<ReaderError, ReaderResult>>

    /**
     * The NFC variant also receives the TransactionCard, while doSendOnlineResultToChip below
     * receives only the request and the response.
     */
    fun doSendOnlineResultToNfc(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        readerResponse: ReaderResponse,
        transactionCard: TransactionCard
    ): LiveData<Operation<ReaderError, ReaderResult>>

    fun doSendOnlineResultToChip(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        readerResponse: ReaderResponse,
    ): LiveData<Operation<ReaderError, ReaderResult>>

    fun doDisconnect(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>>

    fun doCompleteWithCardDecisionApproved(
        readerInfo: ReaderInfo,
        transactionCard: TransactionCard
    ): LiveData<Operation<ReaderError, ReaderResult>>

    /**
     * The encryptedData is nullable, so an implementation must handle a decline that comes with no
     * encrypted data.
     */
    fun doCompleteWithCardDecisionDeclined(
        readerInfo: ReaderInfo,
        encryptedData: EncryptedData?
    ): LiveData<Operation<ReaderError, ReaderResult>>

    /**
     * Unlike most members, this and doCompleteWithMustGoOnline take no readerInfo.
     */
    fun doCompleteWithMustSelectEmvApp(emvApps: List<EmvApp>): LiveData<Operation<ReaderError, ReaderResult>>

    /**
     * Chip and NFC pin completion share the same parameters, including the ReadCardResult.Emv.Pin
     * type.
     */
    fun doCompleteWithChipPin(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        pin: ReadCardResult.Emv.Pin
    ): LiveData<Operation<ReaderError, ReaderResult>>

    fun doCompleteWithNfcPin(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        pin: ReadCardResult.Emv.Pin
    ): LiveData<Operation<ReaderError, ReaderResult>>

    fun doCompleteWithMustGoOnline(
        transactionCard: TransactionCard,
        request: ReaderTransactionRequest,
        dateTime: DateTime
    ): LiveData<Operation<ReaderError, ReaderResult>>

    /**
     * Returns Unit on success, like the configure and reset actions, rather than a card or
     * connection result.
     */
    fun doPrepareForProcessing(
        readerInfo: ReaderInfo,
        configuration: ReaderConfiguration
    ): LiveData<Operation<ReaderError, Unit>>

}
