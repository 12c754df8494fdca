/*
 * Turns a numeric EMV result code and an optional bundle from the smart POS service into an
 * Operation posted to the caller's LiveData. invoke reads an error message from the bundle and
 * logs the incoming result. If the handler's EMV configuration has a read mode, it then picks one
 * branch per code. Codes such as 0, 1, 11 and 404 abort the EMV session, reset the handler and
 * post a typed ReaderError. Code 501 hands off to the handler's online processing, and codes 9,
 * 201 and 204 try to build an online approval from card TLV data. Bundle keys, log names and
 * messages are produced at runtime by the companion's two decoders, which reach helper routines
 * through reflection and cache the Method objects in StringDecoderSupport.methodCache.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.selderix.hardware.services.Emv
import com.ixvaza.reader.selderix.hardware.services.wrapper.toMap
import support.BlockCipherState
import runtime.LongCipherState
import androidx.lifecycle.MutableLiveData
import o.StringDecoderSupport
import java.lang.reflect.Method

/**
 * Holds the result code and bundle delivered for one EMV step, plus the handler that supplies the
 * log context, EMV config, current card and reset. Implementing Function2 lets an instance be
 * passed wherever a (SmartPosService, MutableLiveData) -> Unit function is expected, with invoke
 * as the entry point.
 */
