/*
 * Two log callbacks record a firmware update result: the outer one attaches the inner one to a log
 * element, and the inner one logs a decoded text label followed by the result. The label comes
 * from decrypt, which unpacks integer words into chars through a 16-round Feistel-style loop. Its
 * helper steps are static methods found by reflection, and the Method objects are cached in
 * ReflectionCache.methodCache under fixed keys. decodeKeyString builds those method names from
 * encodedBytes. The counters in the companion object are shared by every instance and are stored
 * modulo 128.
 */
package com.ixvaza.reader.magicpos.hardware

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Outer callback, which keeps the result only so it can pass it on to a new entry callback.
 */
internal class MagicPosHardwareReaderMagicPosCallbackImplFirmwareUpdateLog(private val result: GardazoFirmwareUpdateResult) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        val invoke: LogElement = element
        // The text is written by the entry callback handed to withLowerChild, not by this method.
        invoke.withLowerChild(MagicPosHardwareReaderMagicPosCallbackImplFirmwareUpdateLogEntry(result))
    }
}

/**
 * Inner callback that writes the label and the result through LogElement.log.
 */
internal class MagicPosHardwareReaderMagicPosCallbackImplFirmwareUpdateLogEntry(private val result: GardazoFirmwareUpdateResult) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // callCounter is never assigned after its initial 0 in this class, so step is 11,
        // callCounterNext becomes 11 and parity is 1.
        val step = callCounter + 11
        callCounterNext = step % 128
        val parity = step % 2
        // Logging runs before the parity check, so the entry is written even on the branch that
        // throws.
        logDetails(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        // With callCounter at 0, callCounterNext becomes 49 here.
        val next = callCounter + 49
        callCounterNext = next % 128
    }

    private fun logDetails(logElement: LogElement) {
        val out = arrayOfNulls<Any>(1)
        // The first argument sets how many decoded chars decrypt keeps from its output buffer.
        decrypt(TextUtils.indexOf("", '0') + 14, intArrayOf(), out)
        // The decoded label is interned, and then result is appended through string concatenation,
        // which uses its toString.
        logElement.log((out[0] as String).intern() + result)
        val next = callCounter + 33
        callCounterNext = next % 128
    }

    companion object {
        /**
         * Source bytes that decodeKeyString adds up into reflected method names.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Only its low bits are used: 135 and 1 gives 1, and 135 and 0xb gives 3, which become
         * seeds for decodeKeyString.
         */
        private val encodedLength: Int = 135
        /**
         * Round keys: decrypt reads indexes 0 to 15 in the rounds and 16 and 17 afterwards.
         */
        private val cipherKey: IntArray? = intArrayOf()
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var callCounter = 0
        private var callCounterNext = 1

        // Decodes packed 32-bit words into a string using a 16-round block cipher whose
        // round steps are resolved reflectively and cached by numeric key.
        private fun decrypt(length: Int, encoded: IntArray, out: Array<Any?>) {
            // state carries index, left and right between this loop and the reflected helpers,
            // which all receive the same object.
            val state = CipherState()
            val block = CharArray(4)
            // Each encoded word gives two chars, its high and low 16 bits, so the buffer is twice
            // the word count.
            val chars = CharArray(encoded.size * 2)
            var key = cipherKey
            // Each key word is passed through a reflected static int-to-int method. The Method is
            // resolved once, then taken from the cache under -1936319349.
            if (key != null) {
                val size = key.size
                val transformed = IntArray(size)
                val step = decodeCounter + 19
                decodeCounterNext = step % 128
                for (index in 0 until size) {
                    val word = key[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                52 - AndroidCharacter.getMirror('0').code,
                                android.os.Process.getGidForName("") + 1613,
                                (65419 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            // These are 1 and 0, so decodeKeyString is called with offset 0 and
                            // position -1.
                            val first = (encodedLength and 1).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(first.toInt(), second.toShort(), (second - 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                key = transformed
            }
            val keyLength = key!!.size
            val keyCopy = IntArray(keyLength)
            // The same transform runs again from cipherKey. The earlier result is used only for
            // keyLength, and keyCopy receives this second result.
            var source = cipherKey
            if (source != null) {
                val size = source.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val word = source[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                MotionEvent.axisFromString("") + 5,
                                1612 - View.resolveSize(0, 0),
                                ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 65419).toChar()
                            ) as Class<*>
                            val first = (encodedLength and 1).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(first.toInt(), second.toShort(), (second - 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                val step = decodeCounterNext + 43
                decodeCounter = step % 128
                source = transformed
            }
            // keyCopy must hold at least 18 words, because the loop below reads indexes 0 to 17.
            System.arraycopy(source, 0, keyCopy, 0, keyLength)
            state.index = 0
            // This loop changes state.index only through the reflected call at its end, which
            // receives state, so the loop ends only if that call advances it.
            while (state.index < encoded.size) {
                // A word such as 0x00410042 splits into chars 0x0041 and 0x0042, and the two lines
                // below join them back into left and right.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keyCopy is toggled before the rounds and again after the final key mixing, once
                // per block.
                CipherState.toggleKeyOrder(keyCopy)
                for (round in 0 until 16) {
                    val step = decodeCounter + 99
                    decodeCounterNext = step % 128
                    // Each round mixes the round key into left, passes it through roundFunction,
                    // and lets the reflected helper turn the mixed value and state into the new
                    // right half.
                    state.left = state.left xor keyCopy[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 4,
                                1612 - View.MeasureSpec.getMode(0),
                                (65419 - Drawable.resolveOpacity(0, 0)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyString(first.toInt(), second.toShort(), (second - 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Standard Feistel swap: the old right becomes left and the helper's result
                    // becomes right.
                    state.left = state.right
                    state.right = value
                }
                // Undoes the swap from the last round, then mixes key words 16 and 17 into the two
                // halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keyCopy[16]
                state.left = state.left xor keyCopy[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.toggleKeyOrder(keyCopy)
                // Writes four chars starting at index times two, so blocks fill chars without gaps
                // if index grows by two per block.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    // The helper cached under -1698675553 receives state twice and returns nothing
                    // used here.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            29 - TextUtils.lastIndexOf("", '0', 0),
                            android.os.Process.getGidForName("") + 906,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val first = (encodedLength and 0xb).toByte()
                        val second = (first - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyString(first.toInt(), second.toShort(), (second - 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed chars.size.
            out[0] = String(chars, 0, length)
        }

        // Builds a method name from running byte offsets; each byte becomes one char.
        private fun decodeKeyString(seed: Int, offset: Short, position: Int, out: Array<Any?>) {
            // value starts at seed plus 114 and is updated one byte at a time, and each step
            // appends its low byte.
            var value = seed + 114
            // offset is zero or negative: 0 gives a one-byte result, and -1 gives a five-byte
            // result with last equal to 4.
            val scaled = offset * 4
            // index is incremented before each read, so the first byte added is bytes[position +
            // 5].
            var index = position + 4
            val bytes = encodedBytes
            val decoded = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            if (bytes == null) {
                value += last
            }
            while (true) {
                written++
                index++
                decoded[written] = value.toByte()
                // Stops after last + 1 bytes, before another read, so the final running value is
                // stored but no further byte is added to it.
                if (written == last) {
                    // Each byte is masked to 0..255 so that negative bytes become chars up to 0xFF
                    // rather than sign-extended values.
                    out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                    return
                }
                // With offset -1, this adds bytes[position + 5] through bytes[position + 8] before
                // the loop returns.
                value += bytes[index]
            }
        }
    }
}
