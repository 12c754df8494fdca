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

private const val STRING_MASK = 0x38ded71b10092fc0L
private const val PAIR_MASK = -0x7dade2c9f702b8bdL

/**
 * Adapts the Selderix EMV service to [Emv], logging every call and its result.
 */
class EmvAdapter(
    private val service: EmvService,
    logContextFactory: LogContextFactory
) : Emv {

    private val logContext: LogContext

    init {
        val name = arrayOfNulls<Any>(1)
        decodeString(
            (-64 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
            SystemClock.uptimeMillis().compareTo(0L) - 39,
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 1775246966,
            (-83 - View.resolveSize(0, 0)).toByte(),
            TextUtils.indexOf("", "", 0) + 1201440300,
            name
        )
        val tag = (name[0] as String).intern()
        val level = LogLevel.Info
        val description = arrayOfNulls<Any>(1)
        decodePairs(50 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), description)
        logContext = logContextFactory.getLogContext(tag, level, (description[0] as String).intern())
    }

    override fun updateCapkList(configs: List<TlvConfig>): Boolean {
        return configs.all { updateRid(RidUpdate(RidUpdate.Operation.ADD, it.tlvList.asSelderixTlv())) }
    }

    override fun updateAidList(configs: List<TlvConfig>): Boolean {
        val x: Boolean = configs.all {
            val contact = it.tlvList.filter { it.mode == TlvMode.CONTACT }
            val contactless = it.tlvList.filter { it.mode == TlvMode.CONTACTLESS }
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
        logContext.start((message[0] as String).intern()) { listOf(processType, params, listener) }
        val result = service.startEmvHandler(processType, params.toBundle(), EmvListenerBinder(listener, logContext))
        val resultMessage = arrayOfNulls<Any>(1)
        decodePairs(AudioTrack.getMaxVolume().compareTo(0f) + 14, charArrayOf(), resultMessage)
        logContext.start((resultMessage[0] as String).intern()) { result }
    }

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
        logContext.start((message[0] as String).intern()) { value }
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

    override fun inputOnlineResult(params: Map<String, Any>, listener: Emv.OnlineResultListener) {
        val message = arrayOfNulls<Any>(1)
        decodePairs(27 - TextUtils.getOffsetAfter("", 0), charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { listOf(params, listener) }
        val result = service.startTransaction(params.toBundle(), object : OnlineResultHandler.Stub() {
            override fun onProcessResult(result: Int, data: Bundle?) {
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

    override fun clearCapks() {
        val message = arrayOfNulls<Any>(1)
        decodePairs(16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), message)
        logContext.start((message[0] as String).intern())
        updateRid(RidUpdate(RidUpdate.Operation.EMPTY, ""))
    }

    override fun clearAids() {
        val message = arrayOfNulls<Any>(1)
        decodePairs(14 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf(), message)
        logContext.start((message[0] as String).intern())
        updateAid(AidUpdate(AidUpdate.Operation.EMPTY, AidUpdate.AidInterface.ALL, ""))
    }

    override fun checkCard(params: Map<String, Any>, timeout: Int, listener: Emv.CardCheckerListener) {
        val message = arrayOfNulls<Any>(1)
        decodePairs(View.combineMeasuredStates(0, 0) + 19, charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { listOf(params, timeout, listener) }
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

    private class CardCheckerBinder(private val cardChecker: Emv.CardCheckerListener) : CheckCardListener.Stub() {
        override fun onError(code: Int, message: String?) {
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

        @Throws(RemoteException::class)
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            cardChecker.onTransact(code, data, reply, flags)
            return super.onTransact(code, data, reply, flags)
        }

    }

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

    private fun updateAid(update: AidUpdate): Boolean {
        val message = arrayOfNulls<Any>(1)
        decodePairs(19 - TypedValue.complexToFloat(0).compareTo(0f), charArrayOf(), message)
        logContext.start((message[0] as String).intern()) { update }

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


    private class EmvListenerBinder(
        private val emvListener: Emv.EmvListener,
        private val logContext: LogContext
    ) : EmvEventListener.Stub() {

        override fun onShowMessage(message: String?) {
            emvListener.onShowMessage(message)
        }

        override fun onRequestInputPIN(isOnlinePin: Boolean, retryTimes: Int) {
            emvListener.onRequestInputPIN(isOnlinePin, retryTimes)
        }

        override fun onRequestAmount() {
            emvListener.onRequestAmount()
        }

        override fun processBundle(data: Bundle?) {
            emvListener.onRequestOnlineProcess(
                data?.toMap() ?: emptyMap()
            )
        }

        override fun onSelectApplication(applications: List<String>?) {
            emvListener.onSelectApplication(applications ?: emptyList())
        }

        override fun startProcess(data: Bundle?) {
            emvListener.onConfirmCardInfo(data?.toMap() ?: emptyMap())
        }

        override fun configureWithBundle(result: Int, data: Bundle?) {
            emvListener.onTransactionResult(result, data)
        }

        override fun onConfirmCertInfo(type: String?, number: String?) {
            emvListener.onConfirmCertInfo(type, number)
        }

        override fun onRequestFinalConfirm() {
            emvListener.onRequestFinalConfirm()
        }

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

        private companion object {
            private val methodNameData = byteArrayOf()
            private const val NAME_SEED = 27
            private val offsetKey = -543012488
            private val lengthKey = 269037541
            private val byteData: ByteArray? = byteArrayOf()
            private val shortData: ShortArray? = null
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
                val state = StringCipherState()
                val builder = StringBuilder()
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
                    throw e.cause ?: e
                }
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
                        length = ((source!![position].toLong() xor STRING_MASK).toInt().toByte()
                                + (lengthKey.toLong() xor STRING_MASK).toInt()).toByte().toInt()
                    } else {
                        length = ((shortData!![offset + (offsetKey.toLong() xor STRING_MASK).toInt()].toLong()
                                xor STRING_MASK).toInt().toShort()
                                + (lengthKey.toLong() xor STRING_MASK).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    state.position = offset + length - 2 + (offsetKey.toLong() xor STRING_MASK).toInt() + fromData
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
                        if (hasBytes != 1) {
                            val value = (shortData!![state.position--].toLong() xor STRING_MASK).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteData!![state.position--].toLong() xor STRING_MASK).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                out[0] = builder.toString()
            }

            /** Decodes a reflective method name into out[0]. */
            private fun decodeName(count: Short, first: Byte, second: Byte, out: Array<Any?>) {
                var index = 4 - first * 4
                var value = 106 - second
                val size = 1 - count * 2
                val data: ByteArray? = methodNameData
                val bytes = ByteArray(size)
                var position = 0
                if (data == null) {
                    val next = index + 1
                    value = index + value
                    index = next
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (++position == size) {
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

    private companion object {
        private val methodNameData = byteArrayOf()
        private const val NAME_SEED = 124
        private val offsetKey = -1469426156
        private val lengthKey = 269037541
        private val byteData: ByteArray? = byteArrayOf()
        private val shortData: ShortArray? = null
        private val seedKey = 2044277001
        private val secondMixKey = '\u41e5'
        private val firstAddKey = '\u9d12'
        private val firstMixKey = '\u4fad'
        private val secondAddKey = '\u518f'

        /** Decodes an obfuscated string made of character pairs into out[0]. */
        private fun decodePairs(length: Int, data: CharArray, out: Array<Any?>) {
            val state = PairCipherState()
            val result = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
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
                    pair[1] = newRight
                    val currentLeft = pair[0]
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
                    pair[0] = newLeft
                    sum -= 40503
                }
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
            val doubled = count * 2
            var index = second * 2 + 4
            var value = 111 - first
            val data: ByteArray? = methodNameData
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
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
}
