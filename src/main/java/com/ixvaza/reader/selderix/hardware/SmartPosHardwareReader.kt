/*
 * Drives a smart-POS card terminal through a SmartPosConnection and answers the HardwareReader
 * calls with LiveData of Operation. Most calls queue work on the connection with execute and
 * return at once; the work posts Success or Error later, and a failing connection posts
 * ConnectionError. A card check starts in startReaderTransaction and comes back through
 * cardInsertionStatusIsValid, processNfc or processCardSwiped. EmvProcessHandler holds the
 * per-card state (mode, PAN, PIN data, applications, card) and, as the service's EMV listener,
 * posts its callbacks into the LiveData most recently made by nextResult, so every continue call
 * creates its result before the service can answer. A swipe parks its stripe in SwipeHandler until
 * requestSwipePin, and CardSession builds the swipe result and stops the card check. The logging
 * lambdas rebuild their label text from character tables through reflective helpers cached under
 * integer keys.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Bundle
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
import com.ixvaza.cps.utils.conversion.ByteUtil
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderTransactionRequest
import com.ixvaza.reader.selderix.configuration.ConfigurationParser
import com.ixvaza.reader.selderix.hardware.services.Emv
import o.LiveValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.selderix.hardware.services.PinPad
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import support.LongDecodeState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit
import android.graphics.drawable.Drawable
import android.view.Gravity
import kotlin.jvm.internal.Lambda
import support.KeyedDecodeState
import android.os.Process
import android.text.AndroidCharacter
import decoding.CipherState
import support.ReflectionSupport
import android.util.TypedValue
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import kotlin.math.sign
import support.DecodeCursor
import support.MethodCache

/**
 * The smart-POS driver: connection, configuration file, card check, EMV callbacks and stop. The steps that rest
 * on hidden values throw ([hiddenValue]), as its
 * hidden-string decoders do: the map startEMV takes, the online-result keys, the EMV tags sent online, the PIN entry
 * and encryption-key settings, and the swipe track format. No card number, track 2 or expiry leaves it in clear.
 */
