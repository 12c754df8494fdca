/*
 * Implements a card-reader driver over a GardazoPosService: the public HardwareReader calls send
 * commands to the service and hand back LiveData operations that stay in Loading until a service
 * callback finishes them. The pending operations sit in OperationsHelperGardazo, one slot per enum
 * key; the Listener implementation (GardazoCallbackImpl) posts each answer to the matching slot,
 * or passes swipes and taps to the swipe, NFC and chip handlers that the subclass provides. Reader
 * state shared across calls is kept in fields: the pending connection, whether info is still
 * expected, the fallback flag and the card awaiting an online result. A chip read takes several
 * operations in turn, each one registered before the command whose answer finishes it. The many
 * small LogElement lambdas build their log text at run time from encoded data, using helper
 * methods found by reflection and cached by integer id.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.others.dates.Clock
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.model.card.EmvAppIndexed
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.gardazo.model.GardazoEmvUpdateResult
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import support.Counter
import support.Cursor
import support.ReflectionCache
import android.graphics.drawable.Drawable
import support.CharCursor
import support.LambdaBase
import support.PairCursor
import kotlin.Unit
import support.CipherBlock
import android.os.SystemClock
import kotlin.math.sign
import support.CharLoopState
import support.CharShiftState
import support.DynamicLoader
import android.view.MotionEvent
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import support.CharDecodeState
import support.MethodLookup
import support.XorCipher
import support.LambdaBase as BaseLambda
import support.DecodeState
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult
import android.telephony.cdma.CdmaCellLocation
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.reader.BatteryInfo
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import com.ixvaza.reader.gardazo.model.GardazoTransactionType
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.reader.ReaderTransactionRequest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import com.ixvaza.reader.model.operation.ReaderError
import support.LambdaBase as BaseFunction
import support.DecodeCursor
import support.MethodRegistry

/**
 * Base of the readers driven through a [GardazoPosService] (the QPOS driver extends it): the HardwareReader
 * operations over the service, its callback and the swipe, chip and contactless handlers that the callback
 * hands the card reads to. A subclass gives the service its listener, the handlers and the configuration step.
 */
