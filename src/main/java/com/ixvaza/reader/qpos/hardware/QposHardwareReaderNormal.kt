/*
 * Drives a QPOS card reader through IQposService on top of GardazoHardwareReader. Requests such as
 * swipe PIN entry, NFC transactions, EMV configuration and firmware updates hand back LiveData
 * operations from mOperationHelper, and the work itself runs on the service or in coroutines on
 * mCoroutineScope. Replies come back through QposCallbackImpl, which initializeService registers
 * with the service; it records the reader model, forwards PIN and card events to the swipe, chip
 * and NFC handlers, and completes or fails the pending events. The shared state is readerModel
 * (set from info results, cleared on disconnect), the TLV queue (drained one entry per successful
 * EMV update result) and the NFC handler's last transaction request. Many calls go through two
 * companion dispatchers whose selector works out to the sum of their first two selector numbers.
 * Log labels and the names of reflected helper methods are rebuilt at runtime by the companion
 * decode routines.
 */
package com.ixvaza.reader.qpos.hardware

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.payments.transaction.pinDecider.PinDecider
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import kotlinx.coroutines.CoroutineScope
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as FunctionBase
import support.IndexHolder
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit
import java.lang.reflect.Method
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import support.PairCipherState
import support.ShiftCipherState
import android.view.MotionEvent
import com.ixvaza.reader.qpos.configuration.QposConfig
import support.DecodeCursor
import android.media.AudioTrack
import android.util.TypedValue
import kotlin.jvm.internal.Lambda
import support.LogBuffer
import support.MethodCache
import android.graphics.ImageFormat
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.utils.operations.asHotStream
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import support.CharDecodeState
import com.gardazo.xpos.QPOSService
import com.ixvaza.reader.gardazo.configuration.asTags
import com.ixvaza.reader.gardazo.configuration.getContactlessCvmLimit
import com.ixvaza.reader.gardazo.configuration.getContactlessCvmLimitWithExponentPlusOne
import com.ixvaza.reader.model.card.Bin
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.qpos.configuration.QposContactlessCvmLimit
import com.ixvaza.reader.reader.ReaderTransactionRequest
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import kotlinx.coroutines.launch
import com.ixvaza.reader.model.operation.ReaderOperationUtils
import com.ixvaza.cps.logger.context.LogContext
import org.joda.time.DateTime
import runtime.CipherState
import org.joda.time.format.DateTimeFormat
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.reader.BatteryInfo
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoCardResultOperation.ReadCard
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoCardResultOperation.RequestPin
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import support.DecoderState
import support.ReflectionTable
import support.DecodeState

/**
 * readerTag() is evaluated as a constructor argument, so the tag text is rebuilt by the
 * companion's decodeChars before this instance exists. The same IQposService and Clock go to the
 * base class and are also kept here, because the inner callback, the handlers and the
 * configuration methods use them directly.
 */