class SmartPosHardwareReader(
    private val configuration: SmartPosHardwareReaderConfiguration,
    private val clock: Clock,
) : HardwareReader {
    /**
     * Every terminal call goes through this connection; execute takes the work and, as a second
     * lambda, what to post when the connection fails.
     */
    private val service: SmartPosConnection = configuration.connection
    /**
     * Shared by the swipe path and the PIN listener: it builds the Swipe result and stops the card
     * check once a swipe is done.
     */
    private val cardDataBuffer = CardSession()
    /**
     * EmvProcessHandler logs through this same context via its own getter, so both write under the
     * SmartPosHardwareReader name at Info level.
     */
    internal val logContext: LogContext = configuration.logContextFactory.getLogContext("SmartPosHardwareReader", LogLevel.Info)
    internal val configurationParser: ConfigurationParser = configuration.configurationParser
    /**
     * Built with the reader itself during construction; the handler later reaches service, clock
     * and logContext through it, which are all set on the lines above before this runs.
     */
    internal val emvHandler = EmvProcessHandler(this)
    internal val swipeHandler = SwipeHandler()
    /**
     * Remembered by startReaderTransaction so tryAgain can replay the same request; until the
     * first transaction it is null and tryAgain answers InvalidOperationForCurrentState.
     */
    private var lastRequest: ReaderTransactionRequest? = null

    /** The info of the terminal, read from its device service on each connection. */
    override val info = MutableLiveData<Operation<ReaderError, ReaderInfo>>()

    /**
     * Posts the terminal's serial, firmware, hardware and Android versions into info before
     * completing, so an observer of info sees the new device as soon as the connection operation
     * succeeds.
     */
    override fun connectToDevice(scanData: ScanData): LiveData<Operation<ReaderError, Unit>> {
        // Starts in Loading so the caller has a state to show before the connection callback runs.
        val operation = MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading())
        service.execute({
            val device = it.deviceInfo
            // On a connection failure only the returned operation gets the error; info keeps
            // whatever an earlier connection posted.
            info.postSuccess(ReaderInfo(device.serialNo, device.firmwareVersion, device.hardwareVersion, device.androidOSVersion, configuration.profile.model, null))
            operation.postSuccess()
        }) { operation.postError(ReaderError(ReaderErrorType.ConnectionError)) }
        // Returned before the queued work has run; the result arrives later through postSuccess or
        // postError.
        return operation
    }

    // The smart-POS takes its AIDs and CAPKs from the configuration file of the app (ConfigStreamHandler).
    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        // The parameter named configuration shadows the class property, which is why the next line
        // reads this.configuration to get the configuration file.
        val operation = MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading())
        // The loader is handed the operation along with the file and the reader; this method
        // itself only posts the connection error.
        service.execute(ConfigFileLoader(this.configuration.configurationFile, this, operation)) {
            operation.postError(ReaderError(ReaderErrorType.ConnectionError))
        }
        return operation
    }

    /**
     * The disconnect is requested and Success is returned at once, without a Loading state and
     * without waiting for the service.
     */
    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        service.disconnect()
        return MutableLiveData(Operation.Success(Unit))
    }

    /**
     * Clearing the EMV state first keeps a PAN, PIN block or card from an earlier card out of the
     * new transaction.
     */
    override fun startReaderTransaction(operation: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        emvHandler.reset()
        // Stored before the card check is queued, so tryAgain works even when the connection then
        // fails.
        lastRequest = operation
        val result = MutableLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Loading())
        // The card-check callback gets the reader, the request and the result, and reports the
        // card through the internal methods below.
        service.execute(SmartPosCardCheckerCallback(this, operation, result)) { result.postError(ReaderError(ReaderErrorType.ConnectionError)) }
        return result
    }

    /**
     * A retry goes through startReaderTransaction again, so it resets the EMV state and returns a
     * new LiveData rather than reusing the old one.
     */
    override fun tryAgain(): LiveData<Operation<ReaderError, ReadCardResult>> = lastRequest?.let { startReaderTransaction(it) }
        ?: MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState)))

    /**
     * The card comes from swipeHandler.stripe, set by processCardSwiped; without a prior swipe the
     * call fails at once with InvalidOperationForCurrentState.
     */
    override fun requestSwipePin(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> {
        // Typed as Swipe because SmartPosPinListener posts Swipe results; it is widened to
        // ReadCardResult when returned.
        val operation = MutableLiveData<Operation<ReaderError, ReadCardResult.Swipe>>(Operation.Loading())
        val stripe = swipeHandler.stripe ?: return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState)))
        // The PIN pad asks for a DUKPT PIN block for the swiped PAN; the listener posts the swipe
        // with its PIN data into operation and then stops the card check.
        service.execute({ it.pinPad.getDukptPinBlock(pinBlockRequest(stripe.pan, SmartPosPinListener(operation, cardDataBuffer, stripe, it))) }) {
            operation.postError(ReaderError(ReaderErrorType.ConnectionError))
        }
        @Suppress("UNCHECKED_CAST") // Operation is covariant: a Swipe result is a ReadCardResult
        return operation as LiveData<Operation<ReaderError, ReadCardResult>>
    }

    /**
     * emvCard is only set by handleOnlineProcess and cleared by reset, so this succeeds only after
     * the online step of a card and before the process is finished or restarted.
     */
    override fun readNfcCardTerminated(): LiveData<Operation<ReaderError, ReadCardResult>> = MutableLiveData(
        emvHandler.emvCard?.let { Operation.Success(ReadCardResult.Emv.Nfc.MustGoOnline(it, clock.getDateTime())) }
            ?: Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState))
    )

    /**
     * Uses the default argument of startEmv, so a new result LiveData is made and becomes the one
     * the EMV callbacks post into.
     */
    override fun startChipEmv(): LiveData<Operation<ReaderError, ReadCardResult>> = emvHandler.startEmv()

    override fun continueEmvProcessWithApp(app: EmvApp): LiveData<Operation<ReaderError, ReadCardResult>> {
        // Matches by the app field only; when no listed application matches, indexOfFirst gives -1
        // and that value is passed to importAppSelect as it is.
        val index = emvHandler.emvApps.indexOfFirst { it.app == app.app }
        // nextResult is made before the selection is sent, so the callbacks the selection triggers
        // land in the LiveData returned here.
        return emvHandler.runWithService(emvHandler.nextResult()) { it, _ -> it.emv.importAppSelect(index) }
    }

    /**
     * The online answer is converted by onlineResult and passed to the service with a listener
     * bound to the handler; later callbacks post into the new result.
     */
    override fun continueChipProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, ReadCardResult>> =
        emvHandler.runWithService(emvHandler.nextResult()) { it, _ ->
            it.emv.inputOnlineResult(onlineResult(serverTlvResponse), EmvOnlineResultListener(emvHandler))
        }

    /**
     * Contactless online results get their own Unit operation instead of a ReadCardResult: once
     * the service answers, the EMV state is reset and success is posted whatever code it reports.
     */
    override fun continueNfcProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>> {
        val operation = MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading())
        service.execute({
            it.emv.inputOnlineResult(onlineResult(serverTlvResponse), object : Emv.OnlineResultListener {
                override fun onProcessResult(code: Int, info: Bundle) {
                    // Reset comes before the success post, so an observer reacting to success
                    // already sees a cleared handler.
                    emvHandler.finishProcess()
                    operation.postSuccess()
                }
            })
        }) { operation.postError(ReaderError(ReaderErrorType.ConnectionError)) }
        return operation
    }

    /**
     * The stop work is handed the reader and this operation and posts its own result; here only
     * the connection error is posted.
     */
    override fun stopEmv(): LiveData<Operation<ReaderError, Unit>> {
        val operation = LiveValue<Operation<ReaderError, Unit>>()
        service.execute(StopSmartPosAction(this, operation)) { operation.postError(ReaderError(ReaderErrorType.ConnectionError)) }
        return operation
    }

    /**
     * Waiting for a card is stopped the same way as close, through the synchronous stop on the
     * service.
     */
    override fun stopWaitingForCard(): LiveData<Operation<ReaderError, Unit>> = close()

    // The smart-POS keeps its keys in the terminal: there is no enablement token to load.
    override fun updateEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> = MutableLiveData(Operation.Success(Unit))

    /**
     * Unlike the other calls this LiveData has no initial Loading value and no connection-error
     * lambda is given to execute.
     */
    fun close(): LiveData<Operation<ReaderError, Unit>> {
        val operation = MutableLiveData<Operation<ReaderError, Unit>>()

        service.execute {
            stopWaitingForCardSync(it)
            operation.postSuccess()
        }

        return operation
    }

    /**
     * Order matters: the card check is stopped first, the amount is cleared with importAmount(0),
     * then release queues StopCardCheck as a separate service call.
     */
    private fun stopWaitingForCardSync(it: SmartPosService) {
        it.emv.stopCheckCard()
        it.emv.importAmount(0)
        cardDataBuffer.release()
    }

    /** A card already in the slot when the request says so goes on with the chip; else the check waits for a card. */
    internal fun cardInsertionStatusIsValid(
        request: ReaderTransactionRequest,
        service: SmartPosService,
        operation: MutableLiveData<Operation<ReaderError, ReadCardResult>>
    ): Boolean {
        // Returns true, meaning the check should go on waiting, unless the request says Inserted
        // and the slot reports a card; for example Inserted with an empty slot still returns true.
        if (request.getCardInsertionStatus() != CardInsertionStatus.Inserted || !service.insertCardReader.isCardIn) return true
        // A card found in the slot starts a chip transaction, so the EMV state is set up before
        // the Inserted result reaches the caller.
        emvHandler.startTransaction(request, CardReadMode.Chip)
        operation.postSuccess(ReadCardResult.Emv.Chip.Inserted)
        // false reports that the card was handled here and that no wait for a card is needed.
        return false
    }

    /**
     * Contactless cards go straight into the EMV process with the same LiveData the card check
     * returned, so its observer sees the EMV results.
     */
    internal fun processNfc(observer: MutableLiveData<Operation<ReaderError, ReadCardResult>>, request: ReaderTransactionRequest) {
        emvHandler.startTransaction(request, CardReadMode.Nfc)
        emvHandler.startEmv(observer)
    }

    /**
     * The stripe is kept in swipeHandler before the result is built so that a later
     * requestSwipePin finds the card.
     */
    internal fun processCardSwiped(observer: MutableLiveData<Operation<ReaderError, ReadCardResult>>, track: Map<String, Any>) {
        val stripe = MagneticStripeParser.parse(track)
        swipeHandler.stripe = stripe
        // The swipe is built inside a service call because creating it needs the PIN pad; if the
        // connection fails, ConnectionError is posted instead.
        service.execute({ observer.postSuccess(cardDataBuffer.createSwipe(stripe, it.pinPad)) }) {
            observer.postError(ReaderError(ReaderErrorType.ConnectionError))
        }
    }

    /**
     * Both lists are cleared together so the terminal keeps no application IDs or public keys from
     * an earlier configuration.
     */
    internal fun clearEmvConfig(emv: Emv) {
        emv.clearAids()
        emv.clearCapks()
    }

    /** Asks the card holder for the online PIN of the EMV card in course and hands it to the EMV process. */
    internal fun continueEmvProcessRequestingPin(): LiveData<Operation<ReaderError, ReadCardResult>> {
        // The new result is made before the PIN is requested, so the callbacks that follow the PIN
        // import go to the LiveData returned here.
        val operation = emvHandler.nextResult()
        service.execute({
            it.pinPad.getDukptPinBlock(pinBlockRequest(emvHandler.pan, object : PinPadListener(operation) {
                override fun onConfirmDukpt(pinBlock: ByteArray, ksn: ByteArray) {
                    // Both the PIN block and the key serial number are kept as hex strings;
                    // handleOnlineProcess later copies pinData into the card sent online.
                    emvHandler.pinData = EncryptedData(ByteUtil.bytes2HexString(pinBlock), ByteUtil.bytes2HexString(ksn))
                    // The PIN is handed to the EMV process as a separate queued service call
                    // rather than from inside the PIN pad callback.
                    service.execute(EmvProcessHandlerImportPin)
                }

                override fun onError(code: Int) {
                    // The PIN pad error code is not passed on; the error action only gets the
                    // result LiveData.
                    service.execute(EmvProcessHandlerPostError(operation))
                }
            }))
        }) { operation.postError(ReaderError(ReaderErrorType.ConnectionError)) }
        return operation
    }

    @Suppress("UNUSED_PARAMETER")
    private fun pinBlockRequest(pan: String?, listener: PinPad.Listener): PinPad.PinBlockRequest = hiddenValue("PIN entry settings")

    @Suppress("UNUSED_PARAMETER")
    private fun onlineResult(response: ServerTlvResponse): Map<String, Any> = hiddenValue("online-result keys")

    /** The card data the reader hands on, encrypted in the terminal with its PIN encryption key. */
    @Suppress("UNUSED_PARAMETER")
    internal fun encrypt(pinPad: PinPad, hex: String): EncryptedData = hiddenValue("encryption key settings")

    /**
     * Builds the swipe result from the stripe: the PAN is masked, expiry, service code and PIN
     * data stay null, and the PIN is added later by the PIN listener.
     */
    private fun SmartPosMagneticStripe.toSwipe(pinPad: PinPad): ReadCardResult.Swipe =
        ReadCardResult.Swipe(
            TransactionCard.Magnetic(
                maskedPan = maskPan(pan),
                expireDate = null,
                cardHolderName = "$firstName $lastName".trim(),
                serviceCode = null,
                trackData = hiddenValue("swipe track format"),
                pinData = null,
                isFallback = false,
            ),
            clock.getDateTime()
        )

    /** What a swiped card leaves for its PIN entry. */
    inner class SwipeHandler {
        // Set by processCardSwiped and read by requestSwipePin; null means no swipe is waiting for
        // a PIN.
        internal var stripe: SmartPosMagneticStripe? = null

        // Clearing the stripe makes a later requestSwipePin fail with
        // InvalidOperationForCurrentState.
        fun stop() {
            stripe = null
        }
    }

    /**
     * Inner, so it reaches the reader's service and its private toSwipe; the swipe path and the
     * PIN listener share one instance.
     */
    inner class CardSession {
        internal fun createSwipe(stripe: SmartPosMagneticStripe, pinPad: PinPad): ReadCardResult.Swipe =
            stripe.toSwipe(pinPad)

        internal fun release() {
            // Only queues the stop on the service; it returns before the card check has stopped.
            service.execute(StopCardCheck)
        }
    }

    /** Runs the EMV process of a chip or contactless card and answers the service's EMV callbacks. */
    class EmvProcessHandler(private val reader: SmartPosHardwareReader) : Emv.EmvListener {
        /**
         * A getter, so it always follows the reader's log context.
         */
        internal val logContext: LogContext get() = reader.logContext
        /**
         * Set by startTransaction and cleared by reset; its mode tells the chip path from the
         * contactless one, and its absence marks that no transaction is running.
         */
        internal var emvConfig: SmartPosEmvConfig? = null
        /**
         * The card last sent online; readNfcCardTerminated reads it.
         */
        internal var emvCard: TransactionCard.Emv? = null
        /**
         * PIN data from the online PIN step, copied into the card sent online; null when no PIN
         * was entered.
         */
        internal var pinData: EncryptedData? = null
        /**
         * The plain PAN from onPanRead; it only leaves this class masked through maskPan or
         * through the companion accessors.
         */
        internal var pan: String? = null
        /**
         * Applications offered for selection; continueEmvProcessWithApp turns an app into its
         * position here.
         */
        internal val emvApps = mutableListOf<EmvApp>()
        /**
         * The LiveData the service callbacks post into; nextResult and startEmv replace it for
         * each step, so a late callback from an earlier step lands in the current one.
         */
        internal var resultLiveData = MutableLiveData<Operation<ReaderError, ReadCardResult>>()
        /**
         * Kept for onRequestAmount; reset does not clear it, only the next startTransaction
         * replaces it.
         */
        private var request: ReaderTransactionRequest? = null

        /**
         * Resets first, then records the request and the read mode, so a card never inherits state
         * from the card before it.
         */
        fun startTransaction(request: ReaderTransactionRequest, mode: CardReadMode) {
            reset()
            this.request = request
            emvConfig = SmartPosEmvConfig(mode)
            logContext.start("startTransaction", EmvLogAction(this, request))
        }

        /** A new LiveData for the next step of the process, where the service's callbacks post from now on. */
        internal fun nextResult() = MutableLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Loading()).also { resultLiveData = it }

        /**
         * The default argument is evaluated per call, so startEmv() makes a fresh result, while
         * processNfc passes the card-check LiveData so the same observer keeps receiving results.
         */
        internal fun startEmv(result: MutableLiveData<Operation<ReaderError, ReadCardResult>> = nextResult()): LiveData<Operation<ReaderError, ReadCardResult>> {
            // Set again for the case where the caller passed its own LiveData, which nextResult
            // did not register.
            resultLiveData = result
            logContext.start("startEmv", EmvHandlerLogLambda(this))
            return runWithService(result, EmvProcessHandlerStartEmv(hiddenValue("startEMV options"), reader))
        }

        /**
         * Generic in the LiveData type so callers get back the exact object they passed in; a
         * failing connection posts ConnectionError into that same object.
         */
        internal fun <L : MutableLiveData<Operation<ReaderError, ReadCardResult>>> runWithService(liveData: L, action: (SmartPosService, L) -> Unit): L {
            reader.service.execute({ action(it, liveData) }) { liveData.postError(ReaderError(ReaderErrorType.ConnectionError)) }
            return liveData
        }

        internal fun onPanRead(panBytes: ByteArray?) {
            // A null byte array clears the PAN; otherwise the bytes are turned into the PAN string
            // by ByteUtil.
            pan = panBytes?.let { ByteUtil.fromBytes(it) }
        }

        /** Sends the card in course online: its TLVs, encrypted in the terminal, with the PIN entered for it. */
        internal fun handleOnlineProcess(
            data: Map<String, Any?>,
            service: SmartPosService,
            result: MutableLiveData<Operation<ReaderError, ReadCardResult>>
        ) {
            // Without a config no transaction was started, so the step fails with EmvError instead
            // of building a card.
            val mode = emvConfig?.mode ?: return result.postError(ReaderError(ReaderErrorType.EmvError))
            val tlvs = service.emv.getAppTLVList(hiddenValue<Array<String>>("EMV tags sent online"))
            // No plain copy of the TLVs: they hold the card number, track 2 and expiry.
            val card = TransactionCard.Emv(
                mode, maskPan(pan), null, null, null, null, reader.encrypt(service.pinPad, tlvs), pinData, null, null
            )
            // Kept so readNfcCardTerminated can hand the same card on after the contactless read
            // ends.
            emvCard = card
            val now = reader.clock.getDateTime()
            // The mode picks the result type: Nfc gives the contactless MustGoOnline, any other
            // mode the chip one, both stamped with the reader's clock.
            result.postSuccess(if (mode == CardReadMode.Nfc) ReadCardResult.Emv.Nfc.MustGoOnline(card, now) else ReadCardResult.Emv.Chip.MustGoOnline(card, now))
        }

        /**
         * The abort is queued on the service while the state is cleared at once, so callbacks that
         * arrive after the abort find no config or PAN.
         */
        fun stop() {
            reader.service.execute { it.emv.abortEMV() }
            reset()
        }

        internal fun finishProcess() {
            reset()
        }

        /**
         * Clears the per-card data only; request and resultLiveData are left as they are, so an
         * observer of the last result is not cut off.
         */
        internal fun reset() {
            emvConfig = null
            emvCard = null
            pinData = null
            pan = null
            emvApps.clear()
        }

        override fun onSelectApplication(appNameList: List<String>) {
            // The application names go to a lambda that also holds the handler; it runs on the
            // service and posts into the current result.
            runWithService(resultLiveData, OptionalProviderLambda1(appNameList, this))
        }

        override fun onRequestAmount() {
            // In the currency's minor units: cents for TWO, whole units for ZERO (configuration.moneyConverter only formats display text).
            val amount = request?.getAmount()?.let { it.moneyAmount.movePointRight(if (it.currency.exponent == com.ixvaza.cps.model.model.MaterialCurrency.Exponent.ZERO) 0 else 2).toLong() } ?: 0L
            // The amount is sent in its own service call, outside the current result, so a
            // connection failure here posts nothing.
            reader.service.execute { it.emv.importAmount(amount) }
        }

        override fun onRequestOnlineProcess(tlvData: Map<String, Any>) {
            // The TLV map from the service is passed as it is to handleOnlineProcess, which posts
            // the MustGoOnline result into the current LiveData.
            runWithService(resultLiveData) { service, result -> handleOnlineProcess(tlvData, service, result) }
        }

        override fun onShowMessage(message: String) {
            // Messages from the terminal are only logged and never reach the caller.
            logContext.start(message)
        }

        override fun onConfirmCardInfo(cardInfo: Map<String, Any>) {
            // The card data goes to CardConfirmAction together with the handler, run on the
            // service with the current result.
            runWithService(resultLiveData, CardConfirmAction(cardInfo, this))
        }

        override fun onRequestInputPIN(lastTime: Boolean, type: Int) {
            // With no config the PIN request is reported as a chip PIN.
            val mode = emvConfig?.mode ?: CardReadMode.Chip
            // The Pin result carries a lambda object built from the handler and the reader; the
            // caller answers the request through it.
            resultLiveData.postSuccess(ReadCardResult.Emv.Pin(mode, EmvProcessHandlerOptionalProviderLambda0(this, reader)))
        }

        override fun onRequestFinalConfirm() {
            // The final confirmation is answered on the service by a fixed action object that gets
            // the current result.
            runWithService(resultLiveData, EmvProcessHandlerProcActAnaly)
        }

        override fun onConfirmCertInfo(certType: String, certInfo: String) {
            // Only the certificate type is logged; the certificate details are not written out.
            logContext.start(certType)
        }

        override fun onTransactionResult(result: Int, extraInfo: Bundle) {
            // The end of the EMV process is handled by EmvResultCallback, which gets the extra
            // info, the handler and the result code.
            runWithService(resultLiveData, EmvResultCallback(extraInfo, this, result))
        }

        class LogLambdas {

            object TwoMessageLogger : LambdaBase(1), Function1<LogElement, Any> {
                /**
                 * Passed as the second argument to the per-character helper in decodeString.
                 */
                private var seedHash: Int = 1640644295
                private val decodeTable: ByteArray = byteArrayOf()
                /**
                 * Only its lowest bit is used, as the first argument of decodeText when the helper
                 * name is built.
                 */
                private val decodeKey: Int = 103
                private var phaseA: Int = 0
                private var phaseB: Int = 1
                private var mark: Int = 0
                private var cursor: Int = 1

                init {
                    val step = cursor + 61
                    mark = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                /**
                 * Rebuilds a string of length chars: each encoded char plus charOffset goes
                 * through a cached helper, then the text may be rotated by shift and reversed, and
                 * it is written to result[0].
                 */
                private fun decodeString(
                    length: Int,
                    charOffset: Int,
                    reverse: Boolean,
                    shift: Int,
                    encoded: CharArray,
                    result: Array<Any?>
                ) {
                    val bundle = DecodeState()
                    val chars = CharArray(length)
                    bundle.index = 0
                    phaseA = (phaseB + 89) % 128

                    // The loop's index is never incremented here; invokeDecoded moves bundle.index
                    // on, so the loop ends only through that helper.
                    while (true) {
                        if (bundle.index >= length) {
                            // A rotation to the left by shift: for length 5 and shift 2, abcde
                            // becomes cdeab, the first shift chars moving to the end.
                            if (shift > 0) {
                                bundle.shift = shift

                                val rotated = CharArray(length)
                                System.arraycopy(chars, 0, rotated, 0, length)
                                System.arraycopy(
                                    rotated,
                                    0,
                                    chars,
                                    length - bundle.shift,
                                    bundle.shift
                                )
                                System.arraycopy(
                                    rotated,
                                    bundle.shift,
                                    chars,
                                    0,
                                    length - bundle.shift
                                )
                            }

                            // Reversal builds a new array and copies it back, so it runs after the
                            // rotation and sees its result.
                            if (reverse) {
                                phaseB = (phaseA + 119) % 128
                                val reversed = CharArray(length)
                                bundle.index = if ((phaseB) % 2 == 0) 1 else 0

                                while (true) {
                                    if (bundle.index >= length) {
                                        break
                                    }

                                    phaseA = (phaseB + 75) % 128
                                    if (phaseA % 2 != 0) {
                                        reversed[bundle.index] = chars[length shl bundle.index]
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        invokeDecoded(
                                            bundle,
                                            (KeyEvent.getMaxKeyCode() shr 16) + 39,
                                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 406,
                                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                        )
                                    } else {
                                        // Reads from the end, so for length 4 position 0 takes
                                        // char 3 and position 3 takes char 0.
                                        reversed[bundle.index] = chars[length - bundle.index - 1]
                                        invokeDecoded(
                                            bundle,
                                            39 - Color.alpha(0),
                                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 407,
                                            Color.alpha(0).toChar()
                                        )
                                    }
                                }

                                System.arraycopy(reversed, 0, chars, 0, length)
                            }

                            // The result is handed back through the one-element array rather than
                            // a return value.
                            result[0] = String(chars)
                            return
                        }

                        phaseA = (phaseB + 11) % 128
                        bundle.cursor = encoded[bundle.index].code

                        // The char is first shifted by charOffset and then replaced by the
                        // helper's answer for it.
                        chars[bundle.index] = (charOffset + bundle.cursor).toChar()

                        val position = bundle.index
                        val current = chars[position]
                        val decoded = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = seedHash
                            args[0] = current.code
                            // The helper is found by reflection only once; afterwards it is read
                            // from the shared cache under the same integer key.
                            var method = ReflectionCache.methodCache.get(-697320721)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - TextUtils.indexOf("", ""),
                                    (android.os.Process.myPid() shr 22) + 303,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                ) as Class<*>

                                val nameStart = (decodeKey and 1).toByte()
                                val nameOffset = (nameStart - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // The helper's method name is built from the decode table by
                                // decodeText before it is looked up.
                                decodeText(nameStart, nameOffset.toInt(), nameOffset, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-697320721, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's own exception, so its cause is
                            // rethrown to keep the real error visible.
                            throw e.cause ?: e
                        }
                        chars[position] = decoded

                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        invokeDecoded(
                            bundle,
                            39 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 407,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        )
                    }
                }

                // Advances the decode state through a reflectively resolved method, which is cached after first lookup.
                private fun invokeDecoded(bundle: DecodeState, classIndex: Int, classOffset: Int, classMark: Char) {
                    try {
                        val args = arrayOf<Any?>(bundle, bundle)

                        var method = ReflectionCache.methodCache
                            .get(-1901586004)
                        if (method == null) {

                            val owner = ReflectionCache.loadClass(classIndex, classOffset, classMark) as Class<*>

                            val name = arrayOfNulls<Any>(1)
                            decodeText(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(
                                -1901586004, method
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                /**
                 * Builds a Latin-1 string of count*3+1 bytes: the first byte comes from start,
                 * each next one subtracts the following byte of decodeTable from the previous
                 * value, reading from offset*2+4 on.
                 */
                private fun decodeText(start: Byte, count: Int, offset: Byte, result: Array<Any?>) {
                    val initial = 73 - start

                    val size = count * 3 + 1
                    val table: ByteArray? = decodeTable

                    var position = offset * 2 + 4
                    val bytes = ByteArray(size)
                    var index: Int
                    var value = initial

                    if (table == null) {
                        val saved = position
                        index = 0
                        position++
                        value = saved + -size
                    } else {
                        index = 0
                    }

                    while (true) {
                        bytes[index] = value.toByte()
                        index++
                        if (index == size) {
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        } else {
                            val delta = -table!![position]
                            position++
                            value += delta
                        }
                    }
                }

                override fun invoke(element: LogElement): Any {
                    val step = mark + 67
                    cursor = step % 128
                    decodeLog(element)
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    val terminated = Unit
                    val next = cursor + 63
                    mark = next % 128
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return terminated
                }

                /**
                 * Writes two lines: the first string is rotated only, the second is also reversed;
                 * both are interned before they are logged.
                 */
                private fun decodeLog(element: LogElement) {
                    val step = cursor + 7
                    mark = step % 128
                    Intrinsics.checkNotNullExpressionValue(element, "")

                    // The lengths, offsets and shifts come from arithmetic on platform calls with
                    // constant inputs.
                    val firstLength = 12 - Color.blue(0)
                    val firstOffset = 112 - TextUtils.lastIndexOf("", '0')
                    val minVolume = AudioTrack.getMinVolume()
                    val firstShift = 11 - (
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)

                    val firstChars = CharArray(0)
                    val firstResult = arrayOfNulls<Any>(1)
                    decodeString(firstLength, firstOffset, false, firstShift, firstChars, firstResult)
                    element.log((firstResult[0] as String).intern())

                    val secondLength = Color.alpha(0) + 8
                    val secondOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 123
                    val length = PointF.length(0.0f, 0.0f)

                    val secondShift = (
                            if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1
                    val secondChars = CharArray(0)
                    val secondResult = arrayOfNulls<Any>(1)
                    decodeString(secondLength, secondOffset, true, secondShift, secondChars, secondResult)
                    element.log((secondResult[0] as String).intern())

                    cursor = (mark + 73) % 128
                }
            }

            object OneMessageLogger : LambdaBase(1), Function1<LogElement, Any> {
                private var encodedChars: CharArray = charArrayOf()
                private var decodeSeed: Long = -7562582180617008156L
                private val decodeTable: ByteArray = byteArrayOf()
                private val decodeKey: Int = 24
                private var phaseA: Int = 0
                private var phaseB: Int = 1
                private var mark: Int = 0
                private var cursor: Int = 1

                init {
                    val step = mark + 61
                    cursor = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }

                /**
                 * Turns length encoded chars starting at start into a string: each char becomes a
                 * long through one cached helper, a second helper mixes it with its position,
                 * decodeSeed and key, and the low 16 bits of the result become the char.
                 */
                private fun decodeString(start: Int, length: Int, key: Char, result: Array<Any?>) {
                    val state = LongDecodeState()
                    val values = LongArray(length)
                    state.index = 0

                    while (state.index < length) {
                        val position = state.index
                        val encoded = encodedChars[start + state.index]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectionCache.methodCache.get(-1345157123)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 55,
                                    View.MeasureSpec.getMode(0) + 1047,
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                ) as Class<*>

                                val nameStart: Byte = 1
                                val nameOffset = (nameStart - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeText(nameStart.toShort(), nameOffset, nameOffset, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // The position is passed as a long because the mixing helper is looked up
                        // with long, long, long, int parameters.
                        val index = state.index.toLong()
                        val seed = decodeSeed
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = seed
                            args[1] = index
                            args[0] = mixed
                            var method = ReflectionCache.methodCache.get(755399885)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1620,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>

                                val nameStart: Byte = 2
                                val nameOffset = (nameStart - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeText(nameStart.toShort(), nameOffset, nameOffset, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(755399885, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = value

                        invokeDecoded(
                            state,
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ImageFormat.getBitsPerPixel(0) + 936,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        )
                    }

                    // A second pass turns the longs into chars; the index is again moved on only
                    // by invokeDecoded.
                    val chars = CharArray(length)
                    state.index = 0
                    phaseB = (phaseA + 67) % 128

                    while (state.index < length) {
                        phaseB = (phaseA + 77) % 128
                        chars[state.index] = values[state.index].toInt().toChar()
                        invokeDecoded(
                            state,
                            17 - ExpandableListView.getPackedPositionType(0L),
                            Color.argb(0, 0, 0, 0) + 935,
                            (android.os.Process.myTid() shr 22).toChar()
                        )
                    }

                    result[0] = String(chars)
                }

                // Advances the decode state through a reflectively resolved method, which is cached after first lookup.
                private fun invokeDecoded(state: LongDecodeState, classIndex: Int, classOffset: Int, classMark: Char) {
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-688781509)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(classIndex, classOffset, classMark) as Class<*>

                            val name = arrayOfNulls<Any>(1)
                            decodeText(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                /**
                 * Builds a Latin-1 string of 1 - count*4 bytes: the first byte comes from start,
                 * each next one subtracts the following table byte, reading from offset*3+4 on;
                 * with count 0 a single byte is made and the table is not read.
                 */
                private fun decodeText(start: Short, offset: Byte, count: Byte, result: Array<Any?>) {
                    val table: ByteArray? = decodeTable
                    val span = count * 4
                    var value = start + 66
                    var position = offset * 3 + 4
                    val bytes = ByteArray(1 - span)
                    val last = 0 - span
                    var index: Int

                    if (table == null) {
                        val saved = position
                        index = 0
                        position++
                        value = saved + -last
                    } else {
                        index = 0
                    }

                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        val delta = table!![position]
                        position++
                        value += -delta
                    }
                }

                override fun invoke(element: LogElement): Any {
                    val step = mark + 43
                    cursor = step % 128
                    decodeLog(element)
                    val terminated = Unit
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return terminated
                }

                /**
                 * One of two start and length pairs is chosen by the parity of mark plus 73; both
                 * use the same key.
                 */
                private fun decodeLog(element: LogElement) {
                    val step = mark + 73
                    cursor = step % 128
                    Intrinsics.checkNotNullExpressionValue(element, "")

                    val message: String
                    if (step % 2 == 0) {
                        val start = ViewConfiguration.getEdgeSlop() shr 53
                        val length = 33 shl View.MeasureSpec.getSize(1)
                        val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val result = arrayOfNulls<Any>(1)
                        decodeString(start, length, key, result)
                        message = result[0] as String
                    } else {
                        val start = ViewConfiguration.getEdgeSlop() shr 16
                        val length = View.MeasureSpec.getSize(0) + 37
                        val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val result = arrayOfNulls<Any>(1)
                        decodeString(start, length, key, result)
                        message = result[0] as String
                    }
                    element.log(message.intern())

                    val next = cursor + 69
                    mark = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            }
        }

        /**
         * Adds a child element below the given one and logs the prefix and suffix pair there, so
         * they appear nested under the parent entry.
         */
        internal class LowerChildPairLogger(private val prefix: String, private val suffix: String)
            : Lambda<Unit>(1), (LogElement) -> Unit {

            override fun invoke(element: LogElement) {
                with(element) {
                    withLowerChild(PairLogger(prefix, suffix))
                }
            }
        }

        /**
         * Logs two lines, a decoded label followed by prefix and a second decoded label followed
         * by suffix.
         */
        internal class PairLogger(private val prefix: String, private val suffix: String)
            : Lambda<Unit>(1), (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                with(element) {
                    log(decode((KeyEvent.getMaxKeyCode() shr 16) + 62897, charArrayOf()).intern() + prefix)
                    log(decode(View.getDefaultSize(0, 0) + 44071, charArrayOf()).intern() + suffix)
                }
            }

            /**
             * Holds the tables and mask shared by every PairLogger.
             */
            private companion object {
                private val nameBytes = byteArrayOf()
                private const val KEY_MASK = -1922993393313788710L

                /** Decodes an obfuscated string; each char is turned into a long by a cached method and unmasked. */
                private fun decode(key: Int, encoded: CharArray): String {
                    val state = KeyedDecodeState()
                    state.key = key
                    val length = encoded.size
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < encoded.size) {
                        val position = state.index
                        val current = encoded[state.index]
                        val value = (invokeCached(-524510709, current.code, state, state) {
                            val first = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            (ReflectionCache.loadClass(first,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1438,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java)
                        }) as Long
                        // Each long is unmasked with the same fixed xor of two constants, so the
                        // text depends only on the encoded chars and the helper.
                        values[position] = value xor (KEY_MASK xor 0x59298FE33E296EDFL)
                        // advances state.index
                        invokeCached(-1484494165, state, state) {
                            val first = 4 - View.getDefaultSize(0, 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            (ReflectionCache.loadClass(first,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1599,
                                View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        }
                    }
                    // Only the low 16 bits of each long are kept when it becomes a char.
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < encoded.size) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        // advances state.index
                        invokeCached(-1484494165, state, state) {
                            (ReflectionCache.loadClass(4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                TextUtils.getCapsMode("", 0, 0) + 1600,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        }
                    }
                    return String(chars)
                }

                /** Builds a reflective method name from [nameBytes] as running sums. */
                private fun decodeName(seed: Int, valueKey: Int, indexKey: Int): String {
                    // The name has seed*4+1 bytes; with seed 0 the loop returns after the first
                    // byte and nameBytes is not read.
                    val last = seed * 4
                    var value = valueKey * 2 + 100
                    var index = 4 - indexKey * 3
                    val bytes = ByteArray(last + 1)
                    var position = -1
                    while (true) {
                        position++
                        bytes[position] = value.toByte()
                        if (position == last) {
                            return asciiString(bytes)
                        }
                        // Each byte adds the next byte of nameBytes to the previous value, reading
                        // from 4 - indexKey*3 on.
                        value = nameBytes[index] + value
                        index++
                    }
                }
            }
        }

        /**
         * Nests a ValueLogger under the given element, so the tag is logged as a child entry.
         */
        internal class LowerChildValueLogger(private val tag: String)
            : Lambda<Unit>(1), (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                with(element) {
                    withLowerChild(ValueLogger(tag))
                }
            }

            class ValueLogger(private val tag: String)
                : Lambda<Unit>(1), (LogElement) -> Unit {
                override fun invoke(element: LogElement) {
                    // The label is rebuilt on each call and the tag is appended after it.
                    element.log(decode(intArrayOf(), false, byteArrayOf()).intern() + tag)
                }

                private companion object {
                    private val nameBytes = byteArrayOf()
                    private const val NAME_SEED = 151
                    private val charTable = charArrayOf()

                    /**
                     * Decodes an obfuscated string from [charTable]: [params] holds offset, length, shift and
                     * rotation; chars may be chained through [mask], rotated, reversed and shifted.
                     */
                    private fun decode(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
                        // Steps in order: the whole char table is mapped through a helper, the
                        // slice offset to offset+length is copied, chained through the mask,
                        // rotated, reversed and finally lowered by shift.
                        val state = DecodeState()
                        val offset = params[0]
                        val length = params[1]
                        val shift = params[2]
                        val rotation = params[3]
                        val table = CharArray(charTable.size)
                        for (i in charTable.indices) {
                            table[i] = (invokeCached(-647888390, charTable[i].code) {
                                val seed = NAME_SEED and 1
                                (ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1435,
                                    View.combineMeasuredStates(0, 0).toChar()) as Class<*>)
                                    .getMethod(decodeName(seed, seed - 1, seed - 1), Int::class.javaPrimitiveType)
                            }) as Char
                        }
                        var chars = CharArray(length)
                        // Copies the slice from the mapped table, so offset+length must stay
                        // within the table.
                        System.arraycopy(table, offset, chars, 0, length)
                        if (mask != null) {
                            val result = CharArray(length)
                            state.index = 0
                            var previous = '\u0000'
                            while (state.index < length) {
                                val position = state.index
                                val current = chars[state.index]
                                // A 1 in the mask chooses one helper and any other byte the
                                // second; both get the current char and the previous output char,
                                // so each char depends on the one before it.
                                if (mask[state.index] == 1.toByte()) {
                                    result[position] = (invokeCached(-2099486902, current.code, previous.code) {
                                        (ReflectionCache.loadClass(24 - View.MeasureSpec.getMode(0),
                                            1335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>)
                                            .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType)
                                    }) as Char
                                } else {
                                    result[position] = (invokeCached(-195520454, current.code, previous.code) {
                                        val seed = NAME_SEED and 0xb
                                        (ReflectionCache.loadClass(4 - (KeyEvent.getMaxKeyCode() shr 16),
                                            View.getDefaultSize(0, 0) + 1473,
                                            KeyEvent.normalizeMetaState(0).toChar()) as Class<*>)
                                            .getMethod(decodeName(seed, seed - 3, seed - 3),
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    }) as Char
                                }
                                previous = result[state.index]
                                // advances state.index
                                invokeCached(470937585, state, state) {
                                    val seed = NAME_SEED and 0xa
                                    (ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 4,
                                        1488 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        Drawable.resolveOpacity(0, 0).toChar()) as Class<*>)
                                        .getMethod(decodeName(seed, seed - 2, seed - 2), Any::class.java,
                                            Any::class.java)
                                }
                            }
                            chars = result
                        }
                        // A left rotation: with length 6 and rotation 2, abcdef becomes cdefab.
                        if (rotation > 0) {
                            val copy = CharArray(length)
                            System.arraycopy(chars, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 0, split)
                        }
                        if (reverse) {
                            val reversed = CharArray(length)
                            state.index = 0
                            while (state.index < length) {
                                reversed[state.index] = chars[length - state.index - 1]
                                state.index = state.index + 1
                            }
                            chars = reversed
                        }
                        // Every char is lowered by params[2], the same value as shift; with shift
                        // 3 a D becomes an A.
                        if (shift > 0) {
                            state.index = 0
                            while (state.index < length) {
                                chars[state.index] = chars[state.index] - params[2]
                                state.index = state.index + 1
                            }
                        }
                        return String(chars)
                    }

                    /** Builds a reflective method name from [nameBytes] as running differences. */
                    private fun decodeName(seed: Int, countKey: Int, indexKey: Int): String {
                        // The name has 1 - countKey*2 bytes; each next byte subtracts the
                        // following byte of nameBytes from the previous one, reading from 4 -
                        // indexKey*3 on.
                        val count = 1 - countKey * 2
                        var index = 4 - indexKey * 3
                        var value = seed + 118
                        val bytes = ByteArray(count)
                        var position = 0
                        while (true) {
                            val next = position + 1
                            bytes[position] = value.toByte()
                            if (next == count) {
                                return asciiString(bytes)
                            }
                            val delta = nameBytes[index]
                            index++
                            value += -delta
                            position = next
                        }
                    }
                }
            }
        }

        /**
         * Returns a log lambda that writes a decoded label followed by the config's text in a
         * child element.
         */
        fun emvConfigLogger(config: SmartPosEmvConfig): (LogElement) -> Unit = { element ->
            element.withLowerChild { val child: LogElement = this
                val result = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    (Color.blue(0) + 79).toByte(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 8,
                    result
                )
                child.log("${(result[0] as String).intern()}$config")
            }
        }

        companion object {
            /**
             * Static accessors that give the generated lambda classes access to the handler's
             * state.
             */
            internal fun getItems(handler: EmvProcessHandler): List<EmvApp> = handler.emvApps
            internal fun getEmvApps(handler: EmvProcessHandler): MutableList<EmvApp> = handler.emvApps
            /**
             * Returns the handler's unmasked pan.
             */
            internal fun sensitiveLogValue(handler: EmvProcessHandler): String? = handler.pan
            internal fun accessConfig(handler: EmvProcessHandler): SmartPosEmvConfig? = handler.emvConfig
            internal fun getLogContext(handler: EmvProcessHandler): LogContext = handler.logContext
            internal fun getLogElement(handler: EmvProcessHandler): LogElement = handler.logContext
            private val alphabetChars: CharArray = charArrayOf()
            private val alphabetKey: Char = '\u50bb'
            private val methodNameBytes: ByteArray = byteArrayOf()

            /**
             * Decodes an encoded string: pairs of characters are substituted through
             * the mapped character table, then every character is xor-ed.
             */
            fun decodeString(
                encoded: CharArray,
                shift: Byte,
                length: Int,
                result: Array<Any?>
            ) {
                val state = CipherState()
                // The alphabet and the table width are mapped through the same helper on every
                // call and are not cached.
                val alphabet = CharArray(alphabetChars.size) { mapChar(alphabetChars[it]) }
                val tableWidth = mapChar(alphabetKey).code

                val output = CharArray(length)
                val pairLength: Int
                // With an odd length the last char is decoded alone by subtracting shift; for
                // length 5 the pairs cover positions 0 to 3 and position 4 is done here.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    output[pairLength] = (encoded[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }

                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.firstChar = encoded[state.index].code
                        state.secondChar = encoded[state.index + 1].code
                        // A pair of equal chars is not looked up in the table; both are lowered by
                        // shift.
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (state.firstChar - shift).toChar()
                            output[state.index + 1] = (state.secondChar - shift).toChar()
                        } else {
                            // locatePair gets the state and returns the first column; the rows and
                            // the second column are read from the state afterwards.
                            val firstColumn = locatePair(state, tableWidth)
                            if (firstColumn == state.secondColumn) {
                                val firstPosition = sameColumnPosition(state, tableWidth)
                                val secondPosition = state.secondRow * tableWidth + state.secondColumn
                                output[state.index] = alphabet[firstPosition]
                                output[state.index + 1] = alphabet[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                // In the same row each column moves one to the left with
                                // wraparound: with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth
                                state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth
                                val firstPosition = state.firstRow * tableWidth + state.firstColumn
                                val secondPosition = state.secondRow * tableWidth + state.secondColumn
                                output[state.index] = alphabet[firstPosition]
                                output[state.index + 1] = alphabet[secondPosition]
                            } else {
                                // In different rows and columns the two chars swap columns and
                                // keep their rows, as in the corners of a rectangle.
                                val firstPosition = state.firstRow * tableWidth + state.secondColumn
                                val secondPosition = state.secondRow * tableWidth + state.firstColumn
                                output[state.index] = alphabet[firstPosition]
                                output[state.index + 1] = alphabet[secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }

                // The xor runs over the whole output, including the odd last char and the equal
                // pairs.
                for (idx in 0 until length) {
                    output[idx] = (output[idx].code xor 0x359a).toChar()
                }

                result[0] = String(output)
            }

            private fun mapChar(value: Char): Char {
                try {
                    // The class is loaded and the helper resolved once, then kept under this key
                    // in the shared cache.
                    var method = ReflectionSupport.methodCache[-575367556]
                    if (method == null) {
                        val owner = ReflectionSupport.loadClass(
                            18 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            Process.getGidForName("") + 1286,
                            (TextUtils.indexOf("", "", 0) + 7695).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-575367556] = method
                    }
                    return (method as Method).invoke(null, value.code) as Char
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            /**
             * Passes the state and the table width several times to the cached helper and returns
             * its int answer, the first column.
             */
            private fun locatePair(state: CipherState, tableWidth: Int): Int {
                try {
                    var method = ReflectionSupport.methodCache[33825412]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionSupport.loadClass(
                            4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            1612 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (65420 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionSupport.methodCache[33825412] = method
                    }
                    return (method as Method).invoke(
                        null,
                        state, state, tableWidth,
                        state, state, tableWidth,
                        state, state, tableWidth,
                        state, state, tableWidth,
                        state
                    ) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            /**
             * Like locatePair, but returns the table position of the first char when both chars
             * share a column.
             */
            private fun sameColumnPosition(state: CipherState, tableWidth: Int): Int {
                try {
                    var method = ReflectionSupport.methodCache[1801869758]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionSupport.loadClass(
                            65 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 38,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 12035).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionSupport.methodCache[1801869758] = method
                    }
                    return (method as Method).invoke(
                        null,
                        state, state, tableWidth,
                        tableWidth, state, state,
                        tableWidth, tableWidth, state,
                        tableWidth, state
                    ) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            /**
             * Builds a name of second*4+1 bytes from methodNameBytes; sourceIndex is raised before
             * each byte, so with third 0 the first subtraction reads index 4.
             */
            private fun decodeMethodName(first: Byte, second: Byte, third: Int, result: Array<Any?>) {
                val lastIndex = second * 4
                val source = methodNameBytes
                var value = 109 - first * 6
                var sourceIndex = 3 - third * 2
                val bytes = ByteArray(lastIndex + 1)
                var index = -1
                while (true) {
                    index++
                    sourceIndex++
                    bytes[index] = value.toByte()
                    if (index == lastIndex) {
                        // Each byte becomes one character with a zero high byte.
                        result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    value += -source[sourceIndex]
                }
            }
        }
    }

    /**
     * Adds a child entry that logs a decoded label and the verbose flag.
     */
    private class VerboseChildLogger(private val verbose: Boolean) : Lambda<Unit>(1), (LogElement) -> Unit {

        override fun invoke(p1: LogElement) {
            // The child element gets its own VerboseEntry, so the flag is logged nested under p1.
            p1.withLowerChild(VerboseEntry(verbose))
        }

        private class VerboseEntry(private val verbose: Boolean) : Lambda<Unit>(1), (LogElement) -> Unit {

            override fun invoke(p1: LogElement) {
                stateMarker = (stateCounter + 99) % 128
                logVerbose(p1)
                val next = stateCounter + 1
                stateMarker = next % 128
                if (next % 2 == 0) {
                    82 / 0
                }
            }

            /**
             * The label is rebuilt each time and the flag is appended after it.
             */
            private fun logVerbose(element: LogElement) {
                val verbose = this.verbose
                val builder = StringBuilder()
                val seed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val key = charArrayOf()
                val state = charArrayOf()
                val shift = -2081732508 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(seed, key, state, shift, encoded, out)
                element.log(builder.append((out[0] as String).intern()).append(verbose).toString())
                val next = stateCounter + 37
                stateMarker = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {

                private val encodedData = ByteArray(0)
                private val xorSeed = 181

                private var slotStep = 0
                private var slotIndex = 1

                private var stateCounter = 0
                private var stateMarker = 1
                private var keyLong = 8205551751029217665L
                private var keyInt = -1171367551
                private val keyChar = '\u44e7'

                // Rebuilds the message text; each step goes through reflectively resolved helpers kept in MethodCache.
                private fun decode(
                    seed: Char,
                    keySource: CharArray,
                    stateSource: CharArray,
                    shift: Int,
                    encoded: CharArray,
                    out: Array<Any?>
                ) {
                    val cursor = DecodeCursor()
                    val keyLength = keySource.size
                    val key = CharArray(keyLength)
                    val stateLength = stateSource.size
                    val state = CharArray(stateLength)
                    System.arraycopy(keySource, 0, key, 0, keyLength)
                    System.arraycopy(stateSource, 0, state, 0, stateLength)
                    // Only the first key char is changed by the seed; the rest of the key is used
                    // as given.
                    key[0] = (key[0].code xor seed.code).toChar()
                    // The shift goes through toChar, so only its low 16 bits count: 65537 adds 1.
                    state[2] = (state[2].code + shift.toChar().code).toChar()
                    val length = encoded.size
                    val result = CharArray(length)
                    cursor.position = 0
                    val entry = slotIndex + 49
                    slotStep = entry % 128
                    while (cursor.position < length) {
                        val first = try {
                            var method = MethodCache.cache.get(1264827685)
                            if (method == null) {
                                val owner = MethodCache.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 14,
                                    971 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar()
                                ) as Class<*>
                                val nameSeed = encodedData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toShort(), nameSeed.toInt(), nameSeed, name)
                                method = owner.getMethod(name[0] as String, Any::class.java)
                                MethodCache.cache.put(1264827685, method)
                            }
                            (method as Method).invoke(null, cursor) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val second = try {
                            var method = MethodCache.cache.get(1116259111)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = MethodCache.loadClass(
                                    39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    524 - packed.sign,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                val nameSeed = encodedData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toShort(), (nameSeed + 1).toByte().toInt(), nameSeed, name)
                                method = owner.getMethod(name[0] as String, Any::class.java)
                                MethodCache.cache.put(1116259111, method)
                            }
                            (method as Method).invoke(null, cursor) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The key is indexed by position modulo 4, so the key needs at least four
                        // chars.
                        val keyPart = key[cursor.position % 4].code * 32718
                        val statePart = state[first]
                        try {
                            var method = MethodCache.cache.get(-1432081152)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = MethodCache.loadClass(
                                    timeout.sign + 22,
                                    307 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                ) as Class<*>
                                val nameSeed = encodedData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toShort(), (nameSeed + 2).toByte().toInt(), nameSeed, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache.put(-1432081152, method)
                            }
                            (method as Method).invoke(null, cursor, keyPart, statePart.code)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val mixed = key[second].code * 32718
                        val stateChar = state[first]
                        val next = try {
                            var method = MethodCache.cache.get(350408302)
                            if (method == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = (MethodCache.loadClass(
                                    cpuTime.sign + 32,
                                    131 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (18514 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(350408302, method)
                            }
                            (method as Method).invoke(null, mixed, stateChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The new state char and the cursor's current char overwrite the slots
                        // chosen by second, so later positions use the updated key and state.
                        state[second] = next
                        key[second] = cursor.current
                        val index = cursor.position
                        val encodedChar = encoded[cursor.position]
                        // The wide xor is cut to 16 bits by toInt and toChar; the three masks do
                        // not depend on the position.
                        result[index] = (key[second].code.toLong() xor encodedChar.code.toLong()
                                xor (keyLong xor 0x71dff9d7ba2e5981L)
                                xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                                xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                            .toInt().toChar()
                        cursor.position++
                    }
                    val text = String(result)
                    val exit = slotIndex + 97
                    slotStep = exit % 128
                    out[0] = text
                }

                // Builds a helper method name from encodedData.
                private fun decodeName(lengthSeed: Short, valueSeed: Int, offsetSeed: Byte, out: Array<Any?>) {
                    val source = encodedData
                    var value = valueSeed * 3 + 110
                    val length = 1 - lengthSeed * 2
                    var position = 3 - offsetSeed * 3
                    val bytes = ByteArray(length)
                    var count = 0
                    if (source == null) {
                        value = position + -length
                    }
                    while (true) {
                        bytes[count] = value.toByte()
                        count++
                        position++
                        if (count == length) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += -source[position]
                    }
                }
            }
        }
    }

    /**
     * Holds the log lambda that writes a decoded label followed by an EMV application.
     */
    private class EmvAppLogger {

        private class EmvAppEntry(private val emvApp: EmvApp?) : Lambda<Unit>(1), (LogElement) -> Unit {

            override fun invoke(p1: LogElement) {
                val entry = stateCounter + 73
                stateMarker = entry % 128
                val parity = entry % 2
                logEmvApp(p1)
                if (parity == 0) {
                    1 / 0
                }
                val exit = stateMarker + 45
                stateCounter = exit % 128
            }

            private fun logEmvApp(element: LogElement) {
                val emvApp = this.emvApp
                val builder = StringBuilder()
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val offset = 126 - packed.sign
                val indices = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(offset, indices, null, null, out)
                // StringBuilder.append turns a null application into the text null, so a missing
                // app is still logged.
                element.log(builder.append((out[0] as String).intern()).append(emvApp).toString())
                val next = stateMarker + 13
                stateCounter = next % 128
            }

            companion object {

                private val encodedData = ByteArray(0)
                private val xorSeed = 27

                private var slotStep = 0
                private var slotIndex = 1

                private var stateCounter = 0
                private var stateMarker = 1
                private var keyOffset = -5208774
                private var useByteIndices = true
                private var encodedChars = CharArray(0)
                private var useCharIndices = true

                // Rebuilds the message text by reading encodedChars backwards through one of the index tables.
                private fun decode(
                    offset: Int,
                    byteIndices: ByteArray,
                    charIndices: CharArray?,
                    intIndices: IntArray?,
                    out: Array<Any?>
                ) {
                    val state = DecodeState()
                    var chars = encodedChars
                    if (chars != null) {
                        var counter = slotIndex
                        val branch = counter + 7
                        slotStep = branch % 128
                        val length: Int
                        val mapped: CharArray
                        var index: Int
                        if (branch % 2 != 0) {
                            length = chars.size
                            mapped = CharArray(length)
                            index = 1
                        } else {
                            length = chars.size
                            mapped = CharArray(length)
                            index = 0
                        }
                        counter += 77
                        slotStep = counter % 128
                        while (index < length) {
                            val c = chars[index]
                            val mappedChar = try {
                                var method = MethodCache.cache.get(398342046)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = (MethodCache.loadClass(
                                        10 - packed.sign,
                                        zoomTimeout.sign + 73,
                                        ((android.os.Process.myPid() shr 22) + 31282).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    MethodCache.cache.put(398342046, method)
                                }
                                (method as Method).invoke(null, c.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[index] = mappedChar
                            index++
                        }
                        chars = mapped
                    }
                    val currentOffset = keyOffset
                    val shift = try {
                        var method = MethodCache.cache.get(-648424628)
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                1435 - (android.os.Process.myTid() shr 22),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                            ) as Class<*>
                            val nameSeed = (xorSeed and 5).toByte()
                            val nameCount = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameCount.toShort(), nameCount, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-648424628, method)
                        }
                        (method as Method).invoke(null, currentOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // With useByteIndices set, the byte table is used and the method returns
                    // before the other tables are looked at.
                    if (useByteIndices) {
                        val branch = slotStep + 93
                        slotIndex = branch % 128
                        val length: Int
                        if (branch % 2 == 0) {
                            state.length = byteIndices.size
                            length = state.length
                        } else {
                            state.length = byteIndices.size
                            length = state.length
                        }
                        val decoded = CharArray(length)
                        state.index = 0
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (chars[byteIndices[state.length - 1 - state.index] + offset].code - shift).toChar()
                            try {
                                var method = MethodCache.cache.get(-1829869348)
                                if (method == null) {
                                    val uptime = SystemClock.elapsedRealtime()
                                    val owner = MethodCache.loadClass(
                                        uptime.sign + 3,
                                        1489 - (ViewConfiguration.getTapTimeout() shr 16),
                                        View.resolveSize(0, 0).toChar()
                                    ) as Class<*>
                                    val nameSeed = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed, nameSeed.toShort(), nameSeed, name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.cache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    // The char table is read backwards like the byte table, but offset is
                    // subtracted from each index instead of added.
                    if (useCharIndices) {
                        val branch = slotIndex + 57
                        slotStep = branch % 128
                        val decoded: CharArray
                        if (branch % 2 != 0) {
                            state.length = charIndices!!.size
                            decoded = CharArray(state.length)
                            state.index = 1
                        } else {
                            state.length = charIndices!!.size
                            decoded = CharArray(state.length)
                            state.index = 0
                        }
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (chars[charIndices!![state.length - 1 - state.index].code - offset].code - shift).toChar()
                            try {
                                var method = MethodCache.cache.get(-1829869348)
                                if (method == null) {
                                    val owner = MethodCache.loadClass(
                                        4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        1537 - AndroidCharacter.getMirror('0').code,
                                        (Color.rgb(0, 0, 0) + 16777216).toChar()
                                    ) as Class<*>
                                    val nameSeed = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed, nameSeed.toShort(), nameSeed, name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.cache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    // The int table is the last case and the only loop that moves its index itself
                    // instead of through a helper.
                    state.length = intIndices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] =
                            (chars[intIndices[state.length - 1 - state.index] - offset].code - shift).toChar()
                        state.index++
                    }
                    out[0] = String(decoded)
                }

                // Builds a helper method name from encodedData.
                private fun decodeName(valueSeed: Byte, positionSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
                    // Builds a Latin-1 name of lengthSeed*2+1 bytes; each next byte subtracts the
                    // following byte of encodedData, reading from 4 - positionSeed*4 on.
                    val length = lengthSeed * 2 + 1
                    var position = 3 - positionSeed * 4
                    var value = valueSeed * 2 + 99
                    val source = encodedData
                    val bytes = ByteArray(length)
                    var count: Int
                    if (source == null) {
                        value = length + -position
                        count = 0
                    } else {
                        count = 0
                    }
                    while (true) {
                        bytes[count] = value.toByte()
                        if (++count == length) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        position++
                        value += -source[position]
                    }
                }
            }
        }
    }
}

/**
 * Calls a static method that is resolved once through [lookup] and then kept in the shared cache under [key].
 * Any failure is rethrown as its cause when it has one.
 */
private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
    // The shared cache is keyed by the caller's integer, so each call site resolves its helper
    // only once.
    try {
        var method = ReflectionCache.methods.get(key)
        if (method == null) {
            method = lookup()
            ReflectionCache.methods.put(key, method)
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps the helper's own failure, so its cause is rethrown when present.
        throw e.cause ?: e
    }
}

/** Turns every byte into one char with a zero high byte. */
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/** A hidden value: the step that needs it throws, as the hidden-string decoders do. */
private fun <T> hiddenValue(what: String): T = throw IllegalStateException("$what: hidden in the first commit")

/** The PAN with all but its first six and last four digits hidden. */
private fun maskPan(pan: String?): String? =
    pan?.let { if (it.length <= 10) it else it.take(6) + "*".repeat(it.length - 10) + it.takeLast(4) }
