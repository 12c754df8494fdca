/*
 * Adapts a completion callback to a coroutine Continuation. ContinuationHandler.apply resumes the
 * stored continuation with the value, or with the exception after taking the cause out of a
 * CompletionException. That cause is read through a Throwable method whose name decryptChars
 * builds at run time. decryptChars calls helpers looked up reflectively by names from
 * decodeMethodName and cached in ReflectionCache.methodCache to get a count and start position. It
 * then appends chars by walking byteTable or shortTable backwards and accumulating deltas. The
 * companion's tables and int fields are shared by every instance.
 */
package kotlinx.coroutines.future

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import support.DecodeState
import support.ReflectionCache

/**
 * Bi-function object that unpacks a [CompletionException]'s cause and resumes the stored continuation.
 */
private class ContinuationHandler<T>(
    @Volatile
    var cont: Continuation<T>?,
) : BiFunction<T, Throwable?, Unit> {
    companion object {
        /**
         * shortTable is the source of deltas when byteTable is null. Its entries are XORed with
         * the same 64-bit constant before use.
         */
        private var shortTable: ShortArray? = null
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeKey: Int = 201

        /**
         * bias is passed raw as a helper argument, but it is XORed with the constant before
         * offsetting an index into the tables.
         */
        private var bias: Int = 1225633102

        /**
         * seed is passed with code to the first helper. When the count comes from a table, seed is
         * XORed with the constant and added to the entry.
         */
        private var seed: Int = 269037562
        /**
         * base is one of the four arguments to the helper that returns the StringBuilder receiving
         * the first char.
         */
        private var base: Int = 810800833

        /**
         * When byteTable is non-null, the byte path is used both for the count and for reading
         * chars; otherwise shortTable is used.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * A helper first maps code and seed to a count, where -1 means the count is read from
         * byteTable or shortTable instead. A positive count sets kt.position, appends a first char
         * through a helper, and then appends count - 1 more chars. Each of those chars is the
         * previous char plus a table delta adjusted by step and XORed with shift. The string is
         * stored in os[0], and a count of zero or below leaves it empty.
         */
        private fun decryptChars(
            shift: Byte,
            step: Short,
            tail: Int,
            index: Int,
            code: Int,
            os: Array<Any?>,
        ) {
            try {
                val kt = DecodeState()
                val builder = StringBuilder()
                val seedValue = seed
                var e: Throwable? = null
                // The do-while(false) is a block that break can leave. Reaching its end means
                // success with an early return, while every break leads to the rethrow after it.
                l1@ do {
                    val intValue: Int
                    try {
                        val os1 = arrayOfNulls<Any>(2)
                        os1[1] = seedValue
                        os1[0] = code
                        var o1 = ReflectionCache.methodCache.get(-1932739849)
                        if (o1 == null) {
                            val owner =
                                ReflectionCache.loadClass(
                                    4 - TextUtils.getOffsetBefore("", 0),
                                    1636 + (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (30707 + Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                ) as Class<*>
                            val b1: Byte = 0
                            val b2 = b1
                            val os2 = arrayOfNulls<Any>(1)
                            decodeMethodName(b1.toInt(), b2.toShort(), (b2 + 2).toByte(), os2)
                            o1 =
                                owner
                                    .getMethod(os2[0] as String, Int::class.java, Int::class.java)
                            ReflectionCache.methodCache.put(
                                -1932739849,
                                o1,
                            )
                        }
                        intValue = ((o1 as Method).invoke(null, *os1) as Int)
                    } catch (e1: Throwable) {
                        e = e1
                        break@l1
                    }
                    // i4 records that the helper returned -1. It also adds one to the start
                    // position computed below.
                    val i4 = if (intValue == -1) 1 else 0
                    var intValue2 = intValue
                    if (i4 != 0) {
                        // Each byteTable entry is mapped through a single-int helper into a fresh
                        // array. Only whether table is non-null matters afterwards, because the
                        // count read goes back to byteTable.
                        var table = byteTable
                        if (table != null) {
                            val length = table.size
                            val bs = ByteArray(length)
                            for (i5 in 0 until length) {
                                val b1 = table[i5]
                                val byteValue: Byte
                                try {
                                    val os1 = arrayOf<Any?>(b1.toInt())
                                    var o1 = ReflectionCache.methodCache.get(-553899606)
                                    if (o1 == null) {
                                        val i6 = 16777236 + Color.rgb(0, 0, 0)
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val owner =
                                            ReflectionCache.loadClass(
                                                i6,
                                                1304 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                                (50760 + KeyEvent.getDeadChar(0, 0)).toChar(),
                                            ) as Class<*>
                                        val b2: Byte = 0
                                        val b3 = b2
                                        val os2 = arrayOfNulls<Any>(1)
                                        decodeMethodName(b2.toInt(), b3.toShort(), b3, os2)
                                        o1 =
                                            owner
                                                .getMethod(os2[0] as String, Int::class.java)
                                        ReflectionCache.methodCache.put(
                                            -553899606,
                                            o1,
                                        )
                                    }
                                    byteValue = ((o1 as Method).invoke(null, *os1) as Byte)
                                } catch (e1: Throwable) {
                                    e = e1
                                    break@l1
                                }
                                bs[i5] = byteValue
                            }
                            table = bs
                        }
                        if (table != null) {
                            val table2 = byteTable
                            val bias1 = bias
                            val intValue1: Int
                            try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = bias1
                                os1[0] = index
                                var o1 = ReflectionCache.methodCache.get(-1932739849)
                                if (o1 == null) {
                                    val i5 = 5 + TextUtils.lastIndexOf("", '0', 0, 0)
                                    val i6 = 1637 + TextUtils.lastIndexOf("", '0', 0, 0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val owner =
                                        ReflectionCache.loadClass(
                                            i5,
                                            i6,
                                            (30707 - (
                                                if (maxVolume > 0.0f) {
                                                    1
                                                } else if (maxVolume == 0.0f) {
                                                    0
                                                } else {
                                                    -1
                                                }
                                                ) + 1).toChar(),
                                        ) as Class<*>
                                    val b1: Byte = 0
                                    val b2 = b1
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeMethodName(b1.toInt(), b2.toShort(), (b2 + 2).toByte(), os2)
                                    o1 =
                                        owner
                                            .getMethod(os2[0] as String, Int::class.java, Int::class.java)
                                    ReflectionCache.methodCache.put(
                                        -1932739849,
                                        o1,
                                    )
                                }
                                intValue1 = ((o1 as Method).invoke(null, *os1) as Int)
                            } catch (e1: Throwable) {
                                e = e1
                                break@l1
                            }
                            // On the byte path, the count is the byteTable entry at the helper's
                            // result for index and bias, XORed and narrowed to a byte, plus the
                            // XORed seed. The sum is truncated to a signed byte, so the count is
                            // at most 127.
                            intValue2 =
                                (
                                    (table2!![intValue1].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                                        (seedValue.toLong() xor 0x38ded71b10092fc0L).toInt()
                                ).toByte().toInt()
                        } else {
                            // Without a byte table, the shortTable entry at index plus the XORed
                            // bias is XORed, added to the XORed seed and truncated to a short.
                            intValue2 =
                                (
                                    (
                                        shortTable!![index + (bias.toLong() xor 0x38ded71b10092fc0L).toInt()]
                                            .toLong() xor 0x38ded71b10092fc0L
                                    ).toInt().toShort() +
                                        (seedValue.toLong() xor 0x38ded71b10092fc0L).toInt()
                                ).toShort().toInt()
                        }
                    }
                    // A count of zero or below skips building, so the builder stays empty.
                    if (intValue2 > 0) {
                        // This computes the start position for the backward walk. For example,
                        // index 10, count 3, XORed bias 0 and i4 1 give 10 + 3 - 2 + 0 + 1 = 12,
                        // and the position then drops by one for each char.
                        kt.position =
                            index + intValue2 -
                            2 +
                            (bias.toLong() xor 0x38ded71b10092fc0L).toInt() +
                            i4
                        val baseValue = base
                        val o: Any?
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = builder
                            os1[2] = baseValue
                            os1[1] = tail
                            os1[0] = kt
                            var o1 = ReflectionCache.methodCache.get(1461278001)
                            if (o1 == null) {
                                val owner =
                                    ReflectionCache.loadClass(
                                        4 - (android.os.Process.myPid() shr 22),
                                        989 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        View.getDefaultSize(0, 0).toChar(),
                                    ) as Class<*>
                                val b1: Byte = 0
                                val b2 = b1
                                val os2 = arrayOfNulls<Any>(1)
                                decodeMethodName(b1.toInt(), b2.toShort(), (b2 + 1).toByte(), os2)
                                o1 = owner.getMethod(os2[0] as String, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(
                                    1461278001,
                                    o1,
                                )
                            }
                            // The helper receives kt, tail, base and builder, and its result is
                            // cast to StringBuilder. Only the first char goes to that result, and
                            // the output is builder.toString(). The returned object must therefore
                            // be builder for the first char to appear.
                            o = (o1 as Method).invoke(null, *os1)
                        } catch (e1: Throwable) {
                            e = e1
                            break@l1
                        }
                        (o as StringBuilder).append(kt.current)
                        kt.previous = kt.current
                        // This XORed copy is only tested for null to choose between the byte and
                        // short paths. The loop reads byteTable directly and XORs each entry
                        // itself.
                        var table = byteTable
                        if (table != null) {
                            val length = table.size
                            val bs = ByteArray(length)
                            for (i5 in 0 until length) {
                                bs[i5] = (table[i5].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            }
                            table = bs
                        }
                        val i5: Int = if (table != null) 1 else 0
                        kt.count = 1
                        // kt.count starts at 1 because the first char is already appended.
                        while (kt.count < intValue2) {
                            if (i5 != 0) {
                                // Each delta is the XORed table entry at position, plus step
                                // truncated to the table's width, then XORed with shift. For
                                // example, a previous char of 97 with entry 2, step 1 and shift 0
                                // gives 100.
                                val b1 = ((byteTable!![kt.position].toLong() xor 0x38ded71b10092fc0L).toInt()).toByte()
                                kt.position--
                                kt.current =
                                    (kt.previous + (((b1 + step).toByte().toInt()) xor shift.toInt())).toChar()
                            } else {
                                val s1 = ((shortTable!![kt.position].toLong() xor 0x38ded71b10092fc0L).toInt()).toShort()
                                kt.position--
                                kt.current = (kt.previous + (((s1 + step).toShort().toInt()) xor shift.toInt())).toChar()
                            }
                            builder.append(kt.current)
                            kt.previous = kt.current
                            kt.count++
                        }
                    }
                    os[0] = builder.toString()
                    return
                } while (false)
                // Every break lands here with e set, and a wrapped cause is thrown in preference
                // to its wrapper.
                val cause = e!!.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        /**
         * Builds a Latin-1 string of 1 - 3*s bytes starting from 106 - b, subtracting successive
         * decodeTable entries from index 4 - 4*i. With s = 0 it returns one byte and reads no
         * table entry.
         */
        private fun decodeMethodName(
            i: Int,
            s: Short,
            b: Byte,
            os: Array<Any?>,
        ) {
            var i1 = 4 - i * 4
            val bs = decodeTable
            var i2 = 106 - b
            val i3 = 1 - s * 3
            val bs1 = ByteArray(i3)
            var i4 = 0
            if (bs == null) {
                i2 = -i2 + i3
                i1++
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i2.toByte()
                if (i5 == i3) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i2 = -bs[i1] + i2
                i1++
                i4 = i5
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            // Because the cast is erased, the original throwable propagates without being wrapped.
            throw thrown as T
        }
    }

    /**
     * apply does nothing when cont is null. With a null exception it resumes with value; otherwise
     * it resumes with the exception.
     */
    override fun apply(
        value: T,
        exception: Throwable?,
    ) {
        val cont = this.cont ?: return
        if (exception == null) {
            cont.resume(value)
        } else {
            var e: Throwable = exception
            (exception as? CompletionException)?.let {
                val cause =
                    try {
                        // The decryptChars arguments come from platform calls with fixed inputs.
                        // For example, b is the sign of elapsedRealtimeNanos minus one, which is 0
                        // while the clock is positive.
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val b = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toByte()
                        val s = (45 - View.MeasureSpec.getMode(0)).toShort()
                        val i = -542832794 - TextUtils.getCapsMode("", 0, 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val i1 = -1493467790 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val i2 = View.combineMeasuredStates(0, 0) - 50
                        val os = arrayOfNulls<Any>(1)
                        decryptChars(b, s, i, i1, i2, os)
                        val name = os[0] as String
                        // A no-argument Throwable method named by the computed string is invoked
                        // on the CompletionException, and its result is taken as the cause.
                        Throwable::class.java.getMethod(name).invoke(it) as Throwable?
                    } catch (e: Throwable) {
                        // unwrap the reflective wrapper and rethrow the original failure
                        throw e.cause ?: e
                    }
                // A null result keeps the CompletionException itself as the exception to resume
                // with.
                if (cause != null) {
                    e = cause
                }
            }
            cont.resumeWithException(e)
        }
    }
}