class QposHardwareReaderNormal internal constructor(
    qposService: IQposService,
    clock: Clock,
    scope: CoroutineScope,
    logContextFactory: LogContextFactory,
    private val pinDecider: PinDecider,
) : GardazoHardwareReader(
    logContextFactory,
    readerTag(),
    scope,
    qposService,
    clock
), QposHardwareReader {
    /**
     * Set by onInfoResult through readerModelFor and, when the bootloader is newer than the
     * reference, overridden to GardazoQposCute by createReaderInfo; cleared by onDisconnected
     * outside a firmware update. createSwipeFlow skips waiting for reader info when it is already
     * set, and updateEmvApp only queues the contactless CVM limit TLVs when it equals
     * GardazoQposCute.
     */
    internal var readerModel: ReaderModel? = null

    /**
     * The same service instance the base class receives; the inner callback, the handlers and the
     * configuration methods all call it through this property or its alias mQposService.
     */
    internal val qposService: IQposService = qposService

    /**
     * Read by onRequestTime (through the callback) to take the time that is both sent to the
     * reader and stored in dateTime.
     */
    private val clock: Clock = clock

    /**
     * Getter alias of qposService, so both names always reach the same service object.
     */
    internal val mQposService: IQposService get() = qposService

    /**
     * The single callback instance for this reader; initializeService hands it to the service, so
     * every service event for this reader lands on it.
     */
    private val callbackImpl = QposCallbackImpl()

    /**
     * Each provide* override returns these same instances on every call, so handler state such as
     * the NFC handler's last request persists across transactions.
     */
    private val swipeHandler = SwipeHandler()
    /**
     * mOperationHelper belongs to the base class, whose constructor has already run when this
     * initializer executes, so the chip handler receives an initialized helper.
     */
    private val chipHandler = GardazoChipHandler(mOperationHelper)
    private val nfcHandler = NfcHandler()

    /**
     * TLV strings waiting for updateEmvAPPByTlv. updateEmvApp appends to it;
     * updateEmvAppsFromPendingTlvs removes from the front one entry per call; the success branch
     * of dispatchCallback uses its emptiness to decide whether PreparingForProcess is complete or
     * another TLV must be sent.
     */
    private val tlvConfigurationQueue: MutableList<String> = ArrayList()

    /**
     * Chooses how PIN entry starts after a swipe. With readerModel known it calls
     * doRequestSwipePin straight away; with no model yet it falls back to dispatch, whose selector
     * -1941493798 + 1941493799 = 1 selects the branch that waits for the reader info to succeed
     * and then calls doRequestSwipePin with the model that info reports.
     */
    private fun createSwipeFlow(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> {
        val i = 2 % 2
        val i1 = predicateSeed + 75
        predicateState = i1 % 128
        val model: ReaderModel?
        if (i1 % 2 != 0) {
            model = readerModel
            val i2 = 90 / 0
        } else {
            model = readerModel
        }
        // A non-null model means the info exchange has already happened, so there is nothing to
        // wait for before starting the PIN routine.
        if (model != null) {
            val data = doRequestSwipePin(swipe, model)
            if (data != null) {
                return data
            }
        }
        // Only reached while readerModel is null; dispatch returns Any?, hence the unchecked cast
        // to the LiveData type the caller expects.
        @Suppress("UNCHECKED_CAST")
        val data = dispatch(
            arrayOf(this, swipe), -1941493798, 1941493799,
            System.identityHashCode(this)
        ) as LiveData<Operation<ReaderError, ReadCardResult>>
        val i2 = predicateSeed + 83
        predicateState = i2 % 128
        val i3 = i2 % 2
        return data
    }

    /**
     * Receives every IQposService event for this reader. As an inner class it reads and writes the
     * outer readerModel, TLV queue and handlers, and it carries the firmware update state (the
     * pending result action and the reconnect backoff) from onReturnUpdateFirmwareResult through
     * onDisconnected to the onConnected branch of dispatchCallback.
     */
    internal inner class QposCallbackImpl : GardazoCallbackImpl(), IQposService.Listener {
        internal var connectBackoff: ExponentialBackoff? = null
        internal var firmwareUpdateCallback: (() -> Unit)? = null
        internal var pendingFlag: Boolean = false
        /**
         * An explicit outer reference, because the companion's dispatchCallback only receives this
         * callback object and reaches the reader, its log context and its operation helper through
         * owner.
         */
        internal val owner: QposHardwareReaderNormal = this@QposHardwareReaderNormal
        private val normal: QposHardwareReaderNormal get() = owner

        /**
         * A suspend lambda with a CoroutineScope receiver, the same shape CoroutineScope.launch
         * accepts as its block; its body polls the firmware progress through updateFirmwareState.
         */
        val updateFirmware: suspend CoroutineScope.() -> Unit = {
            normal.updateFirmwareState()
        }

        /**
         * Stored in pendingFirmwareResult when the reader reports UpdateSuccess. It runs either at
         * once in onReturnUpdateFirmwareResult when no device is connected, or from the
         * onConnected branch of dispatchCallback once the reader is back, and it completes the
         * UpdateFirmware event as a success.
         */
        val emitFirmwareUpdateSuccess: () -> Unit = {
            normal.mOperationHelper.emitEventSuccessAndClean(
                GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
            )
        }

        private var backoff: ExponentialBackoff? = null

        /**
         * Envia al dispositivo la fecha y hora actual y la guarda en el reader
         */
        override fun onRequestTime() {
            // Logs the request under a decoded name, then formats the clock's current time with a
            // decoded pattern and sends that text to the reader; the same DateTime is stored on
            // the reader afterwards.
            val round = slotBase + 9
            slotIndex = round % 128
            val context: LogContext = logContext
            val table = charArrayOf()
            val offset = -1757575649 + TextUtils.getOffsetBefore("", 0)
            val keyChars = charArrayOf()
            val input = charArrayOf()
            val mask = TextUtils.indexOf("", "", 0, 0).toChar()
            val nameOut = arrayOfNulls<Any>(1)
            decryptWithTable(table, offset, keyChars, input, mask, nameOut)
            context.start((nameOut[0] as String).intern())
            val reader = this@QposHardwareReaderNormal
            // The clock is read once, so the value sent to the device and the value kept in
            // dateTime are the same instant.
            val now: DateTime = reader.clock.getDateTime()
            val service = mQposService
            val key = 28429 - Color.alpha(0)
            val patternOut = arrayOfNulls<Any>(1)
            decryptWithKey(key, charArrayOf(), patternOut)
            val pattern: String? = (patternOut[0] as String).intern()
            val timeText = if (pattern == null) {
                val nullRound = slotBase + 107
                slotIndex = nullRound % 128
                now.toString()
            } else {
                DateTimeFormat.forPattern(pattern).print(now)
            }
            // sendTime runs before dateTime is assigned, so if it throws, the reader keeps its
            // previous dateTime.
            service.sendTime(timeText)
            reader.dateTime = now
        }

        override fun toString(): String {
            return super.toString()
        }

        /**
         * Completed by the onConnected branch of dispatchCallback once the reader returns after a
         * firmware update, and set to null by resetFirmwareUpdateState.
         */
        internal var reconnectBackoff: ExponentialBackoff? = null

        // Runs once the firmware update has finished and the reader is gone.
        internal var pendingFirmwareResult: (() -> Unit)? = null

        /**
         * Reset to false by resetFirmwareUpdateState together with the other firmware update
         * fields.
         */
        private var firmwareReconnecting: Boolean = false

        /**
         * Records what must happen when the update ends: UpdateSuccess stores the success emitter,
         * Updating keeps whatever action is already stored, and every other result stores a
         * FirmwareUpdateErrorAction carrying that result. With no connected device the action runs
         * right away and the disconnection handling follows; otherwise the service is finished and
         * a ReconnectWithBackoff run is launched, after which the onConnected branch of
         * dispatchCallback runs the stored action.
         */
        override fun onReturnUpdateFirmwareResult(result: GardazoFirmwareUpdateResult) {
            val name = arrayOfNulls<Any>(1)
            decryptWithKey(64186 - Process.getGidForName(""), charArrayOf(), name)
            // The log block returns result, so the entry records which firmware outcome arrived.
            logContext.start((name[0] as String).intern()) { result }
            when (result) {
                GardazoFirmwareUpdateResult.UpdateSuccess ->
                    pendingFirmwareResult = emitFirmwareUpdateSuccess
                GardazoFirmwareUpdateResult.Updating -> Unit
                else ->
                    pendingFirmwareResult = FirmwareUpdateErrorAction(owner, result)
            }
            // The connected device is read once into a local, so the null check and the
            // reconnection target are the same value.
            val device = mConnectedDevice
            if (device == null) {
                // The action is cleared right after running, so a later onConnected cannot find it
                // and report the same outcome a second time.
                pendingFirmwareResult?.invoke()
                pendingFirmwareResult = null
                onDisconnected()
                return
            }
            mQposService.finish()
            // launch returns at once, so this callback does not wait for the reconnection
            // attempts; the backoff and its retries live in the launched coroutine.
            mCoroutineScope.launch {
                ReconnectWithBackoff(owner, this@QposCallbackImpl, device).run()
            }
        }

        /**
         * Goes to dispatchCallback with 1049334004 + -1049334004 = 0, which selects the branch
         * that reads isSuccess: a failure fails PreparingForProcess with a ConfigurationError; a
         * success completes PreparingForProcess when the TLV queue is empty, or sends only the
         * next queued TLV and leaves the event open.
         */
        override fun onReturnUpdateEmvResult(isSuccess: Boolean) {
            dispatchCallback(arrayOf<Any?>(this, isSuccess), 1049334004, -1049334004, System.identityHashCode(this))
        }

        /**
         * The reader asks for a PIN on its own. While the chip handler reports an EMV process in
         * progress it takes the request with CardReadMode.Chip; in every other case the NFC
         * handler takes it with CardReadMode.Nfc.
         */
        override fun onRequestingPinAutomatically() {
            val name = arrayOfNulls<Any>(1)
            decryptWithTable(
                charArrayOf(),
                View.resolveSizeAndState(0, 0, 0),
                charArrayOf(),
                charArrayOf(),
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                name
            )
            logContext.start((name[0] as String).intern())
            if (mGardazoChipHandler.mOnEmvProcess) {
                mGardazoChipHandler.handleRequestingPin(CardReadMode.Chip)
                return
            }
            mQposNfcHandler.handleRequestingPin(CardReadMode.Nfc)
        }

        /**
         * Every PIN result goes to both the swipe handler and the NFC handler; the NFC handler's
         * handlePinData emits a RequestPin error whenever mLastReadCard is null, and otherwise
         * attaches the PIN block to that card.
         */
        override fun onPinResult(data: GardazoPinData) {
            val name = arrayOfNulls<Any>(1)
            decryptWithKey(Color.blue(0) + 58543, charArrayOf(), name)
            logContext.start((name[0] as String).intern()) { data }
            mQposSwipeHandler.handlePinResult(data)
            mQposNfcHandler.handlePinData(data)
        }

        /**
         * The model is worked out before logging, so the log block reports the new value. A null
         * model ends the info request through completeGetInfoWithError with a decoded message; any
         * other model lets the base class handle the info data.
         */
        override fun onInfoResult(data: GardazoInfoData) {
            readerModel = readerModelFor(data)
            val name = arrayOfNulls<Any>(1)
            decryptWithKey((Process.myPid() shr 22) + 49429, charArrayOf(), name)
            logContext.start((name[0] as String).intern()) { readerModel }
            when (readerModel) {
                null -> {
                    val error = arrayOfNulls<Any>(1)
                    decryptWithTable(
                        charArrayOf(),
                        Drawable.resolveOpacity(0, 0),
                        charArrayOf(),
                        charArrayOf(),
                        (8666 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        error
                    )
                    completeGetInfoWithError((error[0] as String).intern())
                }
                else -> super.onInfoResult(data)
            }
        }

        /**
         * While an UpdateFirmware event is in course, a disconnection is treated as part of the
         * update: the base handling and the clearing of model and serial are skipped, and
         * handleFirmwareUpdateDisconnection is launched in a coroutine instead.
         */
        override fun onDisconnected() {
            if (mOperationHelper.hasEventInCourse(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)) {
                mCoroutineScope.launch {
                    handleFirmwareUpdateDisconnection()
                }
                return
            }
            // Outside a firmware update the base class handles the disconnection first; model and
            // serial are then cleared, so createReaderInfo on the next connection depends on fresh
            // info.
            super.onDisconnected()
            readerModel = null
            setSerial(null)
        }

        /**
         * Goes to dispatchCallback with -2052490556 + 2052490558 = 2. During an UpdateFirmware
         * event that branch runs the stored firmware action, or fails the event when none is
         * stored, then completes the reconnect backoff and resets the firmware state; at any other
         * time it runs the base onConnected through superOnConnected.
         */
        override fun onConnected() {
            dispatchCallback(arrayOf<Any?>(this), -2052490556, 2052490558, System.identityHashCode(this))
        }

        /**
         * Card removal is passed to the chip handler only; the swipe and NFC handlers are not
         * told.
         */
        override fun onCardWasRemoved() {
            chipHandler.handleCardRemoved()
        }

        /**
         * Builds ReaderInfo from the reported versions. A bootloader newer than the reference sets
         * readerModel to GardazoQposCute first; for any other bootloader readerModel must already
         * hold a model from onInfoResult, because the !! below throws NullPointerException when it
         * is null.
         */
        override fun createReaderInfo(
            serialNumber: String?,
            firmwareVersion: String,
            hardwareVersion: String,
            sdkVersion: String,
            bootloaderVersion: String?,
            batteryInfo: BatteryInfo,
            isCharging: Boolean?
        ): ReaderInfo {
            if (QposBootloaderVersion(bootloaderVersion).isNewerThanReference()) {
                readerModel = ReaderModel.GardazoQposCute
            }
            return ReaderInfo(
                serialNumber,
                firmwareVersion,
                hardwareVersion,
                sdkVersion,
                readerModel!!,
                batteryInfo,
                isCharging
            )
        }

        // What the callback does when the reader goes away during a firmware update: no body, so it throws.
        private fun handleFirmwareUpdateDisconnection(): Unit =
            throw IllegalStateException("QposCallbackImpl.handleFirmwareUpdateDisconnection is lost in the first commit")

        // The reconnection after a firmware update gave up (its error is out): the update's state is cleared.
        internal fun onConnectionTimeout() = resetFirmwareUpdateState()

        // What the callback readies before each attempt to connect again (ConnectToDeviceAction): no body, so it throws.
        internal fun prepareConnection(): Unit =
            throw IllegalStateException("QposCallbackImpl.prepareConnection is lost in the first commit")

        /**
         * Clears all firmware update bookkeeping so the next update or connection starts with no
         * stale action, flag or backoff; called after the reconnection completes in the
         * onConnected branch and on connection timeout.
         */
        internal fun resetFirmwareUpdateState() {
            pendingFirmwareResult = null
            firmwareReconnecting = false
            reconnectBackoff = null
        }

        /**
         * Lets the companion's dispatchCallback run the base class's onConnected, which it cannot
         * reach with super from outside this class.
         */
        internal fun superOnConnected() {
            super.onConnected()
        }
    }

    /**
     * Holds the shared dispatchers, the string rebuilding routines and the counters and keys they
     * use; all of it is static, so the counters are shared by every reader instance.
     */
    companion object {
        private val decodeTable = byteArrayOf()

        internal var predicateState = 0
        internal var predicateSeed = 0

        private val callbackDecodeTable = byteArrayOf()
        private val callbackDecodeSeed: Int = 200
        private var callbackDecodeCounter = 0
        private var callbackDecodeStep = 1
        private var callbackPredicateState = 0
        private var callbackPredicateSeed = 1
        private var cipherSeed: Long = 8205551751029217665L
        private var cipherIntKey: Int = 1302329077
        private var cipherCharKey: Char = '\u5981'
        private var cipherMask: Long = -8598849311274678971L

        /**
         * Rebuilds the reader tag with decodeChars, no reversal, using a length, offset and
         * rotation computed from platform calls; intern() returns the canonical String instance,
         * so repeated tags share one object.
         */
        private fun readerTag(): String {
            val i = View.getDefaultSize(0, 0) + 28
            val i1 = 200 - View.getDefaultSize(0, 0)
            val cs = charArrayOf()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i2 = 9 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val os = arrayOfNulls<Any>(1)
            decodeChars(false, i, i1, cs, i2, os)
            return (os[0] as String).intern()
        }

        /**
         * Builds a String from running differences: the first byte is i + 72 and each following
         * byte subtracts the next decodeTable entry, reading from index 4 - b * 3. The output
         * holds 1 - b1 * 4 bytes, and the deprecated java.lang.String(bytes, hibyte) constructor
         * with hibyte 0 turns each byte into one char.
         */
        @JvmStatic
        private fun decodeBytes(b: Byte, b1: Byte, i: Int, os: Array<Any?>) {
            var i1 = 4 - b * 3
            val bs = decodeTable
            val i2 = b1 * 4
            var i3 = i + 72
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            var i5: Int
            if (bs == null) {
                i5 = 0
                i1++
                i3 += -i4
            } else {
                i5 = 0
            }
            while (true) {
                bs1[i5] = i3.toByte()
                if (i5 == i4) {
                    os[0] = java.lang.String(bs1, 0)
                    return
                }
                i5++
                val b2 = bs[i1]
                i1++
                i3 += -b2
            }
        }

        // Selects the callback body to run from the three selector values.
        @JvmStatic
        fun dispatchCallback(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The selector i6 combines i, i1 and i2 with bitwise terms that reduce, bit by bit, to
            // i + i1, so the identity hash passed as i2 never changes the branch. A result of 1
            // returns describeCallback's class name, 2 handles onConnected, and any other value
            // handles onReturnUpdateEmvResult with os[1] as the success flag.
            val i3 = i1.inv()
            val i4 = i.inv()
            val i5 = i2.inv()
            val i6 = i * 495 + i1 * -493 + (i or i3) * -988 + (i1 or i4 or i5) * 494 +
                    ((i or i1).inv() or ((i3 or i4).inv() or (i5 or i1).inv())) * 494
            val o1: Any?
            if (i6 != 1) {
                o1 = null
                if (i6 != 2) {
                    // This branch requires the callback at os[0] and a Boolean at os[1]; any other
                    // argument shape throws ClassCastException.
                    val impl = os[0] as QposCallbackImpl
                    val booleanValue = os[1] as Boolean
                    val i7 = 2 % 2
                    val context = impl.owner.logContext
                    val cs = charArrayOf()
                    val i8 = 1900059273 + android.os.Process.getGidForName("")
                    val cs1 = charArrayOf()
                    val cs2 = charArrayOf()
                    val c = KeyEvent.normalizeMetaState(0).toChar()
                    val os1 = arrayOfNulls<Any>(1)
                    decryptWithTable(cs, i8, cs1, cs2, c, os1)
                    context.start((os1[0] as String).intern()) { booleanValue }
                    // A failed EMV update fails the PreparingForProcess event with a
                    // ConfigurationError and a decoded message; the TLV queue is left as it is.
                    if (!booleanValue) {
                        val gardazo = impl.owner.mOperationHelper
                        val operation = GardazoHardwareReader.GardazoEventOperation.PreparingForProcess
                        val type = ReaderErrorType.ConfigurationError
                        val cs3 = charArrayOf()
                        val i9 = TextUtils.indexOf("", '0', 0, 0) + 28797336
                        val cs4 = charArrayOf()
                        val cs5 = charArrayOf()
                        val c1 = TextUtils.indexOf("", "", 0, 0).toChar()
                        val os3 = arrayOfNulls<Any>(1)
                        decryptWithTable(cs3, i9, cs4, cs5, c1, os3)
                        val s = (os3[0] as String).intern()
                        gardazo.emitEventErrorAndClean(operation, ReaderError(type, s))
                    } else {
                        val i9 = callbackPredicateSeed + 123
                        callbackPredicateState = i9 % 128
                        val i10 = i9 % 2
                        // An empty queue means every contactless TLV has been sent, so
                        // PreparingForProcess is completed; a non-empty queue sends only its first
                        // entry and emits nothing, leaving the event open for a later result.
                        if (impl.owner.tlvConfigurationQueue.isEmpty()) {
                            val i11 = callbackPredicateSeed + 103
                            callbackPredicateState = i11 % 128
                            if (i11 % 2 != 0) {
                                val context1 = impl.owner.logContext
                                val i12 = 63196 shl TextUtils.lastIndexOf("", '7', 0, 1)
                                val cs3 = charArrayOf()
                                val os3 = arrayOfNulls<Any>(1)
                                decryptWithKey(i12, cs3, os3)
                                context1.start((os3[0] as String).intern())
                            } else {
                                val context1 = impl.owner.logContext
                                val i12 = 63196 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val cs3 = charArrayOf()
                                val os3 = arrayOfNulls<Any>(1)
                                decryptWithKey(i12, cs3, os3)
                                context1.start((os3[0] as String).intern())
                            }
                            impl.owner.mOperationHelper
                                .emitEventSuccessAndClean(GardazoHardwareReader.GardazoEventOperation.PreparingForProcess)
                        } else {
                            impl.owner.updateEmvAppsFromPendingTlvs()
                        }
                    }
                } else {
                    // This branch only needs the callback at os[0]; it serves onConnected, whose
                    // array holds nothing else.
                    val impl = os[0] as QposCallbackImpl
                    val i7 = 2 % 2
                    val i8 = callbackPredicateSeed + 29
                    callbackPredicateState = i8 % 128
                    val i9 = i8 % 2
                    // During a firmware update a connection means the reader came back after the
                    // update, so the stored outcome is reported here instead of the normal
                    // connection handling.
                    if (impl.owner.mOperationHelper
                            .hasEventInCourse(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)
                    ) {
                        val context = impl.owner.logContext
                        val cs = charArrayOf()
                        val i10 = ViewConfiguration.getFadingEdgeLength() shr 16
                        val cs1 = charArrayOf()
                        val cs2 = charArrayOf()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val c = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val os1 = arrayOfNulls<Any>(1)
                        decryptWithTable(cs, i10, cs1, cs2, c, os1)
                        context.start((os1[0] as String).intern())
                        // A null action means no outcome was recorded for this update, and that
                        // case is reported as a ConfigurationError on UpdateFirmware.
                        val function = impl.pendingFirmwareResult
                        if (function == null) {
                            val gardazo = impl.owner.mOperationHelper
                            val operation = GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
                            val type = ReaderErrorType.ConfigurationError
                            val i11 = View.MeasureSpec.getMode(0) + 39749
                            val cs3 = charArrayOf()
                            val os3 = arrayOfNulls<Any>(1)
                            decryptWithKey(i11, cs3, os3)
                            val s = (os3[0] as String).intern()
                            gardazo.emitEventErrorAndClean(operation, ReaderError(type, s))
                        } else {
                            function.invoke()
                        }
                        // The backoff is completed before the reset, because
                        // resetFirmwareUpdateState drops the reference to it.
                        val backoff = impl.reconnectBackoff
                        backoff?.complete()
                        impl.resetFirmwareUpdateState()
                        val i11 = callbackPredicateState + 61
                        callbackPredicateSeed = i11 % 128
                        val i12 = i11 % 2
                    } else {
                        // Outside a firmware update this is an ordinary connection, handled by the
                        // base class.
                        impl.superOnConnected()
                    }
                }
            } else {
                // Selector 1 only asks for a description, so no event is emitted on this path.
                o1 = describeCallback(os)
            }
            return o1
        }

        private val keyBytes = byteArrayOf()
        private val keyOffset: Int = 228
        private var decodeCounter = 0
        private var decodeParity = 1
        internal var callCounter = 0
        internal var callParity = 1
        /**
         * Passed with each shifted char to the reflected helper in decodeChars.
         */
        private var charKey = 1640644259
        /**
         * The alphabet that decodeIndexed maps through a reflected helper before indexing into it.
         */
        private var alphabet: CharArray? = charArrayOf()
        /**
         * Both input flags start true and nothing in this class changes them, so decodeIndexed
         * always takes its byte path; that is why every caller passes a byte array and null for
         * the char and int inputs.
         */
        private var useCharInput = true
        private var shiftSeed = -5208607
        private var useByteInput = true

        // Selects one of the merged bodies from the encoded selector arguments.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // As in dispatchCallback, the selector reduces bit by bit to i + i1 and ignores i2. A
            // result of 1 builds the swipe PIN flow, 2 picks the reader model from
            // GardazoInfoData, and anything else extracts a Bin: getBin passes -1575526356 +
            // 1575526356 = 0, readerModelFor passes -449483781 + 449483783 = 2, and
            // createSwipeFlow passes -1941493798 + 1941493799 = 1.
            val i3 = i1.inv()
            val i4 = i2.inv()
            val i5 = i3 or i4
            val selector = i * 51 + i1 * -49 + (i or i2) * -50 +
                    ((i.inv() or i3 or i2).inv() or (i5 or i).inv()) * 50 +
                    ((i or i4).inv() or ((i3 or i).inv() or i5.inv())) * 50
            val result: Any?
            if (selector != 1) {
                if (selector != 2) {
                    result = binFromArgs(os)
                } else {
                    // The model branch expects the reader at os[0] and the info data at os[1].
                    val reader = os[0] as QposHardwareReaderNormal
                    val data = os[1] as GardazoInfoData
                    val step: Int
                    // A bootloader newer than the reference always gives GardazoQposCute, whatever
                    // the device name is.
                    if (with(reader) { QposBootloaderVersion(data.bootloaderVersion).isNewerThanReference() }) {
                        val inner = callParity + 27
                        callCounter = inner % 128
                        val innerParity = inner % 2
                        result = ReaderModel.GardazoQposCute
                        step = callParity + 111
                        callCounter = step % 128
                    } else {
                        // Otherwise the model comes from the device name, with a null name treated
                        // as empty.
                        var name = reader.getDeviceName()
                        if (name == null) {
                            name = ""
                        }
                        // Only names longer than three characters are checked: their first three
                        // characters are compared, with case, against a decoded prefix, and a
                        // match returns GardazoQposMini at once. Shorter names and non-matching
                        // names fall through to GardazoQposBt.
                        if (name.length > 3) {
                            val inner = callCounter + 7
                            callParity = inner % 128
                            val innerParity = inner % 2
                            val prefix = name.substring(0, 3)
                            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 2
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val offset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 166
                            val input = charArrayOf('\ufffe', '\u0003')
                            val rotation = View.MeasureSpec.getMode(0) + 1
                            val decoded = arrayOfNulls<Any>(1)
                            decodeChars(true, length, offset, input, rotation, decoded)
                            if (prefix.equals((decoded[0] as String).intern(), false)) {
                                return ReaderModel.GardazoQposMini
                            }
                        }
                        result = ReaderModel.GardazoQposBt
                        step = callCounter + 29
                        callParity = step % 128
                    }
                    val parity = step % 2
                }
            } else {
                // The swipe branch expects the reader at os[0] and the swipe result at os[1].
                val normal = os[0] as QposHardwareReaderNormal
                val swipe = os[1] as ReadCardResult.Swipe
                // Waits until the reader info operation succeeds and then starts the PIN flow for
                // the model in that info, so the choice between PIN and PinNotSupported follows
                // the reported model rather than the cached one.
                result = normal.info.switchMapWhenSuccess { info ->
                    with(normal) { doRequestSwipePin(swipe, info.model) }
                }.asHotStream()
                val step = callCounter + 35
                callParity = step % 128
                val parity = step % 2
            }
            return result
        }

        // Shifts, rotates and optionally reverses the input characters into a string.
        private fun decodeChars(
            reverse: Boolean,
            length: Int,
            offset: Int,
            input: CharArray,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Rebuilds a string of length chars: each input char plus offset goes through a
            // reflected helper together with charKey, a second reflected helper advances the
            // shared state, then the whole result is rotated left by rotation and, when reverse is
            // set, reversed.
            val state = CharDecodeState()
            var chars = CharArray(length)
            state.index = 0
            // state.index is never incremented in this loop itself; the helper cached under
            // -1901586004 receives the state and must move the index forward for the loop to end.
            while (state.index < length) {
                val step = decodeParity + 29
                decodeCounter = step % 128
                val parity = step % 2
                state.current = input[state.index]
                // The offset is added before the helper call, so the helper sees the shifted code:
                // offset 10 and input code 50 give 60.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = charKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The helper Method is resolved once, by loading its class and building its
                    // name with decodeBytes, and then kept in ReflectionCache.methodCache under a
                    // fixed id, so later chars skip the lookup.
                    var method: Any? = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            4 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            303 - KeyEvent.getDeadChar(0, 0),
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1, b1.toInt(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-697320721, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0', 0) + 408,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1, (b1 + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Left rotation by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                val step = decodeParity + 63
                decodeCounter = step % 128
                val parity = step % 2
                state.rotation = rotation
                // A copy is needed because both arraycopy calls write into chars while reading the
                // original order.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first rotation chars of the copy go to the end of chars, and the remaining
                // length - rotation chars move to the front.
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val step = decodeParity + 109
                decodeCounter = step % 128
                val reversed: CharArray
                if (step % 2 != 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                // Reversal writes into a new array, so chars is read unchanged while reversed is
                // filled from its end; here too only the reflected helper moves state.index.
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = 40 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val second = 406 - ImageFormat.getBitsPerPixel(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                first,
                                second,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1, (b1 + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = reversed
            }
            // Rotation happens before reversal, so a rotated result is reversed as a whole.
            out[0] = String(chars)
        }

        // Maps indexes from the byte, char or int input through the alphabet into a string.
        private fun decodeIndexed(
            shift: Int,
            charInput: CharArray?,
            byteInput: ByteArray?,
            intInput: IntArray?,
            out: Array<Any?>
        ) {
            // Maps the alphabet through a reflected per-char helper, obtains an integer from
            // another helper applied to shiftSeed, then reads the selected input from its last
            // element to its first, using each entry adjusted by shift as an index into the mapped
            // alphabet and subtracting that integer from the char found.
            val cursor = DecodeCursor()
            var table: CharArray? = alphabet
            // Each alphabet char is mapped into a new array, so the stored alphabet stays
            // unchanged between calls.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            val first = 10 - View.MeasureSpec.getMode(0)
                            val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 74
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (ReflectionCache.loadClass(
                                first,
                                second,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 31281).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // The integer taken from shiftSeed is computed once per call and subtracted from every
            // output char.
            val seed = shiftSeed
            val intValue: Int
            try {
                val args = arrayOf<Any?>(seed)
                var method: Any? = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3,
                        1435 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b, b1, (b1.toInt() or 0x1d).toByte().toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The byte path wins whenever useByteInput is set; the char path runs only when it is
            // not and useCharInput is, and the int path only when both are false.
            if (useByteInput) {
                val step = decodeParity + 49
                decodeCounter = step % 128
                val parity = step % 2
                // byteInput must not be null on this path, or the !! throws NullPointerException.
                cursor.length = byteInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read backwards: with three bytes, output position 0 uses
                    // byteInput[2] and position 2 uses byteInput[0]; each byte plus shift must be
                    // a valid index into the mapped alphabet.
                    decoded[cursor.index] =
                        (table!![byteInput[cursor.length - 1 - cursor.index] + shift].code - intValue).toChar()
                    // cursor.index is not incremented by this loop; the helper cached under
                    // -1829869348 must advance the cursor for the loop to finish.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                                1489 - ExpandableListView.getPackedPositionGroup(0L),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1, (b1.toInt() or 0x1b).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val loopStep = decodeParity + 15
                    decodeCounter = loopStep % 128
                    val loopParity = loopStep % 2
                }
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                cursor.length = charInput!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The char path subtracts shift from each char code before indexing, where the
                    // byte path adds it.
                    decoded[cursor.index] =
                        (table!![charInput[cursor.length - 1 - cursor.index].code - shift].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                                1489 - TextUtils.getOffsetAfter("", 0),
                                Color.red(0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1, (b1.toInt() or 0x1b).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                out[0] = String(decoded)
                return
            }
            cursor.length = intInput!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = decodeParity + 57
                decodeCounter = step % 128
                val position: Int
                if (step % 2 != 0) {
                    decoded[cursor.index] =
                        (table!![intInput[cursor.length / cursor.index] % shift].code + intValue).toChar()
                    position = cursor.index
                } else {
                    decoded[cursor.index] =
                        (table!![intInput[cursor.length - 1 - cursor.index] - shift].code - intValue).toChar()
                    position = cursor.index
                }
                cursor.index = position + 1
            }
            out[0] = String(decoded)
        }

        // Keeps only the leading digits of the value in args[0] as the bin.
        private fun binFromArgs(args: Array<Any?>): Any {
            // Keeps the leading run of digits: 412345AB gives Bin of 412345, an all-digit value is
            // kept whole, and a value starting with a non-digit gives a Bin holding an empty
            // string; Character.isDigit also accepts digits from other scripts, not only 0 to 9.
            var value = args[0] as String
            for (index in 0 until value.length) {
                if (!Character.isDigit(value[index])) {
                    value = value.substring(0, index)
                    break
                }
            }
            return Bin(value)
        }

        private var roundIndex = 0
        private var roundStep = 0

        private var cycleIndex = 0
        private var cycleStep = 0
        private var slotIndex = 0
        private var slotBase = 0
        private var maskLong = 0L
        private var maskInt = 0
        private var maskChar = '\u0000'
        private var seed = 0L

        /**
         * Decodifica [input] con la clave [key] y deja la cadena resultante en out[0]
         */
        private fun decryptWithKey(key: Int, input: CharArray, out: Array<Any?>) {
            // Runs two passes over input: the first turns each char into a long through a
            // reflected helper that also takes the shared state, then folds seed into it either by
            // remainder or by XOR depending on the parity of the round counter; the second pass
            // narrows each long to a char. In both passes only the helper cached under -1484494165
            // advances state.index.
            val state = CharDecodeState()
            state.key = key
            val length = input.size
            // The intermediate longs are kept in their own array, so the first pass finishes for
            // every char before any char is produced.
            val values = LongArray(length)
            state.index = 0
            while (state.index < input.size) {
                val round = cycleStep + 103
                cycleIndex = round % 128
                if (round % 2 != 0) {
                    val position = state.index
                    val ch = input[state.index]
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-524510709)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val holder = ReflectionCache.loadClass(
                                3 - packedPosition.compareTo(0L),
                                1439 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(low, high, high.toInt(), nameOut)
                            method = holder.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value % (seed % 6424824549583974111L)
                    try {
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                Color.alpha(0) + 4,
                                1600 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(low, high, (high + 2).toByte().toInt(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val ch = input[state.index]
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-524510709)
                        if (method == null) {
                            val classKey = 4 - KeyEvent.keyCodeFromString("")
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val holder = ReflectionCache.loadClass(
                                classKey,
                                1439 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(low, high, high.toInt(), nameOut)
                            method = holder.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524510709, method)
                        }
                        (method as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = value xor (seed xor 0x59298fe33e296edfL)
                    try {
                        var method = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                View.resolveSize(0, 0) + 1600,
                                (AndroidCharacter.getMirror('0').code - 48).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(low, high, (high + 2).toByte().toInt(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < input.size) {
                val round = cycleStep + 3
                cycleIndex = round % 128
                // toInt().toChar() keeps only the low 16 bits of each long.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ReflectionCache.loadClass(
                            zoomControlsTimeout.compareTo(0L) + 3,
                            1600 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(low, high, (high + 2).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The round counters are updated after the string is built, so they do not affect the
            // result of this call.
            val decoded = String(chars)
            val endRound = cycleStep + 117
            cycleIndex = endRound % 128
            out[0] = decoded
        }

        /**
         * Decodifica [input] mezclando [keyChars] con [table] y deja la cadena resultante en out[0]
         */
        private fun decryptWithTable(
            table: CharArray,
            offset: Int,
            keyChars: CharArray,
            input: CharArray,
            mask: Char,
            out: Array<Any?>
        ) {
            // Copies keyChars and table first, so the caller's arrays are never modified; then,
            // for each input char, reflected helpers return two indexes, the table and key entries
            // at those indexes are mixed, and the updated key char is XORed with the input char
            // and with values built from maskLong, maskInt and maskChar.
            val state = CipherState()
            val keyLength = keyChars.size
            val keys = CharArray(keyLength)
            val tableLength = table.size
            val mixTable = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(table, 0, mixTable, 0, tableLength)
            // The first key char is XORed with mask and the third table char is raised by offset
            // before any round, so mask and offset change every output char through the mixing
            // that follows.
            keys[0] = (keys[0].code xor mask.code).toChar()
            mixTable[2] = (mixTable[2].code + offset).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            state.index = 0
            val round = cycleIndex + 123
            cycleStep = round % 128
            while (state.index < inputLength) {
                val first = try {
                    var method = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val classKey = 14 - View.MeasureSpec.getMode(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            972 - elapsedRealtimeNanos.compareTo(0L),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(low, high, (high.toInt() or 0xa).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val classKey = View.resolveSizeAndState(0, 0, 0) + 39
                        val length = PointF.length(0.0f, 0.0f)
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 524,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(low, high, (high.toInt() or 0xd).toByte().toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the first four key chars take part in this product, because the index is
                // taken modulo 4.
                val product = keys[state.index % 4].code * 32718
                val tableChar = mixTable[first]
                try {
                    var method = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val classKey = android.os.Process.getGidForName("") + 24
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            classKey,
                            elapsedRealtimeNanos.compareTo(0L) + 306,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(low, high, (high.toInt() or 0x10).toByte().toInt(), nameOut)
                        method = holder.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keys[second].code * 32718
                val secondTableChar = mixTable[first]
                val mixed = try {
                    var method = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        val classKey = 33 - Color.argb(0, 0, 0, 0)
                        val classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 132
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            classKey,
                            classOffset,
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char replaces the table entry at second and the key at second takes
                // the state's value, so every later round works with the updated table and keys.
                mixTable[second] = mixed
                keys[second] = state.value
                val position = state.index
                val inChar = input[state.index]
                // Each mask term XORs a field with the same 64-bit constant; the int and char
                // terms are narrowed to Int and Char before being widened back, so only their low
                // 32 and low 16 bits count.
                val bits = (keys[second].code xor inChar.code).toLong() xor
                    (maskLong xor 0x71dff9d7ba2e5981L) xor
                    (maskInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (maskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                // The 64-bit result is narrowed to its low 16 bits to form the output char.
                result[position] = bits.toInt().toChar()
                state.index++
            }
            val decoded = String(result)
            val endRound = cycleStep + 23
            cycleIndex = endRound % 128
            if (endRound % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = decoded
        }

        /**
         * Returns the simple name of QposCallbackImpl; the cast of args[0] only checks that a
         * callback was passed and throws ClassCastException otherwise.
         */
        private fun describeCallback(args: Array<Any?>): Any {
            args[0] as QposCallbackImpl
            val round = slotBase + 103
            slotIndex = round % 128
            val parity = round % 2
            val simpleName = QposCallbackImpl::class.simpleName
            if (parity != 0) {
                simpleName.toString()
                throw NullPointerException()
            }
            return simpleName.toString()
        }

        private val emptyKey: ByteArray = byteArrayOf()
        private val encodedChars: ByteArray = byteArrayOf()

        private var swipeShortData: ShortArray? = null
        private val swipeNameData: ByteArray = byteArrayOf()
        private val swipeNameSeed = 102
        private var swipeStepCounter = 0
        private var swipeStepParity = 1
        private var swipeFlowCounter = 0
        private var swipeFlowParity = 1
        private var swipeOffsetKey = -679049766
        private var swipeShiftKey = 269037549
        private var swipeByteData: ByteArray? = byteArrayOf()
        private var swipeStartKey = -375948587

        // Rebuilds one of the NFC handler's obfuscated strings from the encoded table.
        private fun decodeString(i: Short, i1: Short, i2: Short, i3: Array<Any?>) {
            // Same running-difference scheme as decodeBytes, on encodedChars: the start value is
            // i1 * 2 + 100, reading starts at index i * 3 + 4, the output holds 1 - i2 * 3 bytes,
            // and each next byte adds the next table entry.
            var index = i * 3 + 4
            var value = i1 * 2 + 100
            val last = i2 * 3
            val bs: ByteArray? = encodedChars
            val bs1 = ByteArray(1 - last)
            val end = 0 - last
            var pos: Int
            if (bs == null) {
                var next = index
                next++
                pos = 0
                value = index + value
                index = next
            } else {
                pos = 0
            }
            while (true) {
                bs1[pos] = value.toByte()
                val next = pos + 1
                if (pos == end) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    i3[0] = java.lang.String(bs1, 0).toString()
                    return
                }
                val b = bs!![index]
                index++
                pos = next
                value = b + value
            }
        }

        // Rebuilds one of the swipe handler's obfuscated strings; helper methods are looked up reflectively and cached.
        private fun decodeSwipeString(i: Int, s: Short, i1: Int, i2: Int, b: Byte, os: Array<Any?>) {
            // Rebuilds text from swipeByteData or swipeShortData. A reflected helper combines i1
            // with swipeShiftKey to give a char count; a count of -1 switches to taking the count
            // from the tables themselves. With a positive count a start index comes from i2 and
            // swipeOffsetKey, the first char comes from another reflected helper, and each later
            // char is the previous one plus a table entry, read moving backwards, raised by s and
            // XORed with b.
            val i3 = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val i4 = swipeShiftKey
            var intValue: Int = try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = i4
                os1[0] = i1
                var o1: Any? = MethodCache.cache.get(-1932739849)
                if (o1 == null) {
                    val i5 = 4 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val declaringClass = MethodCache.loadClass(
                        i5,
                        1637 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (30707 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    ) as Class<*>
                    val b1 = 0.toByte()
                    val b2 = b1
                    val os2 = arrayOfNulls<Any>(1)
                    decodeString(b1.toShort(), b2.toShort(), b2.toShort(), os2)
                    o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-1932739849, o1)
                }
                (o1 as Method).invoke(null, *os1) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i5: Int
            // A count of -1 is the only value that makes the routine read its length from the
            // tables instead of using the helper's result.
            if (intValue == -1) {
                i5 = 1
            } else {
                val i6 = swipeStepParity + 125
                swipeStepCounter = i6 % 128
                if (i6 % 2 != 0) {
                    val i7 = 5 % 4
                }
                i5 = 0
            }
            if (i5 != 0) {
                val i6 = swipeStepCounter + 15
                swipeStepParity = i6 % 128
                val i7 = i6 % 2
                // The byte table is mapped through a reflected helper into a new array, so
                // swipeByteData itself is not modified.
                var bs: ByteArray? = swipeByteData
                if (bs != null) {
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    for (i8 in 0 until length) {
                        val b1 = bs[i8]
                        val byteValue: Byte = try {
                            val os1 = arrayOf<Any?>(b1.toInt())
                            var o1: Any? = MethodCache.cache.get(-553899606)
                            if (o1 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val declaringClass = MethodCache.loadClass(
                                    21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    1302 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (50760 - Color.alpha(0)).toChar(),
                                ) as Class<*>
                                val b2 = (swipeNameSeed and 0xb).toByte()
                                val b3 = (b2 - 2).toByte()
                                val os2 = arrayOfNulls<Any>(1)
                                decodeString(b2.toShort(), b3.toShort(), b3.toShort(), os2)
                                o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-553899606, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs1[i8] = byteValue
                    }
                    bs = bs1
                }
                if (bs != null) {
                    val i8 = swipeStepCounter + 33
                    swipeStepParity = i8 % 128
                    val i9: Int
                    if (i8 % 2 == 0) {
                        val bs1 = swipeByteData
                        val offsetKey = swipeOffsetKey
                        val intValue1: Int = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = offsetKey
                            os1[0] = i2
                            var o1: Any? = MethodCache.cache.get(-1932739849)
                            if (o1 == null) {
                                val declaringClass = MethodCache.loadClass(
                                    4 - TextUtils.getOffsetBefore("", 0),
                                    1636 - Color.alpha(0),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 30707).toChar(),
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                val os2 = arrayOfNulls<Any>(1)
                                decodeString(b1.toShort(), b2.toShort(), b2.toShort(), os2)
                                o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-1932739849, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i9 = (bs1!![intValue1].toLong() and 0x38ded71b10092fc0L).toInt().toByte() /
                            (swipeShiftKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    } else {
                        val bs1 = swipeByteData
                        val offsetKey = swipeOffsetKey
                        val intValue1: Int = try {
                            val os1 = arrayOfNulls<Any>(2)
                            os1[1] = offsetKey
                            os1[0] = i2
                            var o1: Any? = MethodCache.cache.get(-1932739849)
                            if (o1 == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val declaringClass = MethodCache.loadClass(
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1636,
                                    (ImageFormat.getBitsPerPixel(0) + 30708).toChar(),
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                val os2 = arrayOfNulls<Any>(1)
                                decodeString(b1.toShort(), b2.toShort(), b2.toShort(), os2)
                                o1 = declaringClass.getMethod(os2[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-1932739849, o1)
                            }
                            (o1 as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        i9 = (bs1!![intValue1].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (swipeShiftKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    intValue = i9.toByte().toInt()
                } else {
                    intValue = ((swipeShortData!![i2 + (swipeOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (swipeShiftKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less appends nothing, so the result is an empty string.
            if (intValue > 0) {
                val i6 = i2 + intValue - 2 + (swipeOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val i7: Int
                if (i5 != 0) {
                    val i8 = swipeStepCounter + 27
                    swipeStepParity = i8 % 128
                    val i9 = i8 % 2
                    i7 = 1
                } else {
                    i7 = 0
                }
                // The start index includes a +1 correction only when the length came from the
                // tables.
                state.index = i6 + i7
                val startKey = swipeStartKey
                val o1: Any? = try {
                    val os1 = arrayOfNulls<Any>(4)
                    os1[3] = builder
                    os1[2] = startKey
                    os1[1] = i
                    os1[0] = state
                    var o2: Any? = MethodCache.cache.get(1461278001)
                    if (o2 == null) {
                        val i8 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
                        val i9 = 989 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val declaringClass = MethodCache.loadClass(
                            i8,
                            i9,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                        ) as Class<*>
                        val b1 = 1.toByte()
                        val b2 = (b1 - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b1.toShort(), b2.toShort(), b2.toShort(), os2)
                        o2 = declaringClass.getMethod(
                            os2[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        MethodCache.cache.put(1461278001, o2)
                    }
                    (o2 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (o1 as StringBuilder).append(state.current)
                // The first char comes from the helper, and each later char is built relative to
                // the one before it, so an error in one char carries into all the following ones.
                state.previous = state.current
                var bs: ByteArray? = swipeByteData
                if (bs != null) {
                    val length = bs.size
                    val bs1 = ByteArray(length)
                    for (i8 in 0 until length) {
                        bs1[i8] = (bs[i8].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    val i8 = swipeStepCounter + 107
                    swipeStepParity = i8 % 128
                    val i9 = i8 % 2
                    bs = bs1
                }
                val i8: Int
                if (bs != null) {
                    val i9 = swipeStepParity + 107
                    swipeStepCounter = i9 % 128
                    i8 = if (i9 % 2 == 0) 1 else 0
                } else {
                    i8 = 0
                }
                state.count = 1
                // The loop starts at 1 because the first char is already appended, so the result
                // has exactly intValue chars: a count of 4 gives the helper's char plus three
                // built ones.
                while (state.count < intValue) {
                    if (i8 != 0) {
                        // state.index-- reads the table from the start index towards lower
                        // indexes.
                        val b1 = (swipeByteData!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val s1 = (swipeShortData!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            os[0] = builder.toString()
        }
    }

    /**
     * Log block that attaches a lower child whose single line is a decoded label followed by
     * prefix.
     */
    private class ScheduleLogChild(private var prefix: String) : Lambda<Unit>(1), Function1<LogElement, Unit> {

        override fun invoke(element: LogElement) {
            element.withLowerChild(ScheduleLogMessage(prefix))
        }

        /**
         * Writes the decoded label and prefix as one line into the element it receives.
         */
        private class ScheduleLogMessage(private var prefix: String) : Lambda<Unit>(1), Function1<LogElement, Unit> {

            companion object {
                private var slotA: Int = 0
                private var slotB: Int = 1
                private var counterA: Int = 0
                private var counterB: Int = 1
                private var keyBytes: ByteArray? = byteArrayOf()
                private var key1: Int = -501228768
                private var key2: Int = 269037565
                private var key3: Int = -2044201068
                private val encodedLength: Int = 65
                private val encodedBytes = byteArrayOf()
                private var shortBytes: ShortArray? = null

                // Builds the name of a helper method from the encoded table.
                private fun decodeChars(seed: Int, offset: Short, count: Short, out: Array<Any?>) {
                    // Running differences again: the first byte is seed + 104, each next byte
                    // subtracts the following encodedBytes entry starting after index offset + 4,
                    // and 1 - count * 4 bytes are produced.
                    var local = 0
                    var value = seed + 104
                    var bias = offset + 4
                    val times = count * 4

                    val next: ByteArray? = encodedBytes
                    val result = ByteArray(1 - times)
                    val base = 0 - times

                    if (next == null) {
                        value = base + -bias
                    }

                    while (true) {
                        bias += 1
                        result[local] = value.toByte()
                        if (local == base) {
                            break
                        }
                        local += 1
                        value += -(next!![bias])
                    }
                    val resultValue = java.lang.String(result, 0)
                    out[0] = resultValue
                }

                // Decodes a text; helper methods are looked up reflectively and cached by id.
                private fun decodeString(str: Short, passes: Int, key: Int, next: Byte, start: Int, out: Array<Any?>) {
                    // Same scheme as the companion's decodeSwipeString, with key1, key2 and key3
                    // in place of the swipe keys and a LogBuffer as the shared state.
                    val logBuffer = LogBuffer()
                    val stringBuilder = StringBuilder()

                    var amount: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key2
                        args[0] = passes
                        var method = MethodCache.methods.get(-1932739849)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = MethodCache.classFor(
                                TextUtils.indexOf("", "", 0) + 4,
                                1636 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (30708 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val useBytes: Int
                    // As in the swipe routine, only -1 makes the length come from the tables.
                    if (amount == -1) {
                        val step = slotB + 25
                        slotA = step % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }

                    if (useBytes != 0) {
                        var numBytes: ByteArray? = keyBytes
                        if (numBytes != null) {
                            val length = numBytes.size
                            val copy = ByteArray(length)
                            for (i in 0 until length) {
                                val numByte = numBytes[i]
                                val value: Byte = try {
                                    val args = arrayOf<Any?>(numByte.toInt())
                                    var method = MethodCache.methods.get(-553899606)
                                    if (method == null) {
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val type = MethodCache.classFor(
                                            20 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                            1303 - TextUtils.indexOf("", "", 0, 0),
                                            (Color.blue(0) + 50760).toChar()
                                        ) as Class<*>
                                        val first: Byte = 2
                                        val second = (first - 3).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                        MethodCache.methods.put(-553899606, method)
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                copy[i] = value
                            }
                            numBytes = copy
                        }
                        if (numBytes != null) {
                            val match: ByteArray? = keyBytes
                            val index: Int = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = key1
                                args[0] = start
                                var method = MethodCache.methods.get(-1932739849)
                                if (method == null) {
                                    val type = MethodCache.classFor(
                                        4 - ExpandableListView.getPackedPositionType(0L),
                                        Color.red(0) + 1636,
                                        (30707 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(-1932739849, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            amount = ((match!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                    + (key2.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                        } else {
                            amount = ((shortBytes!![start + (key1.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                                    xor 0x38ded71b10092fc0L).toInt().toShort()
                                    + (key2.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                        }
                    }

                    // A count of zero or less leaves the builder empty.
                    if (amount > 0) {
                        val step = slotB + 97
                        slotA = step % 128
                        val base: Int
                        val id: Int
                        if (step % 2 != 0) {
                            base = (start / amount + 2) shl (key1.toLong() or 0x38ded71b10092fc0L).toInt()
                            id = if (useBytes != 1) 0 else 1
                        } else {
                            base = start + amount - 2 + (key1.toLong() xor 0x38ded71b10092fc0L).toInt()
                            id = if (useBytes == 0) 0 else 1
                        }
                        logBuffer.cursor = base + id

                        val target: Any? = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = stringBuilder
                            args[2] = key3
                            args[1] = key
                            args[0] = logBuffer
                            var method = MethodCache.methods.get(1461278001)
                            if (method == null) {
                                val type = MethodCache.classFor(
                                    TextUtils.lastIndexOf("", '0') + 5,
                                    989 - (android.os.Process.myPid() shr 22),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                ) as Class<*>
                                val first = (encodedLength and 7).toByte()
                                val second = (-first).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                MethodCache.methods.put(1461278001, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (target as StringBuilder).append(logBuffer.current)
                        logBuffer.previous = logBuffer.current

                        var numBytes: ByteArray? = keyBytes
                        if (numBytes != null) {
                            val next2 = slotA + 59
                            slotB = next2 % 128
                            val length: Int
                            val copy: ByteArray
                            if (next2 % 2 == 0) {
                                length = numBytes.size
                                copy = ByteArray(length)
                            } else {
                                length = numBytes.size
                                copy = ByteArray(length)
                            }
                            for (i in 0 until length) {
                                copy[i] = (numBytes[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            }
                            numBytes = copy
                        }
                        val hasBytes = if (numBytes != null) 1 else 0

                        logBuffer.counter = 1
                        // Chars after the first are each the previous char plus a table entry
                        // adjusted by str and XORed with next; the cursor moves downwards through
                        // the table.
                        while (logBuffer.counter < amount) {
                            if (hasBytes != 0) {
                                val numByte = (keyBytes!![logBuffer.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                logBuffer.current = (logBuffer.previous.code + ((numByte + str).toByte().toInt() xor next.toInt())).toChar()
                            } else {
                                val shortByte = (shortBytes!![logBuffer.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                                logBuffer.current = (logBuffer.previous.code + ((shortByte + str).toShort().toInt() xor next.toInt())).toChar()
                            }
                            stringBuilder.append(logBuffer.current)
                            logBuffer.previous = logBuffer.current
                            logBuffer.counter++
                        }
                    }
                    val result = stringBuilder.toString()
                    out[0] = result
                }
            }

            /**
             * The counters around logElement only track parity; the log line itself comes from
             * logElement.
             */
            override fun invoke(element: LogElement) {
                val step = counterA + 95
                counterB = step % 128
                logElement(element)
                val after = counterA + 49
                counterB = after % 128
            }

            /**
             * Writes one line: the decoded label followed by prefix, appended in that order into
             * one builder.
             */
            private fun logElement(element: LogElement) {
                val suffix = prefix
                val newLine = StringBuilder()

                val result = arrayOfNulls<Any>(1)
                var resultString: String
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                decodeString(
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                    -62 - TextUtils.getOffsetBefore("", 0),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 1775314944,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte(),
                    233376544 - (android.os.Process.myTid() shr 22),
                    result
                )
                newLine.append((result[0] as String).intern())
                newLine.append(suffix)
                resultString = newLine.toString()
                element.log(resultString)
                val step = counterA + 87
                counterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    private val timeProvider: Clock get() = clock
    private val callback: QposCallbackImpl get() = callbackImpl
    private val configuredEntries: List<String> get() = tlvConfigurationQueue

    // Runs the file task on the reader.
    private suspend fun loadFileOnReader(file: FileWrapper) {
        // Sends the EMV XML file to the reader inside runReaderCommand, wrapped in an
        // EmvConfigurationUpdate that is given this reader; configureEmvWithXmlFile launches this
        // after fetching the UpdateConfiguration event.
        runReaderCommand(EmvConfigurationUpdate(file, this))
        val step = callParity + 119
        callCounter = step % 128
        val parity = step % 2
    }

    // Runs the application/CAPK pair task on the reader.
    private suspend fun loadCapkPairOnReader(pair: QposConfig.AppCapkPair) {
        // Sends the application and CAPK pair inside runReaderCommand, wrapped in an update
        // command that is given this reader; configureEmvWithBinFiles launches this after fetching
        // the UpdateConfiguration event.
        runReaderCommand(QposHardwareReaderNormalUpdateEmvConfiguration(pair, this))
        val step = callCounter + 53
        callParity = step % 128
        if (step % 2 == 0) {
            val unused = 75 / 0
        }
    }

    // Logs the firmware update progress every five seconds until it reaches 100.
    private suspend fun updateFirmwareState() {
        // Each round reads the progress, logs it with a decoded prefix and then waits 5000 ms
        // before the check, so the loop also waits once after the reading that reaches 100. A
        // value that never reaches 100 keeps polling until the coroutine is cancelled, which delay
        // honours.
        do {
            val updateProgress = qposService.getUpdateProgress()
            val maxVolume = AudioTrack.getMaxVolume()
            val args = arrayOfNulls<Any>(1)
            decodeIndexed(128 - maxVolume.compareTo(0.0f), null, byteArrayOf(), null, args)
            logContext.log((args[0] as String).intern() + updateProgress)
            delay(5000L)
        } while (updateProgress < 100)
    }

    /**
     * Reads the whole firmware file into memory and sends it together with the connected device's
     * Bluetooth MAC, then keeps polling the progress within the same reader command.
     */
    private suspend fun updateFirmware(firmwareFileWrapper: FileWrapper) {
        runReaderCommand {
            val updatePackageBytes = firmwareFileWrapper.asByteArray()
            // The reader takes the file together with its Bluetooth address (FirmwareUpdateContinuation).
            val bluetooth = mConnectedDevice?.connectionInterface as? ConnectionInterface.Bluetooth
            // With no connected device, or a connection that is not Bluetooth, UpdateFirmware
            // fails with a ConfigurationError and nothing is sent to the reader.
            if (bluetooth == null) {
                mOperationHelper.emitEventErrorAndClean(
                    GardazoHardwareReader.GardazoEventOperation.UpdateFirmware,
                    ReaderError(ReaderErrorType.ConfigurationError)
                )
                return@runReaderCommand
            }
            qposService.updateFirmwareWithFile(updatePackageBytes, bluetooth.mac)

            // Polling inside the command keeps the command open until the progress reaches 100.
            updateFirmwareState()
        }
    }

    /**
     * Returns one tag-plus-value string per QposContactlessCvmLimit constant, in enum order: the
     * constant whose name equals a decoded name gets maxCardLimit appended to its TLV tag, every
     * other constant gets minCardLimit. Example: constants A with tag T1 and B with tag T2, A
     * matching, give T1 followed by the max limit and then T2 followed by the min limit.
     */
    private fun buildContactlessTags(maxCardLimit: String, minCardLimit: String): MutableList<String> {
        val tags = mutableListOf<String>()

        QposContactlessCvmLimit.values().forEach { contactlessCvmLimit ->
            val args = arrayOfNulls<Any>(1)
            // The comparison name is rebuilt on every iteration, once per enum constant.
            decodeIndexed((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, byteArrayOf(), null, args)
            val tag = contactlessCvmLimit.tlv
            val limit = if (contactlessCvmLimit.name.equals(
                    (args[0] as String).intern(),
                    ignoreCase = false,
                )
            ) {
                "$tag$maxCardLimit"
            } else {
                "$tag$minCardLimit"
            }

            tags.add(limit)
        }

        return tags
    }

    private fun updateEmvApp(configuration: ReaderConfiguration) {
        // toMutableMap makes a new map, so removing the contactless entry below never changes the
        // caller's configuration.
        val items = configuration.items.toMutableMap()

        // Only GardazoQposCute gets the contactless CVM limit as separate TLVs; every other model
        // sends it inside the bulk update with the other items.
        if (readerModel == ReaderModel.GardazoQposCute) {
            if (items.containsKey(ReaderConfiguration.Type.ContactlessCvmLimit)) {
                val contactlessCvmLimit = items.getContactlessCvmLimit()
                val contactlessCvmLimitWithExponentPlusOne = items.getContactlessCvmLimitWithExponentPlusOne()

                // The plain limit is the max value and the limit with exponent plus one is the min
                // value, so exactly one constant gets the first and all others get the second.
                pendingTlvs.addAll(buildContactlessTags(contactlessCvmLimit, contactlessCvmLimitWithExponentPlusOne))
                // The entry is removed so the bulk update does not send the limit a second time
                // alongside the queued TLVs.
                items.remove(ReaderConfiguration.Type.ContactlessCvmLimit)
            }
        }

        // The remaining items always go out in one call; the queued TLVs are sent afterwards, one
        // per successful EMV update result, by dispatchCallback.
        qposService.updateEmvAPP(QPOSService.EMVDataOperation.update, items.asTags())
    }

    override suspend fun doSetReaderConfiguration(readerConfiguration: ReaderConfiguration) {
        runReaderCommand {
            // The EMV update runs inside runReaderCommand rather than directly in this method.
            updateEmvApp(readerConfiguration)
        }
    }

    /**
     * Always answers with an already failed operation of type Other; only the secret's length goes
     * into the log, not its value.
     */
    override fun updateEnablementToken(secretKey: String): LiveData<Operation<ReaderError, Unit>> {
        val startArgs = arrayOfNulls<Any>(1)
        decodeIndexed(KeyEvent.getModifierMetaStateMask().toByte() + 128, null, byteArrayOf(), null, startArgs)
        logContext.start((startArgs[0] as String).intern()) { secretKey.length }
        val messageArgs = arrayOfNulls<Any>(1)
        decodeIndexed(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 126, null, byteArrayOf(), null, messageArgs)
        val error = ReaderError(ReaderErrorType.Other, (messageArgs[0] as String).intern())

        return MutableLiveData<Operation<ReaderError, Unit>>(Operation.Error(error))
    }

    /**
     * Always fails with type Other after dropping the NFC transaction request, so a later NFC read
     * needs a new startReaderTransaction.
     */
    override fun tryAgain(): LiveData<Operation<ReaderError, ReadCardResult>> {
        nfcHandler.setTransactionRequest(null)
        val args = arrayOfNulls<Any>(1)
        decodeIndexed(Color.blue(0) + 127, null, byteArrayOf(), null, args)
        val error = ReaderError(ReaderErrorType.Other, (args[0] as String).intern())
        return MutableLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Error(error))
    }

    /**
     * The request is stored on the NFC handler before the base transaction starts, so NFC data for
     * this transaction finds the amount the PIN decision needs.
     */
    override fun startReaderTransaction(readerTransactionRequest: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        nfcHandler.setTransactionRequest(readerTransactionRequest)
        return super.startReaderTransaction(readerTransactionRequest)
    }

    /**
     * Logs the swipe result under a decoded name and hands it to createSwipeFlow, which picks the
     * immediate or the waiting PIN path.
     */
    override fun requestSwipePin(
        readCardResult: ReadCardResult.Swipe
    ): LiveData<Operation<ReaderError, ReadCardResult>> {
        val args = arrayOfNulls<Any>(1)
        decodeChars(
            true,
            27 - ExpandableListView.getPackedPositionChild(0L),
            TextUtils.getTrimmedLength("") + 212,
            charArrayOf(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21,
            args,
        )

        logContext.start((args[0] as String).intern()) { readCardResult }
        return createSwipeFlow(readCardResult)
    }

    /**
     * Drops the NFC request and returns an error operation of type Terminated.
     */
    override fun readNfcCardTerminated(): LiveData<Operation<ReaderError, ReadCardResult>> {
        nfcHandler.setTransactionRequest(null)
        return MutableLiveData<Operation<ReaderError, ReadCardResult>>(Operation.Error(ReaderError(ReaderErrorType.Terminated)))
    }

    override fun initializeService() {
        // The only place in this class where the callback is handed to the service.
        qposService.init(callback)
    }

    override fun provideSwipeHandler(): GardazoHardwareReader.GardazoSwipeHandler {
        return swipeHandler
    }

    override fun provideNfcHandler(): GardazoHardwareReader.GardazoNfcHandler {
        return nfcHandler
    }

    override fun provideChipHandler(): GardazoHardwareReader.GardazoChipHandler {
        return chipHandler
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        // Drop any pending NFC transaction request before disconnecting
        nfcHandler.setTransactionRequest(null)
        return super.disconnect()
    }

    /**
     * The NFC request is cleared before continuing, so a later NFC read without a new request
     * fails in handleNfcData.
     */
    override fun continueNfcProcessWithOnlineResult(response: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>> {
        nfcHandler.setTransactionRequest(null)
        return super.continueNfcProcessWithOnlineResult(response)
    }

    /**
     * Returns the UpdateFirmware event at once and runs the update in a coroutine; the caller
     * learns the outcome later through that event, from updateFirmware's error path or from the
     * firmware callbacks.
     */
    override fun configureFirmwareWithFile(firmware: QposConfig.FirmwareFile): LiveData<Operation<ReaderError, Unit>> {
        val context = logContext
        val uptimeMillis = SystemClock.uptimeMillis()
        // The operation name is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            false,
            37 - uptimeMillis.compareTo(0L),
            TextUtils.indexOf("", "", 0) + 215,
            charArrayOf(),
            TextUtils.getTrimmedLength("") + 11,
            decoded
        )
        // The log block turns the firmware file description into text with toString().
        context.start((decoded[0] as String).intern()) { firmware.toString() }
        // The event LiveData is obtained before the coroutine is launched.
        val operationEvent = mOperationHelper
            .getOperationEvent(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)
        mCoroutineScope.launch {
            updateFirmware(firmware.firmwareFile)
        }
        return operationEvent
    }

    override fun configureEmvWithXmlFile(file: QposConfig.EmvXmlFile): LiveData<Operation<ReaderError, Unit>> {
        // Returns the UpdateConfiguration event at once; the XML upload itself runs later on
        // mCoroutineScope.
        val liveData = mOperationHelper.getOperationEvent(GardazoHardwareReader.GardazoEventOperation.UpdateConfiguration)
        mCoroutineScope.launch {
            loadFileOnReader(file.xmlFile)
        }
        return liveData
    }

    override fun configureEmvWithBinFiles(appCapkPair: QposConfig.AppCapkPair): LiveData<Operation<ReaderError, Unit>> {
        val context = logContext
        // The log operation name is kept encoded and decoded into the out array.
        val decoded = arrayOfNulls<Any>(1)
        // Builds the log name with decodeChars, reversed, from length 32, offset 215 and rotation
        // 24.
        decodeChars(true, 32, 215, charArrayOf(), 24, decoded)
        context.start((decoded[0] as String).intern()) { appCapkPair }
        // Same UpdateConfiguration event as the XML path, so XML and binary EMV configuration
        // report through one event type.
        val liveData = mOperationHelper.getOperationEvent(GardazoHardwareReader.GardazoEventOperation.UpdateConfiguration)
        mCoroutineScope.launch {
            loadCapkPairOnReader(appCapkPair)
        }
        return liveData
    }

    private fun lookupSwipeOperation(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> {
        // The implementation is reached through the class's shared dispatcher.
        return dispatch(
            arrayOf(this, swipe), -1941493798, 1941493799,
            System.identityHashCode(this),
        ) as LiveData<Operation<ReaderError, ReadCardResult>>
    }

    private val qposSwipeHandler get() = swipeHandler
    private val gardazoChipHandler get() = chipHandler
    private val qposNfcHandler get() = nfcHandler
    private val pendingTlvs get() = tlvConfigurationQueue

    /**
     * Only GardazoQposMini and GardazoQposCute take a PIN after a swipe: they return the
     * RequestPin operation and launch requestPinRoutine in a coroutine. Every other model,
     * GardazoQposBt included, returns a PinNotSupported error at once.
     */
    private fun doRequestSwipePin(swipe: ReadCardResult.Swipe, model: ReaderModel): LiveData<Operation<ReaderError, ReadCardResult>> = when (model) {
        ReaderModel.GardazoQposMini, ReaderModel.GardazoQposCute -> {
            mOperationHelper.getOperationCardResult(GardazoHardwareReader.GardazoCardResultOperation.RequestPin)
                            .apply { mCoroutineScope.launch { qposSwipeHandler.requestPinRoutine(swipe) } }
        }
        else -> {
            val message = arrayOfNulls<Any>(1)
            decodeIndexed(126 - TextUtils.lastIndexOf("", '0', 0), null, byteArrayOf(), null, message)
            ReaderOperationUtils.getErrorOperation(ReaderErrorType.PinNotSupported, (message[0] as String).intern())
        }
    }

    /**
     * > calls compareTo on QposBootloaderVersion, comparing this version with
     * referenceBootloaderVersion.
     */
    private fun QposBootloaderVersion.isNewerThanReference(): Boolean = this > referenceBootloaderVersion

    // The bootloader version that the newer readers (the QPOS Cute) start from: not given, so reading it throws.
    private val referenceBootloaderVersion: QposBootloaderVersion
        get() = throw IllegalStateException("QposHardwareReaderNormal.referenceBootloaderVersion is lost in the first commit")

    // Sends the next queued TLV to the reader, if any is left.
    private fun updateEmvAppsFromPendingTlvs() {
        // Removing index 0 sends TLVs in the order buildContactlessTags produced them; with an
        // empty queue nothing is logged or sent.
        if (pendingTlvs.isNotEmpty()) {
            val tlv = pendingTlvs.removeAt(0)
            logContext.start("")
            val name = arrayOfNulls<Any>(1)
            decodeChars(false, 95 - AndroidCharacter.getMirror('0').code,
                    211 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(),
                    28 - View.MeasureSpec.getMode(0), name)
            logContext.start((name[0] as String).intern()) { tlv }
            // Each TLV goes out on its own updateEmvAPPByTlv call with the update operation.
            qposService.updateEmvAPPByTlv(QPOSService.EMVDataOperation.update, tlv)
        }
    }

    /**
     * dispatch with -449483781 + 449483783 = 2, the branch that picks the model from the
     * bootloader version and the device name.
     */
    private fun readerModelFor(info: GardazoInfoData): ReaderModel =
            dispatch(arrayOf<Any?>(this, info), -449483781, 449483783, System.identityHashCode(this)) as ReaderModel

    /**
     * The selector is -1575526356 + 1575526356 = 0, so binFromArgs runs; the time passed as the
     * last argument never changes the selector.
     */
    private fun getBin(value: String): Bin =
            dispatch(arrayOf<Any?>(value), -1575526356, 1575526356, System.currentTimeMillis().toInt()) as Bin

    private val names: List<String> = arrayListOf<String>()

    private val mQposCallback get() = callbackImpl

    private val mQposSwipeHandler get() = swipeHandler

    private val mQposNfcHandler get() = nfcHandler

    private val mGardazoChipHandler get() = chipHandler

    /**
     * Adds a PIN decision to NFC reads: the request from startReaderTransaction supplies the
     * amount, pinDecider decides from the card's bin and that amount, and the handler either
     * starts PIN entry on the reader or leaves the read to the base class.
     */
    inner class NfcHandler : GardazoNfcHandler() {
        private var transactionRequest: ReaderTransactionRequest? = null

        /**
         * Set by setTransactionRequest, cleared by tryAgain, disconnect, readNfcCardTerminated and
         * continueNfcProcessWithOnlineResult, and read by handleNfcData for the amount.
         */
        private var lastRequest: ReaderTransactionRequest? = null

        private val stringKey = 0L

        // Decodes an obfuscated string into out[0]; each step is a method looked up reflectively and cached.
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // Same two-pass scheme as the companion's decryptWithKey, always using the XOR step
            // with stringKey; here too only the helper cached under -1484494165 advances
            // state.index.
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val encodedChar = encoded[state.index]
                val value = try {
                    var method = ReflectionTable.methodCache.get(-524510709)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionTable.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                            zoomControlsTimeout.compareTo(0L) + 1438,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // This four-argument call resolves to the companion's decodeString, which
                        // builds the helper's name from encodedChars; the handler's own
                        // decodeString takes different parameters.
                        decodeString(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionTable.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (stringKey xor 0x59298fe33e296edfL)
                try {
                    var method = ReflectionTable.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionTable.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                            1600 - KeyEvent.keyCodeFromString(""),
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionTable.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionTable.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = ReflectionTable.loadClass(
                            AndroidCharacter.getMirror('0').code - 44,
                            1600 - Color.red(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionTable.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        override fun handleNfcData(nfcData: GardazoNfcResult) {
            // processNfcData may return null, and then nothing is emitted here.
            val emv = processNfcData(nfcData)
            emv?.let {
                // A read without a masked PAN fails ReadCard with an NfcError, since the masked
                // PAN is both the source of the bin for the PIN decision and the value passed to
                // getPin.
                val bin = it.maskedPan ?: run {
                    logContext.withChild { }
                    val message = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.lastIndexOf("", '0') + 59334, charArrayOf(), message)
                    mOperationHelper.emitCardResultErrorAndClean(
                        ReadCard,
                        ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern()))
                    return
                }
                // With no stored transaction request there is no amount to decide on, so ReadCard
                // fails with an NfcError.
                lastRequest ?: run {
                    logContext.withChild { }
                    val message = arrayOfNulls<Any>(1)
                    decodeString(TextUtils.indexOf("", '0') + 48732, charArrayOf(), message)
                    mOperationHelper.emitCardResultErrorAndClean(
                        ReadCard,
                        ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern())
                    )
                    return
                }
                // getBin keeps only the leading digits of the masked PAN before the decision.
                val shouldRequestPin = pinDecider.decide(
                    getBin(bin),
                    lastRequest?.getAmount()!!,
                    CardReadMode.Nfc,
                )
                // When a PIN is needed, the EMV success is emitted as a Pin result that carries
                // the RequestPin operation, the card is kept in mLastReadCard as a MustGoOnline
                // result for handlePinData, and the reader is asked for the PIN with the masked
                // PAN and 30.
                if (shouldRequestPin) {
                    val operation = mOperationHelper.getOperationCardResult(RequestPin)
                    emitEmvSuccessForPinAndClean(ReadCardResult.Emv.Pin(CardReadMode.Nfc) { operation })
                    mLastReadCard = ReadCardResult.Emv.Nfc.MustGoOnline(it, mustGoOnlineDateTime)
                    mQposService.getPin(bin, 30)
                } else {
                    // With no PIN needed, the data goes to the base handler unchanged.
                    super.handleNfcData(nfcData)
                }
            }
        }

        /**
         * A null request clears it, and handleNfcData then fails every read until a new one is
         * set.
         */
        fun setTransactionRequest(request: ReaderTransactionRequest?) {
            lastRequest = request
        }

        /**
         * Completes a PIN request for the card kept in mLastReadCard: a missing card or a missing
         * PIN block fails RequestPin with an NfcError; otherwise the PIN block, paired with its
         * KSN when one came back, is attached to the card, emitted as RequestPin success, and the
         * handler is cleaned.
         */
        fun handlePinData(data: GardazoPinData) {
            val name = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 14144, charArrayOf(), name)
            logContext.start((name[0] as String).intern()) {
                data
            }
            val card = mLastReadCard
            card?.let {
                 val pin = data.pinBlock ?: run {
                    logContext.withChild { }
                    val message = arrayOfNulls<Any>(1)
                    decodeString(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 562, charArrayOf(), message)
                    mOperationHelper.emitCardResultErrorAndClean(
                        RequestPin,
                        ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern())
                    )
                    // return@let makes let yield Unit, which is not null, so the elvis branch
                    // below does not emit a second error.
                    return@let
                }

                // EncryptedData gets the KSN only when the reader returned one; otherwise it is
                // built from the PIN block alone.
                val ksn = data.pinBlockKsn
                val cardWithPin = it.withPinData(
                    ksn
                        ?.let { EncryptedData(pin, it) }
                        ?: EncryptedData(pin)
                )
                logContext.withChild { cardWithPin }
                mOperationHelper.emitCardResultSuccessAndClean(RequestPin, cardWithPin)
                // clean() runs after the success is emitted, so observers get the card with its
                // PIN before the handler state is reset.
                clean()
            } ?:
            run {
                // Reached when there is no last read card, which happens for example when the PIN
                // result belongs to a swipe.
                val message = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getCapsMode("", 0, 0) + 16183, charArrayOf(), message)
                mOperationHelper.emitCardResultErrorAndClean(
                    RequestPin,
                    ReaderError(ReaderErrorType.NfcError, (message[0] as String).intern())
                )
            }
        }
    }


    inner class SwipeHandler : GardazoHardwareReader.GardazoSwipeHandler() {
        /**
         * Accepts only the swipe that is the current mLastReadCard: a different result fails
         * RequestPin with a SwipeError, a match with a masked PAN asks the reader for a PIN with
         * that PAN and 30, and a match without a masked PAN also fails with a SwipeError.
         */
        override fun onSwipeResult(data: ReadCardResult.Swipe) {
            val context: LogContext = this@QposHardwareReaderNormal.logContext
            val i12 = 2 % 2
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i1 = 107064127 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val s = ((ViewConfiguration.getTapTimeout() shr 16) - 126).toShort()
            val i2 = TextUtils.getTrimmedLength("") - 46
            val i3 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 946886180
            val b = (44 - TextUtils.lastIndexOf("", '0')).toByte()
            val os = arrayOfNulls<Any>(1)
            decodeSwipeString(i1, s, i2, i3, b, os)
            context.start((os[0] as String).intern()) { data }
            // != uses equals, so an equal swipe result held in a different object still counts as
            // the current card.
            if (data != mLastReadCard) {
                this@QposHardwareReaderNormal.logContext.withChild { }
                val i4 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 107064121
                val s1 = (-59 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort()
                val length = PointF.length(0.0f, 0.0f)
                val i5 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 46
                val i6 = 946886212 - TextUtils.getOffsetBefore("", 0)
                val b1 = (50 - ExpandableListView.getPackedPositionType(0L)).toByte()
                val os1 = arrayOfNulls<Any>(1)
                decodeSwipeString(i4, s1, i5, i6, b1, os1)
                val message = (os1[0] as String).intern()
                val i7 = swipeFlowCounter + 93
                swipeFlowParity = i7 % 128
                val i8 = i7 % 2
                this@QposHardwareReaderNormal.mOperationHelper.emitCardResultErrorAndClean(
                    GardazoHardwareReader.GardazoCardResultOperation.RequestPin,
                    ReaderError(ReaderErrorType.SwipeError, message)
                )
            } else {
                val pan: String? = data.card.maskedPan
                if (pan != null) {
                    mQposService.getPin(pan, 30)
                    val i4 = swipeFlowCounter + 113
                    swipeFlowParity = i4 % 128
                    if (i4 % 2 == 0) {
                        val i5 = 96 / 0
                    }
                    return
                } else {
                    this@QposHardwareReaderNormal.logContext.withChild { }
                    val i4 = (android.os.Process.myPid() shr 22) + 107064120
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val s1 = ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) - 83).toShort()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val i5 = -45 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                    val i6 = (android.os.Process.myTid() shr 22) + 946886253
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val b1 = (3 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
                    val os1 = arrayOfNulls<Any>(1)
                    decodeSwipeString(i4, s1, i5, i6, b1, os1)
                    val message = (os1[0] as String).intern()
                    this@QposHardwareReaderNormal.mOperationHelper.emitCardResultErrorAndClean(
                        GardazoHardwareReader.GardazoCardResultOperation.RequestPin,
                        ReaderError(ReaderErrorType.SwipeError, message)
                    )
                }
            }
            val i4 = swipeFlowParity + 123
            swipeFlowCounter = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}

/**
 * Log block that writes one decoded line and then attaches ReaderLogChildLambda as a lower child
 * of the same element.
 */
internal class ReaderLogLambda : FunctionBase(1), (LogElement) -> Unit {
    override fun invoke(element: LogElement): Unit  {
        configure(element);
        return Unit;
    }

    private fun configure(element: LogElement) {
        Intrinsics.checkNotNullParameter(element, "");

        val result: Array<Any?> = (arrayOfNulls<Any>(1));
        decode(intArrayOf(), true, null, result);
        element.log((result[0] as String).intern());
        // The child is attached after the line is logged, so it sits below that line.
        element.withLowerChild(ReaderLogChildLambda);
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private var charTable: CharArray? = null

        /**
         * The single shared instance, created in the companion's init block.
         */
        @JvmField
        val INSTANCE: ReaderLogLambda

        /**
         * charTable is filled after INSTANCE is created; decode only reads it when invoke runs,
         * not during construction.
         */
        init {
            INSTANCE = ReaderLogLambda()
            initCharTable()
        }

        // Rebuilds a string from a slice of the char table; the per-character mapping is done by reflected helpers.
        private fun decode(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            // params holds start, length, shift and rotation in that order. The table is mapped
            // char by char, the slice from start of length chars is copied out, optionally
            // combined pairwise with the previous output char under flags, then rotated left by
            // rotation, reversed when asked, and finally lowered by shift; for example shift 3
            // turns code 100 into 97.
            val holder = IndexHolder()
            val start: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            // The table is mapped into a new array, so charTable keeps its stored chars between
            // calls.
            var table: CharArray? = charTable
            if (table != null) {
                val tableSize: Int = table.size
                val mapped = CharArray(tableSize)
                for (position in 0 until tableSize) {
                    val c: Char = table[position]
                    mapped[position] = mapChar(c.code)
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                var previous = '\u0000'
                // Each position is combined with the previous output char, so position 0 is
                // combined with char code 0.
                holder.index = 0
                while (holder.index < length) {
                    decoded[holder.index] =
                        mapPair(
                            chars[holder.index].code,
                            previous.code,
                            flags[holder.index] == 1.toByte()
                        )
                    // The previous value used for the next position is the decoded char, not the
                    // raw slice char.
                    previous = decoded[holder.index]
                    // The reflected helper moves the holder's index forward.
                    advance(holder, holder)
                }
                chars = decoded
            }
            // Left rotation: length 4 and rotation 1 turn abcd into bcda.
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(chars, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, chars, length - rotation, rotation)
                System.arraycopy(rotated, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (position in 0 until length) {
                    reversed[position] = chars[(length - position) - 1]
                }
                chars = reversed
            }
            // The shift step runs last, after rotation and reversal, so it changes every char
            // equally whatever their order.
            if (shift > 0) {
                for (position in 0 until length) {
                    chars[position] = (chars[position].code - params[2]).toChar()
                }
            }
            out[0] = String(chars)
        }

        /**
         * Maps one char code through a reflected helper cached under -647888390; the helper's name
         * is built by decodeString from a seed taken from encodedBytes[1].
         */
        private fun mapChar(code: Int): Char {
            try {
                var method: Any? = ReflectionCache.methods.get(-647888390)
                if (method == null) {
                    val classKey = (ViewConfiguration.getTouchSlop() shr 8) + 4
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val cls = ReflectionCache.resolveClass(
                        classKey,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1435,
                        (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = (-encodedBytes[1]).toByte()
                    method = cls.getMethod(
                        decodeString(0, nameSeed.toInt(), (nameSeed - 2).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(
                        -647888390,
                        method
                    )
                }
                // The helper's result is read as Char? and forced with !!, so a null result throws
                // NullPointerException.
                return ((method as Method).invoke(null, code) as Char?)!!
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Two cached helpers combine the current and previous codes: flagged positions use the one
         * cached under -2099486902, all others the one under -195520454.
         */
        private fun mapPair(current: Int, previous: Int, flagged: Boolean): Char {
            try {
                if (flagged) {
                    var method: Any? = ReflectionCache.methods.get(-2099486902)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            TextUtils.indexOf(
                                "",
                                "",
                                0,
                                0
                            ) + 24,
                            1334 - TextUtils.lastIndexOf(
                                "",
                                '0',
                                0
                            ),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeString(0, 3, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(
                            -2099486902,
                            method
                        )
                    }
                    return ((method as Method).invoke(null, current, previous) as Char?)!!
                }
                var method: Any? = ReflectionCache.methods.get(-195520454)
                if (method == null) {
                    val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                    val classIndex = 1472 - TextUtils.lastIndexOf("", '0')
                    val elapsed = SystemClock.elapsedRealtime()
                    val cls = ReflectionCache.resolveClass(
                        classKey,
                        classIndex,
                        ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeString(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(
                        -195520454,
                        method
                    )
                }
                return ((method as Method).invoke(null, current, previous) as Char?)!!
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Hands both state arguments to a reflected helper cached under 470937585; decode relies
         * on it to move holder.index forward.
         */
        private fun advance(first: Any, second: Any) {
            try {
                var method: Any? = ReflectionCache.methods.get(470937585)
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val cls = ReflectionCache.resolveClass(
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 3,
                        Color.rgb(0, 0, 0) + 16778705,
                        (Color.rgb(
                            0,
                            0,
                            0
                        ) + 16777216).toChar()
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeString(0, 1, 0),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(
                        470937585,
                        method
                    )
                }
                (method as Method).invoke(null, first, second)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun initCharTable() {
            charTable = CharArray(0)
        }

        // Builds a name from running differences over the encoded bytes.
        private fun decodeString(sizeFactor: Int, seed: Int, offsetFactor: Int): String {
            // Produces sizeFactor * 4 + 1 bytes read as ISO-8859-1: the first is 121 - seed, and
            // each next one subtracts the encodedBytes entry that follows, starting at index 4 -
            // offsetFactor * 3; sizeFactor 0 gives a single byte.
            var value = 121 - seed
            var position = 4 - offsetFactor * 3
            val size = sizeFactor * 4 + 1
            val source = encodedBytes
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -source[position] + value
                position++
                index = next
            }
        }

    }
}

/**
 * Logs a line for a card result that must go online and attaches a child entry
 * carrying the result as sensitive data.
 */
internal class `QposHardwareReaderNormal$OnlineResult$OnlineLog`(
    private val online: ReadCardResult.Emv.Nfc.MustGoOnline
) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val step = callTick + 83
        callTock = step % 128
        val parity = step % 2
        // The argument is cast to LogElement, so a call with any other type throws
        // ClassCastException.
        logOnline(p1 as LogElement)
        val terminated = Unit
        val next = callTick + 47
        callTock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    /**
     * Writes a decoded label line, then a lower child in which SensitiveLog logs the online result
     * through logSensitive instead of the plain line.
     */
    private fun logOnline(element: LogElement) {
        val length = 35 - View.resolveSizeAndState(0, 0, 0)
        val offset = android.os.Process.getGidForName("") + 110
        val rotation = 9 - TextUtils.indexOf("", "")
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, offset, true, rotation, encoded, decoded)
        element.log((decoded[0] as String).intern())
        // A new SensitiveLog is created for each child and invoked with the child element as its
        // argument.
        element.withLowerChild { `QposHardwareReaderNormal$OnlineResult$OnlineLog$SensitiveLog`(online)(this) }
        val step = callTock + 61
        callTick = step % 128
        val parity = step % 2
    }

    companion object {
        private val nameData: ByteArray = byteArrayOf()
        private const val nameSeed = 175
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        private var decodeKey = 1640644316

        /**
         * Shifts and maps each char, then optionally rotates and reverses the result;
         * the decoded string is stored in out[0].
         */
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            // Same shift, map, rotate and reverse scheme as the reader companion's decodeChars,
            // with decodeKey passed to the per-char helper.
            val state = ShiftCipherState()
            var chars = CharArray(length)
            state.index = 0
            // state.index moves only through the reflected helper cached under -1901586004, so the
            // loop ends only when that helper advances it.
            while (state.index < length) {
                val step = decodeTock + 109
                decodeTick = step % 128
                val parity = step % 2
                state.current = input[state.index]
                // The offset is added first and the helper then maps the shifted code.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = decodeKey
                chars[position] = try {
                    val args = arrayOf<Any?>(current.code, key)
                    var method = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            4 - View.resolveSize(0, 0),
                            303 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances state.index
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            39 - Color.green(0),
                            407 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation runs before reversal: length 5 and rotation 2 turn abcde into cdeab, which
            // reversal then turns into baedc.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val classSeed = 39 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                classSeed,
                                408 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeTick + 87
                    decodeTock = step % 128
                    val parity = step % 2
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /** Builds a method name from the name data; the result is stored in out[0]. */
        private fun decodeName(positionSeed: Int, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            // The first byte is valueSeed + 72, each next adds the following nameData entry
            // starting at index 4 - positionSeed * 3, and 1 - lengthSeed * 4 bytes are produced,
            // so lengthSeed 0 gives one byte.
            var value = valueSeed + 72
            val scaled = lengthSeed * 4
            var position = 4 - positionSeed * 3
            val data = nameData
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (data == null) {
                index = 0
                value += last
                position++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // The bytes are read as ISO-8859-1, so each byte becomes exactly one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += data[position]
                position++
            }
        }
    }
}

/** Logs the card result that must go online as sensitive data. */
internal class `QposHardwareReaderNormal$OnlineResult$OnlineLog$SensitiveLog`(
    private val online: ReadCardResult.Emv.Nfc.MustGoOnline
) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val step = callTick + 61
        callTock = step % 128
        val parity = step % 2
        logOnlineData(p1 as LogElement)
        if (parity == 0) {
            Unit
            throw NullPointerException()
        }
        val terminated = Unit
        val next = callTick + 57
        callTock = next % 128
        if (next % 2 == 0) {
            val crash = 63 / 0
        }
        return terminated
    }

    /**
     * Picks one of two decoded keys by the parity of the call counter and logs the online result
     * under that key with logSensitive.
     */
    private fun logOnlineData(element: LogElement) {
        val step = callTick + 41
        callTock = step % 128
        val parity = step % 2
        val key: Any?
        if (parity == 0) {
            val encoded = charArrayOf()
            val shift = (62 shr (ViewConfiguration.getDoubleTapTimeout() * 51)).toByte()
            val length = 14 - TextUtils.lastIndexOf("", 'A')
            val decoded = arrayOfNulls<Any>(1)
            decode(encoded, shift, length, decoded)
            key = decoded[0]
        } else {
            val encoded = charArrayOf()
            val shift = (121 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
            val length = 6 - TextUtils.lastIndexOf("", '0')
            val decoded = arrayOfNulls<Any>(1)
            decode(encoded, shift, length, decoded)
            key = decoded[0]
        }
        // The key is interned before use, so every call with the same key text logs under the same
        // String instance.
        element.logSensitive((key as String).intern(), online)
        val next = callTick + 113
        callTock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameData: ByteArray = byteArrayOf()
        private const val nameSeed = 99
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        private var widthKey = '\u50bb'
        private var table: CharArray = charArrayOf()

        /**
         * Decodes char pairs against a lookup table, then applies a fixed XOR mask;
         * the decoded string is stored in out[0].
         */
        private fun decode(input: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            val state = PairCipherState()
            // The lookup table is first passed char by char through a reflected helper; width, the
            // row length of that table, comes from another call of the same helper on widthKey.
            var letters = table
            if (letters != null) {
                val count = letters.size
                val mapped = CharArray(count)
                for (index in 0 until count) {
                    val letter = letters[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(letter.code)
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.blue(0) + 18,
                                1285 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7695).toChar()
                            ) as Class<*>
                            val nameStart = (nameSeed and 5).toByte()
                            val nameEnd = (nameStart - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart, nameEnd.toInt(), nameEnd.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                letters = mapped
            }
            val widthSeed = widthKey
            val width: Char = try {
                val args = arrayOf<Any?>(widthSeed.code)
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        66 - AndroidCharacter.getMirror('0').code,
                        View.resolveSizeAndState(0, 0, 0) + 1285,
                        (7695 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    ) as Class<*>
                    val nameStart = (nameSeed and 5).toByte()
                    val nameEnd = (nameStart - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart, nameEnd.toInt(), nameEnd.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length the last char has no partner: it is only lowered by shift, and the
            // pairs cover the chars before it.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                val step = decodeTock + 67
                decodeTick = step % 128
                if (step % 2 != 0) {
                    state.position = 1
                } else {
                    state.position = 0
                }
                // Pairs are taken two chars at a time, so the positions handled are 0 and 1, then
                // 2 and 3, and so on.
                while (state.position < pairEnd) {
                    state.firstChar = input[state.position]
                    state.secondChar = input[state.position + 1]
                    // Two equal chars in a pair are not looked up in the table; each one is just
                    // lowered by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - shift).toChar()
                        result[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // Fills in the table coordinates of both chars and returns the first column
                        val firstColumn: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val classSeed = View.resolveSize(0, 0) + 4
                                val nameOffset = 1612 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    classSeed,
                                    nameOffset,
                                    (65419 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameEnd: Byte = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameStart, nameEnd.toInt(), nameEnd.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (firstColumn == state.secondColumn) {
                            val columnStep = decodeTock + 15
                            decodeTick = columnStep % 128
                            val columnParity = columnStep % 2
                            // Same column: returns the table index of the first char's replacement
                            val firstIndex: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val classSeed = 17 - Color.argb(0, 0, 0, 0)
                                    val distance = PointF.length(0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        classSeed,
                                        38 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                        (12036 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Indexes into the row-major table are row * width + column: with
                            // width 5, row 2 and column 3 give index 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = letters[firstIndex]
                            result[state.position + 1] = letters[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step back
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            // Adding width - 1 before the remainder steps back one column and
                            // wraps around: with width 5, column 0 becomes 4 and column 3 becomes
                            // 2.
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = letters[firstIndex]
                            result[state.position + 1] = letters[secondIndex]
                            val rowStep = decodeTock + 59
                            decodeTick = rowStep % 128
                            val rowParity = rowStep % 2
                        } else {
                            // Rectangle: the columns are swapped
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Each char keeps its own row and takes the other char's column: with
                            // width 5, the pair at row 1 column 4 and row 3 column 0 gives indexes
                            // 5 and 19.
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = letters[firstIndex]
                            result[state.position + 1] = letters[secondIndex]
                            val swapStep = decodeTick + 65
                            decodeTock = swapStep % 128
                            val swapParity = swapStep % 2
                        }
                    }
                    // The pair step is 2, so state.position always lands on the first char of the
                    // next pair.
                    state.position += 2
                }
            }
            // The XOR with 0x359a runs last and covers every output char, including an unpaired
            // last one.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /** Builds a method name from the name data; the result is stored in out[0]. */
        private fun decodeName(valueSeed: Byte, positionSeed: Int, lengthSeed: Short, out: Array<Any?>) {
            // The first byte is 109 - valueSeed * 6, each next adds the following nameData entry
            // starting at index 4 - positionSeed * 4, and lengthSeed * 4 + 1 bytes are produced.
            var value = 109 - valueSeed * 6
            val last = lengthSeed * 4
            var position = 4 - positionSeed * 4
            val data = nameData
            val bytes = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                value += position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = data[position] + value
                position++
            }
        }
    }
}

/**
 * Log block that attaches a lower child line made of a decoded label followed by the firmware
 * file's toString().
 */
class QposHardwareReaderNormal_FirmwareFileLog(private val firmwareFile: QposConfig.FirmwareFile) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild { val child: LogElement = this
            val out = arrayOfNulls<Any>(1)
            // The offset is 128 minus the sign of the uptime, so it is 127 while uptime is
            // positive; the byte input is passed because the decoder always takes its byte path.
            FirmwareLogText.decode(128 - java.lang.Long.signum(SystemClock.uptimeMillis()), byteArrayOf(), null, null, out)
            child.log("${(out[0] as String).intern()}$firmwareFile")
        }
    }
}

// Rebuilds encoded text from a character table; the per-character helpers are resolved by reflection and cached.
private object FirmwareLogText {
    private var decodeCounter = 0
    private var decodeStep = 1
    private val table: CharArray? = charArrayOf()
    private val useCharInput = true
    private val keySeed = -5208986
    private val useByteInput = true
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * Wraps each reflected call so that the exception thrown inside the helper, carried as the
     * cause of the reflection wrapper, is the one that propagates; being inline, the block's code
     * runs in place at each call site.
     */
    private inline fun <T> rethrowingCause(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    /**
     * Same scheme as the reader companion's decodeIndexed: the table is mapped through a cached
     * helper, the shift comes from another helper applied to keySeed, and the input is read from
     * last to first. useByteInput is a constant true, so the byte path always runs and bytes must
     * not be null, or the !! throws NullPointerException.
     */
    fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
        val cursor = DecodeCursor()
        var lookup = table
        if (lookup != null) {
            val length = lookup.size
            val mapped = CharArray(length)
            for (position in 0 until length) {
                val c = lookup[position]
                val charValue = rethrowingCause {
                    var method = ReflectionCache.methodCache.get(398342046)
                    if (method == null) {
                        val quart = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (ReflectionCache.loadClass(
                            10 - Drawable.resolveOpacity(0, 0),
                            74 - (if (quart > 0.0) 1 else if (quart == 0.0) 0 else -1),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 31282).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(398342046, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                }
                mapped[position] = charValue
            }
            lookup = mapped
        }
        val seed = keySeed
        val shift = rethrowingCause {
            var method = ReflectionCache.methodCache.get(-648424628)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    1434 - TextUtils.lastIndexOf("", '0'),
                    (-1 - TextUtils.indexOf("", '0')).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                readName(0, 0, 0, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-648424628, method)
            }
            (method as Method).invoke(null, seed) as Int
        }
        // Because useByteInput is a val set to true, the char and int branches below are never
        // reached.
        if (useByteInput) {
            decodeCounter = (decodeStep + 95) % 128
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Reading is backwards: with four bytes, output position 0 uses bytes[3]; each
                // byte plus offset must be a valid index into the mapped table.
                result[cursor.index] = (lookup!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                // The cursor helper cached under -1829869348 is the only thing that moves
                // cursor.index, so the loop depends on it to finish.
                rethrowingCause {
                    var method = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 4,
                            java.lang.Long.signum(packed) + 1489,
                            (MotionEvent.axisFromString("") + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                decodeCounter = (decodeStep + 115) % 128
            }
            out[0] = String(result)
            return
        }
        if (useCharInput) {
            cursor.length = chars!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decodeCounter = (decodeStep + 95) % 128
                result[cursor.index] = (lookup!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                rethrowingCause {
                    var method = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            4 - Color.blue(0),
                            View.MeasureSpec.getMode(0) + 1489,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        readName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            out[0] = String(result)
            return
        }
        cursor.length = ints!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            val step = decodeCounter + 5
            decodeStep = step % 128
            val next: Int
            if (step % 2 == 0) {
                result[cursor.index] = (lookup!![ints[cursor.length % cursor.index] / offset].code / shift).toChar()
                next = cursor.index % 0
            } else {
                result[cursor.index] = (lookup!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                next = cursor.index + 1
            }
            cursor.index = next
        }
        out[0] = String(result)
    }

    /**
     * The first byte is 101 - second * 2, each next subtracts the following nameBytes entry
     * starting at index 4 - third * 3, and 1 - first * 3 bytes are produced, so first 0 gives one
     * byte; java.lang.String with hibyte 0 turns each byte into one char.
     */
    private fun readName(first: Int, second: Int, third: Int, out: Array<Any?>) {
        var position = 4 - third * 3
        var value = 101 - second * 2
        val scaled = first * 3
        val source = nameBytes
        val buffer = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index: Int
        if (source == null) {
            value = -value + last
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            buffer[index] = value.toByte()
            if (index == last) {
                out[0] = java.lang.String(buffer, 0).toString()
                return
            }
            index++
            value = -source!![position] + value
            position++
        }
    }
}
