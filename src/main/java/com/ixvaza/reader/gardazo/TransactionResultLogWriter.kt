/*
 * Writes a transaction result and its TLV list into a LogElement, the result through log and the
 * TLVs through logSensitive, each under a key string rebuilt at run time by decode. decode gets
 * lengths and characters partly from static methods looked up by reflection via ClassResolver and
 * cached by integer key in invokeCached, and partly from the companion's tables. decodeName builds
 * the reflective method names. Counters and tables sit in the companion object and are shared by
 * every instance.
 */
package com.ixvaza.reader.gardazo

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult

import java.lang.reflect.Method


import support.ClassResolver
import support.DecodeState
import support.LambdaBase as FunctionBase
import kotlin.Unit

/** Logs the transaction result and, as sensitive data, its TLVs. */
internal class TransactionResultLogWriter(private val result: GardazoTransactionResult, private val tlvs: List<Tlv>) : FunctionBase(1),
    Function1<LogElement, Unit> {

    /**
     * Advances the shared counters around writeEntries and returns Unit; for example,
     * invokeCounterNext 1 gives invokeCounter (1 + 115) % 128 = 116, so the values stay in 0..127.
     */
    override fun invoke(p1: LogElement): Unit {
        val start = invokeCounterNext + 115
        invokeCounter = start % 128
        writeEntries(p1)
        val done = Unit
        val end = invokeCounter + 57
        invokeCounterNext = end % 128
        return done
    }

    /**
     * Logs two entries in a fixed order: the result under the first decoded key, then the TLVs
     * under the second key through logSensitive.
     */
    private fun writeEntries(element: LogElement) {
        val start = invokeCounter + 107
        invokeCounterNext = start % 128
        // decode stores its string in slot 0 of this one-element array, and it does so on every
        // path that returns normally, so the cast to String below holds.
        val resultKey = arrayOfNulls<Any>(1)
        decode(
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31).toShort(),
            (Process.myTid() shr 22) - 78,
            -136359018 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (((Process.getThreadPriority(0) + 20) shr 6) - 73).toByte(),
            -19442083 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            resultKey
        )
        // intern returns the pooled instance, so equal keys from repeated calls share one String.
        element.log((resultKey[0] as String).intern(), result)
        val tlvsKey = arrayOfNulls<Any>(1)
        decode(
            (Gravity.getAbsoluteGravity(0, 0) + 116).toShort(),
            -78 - View.resolveSizeAndState(0, 0, 0),
            -136359016 - ((Process.getThreadPriority(0) + 20) shr 6),
            (95 - MotionEvent.axisFromString("")).toByte(),
            TextUtils.lastIndexOf("", '0', 0) - 19442075,
            tlvsKey
        )
        element.logSensitive((tlvsKey[0] as String).intern(), tlvs)
        val end = invokeCounter + 79
        invokeCounterNext = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Every field here is companion-level, so the counters are shared by all instances; the tables
     * are vals and never reassigned.
     */
    companion object {
        private const val MASK = 0x38ded71b10092fc0L
        private const val NAME_SEED = 239

        private val shortTable: ShortArray? = null
        private val nameTable: ByteArray? = byteArrayOf()
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var invokeCounter = 0
        private var invokeCounterNext = 1
        private val indexKey = 287409763
        private val lengthKey = 269037453
        private val byteTable: ByteArray? = byteArrayOf()
        private val charKey = 405373820

        // Looks up a cached reflective method (resolving it on first use) and calls it,
        // rethrowing the underlying cause of any failure.
        private inline fun invokeCached(key: Int, args: Array<Any?>, resolveMethod: () -> Method): Any? {
            try {
                // methodCache is keyed by the integer passed in, so call sites using the same key,
                // as both length lookups with -1932739849 do, share one resolved Method;
                // resolveMethod runs only on a miss, and the null receiver means it must be
                // static.
                var method = ClassResolver.methodCache[key]
                if (method == null) {
                    method = resolveMethod()
                    ClassResolver.methodCache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException; rethrowing
                // the cause surfaces the original exception, and a failure without a cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Rebuilds an encoded string and stores it in out[0].
        @JvmStatic
        private fun decode(shift: Short, lengthSeed: Int, stepSeed: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            // The length normally comes from a static two-int method called with lengthSeed and
            // lengthKey; a result of -1 switches to reading it from the tables.
            var length = invokeCached(-1932739849, arrayOf<Any?>(lengthSeed, lengthKey)) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val type = ClassResolver.resolveClass(
                    5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                    1636 - View.getDefaultSize(0, 0),
                    (30707 - View.MeasureSpec.getSize(0)).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 2, name)
                type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            } as Int
            val tableMissing = length == -1
            if (tableMissing) {
                // On the fallback path a copy of byteTable is made by passing each byte through a
                // reflective one-int method; when the counter sum is odd the loop starts at index
                // 1, leaving decoded[0] at zero.
                var table = byteTable
                if (table != null) {
                    val step = decodeCounterNext + 33
                    decodeCounter = step % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = if (step % 2 != 0) 1 else 0
                    while (index < size) {
                        val source = table[index]
                        decoded[index] = invokeCached(-553899606, arrayOf<Any?>(source.toInt())) {
                            val offsetAfter = TextUtils.getOffsetAfter("", 0) + 20
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = ClassResolver.resolveClass(
                                offsetAfter,
                                1304 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 50760).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        } as Byte
                        index++
                    }
                    table = decoded
                }
                // The length is read from byteTable at a reflectively computed position, XORed
                // with MASK, narrowed to a byte and added to the masked lengthKey; without a byte
                // table shortTable is used with 16-bit narrowing.
                if (table != null) {
                    val source = byteTable
                    val position = invokeCached(-1932739849, arrayOf<Any?>(offset, indexKey)) {
                        val type = ClassResolver.resolveClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                            1636 - (KeyEvent.getMaxKeyCode() shr 16),
                            (30707 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    } as Int
                    length = ((source!![position].toLong() xor MASK).toInt().toByte()
                            + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A non-positive length skips all decoding, so out[0] becomes the empty string.
            if (length > 0) {
                // Characters are read backward from start, which lies length - 2 entries past
                // offset plus the masked indexKey, one further on the fallback path.
                val start = offset + length - 2 + (indexKey.toLong() xor MASK).toInt()
                val extra: Int
                if (tableMissing) {
                    val step = decodeCounterNext + 41
                    decodeCounter = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = start + extra
                // A static four-argument method given state, stepSeed, charKey and builder yields
                // the first character; state.current is then appended to the returned
                // StringBuilder and becomes previous, the base for later characters.
                val first = invokeCached(1461278001, arrayOf<Any?>(state, stepSeed, charKey, builder)) {
                    val type = ClassResolver.resolveClass(
                        (KeyEvent.getMaxKeyCode() shr 16) + 4,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 990,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    type.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                } as StringBuilder
                first.append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val step = decodeCounterNext + 85
                    decodeCounter = step % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useByteTable = table != null
                state.count = 1
                // Each further character is a running sum: previous code plus (table value +
                // shift, narrowed, XOR mask); e.g. previous 65, narrowed sum 3, mask 1 gives 65 +
                // 2 = 67. The loop appends length - 1 characters to builder.
                while (state.count < length) {
                    if (useByteTable) {
                        val value = (byteTable!![state.position--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                    val step = decodeCounter + 63
                    decodeCounterNext = step % 128
                }
            }
            out[0] = builder.toString()
        }

        // Builds a reflective method name from nameTable and stores it in out[0].
        @JvmStatic
        private fun decodeName(seed: Short, start: Byte, end: Byte, out: Array<Any?>) {
            // The name length is 1 - 2 * seed, so seed 0 yields one byte, 106 - end, and nameTable
            // is read only for longer names, each byte being the previous minus the next table
            // delta.
            val size = 1 - seed * 2
            var index = start * 2 + 4
            var current = 106 - end
            val table = nameTable
            val chars = ByteArray(size)
            var position = 0
            // Without a table the first byte is derived from index instead, and index moves past
            // it.
            if (table == null) {
                current = index++ + -current
            }
            while (true) {
                val next = position + 1
                chars[position] = current.toByte()
                if (next == size) {
                    // This String constructor turns each byte into a char whose high byte is 0, so
                    // the name is built byte for byte.
                    out[0] = java.lang.String(chars, 0).toString()
                    return
                }
                val delta = table!![index]
                index++
                current += -delta
                position = next
            }
        }
    }
}
