/*
 * Builds one swipe log entry when called with a LogElement: it writes a message line, then
 * attaches a QposHardwareReaderNormalSwipeLogChild that wraps the stored swipe result. invoke
 * delegates to logSwipe, which gets the message text from decodeString and logs its interned form.
 * decodeString turns a slice of the companion's encodedChars into a String one char at a time,
 * through static helper methods that it resolves by reflection and caches in
 * ReflectionCache.methods under fixed integer keys. decodeName supplies the names of those helper
 * methods. The companion counters are shared mutable state that every call updates without
 * synchronization.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.LambdaBase as FunctionBase
import support.LoopCounter
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * swipe is read only in logSwipe, where it is handed unchanged to the child entry.
 */
internal class QposHardwareReaderNormalSwipeLog(private var swipe: ReadCardResult.Swipe) :
    FunctionBase(1),
    Function1<LogElement, Unit> {
    companion object {
        private val nameTable = byteArrayOf()
        private val nameTableSeed = 232

        // Counters that only vary the parity of branches.
        private var decodeFlowA: Int = 0
        private var decodeFlowB: Int = 1
        private var invokeFlowA: Int = 0
        private var invokeFlowB: Int = 1

        /**
         * decodeString reads this array at offset plus each index below length, so every call
         * needs offset + length within its size, or the array access throws.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed as the seed argument to the mixing helper for every char of every decoded string.
         */
        private var decodeKey: Long = -464541540980038329L

        // Decodes a string from the encoded table using reflectively resolved helpers.
        private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            val parity = 2 % 2
            val counter = LoopCounter()
            // Holds one mixed Long per output char; the first pass fills it and the second pass
            // narrows each value to a char.
            val decoded = LongArray(length)
            counter.value = 0
            // Nothing in this loop body changes counter.value itself, so the loop advances only
            // through the helper that is invoked with counter as both arguments.
            while (counter.value < length) {
                val step = decodeFlowA + 113
                decodeFlowB = step % 128
                val stepParity = step % 2
                val slot = counter.value
                val encoded = encodedChars[offset + counter.value]
                val charValue: Long
                try {
                    val args: Array<Any?> = arrayOf(encoded.code)
                    // On a cache miss, the class comes from ReflectionCache.loadClass with
                    // arguments computed from platform calls, and the method name comes from
                    // decodeName; the Method is then stored so later chars skip the lookup.
                    var method = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val loaded = ReflectionCache.loadClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 53,
                            1047 - ((Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toShort(), b1, nameResult)
                        // Resolved as a static method taking one int, which is why invoke is
                        // called with a null receiver.
                        method = loaded.getMethod(nameResult[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = counter.value.toLong()
                val seed = decodeKey
                val mixedValue: Long
                try {
                    val args = arrayOfNulls<Any>(4)
                    // The slots are filled in the parameter order of the lookup below: long
                    // charValue, long position, long seed, then the int code of key.
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = charValue
                    var method = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3,
                            Color.argb(0, 0, 0, 0) + 1620,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toShort(), b1, nameResult)
                        method = loaded.getMethod(
                            nameResult[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    mixedValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // slot was captured before the counter helper runs, so the mixed value lands at
                // the index of the char that was read.
                decoded[slot] = mixedValue
                try {
                    // Cache key -688781509 is shared with the second loop, so whichever loop
                    // resolves this method first supplies it to both.
                    val args: Array<Any?> = arrayOf(counter, counter)
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val first = 17 - View.combineMeasuredStates(0, 0)
                        val second = TextUtils.indexOf("", "") + 935
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = ReflectionCache.loadClass(
                            first,
                            second,
                            (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toShort(), b1, nameResult)
                        method = loaded.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The second pass reuses the same counter object, reset to 0, and advances it through
            // the same cached helper.
            val chars = CharArray(length)
            counter.value = 0
            var step = decodeFlowB + 101
            while (true) {
                decodeFlowA = step % 128
                val stepParity = step % 2
                if (counter.value < length) {
                    val innerStep = decodeFlowA + 53
                    decodeFlowB = innerStep % 128
                    val innerParity = innerStep % 2
                    // toInt().toChar() keeps only the low 16 bits of the mixed value as the char.
                    chars[counter.value] = decoded[counter.value].toInt().toChar()
                    try {
                        val args: Array<Any?> = arrayOf(counter, counter)
                        var method = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val loaded = ReflectionCache.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 935,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val nameResult = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), b1, nameResult)
                            method = loaded.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The loop has no exit condition of its own; it leaves only through the return
                    // once counter.value reaches length.
                    step = decodeFlowB + 47
                    continue
                }
                // The String goes back through the caller's one-element array because this
                // function returns Unit.
                result[0] = String(chars)
                return
            }
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(start: Int, lengthSeed: Short, offsetSeed: Byte, result: Array<Any?>) {
            // With lengthSeed 0, which all three callers pass, length is 1, so the loop writes the
            // single byte start + 66 and returns before it reads any table entry.
            val length = 1 - lengthSeed * 3
            var current = start + 66
            var tableIndex = offsetSeed * 3 + 4
            val table = nameTable
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                current = length + tableIndex
                tableIndex++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = current.toByte()
                // Each later byte would be the previous value plus the next table entry, starting
                // at index offsetSeed * 3 + 4.
                if (++written == length) {
                    // This String constructor takes each char's high byte from its second
                    // argument, so 0 maps every byte to the char with the same unsigned value.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                current += table[tableIndex]
                tableIndex++
            }
        }
    }

    /**
     * Satisfies Function1, so an instance can be passed wherever a LogElement callback is
     * expected; the real work happens in logSwipe.
     */
    override operator fun invoke(element: LogElement): Unit {
        val parity = 2 % 2
        val step = invokeFlowA + 117
        invokeFlowB = step % 128
        val stepParity = step % 2
        logSwipe(element)
        val terminated = Unit
        val nextStep = invokeFlowB + 9
        invokeFlowA = nextStep % 128
        if (nextStep % 2 != 0) {
            val failure = 18 / 0
        }
        return terminated
    }

    private fun logSwipe(element: LogElement) {
        val parity = 2 % 2
        // Throws before any decoding if element is null.
        Intrinsics.checkNotNull(element, "")
        val deadChar = KeyEvent.getDeadChar(0, 0)
        // MeasureSpec.getSize(0) and combineMeasuredStates(0, 0) both give 0 here, so decodeString
        // reads 35 chars with key 35923.
        val length = 35 - View.MeasureSpec.getSize(0)
        val key = (35923 - View.combineMeasuredStates(0, 0)).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(deadChar, length, key, result)
        // intern returns the canonical pooled instance of the text, so equal messages share one
        // String object.
        element.log((result[0] as String).intern())
        // The child is attached only after the message line has been logged, and it receives the
        // same swipe result this instance holds.
        element.withLowerChild(QposHardwareReaderNormalSwipeLogChild(swipe))
        val step = invokeFlowB + 29
        invokeFlowA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
