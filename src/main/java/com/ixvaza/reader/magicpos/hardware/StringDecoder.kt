/*
 * Decodes ciphered character arrays into strings and, when invoked, logs two such strings to a log
 * element. decode first maps the stored alphabet and width character through a single-int method
 * it loads by reflection. It then undoes a pair substitution over the encoded text using a grid of
 * that width, and finally XORs every character with a fixed mask. Reflected methods are looked up
 * once and kept in ReflectionCache.methods under integer keys, and decodeName builds their names.
 * initCipherTable supplies the alphabet and width, and the init block runs it before invoke can
 * reach decode.
 */
package com.ixvaza.reader.magicpos.hardware

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

internal object StringDecoder : Function1<LogElement, Unit> {
    /**
     * Cipher alphabet laid out row by row as a grid of encodedWidth columns; when it is null, the
     * mapping step in decode is skipped.
     */
    private var encodedAlphabet: CharArray? = null
    /**
     * Encoded grid width; decode maps it through the reflected method before using it in index
     * arithmetic.
     */
    private var encodedWidth: Char = '\u0000'
    /**
     * Deltas that decodeName adds, one after another, to its running byte value.
     */
    private val NAME_BYTES = byteArrayOf()
    private const val NAME_SEED = 211
    /**
     * These counters are only ever assigned values modulo 128, so they stay in 0..127, and the
     * decoded output never depends on them.
     */
    private var cipherCounter = 0
    private var cipherCounterSeed = 1
    private var logCounter = 0
    private var logCounterSeed = 1

