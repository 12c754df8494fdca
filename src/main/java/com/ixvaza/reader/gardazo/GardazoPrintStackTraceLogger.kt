/*
 * Implements a (LogElement) -> Unit function that builds one message string at run time and passes
 * it to LogElement.log. The message comes from decode, which runs a 16-round Feistel-style
 * transform over each two-char block. The round function and the block-advance function are found
 * by reflection, named through decodeMethodName and cached in ReflectionCache.methods. Companion
 * counters kept modulo 128 change on every call, and the parity of some of them decides whether a
 * NullPointerException is thrown, so all callers share this plain static state.
 */
package com.ixvaza.reader.gardazo

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Holds no state of its own; the companion creates one shared instance and keeps all mutable
 * fields.
 */
internal class GardazoPrintStackTraceLogger : Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        // The counter updates alternate between the pair: each step reads one field, adds a
        // constant and stores the result mod 128 in the other.
        val counter = controlFlowSeed + 115
        controlFlowState = counter % 128
        logStackTrace(p1)
        val next = controlFlowSeed + 21
        controlFlowState = next % 128
        // After logging, the parity of controlFlowSeed + 21 decides whether the call ends with a
        // NullPointerException instead of returning.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Byte differences read by decodeMethodName, where each entry is subtracted from a running
         * value.
         */
        private val methodNameTable = byteArrayOf()
        private const val NAME_SEED = 221
        /**
         * This counter pair is updated only by decode and is separate from the pair used by
         * invoke, init and logStackTrace.
         */
        private var decodeFlowSeed = 0
        private var decodeFlowState = 1
        private var controlFlowSeed = 0
        private var controlFlowState = 1
        /**
         * Key chars for the round mixing; they stay zero until initKeys runs in the init block.
         */
        private var firstRoundKey = '\u0000'
        private var firstShiftKey = '\u0000'
        private var secondRoundKey = '\u0000'
        private var secondShiftKey = '\u0000'

        @JvmField
        val instance: GardazoPrintStackTraceLogger

        /**
         * The init block follows the key declarations in text order, so Kotlin has already set the
         * keys to zero and initKeys can overwrite them.
         */
        init {
            initKeys()
            instance = GardazoPrintStackTraceLogger()
            // At class load controlFlowSeed is still 0, so counter is 93, which is odd, and
            // construction never throws here.
            val counter = controlFlowSeed + 93
            controlFlowState = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            secondShiftKey = '\u297c'
            firstRoundKey = '\uc1d3'
            firstShiftKey = '\ud267'
            secondRoundKey = '\u7071'
        }

        /**
         * Picks a decoded length from the parity of the control counter, decodes the message and
         * passes the interned string to the element.
         */
        private fun logStackTrace(element: LogElement) {
            val counter = controlFlowState + 65
            controlFlowSeed = counter % 128
            val parity = counter % 2
            val message: Any?
            if (parity != 0) {
                // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is -1; 113 ushr -1
                // shifts by 31 because the count is masked to five bits, giving length 0.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = 113 ushr (if (degrees > 1.0) 1 else if (degrees == 1.0) 0 else -1)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, encoded, out)
                message = out[0]
            } else {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // With degrees at 0.0 the sign term is 0, so length is 25 - 0 = 25.
                val length = 25 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, encoded, out)
                message = out[0]
            }
            // The cast needs decode to have stored a String in out[0].
            element.log((message as String).intern())
            // controlFlowSeed was just set from counter, so this parity depends on
            // controlFlowState at entry.
            val next = controlFlowSeed + 117
            controlFlowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Decodes the two-char blocks of [encoded] through reflectively resolved round functions
         * and stores the first [length] chars as a string in out[0].
         */
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // position is the index of the current two-char block and changes only through the
            // reflected method called after each block.
            val state = CipherState()
            val decoded = CharArray(encoded.size)
            state.position = 0
            val block = CharArray(2)
            val counter = decodeFlowSeed + 23
            decodeFlowState = counter % 128
            // Each pass reads position + 1, so encoded must have an even length, and the loop ends
            // only if the reflected call moves position forward.
            while (state.position < encoded.size) {
                block[0] = encoded[state.position]
                block[1] = encoded[state.position + 1]
                // sum is never wrapped and drops by 40503 per round, so the rounds use 58224,
                // 17721, -22782 and so on.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = decodeFlowState + 83
                    decodeFlowSeed = step % 128
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with sum and with the left half shifted by 4 plus a key
                    // char; toChar keeps only the low 16 bits of the XOR with the constant.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val shiftKey = firstShiftKey
                    val roundResult: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = shiftKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // Both halves use the same cache key, so the first lookup loads, names and
                        // caches the static four-int method, and later calls reuse it.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val lengthArg = 13 - TextUtils.indexOf("", "", 0)
                            val offsetArg = (ViewConfiguration.getPressedStateDuration() shr 16) + 1501
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val loaded = ReflectionCache.loadClass(
                                lengthArg,
                                offsetArg,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        // The method is invoked with a null receiver, and its result must box to a
                        // Char or the cast fails.
                        roundResult = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to expose the original error; a Throwable without a cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    // The round result becomes the new right half before the left half is updated
                    // from it, so the second step uses the fresh value.
                    block[1] = roundResult
                    val leftNow = block[0]
                    val mixedRight = (roundResult.code + sum) xor
                        ((roundResult.code shl 4) + (secondRoundKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedRight = roundResult.code ushr 5
                    val secondKey = secondShiftKey
                    val secondResult: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = leftNow.code
                        // The second half repeats the lookup using secondRoundKey and
                        // secondShiftKey; on a miss it loads the class with its own argument
                        // expressions.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val loaded = ReflectionCache.loadClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 12,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1501,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        secondResult = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondResult
                    sum -= 40503
                    round++
                }
                // After 16 rounds the block is written back at the index it was read from, so
                // decoded keeps the input layout.
                decoded[state.position] = block[0]
                decoded[state.position + 1] = block[1]
                // Advances the state to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val lengthArg = 57 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val loaded = ReflectionCache.loadClass(
                            lengthArg,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1542,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        // The advance method is static and takes the same CipherState twice, as
                        // two Object parameters.
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed encoded.size or the
            // String constructor throws IndexOutOfBoundsException.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a method name from the name table and stores it in out[0].
         */
        private fun decodeMethodName(offset: Short, lastIndex: Byte, start: Int, out: Array<Any?>) {
            // Produces end + 1 bytes, each one the previous value minus the next table entry, and
            // reads them as chars in the range 0 to 255.
            val table = methodNameTable
            // Every call here passes lastIndex 0, so end is 0, one byte is written, and the loop
            // returns before it reads the table.
            val end = lastIndex * 2
            // start selects the first byte: 111 when start is 0 and 107 when start is 1.
            var value = 111 - start * 4
            // tableIndex is incremented before each read, so offset 0 reads from index 4 onward.
            var tableIndex = 3 - offset * 4
            val bytes = ByteArray(end + 1)
            var pos: Int
            if (table == null) {
                pos = 0
                value = -tableIndex + value
            } else {
                pos = 0
            }
            while (true) {
                tableIndex++
                bytes[pos] = value.toByte()
                if (pos == end) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extended values.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                pos++
                value = -table[tableIndex] + value
            }
        }
    }
}
