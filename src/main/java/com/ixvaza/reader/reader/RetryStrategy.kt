/*
 * Supplies a one-argument function that takes a LogElement and calls
 * accessgetQposModuleFactoryp.addByteArrays on it. It then logs the held ReaderInfo and
 * ReaderTransactionRequest with log, and the ReaderResponse with logSensitive, each under a label
 * decoded at run time. invoke calls logElement, and both advance the companion counters stateA and
 * stateB, which every instance shares, and throw depending on the counters' parity. decryptString
 * reads a slice of the companion chars and turns each char into a Long through two reflectively
 * resolved methods cached in MethodCache, then narrows the Longs back to chars. decodeName
 * supplies the method names for those lookups.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.reader.model.device.ReaderInfo

import java.lang.reflect.Method


import o.accessgetQposModuleFactoryp
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.IndexCursor
import support.MethodCache

/**
 * Each invoke logs all three constructor values in the fixed order info, request, response.
 */
internal class RetryStrategy(
    private val info: ReaderInfo,
    private val request: ReaderTransactionRequest,
    private val response: ReaderResponse
) :
    getGCoreServiceId(1), Function1<LogElement, Unit> {
    /**
     * branch is taken from the entry count before logElement runs, so the throw decision uses the
     * counters as they were on entry. From stateA 0 and stateB 1, entryCount 123 is odd, so no
     * exception is thrown. logElement then sets stateA to 76, and exitCount 173 leaves stateB at
     * 45.
     */
    override fun invoke(p1: LogElement): Unit {
        val entryCount = stateA + 123
        stateB = entryCount % 128
        val branch = entryCount % 2
        logElement(p1)
        if (branch == 0) {
            throw NullPointerException()
        }
        val terminated = Unit
        val exitCount = stateA + 97
        stateB = exitCount % 128
        return terminated
    }

    /**
     * From stateB 123, entryCount 204 sets stateA to 76, and exitCount 85 is odd, so the first
     * call does not throw. ArithmeticException is thrown whenever stateA + 9 is even.
     */
    private fun logElement(element: LogElement) {
        val entryCount = stateB + 81
        stateA = entryCount % 128
        accessgetQposModuleFactoryp.addByteArrays(element, "")
        // Each label's offset, length and key come from platform calls and go straight to
        // decryptString; changing any of them changes which slice of chars is read.
        val infoOffset = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
        val infoLength = 12 - TextUtils.getOffsetAfter("", 0)
        val infoKey = (12174 - (android.os.Process.myPid() shr 22)).toChar()
        val infoLabel = arrayOfNulls<Any>(1)
        decryptString(infoOffset, infoLength, infoKey, infoLabel)
        element.log((infoLabel[0] as String).intern(), info)
        val requestOffset = KeyEvent.normalizeMetaState(0) + 12
        val requestLength = TextUtils.getCapsMode("", 0, 0) + 18
        val requestKey = Color.argb(0, 0, 0, 0).toChar()
        val requestLabel = arrayOfNulls<Any>(1)
        decryptString(requestOffset, requestLength, requestKey, requestLabel)
        element.log((requestLabel[0] as String).intern(), request)
        val responseOffset = 30 - View.getDefaultSize(0, 0)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // currentThreadTimeMillis is never below 0, so the comparison yields 1 and the response
        // label length is 14.
        val responseLength =
            15 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val responseKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val responseLabel = arrayOfNulls<Any>(1)
        decryptString(responseOffset, responseLength, responseKey, responseLabel)
        // The response goes through logSensitive, unlike info and request, which use log.
        element.logSensitive((responseLabel[0] as String).intern(), response)
        val exitCount = stateA + 9
        stateB = exitCount % 128
        if (exitCount % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val keyLength: Int = 26
        private var sequenceIndex: Int = 0
        private var sequenceNext: Int = 1
        /**
         * stateA and stateB live in the companion, so every instance and every caller of invoke
         * share and advance the same pair.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * decryptString slices chars, so each call needs offset + length to stay within its size.
         */
        private var chars: CharArray = charArrayOf()
        /**
         * seedValue goes unchanged as the third argument of the mix method for every char.
         */
        private var seedValue: Long = 6277541887973362191L

        // Decodes length chars of chars starting at offset; each char is transformed
        // through methods that are looked up reflectively and cached in MethodCache.
        private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val cursor = IndexCursor()
            // decoded holds one Long per output char. The first loop fills it, and the second
            // narrows each Long to a Char.
            val decoded = LongArray(length)
            cursor.index = 0
            // Only the reflective advance method, which receives cursor twice, moves cursor.index;
            // the loop ends when the index reaches length.
            while (cursor.index < length) {
                val loopCount = sequenceIndex + 49
                sequenceNext = loopCount % 128
                val position = cursor.index
                val encoded = chars[offset + cursor.index]
                try {
                    // The first method maps the char code to a Long, and the second mixes that
                    // Long with the char's index, seedValue and key.
                    val readArgs = arrayOf<Any?>(encoded.code)
                    var readMethod: Any? = MethodCache.methods.get(-1345157123)
                    if (readMethod == null) {
                        val type = MethodCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 54,
                            KeyEvent.normalizeMetaState(0) + 1047,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        // With seed -1 and lengthSeed 0 the name is one char long, so encodedBytes
                        // is never read. The third argument (1 here, 2 for the mix method, 0 for
                        // advance) sets the start value.
                        decodeName(seed, next.toShort(), (next + 1).toByte().toInt(), names)
                        readMethod = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(-1345157123, readMethod)
                    }
                    val value = (readMethod as Method).invoke(null, *readArgs) as Long
                    val index = cursor.index.toLong()
                    val mixSeed = seedValue
                    val mixArgs = arrayOf<Any?>(value, index, mixSeed, key.code)
                    var mixMethod: Any? = MethodCache.methods.get(755399885)
                    if (mixMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = MethodCache.loadClass(
                            5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            1620 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed, next.toShort(), (next + 2).toByte().toInt(), names)
                        mixMethod = type.getMethod(
                            names[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(755399885, mixMethod)
                    }
                    val mixed = (mixMethod as Method).invoke(null, *mixArgs) as Long
                    // position is read before the advance, so the result lands at the index of the
                    // char just processed.
                    decoded[position] = mixed
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    var advance: Any? = MethodCache.methods.get(-688781509)
                    if (advance == null) {
                        val type = MethodCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 18,
                            TextUtils.indexOf("", '0') + 936,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed, next.toShort(), next.toInt(), names)
                        advance = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(-688781509, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exceptions, so the cause is rethrown to
                    // surface the original failure, and an exception without a cause is rethrown
                    // unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val endCount = sequenceNext + 27
                sequenceIndex = endCount % 128
            }
            val text = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                text[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val advanceArgs = arrayOf<Any?>(cursor, cursor)
                    // This shares cache key -688781509 with the first loop, so once that loop has
                    // run at least once the lookup below is skipped.
                    var advance: Any? = MethodCache.methods.get(-688781509)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = MethodCache.loadClass(
                            18 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            935 - TextUtils.getTrimmedLength(""),
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed, next.toShort(), next.toInt(), names)
                        advance = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(-688781509, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val result = String(text)
            val endCount = sequenceIndex + 83
            sequenceNext = endCount % 128
            out[0] = result
        }

        // Builds a method name from encodedBytes.
        private fun decodeName(indexSeed: Byte, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // length is 1 - 2 * lengthSeed, so lengthSeed 0 gives a one-byte name. Each later byte
            // subtracts the next encodedBytes entry, read from index indexSeed + 5 onward because
            // index is incremented before each read.
            val length = 1 - lengthSeed * 2
            var value = valueSeed + 66
            var index = indexSeed + 4
            val bytes = encodedBytes
            val name = ByteArray(length)
            // For a null encodedBytes the start value is negated and then shifted by length.
            if (bytes == null) {
                value = -value + length
            }
            var position = 0
            while (true) {
                name[position] = value.toByte()
                if (++position == length) {
                    // each byte becomes the low half of a char, with a zero high half
                    out[0] = String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value = -bytes!![index] + value
            }
        }
    }
}