abstract class GardazoHardwareReader(
    logContextFactory: LogContextFactory,
    tag: String,
    internal val mCoroutineScope: CoroutineScope,
    internal val posService: GardazoPosService,
    private val clock: Clock,
) : HardwareReader {
    /**
     * One log context for this reader instance, created at Info level under the tag the subclass
     * passes in.
     */
    internal val logContext: LogContext = logContextFactory.getLogContext(tag, LogLevel.Info)

    /** The reader commands that end with an event of the reader and nothing else. */
    enum class GardazoEventOperation { PreparingForProcess, UpdateFirmware, UpdateConfiguration }

    /** The reader commands that end with a card read. */
    enum class GardazoCardResultOperation { ReadCard, RequestPin }

    /**
     * The operations in course, one LiveData each, which the reader's callbacks finish: a
     * success or an error is posted once and the operation is dropped.
     */
    class OperationsHelperGardazo {
        /**
         * One pending event operation per key; putting a key again replaces the old LiveData,
         * which then never gets a result.
         */
        private val events = mutableMapOf<GardazoEventOperation, MutableLiveData<Operation<ReaderError, Unit>>>()
        /**
         * One pending card-read operation per key, with the same replace-on-register rule as
         * events; ReadCard and RequestPin can be pending at the same time.
         */
        private val cardResults = mutableMapOf<GardazoCardResultOperation, MutableLiveData<Operation<ReaderError, ReadCardResult>>>()

        /**
         * Registers a fresh operation for the key, starting in Loading, and returns it; callbacks
         * later finish it through emitEventSuccessAndClean or emitEventErrorAndClean.
         */
        fun getOperationEvent(operation: GardazoEventOperation): LiveData<Operation<ReaderError, Unit>> =
            MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading()).also { events[operation] = it }

        /**
         * True from getOperationEvent until a success or an error is emitted for that key.
         */
        fun hasEventInCourse(operation: GardazoEventOperation): Boolean = events.containsKey(operation)

        /**
         * remove returns the LiveData and frees the slot in one step, so a second success or error
         * for the same key finds nothing and posts nothing.
         */
        fun emitEventSuccessAndClean(operation: GardazoEventOperation) {
            events.remove(operation)?.postSuccess()
        }

        /**
         * Same one-shot rule as the success path: the error is posted only if the key is still
         * pending.
         */
        fun emitEventErrorAndClean(operation: GardazoEventOperation, error: ReaderError) {
            events.remove(operation)?.postError(error)
        }

        /**
         * Returns the MutableLiveData itself, so a caller such as handleRequestingPin can keep the
         * new operation it registers while another is being finished.
         */
        fun getOperationCardResult(operation: GardazoCardResultOperation): MutableLiveData<Operation<ReaderError, ReadCardResult>> =
            MutableLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Loading()).also { cardResults[operation] = it }

        /**
         * The result goes to whichever operation is registered under the key now; if none is
         * registered it is dropped.
         */
        fun emitCardResultSuccessAndClean(operation: GardazoCardResultOperation, result: ReadCardResult) {
            cardResults.remove(operation)?.postSuccess(result)
        }

        /**
         * Errors are dropped in the same way when nothing is pending, which makes the repeated
         * failReadCard calls in the disconnect and error paths no-ops the second time.
         */
        fun emitCardResultErrorAndClean(operation: GardazoCardResultOperation, error: ReaderError) {
            cardResults.remove(operation)?.postError(error)
        }
    }

    /** The operations this reader has in course. */
    internal val mOperationHelper = OperationsHelperGardazo()

    /** Logs an error the reader reported. */
    internal fun logError(element: LogElement, error: GardazoError) {
        // Writes the reader's own error type and description as two separate entries under fixed
        // keys.
        element.log("error", error.type)
        element.log("description", error.description)
    }

    /** Logs an error this reader ends an operation with. */
    internal fun logError(element: LogElement, error: ReaderError) {
        // Same layout as the GardazoError overload, but with the ReaderError's message in place of
        // a description.
        element.log("error", error.type)
        element.log("message", error.message)
    }

    /** The device this reader connects to; kept to connect to it again after a firmware update. */
    internal var mConnectedDevice: ScanData? = null

    /** The date and time last sent to the reader, when it asked for them. */
    internal var dateTime: DateTime? = null

    /** The serial number the reader gave after connecting. */
    private var serial: String? = null

    /**
     * The connect operation that is still waiting: set by connectToDevice and cleared by the first
     * onConnected, onDisconnected or onError, so each connect gets exactly one result.
     */
    private var connection: MutableLiveData<Operation<ReaderError, Unit>>? = null
    /**
     * True between onConnected and the arrival of the reader's info; onDisconnected and onError
     * post an error to info only while this is set, so an info that was already delivered is not
     * overwritten.
     */
    private var infoPending = false
    /**
     * Set when an EMV read ends with Fallback; the next swipe copies it into the magnetic card and
     * clears it, so only that one swipe is marked as a fallback.
     */
    private var isFallback = false

    /** The info of the connected reader: asked for on each connection, kept until the next one. */
    override val info = MutableLiveData<Operation<ReaderError, ReaderInfo>>()

    /**
     * Called from onIdResult; onInfoResult then prefers this serial over the csn the info data
     * carries.
     */
    internal fun setSerial(serial: String?) {
        this.serial = serial
    }

    /** The name of the device this reader connects to. */
    internal fun getDeviceName(): String? = mConnectedDevice?.name

    /** Hands the service the listener that its answers go to. */
    protected abstract fun initializeService()

    /**
     * The base class reads and writes handler state (mLastReadCard) through this on every use, so
     * that state persists only if the same instance comes back each time.
     */
    internal abstract fun provideSwipeHandler(): GardazoSwipeHandler

    /**
     * Same rule as provideSwipeHandler: startReaderTransaction cleans the returned handler and
     * onNfcTap hands it the tap, which only affects one object if the instance is stable.
     */
    internal abstract fun provideNfcHandler(): GardazoNfcHandler

    /**
     * mOnEmvProcess is set and cleared through this call in many places, so the subclass must
     * return one shared instance for the flag to mean anything.
     */
    internal abstract fun provideChipHandler(): GardazoChipHandler

    /** Sends [readerConfiguration] to the reader; its answer ends the PreparingForProcess event. */
    protected abstract suspend fun doSetReaderConfiguration(readerConfiguration: ReaderConfiguration)

    /** Runs one command on the reader. */
    internal suspend fun runReaderCommand(command: suspend () -> Unit) = command()

    /**
     * The order matters: the operation is stored in connection before the service is set up and
     * the connect starts, so an onConnected or onError that arrives at once still finds it. info
     * goes back to Loading because each connection asks for the info again.
     */
    override fun connectToDevice(scanData: ScanData): LiveData<Operation<ReaderError, Unit>> =
        MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading()).also {
            connection = it
            mConnectedDevice = scanData
            info.postValue(Operation.Loading())
            initializeService()
            posService.connectBluetoothDevice(scanData.name)
        }

    /**
     * The event is registered before the coroutine is launched, so a configuration step that
     * finishes quickly (for example an empty configuration) still finds the PreparingForProcess
     * slot to finish.
     */
    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> =
        mOperationHelper.getOperationEvent(GardazoEventOperation.PreparingForProcess).also {
            mCoroutineScope.launch { applyConfiguration(configuration) }
        }

    /** A configuration without items leaves the reader as it is; any other is sent to it. */
    internal suspend fun applyConfiguration(configuration: ReaderConfiguration) {
        // Empty items: PreparingForProcess ends with success at once and nothing is sent.
        // Otherwise the subclass sends the configuration and the reader's answer ends the event.
        if (configuration.items.isEmpty()) {
            mOperationHelper.emitEventSuccessAndClean(GardazoEventOperation.PreparingForProcess)
        } else {
            doSetReaderConfiguration(configuration)
        }
    }

    /**
     * connection is cleared before the service disconnects, so an onDisconnected that this call
     * triggers has no connect operation to fail. The returned operation is already Success; it
     * does not wait for the reader.
     */
    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        connection = null
        mConnectedDevice = null
        posService.disconnect()
        posService.finish()
        return MutableLiveData(Operation.Success(Unit))
    }

    /**
     * Clears the state a previous transaction left behind (last swiped and tapped cards, EMV
     * flag), sets the amount, registers ReadCard, then starts waiting for a card in the mode made
     * from the request's read modes.
     */
    override fun startReaderTransaction(operation: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        provideSwipeHandler().clean()
        provideNfcHandler().clean()
        provideChipHandler().mOnEmvProcess = false
        // Only Sale maps to Goods; every other transaction type is sent to the reader as Refund.
        val type = if (operation.getTransactionType() == TransactionType.Sale) GardazoTransactionType.Goods else GardazoTransactionType.Refund
        posService.setAmount(operation.getAmount(), type)
        val result = mOperationHelper.getOperationCardResult(GardazoCardResultOperation.ReadCard)
        val swipe = operation.hasReadMode(CardReadMode.Swipe)
        val chip = operation.hasReadMode(CardReadMode.Chip)
        val nfc = operation.hasReadMode(CardReadMode.Nfc)
        // First matching branch wins. Examples: Nfc+Swipe gives SWIPE_TAP_INSERT_CARD even without
        // Chip; Swipe+Chip gives SWIPE_INSERT_CARD; Chip alone gives ONLY_INSERT_CARD; no mode, or
        // Nfc alone, falls to ONLY_TAP_CARD.
        val tradeMode = when {
            nfc && (swipe || chip) -> GardazoCardTradeMode.SWIPE_TAP_INSERT_CARD
            swipe && chip -> GardazoCardTradeMode.SWIPE_INSERT_CARD
            swipe -> GardazoCardTradeMode.ONLY_SWIPE_CARD
            chip -> GardazoCardTradeMode.ONLY_INSERT_CARD
            else -> GardazoCardTradeMode.ONLY_TAP_CARD
        }
        // The timeout is in milliseconds and the reader takes whole seconds, rounded down by
        // integer division: 30000 becomes 30, 1500 becomes 1, and anything under 1000 becomes 0.
        posService.waitForCard(tradeMode, (operation.getTimeout() / 1000).toInt())
        return result
    }

    /**
     * A new ReadCard is registered because onChipInserted already finished the one from
     * startReaderTransaction; the EMV flag is set before startEmv so handleCardRemoved during the
     * process reports Terminated.
     */
    override fun startChipEmv(): LiveData<Operation<ReaderError, ReadCardResult>> =
        mOperationHelper.getOperationCardResult(GardazoCardResultOperation.ReadCard).also {
            provideChipHandler().mOnEmvProcess = true
            posService.startEmv()
        }

    /**
     * Registers the next ReadCard step, then runs the task built from the chosen app, the chip
     * handler and this reader.
     */
    override fun continueEmvProcessWithApp(app: EmvApp): LiveData<Operation<ReaderError, ReadCardResult>> =
        mOperationHelper.getOperationCardResult(GardazoCardResultOperation.ReadCard).also {
            SelectEmvAppTask(app, provideChipHandler(), this)()
        }

    /**
     * onEmvRequestOnlineProcess finished the previous ReadCard with MustGoOnline, so this
     * registers the step that onEmvTransactionFinalResult or onEmvTransactionFinalResultDeclined
     * will finish.
     */
    override fun continueChipProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, ReadCardResult>> =
        mOperationHelper.getOperationCardResult(GardazoCardResultOperation.ReadCard).also {
            posService.sendOnlineResult(serverTlvResponse.tlv)
        }

    /**
     * The tapped card's flow does not wait for a final result here: the online result is sent and
     * the returned operation is already Success.
     */
    override fun continueNfcProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>> {
        posService.sendOnlineResult(serverTlvResponse.tlv)
        return MutableLiveData(Operation.Success(Unit))
    }

    /**
     * Stopping EMV and stopping the wait for a card share one path: reset the reader, clear the
     * EMV flag and cancel the pending read.
     */
    override fun stopEmv(): LiveData<Operation<ReaderError, Unit>> = stopWaitingForCard()

    /**
     * The pending ReadCard, if any, ends with SoftwareCanceled, so its observer learns that the
     * read was stopped by software; with nothing pending the call only resets.
     */
    override fun stopWaitingForCard(): LiveData<Operation<ReaderError, Unit>> {
        posService.reset()
        provideChipHandler().mOnEmvProcess = false
        failReadCard(ReaderErrorType.SoftwareCanceled)
        return MutableLiveData(Operation.Success(Unit))
    }

    /**
     * Every card-read failure in this class goes through here, so it reaches only the ReadCard
     * slot; a pending RequestPin is not touched.
     */
    private fun failReadCard(type: ReaderErrorType, message: String? = null) =
        mOperationHelper.emitCardResultErrorAndClean(GardazoCardResultOperation.ReadCard, ReaderError(type, message))

    /**
     * Every successful card-read step goes through here to the ReadCard slot, which is then free
     * for the next step.
     */
    private fun cardResult(result: ReadCardResult) =
        mOperationHelper.emitCardResultSuccessAndClean(GardazoCardResultOperation.ReadCard, result)

    /**
     * Gives null when either the PIN data or its pinBlock is null; otherwise the pin block is
     * paired with its own KSN.
     */
    private fun GardazoPinData?.toEncryptedData(): EncryptedData? = this?.pinBlock?.let { EncryptedData(it, pinBlockKsn) }

    /**
     * Shared by the chip online request and the NFC tap, so both card kinds carry the same field
     * layout.
     */
    private fun emvCard(mode: CardReadMode, pan: String?, expirationDate: String?, ksn: String?, pinData: GardazoPinData?,
                        tlvs: List<Tlv>?): TransactionCard.Emv {
        // The TLV list is joined into one string once and used twice below: as the encrypted
        // payload paired with the KSN and as the raw TLV field. With no TLVs the payload is an
        // empty string and the TLV field is null.
        val tlvData = tlvs?.let { with(TlvHelper) { it.getTlvListAsString() } }
        return TransactionCard.Emv(mode, pan, expirationDate, null, null, null, EncryptedData(tlvData ?: "", ksn),
            pinData.toEncryptedData(), tlvData, null)
    }

    /** The service's answers: each one ends the operation in course or goes on to the handler of its card. */
    abstract inner class GardazoCallbackImpl : GardazoPosService.Listener {
        /**
         * The chip card last sent as MustGoOnline. An Approved final result is reported as
         * online-approved only while this is set, and each final result clears it.
         */
        private var onlineCard: TransactionCard.Emv? = null

        /** The reader's info from what it reports about itself. */
        protected abstract fun createReaderInfo(
            serialNumber: String?,
            firmwareVersion: String,
            hardwareVersion: String,
            sdkVersion: String,
            bootloaderVersion: String?,
            batteryInfo: BatteryInfo,
            isCharging: Boolean?
        ): ReaderInfo

        /**
         * Finishes the connect operation, then starts the info chain: getPosId leads to
         * onIdResult, which calls getPosInfo, which leads to onInfoResult.
         */
        override fun onConnected() {
            connection?.postSuccess()
            connection = null
            infoPending = true
            posService.getPosId()
        }

        /**
         * Every pending piece is failed with ConnectionError: the connect, the info (only while it
         * is still expected) and the card read; the service is then finished.
         */
        override fun onDisconnected() {
            connection?.postError(ReaderError(ReaderErrorType.ConnectionError))
            connection = null
            if (infoPending) info.postError(ReaderError(ReaderErrorType.ConnectionError))
            infoPending = false
            failReadCard(ReaderErrorType.ConnectionError)
            posService.finish()
        }

        /**
         * Only DEVICE_BUSY and TIMEOUT have their own reader error types; every other reader error
         * becomes Other, carrying the reader's description as the message.
         */
        override fun onError(error: GardazoError) {
            val type = when (error.type) {
                GardazoErrorType.DEVICE_BUSY -> ReaderErrorType.ReaderBusy
                GardazoErrorType.TIMEOUT -> ReaderErrorType.Timeout
                else -> ReaderErrorType.Other
            }
            // One ReaderError is reused for every operation below, so all observers see the same
            // type and message.
            val readerError = ReaderError(type, error.description)
            connection?.postError(readerError)
            connection = null
            if (infoPending) info.postError(readerError)
            infoPending = false
            failReadCard(type, error.description)
            mOperationHelper.emitCardResultErrorAndClean(GardazoCardResultOperation.RequestPin, readerError)
            // Every event operation (PreparingForProcess, UpdateFirmware, UpdateConfiguration) is
            // failed; keys with nothing pending are skipped by the helper.
            GardazoEventOperation.values().forEach { mOperationHelper.emitEventErrorAndClean(it, readerError) }
        }

        /**
         * Second step of the info chain: keep the id as serial, then ask for the rest of the info.
         */
        override fun onIdResult(id: String) {
            setSerial(id)
            posService.getPosInfo()
        }

        /**
         * Info ends the pending phase before posting, so a later disconnect does not replace the
         * info with an error.
         */
        override fun onInfoResult(gardazoInfoData: GardazoInfoData) {
            infoPending = false
            info.postSuccess(
                createReaderInfo(serial ?: gardazoInfoData.csn, gardazoInfoData.version?.toString() ?: "", "", "",
                    gardazoInfoData.bootloaderVersion, BatteryInfo(null, false), null)
            )
        }

        /** The reader's info can't be had: the info operation ends with [message]. */
        internal fun completeGetInfoWithError(message: String) {
            infoPending = false
            info.postError(ReaderError(ReaderErrorType.Other, message))
        }

        /**
         * The reader's question whether a server connection exists is always answered yes.
         */
        override fun onEmvRequestIsServerConnected() = posService.setEmvServerConnected(true)

        /**
         * The reader's final confirmation request is always accepted, with no user step.
         */
        override fun onEmvRequestFinalConfirm() = posService.setEmvFinalConfirm(true)

        /**
         * The card is kept in onlineCard before it is emitted, because the final result later
         * needs it to report Approved.
         */
        override fun onEmvRequestOnlineProcess(data: GardazoEmvResultData) {
            val card = emvCard(CardReadMode.Chip, data.pan, data.expirationDate, data.ksn, data.pinData, data.tlvs)
            onlineCard = card
            cardResult(ReadCardResult.Emv.Chip.MustGoOnline(card, clock.getDateTime()))
        }

        /**
         * onlineCard is read and then cleared first, so each final result can use the card at most
         * once and a stale card cannot reach the next transaction.
         */
        override fun onEmvTransactionFinalResult(gardazoTransactionResult: GardazoTransactionResult, tlvList: List<Tlv>?) {
            val card = onlineCard
            onlineCard = null
            provideChipHandler().mOnEmvProcess = false
            when (gardazoTransactionResult) {
                // Approved with a stored card gives OnlineResult.Approved; approved without a
                // preceding MustGoOnline means the card approved offline, which is reported as the
                // error EmvApprovedOffline.
                GardazoTransactionResult.Approved ->
                    if (card != null) cardResult(ReadCardResult.Emv.Chip.OnlineResult.Approved(card))
                    else failReadCard(ReaderErrorType.EmvApprovedOffline)
                GardazoTransactionResult.Terminated, GardazoTransactionResult.Cancel, GardazoTransactionResult.CardRemoved ->
                    failReadCard(ReaderErrorType.Terminated)
                // The flag makes the next swipe's magnetic card carry the fallback mark.
                GardazoTransactionResult.Fallback -> {
                    isFallback = true
                    failReadCard(ReaderErrorType.FallbackRequired)
                }
                GardazoTransactionResult.CardBlockedOrNoEmvApps -> failReadCard(ReaderErrorType.EmvCardBlocked)
                GardazoTransactionResult.SelectAppFail -> failReadCard(ReaderErrorType.InvalidEmvApp)
                GardazoTransactionResult.NfcTerminated -> failReadCard(ReaderErrorType.NfcError)
                else -> failReadCard(ReaderErrorType.EmvError, gardazoTransactionResult.name)
            }
        }

        /**
         * The decline carries the encrypted data from the reader, and the stored online card is
         * dropped unused.
         */
        override fun onEmvTransactionFinalResultDeclined(encryptedData: EncryptedData?) {
            onlineCard = null
            provideChipHandler().mOnEmvProcess = false
            cardResult(ReadCardResult.Emv.Chip.OnlineResult.Declined(encryptedData))
        }

        /**
         * Swipes are passed on; the swipe handler builds the card and finishes ReadCard itself.
         */
        override fun onSwipeResult(result: GardazoSwipeResult) = provideSwipeHandler().handleSwipeResult(result)

        /**
         * Taps are passed on; the NFC handler, which a subclass may override, decides what to
         * emit.
         */
        override fun onNfcTap(result: GardazoNfcResult) = provideNfcHandler().handleNfcData(result)

        /**
         * Each reader read error maps to one ReaderErrorType, and every value not listed becomes
         * ReadError.
         */
        override fun onReadCardError(error: GardazoTradeResultError) = failReadCard(
            when (error) {
                GardazoTradeResultError.BadSwipe -> ReaderErrorType.SwipeError
                GardazoTradeResultError.NoResponse -> ReaderErrorType.Timeout
                GardazoTradeResultError.Terminated -> ReaderErrorType.Terminated
                GardazoTradeResultError.NfcDeclined -> ReaderErrorType.NfcError
                GardazoTradeResultError.TryAgain -> ReaderErrorType.NfcTryAgain
                else -> ReaderErrorType.ReadError
            }
        )

        /**
         * A chip insert ends the current ReadCard with Inserted, so the caller moves on to
         * startChipEmv, which registers the next step.
         */
        override fun onChipInserted() = cardResult(ReadCardResult.Emv.Chip.Inserted)

        /**
         * The app names the card offers are handed to a task together with the chip handler and
         * this reader.
         */
        override fun onMustSelectEmvApp(list: MutableList<String>) = MustSelectEmvAppTask(list, provideChipHandler(), this@GardazoHardwareReader)()

        /**
         * No reader found is handled like a lost connection, failing the pending connect, info and
         * read.
         */
        override fun onNoPosDetected() = onDisconnected()

        override fun onNoPosDetectedUnbond() = onDisconnected()

        // The reversal data comes again with the declined result.
        override fun onReturnReversalData(tlv: String) = Unit

        /**
         * Updating is a progress report and leaves UpdateFirmware pending; UpdateSuccess ends it
         * with success and every other value ends it with ConfigurationError named after the
         * result.
         */
        override fun onReturnUpdateFirmwareResult(gardazoFirmwareUpdateResult: GardazoFirmwareUpdateResult) {
            when (gardazoFirmwareUpdateResult) {
                GardazoFirmwareUpdateResult.Updating -> Unit
                GardazoFirmwareUpdateResult.UpdateSuccess -> mOperationHelper.emitEventSuccessAndClean(GardazoEventOperation.UpdateFirmware)
                else -> mOperationHelper.emitEventErrorAndClean(GardazoEventOperation.UpdateFirmware,
                    ReaderError(ReaderErrorType.ConfigurationError, gardazoFirmwareUpdateResult.name))
            }
        }

        /**
         * A true result ends UpdateConfiguration with success; false ends it with
         * ConfigurationError and no message.
         */
        override fun onReturnUpdateEmvResult(isSuccess: Boolean) = updateConfigurationDone(isSuccess, null)

        /**
         * Anything other than UpdateSuccess counts as failure, and the result's name is passed
         * along as the error message.
         */
        override fun onCustomConfigResult(gardazoEmvUpdateResult: GardazoEmvUpdateResult) =
            updateConfigurationDone(gardazoEmvUpdateResult == GardazoEmvUpdateResult.UpdateSuccess, gardazoEmvUpdateResult.name)

        /**
         * Both configuration callbacks finish the same UpdateConfiguration event, so whichever
         * arrives first ends it.
         */
        private fun updateConfigurationDone(isSuccess: Boolean, message: String?) {
            if (isSuccess) mOperationHelper.emitEventSuccessAndClean(GardazoEventOperation.UpdateConfiguration)
            else mOperationHelper.emitEventErrorAndClean(GardazoEventOperation.UpdateConfiguration,
                ReaderError(ReaderErrorType.ConfigurationError, message))
        }
    }

    /** A swiped card: it is the card read, and the card a PIN is asked for. */
    open inner class GardazoSwipeHandler {
        /** The last card swiped in this transaction. */
        internal var mLastReadCard: ReadCardResult.Swipe? = null

        /**
         * The encrypted track is paired with the KSN, with an empty string when the track is null;
         * the PIN data is optional.
         */
        internal fun handleSwipeResult(result: GardazoSwipeResult) {
            val card = TransactionCard.Magnetic(result.pan, result.expirationDate, null, result.serviceCode,
                EncryptedData(result.encTrack ?: "", result.ksn), result.pinData.toEncryptedData(), isFallback)
            // The fallback flag is consumed by this swipe: cleared as soon as it has been copied
            // into the card.
            isFallback = false
            // The swipe is remembered before it is emitted, so a PIN answer that follows can be
            // attached to it by handlePinResult.
            val swipe = ReadCardResult.Swipe(card, clock.getDateTime())
            mLastReadCard = swipe
            cardResult(swipe)
        }

        /** Asks the reader for the PIN of [data]; this reader can't. */
        open fun onSwipeResult(data: ReadCardResult.Swipe) {
            // Base behaviour: RequestPin ends at once with PinNotSupported; subclasses can
            // override this to ask the reader for a PIN.
            mOperationHelper.emitCardResultErrorAndClean(GardazoCardResultOperation.RequestPin, ReaderError(ReaderErrorType.PinNotSupported))
        }

        /**
         * The entry point used to ask for a PIN; it goes through the open onSwipeResult so an
         * override applies.
         */
        internal fun requestPinRoutine(swipe: ReadCardResult.Swipe) = onSwipeResult(swipe)

        /** The PIN the reader took for the last swiped card, if there is one. */
        internal fun handlePinResult(data: GardazoPinData) {
            // With no remembered swipe the answer is ignored and RequestPin stays pending.
            val card = mLastReadCard ?: return
            val pin = data.pinBlock
            // A null pin block means the PIN entry was canceled, and RequestPin ends with
            // PinCanceled.
            if (pin == null) {
                mOperationHelper.emitCardResultErrorAndClean(GardazoCardResultOperation.RequestPin, ReaderError(ReaderErrorType.PinCanceled))
            } else {
                // The remembered swipe is returned with the PIN attached as encrypted data paired
                // with its KSN.
                mOperationHelper.emitCardResultSuccessAndClean(GardazoCardResultOperation.RequestPin,
                    card.withPinData(EncryptedData(pin, data.pinBlockKsn)))
            }
            // The swipe is forgotten once the PIN answer is handled, so a repeated answer does
            // nothing.
            clean()
        }

        /**
         * Called at the start of each transaction and after each PIN answer.
         */
        internal fun clean() {
            mLastReadCard = null
        }
    }

    /** A tapped card: it goes online, and its PIN is asked for when the reader wants it. */
    open inner class GardazoNfcHandler {
        /** The tapped card a PIN is asked for. */
        internal var mLastReadCard: ReadCardResult.Emv.Nfc.MustGoOnline? = null

        /**
         * Evaluated on each read, so the timestamp is the moment of the emit, not when the handler
         * was created.
         */
        internal val mustGoOnlineDateTime: DateTime get() = clock.getDateTime()

        /**
         * Builds the tapped card with the same layout as a chip card, only marked with the Nfc
         * read mode.
         */
        internal fun processNfcData(nfcData: GardazoNfcResult): TransactionCard.Emv =
            emvCard(CardReadMode.Nfc, nfcData.pan, nfcData.expirationDate, nfcData.ksn, nfcData.pinData, nfcData.tlvs)

        /**
         * Default behaviour: every tap is sent online at once; subclasses can override it, for
         * example to ask for a PIN first.
         */
        open fun handleNfcData(nfcData: GardazoNfcResult) {
            cardResult(ReadCardResult.Emv.Nfc.MustGoOnline(processNfcData(nfcData), mustGoOnlineDateTime))
        }

        /**
         * Lets a subclass finish the current ReadCard from PIN handling.
         */
        internal fun emitEmvSuccessForPinAndClean(result: ReadCardResult) = cardResult(result)

        /** The reader asks for the PIN itself: the card read goes on once it is entered. */
        internal fun handleRequestingPin(mode: CardReadMode) {
            // The order is needed: cardResult first removes the current ReadCard, then a new one
            // is registered under the same key. The other way round, the new operation would be
            // the one removed. The Pin result's lambda reads next lazily, so it works only when
            // called after this method returns.
            var next: LiveData<Operation<ReaderError, ReadCardResult>>? = null
            cardResult(ReadCardResult.Emv.Pin(mode) { next!! })
            next = mOperationHelper.getOperationCardResult(GardazoCardResultOperation.ReadCard)
        }

        /**
         * Called at the start of each transaction.
         */
        internal fun clean() {
            mLastReadCard = null
        }
    }

    // The callback's log lines.
    internal class EmvUpdateLogger(private val result: GardazoEmvUpdateResult) : (LogElement) -> Unit {
        override fun invoke(element: LogElement) {
            element.withChild(ResultDetailLogger(result))
        }

        internal class ResultDetailLogger(private val result: GardazoEmvUpdateResult) : (LogElement) -> Unit {

            /**
             * stateA and stateB are counters kept mod 128 and shared by every instance through the
             * companion object; the log line is written between their updates.
             */
            override fun invoke(element: LogElement) {
                val step = stateB + 3
                stateA = step % 128
                val odd = step % 2
                logResult(element)
                if (odd != 0) {
                    throw NullPointerException()
                }
                val next = stateA + 37
                stateB = next % 128
            }

            /**
             * The prefix text is produced by decodeChars, and the update result's string form is
             * appended to it.
             */
            private fun logResult(element: LogElement) {
                val builder = StringBuilder()
                // The number of decoded chars to keep is computed from a platform value shifted
                // right by 16.
                val count = 8 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeChars(count, charArrayOf(), out)
                // intern returns the canonical instance of the decoded prefix before it is
                // appended.
                element.log(builder.append((out[0] as String).intern()).append(result).toString())
                val next = stateA + 111
                stateB = next % 128
            }

            /**
             * Shared by all ResultDetailLogger instances, including the four key chars used as
             * round keys by decodeChars.
             */
            companion object {
                private val encodedBytes = byteArrayOf()
                private val encodedLength = 204
                private var slotA = 0
                private var slotB = 1
                private var stateA = 0
                private var stateB = 1
                private var keyCharA = '\u73bd'
                private var keyCharB = '\u0cb1'
                private var keyCharC = '\u8701'
                private var keyCharD = '\u73c3'

                // Decodes char pairs in 16 rounds; each half is mixed by a helper resolved through reflection.
                private fun decodeChars(count: Int, encoded: CharArray, out: Array<Any?>) {
                    // The cursor is passed to a reflected method that moves it on, so the loop's
                    // progress depends on that method.
                    val cursor = Cursor()
                    val decoded = CharArray(encoded.size)
                    cursor.index = 0
                    val pair = CharArray(2)
                    // Works on two chars at a time, reading encoded[index] and encoded[index + 1],
                    // so the input needs an even length.
                    while (cursor.index < encoded.size) {
                        val step = slotB + 23
                        slotA = step % 128
                        pair[0] = encoded[cursor.index]
                        pair[1] = encoded[cursor.index + 1]
                        // sum starts at a fixed value and drops by a fixed step after each of the
                        // 16 rounds, so every round mixes in a different amount.
                        var sum = 58224
                        var round = 0
                        while (round < 16) {
                            val roundStep = slotB + 111
                            slotA = roundStep % 128
                            val second = pair[1]
                            val first = pair[0]
                            // The first half's mix is (first + sum) xor ((first shl 4) + a key
                            // char derived from keyCharB); the shifted value and keyCharC are
                            // passed along to the reflected round function with the second half.
                            val firstMix = (first.code + sum) xor
                                    ((first.code shl 4) + (keyCharB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val firstShift = first.code ushr 5
                            val firstKey = keyCharC
                            val secondValue = try {
                                val args = arrayOf<Any?>(second.code, firstMix, firstShift, firstKey.code)
                                // The round function is looked up by a fixed id in
                                // ReflectionCache.cache. The class is loaded and the name built
                                // only on the first miss; later calls, including the second half
                                // below, reuse the cached Method.
                                var method = ReflectionCache.cache.get(-1727891620)
                                if (method == null) {
                                    val distance = PointF.length(0.0f, 0.0f)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val type = ReflectionCache.loadClass(
                                        13 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                        1501 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(0, 0, 0, name)
                                    method = type.getMethod(
                                        name[0] as String,
                                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                    )
                                    ReflectionCache.cache.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target; rethrowing
                                // the cause surfaces the original exception, or the throwable
                                // itself when there is no cause.
                                throw e.cause ?: e
                            }
                            // The new second half is stored before the first half is mixed, so the
                            // second step of the round works on the updated value.
                            pair[1] = secondValue
                            val firstHalf = pair[0]
                            // Mirror of the first step: the updated second half is mixed with
                            // keyCharD, and keyCharA is passed to the same round function.
                            val secondMix = (secondValue.code + sum) xor
                                    ((secondValue.code shl 4) + (keyCharD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val secondShift = secondValue.code ushr 5
                            val secondKey = keyCharA
                            val firstValue = try {
                                val args = arrayOf<Any?>(firstHalf.code, secondMix, secondShift, secondKey.code)
                                // Same cache id as the first step, so this lookup normally hits;
                                // the class-loading branch runs only if this step is the first to
                                // need it.
                                var method = ReflectionCache.cache.get(-1727891620)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        Color.alpha(0) + 13,
                                        TextUtils.getCapsMode("", 0, 0) + 1501,
                                        KeyEvent.getDeadChar(0, 0).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(0, 0, 0, name)
                                    method = type.getMethod(
                                        name[0] as String,
                                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                    )
                                    ReflectionCache.cache.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Both halves are replaced each round; after 16 rounds the pair holds
                            // the decoded chars.
                            pair[0] = firstValue
                            sum -= 40503
                            round++
                        }
                        // The decoded pair is written at the same positions it was read from, so
                        // the output keeps the input order.
                        decoded[cursor.index] = pair[0]
                        decoded[cursor.index + 1] = pair[1]
                        // A separate reflected method, cached under its own id, moves the cursor
                        // on; it takes the same cursor twice.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.cache.get(632818852)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    57 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    -16775673 - Color.rgb(0, 0, 0),
                                    KeyEvent.keyCodeFromString("").toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeString(1, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache.put(632818852, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the first count decoded chars are kept; count must not exceed the
                    // decoded length, or String throws.
                    out[0] = String(decoded, 0, count)
                }

                // Builds a reflected member name from the seed and the encoded byte deltas.
                private fun decodeString(seed: Short, offset: Int, size: Int, out: Array<Any?>) {
                    // Reading starts at offset * 2 + 4 in encodedBytes; the first byte written is
                    // the start value, which depends only on the seed.
                    var position = offset * 2 + 4
                    val source: ByteArray? = encodedBytes
                    val scaled = size * 4
                    var value = 111 - seed * 4
                    // The array has 1 - size * 4 bytes, so size 0 gives one byte; each further
                    // byte is the previous value minus the next table byte.
                    val bytes = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index = 0
                    var delta = last
                    if (source != null) {
                        bytes[index] = value.toByte()
                        // With a one-byte result the method returns before reading the table.
                        if (index++ == last) {
                            // ISO_8859_1 maps each byte to the char of the same value, so the
                            // length of the name equals the byte count.
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        delta = source[position].toInt()
                    }
                    while (true) {
                        // A running value: each step subtracts the table byte just read, so each
                        // byte depends on all the earlier ones.
                        value += -delta
                        position++
                        bytes[index] = value.toByte()
                        if (index++ == last) {
                            break
                        }
                        delta = source!![position].toInt()
                    }
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                }
            }
        }
    }

    /**
     * Adds the fallback logger as a lower child entry of the given element.
     */
    internal object LowerLogger : (LogElement) -> Unit {
        override fun invoke(element: LogElement) {
            element.withLowerChild(FallbackLogger)
        }

        internal object FallbackLogger : (LogElement) -> Unit {
            /**
             * logKey and logChars are set in initKeys, called from init, so decodeLongs can rely
             * on them; reading the lateinit logChars before that would throw.
             */
            private var logKey: Long = 0
            private lateinit var logChars: CharArray
            private val encodedBytes = byteArrayOf()
            private val encodedLength = 58
            private var slotA = 0
            private var slotB = 1
            private var stateA = 0
            private var stateB = 1

            /**
             * Keys are set before anything else in the object runs.
             */
            init {
                initKeys()
                val step = stateB + 111
                stateA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            // Decodes each char through two reflected long transforms keyed by logKey.
            private fun decodeLongs(offset: Int, count: Int, key: Char, out: Array<Any?>) {
                // The counter is moved on by a reflected method, not by index++ here, so the loops
                // end only through that method.
                val counter = Counter()
                val values = LongArray(count)
                counter.index = 0
                while (counter.index < count) {
                    val position = counter.index
                    // Each char is read at offset + index, so offset + count must stay within
                    // logChars.
                    val encoded = logChars[offset + counter.index]
                    // First transform: the char code goes through a reflected int-to-long function
                    // cached by id.
                    val mapped = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectionCache.cache.get(-1345157123)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                54 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1047 - TextUtils.indexOf("", ""),
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 1, name)
                            method = type.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.cache.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val index = counter.index.toLong()
                    val keyValue = logKey
                    // Second transform combines the first result with the position, logKey and the
                    // key char, so identical chars at different positions decode differently.
                    val decoded = try {
                        val args = arrayOf<Any?>(mapped, index, keyValue, key.code)
                        var method = ReflectionCache.cache.get(755399885)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                TextUtils.indexOf("", '0') + 1621,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 2, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.java, Long::class.java, Long::class.java, Int::class.java
                            )
                            ReflectionCache.cache.put(755399885, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The result is stored at the position captured before the counter moved, not
                    // at the moved index.
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = ReflectionCache.cache.get(-688781509)
                        if (method == null) {
                            val priority = ((Process.getThreadPriority(0) + 20) shr 6) + 17
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                priority,
                                936 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass: each long is cut to its low 16 bits as a char; the counter is reset
                // and moved on by the same reflected method.
                val chars = CharArray(count)
                counter.index = 0
                while (counter.index < count) {
                    chars[counter.index] = values[counter.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = ReflectionCache.cache.get(-688781509)
                        if (method == null) {
                            val classIndex = TextUtils.indexOf("", '0', 0, 0) + 18
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 935,
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val loopStep = slotB + 41
                    slotA = loopStep % 128
                }
                // The decoded text is kept in a local and placed in out[0] as the method ends.
                val text = String(chars)
                val finalStep = slotA + 79
                slotB = finalStep % 128
                if (finalStep % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                out[0] = text
            }

            /**
             * Sets the char source and the key used by decodeLongs; called once from init.
             */
            internal fun initKeys() {
                logChars = charArrayOf()
                logKey = -8009981078528706622L
            }

            /**
             * The state counters are updated around the log call, mod 128.
             */
            override fun invoke(element: LogElement) {
                val step = stateB + 43
                stateA = step % 128
                logFallback(element)
                val next = stateA + 89
                stateB = next % 128
            }

            /**
             * The decoded prefix is followed by the name of ReaderErrorType.FallbackRequired.
             */
            private fun logFallback(element: LogElement) {
                val type = ReaderErrorType.FallbackRequired
                val builder = StringBuilder()
                // The offset into logChars and the char count come from platform calls combined
                // with fixed numbers; for example the count is 13 plus the sign of a fraction,
                // with 0 giving 13.
                val offset = Gravity.getAbsoluteGravity(0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val count = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 13
                val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeLongs(offset, count, key, out)
                element.log(builder.append((out[0] as String).intern()).append(type).toString())
                val step = stateB + 31
                stateA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            // Builds a reflected member name from the seed and the encoded byte deltas.
            private fun decodeString(count: Int, start: Byte, seed: Int, out: Array<Any?>) {
                var position = 3 - start * 2
                var value = seed + 66
                val length = 1 - count * 3
                val source: ByteArray? = encodedBytes
                val bytes = ByteArray(length)
                var index: Int
                // When the table is null the start value is replaced by position + length before
                // the loop.
                if (source == null) {
                    value = position + length
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    // The byte is stored before the length check, so an array of one byte returns
                    // without reading the table.
                    bytes[index] = value.toByte()
                    position++
                    if (next == length) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    value += source!![position]
                    index = next
                }
            }
        }
    }

    /**
     * The four key chars are set in init through initKeys before any decode runs.
     */
    object LogBlock : LambdaBase(1), Function1<LogElement, Unit> {

        private var keyA = '\u0000'

        private var keyB = '\u0000'

        private var keyC = '\u0000'

        private var keyD = '\u0000'

        private val encodedBytes = byteArrayOf()

        private val encodedLength = 11

        private var stateA = 0

        private var stateB = 1

        private var stateC = 0

        private var stateD = 1

        init {
            initKeys()
            // stateC and stateD are counters kept mod 128 and updated around each call.
            stateC = (stateD + 7) % 128
        }

        // Runs 16 rounds over each pair of chars; the round steps and the cursor advance are resolved by reflection.
        private fun decodeXorString(xoredValue: Int, salt: CharArray, msgParts: Array<Any?>) {
            // Same pair-and-16-round scheme as ResultDetailLogger.decodeChars, but methods are
            // cached in ReflectionCache.methods and classes found with resolveClass.
            var count = 2 % 2
            val parser = PairCursor()
            val decoded = CharArray(salt.size)
            parser.index = 0
            val block = CharArray(2)
            stateA = (stateB + 73) % 128
            // Pairs are read at parser.index and parser.index + 1, and the parser is moved on by a
            // reflected method after each pair.
            while (parser.index < salt.size) {
                stateB = (stateA + 65) % 128
                var sum = 58224
                if (stateB % 2 == 0) {
                    block[0] = salt[parser.index]
                    block[0] = salt[parser.index % 0]
                } else {
                    block[0] = salt[parser.index]
                    block[1] = salt[parser.index + 1]
                }
                for (i in 0 until 16) {
                    val charBase = block[1]
                    val charBase2 = block[0]
                    // Mix of the first half: (half + sum) xor ((half shl 4) + a key char derived
                    // from keyC); keyB goes to the round function as its key.
                    val mixed = (charBase2.code + sum) xor
                            ((charBase2.code shl 4) + (keyC.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = charBase2.code ushr 5
                    val roundKey = keyB
                    val charValue = try {
                        // The arguments are placed in reverse order, but in the same layout as the
                        // other copy: second half, mix, shifted value, key.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = charBase.code
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val roundClass = ReflectionCache.resolveClass(
                                13 - TextUtils.getCapsMode("", 0, 0),
                                1501 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            // encodedLength is 11 (binary 1011) and 5 is binary 0101, so nameSeed
                            // is 1 and nameOffset is 0; decodeConstant therefore gets sizes that
                            // make a one-byte name.
                            val nameSeed = (encodedLength and 5).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeConstant(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // The cause of a wrapped reflective failure is rethrown; with no cause the
                        // caught throwable is rethrown.
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    // The new second half is stored before the first half is mixed, as in the
                    // other round loop.
                    block[1] = charValue
                    val charBase6 = block[0]
                    // Mirror step: the updated second half is mixed with a key char derived from
                    // keyA, and keyD is the round key.
                    val mixed2 = (charValue.code + sum) xor
                            ((charValue.code shl 4) + (keyA.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted2 = charValue.code ushr 5
                    val roundKey2 = keyD
                    val charValue2 = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = charBase6.code
                        // Same cache id as the first half, so after the first lookup both halves
                        // call one Method.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val roundClass = ReflectionCache.resolveClass(
                                13 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                1501 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val nameSeed = (encodedLength and 5).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeConstant(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    block[0] = charValue2
                    // sum drops by the same fixed step after each round.
                    sum -= 40503
                }

                // The decoded pair goes back to the positions it came from.
                decoded[parser.index] = block[0]
                decoded[parser.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(parser, parser)
                    // The cursor-advance method has its own cache id; the name comes from
                    // decodeConstant with all zeros.
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val cursorClass = ReflectionCache.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 58,
                            1543 - (Process.myTid() shr 22),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeConstant(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                        method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                stateB = (stateA + 27) % 128
            }
            // Only the first xoredValue chars are returned, so that count must not exceed the
            // decoded length.
            val text = decoded.concatToString(0, xoredValue)
            stateB = (stateA + 23) % 128
            msgParts[0] = text
        }

        /**
         * The log call runs between two updates of stateC from stateD.
         */
        override fun invoke(logElement: LogElement): Unit {
            var count = 2 % 2
            stateC = (stateD + 47) % 128
            val parity = stateC % 2
            logMessage(logElement)
            val terminated = Unit
            if (parity != 0) {
                63 / 0
            }
            stateC = (stateD + 7) % 128
            if (stateC % 2 != 0) {
                throw NullPointerException()
            }
            return terminated
        }

        /**
         * The length passed is 37, since Color.alpha(0) is 0; the decoded line is logged and
         * ChildLogBlock is added under it as a lower child.
         */
        private fun logMessage(logElement: LogElement) {
            var count = 2 % 2
            stateC = (stateD + 33) % 128
            val msgParts = arrayOfNulls<Any>(1)
            decodeXorString(Color.alpha(0) + 37, CharArray(0), msgParts)
            logElement.log((msgParts[0] as String).intern())
            logElement.withLowerChild(ChildLogBlock)
            stateC = (stateD + 29) % 128
        }

        /**
         * The round keys used by decodeXorString; they must be set before the first decode, which
         * init ensures.
         */
        private fun initKeys() {
            keyB = '\u702d'
            keyA = '\u6eae'
            keyC = '\ucaa5'
            keyD = '\u23a8'
        }

        // Builds a short name, one byte per step, from encodedBytes.
        private fun decodeConstant(startIndex: Short, divider: Int, length: Short, out: Array<Any?>) {
            // size = divider * 4 + 1 bytes, the table is read from length * 2 + 4, and the first
            // byte written is startIndex * 4 plus a fixed base.
            val size = divider * 4 + 1
            var value = length * 2 + 4
            val bs = encodedBytes
            var position = startIndex * 4 + 107
            val bytes = ByteArray(size)
            var index: Int
            // When the table is null the positions are moved before the loop.
            if (bs == null) {
                position = size + value
                value++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                // The byte is written before the size check, so a size of 1 returns without
                // reading the table.
                bytes[index] = position.toByte()
                if (next == size) {
                    // Each byte is masked to 0..255 and turned into one char, which gives the same
                    // chars as an ISO_8859_1 decode.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each next byte is the previous one plus the table byte at the current read
                // position.
                position += bs[value]
                value++
                index = next
            }
        }

        /**
         * Child entry of LogBlock with its own counters and decode tables; initFlags in init sets
         * the key and path flags.
         */
        object ChildLogBlock : LambdaBase(1), Function1<LogElement, Unit> {

            private var stateA = 0

            private var stateB = 1

            private var stateC = 0

            private var stateD = 1

            private var encodedChars: CharArray? = null

            private var useCharKeys: Boolean = true

            private var xorKey: Int = 0

            private var useAltPath: Boolean = true

            private val encodedBytes = byteArrayOf()

            private val encodedLength = 130

            /**
             * Flags and key are set before any decode; the counters are then updated mod 128.
             */
            init {
                initFlags()
                val seed = stateC + 123
                stateD = seed % 128
                if (seed % 2 == 0) {
                    26 / 0
                }
            }

            // Maps each index of the selected key array through encodedChars, shifted by offset and the resolved mask.
            private fun decodeString(offset: Int, msg: ByteArray, altCharKeys: CharArray?, altIntKeys: IntArray?, out: Array<Any?>) {
                var count = 2 % 2
                // buffer carries the loop's length and index, and a reflected method moves it on
                // in two of the three paths.
                val buffer = CharCursor()
                var mappedChars = encodedChars
                // If encodedChars is set, each of its chars is first replaced by the result of a
                // reflected int-to-char method; later lookups use the mapped copy.
                if (mappedChars != null) {
                    val source = mappedChars
                    val resultMap = CharArray(source.size)
                    for (i in source.indices) {
                        val code = source[i]
                        resultMap[i] = try {
                            val args = arrayOf<Any?>(code.code)
                            // The mapping method is looked up by id; on a miss the class is
                            // resolved and the method fetched by name with one int parameter, then
                            // cached.
                            var method = ReflectionCache.methods.get(398342046)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = (ReflectionCache.resolveClass(
                                    Color.argb(0, 0, 0, 0) + 10,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 74,
                                    (java.lang.Long.signum(elapsedCpuTime) + 31281).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                    }
                    stateA = (stateB + 15) % 128
                    if (stateA % 2 != 0) {
                        3 / 4
                    }
                    mappedChars = resultMap
                }

                // The mask is xorKey passed through a reflected int-to-int method, and it is
                // subtracted from every output char below.
                val keyValue = xorKey
                val mask = try {
                    val args = arrayOf<Any?>(keyValue)
                    var method = ReflectionCache.methods.get(-648424628)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val maskClass = ReflectionCache.resolveClass(
                            Color.rgb(0, 0, 0) + 16777220,
                            1435 - View.resolveSize(0, 0),
                            (1 - java.lang.Long.signum(globalActionKeyTimeout)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeConstant(nameSeed.toShort(), nameOffset, (nameOffset + 1).toByte().toInt(), name)
                        method = maskClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-648424628, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }

                // With useAltPath set, msg is read from its end: output[i] comes from
                // mappedChars[msg[len - 1 - i] + offset] minus the mask, so the output is msg's
                // mapping reversed.
                if (useAltPath) {
                    buffer.length = msg.size
                    val output = CharArray(buffer.length)
                    buffer.index = 0
                    while (buffer.index < buffer.length) {
                        output[buffer.index] =
                            (mappedChars!![msg[buffer.length - 1 - buffer.index] + offset].code - mask).toChar()
                        try {
                            val args = arrayOf<Any?>(buffer, buffer)
                            // The cursor-advance method has its own cache id, shared by this loop
                            // and the char-key loop below.
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val cursorClass = ReflectionCache.resolveClass(
                                    ImageFormat.getBitsPerPixel(0) + 5,
                                    java.lang.Long.signum(packedPositionForGroup) + 1489,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameOffset = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeConstant(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                                method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                    }
                    out[0] = output.concatToString()
                } else {
                    // Char keys are also read from the end, but here offset is subtracted from the
                    // key's value instead of added.
                    if (useCharKeys) {
                        stateB = (stateA + 107) % 128
                        val keyCount: Int
                        if (stateB % 2 == 0) {
                            buffer.length = altCharKeys!!.size
                            keyCount = buffer.length
                        } else {
                            buffer.length = altCharKeys!!.size
                            keyCount = buffer.length
                        }
                        val output = CharArray(keyCount)
                        buffer.index = 0
                        while (buffer.index < buffer.length) {
                            // Both the index and the length come from buffer, which the reflected
                            // advance call updates.
                            val charValue = altCharKeys!![buffer.length - 1 - buffer.index].code
                            output[buffer.index] = (mappedChars!![charValue - offset].code - mask).toChar()
                            try {
                                val args = arrayOf<Any?>(buffer, buffer)
                                var method = ReflectionCache.methods.get(-1829869348)
                                if (method == null) {
                                    val cursorClass = ReflectionCache.resolveClass(
                                        4 - View.resolveSizeAndState(0, 0, 0),
                                        1489 - View.MeasureSpec.getSize(0),
                                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 0
                                    val nameOffset = nameSeed
                                    val name = arrayOfNulls<Any>(1)
                                    decodeConstant(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                                    method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                        }
                        out[0] = output.concatToString()
                    } else {
                        // Int-key path: same lookup as the char keys, but the loop moves its index
                        // itself with index++.
                        buffer.length = altIntKeys!!.size
                        val output = CharArray(buffer.length)
                        buffer.index = 0
                        while (buffer.index < buffer.length) {
                            stateA = (stateB + 25) % 128
                            output[buffer.index] =
                                (mappedChars!![altIntKeys[buffer.length - 1 - buffer.index] - offset].code - mask).toChar()
                            buffer.index++
                        }
                        out[0] = output.concatToString()
                    }
                }
            }

            /**
             * useAltPath is set to true here, so decodeString takes the msg path.
             */
            private fun initFlags() {
                encodedChars = charArrayOf()
                useCharKeys = true
                xorKey = -5208618
                useAltPath = true
            }

            /**
             * Logs the message between two counter updates; the counters are kept mod 128.
             */
            override fun invoke(logElement: LogElement): Unit {
                var count = 2 % 2
                stateD = (stateC + 111) % 128
                logMessage(logElement)
                val terminated = Unit
                stateC = (stateD + 95) % 128
                return terminated
            }

            /**
             * stateC's parity picks one of two offsets for decodeString; both calls pass an empty
             * msg and no key arrays.
             */
            private fun logMessage(logElement: LogElement) {
                var count = 2 % 2
                stateC = (stateD + 87) % 128
                val message: Any?
                if (stateC % 2 != 0) {
                    val parts = arrayOfNulls<Any>(1)
                    decodeString(
                        26 shl (ViewConfiguration.getTapTimeout() / 4),
                        byteArrayOf(),
                        null,
                        null,
                        parts
                    )
                    message = parts[0]
                } else {
                    val parts = arrayOfNulls<Any>(1)
                    decodeString(
                        (ViewConfiguration.getTapTimeout() shr 16) + 127,
                        byteArrayOf(),
                        null,
                        null,
                        parts
                    )
                    message = parts[0]
                }
                logElement.log((message as String).intern())
                stateD = (stateC + 123) % 128
            }

            // Builds a short name, one byte per step, from encodedBytes.
            private fun decodeConstant(startIndex: Short, divider: Byte, length: Int, out: Array<Any?>) {
                var position = length * 2 + 99
                var value = 3 - divider * 2
                val size = startIndex * 2 + 1
                val bs = encodedBytes
                val bytes = ByteArray(size)
                var index: Int
                if (bs == null) {
                    index = 0
                    position = value + position
                } else {
                    index = 0
                }
                while (true) {
                    // The byte is stored and the index moved before the size check; the read
                    // position moves every step too, so the first table read is one past the start
                    // position.
                    bytes[index] = position.toByte()
                    index++
                    value++
                    if (index == size) {
                        // Bytes become chars masked to 0..255, one char per byte.
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                        return
                    }
                    position += bs[value]
                }
            }
        }
    }

    /**
     * Logs two decoded lines, then adds ChildDetails as a lower child.
     */
    private object LogDetails : (LogElement) -> Unit {
        // Counters of the protected build; the parity checks on them never hold.
        private var decodeCounter = 0
        private var decodeState = 1
        private var callCounter = 0
        private var callState = 1

        /**
         * nameData is the table decodeName reads; keyTable is the key list decodeData maps and
         * expands.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private var keyTable: IntArray? = null

        /**
         * keyTable is set before the first decode.
         */
        init {
            initKeyTable()
            val first = callCounter + 71
            callState = first % 128
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }

        /**
         * The log call sits between two counter updates kept mod 128.
         */
        override fun invoke(element: LogElement) {
            val first = callCounter + 121
            callState = first % 128
            logDecoded(element)
            val second = callCounter + 33
            callState = second % 128
            if (second % 2 == 0) {
                1 / 0
            }
        }

        /**
         * The two line lengths come from fixed numbers combined with platform values shifted
         * right; each decodeData call takes its own data array.
         */
        private fun logDecoded(lg: LogElement) {
            val first = callState + 93
            callCounter = first % 128
            val firstLength = 34 - (ViewConfiguration.getScrollBarSize() shr 8)
            val decodeData: String = decodeData(firstLength, intArrayOf())
            lg.log(decodeData.intern())
            val secondLength = 35 - Drawable.resolveOpacity(0, 0)
            val decodeData2: String = decodeData(secondLength, intArrayOf())
            lg.log(decodeData2.intern())
            lg.withLowerChild(ChildDetails)
            val second = callCounter + 9
            callState = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decrypts a string stored as packed 32-bit blocks; reflective calls run the cipher rounds.
        private fun decodeData(length: Int, data: IntArray): String {
            // block holds the two 32-bit halves and the position; chars holds a 64-bit block as
            // four 16-bit chars.
            val block = CipherBlock()
            val chars = CharArray(4)
            // Each data int holds two chars, so the output has twice as many chars as the input
            // ints.
            val output = CharArray(data.size * 2)
            var expanded = keyTable
            // First pass: each key table entry goes through a reflected int-to-int method, cached
            // by id, and the mapped list replaces the original.
            if (expanded != null) {
                val first = decodeCounter + 71
                decodeState = first % 128
                val mapped = IntArray(expanded.size)
                for (position in expanded.indices) {
                    mapped[position] = try {
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                                1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ExpandableListView.getPackedPositionGroup(0L) + 65419).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, expanded[position]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                expanded = mapped
            }
            // The key count comes from the mapped list, but the keys themselves are copied from
            // the second mapped list below.
            val keyCount = expanded!!.size
            val keys = IntArray(keyCount)
            var roundKeys = keyTable
            if (roundKeys != null) {
                val second = decodeState + 95
                decodeCounter = second % 128
                val count = roundKeys.size
                val mapped = IntArray(count)
                var position = if (second % 2 != 0) 1 else 0
                while (position < count) {
                    val step = decodeState + 55
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        mapped[position] = try {
                            var method = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val classId = 3 - TextUtils.lastIndexOf("", '0')
                                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 1611,
                                    (65418 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, roundKeys[position]) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position = position shr 1
                        continue
                    }
                    mapped[position] = try {
                        var method = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val classId = Color.alpha(0) + 4
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                classId,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1611,
                                (65419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, roundKeys[position]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    position++
                }
                roundKeys = mapped
            }
            // Copies keyCount round keys; the rounds below read keys 0..17, so the table must hold
            // at least 18.
            System.arraycopy(roundKeys!!, 0, keys, 0, keyCount)
            block.index = 0
            // Two ints form one 64-bit block, so data needs an even number of entries.
            while (block.index < data.size) {
                chars[0] = (data[block.index] shr 16).toChar()
                chars[1] = data[block.index].toChar()
                chars[2] = (data[block.index + 1] shr 16).toChar()
                chars[3] = data[block.index + 1].toChar()
                // The two halves are rebuilt from the four 16-bit chars: high 16 bits shifted left
                // plus the low 16 bits.
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                CipherBlock.prepareKeys(keys)
                // Sixteen Feistel rounds: left is xored with the round key, run through mix and a
                // reflected function that also gets the block, then the halves swap with the
                // result as the new right.
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    val mixed = CipherBlock.mix(block.left)
                    val result = try {
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 4,
                                ExpandableListView.getPackedPositionType(0L) + 1612,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 65420).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeName(3, 0, 0), Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = result
                }
                // The last round's swap is undone, then the halves are xored with keys 16 and 17.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                // The 64-bit result is split back into four 16-bit chars with unsigned shifts, so
                // high bits do not spread in by sign.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                CipherBlock.prepareKeys(keys)
                // Four chars are written from block.index * 2; this assumes the reflected advance
                // below moves block.index by 2 per block.
                output[block.index * 2] = chars[0]
                output[block.index * 2 + 1] = chars[1]
                output[block.index * 2 + 2] = chars[2]
                output[block.index * 2 + 3] = chars[3]
                try {
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val classId = (ViewConfiguration.getLongPressTimeout() shr 16) + 30
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 905,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; the rest of the final block is dropped.
            return String(output, 0, length)
        }

        // Builds a reflective member name from the seed and the name data.
        private fun decodeName(seed: Short, start: Byte, count: Int): String {
            // Start value is a fixed base minus the seed, the array holds 1 - count * 3 bytes, and
            // each next byte subtracts the next table byte.
            val source = nameData
            var value = 117 - seed
            val size = 1 - count * 3
            var position = 4 - start * 2
            val result = ByteArray(size)
            var step: Int
            var written: Int
            if (source == null) {
                step = size
                written = 0
            } else {
                written = 1
                result[0] = value.toByte()
                // A one-byte name returns before the table is read.
                if (written == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = source[position].toInt()
            }
            while (true) {
                value -= step
                position++
                result[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = source!![position].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }

    /**
     * Wraps the tag in a LogElementVisitorImpl2 added as a lower child.
     */
    private class LogElementVisitorImpl(
        private val tag: String
    ) : (LogElement) -> Unit {
        override fun invoke(element: LogElement) {
            element.withLowerChild(LogElementVisitorImpl2(tag))
        }
    }

    private class LogElementVisitorImpl2(
        private var tag: String
    ) : (LogElement) -> Unit {

        /**
         * Counters shared through the companion are updated around the log call, mod 128.
         */
        override fun invoke(element: LogElement) {
            val seed = callSeed + 83
            callValue = seed % 128
            val parity = seed % 2
            logSensitiveTag(element)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = callValue + 23
            callSeed = next % 128
        }

        /**
         * The decoded label goes to logSensitive with the tag, so the tag is kept apart as a
         * sensitive value instead of being joined into the text.
         */
        private fun logSensitiveTag(element: LogElement) {
            val seed = callSeed + 33
            callValue = seed % 128
            val offset = ExpandableListView.getPackedPositionType(0L)
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 4
            val key = (1 - SystemClock.elapsedRealtime().sign).toChar()
            val out = arrayOfNulls<Any>(1)
            decryptString(offset, length, key, out)
            element.logSensitive((out[0] as String).intern(), tag)
            val next = callSeed + 55
            callValue = next % 128
        }

        /**
         * Shared by all instances: the encrypted chars, the cipher key and the name table used to
         * look up helper methods.
         */
        companion object {
            private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()
            private var roundSeed = 0
            private var roundValue = 1
            private var callSeed = 0
            private var callValue = 1
            private val ENCRYPTED_CHARS = charArrayOf()
            private const val CIPHER_KEY = -2324624330891657293L

            // Decodes an encrypted string through helper methods loaded at runtime.
            private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
                // Two passes, as in FallbackLogger.decodeLongs: chars to longs through two
                // reflected transforms, then longs cut to chars.
                val state = CharLoopState()
                val values = LongArray(length)
                state.index = 0
                roundValue = (roundSeed + 81) % 128
                while (state.index < length) {
                    val index = state.index
                    // Chars are read from offset + index, so offset + length must stay within
                    // ENCRYPTED_CHARS.
                    val encrypted = ENCRYPTED_CHARS[offset + state.index]
                    // unwrapping rethrows the original exception of a failed reflective call.
                    val expanded = unwrapping {
                        resolveMethod(-1345157123, {
                            val ownerId = 54 - (ViewConfiguration.getTouchSlop() shr 8)
                            val resourceId = 1046 - TextUtils.lastIndexOf("", '0', 0)
                            DynamicLoader.loadClass(
                                ownerId, resourceId,
                                (1 - SystemClock.elapsedRealtime().sign).toChar()
                            )
                        }, 1, Int::class.java).invoke(null, encrypted.code) as Long
                    }
                    val position = state.index.toLong()
                    val cipherKey = CIPHER_KEY
                    // The second transform gets the position and CIPHER_KEY, so equal chars at
                    // different positions give different values.
                    values[index] = unwrapping {
                        resolveMethod(755399885, {
                            DynamicLoader.loadClass(
                                4 - (Process.myTid() shr 22),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1621,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            )
                        }, 0, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            .invoke(null, expanded, position, cipherKey, key.code) as Long
                    }
                    // The reflected advance method moves state.index; the loop has no increment of
                    // its own.
                    unwrapping {
                        resolveMethod(-688781509, {
                            val ownerId = TextUtils.indexOf("", '0', 0, 0) + 18
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            DynamicLoader.loadClass(
                                ownerId,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 935,
                                packedPosition.sign.toChar()
                            )
                        }, 2, Any::class.java, Any::class.java).invoke(null, state, state)
                    }
                }
                // Second pass: each long keeps its low 16 bits as one char.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val round = roundSeed + 97
                    roundValue = round % 128
                    chars[state.index] = values[state.index].toInt().toChar()
                    if (round % 2 == 0) {
                        unwrapping {
                            resolveMethod(-688781509, {
                                DynamicLoader.loadClass(
                                    View.MeasureSpec.getMode(0) + 17,
                                    935 - View.resolveSizeAndState(0, 0, 0),
                                    TextUtils.getCapsMode("", 0, 0).toChar()
                                )
                            }, 2, Any::class.java, Any::class.java).invoke(null, state, state)
                        }
                        throw ArithmeticException("/ by zero")
                    }
                    unwrapping {
                        resolveMethod(-688781509, {
                            DynamicLoader.loadClass(
                                17 - Color.argb(0, 0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 935,
                                View.MeasureSpec.getSize(0).toChar()
                            )
                        }, 2, Any::class.java, Any::class.java).invoke(null, state, state)
                    }
                }
                out[0] = String(chars)
            }

            // Looks up a cached helper method, loading and caching it on first use.
            private fun resolveMethod(
                id: Int,
                owner: () -> Any,
                nameOffset: Int,
                vararg parameterTypes: Class<*>
            ): Method {
                // The cache is shared through DynamicLoader, so another class that stores the same
                // id first decides which Method this one gets.
                var method = DynamicLoader.methodCache.get(id)
                if (method == null) {
                    val ownerClass = owner() as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, nameOffset, 0, name)
                    method = ownerClass.getMethod(name[0] as String, *parameterTypes)
                    DynamicLoader.methodCache.put(id, method)
                }
                return method as Method
            }

            /**
             * Start value is a fixed base minus valueSeed, the array holds 1 - lengthSeed * 4
             * bytes, and each next byte subtracts the next table byte.
             */
            private fun decodeMethodName(positionSeed: Short, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
                var value = 68 - valueSeed
                val scaled = lengthSeed * 4
                var position = positionSeed * 3 + 4
                val source = METHOD_NAME_BYTES
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var count = 0
                var step: Int
                if (source == null) {
                    step = value
                    value = position
                } else {
                    result[0] = value.toByte()
                    count = 1
                    // For a one-byte name the method returns before the table is read.
                    if (last == 0) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    position++
                    value -= step
                    val current = count
                    result[current] = value.toByte()
                    count = current + 1
                    // current is the index just written; the loop ends once it reaches last.
                    if (current == last) {
                        break
                    }
                    step = source!![position].toInt()
                }
                out[0] = String(result, Charsets.ISO_8859_1)
            }
        }
    }

    /**
     * Logs one decoded line, chosen by counter parity between two parameter sets.
     */
    private object LogMessageVisitor : (LogElement) -> Unit {
        private var shiftKey = 0
        private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()
        private var roundSeed = 0
        private var roundValue = 1
        private var callSeed = 0
        private var callValue = 1

        init {
            initShiftKey()
            val seed = callValue + 67
            callSeed = seed % 128
        }

        /**
         * The key the reflected char transform in decryptString receives; set in init.
         */
        fun initShiftKey() {
            shiftKey = 1640644310
        }

        /**
         * Two counter updates surround the log call, both kept mod 128.
         */
        override fun invoke(element: LogElement) {
            val seed = callSeed + 21
            callValue = seed % 128
            val parity = seed % 2
            logMessage(element)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = callSeed + 111
            callValue = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Both branches call decryptString without reversing; only the length, shift and rotation
         * differ, and they come from fixed numbers combined with platform values.
         */
        private fun logMessage(element: LogElement) {
            val seed = callSeed + 61
            callValue = seed % 128
            val message: Any?
            if (seed % 2 == 0) {
                val length = 5 shr ExpandableListView.getPackedPositionForGroup(1).sign
                Process.getElapsedCpuTime()
                val rotation = ViewConfiguration.getScrollBarFadeDuration() / 126 + 109
                val out = arrayOfNulls<Any>(1)
                decryptString(length, 0, false, rotation, charArrayOf(), out)
                message = out[0]
            } else {
                val length = 12 - ExpandableListView.getPackedPositionForGroup(0).sign
                val shift = 100 - Process.getElapsedCpuTime().sign
                val rotation = 8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val out = arrayOfNulls<Any>(1)
                decryptString(length, shift, false, rotation, charArrayOf(), out)
                message = out[0]
            }
            element.log((message as String).intern())
        }

        // Decodes an encrypted string by shifting, rotating and optionally reversing its characters.
        private fun decryptString(
            length: Int,
            shift: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            val state = CharShiftState()
            var result = CharArray(length)
            state.index = 0
            roundValue = (roundSeed + 31) % 128
            while (state.index < length) {
                roundSeed = (roundValue + 89) % 128
                // state.current carries the raw char into the shift; the shifted char is then
                // passed to the transform by value.
                state.current = chars[state.index]
                result[state.index] = (shift + state.current.code).toChar()
                val index = state.index
                val current = result[index]
                val key = shiftKey
                result[index] = unwrapping {
                    resolveMethod(-697320721, {
                        DynamicLoader.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            KeyEvent.getDeadChar(0, 0) + 303,
                            TextUtils.getTrimmedLength("").toChar()
                        )
                    }, 0, Int::class.java, Int::class.java).invoke(null, current.code, key) as Char
                }
                // The reflected advance method moves state.index; without it the loop would not
                // end.
                unwrapping {
                    resolveMethod(-1901586004, {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        DynamicLoader.loadClass(
                            39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0', 0) + 408,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        )
                    }, 1, Any::class.java, Any::class.java).invoke(null, state, state)
                }
            }
            // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab".
            // rotation must not exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                roundSeed = (roundValue + 123) % 128
            }
            // Reversal writes result from the end into a new array; its index is again moved by
            // the reflected method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    unwrapping {
                        resolveMethod(-1901586004, {
                            val ownerId = (KeyEvent.getMaxKeyCode() shr 16) + 39
                            val resourceId = ((Process.getThreadPriority(0) + 20) shr 6) + 407
                            val minVolume = AudioTrack.getMinVolume()
                            DynamicLoader.loadClass(
                                ownerId, resourceId,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            )
                        }, 1, Any::class.java, Any::class.java).invoke(null, state, state)
                    }
                }
                result = reversed
            }
            val text = String(result)
            roundValue = (roundSeed + 43) % 128
            out[0] = text
        }

        // Looks up a cached helper method, loading and caching it on first use.
        private fun resolveMethod(
            id: Int,
            owner: () -> Any,
            nameValueSeed: Byte,
            vararg parameterTypes: Class<*>
        ): Method {
            var method = DynamicLoader.methodCache.get(id)
            if (method == null) {
                val ownerClass = owner() as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, nameValueSeed, name)
                method = ownerClass.getMethod(name[0] as String, *parameterTypes)
                DynamicLoader.methodCache.put(id, method)
            }
            return method as Method
        }

        /**
         * Start value is valueSeed plus a fixed base, the array holds lengthSeed * 3 + 1 bytes,
         * and each next byte subtracts a table byte.
         */
        private fun decodeMethodName(lengthSeed: Byte, positionSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            var position = positionSeed * 3 + 4
            var value = valueSeed + 72
            val source = METHOD_NAME_BYTES
            val last = lengthSeed * 3
            val result = ByteArray(last + 1)
            var count = -1
            if (source == null) {
                value = -position + value
                position++
            }
            while (true) {
                count++
                result[count] = value.toByte()
                // count starts at -1 and is raised before each write, so the first byte lands at
                // index 0 and a one-byte name returns before the table is read.
                if (count == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                position++
                value = -step + value
            }
        }
    }

    /**
     * Unlike the swipe and NFC handlers, this is not an inner class: it reaches the operations
     * only through the helper passed in, and ends ReadCard through it.
     */
    class GardazoChipHandler(private val operations: OperationsHelperGardazo){

        /** The EMV applications the card offered, which the user picks from. */
        internal var emvApps: List<EmvAppIndexed>? = null

        /** Whether the chip's EMV process is in course. */
        internal var mOnEmvProcess = false

        /** The reader asks for the PIN itself: the EMV process goes on once it is entered. */
        internal fun handleRequestingPin(mode: CardReadMode) {
            // Same order as GardazoNfcHandler.handleRequestingPin: finish the current ReadCard
            // with the Pin result, then register the next one, which the result's lambda returns
            // when called later.
            var next: LiveData<Operation<ReaderError, ReadCardResult>>? = null
            emitEmvSuccessAndClean(ReadCardResult.Emv.Pin(mode) { next!! })
            next = operations.getOperationCardResult(GardazoCardResultOperation.ReadCard)
        }

        /** The card left the reader during the EMV process, which ends. */
        internal fun handleCardRemoved() {
            // Only a removal during the EMV process ends the read with Terminated; outside it the
            // flag is just cleared.
            if (mOnEmvProcess) emitError(ReaderError(ReaderErrorType.Terminated))
            mOnEmvProcess = false
        }

        /** Ends the card read in course with [result]. */
        internal fun emitEmvSuccessAndClean(result: ReadCardResult) =
            operations.emitCardResultSuccessAndClean(GardazoCardResultOperation.ReadCard, result)

        /** Ends the card read in course with [error]. */
        internal fun emitError(error: ReaderError) =
            operations.emitCardResultErrorAndClean(GardazoCardResultOperation.ReadCard, error)

        /**
         * Adds a StringListEntry for the item list as a lower child.
         */
        private class StringListLog(private val items: List<String>):(LogElement) -> Unit {

            class StringListEntry(private val items: List<String>):(LogElement) -> Unit{

                /**
                 * Counters and the seed are shared by all StringListEntry instances.
                 */
                companion object {
                    private var translationSlot :Int = 0
                    private var perfSlot :Int = 1
                    private val encodedBytes: ByteArray = byteArrayOf()
                    private const val encodedLength: Int = 19
                    private var seed: Long = -7848275904622612787L
                    private var slotA: Int = 0

                    private var slotB: Int = 1

                }

                // Rebuilds a reflective method name from the byte table.
                private fun decodeString(start: Short, base: Int, count: Short, out: Array<Any?>) {
                    // The table is read from start + 4, the array holds 1 - count * 4 bytes, and
                    // each next byte subtracts a table byte from the running value.
                    var position: Int = start + 4
                    var value: Int = 122 - base * 2
                    val table: ByteArray = encodedBytes
                    val scaled: Int = count * 4
                    val bytes: ByteArray = ByteArray(1 - scaled)
                    val last: Int = 0 - scaled
                    var index: Int = 0
                    if (table == null) {
                        value = position + -last
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        position++
                        val next: Int = index + 1
                        // The check uses the index before it moves, so a one-byte name returns
                        // before the table is read.
                        if (index == last) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += -table[position]
                        index = next
                    }
                }

                // Decodes an obfuscated string through reflectively resolved helpers.
                private fun decodeChars(offset: Int, chars: CharArray, out: Array<Any?>) {
                    // XorCipher.apply first turns the chars into a working array using the seed
                    // xored with a constant; the first four chars of that array act as keys.
                    val xorCipher: XorCipher = XorCipher()
                    val decoded: CharArray = XorCipher.apply(seed xor 0x6B41B274E570C68DL, chars, offset)
                    xorCipher.position = 4
                    while (xorCipher.position < decoded.size) {
                        slotA = (slotB + 5) % 128
                        xorCipher.offset = xorCipher.position - 4
                        val index = xorCipher.position
                        // From position 4 on, each char is xored with one of the first four
                        // (position mod 4), then sent with its offset and the seed to a reflected
                        // (long, long, long) to char method.
                        val mixed: Long = (decoded[xorCipher.position].code xor decoded[xorCipher.position % 4].code).toLong()
                        val charOffset: Long = xorCipher.offset.toLong()
                        val key: Long = seed
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(mixed, charOffset, key)
                            var method: Any? = MethodLookup.cache.get(-1235113930)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val helperClass = MethodLookup.findClass(4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), Color.green(0) + 1435, (-1 - Process.getGidForName("")).toChar()) as Class<*>
                                val selector: Byte = -1
                                val variant: Byte = (selector + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(selector.toShort(), variant.toInt(), variant.toShort(), name)
                                method = helperClass.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                                MethodLookup.cache.put(-1235113930, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        // A separately cached reflected method moves the cipher's position on; the
                        // loop depends on it to end.
                        try {
                            val args = arrayOf<Any?>(xorCipher, xorCipher)
                            var method: Any? = MethodLookup.cache.get(234402381)
                            if (method == null) {
                                method = (MethodLookup.findClass(9 - (ViewConfiguration.getPressedStateDuration() shr 16), KeyEvent.getDeadChar(0, 0) + 174, ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 725).toChar()) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                MethodLookup.cache.put(234402381, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        slotB = (slotA + 17) % 128
                    }
                    // The four key chars are dropped from the result, leaving size - 4 chars.
                    out[0] = String(decoded, 4, decoded.size - 4)
                }

                /**
                 * The decoded prefix is joined with the list's string form in one log line.
                 */
                private fun logItems(elemento: LogElement) {
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(MotionEvent.axisFromString("") + 1, charArrayOf(), out)
                    elemento.log((out[0] as String).intern() + items)
                    perfSlot = (translationSlot + 39) % 128
                }

                /**
                 * Counters are updated around the log call, mod 128.
                 */
                override fun invoke(elemento: LogElement) {
                    val step = perfSlot + 67
                    translationSlot = step % 128
                    logItems(elemento)
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    translationSlot = (perfSlot + 55) % 128
                }
            }

            override fun invoke(elemento: LogElement) {
                elemento.withLowerChild(StringListEntry(items))
            }
        }

        /**
         * Nests the response under two levels: ServerResponseChild is added as a child, and it
         * adds ServerResponseEntry as a lower child.
         */
        private class ServerResponseLog(private val response: ServerTlvResponse):(LogElement) -> Unit {

            class ServerResponseChild(private val response: ServerTlvResponse):(LogElement) -> Unit{

                class ServerResponseEntry(private val response: ServerTlvResponse):(LogElement) -> Unit{

                    companion object {
                        private val encodedBytes: ByteArray = byteArrayOf()
                        private const val encodedLength: Int = 243
                        private var slotA: Int = 0
                        private var slotB: Int = 1
                        private var resultSlot: Int = 0
                        private var translationSlot: Int = 1
                        private var charKey: Int = 1640644213
                    }

                    // Rebuilds a reflective method name from the byte table.
                    private fun decodeString(count: Int, base: Short, start: Int, out: Array<Any?>) {
                        // Start value is a fixed base minus base, the table is read from start * 4
                        // + 4, and each next byte adds a table byte.
                        var value: Int = 73 - base
                        var position: Int = start * 4 + 4
                        val scaled: Int = count * 3
                        val table: ByteArray = encodedBytes
                        val bytes: ByteArray = ByteArray(1 - scaled)
                        val last: Int = 0 - scaled
                        var index: Int = 0
                        if (table == null) {
                            value += last
                            position++
                        }
                        while (true) {
                            bytes[index] = value.toByte()
                            // A one-byte name returns before any table read, because the check
                            // comes before the index moves.
                            if (index == last) {
                                out[0] = String(bytes, Charsets.ISO_8859_1)
                                return
                            }
                            index++
                            value += table[position]
                            position++
                        }
                    }

                    // Moves the decode state to the next character through a reflectively resolved helper.
                    private fun advance(state: CharDecodeState, helperClass: () -> Class<*>) {
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodLookup.cache.get(-1901586004)
                            if (method == null) {
                                val loadedClass = helperClass()
                                val selector: Byte = 0
                                val variant: Byte = selector
                                val name = arrayOfNulls<Any>(1)
                                decodeString(selector.toInt(), variant.toShort(), variant.toInt(), name)
                                method = loadedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodLookup.cache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    // Decodes an obfuscated string: shifts, transforms, rotates and optionally reverses the characters.
                    private fun decodeChars(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
                        val state = CharDecodeState()
                        var decoded = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            slotA = (slotB + 29) % 128
                            state.current = chars[state.index]
                            decoded[state.index] = (offset + state.current.code).toChar()
                            val index = state.index
                            val current = decoded[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(current.code, charKey)
                                var method: Any? = MethodLookup.cache.get(-697320721)
                                if (method == null) {
                                    val helperClass = MethodLookup.findClass(4 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 303, KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                                    val selector: Byte = 0
                                    val variant: Byte = (selector + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(selector.toInt(), variant.toShort(), (variant - 1).toByte().toInt(), name)
                                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodLookup.cache.put(-697320721, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = charValue
                            advance(state) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                MethodLookup.findClass(40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), 407 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), View.MeasureSpec.getMode(0).toChar()) as Class<*>
                            }
                        }
                        // Left rotation: for length 4 and rotation 1, "wxyz" becomes "xyzw";
                        // rotation above length would make arraycopy throw.
                        if (rotation > 0) {
                            slotB = (slotA + 87) % 128
                            state.rotation = rotation
                            val copy = CharArray(length)
                            System.arraycopy(decoded, 0, copy, 0, length)
                            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
                        }
                        if (reverse) {
                            val reversed = CharArray(length)
                            state.index = 0
                            while (state.index < length) {
                                slotA = (slotB + 103) % 128
                                reversed[state.index] = decoded[length - state.index - 1]
                                advance(state) {
                                    MethodLookup.findClass(TextUtils.getOffsetBefore("", 0) + 39, 406 - TextUtils.lastIndexOf("", '0'), (-1 - Process.getGidForName("")).toChar()) as Class<*>
                                }
                            }
                            decoded = reversed
                        }
                        out[0] = String(decoded)
                    }

                    /**
                     * TextUtils.indexOf on an empty string gives -1, so the length is 6 and the
                     * rotation 2; the offset adds a thread-priority term to a fixed base.
                     */
                    private fun logResponse(elemento: LogElement) {
                        val length = TextUtils.indexOf("", '0', 0) + 7
                        val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 243
                        val rotation = TextUtils.indexOf("", '0', 0) + 3
                        val out = arrayOfNulls<Any>(1)
                        decodeChars(length, offset, false, rotation, charArrayOf(), out)
                        elemento.log((out[0] as String).intern() + response)
                        resultSlot = (translationSlot + 75) % 128
                    }

                    /**
                     * The step counter is kept mod 128 and updated before the log call.
                     */
                    override fun invoke(elemento: LogElement) {
                        val step = translationSlot + 19
                        resultSlot = step % 128
                        logResponse(elemento)
                        if (step % 2 != 0) {
                            val unreachable = 2 / 0
                        }
                    }
                }

                /**
                 * Adds the entry that writes the response as a lower child.
                 */
                override fun invoke(elemento: LogElement) {
                    elemento.withLowerChild(ServerResponseEntry(response))
                }
            }
            /**
             * Puts the response log one level below the given element.
             */
            override fun invoke(elemento: LogElement) {
                elemento.withChild(ServerResponseChild(response))
            }
        }
    }

    // The swipe handler's log lines.
    private class LogSwipeBlock(private val name: String) : BaseLambda(1), Function1<LogElement, Unit> {
        override fun invoke(element: LogElement): Unit {
            val counter = seqCounterA + 99
            seqCounterB = counter % 128
            val parity = counter % 2
            applyTo(element)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = seqCounterA + 51
            seqCounterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * View.resolveSizeAndState(0, 0, 0) is 0 and TextUtils.lastIndexOf on an empty string is
         * -1, so the decoded length is 31 and the rotation 21; the offset depends on the tap
         * timeout shifted right by 16.
         */
        private fun applyTo(element: LogElement) {
            val length = View.resolveSizeAndState(0, 0, 0) + 31
            val offset = 234 - (ViewConfiguration.getTapTimeout() shr 16)
            val rotation = 20 - TextUtils.lastIndexOf("", '0', 0)
            val message = arrayOfNulls<Any>(1)
            decodeString(length, offset, false, rotation, charArrayOf(), message)
            element.log((message[0] as String).intern())
            // After the decoded line, a child entry built from the name is added as a lower child.
            element.withLowerChild(`GardazoHardwareReader$GardazoSwipeHandler$LogSwipeBlock$ChildLogBlock`(name))
            val counter = seqCounterB + 55
            seqCounterA = counter % 128
        }

        companion object {
            private var seedValue = 1640644188
            private val decodeSeedValue = 214
            private var stateA = 0
            private var stateB = 1
            private val decodeTable = byteArrayOf()
            private var seqCounterA = 0
            private var seqCounterB = 1

            // Builds a short name from the decode table; the result is stored in outputResult[0].
            private fun decodeName(first: Int, second: Short, third: Int, outputResult: Array<Any?>) {
                // Read position starts at 3 - second * 3 and moves before each read; the array
                // holds 1 - first * 3 bytes, and each next byte subtracts a table byte.
                var index = 3 - second * 3
                val key = decodeTable
                val size = 1 - first * 3
                var keySeed = third + 72
                val bytes = ByteArray(size)
                var i = 0
                if (key == null) {
                    keySeed = -index + keySeed
                    i = 0
                }
                while (true) {
                    index++
                    val position = i++
                    bytes[position] = keySeed.toByte()
                    // The table is read only while more bytes are needed, so a one-byte name never
                    // touches it.
                    if (i != size) {
                        keySeed = -key[index] + keySeed
                    } else break
                }
                // Each byte maps to the char with the same value (high byte 0).
                outputResult[0] = String(bytes, Charsets.ISO_8859_1)
            }

            // Decodes an encoded char sequence through reflectively loaded helpers; the result is stored in outputResult[0].
            private fun decodeString(key: Int, seedInfo1: Int, shouldReverse: Boolean, delay: Int, keySeed: CharArray, outputResult: Array<Any?>) {
                // Same shift, reflected transform, left rotation and optional reverse as the other
                // decoders; the key argument is the char count.
                val seed = DecodeState()
                var value = CharArray(key)
                seed.index = 0
                while (seed.index < key) {
                    val counter = stateA + 79
                    stateB = counter % 128
                    seed.current = keySeed[seed.index]
                    value[seed.index] = (seedInfo1 + seed.current.code).toChar()
                    val index = seed.index
                    val current = value[index]
                    val xorKey = seedValue
                    try {
                        // The transform method is cached in ReflectionCache.methods under the same
                        // id the other decoders use, so which method that id holds depends on
                        // which class resolves it first in that cache.
                        var method = ReflectionCache.methods.get(-697320721)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(4 - View.getDefaultSize(0, 0),
                                    Gravity.getAbsoluteGravity(0, 0) + 303,
                                    TextUtils.getTrimmedLength("").toChar()) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, methodName)
                            method = owner.getMethod(methodName[0] as String,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-697320721, method)
                        }
                        value[index] = (method as Method).invoke(null, current.code, xorKey) as Char
                    } catch (e: Throwable) {
                        // Reflective failures surface with their underlying cause.
                        throw e.cause ?: e
                    }
                    try {
                        var method = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionChild(0L) + 40
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(classId,
                                    407 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, methodName)
                            method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, seed, seed)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by delay: for key 6 and delay 2, "abcdef" becomes "cdefab".
                if (delay > 0) {
                    seed.shift = delay
                    val copy = CharArray(key)
                    System.arraycopy(value, 0, copy, 0, key)
                    System.arraycopy(copy, 0, value, key - seed.shift, seed.shift)
                    System.arraycopy(copy, seed.shift, value, 0, key - seed.shift)
                }
                // The reversed copy is built by index from the end; the reflected method moves the
                // index.
                if (shouldReverse) {
                    val counter = stateA + 85
                    stateB = counter % 128
                    val buffer = CharArray(key)
                    seed.index = 0
                    while (seed.index < key) {
                        buffer[seed.index] = value[key - seed.index - 1]
                        try {
                            var method = ReflectionCache.methods.get(-1901586004)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(38 - TextUtils.indexOf("", '0', 0),
                                        407 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        Drawable.resolveOpacity(0, 0).toChar()) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, methodName)
                                method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, seed, seed)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    value = buffer
                }
                val result = String(value)
                val counter = stateB + 83
                stateA = counter % 128
                outputResult[0] = result
            }
        }
    }

    /**
     * Logs a decoded label together with the swipe result through logSensitive, added as a lower
     * child.
     */
    private class SwipeResultLogger(
        private val result: GardazoSwipeResult
    ) : (LogElement) -> Unit {

        /**
         * Shared by all instances: the tables are stored xored with XOR_KEY, and offsetA and
         * offsetB are xored with it before use.
         */
        companion object {
            private const val XOR_KEY = 0x38ded71b10092fc0L
            private val encodedStrings = byteArrayOf()
            private val seedValue: Int = 202
            private var flowStateA: Int = 0
            private var flowStateB: Int = 1
            private var counterA: Int = 0
            private var counterB: Int = 1
            private var offsetA: Int = 343391149
            private var offsetB: Int = 269037558
            private var payload: ByteArray? = byteArrayOf()
            private var shortTable: ShortArray? = null
            private var keyMix: Int = 1846347503
        }

        /**
         * The logging runs inside a lambda attached as a lower child, so it happens when the
         * element runs its children.
         */
        override fun invoke(element: LogElement) {
            element.withLowerChild {
                val i1 = counterA + 31
                counterB = i1 % 128
                logDecoded(this)
                if (i1 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val i3 = counterB + 23
                counterA = i3 % 128
                if (i3 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }

        /**
         * The five decode parameters come from platform calls and fixed numbers; the output goes
         * to logSensitive with the result.
         */
        private fun logDecoded(element: LogElement) {
            val i1 = counterA + 9
            counterB = i1 % 128
            val s = (70 - KeyEvent.keyCodeFromString("")).toShort()
            val i3 = -38 - Color.blue(0)
            val i4 = (ViewConfiguration.getPressedStateDuration() shr 16) - 2114201819
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val b = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 101).toByte()
            val i5 = -75404397 + TextUtils.indexOf("", "")
            val os = arrayOfNulls<Any>(1)
            decodeString(s, i3, i4, b, i5, os)
            element.logSensitive((os[0] as String).intern(), result)
            val i6 = counterA + 59
            counterB = i6 % 128
            if (i6 % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds the encoded text from the key tables, using helper methods looked up reflectively and cached.
        private fun decodeString(
            s: Short,
            i: Int,
            i1: Int,
            b: Byte,
            methodIndex: Int,
            os: Array<Any?>
        ) {
            val state = DecodeState()
            val builder = java.lang.StringBuilder()
            val previousSeed = offsetB
            // First a reflected (int, int) method turns the argument and offsetB into a length; -1
            // means the length has to be read from the tables.
            var length: Int = try {
                val args = arrayOf<Any?>(i, previousSeed)
                var cached = ReflectionCache.cache.get(-1932739849)
                if (cached == null) {
                    val owner = ReflectionCache.resolveClass(
                        TextUtils.indexOf("", "") + 4,
                        (ViewConfiguration.getTapTimeout() shr 16) + 1636,
                        (30707 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    cached = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                    ReflectionCache.cache.put(-1932739849, cached)
                }
                (cached as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromPayload: Int
            if (length == -1) {
                val i5 = flowStateB + 53
                flowStateA = i5 % 128
                fromPayload = 1
            } else {
                fromPayload = 0
            }
            // The payload is first mapped byte by byte through a reflected int-to-byte method; the
            // length is then read from the payload, or from shortTable when there is no payload.
            if (fromPayload != 0) {
                var bs: ByteArray? = payload
                if (bs != null) {
                    val size = bs.size
                    val decoded = ByteArray(size)
                    var i5 = 0
                    while (i5 < size) {
                        val i6 = flowStateA + 101
                        flowStateB = i6 % 128
                        if (i6 % 2 == 0) {
                            val b1 = bs[i5]
                            val byteValue: Byte = try {
                                val args = arrayOf<Any?>(b1.toInt())
                                var cached = ReflectionCache.cache.get(-553899606)
                                if (cached == null) {
                                    val owner = ReflectionCache.resolveClass(
                                        -16777196 - Color.rgb(0, 0, 0),
                                        1303 - ExpandableListView.getPackedPositionGroup(0L),
                                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 50760).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 2, name)
                                    cached = owner.getMethod(name[0] as String, Int::class.java)
                                    ReflectionCache.cache.put(-553899606, cached)
                                }
                                (cached as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i5] = byteValue
                            continue
                        }
                        val b1 = bs[i5]
                        val byteValue: Byte = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            var cached = ReflectionCache.cache.get(-553899606)
                            if (cached == null) {
                                val i7 = 20 - View.MeasureSpec.getMode(0)
                                val i8 = 1303 - Color.argb(0, 0, 0, 0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = ReflectionCache.resolveClass(
                                    i7,
                                    i8,
                                    (50761 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 2, name)
                                cached = owner.getMethod(name[0] as String, Int::class.java)
                                ReflectionCache.cache.put(-553899606, cached)
                            }
                            (cached as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i5] = byteValue
                        i5++
                    }
                    bs = decoded
                }
                if (bs != null) {
                    val raw = payload
                    val seed = offsetA
                    val index: Int = try {
                        val args = arrayOf<Any?>(methodIndex, seed)
                        var cached = ReflectionCache.cache.get(-1932739849)
                        if (cached == null) {
                            val owner = ReflectionCache.resolveClass(
                                TextUtils.lastIndexOf("", '0') + 5,
                                View.resolveSizeAndState(0, 0, 0) + 1636,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30707).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            cached = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.cache.put(-1932739849, cached)
                        }
                        (cached as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte and offsetB are each unmasked with XOR_KEY and added, and the
                    // sum is kept as a signed byte.
                    length = ((raw!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (offsetB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![methodIndex + (offsetA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (offsetB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less writes no chars, and an empty string is returned.
            if (length > 0) {
                // Reading starts at methodIndex + length - 2 plus the unmasked offsetA, with one
                // more when the length came from the payload.
                val i5 = methodIndex + length - 2 + (offsetA.toLong() xor XOR_KEY).toInt()
                val i6: Int
                if (fromPayload != 0) {
                    val i7 = flowStateB + 81
                    flowStateA = i7 % 128
                    i6 = 1
                } else {
                    i6 = 0
                }
                state.index = i5 + i6
                val key = keyMix
                // A reflected method fills in state.current (from state, the caller's value,
                // keyMix and the builder) and returns the builder, to which that first char is
                // appended.
                val appended: Any? = try {
                    val args = arrayOf<Any?>(state, i1, key, builder)
                    var cached = ReflectionCache.cache.get(1461278001)
                    if (cached == null) {
                        val owner = ReflectionCache.resolveClass(
                            View.combineMeasuredStates(0, 0) + 4,
                            988 - TextUtils.lastIndexOf("", '0', 0),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        cached = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(1461278001, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as java.lang.StringBuilder).append(state.current)
                state.previous = state.current
                var bs: ByteArray? = payload
                // The payload is unmasked with XOR_KEY into a fresh copy; this copy only decides
                // which table the loop uses.
                if (bs != null) {
                    val size = bs.size
                    val decoded = ByteArray(size)
                    for (i7 in 0 until size) {
                        val i8 = flowStateA + 27
                        flowStateB = i8 % 128
                        decoded[i7] = (bs[i7].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bs = decoded
                }
                val usePayload: Int
                if (bs != null) {
                    val i8 = flowStateB + 77
                    flowStateA = i8 % 128
                    usePayload = 1
                } else {
                    usePayload = 0
                }
                state.counter = 1
                while (state.counter < length) {
                    if (usePayload != 0) {
                        // Each next char is the previous one plus ((table value + s) xor b),
                        // reading the table backwards via index--. For example, previous 65, table
                        // value 3, s 5 and b 2 give (8 xor 2) = 10, so the next char is 75.
                        val b1 = (payload!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val s1 = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            os[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun decodeName(i: Int, s: Short, s1: Short, os: Array<Any?>) {
            var i1 = s1 + 104
            var i2 = 4 - s * 2
            val i3 = i * 4
            val bs = encodedStrings
            val bs1 = ByteArray(i3 + 1)
            var i4 = 0
            if (bs == null) {
                i2++
                i1 = -i1 + i3
            }
            while (true) {
                bs1[i4] = i1.toByte()
                // Checked before the table is read, so a one-byte name uses only the start value.
                if (i4 == i3) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i4++
                val b = bs[i2]
                i2++
                i1 = -b + i1
            }
        }

    }

    /**
     * Writes one line: a decoded prefix, the error type's name, a decoded separator and the error
     * message.
     */
    internal class ErrorLogger(
        private val error: ReaderError
    ) : BaseFunction(1), (LogElement) -> Unit {

        /**
         * Counters shared through the companion are updated around the write, mod 128.
         */
        override fun invoke(element: LogElement) {
            val counter = invokeCounterB + 61
            invokeCounterA = counter % 128
            val parity = counter % 2
            writeLog(element)
            if (parity != 0) {
                throw NullPointerException()
            }
            val next = invokeCounterA + 51
            invokeCounterB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * The prefix and separator are decoded separately, each with its own key computed from
         * platform calls and fixed numbers.
         */
        private fun writeLog(element: LogElement) {
            val typeName = error.type.name
            val message = error.message
            val builder = StringBuilder()
            val prefixKey = TextUtils.lastIndexOf("", '0', 0, 0) + 48572
            val prefix = arrayOfNulls<Any>(1)
            decode(prefixKey, charArrayOf(), prefix)
            val withType = builder.append((prefix[0] as String).intern()).append(typeName)
            // ExpandableListView.getPackedPositionForChild(0, 0) is the packed position of group
            // 0, child 0; its sign moves the separator key by at most one.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val separatorKey = 61006 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val separator = arrayOfNulls<Any>(1)
            decode(separatorKey, charArrayOf(), separator)
            element.log(withType.append((separator[0] as String).intern()).append(message).toString())
            val counter = invokeCounterA + 41
            invokeCounterB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 77
            private var decodeCounterA = 0
            private var decodeCounterB = 1
            private var invokeCounterA = 0
            private var invokeCounterB = 1
            private var decodeKey = -6813803489485353514L

            // Decodes the given characters through reflectively resolved helpers and stores the result in out[0]
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                // The cursor carries the key and the position; the reflected methods read and move
                // it.
                val cursor = DecodeCursor()
                cursor.key = key
                val length = chars.size
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    val c = chars[cursor.index]
                    // Each char goes with the cursor to a reflected (int, Any, Any) to long
                    // method, cached in MethodRegistry.methods.
                    val value = try {
                        val args = arrayOf<Any?>(c.code, cursor, cursor)
                        var method = MethodRegistry.methods[-524510709]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MethodRegistry.loadClass(
                                5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1439,
                                (-1 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodRegistry.methods[-524510709] = method
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The long is then xored with decodeKey xored with a fixed constant; only the
                    // low 16 bits survive into the char.
                    values[index] = value xor (decodeKey xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.methods[-1484494165]
                        if (method == null) {
                            val first = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val second = TextUtils.lastIndexOf("", '0', 0) + 1601
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = MethodRegistry.loadClass(
                                first,
                                second,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodRegistry.methods[-1484494165] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val counter = decodeCounterA + 49
                    decodeCounterB = counter % 128
                }
                // Second pass cuts each long to a char, with the cursor moved by the same
                // reflected advance.
                val result = CharArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    result[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.methods[-1484494165]
                        if (method == null) {
                            val owner = MethodRegistry.loadClass(
                                4 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1600,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodRegistry.methods[-1484494165] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded text is placed in out[0] as the method ends.
                val decoded = String(result)
                val counter = decodeCounterA + 47
                decodeCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = decoded
            }

            // Builds a reflective method name from nameBytes and stores it in out[0]
            private fun methodName(first: Int, second: Int, third: Int, out: Array<Any?>) {
                // The table is read from third * 4 + 4, the array holds first * 4 + 1 bytes, and
                // each next byte adds a table byte.
                var source = third * 4 + 4
                val last = first * 4
                val bytes = nameBytes
                var value = second * 2 + 100
                val result = ByteArray(last + 1)
                var position = 0
                if (bytes == null) {
                    value = source + last
                    source++
                }
                while (true) {
                    result[position] = value.toByte()
                    // A one-byte name returns before the table is read.
                    if (position == last) {
                        // Each byte becomes one character with a zero high byte
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    position++
                    value += bytes[source]
                    source++
                }
            }
        }
    }

    /**
     * Adds a Child that logs the scan data as a lower child.
     */
    internal class ScanDataLogger(
        private val scanData: ScanData
    ) : BaseFunction(1), (LogElement) -> Unit {
        override fun invoke(element: LogElement) {
            element.withLowerChild(Child(scanData))
        }

        internal class Child
            (
            private val scanData: ScanData
        ) : BaseFunction(1), (LogElement) -> Unit {
            // Counters are updated around the write, mod 128.
            override fun invoke(element: LogElement) {
                val counter = invokeCounterB + 89
                invokeCounterA = counter % 128
                writeLog(element)
                val next = invokeCounterA + 87
                invokeCounterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Gravity.getAbsoluteGravity(0, 0) is 0, so the prefix is decoded with key 0; the scan
            // data's string form follows it.
            private fun writeLog(element: LogElement) {
                val data = scanData
                val builder = StringBuilder()
                val prefixKey = Gravity.getAbsoluteGravity(0, 0)
                val prefix = arrayOfNulls<Any>(1)
                decode(prefixKey, charArrayOf(), prefix)
                element.log(builder.append((prefix[0] as String).intern()).append(data).toString())
                val counter = invokeCounterA + 71
                invokeCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {
                private val nameBytes = byteArrayOf()
                private val nameSeed = 44
                private var decodeCounterA = 0
                private var decodeCounterB = 1
                private var invokeCounterA = 0
                private var invokeCounterB = 1
                private var decodeKey = -880315243330475359L

                // Decodes the given characters through reflectively resolved helpers and stores the result in out[0]
                private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                    // CharCursor.transform first turns the chars into a working array with
                    // decodeKey xored with a constant; from index 4 on, each char is mixed with
                    // one of the first four and decoded by a reflected method.
                    val cursor = CharCursor()
                    val result = CharCursor.transform(decodeKey xor 0x6b41b274e570c68dL, chars, key)
                    cursor.position = 4
                    while (cursor.position < result.size) {
                        val counter = decodeCounterB + 1
                        decodeCounterA = counter % 128
                        cursor.offset = cursor.position - 4
                        val position = cursor.position
                        // Each char is xored with the key char at position mod 4, then sent with
                        // its offset and decodeKey to a reflected (long, long, long) to char
                        // method.
                        val mixed = (result[cursor.position].code xor result[cursor.position % 4].code).toLong()
                        val offset = cursor.offset.toLong()
                        val currentKey = decodeKey
                        val decodedChar = try {
                            val args = arrayOf<Any?>(mixed, offset, currentKey)
                            var method = MethodRegistry.methods[-1235113930]
                            if (method == null) {
                                val owner = MethodRegistry.loadClass(
                                    4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    1435 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(0, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                                MethodRegistry.methods[-1235113930] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = decodedChar
                        // The cursor's position is moved by a reflected method cached under its
                        // own id.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodRegistry.methods[234402381]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = (MethodRegistry.loadClass(
                                    10 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 174,
                                    (725 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                MethodRegistry.methods[234402381] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The first four chars are key material and are left out of the text.
                    val decoded = String(result, 4, result.size - 4)
                    val counter = decodeCounterA + 11
                    decodeCounterB = counter % 128
                    if (counter % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    out[0] = decoded
                }

                // Builds a reflective method name from nameBytes and stores it in out[0]
                private fun methodName(first: Int, second: Int, third: Int, out: Array<Any?>) {
                    // Start value is third * 2 plus a fixed base, the table is read from 4 -
                    // second * 3, and each next byte subtracts a table byte; the array holds first
                    // * 2 + 1 bytes.
                    var value = third * 2 + 122
                    val last = first * 2
                    var source = 4 - second * 3
                    val bytes = nameBytes
                    val result = ByteArray(last + 1)
                    var position = 0
                    if (bytes == null) {
                        source++
                        value = -value + last
                    }
                    while (true) {
                        result[position] = value.toByte()
                        // A one-byte name returns before the table is read.
                        if (position == last) {
                            // Each byte becomes one character with a zero high byte
                            out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                            return
                        }
                        position++
                        val step = bytes[source]
                        source++
                        value = -step + value
                    }
                }
            }
        }
    }
}

// Rethrows the cause of a failed reflective call when there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Method.invoke wraps any exception the target throws in an InvocationTargetException;
        // rethrowing its cause gives callers the original exception, and a throwable without a
        // cause is rethrown as it is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
