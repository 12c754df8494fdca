/*
 * Implements the Emv contract on top of an EmvService binder. Each public call writes a start
 * entry to a LogContext and forwards its arguments to the service. Map parameters are turned into
 * Bundles, and Emv listeners are wrapped in binder stubs that pass callbacks back. Most calls then
 * write a second entry with the service's result. CAPK and AID list updates are split into
 * per-config RidUpdate and AidUpdate requests that go through updateRid and updateAid, where the
 * AID interface is turned into the service's numeric interface code. Log texts are rebuilt at run
 * time by companion helpers that write into a one-element out array, combining table entries, mask
 * constants and static methods loaded by reflection and kept in integer-keyed caches; the one
 * logContext made in init is shared with EmvListenerBinder.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.model.config.TlvConfig
import com.ixvaza.reader.model.config.TlvMode
import com.ixvaza.reader.selderix.hardware.AidUpdate
import com.ixvaza.reader.selderix.hardware.RidUpdate
import com.ixvaza.reader.selderix.hardware.asSelderixTlv
import com.ixvaza.reader.selderix.hardware.services.Emv
import o.CheckCardListener
import shared.EmvEventListener
import shared.EmvService
import shared.OnlineResultHandler
import support.PairCipherState
import support.ReflectionLoader
import o.StringCipherState
import java.lang.reflect.Method
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ReflectionCache
import support.DecodeCursor
import support.ReflectionRegistry
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.CharCursor
import android.os.Process
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import support.CipherState
import decoding.DecodeState as DecodingDecodeState
import support.LambdaBase as FunctionBase

/**
 * Adapts the Selderix EMV service to [Emv], logging every call and its result.
 */
