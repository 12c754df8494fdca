/*
 * Logs reader errors through the reader's log context, with each error preceded by a message
 * string built at run time. invoke updates shared counters around logError, which gets that prefix
 * from decodeString. decodeString turns a seed and a char array into characters by calling two
 * methods resolved by reflection and cached in ReflectionCache under fixed integer keys.
 * decodeName supplies the names of those methods. All counters live in the companion object, so
 * every instance shares them, and nothing here synchronizes access to them.
 */
package com.ixvaza.reader.reader

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * Implements Function1 so it can be passed wherever a (ReaderError) -> Unit callback is expected.
 * Its only instance state is the reader.
 */
internal class ErrorLogger(private val reader: MposReader) : Function1<ReaderError, Unit> {
    override fun invoke(p1: ReaderError) {
        // Each counter result is reduced mod 128, so it stays within 0..127. For example,
        // resultCounter 1 gives entry 38, so invokeCounter becomes 38.
        val entry = resultCounter + 37
        invokeCounter = entry % 128

        logError(p1)

        val exit = invokeCounter + 1
        resultCounter = exit % 128
        if (exit % 2 == 0) {
            val unreachable = 79 / 0
        }
    }

    private fun logError(p0: ReaderError) {
        // The log context is read from the reader on every call, not stored, so a context replaced
        // on the reader is used for the next error.
        val element: LogElement = reader.logContext
        val builder = StringBuilder()
        val seed = 37991 - TextUtils.indexOf("", "")
        val chars = charArrayOf()
        // message is a one-slot out array. decodeString writes its String into index 0, and that
        // value is cast and interned before use.
        val message = arrayOfNulls<Any>(1)
        decodeString(seed, chars, message)
        // The logged line is the built prefix followed directly by the ReaderError's toString,
        // with no separator.
        element.log(builder.append((message[0] as String).intern()).append(p0).toString())
        // This value does not last: invoke sets resultCounter again right after logError returns.
        val round = invokeCounter + 35
        resultCounter = round % 128
    }

    companion object {
        /**
         * Table read by decodeName. When it is null, decodeName adjusts its start value and skips
         * one position instead of reading it first.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val RESERVED_SEED = 174
        /**
         * The mod-128 arithmetic keeps these counters within 0..127. In decodeString, the parity
         * of entryCounter + 49 picks which branch runs.
         */
        private var loopCounter = 0
        private var entryCounter = 1
        private var invokeCounter = 0
        private var resultCounter = 1
        /**
         * Never applied alone: both branches of decodeString xor it with a second constant before
         * combining it with each value.
         */
        private val decodeKey = -8225917765525037653L

        // Decodes an obfuscated string; each step goes through reflectively resolved methods
        // that are looked up once and kept in the shared method cache.
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // state carries the seed and the current index. It is passed as an argument to the
            // reflective methods, so they can read and change it.
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            // values holds one Long per input char. The first pass fills it and the second pass
            // narrows each entry to a char.
            val values = LongArray(length)
            state.index = 0
            val entry = loopCounter + 119
            entryCounter = entry % 128
            // The loop never increments state.index itself. It moves on only if the reflective
            // call at the end of each round changes state.
            while (state.index < chars.size) {
                val round = entryCounter + 49
                loopCounter = round % 128
                // The branch depends on the parity of entryCounter + 49. For example, entryCounter
                // 0 gives 49, which is odd, so the multiplying branch runs. Both branches use the
                // same two cached methods and differ only in how the result is combined with the
                // key.
                if (round % 2 != 0) {
                    val position = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // The shared cache is checked first. On a miss, the class is loaded,
                        // decodeName builds the method name and the Method is stored, so later
                        // rounds and calls skip the lookup.
                        var method: Any? = ReflectionCache.methods.get(-524510709)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - TextUtils.indexOf("", "", 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1439,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // Across these call sites, shift 1 names the three-argument method and
                            // shift 0 names the two-argument one.
                            decodeName(zero.toInt(), zero.toShort(), (zero + 1).toByte().toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-524510709, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause passes the original
                        // exception up to the caller.
                        throw e.cause ?: e
                    }
                    // In this branch the result is multiplied by the derived key. Long overflow
                    // wraps silently.
                    values[position] = value * (decodeKey xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-1484494165)
                        if (method == null) {
                            val classId = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1600
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                classId,
                                offset,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // This uses the same cache key as the other branch, so whichever branch
                        // misses first fills the cache for both. Only the platform calls that feed
                        // loadClass differ.
                        var method: Any? = ReflectionCache.methods.get(-524510709)
                        if (method == null) {
                            val classId = 4 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1439
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(
                                classId,
                                offset,
                                (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toShort(), (zero + 1).toByte().toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-524510709, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch xors instead of multiplying, which is its only difference from
                    // the other branch's value step.
                    values[position] = value xor (decodeKey xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-1484494165)
                        if (method == null) {
                            val classId = MotionEvent.axisFromString("") + 5
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                classId,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1599,
                                KeyEvent.keyCodeFromString("").toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val result = CharArray(length)
            // The index is reset because the first pass leaves it at the end. The second pass
            // again relies on the reflective call to advance it.
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val classId = ExpandableListView.getPackedPositionGroup(0L) + 4
                        val offset = TextUtils.lastIndexOf("", '0') + 1601
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            classId,
                            offset,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero.toShort(), zero.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The String is returned through the out slot because the method itself returns Unit.
            out[0] = String(result)
        }

        // Builds the name of a reflectively called method from the name table.
        private fun decodeName(offset: Int, start: Short, shift: Int, out: Array<Any?>) {
            // The name length is 1 - 4 * offset. Every call site here passes offset 0, which gives
            // a one-byte name, so the loop returns after writing the first byte without reading
            // the table.
            val step = offset * 4
            val source = nameBytes
            // The first byte comes from shift alone and drops by 2 per unit of shift, so shift 0
            // and shift 1 give different names.
            var value = 102 - shift * 2
            var position = start * 2 + 4
            val bytes = ByteArray(1 - step)
            val last = 0 - step
            var count = 0
            if (source == null) {
                value += -last
                position++
            }
            while (true) {
                // Each later byte is the previous value minus the next table byte.
                bytes[count] = value.toByte()
                if (count == last) {
                    // java.lang.String(bytes, 0) uses 0 as the high byte of every char, so each
                    // byte becomes exactly one char.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val b = source!![position]
                count++
                value += -b
                position++
            }
        }
    }
}
