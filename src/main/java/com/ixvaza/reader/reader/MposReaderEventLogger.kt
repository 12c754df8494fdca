/*
 * Writes one fixed message, decoded from the companion's encoded character table, to the log
 * context of the MposReader this function holds, each time it is invoked with Unit. invoke calls
 * onTerminated, which reads reader.logContext and asks decode for the text through a one-slot
 * output array, then interns the text and logs it. decode turns each table char into a long
 * through two static helpers and narrows those longs to chars. A third helper advances the loop
 * counter. The helpers are loaded by reflection and kept in ReflectionSupport.methodCache under
 * fixed integer keys. The companion's counters are shared by every instance and are updated
 * without locking.
 */
package com.ixvaza.reader.reader

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as FunctionBase
import support.IndexCounter
import kotlin.jvm.internal.Intrinsics
import support.ReflectionSupport
import kotlin.Unit

/**
 * Bound to a single MposReader. Each call logs the same decoded text to that reader and returns
 * Unit.
 */
internal class MposReaderEventLogger internal constructor(private val reader: MposReader) : FunctionBase(1),
    Function1<Unit, Unit> {
    override fun invoke(p1: Unit): Unit {
        2 % 2
        val firstStep = invokeStateA + 45
        invokeStateB = firstStep % 128
        firstStep % 2
        onTerminated(p1)
        val result = Unit
        val secondStep = invokeStateA + 77
        invokeStateB = secondStep % 128
        secondStep % 2
        return result
    }

    private fun onTerminated(terminated: Unit) {
        2 % 2
        val firstStep = invokeStateA + 45
        invokeStateB = firstStep % 128
        firstStep % 2
        // Throws NullPointerException if a Java caller passes null despite the non-null parameter
        // type.
        Intrinsics.checkNotNull(terminated, "")
        // The log context is read on each call rather than stored, so the message goes to whatever
        // context the reader exposes at that moment.
        val element: LogElement = reader.logContext
        val offset = -1 - TextUtils.indexOf("", '0', 0, 0)
        val length = 57 - TextUtils.lastIndexOf("", '0', 0)
        val key = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
        // decode returns its result through slot 0 of this array instead of a return value.
        val out = arrayOfNulls<Any>(1)
        decode(offset, length, key, out)
        // Interning makes repeated calls share one canonical String instance for the identical
        // text.
        element.log((out[0] as java.lang.String).intern())
        // invoke sets invokeStateB to invokeStateA + 45 before this point, so this sum is
        // invokeStateA + 108. It keeps the parity of invokeStateA, which starts at 0 and stays
        // even. For example, 0 + 45 = 45 and 45 + 63 = 108, so the throw is not reached in
        // single-threaded use.
        val secondStep = invokeStateB + 63
        invokeStateA = secondStep % 128
        if (secondStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * decodeMethodName reads this only after writing its first byte, so a call whose
         * lengthSeed is 0 never indexes it.
         */
        private val nameData = byteArrayOf()
        private const val NAME_SEED = 158
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var invokeStateA = 0
        private var invokeStateB = 1
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the per-position helper for every character.
         */
        private var decodeKey = -6938453576437962000L

        // Decodes a string from the encoded character table through reflectively loaded helpers.
        private fun decode(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            2 % 2
            // The index lives in an IndexCounter object rather than a local, so the reflective
            // helper can move it forward.
            val counter = IndexCounter()
            // Holds one long per output char. The first pass fills it and the second narrows each
            // value to a Char.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Reads encodedChars from offset through offset + length - 1, so the table must
                // hold at least that many entries.
                val encoded = encodedChars[offset + counter.index]
                val shifted = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // On a cache miss the helper class is loaded and its name decoded once; later
                    // iterations and calls take the cached Method.
                    var method = ReflectionSupport.methodCache.get(-1345157123)
                    if (method == null) {
                        val type = ReflectionSupport.loadClass(View.resolveSize(0, 0)
                                + 54, ExpandableListView.getPackedPositionType(0L) + 1047,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second, (second - 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and errors raised
                    // before invoke are rethrown as they are.
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                val keyValue = decodeKey
                val decoded = try {
                    // The output depends on the shifted char, its position, decodeKey and the
                    // caller's key. The same table char at two positions can therefore yield
                    // different results.
                    val args = arrayOf<Any?>(shifted, index, keyValue, key.code)
                    var method = ReflectionSupport.methodCache.get(755399885)
                    if (method == null) {
                        val type = ReflectionSupport.loadClass(3
                                - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1620,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()) as Class<*>
                        val first: Byte = 0
                        val second = (first + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second, (second - 2).toByte(), name)
                        method = type.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the index captured before the helpers ran, because the advance call below
                // changes counter.index.
                values[position] = decoded
                // Advances the counter.
                try {
                    // The loop has no increment of its own, so this call, given the same counter
                    // twice, is what ends it.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        val first = 17 - View.resolveSizeAndState(0, 0, 0)
                        val second = 934 - TextUtils.indexOf("", '0')
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionSupport.loadClass(first, second,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()) as Class<*>
                        val firstSeed: Byte = 0
                        val secondSeed = firstSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(firstSeed.toShort(), secondSeed, secondSeed, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the shared counter and reuses the same cache key. The helper
            // resolved in the first pass is found here without loading its class again.
            val chars = CharArray(length)
            counter.index = 0
            val firstStep = decodeStateA + 95
            decodeStateB = firstStep % 128
            firstStep % 2
            while (counter.index < length) {
                val loopStep = decodeStateA + 123
                decodeStateB = loopStep % 128
                loopStep % 2
                // toInt().toChar() keeps only the low 16 bits of each long; for example, 0x10041
                // becomes 0x0041.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionSupport.methodCache.get(-688781509)
                    if (method == null) {
                        val type = ReflectionSupport.loadClass((ViewConfiguration.getEdgeSlop()
                                shr 16) + 17, (ViewConfiguration.getWindowTouchSlop() shr 8) + 935,
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second, second, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = String(chars)
            val lastStep = decodeStateB + 41
            decodeStateA = lastStep % 128
            lastStep % 2
            // Written last, so out[0] is set only after every helper call has returned.
            out[0] = result
        }

        /**
         * Builds lengthSeed * 3 + 1 bytes. The first byte is valueSeed + 66, and each later byte
         * subtracts the next nameData entry, starting at index 4 - indexSeed * 3 because the index
         * is incremented before it is read. With lengthSeed 0, lastIndex is 0, so the method
         * returns after the first byte.
         */
        private fun decodeMethodName(lengthSeed: Short, valueSeed: Byte, indexSeed: Byte, out: Array<Any?>) {
            var index = 3 - indexSeed * 3
            val lastIndex = lengthSeed * 3
            val data = nameData
            var value = valueSeed + 66
            val bytes = ByteArray(lastIndex + 1)
            var position = -1
            if (data == null) {
                value += -index
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == lastIndex) {
                    // With hibyte 0, this constructor maps each byte to the char with the same
                    // unsigned value, from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -data[index]
            }
        }
    }
}
