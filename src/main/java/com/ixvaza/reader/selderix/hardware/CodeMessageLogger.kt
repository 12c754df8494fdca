/*
 * Logs a numeric code and a message to a LogElement, each after a label that decodeString builds
 * at call time. invoke advances two counters kept modulo 128 in the companion object, so every
 * instance shares them, and then calls logValues, which decodes one label per value and logs the
 * interned label followed by that value. decodeString turns each encoded char into a long through
 * a helper method found by reflection and unmasks it with a fixed key. A second pass then narrows
 * each long to a char. Helper methods are resolved once and kept in ReflectionCache.methodCache
 * under integer keys, and their names come from decodeName, which rebuilds a byte string from
 * encodedBytes.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LongDecodeState
import support.ReflectionCache

/**
 * Implements (LogElement) -> Unit, so an instance can be passed wherever such a lambda is
 * accepted; each call logs the code and message captured at construction.
 */
internal class CodeMessageLogger(private val code: Int, private val message: String) : ((LogElement) -> Unit) {

    override fun invoke(element: LogElement) {
        // Starting from the initial counter values, step is 0 + 51 = 51 and invokeStepB becomes
        // 51.
        val step = invokeStepA + 51
        invokeStepB = step % 128
        logValues(element)
        // Continuing that trace, next is 51 + 91 = 142, so invokeStepA becomes 14, and because 142
        // is even nothing is thrown; an odd sum throws NullPointerException only after logValues
        // has already written both lines.
        val next = invokeStepB + 91
        invokeStepA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun logValues(element: LogElement) {
        // Each label gets its own key, which is passed to decodeString together with an input char
        // array and a one-slot array that receives the decoded String.
        val codeKey = TextUtils.lastIndexOf("", '0') + 26760
        val codeChars = charArrayOf()
        val codePrefix = arrayOfNulls<Any>(1)
        decodeString(codeKey, codeChars, codePrefix)
        // intern() returns the pooled instance of the decoded label, and string templating appends
        // the code's decimal form directly after it.
        element.log("${(codePrefix[0] as String).intern()}$code")
        val messageKey = TextUtils.lastIndexOf("", '0', 0) + 45404
        val messageChars = charArrayOf()
        val messagePrefix = arrayOfNulls<Any>(1)
        decodeString(messageKey, messageChars, messagePrefix)
        element.log("${(messagePrefix[0] as String).intern()}$message")
        // This parity check runs after both lines are logged, so a throw here cannot suppress the
        // log output.
        val step = invokeStepA + 49
        invokeStepB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private const val seedValue = 207
        private val encodedBytes = ByteArray(0)
        private var decodeStepA = 0
        private var decodeStepB = 1
        private var invokeStepA = 0
        private var invokeStepB = 1
        /**
         * On each use this key is XORed with a second fixed literal, which gives the single mask
         * applied to every decoded value.
         */
        private var decodeKey = -6767229478710942761L

        // Each encoded char is turned into a long by a reflectively resolved helper, then unmasked with the key.
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // state carries the key and the running index, and the same object is handed to the
            // reflective helpers as their Object arguments.
            val state = LongDecodeState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index; the loop moves forward only if the
            // helper that is invoked with state at the end of each pass changes it.
            while (state.index < encoded.size) {
                val step = decodeStepA + 97
                decodeStepB = step % 128
                // The index is captured before the helpers run, so the result is stored at the
                // position the char was read from even if a helper moves state.index.
                val position = state.index
                val current = encoded[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    // The lookup is memoized: on the first miss the class is loaded and the method
                    // resolved, then stored under this key so later characters skip the reflection
                    // setup.
                    var method = ReflectionCache.methodCache.get(-524510709)
                    if (method == null) {
                        val typeArg = ExpandableListView.getPackedPositionType(0L) + 4
                        val idArg = (ViewConfiguration.getTouchSlop() shr 8) + 1439
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        // The three loadClass arguments are built from platform calls and
                        // arithmetic; the third is 1 minus the sign of the elapsed-time reading.
                        val cls = ReflectionCache.loadClass(
                            typeArg,
                            idArg,
                            (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val first = (encodedBytes[1] - 1).toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toShort(), second.toInt(), name)
                        // The helper must be a public method with parameters (int, Object,
                        // Object); it is invoked with a null receiver, the char code and state
                        // twice, and its result is unboxed as Long.
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the helper in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception; a throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }
                // Neither decodeKey nor the literal changes inside the loop, so every value is
                // XORed with the same combined mask.
                values[position] = longValue xor (decodeKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The second loop below uses the same cache key, so whichever loop runs first
                    // resolves the method and the other reuses it without evaluating its own
                    // loadClass arguments.
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val typeArg = View.getDefaultSize(0, 0) + 4
                        val idArg = TextUtils.getCapsMode("", 0, 0) + 1600
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = ReflectionCache.loadClass(
                            typeArg,
                            idArg,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val first = encodedBytes[1]
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(second.toInt(), second.toShort(), first.toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass, toInt keeps the low 32 bits of each value and toChar keeps the
            // low 16, so only the lowest 16 bits of each unmasked long reach the output.
            val chars = CharArray(length)
            state.index = 0
            val step = decodeStepA + 111
            decodeStepB = step % 128
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = ReflectionCache.loadClass(
                            4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            1600 - ExpandableListView.getPackedPositionType(0L),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val first = encodedBytes[1]
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(second.toInt(), second.toShort(), first.toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through out[0] because the function returns Unit; callers
            // cast it to String.
            out[0] = String(chars)
        }

        /**
         * Rebuilds a method name byte by byte: the first byte is start*2+100, and each later byte
         * subtracts the next encodedBytes entry from the previous value, reading from index
         * 4-offsetSeed*2 onward.
         */
        private fun decodeName(seed: Int, offsetSeed: Short, start: Int, out: Array<Any?>) {
            var value = start * 2 + 100
            val count = seed * 3
            var position = 3 - offsetSeed * 2
            val bytes: ByteArray? = encodedBytes
            // The result holds 1 - seed*3 bytes, and the loop stops after writing index -seed*3;
            // for example, seed 0 gives one byte, start*2+100 truncated to a byte, with no read
            // from encodedBytes.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var written = 0
            if (bytes == null) {
                value = -position + value
            }
            while (true) {
                position++
                result[written] = value.toByte()
                if (written == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has the same
                    // length as result.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                written++
                value = -bytes!![position] + value
            }
        }
    }
}
