/*
 * Builds a log line from a decrypted text followed by the card insertion status and logs it when
 * invoked with a LogElement. logDecryptedText calls decrypt, which runs 16 rounds over each pair
 * of chars. In each round, a running sum and the key chars are mixed into both halves. The final
 * step of each half round, and a per-pair step on the cipher state, are methods resolved by
 * reflection. Each is resolved once, named through decodeName, and cached in ReflectionCache under
 * a fixed key. The counters and key chars live in the companion and are shared by all instances.
 */
package com.ixvaza.reader.gardazo

import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus

import java.lang.reflect.Method

import support.CharCipherState
import support.ReflectionCache

/**
 * Each instance is a (LogElement) -> Unit callback holding the insertion status that is appended
 * to its log line.
 */
internal class GardazoHardwareReaderInsertionLogEntry(private val status: CardInsertionStatus) : (LogElement) -> Unit {

    override fun `invoke`(
        `p1`: LogElement,
    ) {
        // Steps the shared counters modulo 128 before decrypting and logging; every instance
        // writes the same companion fields.
        val step = stateCounter + 63
        stateIndex = step % 128
        val parity = step % 2
        `logDecryptedText`(`p1`)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val xorKeyBytes = byteArrayOf()

        private val xorKeyLength = 164

        private var stateIndex = 1

        private var stateA = 0

        private var stateCounter = 0

        private var stateB = 1

        /**
         * Four 16-bit key chars: B and D feed the mixing terms, while C and A are passed to the
         * cached method for the right and left half rounds.
         */
        private var keyCharA = '\u9b32'

        private var keyCharB = '\u3e82'

        private var keyCharC = '\u3d76'

        private var keyCharD = '\ub568'

        // Builds a method name from the delta bytes in xorKeyBytes.
        private fun decodeName(seed: Byte, offset: Byte, shift: Short, out: Array<Any?>) {
            val bytes = xorKeyBytes
            // Starts from 111 minus four times shift, so a shift of 1 gives a first byte 4 lower
            // than a shift of 0. With seed 0, scaled and last are both 0, so one byte is written
            // and the loop returns before reading xorKeyBytes.
            var value = 111 - shift * 4
            var position = offset * 3 + 4
            val scaled = seed * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytes == null) {
                value = position++ + -last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = bytes[position]
                index++
                position++
                value += -delta
            }
        }

        // Deciphers pairs of chars in 16 rounds; each half-round is a reflective call cached in ReflectionCache.
        private fun decrypt(length: Int, encrypted: CharArray, out: Array<Any?>) {
            val state = CharCipherState()
            // Output has the same size as the input, and each pair is written back to the
            // positions it was read from.
            val decrypted = CharArray(encrypted.size)
            state.index = 0
            val block = CharArray(2)
            // Nothing in this loop body itself changes state.index; only the call that receives
            // state can move it, so the loop ends only when that call advances it.
            while (state.index < encrypted.size) {
                val step = stateB + 35
                stateA = step % 128
                block[0] = encrypted[state.index]
                // Reads index + 1, so the input length must be even.
                block[1] = encrypted[state.index + 1]
                // Running sum that drops by 40503 after each round: 17721 after the first, and
                // 58224 - 16*40503 = -589824 after the last, well inside Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val roundStep = stateB + 19
                    stateA = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // Mixes left with the sum and with left shifted by 4 plus a key term;
                    // toInt().toChar() keeps only the low 16 bits of keyCharB xor the 64-bit mask,
                    // so only the mask's low 16 bits matter.
                    val mixed = (left.code + sum) xor ((left.code shl 4) +
                            (keyCharB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, keyCharC.code)
                        // Both half rounds look up and store under this same key, so whichever
                        // runs first supplies the method for both.
                        var method: Any? = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 13,
                                1501 - ExpandableListView.getPackedPositionGroup(0L),
                                (AndroidCharacter.getMirror('0').code - 48).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, seed.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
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
                    // The right half is updated first, and the left half's mixing then uses this
                    // new right value, so the two steps cannot be swapped.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (keyCharD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyCharA.code)
                        var method: Any? = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                13 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                View.resolveSize(0, 0) + 1501,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, seed.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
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
                    block[0] = newLeft
                    sum -= 40503
                }
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Once per pair, after the output is stored, the cached two-argument call
                    // receives state.
                    var method: Any? = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            105 - AndroidCharacter.getMirror('0').code,
                            1543 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, seed, (seed + 1).toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first length chars form the text, so length must not exceed the input size.
            out[0] = String(decrypted, 0, length)
        }
    }

    /**
     * Appends the insertion status after the decrypted text and logs the combined string;
     * StringBuilder.append(Any) uses the status's toString.
     */
    private fun `logDecryptedText`(log: LogElement) {
        val status = this.status
        val builder = StringBuilder()
        // Length is a fixed value minus the double-tap timeout shifted right by 16.
        val length = 17 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val encrypted = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decrypt(length, encrypted, out)
        log.log(builder.append((out[0] as String).intern()).append(status).toString())

        val i = stateCounter + 39
        stateIndex = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }
}
