/*
 * Supplies a one-argument function that, given a LogElement, logs a string built by decodeString
 * and then attaches a ScheduleImplLowerChildLambda carrying the same enabled flag. decodeString
 * passes each entry of encodedChars through one reflectively loaded helper. A second helper then
 * combines that result with its position, decodeKey and a key char. A third helper advances a
 * shared IndexHolder. Helper Method objects are resolved once, named by decodeMethodName, and kept
 * in ReflectionCache.methodCache under fixed integer keys. The companion counters are shared by
 * every instance.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import kotlin.Unit
import support.LambdaBase as FunctionBase
import support.IndexHolder
import support.NullChecks
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * FunctionBase(1) together with Function1 gives an arity of one; enabled is read only when the
 * child lambda is created.
 */
internal class ScheduleImplLogLambda(private val enabled: Boolean) : FunctionBase(1), Function1<Any?, Any?> {

    /**
     * The argument is cast to LogElement, so null or any other type fails the cast before anything
     * is logged; the returned value is Unit on both branches.
     */
    override fun invoke(p1: Any?): Any? {
        val unused = 2 % 2
        // With the starting stateCounterB of 1, step is 6, so stateCounterA becomes 6 and parity
        // is 0.
        val step = stateCounterB + 5
        stateCounterA = step % 128
        val parity = step % 2
        logTo(p1 as LogElement)
        val result: Unit
        if (parity != 0) {
            result = Unit
            val dead = 64 / 0
        } else {
            result = Unit
        }
        // Continuing that example, next is 6 + 97 = 103, so stateCounterB becomes 103.
        val next = stateCounterA + 97
        stateCounterB = next % 128
        if (next % 2 == 0) {
            val dead = 31 / 0
        }
        return result
    }

    private fun logTo(element: LogElement) {
        val unused = 2 % 2
        // Rejects a null element before any decoding work is done.
        NullChecks.checkParameterIsNotNull(element, "")
        // combineMeasuredStates(0, 0) and Color.argb(0, 0, 0, 0) both give 0, so offset is 0 and
        // length is 34, meaning encodedChars entries 0 through 33 are decoded.
        val offset = View.combineMeasuredStates(0, 0)
        val length = Color.argb(0, 0, 0, 0) + 34
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The key is 39714 minus the sign of the scroll friction, so it is 39713 when the friction
        // is positive.
        val key = (39714 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, out)
        // The decoded text is interned before being passed to log.
        element.log((out[0] as String).intern())
        // The child lambda is handed the same enabled flag this instance was built with.
        element.withLowerChild(ScheduleImplLowerChildLambda(enabled))
        val next = stateCounterA + 95
        stateCounterB = next % 128
        if (next % 2 == 0) {
            val dead = 9 / 0
        }
    }

    companion object {
        private val decodeTable: ByteArray? = byteArrayOf()
        private const val DECODE_BASE = 240
        /**
         * flowCounterA and flowCounterB are touched only inside decodeString, while the
         * stateCounter pair is updated by invoke and logTo.
         */
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var stateCounterA = 0
        private var stateCounterB = 1
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the combining helper for every character.
         */
        private var decodeKey = 338605665195216758L

        // Decodes a string from the encoded character table through reflectively resolved helpers.
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val unused = 2 % 2
            // The same IndexHolder is given twice to the advancing helper, and the loops depend on
            // that helper increasing counter.index; otherwise neither loop reaches length.
            val counter = IndexHolder()
            // Holds one combined long per position until all positions are filled.
            val values = LongArray(length)
            counter.index = 0
            // Every break out of the outer loop assigns error first, so the throw after the loop
            // always has a value.
            lateinit var error: Throwable
            while (true) {
                // After the first pass fills values, this second pass narrows each long to a char
                // and builds the result.
                if (counter.index >= length) {
                    val chars = CharArray(length)
                    counter.index = 0
                    val flow = flowCounterB + 31
                    flowCounterA = flow % 128
                    if (flow % 2 != 0) {
                        val dead = 3 / 2
                    }
                    while (true) {
                        if (counter.index >= length) {
                            out[0] = String(chars)
                            return
                        }
                        val step = flowCounterB + 19
                        flowCounterA = step % 128
                        val parity = step % 2
                        // toInt().toChar() keeps the low 16 bits, so for example 65601 (0x10041)
                        // becomes 0x41.
                        chars[counter.index] = values[counter.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            // The advancing helper is stored under the same key as in the first
                            // pass, so whichever pass resolves it first supplies it to the other.
                            var method = ReflectionCache.methodCache.get(-688781509)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(17
                                        - (ViewConfiguration.getPressedStateDuration() shr 16), Color.red(0) + 935,
                                        (-1 - MotionEvent.axisFromString("")).toChar()) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(b, b1.toInt(), (b1 - 2).toByte().toShort(), name)
                                method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // A failure in the second pass also leaves through the rethrow path
                            // below.
                            error = e
                            break
                        }
                    }
                    break
                }
                // The position is captured before any helper runs, because the advancing helper
                // changes counter.index later.
                val position = counter.index
                val encoded = encodedChars[offset + counter.index]
                // Maps the character's code to a long through a static helper, so the receiver
                // passed to invoke is null.
                val code = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
                        val helperClass = ReflectionCache.loadClass(55
                                - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1) + 1046,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b1.toInt(), (b1 - 1).toByte().toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    error = e
                    break
                }
                val index = counter.index.toLong()
                val keyValue = decodeKey
                val decoded = try {
                    // The arguments are ordered code, index, decodeKey and key code to match the
                    // long, long, long, int signature looked up below; reflection unboxes each
                    // one.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = keyValue
                    args[1] = index
                    args[0] = code
                    var method = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val helperClass = ReflectionCache.loadClass(4
                                - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                1620 - View.getDefaultSize(0, 0), (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b1.toInt(), b1.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    error = e
                    break
                }
                // The value is stored at the position captured earlier, not at the current
                // counter.index.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val helperClass = ReflectionCache.loadClass((if (maxVolume > 0.0f) 1
                                else if (maxVolume == 0.0f) 0 else -1) + 16, 935 - (android.os.Process.myPid() shr 22),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b1.toInt(), (b1 - 2).toByte().toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                    // Moves to the next character only after the counter has been advanced
                    // successfully.
                    continue
                } catch (e: Throwable) {
                    error = e
                }
                break
            }
            // Method.invoke wraps exceptions thrown by a helper, so the cause is rethrown to
            // surface the helper's own exception; errors without a cause, such as a failed lookup,
            // are thrown as they are.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Builds the name of a helper method from the decode table.
        private fun decodeMethodName(seed: Byte, base: Int, size: Short, out: Array<Any?>) {
            val table = decodeTable
            // Every caller passes size 0, so bytes has length 1 and last is 0, and the loop
            // returns after writing 68 - base on its first pass without reading the table.
            var value = 68 - base
            var tableIndex = 3 - seed * 2
            val doubled = size * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (table == null) {
                // When the table is null, value is raised by -last, which is zero when size is 0.
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                tableIndex++
                bytes[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // For longer names, each later byte is the previous value minus the table byte at
                // tableIndex, which starts at 4 - 2 * seed on its first use.
                value += -table!![tableIndex]
                position = nextPosition
            }
        }
    }
}