    init {
        initCipherTable()
        val step = logCounterSeed + 117
        logCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes a pair-ciphered string of the given length into out[0].
    private fun decode(encoded: CharArray, key: Byte, length: Int, out: Array<Any?>) {
        val state = CipherState()
        var alphabet = encodedAlphabet
        if (alphabet != null) {
            val step = cipherCounterSeed + 27
            cipherCounter = step % 128
            val size = alphabet.size
            val mapped = CharArray(size)
            for (position in 0 until size) {
                val symbol = alphabet[position]
                mapped[position] = try {
                    // The method is fetched from the cache; on a miss it is loaded and cached, so
                    // later symbols and later calls skip the class and name lookup.
                    var method: Any? = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            18 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            1285 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7695).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameLength.toShort(), nameLength.toShort(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, symbol.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
            }
            // From here on, alphabet is the mapped copy, and the stored encodedAlphabet stays
            // unchanged.
            alphabet = mapped
        }
        val rawWidth = encodedWidth
        // The width goes through the same cached method as the alphabet symbols, under the same
        // cache key.
        val width = try {
            var method: Any? = ReflectionCache.methods.get(-575367556)
            if (method == null) {
                val classId = TextUtils.getCapsMode("", 0, 0) + 18
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val owner = ReflectionCache.loadClass(
                    classId,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1285,
                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 7695).toChar()
                ) as Class<*>
                val nameSeed: Byte = 0
                val nameLength: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeName(nameSeed.toInt(), nameLength.toShort(), nameLength.toShort(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-575367556, method)
            }
            (method as Method).invoke(null, rawWidth.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val output = CharArray(length)
        val pairLength: Int
        // An odd length leaves one trailing character without a partner, and it is decoded by
        // subtracting the key alone. For length 5, pairLength is 4, output[4] comes from
        // encoded[4], and the pairs (0,1) and (2,3) go through the loop.
        if (length % 2 != 0) {
            pairLength = length - 1
            output[pairLength] = (encoded[pairLength].code - key).toChar()
        } else {
            pairLength = length
        }
        if (pairLength > 1) {
            val objectType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            state.index = 0
            while (state.index < pairLength) {
                state.firstChar = encoded[state.index]
                state.secondChar = encoded[state.index + 1]
                // Equal characters in a pair are only shifted back by the key, without any grid
                // lookup.
                if (state.firstChar == state.secondChar) {
                    output[state.index] = (state.firstChar.code - key).toChar()
                    output[state.index + 1] = (state.secondChar.code - key).toChar()
                } else {
                    // The reflected helper receives the shared state and the width and returns a
                    // position. The branches below read the row and column fields that are left in
                    // state.
                    val position = try {
                        val arguments = arrayOf<Any?>(
                            state, state, width.code, state, state, width.code, state,
                            state, width.code, state, state, width.code, state
                        )
                        var method: Any? = ReflectionCache.methods.get(33825412)
                        if (method == null) {
                            val classId = View.getDefaultSize(0, 0) + 4
                            val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1613
                            val friction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                classId,
                                offset,
                                (65420 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            // NAME_SEED and 5 is 1, so decodeName gets seed 1 and length 0.
                            val nameSeed = (NAME_SEED and 5).toByte()
                            val nameLength = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toInt(), nameLength.toShort(), nameLength.toShort(), name)
                            method = owner.getMethod(
                                name[0] as String, objectType, objectType,
                                intType, objectType, objectType, intType, objectType,
                                objectType, intType, objectType, objectType, intType,
                                objectType
                            )
                            ReflectionCache.methods.put(33825412, method)
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the returned position equals the second column, a second reflected
                    // helper computes the first index, and the second index comes straight from
                    // its row and column.
                    if (position == state.secondColumn) {
                        val step = cipherCounterSeed + 71
                        cipherCounter = step % 128
                        val firstIndex = try {
                            val arguments = arrayOf<Any?>(
                                state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state
                            )
                            var method: Any? = ReflectionCache.methods.get(1801869758)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    17 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    38 - View.MeasureSpec.getMode(0),
                                    (12036 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                ) as Class<*>).getMethod(
                                    "", objectType, objectType, intType, intType,
                                    objectType, objectType, intType, intType, objectType,
                                    intType, objectType
                                )
                                ReflectionCache.methods.put(1801869758, method)
                            }
                            (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        output[state.index] = alphabet!![firstIndex]
                        output[state.index + 1] = alphabet[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        val step = cipherCounterSeed + 13
                        cipherCounter = step % 128
                        // When both characters share a row, each column moves one step left and
                        // wraps at the edge; adding width - 1 before the modulo keeps the value
                        // non-negative. With width 5, columns 0 and 3 become 4 and 2.
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        output[state.index] = alphabet!![firstIndex]
                        output[state.index + 1] = alphabet[secondIndex]
                    } else {
                        // With different rows and columns, each character keeps its own row and
                        // takes the other's column, giving the opposite corners of their
                        // rectangle.
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        output[state.index] = alphabet!![firstIndex]
                        output[state.index + 1] = alphabet[secondIndex]
                    }
                }
                // The index advances by a whole pair; pairLength is even, so index + 1 stays
                // inside the encoded text.
                state.index += 2
            }
        }
        val step = cipherCounterSeed + 111
        cipherCounter = step % 128
        for (position in 0 until length) {
            val next = cipherCounter + 69
            cipherCounterSeed = next % 128
            // After the pair step, every output character, including a trailing odd one, is XORed
            // with the same 16-bit mask.
            output[position] = (output[position].code xor 0x359a).toChar()
        }
        // The result is handed back through out[0] instead of a return value.
        out[0] = String(output)
    }

    /**
     * Sets the encoded width and alphabet that decode reads; the init block calls this once, when
     * the object is first used.
     */
    internal fun initCipherTable() {
        encodedWidth = '\u50bd'
        encodedAlphabet = charArrayOf()
    }

    /**
     * Hands the element to logMessages, which writes the decoded strings to it.
     */
    override fun invoke(providerChild: LogElement) {
        val step = logCounter + 89
        logCounterSeed = step % 128
        val parity = step % 2
        logMessages(providerChild)
        if (parity == 0) {
            throw NullPointerException()
        }
        val next = logCounterSeed + 33
        logCounter = next % 128
        if (next % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 24 / 0
        }
    }

    private fun logMessages(element: LogElement) {
        val step = logCounterSeed + 93
        logCounter = step % 128
        val first = arrayOfNulls<Any>(1)
        // Each message passes its encoded text, a key byte and a length built from platform
        // values, then reads the string back from a one-slot array.
        decode(
            charArrayOf(),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 32).toByte(),
            18 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            first
        )
        // Interning makes equal decoded strings share a single pooled instance.
        element.log((first[0] as String).intern())
        val second = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            (41 - MotionEvent.axisFromString("")).toByte(),
            Color.green(0) + 23,
            second
        )
        element.log((second[0] as String).intern())
        val next = logCounter + 125
        logCounterSeed = next % 128
    }

    // Builds a reflective member name from NAME_BYTES.
    private fun decodeName(seed: Int, offset: Short, length: Short, out: Array<Any?>) {
        // The running value starts at seed * 6 + 103, and each later byte adds the next source
        // delta. Size is length * 4 + 1, so length 2 writes 9 bytes and reads 8 deltas, starting
        // at index 4 - offset * 2.
        var value = seed * 6 + 103
        val size = length * 4 + 1
        val source = NAME_BYTES
        var position = 4 - offset * 2
        val bytes = ByteArray(size)
        var written = 0
        while (true) {
            val next = written + 1
            bytes[written] = value.toByte()
            if (next == size) {
                // ISO-8859-1 maps each byte to exactly one character, so the string has size
                // characters.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val delta = source[position]
            position++
            value += delta
            written = next
        }
    }
}
