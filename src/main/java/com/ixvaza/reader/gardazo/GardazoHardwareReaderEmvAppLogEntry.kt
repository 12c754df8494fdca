/*
 * Decrypts a message and logs it together with the EmvApp each time it is invoked with a
 * LogElement. invoke calls logDecryptedFlag, which passes the encrypted ints to decrypt. decrypt
 * runs a 16-round scheme over pairs of ints, using round keys built from keyWords. Its helper
 * steps are methods looked up by reflection: each is resolved once, with its name built by
 * decodeName, and then kept in ReflectionCache under a fixed int key. Every instance shares the
 * companion's key data and its counters, which are stepped modulo 128.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp

import java.lang.reflect.Method

import support.IntCipherState
import support.ReflectionCache

/**
 * Each instance is a function over LogElement, so it can be passed wherever a (LogElement) -> Unit
 * callback is accepted, and it carries the EmvApp given to the log call.
 */
internal class GardazoHardwareReaderEmvAppLogEntry(private val app: EmvApp) : (LogElement) -> Unit {

    /**
     * Steps the shared counters stateC and stateD around the decrypt-and-log call; they live in
     * the companion, so all instances update the same values.
     */
    override fun `invoke`(
        `p1`: LogElement,
    ) {
        val step = stateC + 75
        stateD = step % 128
        `logDecryptedFlag`(`p1`)
        val next = stateD + 93
        stateC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Delta table read by decodeName; with seed 0, as every call here passes, decodeName
         * returns before reading it.
         */
        private val xorKeyBytes = byteArrayOf()

        private val xorKeyLength = 251

        /**
         * Each counter is only ever written as another counter plus a constant, taken modulo 128,
         * so all of them stay within 0..127.
         */
        private var stateA = 0

        /**
         * Key words for decrypt; each one goes through a reflectively loaded int-to-int method
         * before use, and the rounds read entries 0 through 17, so non-empty input needs at least
         * 18.
         */
        private var keyWords = intArrayOf()

        private var stateD = 1

        private var stateB = 1

        private var stateC = 0

        // Builds a method name from the delta bytes in xorKeyBytes.
        private fun decodeName(seed: Byte, offset: Int, shift: Short, out: Array<Any?>) {
            val bytes = xorKeyBytes
            // Starts from shift plus 114 and writes last + 1 bytes, subtracting the next table
            // byte after each write; with seed 0, last is 0, so one byte is written and the loop
            // returns before any table read.
            var value = shift + 114
            val last = seed * 2
            var position = offset + 4
            val result = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                value = position + -last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly last
                    // + 1 characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -bytes[position]
            }
        }

        // Deciphers pairs of ints in 16 rounds with the round keys derived from keyWords.
        private fun decrypt(length: Int, encrypted: IntArray, out: Array<Any?>) {
            val state = IntCipherState()
            val block = CharArray(4)
            val decrypted = CharArray(encrypted.size * 2)
            // This first pass maps keyWords through the cached method only to size roundKeys; the
            // second pass below repeats the same mapping to fill them.
            var keys = keyWords
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                var index = 0
                while (index < size) {
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        // Resolves the int-to-int method once and stores it under this key; later
                        // key words and later calls, including the second pass, reuse the same
                        // cached entry.
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.loadClass(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 5,
                                TextUtils.indexOf("", '0') + 1613,
                                (65418 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (-offset).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception; rethrowing its cause passes the
                        // callee's own exception to the caller, and the original is rethrown when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                    index++
                    val step = stateB + 99
                    stateA = step % 128
                }
                keys = transformed
            }
            val keyCount = keys.size
            val roundKeys = IntArray(keyCount)
            var source = keyWords
            if (source != null) {
                val size = source.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val key = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methods.get(-1936319349)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                Color.argb(0, 0, 0, 0) + 4,
                                1612 - Color.blue(0),
                                (65419 - TextUtils.getTrimmedLength("")).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (-offset).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                source = transformed
            }
            // Copies keyCount entries, so source must be as long as keys; this holds because both
            // arrays come from the same keyWords.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Nothing in this loop body itself changes state.index; only the calls that receive
            // state can move it, so the loop ends only when they advance it past the input.
            while (state.index < encrypted.size) {
                val step = stateB + 85
                stateA = step % 128
                // Each int is split into its high and low 16-bit chars and then rejoined. For
                // example, 0x00010002 gives chars 0x0001 and 0x0002 and left 0x00010002. Index + 1
                // is also read, so the input length must be even.
                block[0] = (encrypted[state.index] shr 16).toChar()
                block[1] = encrypted[state.index].toChar()
                block[2] = (encrypted[state.index + 1] shr 16).toChar()
                block[3] = encrypted[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called before and after the 16 rounds, so both uses of roundKeys in a block see
                // the order reorderKeys leaves them in.
                IntCipherState.reorderKeys(roundKeys)
                for (round in 0 until 16) {
                    // Each round mixes left with one key and passes it through roundFunction and
                    // the cached four-argument method; the old right then becomes left, and the
                    // method result becomes right.
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntCipherState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method: Any? = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1) + 1612,
                                (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toInt(), (offset + 1).toByte().toShort(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last round's half swap, then mixes both halves with keys 16 and 17,
                // so at least 18 round keys are needed.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps sign bits out of the high half, and toChar keeps only the low 16 bits
                // of each half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntCipherState.reorderKeys(roundKeys)
                // Writes four chars at twice the int index, so an input pair at index i fills
                // output slots 2i through 2i+3; this is why decrypted is twice the input size.
                decrypted[state.index * 2] = block[0]
                decrypted[state.index * 2 + 1] = block[1]
                decrypted[state.index * 2 + 2] = block[2]
                decrypted[state.index * 2 + 3] = block[3]
                // Cached two-argument call on state, made once per block after that block's output
                // is stored.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val floatValue = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 30,
                            905 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toInt(), (offset + 4).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars form the message, so length must not exceed twice the
            // input size.
            out[0] = String(decrypted, 0, length)
        }
    }

    /**
     * Decrypts the message text, interns it and logs it with app; length is a fixed value minus
     * the window touch slop shifted right by 8.
     */
    private fun `logDecryptedFlag`(log: LogElement) {
        val step = stateD + 31
        stateC = step % 128
        val length = 7 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val encrypted = intArrayOf()
        val out = arrayOfNulls<Any>(1)
        decrypt(length, encrypted, out)
        log.log((out[0] as String).intern(), app)
        val next = stateD + 117
        stateC = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