class EmvAdapter(
    private val service: EmvService,
    logContextFactory: LogContextFactory
) : Emv {
    /**
     * Set once in init from the factory and never reassigned. The forwarding methods log through
     * it, and startEMV hands this same instance to EmvListenerBinder, so callback-side entries
     * land in the same context.
     */
    private val logContext: LogContext

    /**
     * Builds the log context before any method can run. A tag is rebuilt by decodeString and a
     * description by decodePairs, each through a single-slot out array, and the factory is asked
     * for an Info-level context with both. The numeric arguments are constants combined with
     * platform calls made on zero or empty inputs; changing any term changes the text that comes
     * out.
     */
    init {
        // One-slot holder that decodeString fills at index 0. The cast on the tag line relies on
        // decodeString storing a String there on every normal return.
        val name = arrayOfNulls<Any>(1)
        decodeString(
            (-64 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
            SystemClock.uptimeMillis().compareTo(0L) - 39,
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 1775246966,
            (-83 - View.resolveSize(0, 0)).toByte(),
            TextUtils.indexOf("", "", 0) + 1201440300,
            name
        )
        // intern() returns the pooled instance of the text, so repeated constructions of an equal
        // label share one String object.
        val tag = (name[0] as String).intern()
        val level = LogLevel.Info
        val description = arrayOfNulls<Any>(1)
        // decodePairs reads its input two characters at a time and stores only the first length
        // characters of its output in description[0].
        decodePairs(50 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), description)
        // Both strings are interned before reaching the factory. From here on the field stays
        // fixed for the adapter's lifetime.
        logContext = logContextFactory.getLogContext(tag, level, (description[0] as String).intern())
    }

    /**
     * Sends each config's full TLV list as one ADD RidUpdate. all stops at the first config whose
     * update returns false, so later configs are not sent and the result is false. An empty list
     * makes no service call and returns true. Logging happens inside updateRid, once per config
     * sent.
     */
    override fun updateCapkList(configs: List<TlvConfig>): Boolean {
        return configs.all { updateRid(RidUpdate(RidUpdate.Operation.ADD, it.tlvList.asSelderixTlv())) }
    }

    /**
     * Splits each config's TLV entries by mode into a contact list and a contactless list, and
     * sends each list as its own ADD AidUpdate. Entries whose mode is neither CONTACT nor
     * CONTACTLESS are not sent. An empty config list returns true with no service call.
     */
    override fun updateAidList(configs: List<TlvConfig>): Boolean {
        val x: Boolean = configs.all {
            val contact = it.tlvList.filter { it.mode == TlvMode.CONTACT }
            val contactless = it.tlvList.filter { it.mode == TlvMode.CONTACTLESS }
            // The infix and does not short-circuit, so the contactless update is sent even when
            // the contact update failed. A config counts as a success only if both calls returned
            // true; across configs, all still stops at the first failure. An empty filtered list
            // is still sent as an ADD.
            updateAid(AidUpdate(
                AidUpdate.Operation.ADD,
                AidUpdate.AidInterface.CONTACT,
                contact.asSelderixTlv()
            )) and updateAid(
                AidUpdate(
                    AidUpdate.Operation.ADD,
                    AidUpdate.AidInterface.CONTACTLESS,
                    contactless.asSelderixTlv()
                )
            )
        }
        return x
    }

    /**
     * Logs a start entry, stops the card check on the service and logs a second entry. Both
     * entries use the message-only form of start, and no value from the service is used.
     */
    override fun stopCheckCard() {
        val message = arrayOfNulls<Any>(1)
        decodePairs(23 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), message)
        logContext.start((message[0] as String).intern())
        service.stopCheckCard()
        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (62 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
            -38 - View.getDefaultSize(0, 0),
            -1775246982 + ExpandableListView.getPackedPositionGroup(0L),
            ((ViewConfiguration.getPressedStateDuration() shr 16) + 63).toByte(),
            TypedValue.complexToFloat(0).compareTo(0f) + 1201440582,
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern())
    }

    override fun startEMV(processType: Int, params: Map<String, Any>, listener: Emv.EmvListener) {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (MotionEvent.axisFromString("") - 13).toShort(),
            TextUtils.getCapsMode("", 0, 0) - 38,
            -1775246963 + AudioTrack.getMaxVolume().compareTo(0f),
            (17 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
            android.os.Process.getElapsedCpuTime().compareTo(0L) + 1201440563,
            message
        )
        // The start entry carries an EmvArgumentsLogBlock built from the process type, the
        // parameters and the listener.
        logContext.start((message[0] as String).intern(), EmvArgumentsLogBlock(processType, params, listener))
        // Params become a Bundle, and the listener is wrapped in EmvListenerBinder together with
        // logContext. Service callbacks therefore reach the Emv listener, and onEvent can log into
        // the same context.
        val result = service.startEmvHandler(processType, params.toBundle(), EmvListenerBinder(listener, logContext))
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs(AudioTrack.getMaxVolume().compareTo(0f) + 14, charArrayOf(), resultMessage)
        // The service's return value is only passed to the log through this lambda; startEMV
        // itself returns nothing to its caller.
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Forwards the byte to the service's procActAnaly. The entry before the call carries the byte
     * in an EmvByteLogBlock, and the entry after records the service's result, which is not
     * returned.
     */
    override fun procActAnaly(value: Byte) {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (-119 - View.resolveSize(0, 0)).toShort(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) - 39,
            -1775246962 + ExpandableListView.getPackedPositionGroup(0L),
            (TextUtils.getCapsMode("", 0, 0) - 23).toByte(),
            android.os.Process.getElapsedCpuTime().compareTo(0L) + 1201440522,
            message
        )
        logContext.start((message[0] as String).intern(), EmvByteLogBlock(value))
        val result = service.procActAnaly(value)
        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (Color.rgb(0, 0, 0) + 16777304).toShort(),
            -38 - View.resolveSize(0, 0),
            -1775246982 - TextUtils.getCapsMode("", 0, 0),
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 51).toByte(),
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1201440545,
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Hands the online-result parameters to the service's startTransaction, with the Emv listener
     * wrapped in an anonymous OnlineResultHandler stub. The parameter map and the listener are
     * logged as a two-element list. The service's return value is logged but not returned.
     */
    override fun inputOnlineResult(params: Map<String, Any>, listener: Emv.OnlineResultListener) {
        val message = arrayOfNulls<Any>(1)
        decodePairs(27 - TextUtils.getOffsetAfter("", 0), charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { listOf(params, listener) }
        // A new stub is created on each call, so each online result submission gets its own
        // handler object.
        val result = service.startTransaction(params.toBundle(), object : OnlineResultHandler.Stub() {
            // Called from the service side with the processing result. The Bundle reaches the
            // listener unchanged and is not converted to a Map.
            override fun onProcessResult(result: Int, data: Bundle) {
                listener.onProcessResult(result, data)
            }
        })
        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (90 - View.combineMeasuredStates(0, 0)).toShort(),
            AndroidCharacter.getMirror('0').code - 86,
            -1775246981 - android.os.Process.getElapsedCpuTime().compareTo(0L),
            (21 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
            TextUtils.indexOf("", '0') + 1201440500,
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Forwards the PIN type and block to the service. Only the type and the block's size go into
     * the log, not its bytes. A null block logs null for the size and is still passed on as null.
     */
    override fun importPin(type: Int, pinBlock: ByteArray?) {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (3 - AudioTrack.getMaxVolume().compareTo(0f)).toShort(),
            View.MeasureSpec.getMode(0) - 38,
            (ViewConfiguration.getPressedStateDuration() shr 16) - 1775246962,
            (-3 - TextUtils.getTrimmedLength("")).toByte(),
            TextUtils.indexOf("", "") + 1201440480,
            message
        )
        logContext.start((message[0] as String).intern()) { listOf(type, pinBlock?.size) }
        val result = service.importPin(type, pinBlock)
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs((ViewConfiguration.getLongPressTimeout() shr 16) + 16, charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Passes the confirmation flag to the service. The flag and the service's result are each
     * logged, and the result is not returned.
     */
    override fun importCardConfirmResult(confirmed: Boolean) {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (TypedValue.complexToFloat(0).compareTo(0f) + 42).toShort(),
            Gravity.getAbsoluteGravity(0, 0) - 38,
            -1775246963 - TextUtils.lastIndexOf("", '0', 0, 0),
            (20 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
            TextUtils.indexOf("", '0', 0) + 1201440448,
            message
        )
        logContext.start((message[0] as String).intern()) { confirmed }
        val result = service.importCardConfirmResult(confirmed)
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 30, charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Passes the chosen application index to the service unchanged. No range check is made here,
     * so any bound is the service's to enforce. The index and the result are logged.
     */
    override fun importAppSelect(index: Int) {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (124 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toShort(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 38,
            TextUtils.lastIndexOf("", '0', 0) - 1775246961,
            (View.resolveSize(0, 0) + 96).toByte(),
            1201440422 - (ViewConfiguration.getPressedStateDuration() shr 16),
            message
        )
        logContext.start((message[0] as String).intern()) { index }
        val result = service.importAppSelect(index)
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs(ExpandableListView.getPackedPositionGroup(0L) + 22, charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Passes both amounts to the service as given, with no check on sign or size. Both amounts are
     * logged as a list before the call, and the service's result after it.
     */
    override fun importAmount(amount: Long, otherAmount: Long) {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (-119 - TextUtils.getOffsetBefore("", 0)).toShort(),
            KeyEvent.normalizeMetaState(0) - 38,
            -1775246962 - View.MeasureSpec.makeMeasureSpec(0, 0),
            ((ViewConfiguration.getTapTimeout() shr 16) - 49).toByte(),
            1201440401 - SystemClock.elapsedRealtime().compareTo(0L),
            message
        )
        logContext.start((message[0] as String).intern()) { listOf(amount, otherAmount) }
        val result = service.importAmount(amount, otherAmount)
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs((ViewConfiguration.getEdgeSlop() shr 16) + 19, charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Looks up one tag's value on the service. The tag is logged before the call, the returned
     * string after it, and that same string is returned to the caller.
     */
    override fun getEMVData(tag: String): String {
        val message = arrayOfNulls<Any>(1)
        decodePairs(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 20, charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { tag }
        val s = service.getEMVData(tag)
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs(17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { s }
        return s
    }

    /**
     * Asks the service for the TLV data of several tags at once and returns its string unchanged.
     * The tags array and the result are logged around the call.
     */
    override fun getAppTLVList(tags: Array<String>): String {
        val message = arrayOfNulls<Any>(1)
        decodePairs((ViewConfiguration.getWindowTouchSlop() shr 8) + 23, charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { tags }
        val validPerfMetric = service.getAppTLVList(tags)
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs(KeyEvent.getDeadChar(0, 0) + 20, charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { validPerfMetric }
        return validPerfMetric
    }

    /**
     * Logs a start entry, then sends an EMPTY RidUpdate with an empty TLV string through
     * updateRid, which logs the request and its result. The Boolean outcome is dropped here, so a
     * failed clear shows only in the log.
     */
    override fun clearCapks() {
        val message = arrayOfNulls<Any>(1)
        decodePairs(16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), message)
        logContext.start((message[0] as String).intern())
        updateRid(RidUpdate(RidUpdate.Operation.EMPTY, ""))
    }

    /**
     * Sends one EMPTY AidUpdate for the ALL interface, which updateAid turns into service calls
     * for interface codes 1 and 2. The Boolean result is dropped.
     */
    override fun clearAids() {
        val message = arrayOfNulls<Any>(1)
        decodePairs(14 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf(), message)
        logContext.start((message[0] as String).intern())
        updateAid(AidUpdate(AidUpdate.Operation.EMPTY, AidUpdate.AidInterface.ALL, ""))
    }

    /**
     * Starts a card check with the parameters as a Bundle, the timeout as given and the listener
     * wrapped in CardCheckerBinder. The start entry carries a CardCheckerLog of the arguments. The
     * service's result is logged, not returned.
     */
    override fun checkCard(params: Map<String, Any>, timeout: Int, listener: Emv.CardCheckerListener) {
        val message = arrayOfNulls<Any>(1)
        decodePairs(View.combineMeasuredStates(0, 0) + 19, charArrayOf(), message)
        logContext.start((message[0] as String).intern(), CardCheckerLog(params, timeout, listener))
        val result = service.startCheckCard(params.toBundle(), timeout, CardCheckerBinder(listener))
        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (ImageFormat.getBitsPerPixel(0) - 76).toShort(),
            -38 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            TextUtils.indexOf("", '0') - 1775246981,
            (Color.green(0) + 96).toByte(),
            Color.alpha(0) + 1201440384,
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

    /**
     * Logs before and after asking the service to abort the running EMV process. Nothing from the
     * service is used.
     */
    override fun abortEMV() {
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (SystemClock.elapsedRealtime().compareTo(0L) - 70).toShort(),
            -38 - KeyEvent.keyCodeFromString(""),
            -1775246962 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (110 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
            View.MeasureSpec.getSize(0) + 1201440351,
            message
        )
        logContext.start((message[0] as String).intern())
        service.abortEMV()
        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (114 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toShort(),
            -38 - View.MeasureSpec.getMode(0),
            -1775246983 - ImageFormat.getBitsPerPixel(0),
            (TextUtils.indexOf("", "") + 95).toByte(),
            1201440369 - PointF.length(0f, 0f).compareTo(0f),
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern())
    }

    /**
     * Service-side stub that passes card-check callbacks to the Emv.CardCheckerListener one to
     * one. The exception is startProcess, which reaches the listener as onCardSwiped with the
     * Bundle converted to a Map.
     */
    private class CardCheckerBinder(private val cardChecker: Emv.CardCheckerListener) : CheckCardListener.Stub() {
        override fun onError(code: Int, message: String) {
            cardChecker.onError(code, message)
        }

        override fun onChipCardPowerUp() {
            cardChecker.onChipCardPowerUp()
        }

        override fun onTimeout() {
            cardChecker.onTimeout()
        }

        override fun onNfcCardActivate() {
            cardChecker.onNfcCardActivate()
        }

        override fun startProcess(data: Bundle) {
            cardChecker.onCardSwiped(data.toMap())
        }

        /**
         * Each incoming binder transaction is first shown raw to the listener and then handed to
         * the stub's own onTransact. The super call does the stub's normal dispatch, and its
         * return value tells the binder whether the code was handled. The listener therefore sees
         * each call before it is dispatched.
         */
        @Throws(RemoteException::class)
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            cardChecker.onTransact(code, data, reply, flags)
            return super.onTransact(code, data, reply, flags)
        }

    }

    /**
     * Sends one CAPK update: the operation's numeric value and the TLV string go to the service's
     * updateRID. The RidUpdate is logged before the call and the Boolean after it. The Boolean
     * goes back to updateCapkList, while clearCapks drops it.
     */
    private fun updateRid(updateRID: RidUpdate): Boolean {
        val message = arrayOfNulls<Any>(1)
        decodePairs((ViewConfiguration.getWindowTouchSlop() shr 8) + 19, charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { updateRID }
        val z = service.updateRID(updateRID.operation.value, updateRID.tlv)
        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (TextUtils.indexOf("", '0', 0, 0) + 66).toShort(),
            -38 - (android.os.Process.myPid() shr 22),
            -1775246982 + (ViewConfiguration.getPressedStateDuration() shr 16),
            (9 - AndroidCharacter.getMirror('0').code).toByte(),
            1201440336 - AudioTrack.getMaxVolume().compareTo(0f),
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern()) { z }
        return z
    }

    /**
     * Sends one AID update per interface code, logging the request before the calls and the
     * combined Boolean result after them.
     */
    private fun updateAid(update: AidUpdate): Boolean {
        val message = arrayOfNulls<Any>(1)
        decodePairs(19 - TypedValue.complexToFloat(0).compareTo(0f), charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { update }

        // Maps the interface to the service's code: CONTACT sends code 1 and CONTACTLESS sends
        // code 2.
        val z: Boolean = when (update.aidInterface) {
            AidUpdate.AidInterface.CONTACT -> service.updateAID(
                update.operation.value,
                1,
                update.tlv
            )

            AidUpdate.AidInterface.CONTACTLESS -> service.updateAID(
                update.operation.value,
                2,
                update.tlv
            )

            // ALL sends the same operation and TLV to code 1 and then to code 2. && skips the
            // code-2 call when code 1 fails, and the result is true only if both succeed.
            AidUpdate.AidInterface.ALL -> service.updateAID(
                update.operation.value,
                1,
                update.tlv
            ) && service.updateAID(update.operation.value, 2, update.tlv)
        }

        val resultMessage = arrayOfNulls<Any>(1)
        decodeString(
            (-98 - KeyEvent.normalizeMetaState(0)).toShort(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) - 39,
            TextUtils.lastIndexOf("", '0', 0) - 1775246981,
            ((ViewConfiguration.getLongPressTimeout() shr 16) - 16).toByte(),
            KeyEvent.getDeadChar(0, 0) + 1201440319,
            resultMessage
        )
        logContext.start((resultMessage[0] as String).intern()) { z }
        return z
    }

    /**
     * Wraps an Emv.EmvListener as the service's EmvEventListener stub. Most callbacks pass
     * straight through. The service's processBundle, startProcess and configureWithBundle reach
     * the listener as onRequestOnlineProcess, onConfirmCardInfo and onTransactionResult.
     * logContext is held only for onEvent.
     */
    private class EmvListenerBinder(
        private val emvListener: Emv.EmvListener,
        private val logContext: LogContext
    ) : EmvEventListener.Stub() {

        override fun onShowMessage(message: String) {
            emvListener.onShowMessage(message)
        }

        override fun onRequestInputPIN(isOnlinePin: Boolean, retryTimes: Int) {
            emvListener.onRequestInputPIN(isOnlinePin, retryTimes)
        }

        override fun onRequestAmount() {
            emvListener.onRequestAmount()
        }

        /**
         * A null Bundle from the service becomes an empty map before it reaches the listener.
         */
        override fun processBundle(data: Bundle?) {
            emvListener.onRequestOnlineProcess(
                data?.toMap() ?: emptyMap()
            )
        }

        /**
         * A null application list becomes an empty list before it reaches the listener.
         */
        override fun onSelectApplication(applications: List<String>?) {
            emvListener.onSelectApplication(applications ?: emptyList())
        }

        /**
         * Card info arrives as a Bundle and reaches the listener as onConfirmCardInfo, with null
         * turned into an empty map.
         */
        override fun startProcess(data: Bundle?) {
            emvListener.onConfirmCardInfo(data?.toMap() ?: emptyMap())
        }

        /**
         * The result code and Bundle go to onTransactionResult unchanged. Unlike the other Bundle
         * callbacks, this one is not converted to a Map.
         */
        override fun configureWithBundle(result: Int, data: Bundle) {
            emvListener.onTransactionResult(result, data)
        }

        override fun onConfirmCertInfo(type: String, number: String) {
            emvListener.onConfirmCertInfo(type, number)
        }

        override fun onRequestFinalConfirm() {
            emvListener.onRequestFinalConfirm()
        }

        /**
         * Only writes a decoded entry into the shared logContext; nothing is passed on to the Emv
         * listener.
         */
        override fun onEvent() {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
                ExpandableListView.getPackedPositionType(0L) - 38,
                Gravity.getAbsoluteGravity(0, 0) - 1846859006,
                (TextUtils.indexOf("", '0', 0) + 124).toByte(),
                810850632 - KeyEvent.keyCodeFromString(""),
                message
            )
            logContext.start((message[0] as String).intern())
        }

        /**
         * Decoding helpers and tables used only by onEvent. offsetKey and seedKey differ from the
         * outer companion's, while lengthKey has the same value.
         */
        private companion object {
            private val methodNameData = byteArrayOf()
            private const val NAME_SEED = 27
            /**
             * Combined with the offset argument in two ways: through the reflected two-int method
             * to locate the stored length entry, and, after XOR with STRING_MASK, added to find
             * the start position for reading.
             */
            private val offsetKey = -543012488
            /**
             * Second argument of the reflected call that turns lengthSeed into the length. After
             * XOR with STRING_MASK it is also added to a table entry when the length is read from
             * the tables.
             */
            private val lengthKey = 269037541
            /**
             * Primary source table. When it is non-null, characters are built from its entries as
             * bytes; otherwise shortData is read as 16-bit values.
             */
            private val byteData: ByteArray? = byteArrayOf()
            /**
             * Fallback table, read only when byteData is null; the !! reads throw if both are
             * null.
             */
            private val shortData: ShortArray? = null
            /**
             * Passed with charSeed to the reflected method whose call precedes the first output
             * character.
             */
            private val seedKey = 2115893889

            /** Decodes an obfuscated string from the encoded tables into out[0]. */
            private fun decodeString(
                shift: Short,
                lengthSeed: Int,
                charSeed: Int,
                mask: Byte,
                offset: Int,
                out: Array<Any?>
            ) {
                // state carries position, count, the current character and the previous character
                // between the reflected call and the loop below; builder collects the output.
                val state = StringCipherState()
                val builder = StringBuilder()
                // The length comes from a static two-int method loaded by reflection and cached
                // under a fixed key in ReflectionLoader.methodCache, called with lengthSeed and
                // lengthKey. The outer companion's decodeString uses the same cache key, so
                // whichever runs first stores the Method and the other reuses it without resolving
                // its own name.
                var length = try {
                    var method = ReflectionLoader.methodCache[-1932739849]
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            5 - ViewConfiguration.getScrollFriction().compareTo(0f),
                            Gravity.getAbsoluteGravity(0, 0) + 1636,
                            (TextUtils.indexOf("", '0', 0) + 30708).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionLoader.methodCache[-1932739849] = method
                    }
                    (method as Method).invoke(null, lengthSeed, lengthKey) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in one whose cause is
                    // the original. Rethrowing the cause gives callers the real failure, while
                    // lookup failures without a cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // A computed length of -1 means the real length is stored in the tables. In that
                // case fromData also adds 1 to the start position below.
                val fromData = if (length == -1) 1 else 0
                if (fromData != 0) {
                    // When byteData exists, each byte is passed through a reflected one-int method
                    // into a fresh array. That array only decides which branch runs; the length is
                    // then read from byteData itself.
                    var decoded = byteData
                    if (decoded != null) {
                        val size = decoded.size
                        val bytes = ByteArray(size)
                        for (index in 0 until size) {
                            val value = decoded[index]
                            bytes[index] = try {
                                var method = ReflectionLoader.methodCache[-553899606]
                                if (method == null) {
                                    val loaded = ReflectionLoader.loadClass(
                                        21 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1302,
                                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 50759).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionLoader.methodCache[-553899606] = method
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        decoded = bytes
                    }
                    if (decoded != null) {
                        val source = byteData
                        // Finds the index of the length entry by running offset and offsetKey
                        // through the same two-int method used for the length.
                        val position = try {
                            var method = ReflectionLoader.methodCache[-1932739849]
                            if (method == null) {
                                val loaded = ReflectionLoader.loadClass(
                                    4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1635,
                                    (KeyEvent.keyCodeFromString("") + 30707).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 2, name)
                                method = loaded.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionLoader.methodCache[-1932739849] = method
                            }
                            (method as Method).invoke(null, offset, offsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // XORing the sign-extended byte with STRING_MASK and truncating back to a
                        // byte leaves only the mask's lowest 8 bits in effect. lengthKey is
                        // unmasked the same way, and the sum is truncated to a byte, so a stored
                        // length falls in -128..127. A result that is not positive yields an empty
                        // string.
                        length = ((source!![position].toLong() xor STRING_MASK).toInt().toByte()
                                + (lengthKey.toLong() xor STRING_MASK).toInt()).toByte().toInt()
                    } else {
                        // Short-table variant: the entry sits at offset plus the unmasked
                        // offsetKey. Only the mask's low 16 bits survive the toShort truncation,
                        // so the length is limited to the Short range.
                        length = ((shortData!![offset + (offsetKey.toLong() xor STRING_MASK).toInt()].toLong()
                                xor STRING_MASK).toInt().toShort()
                                + (lengthKey.toLong() xor STRING_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding and leaves builder empty, so out[0]
                // receives an empty string.
                if (length > 0) {
                    // Reading starts at the far end and moves backward: position is offset +
                    // length - 2 plus the unmasked offsetKey, plus 1 if the length came from the
                    // tables. For example, with offset 10, length 4, an unmasked offsetKey of 0
                    // and fromData 0, the loop reads indices 12, 11 and 10.
                    state.position = offset + length - 2 + (offsetKey.toLong() xor STRING_MASK).toInt() + fromData
                    // A reflected four-argument method, cached under its own key, receives state,
                    // charSeed, seedKey and builder. Its result is cast to StringBuilder, and
                    // whatever it leaves in state.current is appended as the first output
                    // character.
                    val appended = try {
                        var method = ReflectionLoader.methodCache[1461278001]
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                Color.blue(0) + 4,
                                990 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionLoader.methodCache[1461278001] = method
                        }
                        (method as Method).invoke(null, state, charSeed, seedKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.current)
                    // Each later character is a delta from the one before, so previous must hold
                    // the first character before the loop starts.
                    state.previous = state.current
                    // This XORed copy of byteData is only tested for null. The loop reads byteData
                    // directly and applies the XOR to each entry as it goes.
                    var decoded = byteData
                    if (decoded != null) {
                        val size = decoded.size
                        val bytes = ByteArray(size)
                        for (index in 0 until size) {
                            bytes[index] = (decoded[index].toLong() xor STRING_MASK).toInt().toByte()
                        }
                        decoded = bytes
                    }
                    val hasBytes = if (decoded != null) 1 else 0
                    // One character is already in builder, so the loop adds length - 1 more.
                    state.count = 1
                    while (state.count < length) {
                        if (hasBytes != 1) {
                            // Short path: the table entry is unmasked, shift is added and the sum
                            // truncated to 16 bits, then XORed with mask and added to the previous
                            // character. With made-up numbers: previous 'A' (65), unmasked entry
                            // 3, shift 2 and mask 0 give 65 + 5 = 70, 'F'.
                            val value = (shortData!![state.position--].toLong() xor STRING_MASK).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Byte path: same formula with truncation to 8 bits, so adding shift
                            // wraps within the byte range before the XOR.
                            val value = (byteData!![state.position--].toLong() xor STRING_MASK).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // Written on every normal return; it is empty if the length was not positive.
                out[0] = builder.toString()
            }

            /** Decodes a reflective method name into out[0]. */
            private fun decodeName(count: Short, first: Byte, second: Byte, out: Array<Any?>) {
                // Builds a method name as ISO-8859-1 bytes. The first byte is 106 - second, and
                // each following byte adds the next methodNameData entry to the previous value,
                // starting at index 4 - 4*first. The name has 1 - 2*count bytes, so count must be
                // zero or negative. With count 0 the loop stores one byte and returns before
                // touching the table.
                var index = 4 - first * 4
                var value = 106 - second
                val size = 1 - count * 2
                val data: ByteArray? = methodNameData
                val bytes = ByteArray(size)
                var position = 0
                // Without a table the start index moves up by one and the first byte becomes index
                // + value. The loop still dereferences data with !!, so a null table supports only
                // one-byte names.
                if (data == null) {
                    val next = index + 1
                    value = index + value
                    index = next
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (++position == size) {
                        // ISO-8859-1 maps each byte to the character with the same unsigned code,
                        // 0..255.
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val item = data!![index]
                    index++
                    value = item + value
                }
            }
        }
    }

    /**
     * Tables and keys for the adapter's own messages. decodeString uses offsetKey, lengthKey,
     * seedKey, byteData and shortData as in EmvListenerBinder's copy, and decodePairs uses the
     * four character keys. Both find static methods by name on first use and keep them in the
     * reflective caches.
     */
    private companion object {
        private val methodNameData = byteArrayOf()
        private const val NAME_SEED = 124
        private val offsetKey = -1469426156
        private val lengthKey = 269037541
        private val byteData: ByteArray? = byteArrayOf()
        private val shortData: ShortArray? = null
        private val seedKey = 2044277001
        /**
         * The two mix keys are the last argument of the reflected call in each half-round. The two
         * add keys are XORed with PAIR_MASK and added to the left-shifted half.
         */
        private val secondMixKey = '\u41e5'
        private val firstAddKey = '\u9d12'
        private val firstMixKey = '\u4fad'
        private val secondAddKey = '\u518f'

        /** Decodes an obfuscated string made of character pairs into out[0]. */
        private fun decodePairs(length: Int, data: CharArray, out: Array<Any?>) {
            // Decodes data two characters per step. Each pair goes through 16 rounds that rebuild
            // the right half from the left and then the left from the new right, and the rebuilt
            // pair is written back at the index it was read from.
            val state = PairCipherState()
            // Same size as data. Only the first length characters become the string, so length
            // must not exceed data.size.
            val result = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            // Pairs are read at index and index + 1, so data is expected to have an even length.
            // The loop ends only because the reflected call after each pair moves state.index
            // forward.
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                // Running round sum, restarted for every pair and lowered by 40503 after each of
                // the 16 rounds. It is a plain Int and is not masked, so it drops below zero after
                // the second round.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left half plus the sum is XORed with the left half shifted up by 4 plus
                    // the unmasked firstAddKey; toChar keeps only PAIR_MASK's low 16 bits in play.
                    // The reflected method receives the right half, this value, the left half
                    // shifted down by 5 and firstMixKey, and its Char result becomes the new right
                    // half.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (firstAddKey.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        var method = ReflectionLoader.methodCache[-1727891620]
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                13 - TextUtils.indexOf("", ""),
                                1501 - Color.alpha(0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLoader.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the second half-round, which mixes from
                    // this updated value.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // The second half-round mirrors the first, using secondAddKey and
                    // secondMixKey, with the new right half taking the left half's place.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondAddKey.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionLoader.methodCache[-1727891620]
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                13 - (ViewConfiguration.getScrollBarSize() shr 8),
                                1501 - TypedValue.complexToFloat(0).compareTo(0f),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLoader.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondMixKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half takes the second reflected result, so both halves carry this
                    // round's output into the next round.
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The finished pair is stored at the position it was read from, so the output
                // order matches the input order.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                // Advances the state to the next character pair.
                try {
                    var method = ReflectionLoader.methodCache[632818852]
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            56 - TextUtils.lastIndexOf("", '0', 0),
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1543,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val first = methodNameData.size.toByte()
                        val second = (first - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second, second.toInt(), name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length characters; a length larger than data.size throws.
            out[0] = String(result, 0, length)
        }

        /** Decodes an obfuscated string from the encoded tables into out[0]. */
        private fun decodeString(
            shift: Short,
            lengthSeed: Int,
            charSeed: Int,
            mask: Byte,
            offset: Int,
            out: Array<Any?>
        ) {
            // Same procedure as EmvListenerBinder's decodeString, with this companion's offsetKey
            // and seedKey. Method names come from this companion's decodeName, but the cache keys
            // match the nested copy's, so a Method cached by either copy is used by both.
            val state = StringCipherState()
            val builder = StringBuilder()
            var length = try {
                var method = ReflectionLoader.methodCache[-1932739849]
                if (method == null) {
                    val loaded = ReflectionLoader.loadClass(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                        1636 - (ViewConfiguration.getTapTimeout() shr 16),
                        (30708 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // With count 0, decodeName returns a one-byte name; the first argument only
                    // changes that byte's starting value.
                    decodeName(7, 0, 0, name)
                    method = loaded.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionLoader.methodCache[-1932739849] = method
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // -1 again signals that the length is kept in byteData or shortData rather than
            // computed.
            val fromData = if (length == -1) 1 else 0
            if (fromData != 0) {
                var decoded = byteData
                if (decoded != null) {
                    val size = decoded.size
                    val bytes = ByteArray(size)
                    for (index in 0 until size) {
                        val value = decoded[index]
                        bytes[index] = try {
                            var method = ReflectionLoader.methodCache[-553899606]
                            if (method == null) {
                                val loaded = ReflectionLoader.loadClass(
                                    20 - View.resolveSize(0, 0),
                                    1303 - KeyEvent.keyCodeFromString(""),
                                    (50759 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(5, 0, 0, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache[-553899606] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = bytes
                }
                if (decoded != null) {
                    val source = byteData
                    val position = try {
                        var method = ReflectionLoader.methodCache[-1932739849]
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                View.resolveSize(0, 0) + 4,
                                1636 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                                (View.MeasureSpec.getSize(0) + 30707).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(7, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLoader.methodCache[-1932739849] = method
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor STRING_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor STRING_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortData!![offset + (offsetKey.toLong() xor STRING_MASK).toInt()].toLong()
                            xor STRING_MASK).toInt().toShort()
                            + (lengthKey.toLong() xor STRING_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Reads backward from offset + length - 2 plus the unmasked offsetKey and
                // fromData, exactly as the nested decodeString does.
                state.position = offset + length - 2 + (offsetKey.toLong() xor STRING_MASK).toInt() + fromData
                val appended = try {
                    var method = ReflectionLoader.methodCache[1461278001]
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            4 - AudioTrack.getMinVolume().compareTo(0f),
                            TextUtils.lastIndexOf("", '0', 0) + 990,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(6, 0, 0, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionLoader.methodCache[1461278001] = method
                    }
                    (method as Method).invoke(null, state, charSeed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var decoded = byteData
                if (decoded != null) {
                    val size = decoded.size
                    val bytes = ByteArray(size)
                    for (index in 0 until size) {
                        bytes[index] = (decoded[index].toLong() xor STRING_MASK).toInt().toByte()
                    }
                    decoded = bytes
                }
                val hasBytes = if (decoded != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    // hasBytes xor 1 equals 1 only when byteData is null. So this branch reads
                    // byteData and the else branch reads shortData, matching the nested copy's
                    // test.
                    if ((hasBytes xor 1) != 1) {
                        val value = (byteData!![state.position--].toLong() xor STRING_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortData!![state.position--].toLong() xor STRING_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /** Decodes a reflective method name into out[0]. */
        private fun decodeName(first: Byte, second: Byte, count: Int, out: Array<Any?>) {
            // Builds method-name bytes. The first is 111 - first, and each following byte
            // subtracts the next methodNameData entry, starting at index 4 + 2*second. The name
            // has 1 - 2*count bytes, and the loop stops when position reaches -2*count, so only
            // count 0 or below produces a name. With count 0 the loop returns after the first
            // byte.
            val doubled = count * 2
            var index = second * 2 + 4
            var value = 111 - first
            val data: ByteArray? = methodNameData
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // Without a table the starting value becomes -index - 2*count and the start index
            // moves up by one. Further bytes still dereference data.
            if (data == null) {
                value = last + -index
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -data!![index]
                index++
            }
        }
    }

    /**
     * Function applied to a LogElement that adds one child element, filled by ErrorDetailsLogger
     * with the error code and data this object was built with.
     */
    private class ErrorLogger(private val errCode:Int,private val data:ByteArray) : Function1<LogElement,Unit> {
        override fun invoke(it: LogElement) {
            it.withLowerChild(ErrorDetailsLogger(errCode,data))
        }

        /**
         * Writes the error code and then the data into the child element, each after its own
         * decoded label.
         */
        private class ErrorDetailsLogger(private val rwErr:Int,private val rwData:ByteArray) : Function1<LogElement,Unit> {
            override fun invoke(it:LogElement) {
                // The step counters live in the companion, so they are shared by every instance
                // and kept in 0..127 by % 128.
                val step = logCounter + 19
                invokeCounter = step % 128
                val odd = step % 2
                logFields(it)
                if (odd != 0) {
                    throw NullPointerException()
                }
                val nextStep = logCounter + 111
                invokeCounter = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Each label comes from getString, with length, offset and rotation taken from
             * constants and platform calls on zero inputs. The label is interned and then
             * concatenated with its value.
             */
            private fun logFields(it: LogElement){
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val errLabel = getString(
                    8 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    177 - View.resolveSize(0, 0),
                    false,
                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                    charArrayOf()
                ).intern()
                // The Int code is appended in decimal through string concatenation.
                it.log(errLabel+rwErr)

                val dataLabel = getString(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5,
                    166 - TextUtils.getTrimmedLength(""),
                    true,
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                    charArrayOf()
                ).intern()
                // The ByteArray is appended through string concatenation, which calls the array's
                // toString.
                it.log(dataLabel+rwData)

                val step = invokeCounter + 79
                logCounter = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * INIT_KEY is the second argument of getString's per-character transform, and
             * key_array is the delta table read by methodName.
             */
            companion object {
                private const val INIT_KEY = 1640644227
                private var key = 0
                private var lastKey = 1
                private var invokeCounter = 0
                private var logCounter = 1
                private val key_array = byteArrayOf()

                // Decodes a protected string; each character is transformed through a method resolved by reflection.
                @JvmStatic
                private fun getString(length:Int, offset:Int, reverse:Boolean, rotation:Int, data:CharArray) : String {
                    // Produces length characters. Each input character is shifted by offset and
                    // passed with INIT_KEY through a reflected two-int method. The array is then
                    // rotated left by rotation and reversed if asked. data must hold at least
                    // length characters.
                    val state = DecodeState()
                    val ks = CharArray(length)

                    // state.index starts at 0 and moves only through the reflected call at the end
                    // of each iteration.
                    state.index = 0
                    while(state.index < length){
                        key = (lastKey+71)%128
                        state.current = data[state.index]
                        // Char plus Int adds to the character code and wraps within the 16-bit
                        // range.
                        ks[state.index] = state.current + offset
                        val position = state.index
                        val next = ks[position]

                        // The transform is looked up once by owner class and name, cached under a
                        // fixed key in ReflectionCache.methods and then invoked statically with
                        // the shifted code and INIT_KEY. Its Char result replaces the entry.
                        ks[position] = try {
                            var method = ReflectionCache.methods[-697320721]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0) + 5,
                                    303 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                // methodName(0, 1, 0) asks for a one-byte name, since count 0
                                // gives size 1.
                                method = owner.getMethod(methodName(0, 1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-697320721] = method
                            }
                            (method as Method).invoke(null, next.code, INIT_KEY) as Char
                        }catch(e:Throwable){
                            throw e.cause ?: e
                        }

                        // advances state.index
                        try {
                            var method = ReflectionCache.methods[-1901586004]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.getTrimmedLength("") + 39,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 407,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods[-1901586004] = method
                            }
                            (method as Method).invoke(null, state, state)
                        }catch(e:Throwable){
                            throw e.cause ?: e
                        }
                    }

                    // Left rotation by rotation places. With ks = abcde and rotation 2, the first
                    // copy puts ab at the end and the second puts cde at the front, giving cdeab.
                    // rotation must not exceed length.
                    if(rotation>0){
                        lastKey = (key+87)%128
                        state.rotation = rotation
                        val start = CharArray(length)
                        System.arraycopy(ks,0,start,0,length)

                        System.arraycopy(start,0,ks,length-state.rotation,state.rotation)
                        System.arraycopy(start,state.rotation,ks,0,length-state.rotation)
                    }

                    // Reversed copy: end[i] takes ks[length - 1 - i]. As in the first loop, the
                    // index moves only through the reflected call.
                    if(reverse){
                        val end = CharArray(length)

                        state.index = 0
                        key = (lastKey+13)%128
                        while(state.index < length){
                            lastKey = (key+25)%128
                            end[state.index] = ks[length-state.index-1]

                            // advances state.index
                            try {
                                var method = ReflectionCache.methods[-1901586004]
                                if (method == null) {
                                    val distance = PointF.length(0.0f, 0.0f)
                                    val owner = ReflectionCache.loadClass(
                                        View.resolveSize(0, 0) + 39,
                                        407 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                                    ) as Class<*>
                                    method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                                    ReflectionCache.methods[-1901586004] = method
                                }
                                (method as Method).invoke(null, state, state)
                            }catch(e:Throwable){
                                throw e.cause ?: e
                            }
                        }
                        key = (lastKey+113)%128
                        return String(end)
                    }

                    // Returned unreversed when reverse is false, after any rotation.
                    return String(ks)
                }

                // Builds the name of a reflectively resolved method from key_array.
                private fun methodName(count: Int, base: Int, position: Int): String {
                    // Writes 2*count + 1 bytes. The first is 73 - base, and each later byte
                    // subtracts the next key_array entry, starting at index 4 + 2*position.
                    var index = position * 2 + 4
                    var value = 73 - base
                    val size = count * 2 + 1
                    val result = ByteArray(size)
                    var written = 0
                    result[written++] = value.toByte()
                    while (written != size) {
                        value -= key_array[index].toInt()
                        index++
                        result[written++] = value.toByte()
                    }
                    return String(result, Charsets.ISO_8859_1)
                }
            }
        }
    }

    /**
     * Adds a child element to the given element, in which TerminatedLogLambda writes a decoded
     * label followed by the stored value.
     */
    private class LowerChildLogLambda(private val terminated: Unit) :
        Function1<LogElement, Unit> {
        override fun invoke(element: LogElement) {
            element.withLowerChild(TerminatedLogLambda(this.terminated))
        }

        /**
         * The stored value is Unit, so the text appended after the label is Unit's string form,
         * kotlin.Unit.
         */
        private class TerminatedLogLambda(private val terminated: Unit) : Function1<LogElement, Unit> {
            /**
             * The companion counters are stepped around the logging call and kept in 0..127; they
             * do not change what is written.
             */
            override fun invoke(element: LogElement) {
                val next = invokeCount + 61
                logCount = next % 128
                logTerminated(element)
                val after = logCount + 69
                invokeCount = after % 128
            }

            private fun logTerminated(element: LogElement) {
                val terminated = this.terminated
                val builder = StringBuilder()
                val key = intArrayOf()
                // One flag per character position: 1 selects the first per-character transform in
                // decode and any other value the second. The mask must be at least as long as the
                // decoded length.
                val mask = byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0)
                val text = arrayOfNulls<Any>(1)
                // decode reads offset, length, shift and rotation from key[0..3] and writes the
                // label into text[0]; reverse is false here.
                decode(key, false, mask, text)
                element.log(builder.append((text[0] as String).intern()).append(terminated).toString())
                val next = invokeCount + 83
                logCount = next % 128
            }

            /**
             * Tables and counters for decode and decodeName: encodedChars is the character source,
             * nameBytes holds the name deltas, and decodeCounter and decodeSeed are stepped while
             * decoding.
             */
            companion object {
                private val nameBytes: ByteArray? = byteArrayOf()
                private const val NAME_SEED = 155
                private var decodeCounter = 0
                private var decodeSeed = 1
                private var invokeCount = 0
                private var logCount = 1
                private var encodedChars: CharArray? = charArrayOf()

                // Rebuilds a string from encodedChars; key holds offset, length, shift and rotation.
                private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
                    // DecodeCursor.position is advanced by a reflected call in the mask loop and
                    // set directly in the other passes.
                    val state = DecodeCursor()
                    val offset = key[0]
                    val length = key[1]
                    val shift = key[2]
                    val rotation = key[3]
                    var source = encodedChars
                    // The whole source table is first mapped character by character through a
                    // reflected one-int method, before any slice is taken, so each decode converts
                    // the full table.
                    if (source != null) {
                        val size = source.size
                        val mapped = CharArray(size)
                        for (index in 0 until size) {
                            val value = source[index]
                            val mappedChar: Char
                            try {
                                val args = arrayOf<Any?>(value.code)
                                var method: Any? = ReflectionRegistry.methodCache.get(-647888390)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val owner = ReflectionRegistry.loadClass(
                                        4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                        ExpandableListView.getPackedPositionChild(0L) + 1436,
                                        Gravity.getAbsoluteGravity(0, 0).toChar()
                                    ) as Class<*>
                                    val start: Byte = -1
                                    val count = (start + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    // start -1 and count 0 give decodeName a last index of 0, so
                                    // the name is a single byte whose value depends only on the
                                    // seed.
                                    decodeName(start.toShort(), count, (count + 1).toShort(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionRegistry.methodCache.put(-647888390, method)
                                }
                                mappedChar = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[index] = mappedChar
                        }
                        source = mapped
                    }
                    var chars = CharArray(length)
                    // Takes length characters starting at offset; offset + length must stay within
                    // the mapped table.
                    System.arraycopy(source, offset, chars, 0, length)
                    // With a mask, each character is replaced by a reflected two-int function of
                    // its own code and the previously decoded character. Each output therefore
                    // depends on the one before it; previous starts as the zero character.
                    if (mask != null) {
                        val decoded = CharArray(length)
                        state.position = 0
                        var previous = '\u0000'
                        while (state.position < length) {
                            val position = state.position
                            val current = chars[state.position]
                            val decodedChar: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any?
                                if (mask[state.position].toInt() == 1) {
                                    // Mask value 1 uses this cached method and any other value
                                    // uses the one in the else branch. Both receive the current
                                    // code first and the previous decoded character second.
                                    method = ReflectionRegistry.methodCache.get(-2099486902)
                                    if (method == null) {
                                        val owner = ReflectionRegistry.loadClass(
                                            23 - TextUtils.lastIndexOf("", '0'),
                                            (ViewConfiguration.getEdgeSlop() shr 16) + 1335,
                                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                        ) as Class<*>
                                        val start: Byte = -1
                                        val count = (start + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(start.toShort(), count, count.toShort(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionRegistry.methodCache.put(-2099486902, method)
                                    }
                                } else {
                                    method = ReflectionRegistry.methodCache.get(-195520454)
                                    if (method == null) {
                                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val owner = ReflectionRegistry.loadClass(
                                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 5,
                                            Color.alpha(0) + 1473,
                                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                                        ) as Class<*>
                                        val start: Byte = -1
                                        val count = (start + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(start.toShort(), count, (count + 3).toShort(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionRegistry.methodCache.put(-195520454, method)
                                    }
                                }
                                decodedChar = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedChar
                            // The decoded value, not the input character, becomes previous for the
                            // next position.
                            previous = decoded[state.position]
                            // step the shared decode state through the looked-up method
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionRegistry.methodCache.get(470937585)
                                if (method == null) {
                                    val owner = ReflectionRegistry.loadClass(
                                        4 - TextUtils.getTrimmedLength(""),
                                        ExpandableListView.getPackedPositionChild(0L) + 1490,
                                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                    ) as Class<*>
                                    val start: Byte = -1
                                    val count = (start + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(start.toShort(), count, (count + 2).toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionRegistry.methodCache.put(470937585, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val next = decodeSeed + 125
                        decodeCounter = next % 128
                        chars = decoded
                    }
                    if (rotation > 0) {
                        val next = decodeSeed + 77
                        decodeCounter = next % 128
                        if (next % 2 != 0) {
                            val copy = CharArray(length)
                            System.arraycopy(chars, 1, copy, 0, length)
                            val split = length % rotation
                            System.arraycopy(copy, 1, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 1, split)
                        } else {
                            // Even step: left rotation by rotation places, as in getString, so
                            // abcde with rotation 2 becomes cdeab.
                            val copy = CharArray(length)
                            System.arraycopy(chars, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 0, split)
                        }
                    }
                    // Reverse pass with a directly stepped index and no reflected call.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.position = 0
                        val next = decodeSeed + 27
                        decodeCounter = next % 128
                        while (state.position < length) {
                            reversed[state.position] = chars[length - state.position - 1]
                            state.position++
                        }
                        chars = reversed
                    }
                    // A positive shift is subtracted from every character after rotation and
                    // reversal; with shift 3, d and e become a and b.
                    if (shift > 0) {
                        val next = decodeCounter + 91
                        decodeSeed = next % 128
                        var index = 0
                        while (true) {
                            state.position = index
                            if (state.position >= length) {
                                break
                            }
                            chars[state.position] = chars[state.position] - key[2]
                            index = state.position + 1
                        }
                    }
                    // out[0] is set only here, so nothing is written if any earlier step throws.
                    out[0] = String(chars)
                }

                // Builds a method name from nameBytes.
                private fun decodeName(start: Short, count: Byte, seed: Short, out: Array<Any?>) {
                    // Name bytes: the first is seed + 118, and each later byte adds the nameBytes
                    // entry at start + 5, then start + 6 and so on, because index rises before
                    // each read. The name has count*3 + 1 bytes.
                    var index = start + 4
                    var value = seed + 118
                    val source = nameBytes
                    val last = count * 3
                    val bytes = ByteArray(last + 1)
                    var position: Int
                    // Without a table the first byte becomes index + value; longer names still
                    // need the table through the !! read.
                    if (source == null) {
                        position = 0
                        value = index + value
                    } else {
                        position = 0
                    }
                    while (true) {
                        bytes[position] = value.toByte()
                        index++
                        if (position == last) {
                            // The String constructor taking bytes and a high byte, here 0, maps
                            // each byte to the character with the same unsigned value.
                            out[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        position++
                        value = source!![index] + value
                    }
                }
            }
        }
    }

    /**
     * Function taking Any? that adds a child element filled by ValueLogLambda. A value that is not
     * a LogElement, including null, makes the cast throw.
     */
    internal class LowerChildLogLambda2(
        private val value: Unit
    ) : getGCoreServiceId(1), Function1<Any?, Any?> {
        override fun invoke(element: Any?): Any? {
            val logElement = element as LogElement
            // Returns Unit as the Any? result once the child element has been added.
            logElement.withLowerChild(ValueLogLambda(value))
            return Unit
        }

        /**
         * Writes one line into the child element: a decoded label followed by the stored value,
         * through logValue.
         */
        internal class ValueLogLambda(
            private val value: Unit
        ) : getGCoreServiceId(1), Function1<LogElement, Unit> {
            override fun invoke(element: LogElement): Unit {
                val state = invokeSeed + 99
                invokeState = state % 128
                val branch = state % 2
                logValue(element)
                if (branch != 0) {
                    throw NullPointerException()
                }
                return Unit
            }

            /**
             * Appends the stored Unit value after the interned label, so the line ends in
             * kotlin.Unit.
             */
            private fun logValue(element: LogElement) {
                val current = value
                val builder = StringBuilder()
                val params = intArrayOf()
                // Per-position choice between decodeChars' two character transforms; its length
                // must cover the decoded length.
                val mask = byteArrayOf(0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1)
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(params, false, mask, decoded)
                element.log(builder.append((decoded[0] as String).intern()).append(current).toString())
                val state = invokeState + 77
                invokeSeed = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * encodedChars is the character source for decodeChars and encodedNames the delta
             * table for decodeBytes; branchState and branchSeed are stepped while decoding.
             */
            companion object {
                private val encodedNames: ByteArray? = byteArrayOf()
                private const val nameSeed: Int = 174
                private var branchState: Int = 0
                private var branchSeed: Int = 1
                private var invokeState: Int = 0
                private var invokeSeed: Int = 1
                private var encodedChars: CharArray? = charArrayOf()

                // Decodes an encoded string literal into out[0].
                @JvmStatic
                private fun decodeChars(
                    params: IntArray,
                    reverse: Boolean,
                    mask: ByteArray?,
                    out: Array<Any?>
                ) {
                    val cursor = CharCursor()
                    // params carries offset, length, shift and rotation in slots 0 to 3. shift is
                    // read again from params[2] in the last pass.
                    val offset = params[0]
                    val length = params[1]
                    val shift = params[2]
                    val rotation = params[3]
                    // Maps the entire encodedChars table through a reflected one-int method first;
                    // the slice is then taken from the mapped copy.
                    var source = encodedChars
                    if (source != null) {
                        val size = source.size
                        val converted = CharArray(size)
                        for (i in 0 until size) {
                            val c = source[i]
                            val charValue: Char
                            try {
                                val args = arrayOf<Any?>(c.code)
                                var method = ReflectionCache.methods.get(-647888390)
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        3 - ImageFormat.getBitsPerPixel(0),
                                        1435 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                    ) as Class<*>
                                    val nameKey: Byte = 1
                                    val nameOffset = (nameKey - 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                    method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-647888390, method)
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            converted[i] = charValue
                        }
                        val state = branchSeed + 59
                        branchState = state % 128
                        source = converted
                    }
                    // Takes length characters from offset; offset + length must not exceed the
                    // mapped table's size.
                    var chars = CharArray(length)
                    System.arraycopy(source, offset, chars, 0, length)
                    if (mask != null) {
                        val decoded = CharArray(length)
                        cursor.index = 0
                        var previous = '\u0000'
                        while (cursor.index < length) {
                            // A mask value of 1 selects the first cached method and any other
                            // value the second. Both receive the current code and the previous
                            // decoded character, so the positions decode as a chain.
                            if (mask[cursor.index].toInt() == 1) {
                                val index = cursor.index
                                val current = chars[cursor.index]
                                val charValue: Char
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = current.code
                                    var method = ReflectionCache.methods.get(-2099486902)
                                    if (method == null) {
                                        val cls = ReflectionCache.loadClass(
                                            24 - (ViewConfiguration.getTouchSlop() shr 8),
                                            1335 - Color.blue(0),
                                            TextUtils.getCapsMode("", 0, 0).toChar()
                                        ) as Class<*>
                                        val nameKey: Byte = 0
                                        val nameOffset: Byte = nameKey
                                        val names = arrayOfNulls<Any>(1)
                                        decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                        method = cls.getMethod(
                                            names[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionCache.methods.put(-2099486902, method)
                                    }
                                    charValue = (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = charValue
                            } else {
                                val index = cursor.index
                                val current = chars[cursor.index]
                                val charValue: Char
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = current.code
                                    var method = ReflectionCache.methods.get(-195520454)
                                    if (method == null) {
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val cls = ReflectionCache.loadClass(
                                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3,
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1473,
                                            View.MeasureSpec.getMode(0).toChar()
                                        ) as Class<*>
                                        val nameKey: Byte = 3
                                        val nameOffset = (nameKey - 3).toByte()
                                        val names = arrayOfNulls<Any>(1)
                                        decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                        method = cls.getMethod(
                                            names[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionCache.methods.put(-195520454, method)
                                    }
                                    charValue = (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = charValue
                            }
                            // The decoded character becomes previous for the next position.
                            previous = decoded[cursor.index]
                            // The cursor moves only through this reflected call, so the loop
                            // relies on it to advance cursor.index.
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = ReflectionCache.methods.get(470937585)
                                if (method == null) {
                                    val firstArg = 4 - View.combineMeasuredStates(0, 0)
                                    val secondArg = 1489 - ExpandableListView.getPackedPositionType(0L)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = ReflectionCache.loadClass(
                                        firstArg,
                                        secondArg,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                    ) as Class<*>
                                    val nameKey = (nameSeed and 3).toByte()
                                    val nameOffset = (nameKey - 2).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                    method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(470937585, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                        }
                        chars = decoded
                    }
                    // Left rotation by rotation places, split at length - rotation; rotation must
                    // be at most length or the copy length goes negative.
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                    // The reverse and shift passes run after rotation, in that order.
                    if (reverse) {
                        val state = branchSeed + 97
                        branchState = state % 128
                        val reversed = CharArray(length)
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            next = cursor.index + 1
                        }
                        chars = reversed
                    }
                    // Subtracts params[2] from each character; a shift of 1 turns b into a.
                    if (shift > 0) {
                        val state = branchState + 97
                        branchSeed = state % 128
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            val loopState = branchSeed + 93
                            branchState = loopState % 128
                            chars[cursor.index] = chars[cursor.index] - params[2]
                            next = cursor.index + 1
                        }
                    }
                    // Written only after all passes complete.
                    out[0] = String(chars)
                }

                // Decodes a reflective method name into out[0].
                @JvmStatic
                private fun decodeBytes(seed: Short, start: Short, count: Int, out: Array<Any?>) {
                    // Name bytes: the first is seed + 118, and later bytes subtract the
                    // encodedNames entry at 4 - 3*start, then the next index, and so on. The name
                    // has 1 - 3*count bytes, so count must be 0 or negative; with count 0 only the
                    // first byte is produced.
                    val scaled = count * 3
                    var position = 3 - start * 3
                    var current = seed + 118
                    val source = encodedNames
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    // Without a table the first byte becomes last minus the starting value; longer
                    // names still need the table through the !! read.
                    if (source == null) {
                        current = -current + last
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        result[index] = current.toByte()
                        position++
                        if (index == last) {
                            out[0] = String(result, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        current = -source!![position] + current
                    }
                }
            }
        }
    }

    // Log entry with a child element that writes both values.
    internal fun valuesLog(firstValue: Long, secondValue: Long): (LogElement) -> Unit = { element ->
      Intrinsics.checkNotNullParameter(element, "")
      element.withLowerChild { val child: LogElement = this
        // Inside the child element the shared ValueLabels counters are stepped, and logValues
        // writes the two values, each after its own decoded label.
        val step = ValueLabels.invokeCounter + 39
        ValueLabels.invokeMirror = step % 128
        val parity = step % 2
        ValueLabels.logValues(child, firstValue, secondValue)
        if (parity == 0) {
          throw NullPointerException()
        }
      }
    }

    /**
     * Adds one child element in which AidUpdateDetailsLogger writes the update's operation,
     * interface and TLV, each after a decoded label.
     */
    private class AidUpdateLogger(private val aidUpdate: AidUpdate) : Lambda<Unit>(1), (LogElement) -> Unit {

        override fun invoke(p1: LogElement) {
            p1.withLowerChild(AidUpdateDetailsLogger(aidUpdate))
        }

        /**
         * Builds its three labels with decryptString and writes one line per AidUpdate field.
         */
        private class AidUpdateDetailsLogger(private val aidUpdate: AidUpdate) : Lambda<Unit>(1), (LogElement) -> Unit {

            /**
             * keySchedule holds the encoded round keys that decryptString converts, and
             * cipherBytes is the delta table for decodeName. The counters are stepped while
             * decoding.
             */
            companion object {
                private val cipherBytes: ByteArray = byteArrayOf()

                private val cipherKey: Int = 191

                private var stateCounter: Int = 0

                private var stateIndex: Int = 1

                private var callCounter: Int = 0

                private var callIndex: Int = 1

                private var keySchedule: IntArray = intArrayOf()

                // Decrypts an encoded string literal into out[0].
                private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
                    val ignored = 2 % 2
                    val state = CipherState()
                    val block = CharArray(4)
                    val chars = CharArray(data.size * 2)
                    var keys = keySchedule
                    if (keys != null) {
                        val seed = stateCounter + 71
                        stateIndex = seed % 128
                        val size: Int
                        val decoded: IntArray
                        var index: Int
                        if (seed % 2 == 0) {
                            size = keys.size
                            decoded = IntArray(size)
                            index = 1
                        } else {
                            size = keys.size
                            decoded = IntArray(size)
                            index = 0
                        }
                        while (index < size) {
                            val step = stateCounter + 11
                            stateIndex = step % 128
                            if (step % 2 == 0) {
                                val key = keys[index]
                                val value = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.methods.get(-1936319349)
                                    if (method == null) {
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        val type = ReflectionCache.loadClass(
                                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                                            1612 - TextUtils.getCapsMode("", 0, 0),
                                            (KeyEvent.getDeadChar(0, 0) + 65419).toChar()
                                        ) as Class<*>
                                        val b: Byte = 0
                                        val b1: Byte = b
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(b.toInt(), b1, (b1 + 2).toByte(), name)
                                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                        ReflectionCache.methods.put(-1936319349, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[index] = value
                                index = index ushr 1
                                continue
                            }
                            val key = keys[index]
                            val value = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        4 - (android.os.Process.myTid() shr 22),
                                        1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (-16711797 - Color.rgb(0, 0, 0)).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1, (b1 + 2).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index++
                        }
                        keys = decoded
                    }
                    val size = keys.size
                    // The round keys are a converted copy of keySchedule, with each entry passed
                    // through the same reflected one-int method. At least 18 entries are needed,
                    // because the block step reads indices 16 and 17.
                    val roundKeys = IntArray(size)
                    var schedule = keySchedule
                    if (schedule != null) {
                        val scheduleSize = schedule.size
                        val decoded = IntArray(scheduleSize)
                        for (position in 0 until scheduleSize) {
                            val key = schedule[position]
                            val value = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val first = 4 - ExpandableListView.getPackedPositionGroup(0L)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val type = ReflectionCache.loadClass(
                                        first,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1612,
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 65419).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1, (b1 + 2).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        }
                        schedule = decoded
                    }
                    System.arraycopy(schedule, 0, roundKeys, 0, size)
                    // Blocks are taken two data ints at a time. state.index advances only through
                    // the reflected call after each block, and the loop leaves once it reaches
                    // data.size.
                    state.index = 0
                    val start = stateIndex + 117
                    stateCounter = start % 128
                    val startParity = start % 2
                    while (true) {
                        if (state.index < data.size) {
                            val step = stateCounter + 37
                            stateIndex = step % 128
                            val stepParity = step % 2
                            // Each Int splits into a high and a low 16-bit character and is
                            // rebuilt into the left or right half. For example, 0x00410042 gives
                            // 'A' and 'B' and rebuilds to the same value, since chars are
                            // unsigned.
                            block[0] = (data[state.index] shr 16).toChar()
                            block[1] = data[state.index].toChar()
                            block[2] = (data[state.index + 1] shr 16).toChar()
                            block[3] = data[state.index + 1].toChar()
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            // reverseKeys is applied once before the 16 rounds of each block and
                            // once after them.
                            CipherState.reverseKeys(roundKeys)
                            var round = 0
                            while (round < 16) {
                                val roundStep = stateIndex + 65
                                stateCounter = roundStep % 128
                                if (roundStep % 2 != 0) {
                                    // One Feistel-style round: left is XORed with the round key
                                    // and passed through roundFunction. A reflected four-argument
                                    // method then produces the value that becomes the new right
                                    // half, while the old right moves to left.
                                    state.left = state.left xor roundKeys[round]
                                    val mixed = CipherState.roundFunction(state.left)
                                    val value = try {
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = state
                                        args[2] = state
                                        args[1] = mixed
                                        args[0] = state
                                        var method = ReflectionCache.methods.get(1613117724)
                                        if (method == null) {
                                            val type = ReflectionCache.loadClass(
                                                Gravity.getAbsoluteGravity(0, 0) + 4,
                                                Gravity.getAbsoluteGravity(0, 0) + 1612,
                                                (65419 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                            ) as Class<*>
                                            val b: Byte = 0
                                            val b1: Byte = b
                                            val name = arrayOfNulls<Any>(1)
                                            decodeName(b.toInt(), b1, (b1 + 3).toByte(), name)
                                            method = type.getMethod(
                                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java
                                            )
                                            ReflectionCache.methods.put(1613117724, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    state.left = state.right
                                    state.right = value
                                    round += 117
                                } else {
                                    state.left = state.left xor roundKeys[round]
                                    val mixed = CipherState.roundFunction(state.left)
                                    val value = try {
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = state
                                        args[2] = state
                                        args[1] = mixed
                                        args[0] = state
                                        var method = ReflectionCache.methods.get(1613117724)
                                        if (method == null) {
                                            val first = 4 - View.combineMeasuredStates(0, 0)
                                            val second = 1612 - TextUtils.getCapsMode("", 0, 0)
                                            val maxVolume = AudioTrack.getMaxVolume()
                                            val type = ReflectionCache.loadClass(
                                                first, second,
                                                (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                            ) as Class<*>
                                            val b: Byte = 0
                                            val b1: Byte = b
                                            val name = arrayOfNulls<Any>(1)
                                            decodeName(b.toInt(), b1, (b1 + 3).toByte(), name)
                                            method = type.getMethod(
                                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java
                                            )
                                            ReflectionCache.methods.put(1613117724, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    state.left = state.right
                                    state.right = value
                                    round++
                                }
                                val next = stateCounter + 9
                                stateIndex = next % 128
                                val nextParity = next % 2
                            }
                            // After the last round the halves are swapped back and whitened, the
                            // right half with roundKeys[16] and the left with roundKeys[17].
                            val swapped = state.left
                            state.left = state.right
                            state.right = swapped
                            state.right = state.right xor roundKeys[16]
                            state.left = state.left xor roundKeys[17]
                            val leftOut = state.left
                            val rightOut = state.right
                            // The halves are split back into four 16-bit characters, high part
                            // first.
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            CipherState.reverseKeys(roundKeys)
                            // Output goes to chars at state.index * 2, so two input ints produce
                            // four characters; that is why chars has data.size * 2 slots.
                            chars[state.index * 2] = block[0]
                            chars[state.index * 2 + 1] = block[1]
                            chars[state.index * 2 + 2] = block[2]
                            chars[state.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methods.get(-1698675553)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        ImageFormat.getBitsPerPixel(0) + 31,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 905,
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1, b1, name)
                                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1698675553, method)
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Only the first length characters are kept, so length must not exceed
                        // data.size * 2.
                        out[0] = String(chars, 0, length)
                        return
                    }
                }

                // Builds a reflective method name from the encoded byte table into out[0].
                private fun decodeName(i: Int, b: Byte, b1: Byte, out: Array<Any?>) {
                    // Name bytes: the first is 117 - b1, and each later byte subtracts the
                    // cipherBytes entry starting at 4 - 4*i. The name has 1 - 3*b bytes; with b 0
                    // the loop returns after one byte.
                    var value = 117 - b1
                    val source = cipherBytes
                    val size = 1 - b * 3
                    var offset = 4 - i * 4
                    val bytes = ByteArray(size)
                    var position: Int
                    if (source == null) {
                        var nextOffset = offset
                        nextOffset++
                        position = 0
                        value = -offset + size
                        offset = nextOffset
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        bytes[position] = value.toByte()
                        if (next == size) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        val delta = source[offset]
                        offset++
                        position = next
                        value = -delta + value
                    }
                }
            }

            /**
             * Delegates the writing to logDetails; the companion counters are stepped around it
             * and stay in 0..127.
             */
            override fun invoke(p1: LogElement) {
                val ignored = 2 % 2
                val step = callIndex + 71
                callCounter = step % 128
                val stepParity = step % 2
                logDetails(p1)
                val next = callCounter + 121
                callIndex = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Writes three lines in order: operation name, interface name and TLV string. Each is
             * prefixed by a label from decryptString, whose length argument comes from constants
             * and platform calls.
             */
            private fun logDetails(logElement: LogElement) {
                val ignored = 2 % 2
                val operation = aidUpdate.operation.name
                val builder = StringBuilder()
                val operationLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val operationData = intArrayOf()
                val operationOut = arrayOfNulls<Any>(1)
                decryptString(operationLength, operationData, operationOut)
                logElement.log(builder.append((operationOut[0] as String).intern()).append(operation).toString())
                val aidInterface = aidUpdate.aidInterface.name
                val builder1 = StringBuilder()
                val interfaceLength = 11 - View.getDefaultSize(0, 0)
                val interfaceData = intArrayOf()
                val interfaceOut = arrayOfNulls<Any>(1)
                decryptString(interfaceLength, interfaceData, interfaceOut)
                logElement.log(builder1.append((interfaceOut[0] as String).intern()).append(aidInterface).toString())
                val tlv = aidUpdate.tlv
                val builder2 = StringBuilder()
                val tlvLength = (android.os.Process.myTid() shr 22) + 5
                val tlvData = intArrayOf()
                val tlvOut = arrayOfNulls<Any>(1)
                decryptString(tlvLength, tlvData, tlvOut)
                logElement.log(builder2.append((tlvOut[0] as String).intern()).append(tlv).toString())
                val next = callCounter + 121
                callIndex = next % 128
                val nextParity = next % 2
            }
        }
    }

    /**
     * Adds a child element in which ValueLogger writes a decoded label followed by the stored
     * value.
     */
    private class LowerChildLogger(private val value: Unit) : FunctionBase(1), Function1<LogElement, Unit> {

        override fun invoke(it: LogElement) {
            it.withLowerChild(ValueLogger(value))
        }

        private class ValueLogger(private val value: Unit) : FunctionBase(1), Function1<LogElement, Unit> {

            /**
             * The line written is the interned decoded label directly followed by the value's
             * string form, which for Unit is kotlin.Unit.
             */
            override fun invoke(it: LogElement) {
                invokeState = (invokeStateAlt + 89) % 128
                val invokeParity = invokeState % 2
                it.log("${decodeString(12 + MotionEvent.axisFromString(""), 203 - Color.green(0).hashCode(), false, 6 + KeyEvent.keyCodeFromString(""), CharArray(0)).intern()}$value")
                val logCount = invokeState + 41
                invokeStateAlt = logCount % 128
                if (logCount % 2 == 0) {
                    throw NullPointerException()
                }
                if (invokeParity != 0) {
                    throw NullPointerException()
                }
                val returnCount = invokeStateAlt + 95
                invokeState = returnCount % 128
                if (returnCount % 2 != 0) {
                    throw NullPointerException()
                }
            }

            /**
             * Each encoded character plus shift is run through a reflected two-int method with
             * cachedKey. The array is then rotated left by rotate and, if asked, reversed.
             */
            private fun decodeString(length: Int, shift: Int, reverse: Boolean, rotate: Int, encoded: CharArray): String {
                try {
                    val bundle = DecodingDecodeState()
                    val chars = CharArray(length)
                    bundle.index = 0
                    stateIndex = (stateIndexAlt + 41) % 128
                    while (bundle.index < length) {
                        bundle.current = encoded[bundle.index].code
                        // Building a Char from shift plus the code keeps only the low 16 bits.
                        chars[bundle.index] = (shift + bundle.current).toChar()
                        val index = bundle.index
                        val c = chars[index]
                        val code = c.code
                        var transform = ReflectionCache.methodCache[-697320721]
                        if (transform == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.resolveClass(
                                5 - elapsedRealtimeNanos.compareTo(0L),
                                304 - uptimeMillis.compareTo(0L),
                                (1 - elapsedRealtime.compareTo(0L)).toChar()
                            ) as Class<*>
                            transform = owner.getMethod(decodeBytes(1, -1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-697320721] = transform
                        }
                        // The transform's Char result replaces the shifted character in place.
                        val modifiedCode = (transform as Method).invoke(null, code, cachedKey).let { (it as Char).code }
                        chars[index] = modifiedCode.toChar()

                        // The cached method advances bundle.index.
                        var decoder = ReflectionCache.methodCache[-1901586004]
                        if (decoder == null) {
                            val jumpTapShift = (ViewConfiguration.getJumpTapTimeout() shr 16) + 39
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.resolveClass(
                                jumpTapShift,
                                packedPositionForChild.compareTo(0L) + 408,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            decoder = owner.getMethod(decodeBytes(0, -1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1901586004] = decoder
                        }
                        (decoder as Method).invoke(null, bundle, bundle)
                    }

                    // Left rotation: copyInto places copy[0 until rotate] at the end and
                    // copy[rotate until length] at the front, so abcde with rotate 2 becomes
                    // cdeab. rotate must not exceed length.
                    if (rotate > 0) {
                        bundle.rotation = rotate
                        val copy = chars.copyOf()
                        copy.copyInto(chars, length - rotate, 0, rotate)
                        copy.copyInto(chars, 0, rotate, length)
                    }

                    // In the reverse branch the index moves only through the reflected call, so
                    // that call must move bundle.index forward for the loop to end.
                    return if (reverse) {
                        stateIndexAlt = (stateIndex + 53) % 128
                        val reversed = CharArray(length)
                        bundle.index = 0
                        while (bundle.index < length) {
                            reversed[bundle.index] = chars[length - bundle.index - 1]
                            var decoder = ReflectionCache.methodCache[-1901586004]
                            if (decoder == null) {
                                val owner = ReflectionCache.resolveClass(
                                    View.combineMeasuredStates(0, 0) + 39,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 407,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                decoder = owner.getMethod(decodeBytes(0, -1, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1901586004] = decoder
                            }
                            (decoder as Method).invoke(null, bundle, bundle)
                        }
                        String(reversed)
                    }
                    else String(chars)
                } catch (e: Throwable) {
                    // Reflective calls wrap the real failure; rethrow its cause when present.
                    throw e.cause ?: e
                }
            }

            /**
             * Name bytes: the first is 73 - initialState, and each later byte adds the
             * encodedBytes entry at 5 + state, then 6 + state and so on, since keyIndex rises
             * before each step. The name has 1 - 2*length bytes; length 0 yields one byte.
             */
            private fun decodeBytes(initialState: Int, state: Short, length: Int): String {
                var keyIndex = 4 + state
                var decodedByte = 73 - initialState
                val result = ByteArray(1 - (length * 2))
                val lastIndex = 0 - (length * 2)

                var index = -1
                while (true) {
                    keyIndex++
                    index++
                    result[index] = decodedByte.toByte()
                    if (index == lastIndex) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    decodedByte += encodedBytes[keyIndex]
                }
            }

            /**
             * cachedKey is the second argument of the per-character transform, and stateIndex and
             * stateIndexAlt are stepped by decodeString.
             */
            private companion object {
                val encodedBytes = ByteArray(0)
                const val payloadLength = 22
                var stateIndex = 0
                var stateIndexAlt = 1
                var invokeState = 0
                var invokeStateAlt = 1
                var cachedKey = 1640644284
            }
        }

    }
}

/**
 * XOR mask for decodeString's table entries and keys. After truncation to Int, Byte or Short, only
 * its lower bits take effect.
 */
private const val STRING_MASK = 0x38ded71b10092fc0L

/**
 * XOR mask for decodePairs' add keys; only its low 16 bits survive the conversion to Char.
 */
private const val PAIR_MASK = -0x7dade2c9f702b8bdL

// Decodes the labels written in front of the logged values.
private object ValueLabels {
  private val seedBytes: ByteArray = byteArrayOf()
  private const val SEED_SHIFT = 58
  private var decodeCounter = 0
  private var decodeMirror = 1
  var invokeCounter = 0
  var invokeMirror = 1
  /**
   * Character table that decode maps once per call and then indexes with shifted input values.
   */
  private var alphabet: CharArray = charArrayOf()
  /**
   * Flags that pick decode's input. useByteInput is tested before useCharInput, so while it is
   * true only the bytes argument is read, and chars and ints may be null.
   */
  private var useCharInput = true
  /**
   * Passed through a reflected one-int method to get the offset subtracted from every output
   * character.
   */
  private var alphabetKey = -5208800
  private var useByteInput = true

  /**
   * Writes two lines, the first value after one decoded label and the second after another. Each
   * label's shift is 127 minus a platform value.
   */
  fun logValues(element: LogElement, firstValue: Long, secondValue: Long) {
    Intrinsics.checkNotNullParameter(element, "")
    val first = firstValue
    val firstBuilder = StringBuilder()
    val firstShift = 127 - ((Process.getThreadPriority(0) + 20) shr 6)
    val firstBytes = byteArrayOf()
    val firstLabel = arrayOfNulls<Any>(1)
    // chars and ints are passed as null; decode reads them only when useByteInput is false.
    decode(firstShift, firstBytes, null, null, firstLabel)
    element.log(firstBuilder.append((firstLabel[0] as String).intern()).append(first).toString())
    val second = secondValue
    val secondBuilder = StringBuilder()
    val secondShift = 127 - Color.green(0)
    val secondBytes = byteArrayOf()
    val secondLabel = arrayOfNulls<Any>(1)
    decode(secondShift, secondBytes, null, null, secondLabel)
    element.log(secondBuilder.append((secondLabel[0] as String).intern()).append(second).toString())
    val step = invokeCounter + 109
    invokeMirror = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
  }

  /**
   * Works in three steps. It maps the alphabet through a reflected one-int method and computes an
   * offset from alphabetKey with another reflected call. It then builds the output by indexing the
   * mapped table with the input values read back to front, adjusted by shift, and subtracting the
   * offset.
   */
  private fun decode(shift: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
    val cursor = DecodeCursor()
    var table = alphabet
    if (table != null) {
      val step = decodeMirror + 11
      val turn = step % 128
      decodeCounter = turn
      val length: Int
      val decoded: CharArray
      var index: Int
      if (step % 2 != 0) {
        length = table.size
        decoded = CharArray(length)
        index = 1
      } else {
        length = table.size
        decoded = CharArray(length)
        index = 0
      }
      decodeMirror = (turn + 1) % 128
      while (index < length) {
        val loopStep = decodeCounter + 67
        decodeMirror = loopStep % 128
        val source = table[index]
        val mapped = try {
          var cached: Any? = ReflectionCache.methods.get(398342046)
          if (cached == null) {
            val classIndex = 10 - (Process.myTid() shr 22)
            val nameIndex = 74 - KeyEvent.getDeadChar(0, 0)
            val elapsed = SystemClock.elapsedRealtimeNanos()
            cached = (ReflectionCache.loadClass(
              classIndex, nameIndex,
              (31283 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(398342046, cached)
          }
          (cached as Method).invoke(null, source.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decoded[index] = mapped
        index++
      }
      val done = decodeMirror + 101
      decodeCounter = done % 128
      table = decoded
    }
    val key = alphabetKey
    // The offset comes from a reflected one-int method called with alphabetKey and is subtracted
    // from every output character.
    val offset = try {
      var cached: Any? = ReflectionCache.methods.get(-648424628)
      if (cached == null) {
        val ratio = TypedValue.complexToFloat(0)
        val owner = ReflectionCache.loadClass(
          (if (ratio > 0.0f) 1 else if (ratio == 0.0f) 0 else -1) + 4,
          KeyEvent.normalizeMetaState(0) + 1435,
          (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
        ) as Class<*>
        val first: Byte = 0
        val second = (first + 1).toByte()
        val names = arrayOfNulls<Any>(1)
        decodeName(first.toInt(), second.toInt(), (second - 1).toByte().toInt(), names)
        cached = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
        ReflectionCache.methods.put(-648424628, cached)
      }
      (cached as Method).invoke(null, key) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    if (useByteInput) {
      val step = decodeCounter + 95
      decodeMirror = step % 128
      cursor.length = bytes.size
      val decoded = CharArray(cursor.length)
      cursor.position = 0
      while (cursor.position < cursor.length) {
        // The input is read back to front: output position i uses bytes[size - 1 - i] + shift as
        // the table index. For example, bytes [2, 5] with shift 1 give table[6] - offset and then
        // table[3] - offset.
        decoded[cursor.position] = table[bytes[cursor.length - 1 - cursor.position] + shift] - offset
        // cursor.position advances only through this reflected call; the loop depends on it to
        // finish.
        try {
          var cached: Any? = ReflectionCache.methods.get(-1829869348)
          if (cached == null) {
            val owner = ReflectionCache.loadClass(
              ImageFormat.getBitsPerPixel(0) + 5,
              1489 - View.MeasureSpec.makeMeasureSpec(0, 0),
              (Process.myPid() shr 22).toChar()
            ) as Class<*>
            val first: Byte = 0
            val second = first
            val names = arrayOfNulls<Any>(1)
            decodeName(first.toInt(), second.toInt(), second.toInt(), names)
            cached = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-1829869348, cached)
          }
          (cached as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val after = decodeMirror + 111
        decodeCounter = after % 128
      }
      // Returns at once, so the char and int paths below are not reached in this case.
      out[0] = String(decoded)
      return
    }
    if (useCharInput) {
      cursor.length = chars!!.size
      val decoded = CharArray(cursor.length)
      cursor.position = 0
      while (cursor.position < cursor.length) {
        val step = decodeMirror + 25
        decodeCounter = step % 128
        if (step % 2 != 0) {
          decoded[cursor.position] =
            table[chars[(cursor.length ushr 1) shl cursor.position].code - shift] - offset
          try {
            var cached: Any? = ReflectionCache.methods.get(-1829869348)
            if (cached == null) {
              val classIndex = TextUtils.getTrimmedLength("") + 4
              val ratio = TypedValue.complexToFloat(0)
              val owner = ReflectionCache.loadClass(
                classIndex,
                1489 - (if (ratio > 0.0f) 1 else if (ratio == 0.0f) 0 else -1),
                TextUtils.getOffsetBefore("", 0).toChar()
              ) as Class<*>
              val first: Byte = 0
              val second = first
              val names = arrayOfNulls<Any>(1)
              decodeName(first.toInt(), second.toInt(), second.toInt(), names)
              cached = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.methods.put(-1829869348, cached)
            }
            (cached as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        } else {
          decoded[cursor.position] =
            table[chars[cursor.length - 1 - cursor.position].code - shift] - offset
          try {
            var cached: Any? = ReflectionCache.methods.get(-1829869348)
            if (cached == null) {
              val owner = ReflectionCache.loadClass(
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                1489 - Color.alpha(0),
                View.combineMeasuredStates(0, 0).toChar()
              ) as Class<*>
              val first: Byte = 0
              val second = first
              val names = arrayOfNulls<Any>(1)
              decodeName(first.toInt(), second.toInt(), second.toInt(), names)
              cached = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.methods.put(-1829869348, cached)
            }
            (cached as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      out[0] = String(decoded)
      return
    }
    cursor.length = ints!!.size
    val decoded = CharArray(cursor.length)
    cursor.position = 0
    val step = decodeMirror + 99
    decodeCounter = step % 128
    while (cursor.position < cursor.length) {
      // Int path: output i uses ints[size - 1 - i] - shift as the table index, so shift is
      // subtracted here, while the byte path adds it.
      decoded[cursor.position] = table[ints[cursor.length - 1 - cursor.position] - shift] - offset
      cursor.position++
    }
    out[0] = String(decoded)
  }

  // Builds a reflective member name from the seed bytes.
  private fun decodeName(offset: Int, start: Int, count: Int, out: Array<Any?>) {
    var index = 3 - offset * 4
    val length = count * 3
    val source = seedBytes
    var value = start * 2 + 99
    val result = ByteArray(1 - length)
    val last = 0 - length
    var position: Int
    if (source == null) {
      position = 0
      value += last
    } else {
      position = 0
    }
    while (true) {
      result[position] = value.toByte()
      index++
      if (position == last) {
        // A high byte of 0 maps each byte to the character with the same unsigned value.
        out[0] = java.lang.String(result, 0).toString()
        return
      }
      position++
      value += source[index]
    }
  }
}
