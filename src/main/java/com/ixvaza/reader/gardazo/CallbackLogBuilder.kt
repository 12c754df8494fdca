/*
 * Supplies one shared Function1 that, given a LogElement, logs a string built at runtime and then
 * attaches CallbackLogChildBuilder as a lower child. invoke hands the element to logElement, which
 * works out size, shift and rotation, calls decodeChars, interns the result and passes it to log.
 * decodeChars transforms each character through methods found by reflection; ReflectionLoader
 * loads them, its methodCache keeps them under fixed integer keys, and decodeString supplies their
 * names. The companion's counters are mutable state shared by all calls, and charKey must be set
 * by initKey before any decoding runs.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecoderState
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionLoader
import kotlin.Unit

/**
 * Extends FunctionBase with arity 1 and implements Function1, so the shared instance can be passed
 * wherever a (LogElement) -> Any? is expected.
 */
internal class CallbackLogBuilder : FunctionBase(1), Function1<LogElement, Any?> {

    companion object {
        private const val encodedLength = 170
        private val encodedBytes : ByteArray = byteArrayOf()
        /**
         * slotA and slotB are touched only by the reverse branch of decodeChars, while counterA
         * and counterB are touched by the init block, logElement and invoke; each update stores a
         * sum taken modulo 128.
         */
        private var slotA = 0
        private var slotB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Passed as the second argument to the per-character transform, and stays 0 until initKey
         * runs.
         */
        private var charKey = 0

        @JvmField
        val instance: CallbackLogBuilder

        /**
         * initKey runs before instance is built, so charKey is already set when any invoke reaches
         * the decoder.
         */
        init {
            initKey()
            instance = CallbackLogBuilder()
            val step = counterB + 55
            counterA = step % 128
        }

        internal fun initKey() {
            charKey = 1640644182
        }

        private fun logElement(element: LogElement) {
            val entry = counterB + 39
            counterA = entry % 128
            Intrinsics.checkNotNullParameter(element, "")
            // These three values become decodeChars' size, shift and rotation; "".indexOf('0') is
            // -1, so n is 37.
            val n = 38 + "".indexOf('0')
            val m = 230 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val k = 24 + (SystemClock.elapsedRealtimeNanos().compareTo(0).coerceAtMost(1))
            val p = CharArray(0)
            val result = arrayOfNulls<Any>(1)
            decodeChars(n, m, false, k, p, result)
            // The string is interned before logging, so equal messages resolve to one pooled
            // instance.
            element.log((result[0] as String).intern())
            // Runs only after log returns, so the child builder is attached once the message has
            // been written.
            element.withLowerChild(CallbackLogChildBuilder)
            val exit = counterB + 57
            counterA = exit % 128
            if (exit % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Builds a string from encoded chars: shift, per-char transform via a reflectively loaded method,
        // then optional rotation and reversal.
        private fun decodeChars(size: Int, shift: Int, reverse: Boolean, rotation: Int, encoded: CharArray, result: Array<Any?>) {
            val bundle = DecoderState()
            var chars = CharArray(size)
            bundle.index = 0
            // The loop body never increments bundle.index itself; it advances only if the second
            // reflective call, which receives bundle, updates it.
            while (bundle.index < size) {
                bundle.current = encoded[bundle.index]
                chars[bundle.index] = (shift + bundle.current.code).toChar()
                val index = bundle.index
                val c = chars[index]
                val key = charKey
                val transformed: Char
                try {
                    val args = arrayOf<Any?>(c.code, key)
                    // The Method is resolved once and kept under this key, so later characters and
                    // later calls reuse it without loading the class again.
                    var method = ReflectionLoader.methodCache.get(-697320721)
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            TextUtils.indexOf("", '0', 0) + 5,
                            302 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, name)
                        method = loaded.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionLoader.methodCache.put(-697320721, method)
                    }
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception in InvocationTargetException,
                    // so its cause is rethrown to surface the original error; a Throwable with no
                    // cause is rethrown as it is.
                    throw e.cause ?: e
                }
                chars[index] = transformed
                try {
                    val args = arrayOf<Any?>(bundle, bundle)
                    var method = ReflectionLoader.methodCache.get(-1901586004)
                    if (method == null) {
                        val first = 39 - View.combineMeasuredStates(0, 0)
                        val second = 407 - Color.argb(0, 0, 0, 0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val loaded = ReflectionLoader.loadClass(
                            first,
                            second,
                            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 1, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places; for example, with size 5 and rotation 2, "abcde"
            // becomes "cdeab". rotation must not exceed size, or arraycopy throws.
            if (rotation > 0) {
                bundle.rotation = rotation
                val d = CharArray(size)
                System.arraycopy(chars, 0, d, 0, size)
                System.arraycopy(d, 0, chars, size - bundle.rotation, bundle.rotation)
                System.arraycopy(d, bundle.rotation, chars, 0, size - bundle.rotation)
            }
            // Copies chars into a new array in reverse order, so "abc" becomes "cba". This loop
            // also relies on the reflective call to move bundle.index.
            if (reverse) {
                val step = slotA + 63
                slotB = step % 128
                val e = CharArray(size)
                bundle.index = 0
                while (bundle.index < size) {
                    val loopStep = slotA + 7
                    slotB = loopStep % 128
                    e[bundle.index] = chars[size - bundle.index - 1]
                    try {
                        val args = arrayOf<Any?>(bundle, bundle)
                        // Uses the same cache key as the first loop, so the Method found there is
                        // reused here once it is cached.
                        var method = ReflectionLoader.methodCache.get(-1901586004)
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 39,
                                View.resolveSize(0, 0) + 407,
                                (-1 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 1, name)
                            method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLoader.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (ex: Throwable) {
                        throw ex.cause ?: ex
                    }
                }
                chars = e
            }
            result[0] = String(chars)
        }

        /**
         * Builds the bytes as a running sum: each step stores value and then adds the next source
         * byte to it, so every byte is the previous one plus source[position]. The loop stops once
         * i reaches last.
         */
        private fun decodeString(j: Int, length: Short, key: Int, result: Array<Any?>) {
            var value = key + 72
            val source = encodedBytes
            var position = 3 - j * 4
            val scaled = length * 3
            // With length 0, scaled and last are both 0, so the array holds one byte and the loop
            // returns after storing key + 72, without reading source.
            val decodedBytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = -1
            if (source == null) {
                var next = position
                next++
                i = -1
                value = position + last
                position = next
            }
            while (true) {
                i++
                decodedBytes[i] = value.toByte()
                if (i == last) {
                    // Each byte maps to the char with the same low byte and a zero high byte.
                    result[0] = String(decodedBytes, Charsets.ISO_8859_1)
                    return
                }
                val b = source[position]
                position++
                value = b + value
            }
        }

    }

    /**
     * Updates counterB from counterA, delegates the work to logElement and returns Unit, because
     * Function1 callers expect a value.
     */
    override fun invoke(element: LogElement): Any {
        val entry = counterA + 107
        counterB = entry % 128
        logElement(element)
        val terminated = Unit
        val exit = counterB + 109
        counterA = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return terminated
    }
}
