/*
 * Writes one log line to a LogElement: a decoded text prefix followed by the firmware update
 * result captured when the object is built. invoke casts its argument to LogElement, hands it to
 * writeLog and returns Unit. writeLog gets the prefix from decodeString, which mixes the input
 * chars in pairs over 16 rounds through a static method found by reflection and kept in
 * ReflectionCache. decodeChars builds the names of those reflected methods. The companion counters
 * are shared by every instance and updated on each call modulo 128.
 */
package com.ixvaza.reader.gardazo

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import java.lang.reflect.Method
import support.BlockDecodeState
import support.LambdaBase
import support.NullChecks
import support.ReflectionCache
import kotlin.Unit

internal class GardazoHardwareReaderGardazoCallbackImplFirmwareResultLogLambda internal constructor(
    result: GardazoFirmwareUpdateResult
) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Fixed at construction and appended, through its text form, directly after the decoded prefix
     * on every invoke.
     */
    private val firmwareResult: GardazoFirmwareUpdateResult = result

    /**
     * The parameter is Any? to fit Function1, but the cast means a null or a non-LogElement
     * argument fails before anything is logged; the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val parity = 2 % 2
        // iconSize and maxEms live in the companion, so all instances share them; each update is
        // taken modulo 128, keeping both in 0 to 127, for example maxEms 120 gives step 145 and
        // iconSize 17.
        val step = maxEms + 25
        iconSize = step % 128
        val stepParity = step % 2
        writeLog(p1 as LogElement)
        val result = Unit
        val next = iconSize + 71
        maxEms = next % 128
        val nextParity = next % 2
        return result
    }

    private fun writeLog(element: LogElement) {
        val parity = 2 % 2
        NullChecks.checkParameter(element, "")
        val result = firmwareResult
        val builder = StringBuilder()
        // PointF.length(0, 0) is 0, so the sign test yields 0 and shift is 13, the number of
        // decoded characters kept as the prefix.
        val length = PointF.length(0.0f, 0.0f)
        val shift = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 13
        val chars = charArrayOf()
        val holder = arrayOfNulls<Any>(1)
        decodeString(shift, chars, holder)
        // The interned prefix is followed directly by the result, with nothing in between.
        element.log(builder.append((holder[0] as String).intern()).append(result).toString())
        val next = maxEms + 89
        iconSize = next % 128
        if (next % 2 != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val encodedSeed = 96
        /**
         * decodeString advances slotA and slotB in turn, each time taking one modulo 128 and
         * storing it in the other.
         */
        private var slotA = 0
        private var slotB = 1
        private var iconSize = 0
        private var maxEms = 1
        /**
         * Key characters for the mixing rounds: searchIndex2 and searchIndex4 are folded into the
         * shifted terms, while searchIndex3 and searchIndex1 go in as the last argument of the
         * reflected mix call.
         */
        private var searchIndex1: Char = '\uf0a5'
        private var searchIndex2: Char = '\u6944'
        private var searchIndex3: Char = '\ud38f'
        private var searchIndex4: Char = '\u701a'

        // Decodes an obfuscated string two chars at a time in 16 rounds; the result goes to output[0].
        private fun decodeString(length: Int, codes: CharArray, output: Array<Any?>) {
            val parity = 2 % 2
            // state.index is both the read and the write position; nothing else in the outer loop
            // changes it, so the reflected call at the end of each pass, given state, is what
            // moves the loop on.
            val state = BlockDecodeState()
            val decoded = CharArray(codes.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < codes.size) {
                val step = slotB + 71
                slotA = step % 128
                var round: Int
                if (step % 2 != 0) {
                    pair[0] = codes[state.index]
                    pair[0] = codes[state.index shr 1]
                    round = 1
                } else {
                    // On this path the pair starts as the chars at state.index and state.index + 1
                    // and round starts at 0, so all 16 rounds run.
                    pair[0] = codes[state.index]
                    pair[1] = codes[state.index + 1]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 after each round, so the second round
                // uses 17721 and the third -22782.
                var sum = 58224
                while (round < 16) {
                    val innerStep = slotA + 1
                    slotB = innerStep % 128
                    val innerParity = innerStep % 2
                    val high = pair[1]
                    val low = pair[0]
                    // After toInt and toChar only the low 16 bits of the constant, 0x4743, remain
                    // XORed with the key char's code, so the added term lies between 0 and 65535.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (searchIndex2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val lowKey = searchIndex3
                    val first: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = lowKey.code
                        args[2] = shiftedLow
                        args[1] = mixedLow
                        args[0] = high.code
                        // The mix method is first looked up in ReflectionCache under this key. It
                        // is only loaded, named through decodeChars and stored when absent, so
                        // later rounds and calls reuse it.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val mixClass = ReflectionCache.loadClass(
                                13 - View.getDefaultSize(0, 0),
                                1501 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val lowByte: Byte = 0
                            val highByte = (lowByte - 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Bytes 0 and -1 give key 0, so decodeChars fills a one-byte buffer
                            // and returns a one-character name without reading the byte table.
                            decodeChars(lowByte.toInt(), highByte.toInt(), (highByte + 1).toByte().toInt(), nameHolder)
                            method = mixClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so the mix method's
                        // own exception reaches the caller instead of InvocationTargetException.
                        throw e.cause ?: e
                    }
                    pair[1] = first
                    val current = pair[0]
                    // The second half-round repeats the first. It takes the new pair[1] as input
                    // and searchIndex4 and searchIndex1 as keys, and its result replaces pair[0].
                    val mixedHigh = (first.code + sum) xor
                        ((first.code shl 4) + (searchIndex4.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedHigh = first.code ushr 5
                    val highKey = searchIndex1
                    val second: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = highKey.code
                        args[2] = shiftedHigh
                        args[1] = mixedHigh
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            // TextUtils.getOffsetBefore("", 0) returns 0 for offset 0, so
                            // classSeed is 13; a positive scroll friction makes the second
                            // loadClass argument 1501.
                            val classSeed = TextUtils.getOffsetBefore("", 0) + 13
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val mixClass = ReflectionCache.loadClass(
                                classSeed,
                                1502 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val lowByte: Byte = 0
                            val highByte = (lowByte - 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeChars(lowByte.toInt(), highByte.toInt(), (highByte + 1).toByte().toInt(), nameHolder)
                            method = mixClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    sum -= 40503
                    round++
                }
                // Both chars of the mixed pair are written back at the positions they were read
                // from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            57 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1543,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val lowByte: Byte = 1
                        val highByte = (-lowByte).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        // Bytes 1 and -1 again give key 0, so this name is also one character,
                        // built from a different starting value.
                        decodeChars(lowByte.toInt(), highByte.toInt(), (highByte + 1).toByte().toInt(), nameHolder)
                        method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, 13 when called from writeLog.
            val text = String(decoded, 0, length)
            val tail = slotB + 101
            slotA = tail % 128
            if (tail % 2 != 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            output[0] = text
        }

        // Builds a reflective member name from the encoded byte table; the result goes to output[0].
        private fun decodeChars(offset: Int, length: Int, key: Int, output: Array<Any?>) {
            // offset sets the first byte as 111 - 4 * offset, length sets where table reads begin
            // as length + 4, and key sets the name length at 3 * key + 1 bytes.
            val bytes = encodedBytes
            val last = key * 3
            var value = 111 - offset * 4
            var readIndex = length + 4
            val buffer = ByteArray(last + 1)
            var bufferIndex: Int
            if (bytes == null) {
                value += -readIndex
                bufferIndex = 0
            } else {
                bufferIndex = 0
            }
            while (true) {
                // Each byte is stored before the end check, so exactly last + 1 bytes are written.
                // Every later byte is the previous one minus the next table entry.
                buffer[bufferIndex] = value.toByte()
                readIndex++
                if (bufferIndex == last) {
                    // With 0 as the high byte, the two-argument String constructor turns each byte
                    // into a char from 0 to 255; negative bytes land in 128 to 255.
                    output[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                bufferIndex++
                value += -bytes[readIndex]
            }
        }
    }
}
