/*
 * Runs one reconnection to a QPOS reader under an exponential backoff, and turns a backoff timeout
 * into a connection error. run writes a start log line, stores a fresh backoff on the callback and
 * hands it a connect action built from the reader, callback and scan data. On TimeoutException it
 * logs again, emits a ConnectionError on the firmware-update operation and then tells the
 * callback. The log names and the error message come from the companion's decode, which builds
 * strings from a char table through three helper methods that it looks up reflectively and caches
 * in ReflectionCache under fixed integer keys. decode and decodeName share the companion's mutable
 * step fields across every call.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType

import java.lang.reflect.Method
import java.util.concurrent.TimeoutException

import support.DecodeState
import support.ReflectionCache

/**
 * Run only passes the three constructor values on to ConnectToDeviceAction; the reader also
 * provides the log context and the operation helper used on the timeout path.
 */
internal class ReconnectWithBackoff(private val reader: QposHardwareReaderNormal,
                private val callback: QposHardwareReaderNormal.QposCallbackImpl,

                private val scanData: ScanData) {
    /**
     * The order matters here: the log line is started first, then the backoff is assigned to the
     * callback, and only after that is it started. Any exception from start other than
     * TimeoutException is not caught and reaches the caller of this suspend function.
     */
    suspend fun run() {
        val logContext: LogContext = reader.logContext
        // The decoded name is interned before it is passed, so equal names share one String
        // instance. ReconnectLogDetails goes in as the details argument.
        logContext.start(
            decode(
                47 - ExpandableListView.getPackedPositionType(0L),
                TextUtils.lastIndexOf("", '0') + 39,
                Drawable.resolveOpacity(0, 0).toChar()
            ).intern(),
            ReconnectLogDetails
        )
        // A new backoff replaces whatever the callback held before, so each run starts its delays
        // afresh.
        callback.reconnectBackoff = ExponentialBackoff(4000L, 180000L)
        try {
            // The !! cannot fail here because the property was assigned on the line above.
            val backoff = callback.reconnectBackoff!!
            // The connect action is built from the same reader, callback and scan data; a
            // TimeoutException from start leads to the error path below.
            backoff.start(ConnectToDeviceAction(callback, reader, scanData))
        } catch (e: TimeoutException) {
            val timeoutLogContext: LogContext = reader.logContext
            // Only the sign of this packed position, mapped to -1, 0 or 1, feeds into the length
            // argument of decode.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            timeoutLogContext.start(
                decode(
                    TextUtils.indexOf("", '0', 0) + 86,
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 68,
                    Gravity.getAbsoluteGravity(0, 0).toChar()
                ).intern()
            )
            // The reader's operation helper is the one that both reports the error and cleans up
            // the operation.
            val operationHelper = reader.mOperationHelper
            // As with the packed position above, only the sign of the minimum volume feeds into
            // the length.
            val minVolume = AudioTrack.getMinVolume()
            val message = decode(
                152 - TextUtils.getCapsMode("", 0, 0),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 35,
                (61866 - TextUtils.indexOf("", '0', 0)).toChar()
            ).intern()
            // The error is tagged as the UpdateFirmware operation with type ConnectionError and
            // carries the decoded message.
            operationHelper.emitEventErrorAndClean(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware, ReaderError(ReaderErrorType.ConnectionError, message))
            // The callback is notified only after the error has been emitted and cleaned.
            callback.onConnectionTimeout()
        }
    }

    companion object {
        /**
         * decodeName walks this table backwards, subtracting one entry per output byte after the
         * first.
         */
        private val nameDeltas = byteArrayOf()
        private const val DECODE_MARKER = 201
        /**
         * stepCounter and stepSeed belong to the companion, so every decode call reads them and
         * changes them; their parity picks which branch each loop pass takes.
         */
        private var stepCounter = 0
        private var stepSeed = 1
        /**
         * This is the source table for decode. Each call reads from its offset argument onward,
         * for as many entries as the length argument gives.
         */
        private val encodedChars = charArrayOf()
        /**
         * This key goes to the transform helper together with each entry's index and the key char
         * of the call.
         */
        private const val DECODE_KEY = -7799343793289435306L

        // Decodes an embedded string; the helper methods it needs are resolved reflectively and cached.
        private fun decode(offset: Int, length: Int, key: Char): String {
            // Neither loop increments state.index itself. Only the helper called with (state,
            // state) moves it forward, so the index and the values slots stay in step only through
            // that call.
            val state = DecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                // Both branches map the encoded char, transform it with its index and the keys,
                // store it, and then advance state; they differ only in how they index the table
                // and in the platform calls that feed resolveClass.
                val step = stepSeed + 25
                stepCounter = step % 128
                if (step % 2 == 0) {
                    val position = state.index
                    val encoded = encodedChars[offset + state.index]
                    val mapped = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The Method is resolved once for each cache key and then reused. The
                        // arguments given to resolveClass come from platform calls with constant
                        // inputs added to literals.
                        var method = ReflectionCache.methodCache.get(-1345157123)
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                KeyEvent.getDeadChar(0, 0) + 54,
                                1047 - (ViewConfiguration.getTapTimeout() shr 16),
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 1, 0), Int::class.java)
                            ReflectionCache.methodCache.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Unwrapping the cause means the caller sees the helper's own exception
                        // rather than the reflective wrapper; if there is no cause, the original
                        // throwable is rethrown.
                        throw e.cause ?: e
                    }
                    val index = state.index.toLong()
                    val decodeKey = DECODE_KEY
                    val transformed = try {
                        // The transform gets the mapped value, the position as a Long, DECODE_KEY
                        // and the key char's code, in that order, to match the getMethod
                        // signature.
                        val args = arrayOf<Any?>(mapped, index, decodeKey, key.code)
                        var method = ReflectionCache.methodCache.get(755399885)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val type = ReflectionCache.resolveClass(
                                5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                1621 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            ReflectionCache.methodCache.put(755399885, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The position was captured before the advance call, so the value lands in the
                    // slot of the char that was just read.
                    values[position] = transformed
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-688781509)
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 17,
                                935 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 2, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    continue
                }
                // This branch repeats the same three helper calls; only the table index expression
                // and the resolveClass inputs differ.
                val position = state.index
                val encoded = encodedChars[offset / state.index]
                val mapped = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            53 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1047,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 1, 0), Int::class.java)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val decodeKey = DECODE_KEY
                val transformed = try {
                    val args = arrayOf<Any?>(mapped, index, decodeKey, key.code)
                    var method = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.resolveClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3,
                            1619 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.resolveClass(
                            16 - KeyEvent.getModifierMetaStateMask().toByte(),
                            View.getDefaultSize(0, 0) + 935,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 2, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each long into a char by truncating it to an Int and then
            // keeping its low 16 bits; for example 65L becomes char code 65.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = stepSeed + 77
                stepCounter = step % 128
                if (step % 2 != 0) {
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-688781509)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.resolveClass(
                                KeyEvent.normalizeMetaState(0) + 17,
                                935 - View.getDefaultSize(0, 0),
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 2, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw ArithmeticException("/ by zero")
                }
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            17 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 935,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 2, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            // The next call's branch choice depends on stepSeed, which is derived here from the
            // stepCounter that the loops last set.
            val step = stepCounter + 115
            stepSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * With first and third both 0, as in every call here, out has length 1 and last is 0. The
         * loop then stores 68 - second once and returns before reading any delta. This gives one
         * distinct one-byte name for each second value 0, 1 and 2, which pick the transform, the
         * mapper and the advance helper.
         */
        private fun decodeName(first: Byte, second: Int, third: Byte): String {
            val deltas = nameDeltas
            var value = 68 - second
            val scaled = first * 3
            // The cursor is incremented before each store. Because the step that subtracts a delta
            // comes after that increment, the first delta is read at index 4 - 2 * third.
            var cursor = 3 - third * 2
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (deltas == null) {
                value += -last
            }
            while (true) {
                cursor++
                out[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff stops negative bytes from becoming high chars; for example
                    // byte -1 becomes char 255, not 65535.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The position advances only after the end check, so the loop writes exactly last
                // + 1 bytes.
                position++
                value += -deltas[cursor]
            }
        }
    }
}

// The details of the reconnection's first log line: no body, so it throws.
private object ReconnectLogDetails : (LogElement) -> Unit {
    /**
     * Because this is an object, every run passes the same instance to logContext.start.
     */
    override fun invoke(element: LogElement): Unit =
        throw IllegalStateException("ReconnectLogDetails is lost in the first commit")
}
