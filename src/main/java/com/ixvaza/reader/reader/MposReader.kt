/*
 * Runs a card reader session by routing each public request to the current state object of a
 * shared StateHandler, which calls back into this class to do the hardware work. Each hardware
 * step returns LiveData of an Operation. Errors go to a router that reports a connection loss or a
 * reader error to the handler, and successes either move the handler to a new state or return a
 * ReaderResult whose callbacks re-enter the current state. The handler must be bound before any
 * call, because every public method first asks it for its current state. The nested helpers build
 * log messages from encoded text through methods looked up reflectively, and each keeps round
 * counters whose parity picks its branches.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.general.versionmanager.VersionManagerOnlyLastValid
import com.ixvaza.cps.utils.operations.OperationUtils
import com.ixvaza.cps.utils.operations.doWhenCompleted
import com.ixvaza.cps.utils.operations.doWhenError
import com.ixvaza.cps.utils.operations.doWhenSuccess
import com.ixvaza.cps.utils.operations.mapOperationWhenSuccess
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.cps.utils.operations.switchMapWhenError
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.reader.state.ReaderBusyState
import com.ixvaza.reader.reader.state.ReaderPreparedForProcessingState
import com.ixvaza.reader.reader.state.ReaderRequestingPinState
import com.ixvaza.reader.reader.state.ReaderState
import com.ixvaza.reader.reader.state.ReaderStateListener
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import support.CharDecodeState
import support.ClassResolver
import o.ConstantLiveData
import support.DecodeState
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import org.joda.time.DateTime
import java.lang.reflect.Method

/**
 * Plays two roles: as Reader it forwards each call to mStateHandler.currentState(), so the active
 * state decides whether the call is allowed, and as ReaderStateListener it carries out the do*
 * work that the states ask for.
 */
