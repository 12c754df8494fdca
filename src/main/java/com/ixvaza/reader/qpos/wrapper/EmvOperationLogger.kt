/*
 * Writes two log entries for an EMV data operation to a LogElement supplied as the lambda
 * argument. The first combines a decoded prefix with the operation, and the second pairs a decoded
 * key with the session tag as a sensitive entry. Every string comes from decodeString. It remaps a
 * character table through a reflectively loaded method, gets an integer key from a second
 * reflective call, and walks an input array from its end, relying on a third reflective call to
 * advance a shared DecodeState. Resolved Method objects are kept in ReflectiveLoader.methodCache
 * under fixed integer ids, so each lookup runs only until it is cached. Companion counters, kept
 * in 0..127 by % 128, are shared by all instances.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Lambda
import support.DecodeState
import support.ReflectiveLoader
import java.lang.reflect.Method

/**
 * Logs an EMV data operation and a sensitive value to a [LogElement].
 */
internal class EmvOperationLogger(
    private val operation: QPOSService.EMVDataOperation?,
    private val sessionTag: String?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The argument is cast to LogElement, so any other type throws ClassCastException before
     * anything is logged. Trace: with counter 0, entryStep is 95 and counterAlt becomes 95;
     * exitStep is 57, so counterAlt then becomes 57.
     */
    override fun invoke(context: Any?): Any? {
        val entryStep = counter + 95
        counterAlt = entryStep % 128
        logOperation(context as LogElement)
        val unit = Unit
        val exitStep = counter + 57
        counterAlt = exitStep % 128
        if (exitStep % 2 == 0) {
            91 / 0
        }
        return unit
    }

    /**
     * The plain entry is written before the sensitive one, and the second decode runs only after
     * the first log call returns.
     */
    private fun logOperation(context: LogElement) {
        val currentOperation = operation
        val builder = StringBuilder()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The sign of the zoom-controls timeout (-1, 0 or 1) gives a shift of 129, 128 or 127; a
        // positive timeout such as 3000 gives 127.
        val messageShift = 128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val messageBytes = byteArrayOf()
        val message = arrayOfNulls<Any>(1)
        // Only the byte array is passed, with null chars and offsets. decodeString reads bytes
        // only when flagSwitch is true, and nothing in this class reassigns that private flag.
        decodeString(messageShift, messageBytes, null, null, message)
        // StringBuilder.append(Any?) writes "null" for a null operation, so a missing operation
        // still produces an entry.
        context.log(builder.append((message[0] as String).intern()).append(currentOperation).toString())
        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        // Here the sign is added to 126, giving 125, 126 or 127. A positive timeout gives 127, the
        // same shift as the message, while a zero timeout gives 126 against the message's 128.
        val keyShift = (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1) + 126
        val keyBytes = byteArrayOf()
        val key = arrayOfNulls<Any>(1)
        decodeString(keyShift, keyBytes, null, null, key)
        // sessionTag is nullable and is handed to logSensitive as it stands.
        context.logSensitive((key[0] as String).intern(), sessionTag)
        // counter is derived from counterAlt, the reverse of invoke, which derives counterAlt from
        // counter.
        val step = counterAlt + 57
        counter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * This state is static to the class, so concurrent or repeated invocations of any instance see
     * and update the same counters.
     */
    companion object {
        /**
         * buildString reads this array as its running-sum source, and decodeString uses element 1
         * as the seed for every reflective method name.
         */
        private val dataBytes = byteArrayOf()
        private val keyBase: Int = 213
        private var stateA = 0
        private var stateB = 1
        private var counter = 0
        private var counterAlt = 1
        /**
         * When non-null, each char of this table is remapped reflectively before it serves as the
         * lookup table for decoding.
         */
        private var keyChars: CharArray? = charArrayOf()
        private var flagTrue = true
        /**
         * Passed as the single argument to the reflective call whose Int result becomes kd in
         * decodeString.
         */
        private var keyMask = -5208740
        /**
         * When true, decodeString takes the byte-array path. When false, flagTrue chooses between
         * the chars and offsets paths.
         */
        private var flagSwitch = true

        /** Builds a method name from [dataBytes] into `os[0]`. */
        private fun buildString(s: Short, i: Int, b: Byte, os: Array<Any?>) {
            // n is incremented before each read, so the first byte taken from dataBytes is at
            // index 4 - 2*s.
            var n = 3 - s * 2
            val keyArr: ByteArray? = dataBytes
            var k = 101 - b * 2
            // The output holds 4*i + 1 bytes. With s = 0, i = 0 and b = 0, k is 101 and size is 1,
            // so the loop writes one byte and returns without reading dataBytes.
            val size = i * 4 + 1
            val buffer = ByteArray(size)
            var idx: Int
            // A null array only offsets the starting byte by size. Both branches start writing at
            // index 0.
            if (keyArr == null) {
                k = size + k
                idx = 0
            } else {
                idx = 0
            }
            while (true) {
                val pos = idx + 1
                val keyIndex = n + 1
                // Each byte is written before the end check, so the last byte is the sum after
                // size - 1 additions.
                buffer[idx] = k.toByte()
                if (pos == size) {
                    // java.lang.String(byte[], hibyte) builds each char as (hibyte shl 8) or (byte
                    // and 0xff). With hibyte 0, every char falls in 0..255.
                    os[0] = java.lang.String(buffer, 0)
                    return
                }
                // Each later byte is the previous value plus the next dataBytes element, truncated
                // to a byte when stored.
                k += keyArr!![keyIndex]
                idx = pos
                n = keyIndex
            }
        }

        /** Decodes an obfuscated string from [bytes], [chars] or [offsets] into `result[0]`. */
        private fun decodeString(shift: Int, bytes: ByteArray?, chars: CharArray?, offsets: IntArray?, result: Array<Any?>) {
            // ctx carries length and index between this loop and the reflective advance method,
            // which receives ctx for both parameters.
            val ctx = DecodeState()
            var table = keyChars
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val code = table[i]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(code.code)
                        // The cache key is fixed, so the class load and getMethod run only while
                        // the entry is missing.
                        var method: Any? = ReflectiveLoader.methodCache[398342046]
                        if (method == null) {
                            method = (ReflectiveLoader.loadClass(
                                9 - ImageFormat.getBitsPerPixel(0),
                                74 - Gravity.getAbsoluteGravity(0, 0),
                                (31281 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectiveLoader.methodCache[398342046] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (ex: Throwable) {
                        // An InvocationTargetException is unwrapped so callers see the target's
                        // own exception. Lookup failures with no cause are rethrown unchanged.
                        throw ex.cause ?: ex
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            // kd is recomputed on every call, although only the Method lookup is cached.
            val kd = try {
                val args = arrayOf<Any?>(keyMask)
                var method: Any? = ReflectiveLoader.methodCache[-648424628]
                if (method == null) {
                    val classId = 4 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val classKey = View.MeasureSpec.getMode(0) + 1435
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val loaded = ReflectiveLoader.loadClass(
                        classId,
                        classKey,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                    ) as Class<*>
                    // One byte, dataBytes[1] - 1, serves as s, i and b when building the method
                    // name.
                    val nameByte = (dataBytes[1] - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildString(nameByte.toShort(), nameByte.toInt(), nameByte, name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectiveLoader.methodCache[-648424628] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (ex: Throwable) {
                throw ex.cause ?: ex
            }

            // The path is chosen from flagSwitch and flagTrue alone, not from which array is
            // non-null. The chosen path dereferences its array with !!.
            if (!flagSwitch) {
                if (flagTrue) {
                    ctx.length = chars!!.size
                    val out = CharArray(ctx.length)
                    ctx.index = 0
                    val entryStep = stateB + 107
                    stateA = entryStep % 128
                    while (true) {
                        if (ctx.index >= ctx.length) {
                            result[0] = String(out)
                            return
                        }
                        // stateA is set once before this loop, so the parity of stateA + 95 picks
                        // the same branch for every character of a call. With stateB 1, stateA
                        // becomes 108, giving 203, which is odd.
                        val step = stateA + 95
                        stateB = step % 128
                        if (step % 2 == 0) {
                            out[ctx.index] = (table!![chars[ctx.length - ctx.index].code - shift].code ushr kd).toChar()
                            try {
                                val args = arrayOf<Any?>(ctx, ctx)
                                var method: Any? = ReflectiveLoader.methodCache[-1829869348]
                                if (method == null) {
                                    val classId = ExpandableListView.getPackedPositionType(0L) + 4
                                    val classKey = (ViewConfiguration.getEdgeSlop() shr 16) + 1489
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val loaded = ReflectiveLoader.loadClass(
                                        classId,
                                        classKey,
                                        (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                    ) as Class<*>
                                    val base = dataBytes[1]
                                    val lower = (base - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    buildString(lower.toShort(), lower.toInt(), base, name)
                                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectiveLoader.methodCache[-1829869348] = method
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (ex: Throwable) {
                                throw ex.cause ?: ex
                            }
                        }
                        // Reading chars[length - 1 - index] reverses the input. For length 3,
                        // output index 0 comes from chars[2], shifted down into the table and then
                        // reduced by kd.
                        out[ctx.index] = (table!![chars[ctx.length - 1 - ctx.index].code - shift].code - kd).toChar()
                        // Nothing in this loop increments ctx.index, so progress depends on the
                        // reflective method updating ctx.
                        try {
                            val args = arrayOf<Any?>(ctx, ctx)
                            var method: Any? = ReflectiveLoader.methodCache[-1829869348]
                            if (method == null) {
                                val loaded = ReflectiveLoader.loadClass(
                                    Color.rgb(0, 0, 0) + 16777220,
                                    KeyEvent.keyCodeFromString("") + 1489,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                ) as Class<*>
                                val base = dataBytes[1]
                                val lower = (base - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildString(lower.toShort(), lower.toInt(), base, name)
                                method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectiveLoader.methodCache[-1829869348] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (ex: Throwable) {
                            throw ex.cause ?: ex
                        }
                    }
                }
                // Like the chars path, the branch is fixed per call because stateA does not change
                // inside the loop. The odd branch reverses the offsets and steps the index by one.
                ctx.length = offsets!!.size
                val out = CharArray(ctx.length)
                ctx.index = 0
                while (ctx.index < ctx.length) {
                    val step = stateA + 89
                    stateB = step % 128
                    val nextIndex: Int
                    if (step % 2 == 0) {
                        out[ctx.index] = (table!![offsets[ctx.length % ctx.index] / shift].code + kd).toChar()
                        nextIndex = ctx.index shr 1
                    } else {
                        out[ctx.index] = (table!![offsets[ctx.length - 1 - ctx.index] - shift].code - kd).toChar()
                        nextIndex = ctx.index + 1
                    }
                    ctx.index = nextIndex
                }
                val decoded = String(out)
                // stateA is refreshed only after the offsets path completes, ready for the next
                // call.
                val exitStep = stateB + 69
                stateA = exitStep % 128
                result[0] = decoded
                return
            }

            // With stateB 1, stateA becomes 4 and step becomes 53, which is odd, so the loop uses
            // the byte-adding branch.
            val entryStep = stateB + 3
            stateA = entryStep % 128
            ctx.length = bytes!!.size
            val out = CharArray(ctx.length)
            ctx.index = 0
            while (true) {
                if (ctx.index >= ctx.length) {
                    result[0] = String(out)
                    return
                }
                val step = stateA + 49
                stateB = step % 128
                if (step % 2 == 0) {
                    out[ctx.index] = (table!![bytes[ctx.length - ctx.index] - shift].code / kd).toChar()
                    try {
                        val args = arrayOf<Any?>(ctx, ctx)
                        var method: Any? = ReflectiveLoader.methodCache[-1829869348]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val loaded = ReflectiveLoader.loadClass(
                                5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                Gravity.getAbsoluteGravity(0, 0) + 1489,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val base = dataBytes[1]
                            val lower = (base - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(lower.toShort(), lower.toInt(), base, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLoader.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (ex: Throwable) {
                        throw ex.cause ?: ex
                    }
                } else {
                    // Unlike the other paths, this one adds shift to the signed byte to select a
                    // table entry. With byte -100 and shift 127, entry 27 is read and then reduced
                    // by kd.
                    out[ctx.index] = (table!![bytes[ctx.length - 1 - ctx.index] + shift].code - kd).toChar()
                    // As in the chars path, ctx.index advances only through this reflective call.
                    try {
                        val args = arrayOf<Any?>(ctx, ctx)
                        var method: Any? = ReflectiveLoader.methodCache[-1829869348]
                        if (method == null) {
                            val classId = View.MeasureSpec.getSize(0) + 4
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = ReflectiveLoader.loadClass(
                                classId,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1489,
                                (-1 - Process.getGidForName("")).toChar()
                            ) as Class<*>
                            val base = dataBytes[1]
                            val lower = (base - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildString(lower.toShort(), lower.toInt(), base, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLoader.methodCache[-1829869348] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (ex: Throwable) {
                        throw ex.cause ?: ex
                    }
                }
            }
        }
    }
}