internal class EmvResultCallback(
    private var bundle: Bundle?,
    private val handler: SmartPosHardwareReader.EmvProcessHandler,
    private val code: Int
) :
    Function2<SmartPosService, MutableLiveData<Operation<ReaderError, ReadCardResult>>, Unit> {
    override fun invoke(
        smartPosService: SmartPosService,
        result: MutableLiveData<Operation<ReaderError, ReadCardResult>>
    ) {
        // The message is null when bundle is null or has no entry under the decoded key, and it is
        // passed into several ReaderErrors below, so those errors then carry no message.
        val errorMessage: String? = bundle?.let {
            val messageKey = arrayOfNulls<Any>(1)
            decryptLong(52998 - MotionEvent.axisFromString(""), charArrayOf(), messageKey)
            it.getString((messageKey[0] as String).intern())
        }
        val logContext: LogContext = handler.logContext
        val startName = arrayOfNulls<Any>(1)
        decryptLong(26557 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), startName)
        val resultBundle = bundle
        // The lambda captures resultBundle, a local copy of the bundle reference, so the logged
        // map uses the reference held when invoke began.
        logContext.start((startName[0] as String).intern()) {
            mapOf("code" to code, "bundle" to resultBundle, "message" to errorMessage)
        }
        val config = handler.emvConfig
        val mode: CardReadMode? = config?.mode
        // Without a read mode no code is interpreted: the error is posted and invoke returns
        // before abortEMV or handler.reset run, so the handler keeps its state.
        if (mode == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val logName = arrayOfNulls<Any>(1)
            decryptLong(
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 58057,
                charArrayOf(),
                logName
            )
            handler.logContext.start((logName[0] as String).intern())
            val errorText = arrayOfNulls<Any>(1)
            decryptLong(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4702, charArrayOf(), errorText)
            result.postError(ReaderError(ReaderErrorType.EmvError, (errorText[0] as String).intern()))
            return
        }
        val error: ReaderError
        // Each branch either assigns error for the shared post-and-reset tail after the when, or
        // posts its own result and returns early (codes 9/201/204 and 501).
        when (code) {
            // Code 0 maps to EmvApprovedOffline with no message; abortEMV is called before
            // handler.reset, the same order used by the other aborting branches.
            0 -> {
                val logName = arrayOfNulls<Any>(1)
                decryptBlock((ViewConfiguration.getWindowTouchSlop() shr 8) + 63, charArrayOf(), logName)
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.EmvApprovedOffline)
            }
            // Code 1 is a refusal and, unlike code 0, keeps the bundle message for the caller.
            1 -> {
                val logName = arrayOfNulls<Any>(1)
                decryptBlock(21 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), logName)
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.EmvTxRefused, errorMessage)
            }
            // These three codes share the online-approval path, which needs the card captured
            // earlier in the handler; this branch ends with its own return and never reaches the
            // shared tail.
            9, 201, 204 -> {
                val complexToFloat = TypedValue.complexToFloat(0)
                val logName = arrayOfNulls<Any>(1)
                decryptBlock(
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 74,
                    charArrayOf(),
                    logName
                )
                handler.logContext.start((logName[0] as String).intern())
                if (handler.emvCard != null) {
                    // emvCard is read a second time into a local for the smart cast; if that read
                    // is null, the handler is reset and invoke returns without posting to result
                    // and without abortEMV.
                    val card: TransactionCard.Emv? = handler.emvCard
                    if (card == null) {
                        handler.reset()
                        return
                    }
                    val emvService: Emv = smartPosService.emv
                    val tag = arrayOfNulls<Any>(1)
                    decryptLong((ViewConfiguration.getTapTimeout() shr 16) + 22613, charArrayOf(), tag)
                    val tags = arrayOf((tag[0] as String).intern())
                    // Only one tag is requested; TlvHelper.getTlvs may yield null or an empty
                    // list, and isNullOrEmpty treats both as no data.
                    val tlvs: List<Tlv>? = TlvHelper.getTlvs(emvService.getAppTLVList(tags))
                    if (!tlvs.isNullOrEmpty()) {
                        // The fetched TLVs are merged into the card through withAddedTags, and the
                        // resulting approval is both logged and posted.
                        val approved = ReadCardResult.Emv.Chip.OnlineResult.Approved(card.withAddedTags(tlvs))
                        val complexToFloatApproved = TypedValue.complexToFloat(0)
                        val approvedName = arrayOfNulls<Any>(1)
                        decryptLong(
                            (if (complexToFloatApproved > 0.0f) 1 else if (complexToFloatApproved == 0.0f) 0 else -1) + 32359,
                            charArrayOf(),
                            approvedName
                        )
                        handler.logContext.start((approvedName[0] as String).intern()) { approved }
                        result.postSuccess(approved)
                        handler.reset()
                        // Returning here skips the abortEMV call at the end of this branch, so
                        // only the two error paths reach it.
                        return
                    }
                    val emptyName = arrayOfNulls<Any>(1)
                    decryptLong(Color.rgb(0, 0, 0) + 16814639, charArrayOf(), emptyName)
                    handler.logContext.start((emptyName[0] as String).intern())
                    // With the card known but no TLV data, the caller is told the transaction must
                    // be reversed rather than given a plain failure.
                    result.postError(ReaderError(ReaderErrorType.EmvErrorMustReverseTx))
                    handler.reset()
                } else {
                    // No card was captured, so there is nothing to attach tags to; a generic
                    // EmvError with a decoded message is posted.
                    val missingName = arrayOfNulls<Any>(1)
                    decryptLong((ViewConfiguration.getPressedStateDuration() shr 16) + 64811, charArrayOf(), missingName)
                    handler.logContext.start((missingName[0] as String).intern())
                    val errorText = arrayOfNulls<Any>(1)
                    decryptLong(TextUtils.getOffsetBefore("", 0) + 22441, charArrayOf(), errorText)
                    result.postError(ReaderError(ReaderErrorType.EmvError, (errorText[0] as String).intern()))
                    handler.reset()
                }
                smartPosService.emv.abortEMV()
                handler.reset()
                return
            }
            404 -> {
                val logName = arrayOfNulls<Any>(1)
                decryptBlock(AndroidCharacter.getMirror('0').code - 31, charArrayOf(), logName)
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.Terminated, errorMessage)
            }
            // Code 501 requests online processing: with a bundle, its contents are converted to a
            // map and the handler takes over posting to result, so neither abort nor reset happens
            // here.
            501 -> {
                val onlineBundle = bundle
                if (onlineBundle != null) {
                    handler.handleOnlineProcess(onlineBundle.toMap(), smartPosService, result)
                    return
                }
                // Without a bundle there is nothing to send online; an EmvApprovedOffline error
                // with a decoded message is posted and the handler is left unreset.
                val errorText = arrayOfNulls<Any>(1)
                decryptLong(45191 - KeyEvent.normalizeMetaState(0), charArrayOf(), errorText)
                result.postError(ReaderError(ReaderErrorType.EmvApprovedOffline, (errorText[0] as String).intern()))
                return
            }
            // Codes 11, 12, 13/14/25 and 15/16 follow the same abort, reset and assign pattern and
            // differ only in log name and ReaderErrorType: read error, fallback required, card
            // blocked and generic EMV error.
            11 -> {
                val logName = arrayOfNulls<Any>(1)
                decryptBlock(18 - TextUtils.indexOf("", '0', 0, 0), charArrayOf(), logName)
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.EmvReadError, errorMessage)
            }
            12 -> {
                val logName = arrayOfNulls<Any>(1)
                decryptBlock((Process.myTid() shr 22) + 22, charArrayOf(), logName)
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.FallbackRequired, errorMessage)
            }
            13, 14, 25 -> {
                val maxVolume = AudioTrack.getMaxVolume()
                val logName = arrayOfNulls<Any>(1)
                decryptBlock(
                    62 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    charArrayOf(),
                    logName
                )
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.EmvCardBlocked, errorMessage)
            }
            15, 16 -> {
                val length = PointF.length(0.0f, 0.0f)
                val logName = arrayOfNulls<Any>(1)
                decryptLong(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 65309,
                    charArrayOf(),
                    logName
                )
                handler.logContext.start((logName[0] as String).intern()) { null }
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.EmvError, errorMessage)
            }
            else -> {
                // Any code without its own branch, such as 2 or 500, is logged with the numeric
                // code appended to a decoded prefix and mapped to ReaderErrorType.Other.
                val unknownLog: LogContext = handler.logContext
                val resultCode = code
                val builder = StringBuilder()
                val logName = arrayOfNulls<Any>(1)
                decryptLong(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 57488,
                    charArrayOf(),
                    logName
                )
                unknownLog.start(builder.append((logName[0] as String).intern()).append(resultCode).toString())
                smartPosService.emv.abortEMV()
                handler.reset()
                error = ReaderError(ReaderErrorType.Other, errorMessage)
            }
        }
        // Shared tail for every branch that assigned error; this reset follows the one already
        // done inside the branch.
        result.postError(error)
        handler.reset()
    }

    /**
     * Both decoders write their output into out[0] instead of returning it, and each reflective
     * helper they call is looked up only when methodCache has no entry for its fixed int key.
     */
    companion object {
        // Source bytes for the reflective method names; see methodName
        private val METHOD_NAME_DATA = byteArrayOf()
        /**
         * Applied to every value produced by the per-character transform in decryptLong, combined
         * there with a second 64-bit constant.
         */
        private const val LONG_KEY = -8116445907995858245L
        /**
         * Four 16-bit keys for decryptBlock; keys 0 and 2 are first mixed with a 64-bit constant,
         * while keys 1 and 3 go to the round function unchanged.
         */
        private const val BLOCK_KEY_0 = '\u422e'
        private const val BLOCK_KEY_1 = '\ua83c'
        private const val BLOCK_KEY_2 = '\u7479'
        private const val BLOCK_KEY_3 = '\uf6d1'

        // Decodes an obfuscated string through a per-character 64-bit transform
        private fun decryptLong(seed: Int, data: CharArray, out: Array<Any?>) {
            try {
                val state = LongCipherState()
                // The seed is stored in state before any character is processed, so the reflective
                // transform, which receives state, sees it from the first character on.
                state.key = seed
                val length = data.size
                val values = LongArray(length)
                state.index = 0
                // Nothing in this loop body changes state.index directly; the loop ends only
                // because the reflected advance method, called with state, moves it forward.
                while (state.index < data.size) {
                    val position = state.index
                    val symbol = data[state.index]
                    // On first use the transform is resolved from a class returned by
                    // StringDecoderSupport.loadClass and a name from methodName, with signature
                    // (int, Object, Object); later characters and later calls reuse the cached
                    // entry.
                    var transform = StringDecoderSupport.methodCache[-524510709]
                    if (transform == null) {
                        val loaded = StringDecoderSupport.loadClass(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.lastIndexOf("", '0') + 1440,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(11.toByte(), 0.toByte(), 0, name)
                        transform = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        StringDecoderSupport.methodCache[-524510709] = transform
                    }
                    // A static call with a null receiver passes the char code plus state twice and
                    // expects a boxed Long back.
                    val value = (transform as Method).invoke(null, symbol.code, state, state) as Long
                    // position was captured before the transform call, so the value lands at the
                    // index being processed even if the call changes state.index.
                    values[position] = value xor (LONG_KEY xor 0x59298fe33e296edfL)
                    var advance = StringDecoderSupport.methodCache[-1484494165]
                    if (advance == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = StringDecoderSupport.loadClass(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            1599 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (globalActionKeyTimeout.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(9.toByte(), 0.toByte(), 0, name)
                        // Signature (Object, Object); the second loop below uses the same cache
                        // key and so normally finds this entry already stored.
                        advance = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        StringDecoderSupport.methodCache[-1484494165] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < data.size) {
                    // Only the low 16 bits of each long survive: toInt then toChar truncates, so
                    // for example 0x10041L becomes char code 0x41.
                    chars[state.index] = values[state.index].toInt().toChar()
                    var advance = StringDecoderSupport.methodCache[-1484494165]
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loaded = StringDecoderSupport.loadClass(
                            3 - TextUtils.indexOf("", '0', 0),
                            View.MeasureSpec.getMode(0) + 1600,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(9.toByte(), 0.toByte(), 0, name)
                        advance = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        StringDecoderSupport.methodCache[-1484494165] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                out[0] = String(chars)
            } catch (failure: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so rethrowing the
                // cause surfaces the helper's own exception; a Throwable without a cause is
                // rethrown unchanged.
                throw failure.cause ?: failure
            }
        }

        // Decodes an obfuscated string in two-character blocks over 16 rounds
        private fun decryptBlock(length: Int, data: CharArray, out: Array<Any?>) {
            // length is the number of characters kept from the decoded buffer, which lets the
            // output be shorter than data.
            try {
                val state = BlockCipherState()
                val result = CharArray(data.size)
                state.index = 0
                val block = CharArray(2)
                // Data is consumed in pairs, so data must have an even size for data[state.index +
                // 1] to stay in range.
                while (state.index < data.size) {
                    block[0] = data[state.index]
                    block[1] = data[state.index + 1]
                    // sum starts at 58224 and drops by 40503 per round, so round 1 uses 58224,
                    // round 2 uses 17721 and round 16 uses 58224 - 15 * 40503 = -549321.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = block[1]
                        val left = block[0]
                        // For the right half, left plus sum is XORed with left shifted by 4 plus a
                        // key-derived char. The round function combines this with left >>> 5, the
                        // current right and BLOCK_KEY_1 into the new right.
                        val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (BLOCK_KEY_0.code.toLong() xor -0x7DADE2C9F702B8BDL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        var roundFunction = StringDecoderSupport.methodCache[-1727891620]
                        if (roundFunction == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = StringDecoderSupport.loadClass(
                                13 - TextUtils.getOffsetAfter("", 0),
                                1502 - elapsedRealtimeNanos.compareTo(0L),
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0.toByte(), 0.toByte(), 0, name)
                            roundFunction = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            StringDecoderSupport.methodCache[-1727891620] = roundFunction
                        }
                        // Both halves go through the same cached (int, int, int, int) method, and
                        // casting its result to Char keeps each half at 16 bits.
                        val newRight = (roundFunction as Method).invoke(
                            null, right.code, mixed, shifted, BLOCK_KEY_1.code
                        ) as Char
                        block[1] = newRight
                        val currentLeft = block[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (BLOCK_KEY_2.code.toLong() xor -0x7DADE2C9F702B8BDL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        var secondFunction = StringDecoderSupport.methodCache[-1727891620]
                        if (secondFunction == null) {
                            val loaded = StringDecoderSupport.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13,
                                ExpandableListView.getPackedPositionGroup(0L) + 1501,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0.toByte(), 0.toByte(), 0, name)
                            secondFunction = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            StringDecoderSupport.methodCache[-1727891620] = secondFunction
                        }
                        // The left half is computed from the already updated right half, so the
                        // two half-steps in a round must stay in this order.
                        block[0] = (secondFunction as Method).invoke(
                            null, currentLeft.code, mixedRight, shiftedRight, BLOCK_KEY_3.code
                        ) as Char
                        sum -= 40503
                        round++
                    }
                    // The pair is written back at the same positions it was read from.
                    result[state.index] = block[0]
                    result[state.index + 1] = block[1]
                    // This advance lookup uses its own cache key, and its method name is built
                    // from METHOD_NAME_DATA's size rather than from fixed bytes.
                    var advance = StringDecoderSupport.methodCache[632818852]
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val loaded = StringDecoderSupport.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 57,
                            elapsedRealtime.compareTo(0L) + 1542,
                            (1 - elapsedCpuTime.compareTo(0L)).toChar()
                        ) as Class<*>
                        val offset = METHOD_NAME_DATA.size.toByte()
                        val start = (offset - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(offset, start, start.toInt(), name)
                        advance = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        StringDecoderSupport.methodCache[632818852] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Chars past length are dropped; a length greater than data.size makes the String
                // constructor throw.
                out[0] = String(result, 0, length)
            } catch (failure: Throwable) {
                throw failure.cause ?: failure
            }
        }

        // Builds a reflective method name from METHOD_NAME_DATA
        private fun methodName(offset: Byte, start: Byte, count: Int, out: Array<Any?>) {
            // bytes holds count * 4 + 1 entries: the first is 111 - offset and each later one is
            // the previous value minus the next source byte.
            val end = count * 4
            // index is incremented before each read, so the first source byte read is at 4 - 4 *
            // start; with start 0 that is index 4.
            var index = 3 - start * 4
            var value = 111 - offset
            val source = METHOD_NAME_DATA
            val bytes = ByteArray(end + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                // With count 0, end is 0, so the method returns after writing one byte and never
                // reads source; offset 11 gives the byte 100. Every call except decryptBlock's
                // advance lookup passes count 0.
                if (position == end) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // value is an Int that wraps freely as bytes are subtracted; only its low 8 bits
                // survive toByte at the next write.
                val next = source[index]
                position++
                value += -next
            }
        }
    }
}