internal class MposReader(
    internal val mStateHandler: StateHandler,
    contextProvider: ContextProvider
) : Reader, ReaderStateListener {
    /**
     * Base log context from the provider; LoggingErrorRouter writes its error messages here.
     */
    internal val logContext = contextProvider.baseContext

    /**
     * Read from the handler on every access rather than cached, so each call uses whatever
     * hardware reader the handler holds at that moment.
     */
    internal val hardwareReader: HardwareReader get() = mStateHandler.hardwareReader

    /**
     * The single source of versions for every ReaderResult built here (MustSelectEmvApp,
     * MustGoOnline, Approved, Declined), so all of them take their versions from one sequence.
     */
    private val versionManager = VersionManagerOnlyLastValid()

    init {
        // Binding in init ensures the handler knows this listener before any Reader call reaches a
        // state that calls back into it.
        mStateHandler.bind(this)
    }

    /* Reader: each operation goes to the current state. */

    override val device: Device get() = mStateHandler.device

    override val status: LiveData<ReaderStatus> get() = mStateHandler.status

    override val lastStatus: ReaderStatus get() = mStateHandler.lastStatus

    /**
     * The public calls keep no state of their own; a busy state such as ConnectingState gets the
     * call and handles it through its ReaderBusyState base.
     */
    override fun connect() = mStateHandler.currentState().connect()

    override fun configureWithConfigurator(configurator: ReaderConfigurator) =
        mStateHandler.currentState().configureWithConfigurator(configurator)

    override fun updateInfo() = mStateHandler.currentState().updateInfo()

    override fun prepareForProcessing(configuration: ReaderConfiguration) =
        mStateHandler.currentState().prepareForProcessing(configuration)

    override fun startWaitingCard(request: ReaderTransactionRequest) =
        mStateHandler.currentState().startWaitingCard(request)

    override fun nfcTryAgain() = mStateHandler.currentState().nfcTryAgain()

    override fun resetToIdle() = mStateHandler.currentState().resetToIdle()

    override fun disconnect() = mStateHandler.currentState().disconnect()

    /* ReaderStateListener: the work on the hardware, and the state it leaves the reader in. */

    override fun doConnect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        // The busy state is set before the hardware call so status reports Connecting during the
        // whole attempt; it wraps the previous state as its delegate.
        mStateHandler.setState(ConnectingState(mStateHandler.currentState()))
        // Chain: connect using the handler's scanData, then fetch hardware info on success; any
        // error that reaches doWhenError calls onConnectionError; the info finally goes to
        // ReaderInfoHandler, and its result, cast to the connection type, is what the caller sees.
        return hardwareReader.connectToDevice(mStateHandler.scanData)
            .switchMapWhenSuccess { hardwareReader.info }
            .doWhenError { mStateHandler.onConnectionError() }
            .switchMapWhenSuccess { info -> ReaderInfoHandler(this).invoke(info) as LiveData<Operation<ReaderError, ReaderConnectionResult>> }
    }

    /**
     * Records the info with the handler before returning an immediate success, so the handler's
     * state is updated before any observer sees Success.
     */
    override fun doSuccessConnect(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        mStateHandler.handleReaderInfo(readerInfo)
        return OperationUtils.getSuccessOperation(ReaderConnectionResult.Success)
    }

    /**
     * Does not contact the hardware; the returned result carries a callback, and the token passed
     * to it goes through currentState().configureEnablementToken, so the state active at that time
     * decides what happens.
     */
    override fun doCompleteConnectWithEnablementToken(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, ReaderConnectionResult>> =
        OperationUtils.getSuccessOperation(
            ReaderConnectionResult.RequestingEnablementToken { token ->
                mStateHandler.currentState().configureEnablementToken(token)
            }
        )

    override fun doConfigureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        // Precondition: the handler must already hold reader info; if it returns null, the !!
        // throws NullPointerException before any hardware call.
        val info = mStateHandler.readerInfo()!!
        // Errors go to ErrorRouter and success to MposReaderSessionSuccessCallback, both built
        // with the same info, which is the pattern the other Unit-returning steps follow.
        return hardwareReader.updateEnablementToken(token)
            .doWhenError(ErrorRouter(this, info))
            .doWhenSuccess(MposReaderSessionSuccessCallback(this, info))
    }

    /**
     * Re-reads info from the hardware; errors are routed with the previously known readerInfo, and
     * a successful value is mapped to Unit through ReaderInfoAction.
     */
    override fun doUpdateInfo(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>> =
        hardwareReader.info
            .doWhenError(ErrorRouter(this, readerInfo))
            .mapValueWhenSuccess(ReaderInfoAction(this))

    override fun doConfigureWithConfigurator(
        configurator: ReaderConfigurator,
        readerInfo: ReaderInfo
    ): LiveData<Operation<ReaderError, Unit>> {
        // StatusState captures the current state as its delegate when it is constructed, so it
        // must be created here, before the hardware call, to report UpdatingConfiguration for the
        // whole update.
        mStateHandler.setState(StatusState(ReaderStatus.Connected.UpdatingConfiguration(device, readerInfo, configurator)))
        return hardwareReader.configureWithConfigurator(configurator, readerInfo)
            .doWhenError(ErrorRouter(this, readerInfo))
            .doWhenSuccess(MposReaderSessionSuccessCallback(this, readerInfo))
    }

    /**
     * Only a successful hardware preparation moves the handler to
     * ReaderPreparedForProcessingState; on error the state is left to ErrorRouter.
     */
    override fun doPrepareForProcessing(
        readerInfo: ReaderInfo,
        configuration: ReaderConfiguration
    ): LiveData<Operation<ReaderError, Unit>> =
        hardwareReader.prepareForProcessing(configuration)
            .doWhenError(ErrorRouter(this, readerInfo))
            .doWhenSuccess { mStateHandler.setState(ReaderPreparedForProcessingState(this, device, readerInfo)) }

    override fun doStartWaitingCard(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // The state change runs synchronously before the hardware transaction starts, so the new
        // state is active by the time any card result arrives.
        StateChangeCallback(this, readerInfo, request).invoke(Unit)
        return readCard(hardwareReader.startReaderTransaction(request), readerInfo)
    }

    /**
     * A contactless retry goes through the same readCard pipeline, but it is driven by
     * hardwareReader.tryAgain() instead of starting a new transaction.
     */
    override fun doNfcTryAgain(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest
    ): LiveData<Operation<ReaderError, ReaderResult>> = readCard(hardwareReader.tryAgain(), readerInfo)

    /**
     * Shared card-read pipeline: read errors are routed with readerInfo, and each ReadCardResult
     * is turned into a ReaderResult by CardResultHandler.
     */
    private fun readCard(
        read: LiveData<Operation<ReaderError, ReadCardResult>>,
        readerInfo: ReaderInfo
    ): LiveData<Operation<ReaderError, ReaderResult>> =
        read.doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess { result -> CardResultHandler(this).invoke(result) }

    /**
     * Stops the wait for a card; success is handled like the other session steps through
     * MposReaderSessionSuccessCallback.
     */
    override fun doStopWaitingForCardAndResetToIdle(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>> =
        hardwareReader.stopWaitingForCard()
            .doWhenError(ErrorRouter(this, readerInfo))
            .doWhenSuccess(MposReaderSessionSuccessCallback(this, readerInfo))

    /**
     * Same as the wait-card stop, but it ends an EMV exchange already in progress.
     */
    override fun doStopEmvAndResetToIdle(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>> =
        hardwareReader.stopEmv()
            .doWhenError(ErrorRouter(this, readerInfo))
            .doWhenSuccess(MposReaderSessionSuccessCallback(this, readerInfo))

    /**
     * Does not call the hardware: the reader is treated as idle once its info is recorded, and a
     * success event is returned.
     */
    override fun doResetToIdle(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>> {
        mStateHandler.handleReaderInfo(readerInfo)
        return OperationUtils.getSuccessOperationEvent()
    }

    /**
     * Starts chip EMV processing; its result goes to StartEmvResultHandler, and the cast to the
     * ReaderResult operation type is unchecked.
     */
    override fun doStartEmv(readerInfo: ReaderInfo, request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> =
        hardwareReader.startChipEmv()
            .doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess { result -> StartEmvResultHandler(this).invoke(result) as LiveData<Operation<ReaderError, ReaderResult>> }

    /**
     * Continues EMV with the application the user chose, which reaches here through the
     * MustSelectEmvApp callback and the current state.
     */
    override fun doSelectEmvApp(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        emvApp: EmvApp
    ): LiveData<Operation<ReaderError, ReaderResult>> =
        hardwareReader.continueEmvProcessWithApp(emvApp)
            .doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess { result -> SelectEmvAppResultHandler(this).invoke(result) as LiveData<Operation<ReaderError, ReaderResult>> }

    /**
     * Hands the list to the caller; the selected app is passed to currentState().selectEmvApp, not
     * straight to doSelectEmvApp, so the state active at selection time can accept or refuse it.
     */
    override fun doCompleteWithMustSelectEmvApp(emvApps: List<EmvApp>): LiveData<Operation<ReaderError, ReaderResult>> =
        OperationUtils.getSuccessOperation(
            ReaderResult.MustSelectEmvApp(versionManager.newVersion(), emvApps) { app ->
                mStateHandler.currentState().selectEmvApp(app)
            }
        )

    override fun doCompleteWithChipPin(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        pin: ReadCardResult.Emv.Pin
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // The PIN state wraps the state that was active before it, so that state stays reachable
        // as its delegate during PIN entry; it is set before pin.proceed() starts.
        mStateHandler.setState(ReaderRequestingPinState(this, device, mStateHandler.currentState(), request))
        return pin.proceed()
            .doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess { result -> ReadCardResultAction(this).invoke(result) as LiveData<Operation<ReaderError, ReaderResult>> }
    }

    /**
     * Same as the chip PIN flow, except that the result goes to MposReaderWaitCardHandler instead
     * of ReadCardResultAction.
     */
    override fun doCompleteWithNfcPin(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        pin: ReadCardResult.Emv.Pin
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        mStateHandler.setState(ReaderRequestingPinState(this, device, mStateHandler.currentState(), request))
        return pin.proceed()
            .doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess { result -> MposReaderWaitCardHandler(this).invoke(result) as LiveData<Operation<ReaderError, ReaderResult>> }
    }

    override fun doContinueWithSwipePin(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        magnetic: TransactionCard.Magnetic,
        dateTime: DateTime
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // Error order matters: doWhenError routes every error except PinNotSupported, then
        // switchMapWhenError gives all errors to MagneticRetryHandler, which continues the swipe
        // without a PIN for PinNotSupported and re-emits any other error.
        mStateHandler.setState(ReaderRequestingPinState(this, device, mStateHandler.currentState(), request))
        return hardwareReader.requestSwipePin(ReadCardResult.Swipe(magnetic, dateTime))
            .doWhenError { if (it.type != ReaderErrorType.PinNotSupported) ErrorRouter(this, readerInfo).routeError(it) }
            .switchMapWhenSuccess { result -> MposReaderWaitCardHandler(this).invoke(result) as LiveData<Operation<ReaderError, ReaderResult>> }
            .switchMapWhenError(MagneticRetryHandler(this, magnetic, dateTime))
    }

    override fun doCompleteWithMustGoOnline(
        transactionCard: TransactionCard,
        request: ReaderTransactionRequest,
        dateTime: DateTime
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // The continuation is built once, outside the callback, so every response passed to the
        // callback goes to the same instance bound to this transactionCard.
        val continuation = OnlineResultContinuation(this, transactionCard)
        // The caller performs the online authorisation and passes the response to this callback;
        // the continuation's successful operation is then rewritten by OnlineDecisionMapper, which
        // also sees the response.
        return OperationUtils.getSuccessOperation(
            ReaderResult.MustGoOnline(versionManager.newVersion(), transactionCard, dateTime) { response ->
                @Suppress("UNCHECKED_CAST")
                (continuation.invoke(response) as LiveData<Operation<ReaderError, ReaderResult>>)
                    .mapOperationWhenSuccess { OnlineDecisionMapper(response).invoke(it) as Operation<ReaderError, ReaderResult> }
            }
        )
    }

    /**
     * Passes the server TLV to the chip, and the chip's decision is handled by whichever state is
     * current when it arrives.
     */
    override fun doSendOnlineResultToChip(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        readerResponse: ReaderResponse,
    ): LiveData<Operation<ReaderError, ReaderResult>> =
        hardwareReader.continueChipProcessWithOnlineResult(readerResponse.serverTlvResponse)
            .doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess { result -> mStateHandler.currentState().handleCardDecision(result) }

    /**
     * Unlike the chip path, the NFC hardware result value is ignored: the decision comes only from
     * readerResponse.isApproved.
     */
    override fun doSendOnlineResultToNfc(
        readerInfo: ReaderInfo,
        request: ReaderTransactionRequest,
        readerResponse: ReaderResponse,
        transactionCard: TransactionCard
    ): LiveData<Operation<ReaderError, ReaderResult>> =
        hardwareReader.continueNfcProcessWithOnlineResult(readerResponse.serverTlvResponse)
            .doWhenError(ErrorRouter(this, readerInfo))
            .switchMapWhenSuccess {
                // For example, isApproved true gives Approved carrying transactionCard, and false
                // gives Declined with null encrypted data.
                if (readerResponse.isApproved) {
                    doCompleteWithCardDecisionApproved(readerInfo, transactionCard)
                } else {
                    doCompleteWithCardDecisionDeclined(readerInfo, null)
                }
            }

    /**
     * Records the info first, so the handler has left the transaction state before the Approved
     * result with its new version is delivered.
     */
    override fun doCompleteWithCardDecisionApproved(
        readerInfo: ReaderInfo,
        transactionCard: TransactionCard
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        mStateHandler.handleReaderInfo(readerInfo)
        return OperationUtils.getSuccessOperation(ReaderResult.CardDecision.Approved(versionManager.newVersion(), transactionCard))
    }

    /**
     * encryptedData may be null, as on the NFC declined path.
     */
    override fun doCompleteWithCardDecisionDeclined(
        readerInfo: ReaderInfo,
        encryptedData: EncryptedData?
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        mStateHandler.handleReaderInfo(readerInfo)
        return OperationUtils.getSuccessOperation(ReaderResult.CardDecision.Declined(versionManager.newVersion(), encryptedData))
    }

    /**
     * doWhenCompleted runs on success and on error alike, so the handler always treats a
     * disconnect as a connection loss.
     */
    override fun doDisconnect(readerInfo: ReaderInfo): LiveData<Operation<ReaderError, Unit>> =
        hardwareReader.disconnect()
            .doWhenCompleted { mStateHandler.onConnectionError() }

    /** While connecting, the reader reports Connecting and takes no other operation. */
    private inner class ConnectingState(delegate: ReaderState) : ReaderBusyState(delegate) {
        /**
         * Re-reads device on each call instead of fixing it when the state is created.
         */
        override fun getStatus(): ReaderStatus = ReaderStatus.Connecting(device)
    }

    /** While an operation runs, the reader reports its status and takes no other operation. */
    private inner class StatusState(private val status: ReaderStatus) : ReaderBusyState(mStateHandler.currentState()) {
        /**
         * Unlike ConnectingState, the status is fixed when the state is built.
         */
        override fun getStatus(): ReaderStatus = status
    }

    /**
     * A LogElement consumer: each invoke builds one message with decode and logs it to the
     * element, while updating the round counters.
     */
    private object ElementLogger : getGCoreServiceId(1),
        Function1<LogElement, Unit> {
        /**
         * decodeName reads its step bytes from this table.
         */
        private val nameTable = byteArrayOf()
        private val nameBase = 120

        // Round counters whose parity selects branches; the even ones stay even and the odd ones odd.
        private var decodeEvenRound = 0
        private var decodeOddRound = 1
        private var evenRound = 0
        private var oddRound = 1
        /**
         * Set only by initDecodeKey; decode passes it as the second argument of the reflective
         * per-character method.
         */
        private var decodeKey = 0

        /**
         * Runs initDecodeKey first, so decodeKey is set before any decode.
         */
        init {
            initDecodeKey()
            val round = oddRound + 109
            // With oddRound at its initial 1, round is 110, so evenRound starts at 110.
            evenRound = round % 128
            val parity = round % 2
        }

        fun initDecodeKey() {
            decodeKey = 1640644279
        }

        /**
         * Trace of a first call after init: oddRound 1 gives round 80 and parity 0; logTo then
         * sets oddRound to (80 + 97) % 128 = 49 and evenRound to (49 + 75) % 128 = 124, after
         * which nextRound is 161 and oddRound becomes 33.
         */
        override fun invoke(element: LogElement): Unit {
            val zero = 2 % 2
            val round = oddRound + 79
            evenRound = round % 128
            val parity = round % 2
            logTo(element)
            val terminated = Unit
            if (parity != 0) {
                throw NullPointerException()
            }
            val nextRound = evenRound + 37
            oddRound = nextRound % 128
            if (nextRound % 2 == 0) {
                val quotient = 50 / 0
            }
            return terminated
        }

        /**
         * Builds the message through decode, using one of two argument sets picked by the parity
         * of evenRound + 97; both pass an empty data array and reverse false.
         */
        private fun logTo(element: LogElement) {
            val zero = 2 % 2
            val round = evenRound + 97
            oddRound = round % 128
            val parity = round % 2
            val message: Any?
            if (parity == 0) {
                val length = 46 % (ViewConfiguration.getMaximumFlingVelocity() - 127)
                val shift = 11618 ushr (KeyEvent.getMaxKeyCode() shl 23)
                val minVolume = AudioTrack.getMinVolume()
                // The rotation depends only on the sign of AudioTrack.getMinVolume(), mapped to
                // -1, 0 or 1 before the shift.
                val rotation = 95 ushr (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                decode(length, shift, false, rotation, charArrayOf(), out)
                message = out[0]
            } else {
                val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26
                val shift = 200 - (KeyEvent.getMaxKeyCode() shr 16)
                val minVolume = AudioTrack.getMinVolume()
                // The same sign mapping as the even branch, but subtracted from 9 instead of used
                // as a shift amount.
                val rotation = 9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                decode(length, shift, false, rotation, charArrayOf(), out)
                message = out[0]
            }
            // decode must leave a String in out[0]; anything else makes this cast throw
            // ClassCastException.
            element.log((message as String).intern())
            val nextRound = oddRound + 75
            evenRound = nextRound % 128
            if (nextRound % 2 != 0) {
                val quotient = 62 / 0
            }
        }

        // Rebuilds an encoded string; the per-character steps are methods looked up reflectively.
        private fun decode(
            length: Int,
            shift: Int,
            reverse: Boolean,
            rotation: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // Per character, the code first adds shift to the input char, then replaces it with
            // the result of a reflective call on (code, decodeKey), then makes a second reflective
            // call on state.
            val zero = 2 % 2
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so the loop only ends if the second
            // reflective call advances it.
            while (state.index < length) {
                val round = decodeEvenRound + 31
                decodeOddRound = round % 128
                val parity = round % 2
                // Reads data at each index below length, so data must hold at least length chars
                // or this throws ArrayIndexOutOfBoundsException.
                state.current = data[state.index]
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val code = chars[position]
                val key = decodeKey
                val decoded = try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = key
                    arguments[0] = code.code
                    // The Method is resolved and looked up by name only the first time, then taken
                    // from ClassResolver.cache under this fixed key.
                    var method: Any? = ClassResolver.cache.get(-697320721)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val resolvedClass = ClassResolver.resolve(
                            3 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 303,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = resolvedClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.cache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    // The same stepping method is shared through this cache key with the reverse
                    // loop below, so whichever path runs first stores it for both.
                    var method: Any? = ClassResolver.cache.get(-1901586004)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val resolvedClass = ClassResolver.resolve(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 39,
                            407 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.cache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for example, "abcde" with rotation 2 becomes "cdeab", as
            // the first two chars go to the end and the rest move to the front. rotation must not
            // exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Writes the chars in reverse order, so with a start index of 0, "abc" becomes "cba";
            // the parity of decodeEvenRound + 125 decides whether the loop starts at 0 or 1.
            if (reverse) {
                val round = decodeEvenRound + 125
                decodeOddRound = round % 128
                val reversed: CharArray
                if (round % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    val step = decodeOddRound + 101
                    decodeEvenRound = step % 128
                    val stepParity = step % 2
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        var method: Any? = ClassResolver.cache.get(-1901586004)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val resolvedClass = ClassResolver.resolve(
                                39 - View.resolveSizeAndState(0, 0, 0),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 406,
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.cache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // Both exits store the same string in out[0], the only way decode returns its result.
            val result = String(chars)
            val round = decodeEvenRound + 71
            decodeOddRound = round % 128
            if (round % 2 == 0) {
                val quotient = 90 / 0
                out[0] = result
                return
            }
            out[0] = result
        }

        // Rebuilds the name of a reflectively called method from the name table.
        private fun decodeName(start: Int, count: Int, base: Int, out: Array<Any?>) {
            val table = nameTable
            val size = count * 2 + 1
            var position = start * 3 + 4
            var value = 73 - base
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                position++
                value = -value + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = table[position]
                position++
                value = -next + value
            }
        }
    }

    /**
     * Routes errors like ErrorRouter, but first logs a decoded prefix followed by the error to the
     * reader's logContext.
     */
    private class LoggingErrorRouter(
        private val reader: MposReader,
        private val info: ReaderInfo
    ) :
        getGCoreServiceId(1), Function1<ReaderError, Unit> {

        companion object {
            private val nameTable = byteArrayOf()
            private val nameBase = 114

            // Round counters whose parity selects branches; the even ones stay even and the odd ones odd.
            private var decodeEvenRound = 0
            private var decodeOddRound = 1
            private var evenRound = 0
            private var oddRound = 1
            /**
             * Combined with a constant by xor before it is passed to CharDecodeState.prepare, and
             * passed as is as the third argument of each per-character call.
             */
            private var decodeKey = 3150059258464998615L

            // Rebuilds an encoded string; the per-character steps are methods looked up reflectively.
            private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                val state = CharDecodeState()
                val chars = CharDecodeState.prepare(decodeKey xor 0x6b41b274e570c68dL, data, length)
                state.index = 4
                val round = decodeEvenRound + 43
                decodeOddRound = round % 128
                val parity = round % 2
                // As in ElementLogger, the index only advances through the reflective call on
                // state, since this loop never changes it.
                while (state.index < chars.size) {
                    val step = decodeOddRound + 67
                    decodeEvenRound = step % 128
                    val stepParity = step % 2
                    state.outIndex = state.index - 4
                    val position = state.index
                    // For example, at index 6 the char is xored with chars[2], and the output
                    // index passed is 2.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val outIndex = state.outIndex.toLong()
                    val key = decodeKey
                    val decoded = try {
                        val arguments = arrayOfNulls<Any>(3)
                        arguments[2] = key
                        arguments[1] = outIndex
                        arguments[0] = mixed
                        var method: Any? = ClassResolver.cache.get(-1235113930)
                        if (method == null) {
                            val resolvedClass = ClassResolver.resolve(
                                4 - Color.red(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1435,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = resolvedClass.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ClassResolver.cache.put(-1235113930, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        val arguments = arrayOf<Any?>(state, state)
                        // Looked up once and then taken from the cache under this key, like the
                        // other reflective steps.
                        var method: Any? = ClassResolver.cache.get(234402381)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ClassResolver.resolve(
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 8,
                                174 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 724).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.cache.put(234402381, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The first four chars are left out of the result, so chars must hold at least
                // four entries.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Rebuilds the name of a reflectively called method from the name table.
            private fun decodeName(base: Int, start: Int, count: Int, out: Array<Any?>) {
                val table = nameTable
                var value = 122 - base * 2
                val last = count * 3
                var position = 2 - start * 2
                val bytes = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    index = 0
                    value = last + value
                } else {
                    index = 0
                }
                while (true) {
                    position++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val next = table[position]
                    index++
                    value += next
                }
            }
        }

        /**
         * Only updates the counters around routeError, so the routing is the same as calling
         * routeError directly.
         */
        override fun invoke(error: ReaderError): Unit {
            val zero = 2 % 2
            val round = oddRound + 59
            evenRound = round % 128
            val parity = round % 2
            routeError(error)
            val terminated = Unit
            val nextRound = evenRound + 75
            oddRound = nextRound % 128
            val nextParity = nextRound % 2
            return terminated
        }

        /**
         * Logs before routing, so the message is written even if the handler's reaction throws.
         */
        fun routeError(e: ReaderError) {
            val zero = 2 % 2
            val element = reader.logContext
            // The decode length comes from the upper bits of the key repeat delay, shifted right
            // by 16.
            val length = ViewConfiguration.getKeyRepeatDelay() shr 16
            val out = arrayOfNulls<Any>(1)
            decode(length, charArrayOf(), out)
            element.log("${(out[0] as String).intern()}$e")
            // ConnectionError alone is treated as a lost connection; every other type goes to
            // onReaderError with the info captured at construction.
            when (e.type) {
                ReaderErrorType.ConnectionError -> {
                    val round = evenRound + 25
                    oddRound = round % 128
                    val parity = round % 2
                    reader.mStateHandler.onConnectionError()
                    val nextRound = evenRound + 113
                    oddRound = nextRound % 128
                    if (nextRound % 2 == 0) {
                        val quotient = 55 / 0
                    }
                }

                else -> {
                    reader.mStateHandler.onReaderError(info)
                    val round = evenRound + 81
                    oddRound = round % 128
                    val parity = round % 2
                }
            }
        }
    }

    /**
     * Used by every hardware step: captures the reader info of the step that failed, so
     * onReaderError gets the info that was current when the step started.
     */
    private class ErrorRouter(
        private val reader: MposReader,
        private val info: ReaderInfo
    ) : getGCoreServiceId(1), Function1<ReaderError, Unit> {
        override fun invoke(error: ReaderError): Unit {
            routeError(error)
            return Unit
        }

        /**
         * Only ConnectionError calls onConnectionError; every other error type, including
         * PinNotSupported if it arrives here, reports a reader error.
         */
        fun routeError(e: ReaderError) {
            when (e.type) {
                ReaderErrorType.ConnectionError -> {
                    reader.mStateHandler.onConnectionError()
                }

                else -> {
                    reader.mStateHandler.onReaderError(info)
                }
            }
        }
    }

    /**
     * Used only after a swipe PIN request fails; it keeps the card data and time so the swipe can
     * carry on without a PIN.
     */
    private class MagneticRetryHandler(
        private val reader: MposReader,
        private val magnetic: TransactionCard.Magnetic,
        private val time: DateTime
    ) : getGCoreServiceId(1), Function1<ReaderError, LiveData<Operation<ReaderError, ReaderResult>>> {
        override fun invoke(error: ReaderError): LiveData<Operation<ReaderError, ReaderResult>> {
            return handleError(error)
        }

        /**
         * For example, a PinNotSupported error sends the same Swipe(magnetic, time) through
         * handleWaitCardResult as if no PIN had been asked, while any other error becomes a
         * one-value LiveData holding Operation.Error.
         */
        fun handleError(e: ReaderError): LiveData<Operation<ReaderError, ReaderResult>> {
            return when (e.type) {
                ReaderErrorType.PinNotSupported -> {
                    reader.mStateHandler.cardResultHandler()
                        .handleWaitCardResult(ReadCardResult.Swipe(magnetic, time))
                }

                else -> {
                    ConstantLiveData(Operation.Error(e))
                }
            }
        }
    }
}
