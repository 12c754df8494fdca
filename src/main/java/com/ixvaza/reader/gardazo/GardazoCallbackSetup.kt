/*
 * Supplies a function object that, given a LogElement, decodes a text, logs it in interned form
 * and attaches GardazoCallbackSetupLowerChild to the element. The companion's init block runs
 * initKeys before it creates INSTANCE, so the four key chars are set before any invoke can run.
 * decodeString runs a 16-round cipher over char pairs, and its round and advance steps are methods
 * found by reflection. Their names come from decodeName, and the found methods are kept in
 * ClassResolver.methodCache. The counter pairs invokeCounter/invokeState and
 * decodeCounter/decodeState are shared companion state, and each update keeps them within 0 to 127
 * by taking the value modulo 128.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherCursor
import support.ClassResolver

/**
 * Implements (LogElement) -> Unit so the single instance can itself be called as a function that
 * takes a LogElement.
 */
internal class GardazoCallbackSetup internal constructor() : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        val step = invokeCounter + 9
        invokeState = step % 128
        configure(element)
        // Reads the invokeState that configure left behind. On the first call (counter 0) the
        // state goes 9, then 53, then 89, and invokeCounter ends as (89 + 91) % 128 = 52.
        val next = invokeState + 91
        invokeCounter = next % 128
    }

    companion object {
        /**
         * decodeString reads these key chars, so they are only meaningful after initKeys has run.
         */
        private var secondRoundKey: Char = '\u0000'
        private var firstMixKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        /**
         * Difference table read by decodeName. Reads start at index start + 5.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Only the low two bits are used: 197 and 3 = 1, which becomes the nameOffset for the
         * cursor-advance lookup.
         */
        private const val NAME_SEED = 197
        /**
         * Shared by every decodeString call. Each update sets one field to the other field plus a
         * constant, modulo 128.
         */
        private var decodeCounter = 0
        private var decodeState = 1
        private var invokeCounter = 0
        private var invokeState = 1

        @JvmField
        val INSTANCE: GardazoCallbackSetup

        /**
         * Order matters: initKeys runs before INSTANCE exists, so the keys are in place for the
         * first invoke.
         */
        init {
            initKeys()
            INSTANCE = GardazoCallbackSetup()
            val step = invokeCounter + 1
            invokeState = step % 128
        }

        internal fun initKeys() {
            secondRoundKey = '\u5987'
            firstMixKey = '\u78da'
            firstRoundKey = '\u7467'
            secondMixKey = '\ucc79'
        }

        /**
         * Chooses the length expression by the parity of invokeCounter + 53 and decodes an empty
         * char array into a one-slot out array. With counter 0, 53 is odd, so the else branch
         * runs.
         */
        private fun configure(element: LogElement) {
            val step = invokeCounter + 53
            invokeState = step % 128
            val parity = step % 2
            val text: Any?
            // Only one of the two branches yields a valid length for the decoder.
            if (parity == 0) {
                val length = 78 / Process.getGidForName("")
                val chars = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(length, chars, out)
                text = out[0]
            } else {
                val length = 36 - Process.getGidForName("")
                val chars = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(length, chars, out)
                text = out[0]
            }
            // The cast relies on decodeString storing a String in out[0]. intern returns the
            // pooled canonical instance.
            element.log((text as String).intern())
            element.withLowerChild(GardazoCallbackSetupLowerChild)
            val tail = invokeCounter + 89
            invokeState = tail % 128
            if (tail % 2 == 0) {
                val unreachable = 57 / 0
            }
        }

        // Decodes an encrypted string two chars at a time over 16 rounds, using methods resolved by reflection.
        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
            // The cursor's position drives the outer loop. This method does not advance it
            // directly; only the reflected call at the end of each block, which gets the cursor
            // twice, can move it.
            val cursor = CipherCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            // Reads chars in pairs, so chars.size must be even for position + 1 to stay in bounds.
            while (cursor.position < chars.size) {
                block[0] = chars[cursor.position]
                block[1] = chars[cursor.position + 1]
                // sum drops by 40503 after each full round, so after 16 rounds it is 58224 - 16 *
                // 40503 = -589824, still within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = decodeCounter + 89
                    decodeState = step % 128
                    val low = block[1]
                    val high = block[0]
                    // Round input for the high char: (high + sum) xor ((high shl 4) + a char
                    // derived from firstMixKey). It is passed with high ushr 5 and firstRoundKey
                    // to the reflected call.
                    val mixed = (high.code + sum) xor
                            ((high.code shl 4) + (firstMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = high.code ushr 5
                    val firstKey = firstRoundKey
                    val firstValue = try {
                        // Looked up under a fixed cache key and resolved only on a miss, so later
                        // rounds and blocks reuse the method. The second half of each round uses
                        // the same key and gets the same method.
                        var method = ClassResolver.methodCache.get(-1727891620)
                        if (method == null) {
                            val classIndex = TextUtils.getCapsMode("", 0, 0) + 13
                            val classOffset = TextUtils.indexOf("", "", 0, 0) + 1501
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val resolved = ClassResolver.resolveClass(
                                classIndex, classOffset,
                                (1 - (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val nameStart = (nameOffset - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameOffset, nameStart.toShort(), (nameStart + 1).toByte().toInt(), name)
                            method = resolved.getMethod(
                                name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, low.code, mixed, shifted, firstKey.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception, so its cause is rethrown. When
                        // there is no cause, the caught throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    // The low slot is replaced before the second half runs, so the second half
                    // mixes with firstValue rather than the old low char.
                    block[1] = firstValue
                    val second = block[0]
                    val secondMixed = (firstValue.code + sum) xor
                            ((firstValue.code shl 4) + (secondMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val secondShifted = firstValue.code ushr 5
                    val secondKey = secondRoundKey
                    val secondValue = try {
                        var method = ClassResolver.methodCache.get(-1727891620)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                13 - ExpandableListView.getPackedPositionType(0L),
                                Process.getGidForName("") + 1502,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val nameStart = (nameOffset - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameOffset, nameStart.toShort(), (nameStart + 1).toByte().toInt(), name)
                            method = resolved.getMethod(
                                name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, second.code, secondMixed, secondShifted, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondValue
                    // sum changes only after both halves, so both halves of a round see the same
                    // sum.
                    sum -= 40503
                    round++
                }
                // After 16 rounds the processed pair is stored at the same two positions in
                // decoded.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                try {
                    var method = ClassResolver.methodCache.get(632818852)
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            57 - View.MeasureSpec.getSize(0), 1543 - Color.blue(0),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        // nameOffset is 1 and nameStart is -1, so the count passed to decodeName
                        // works out to 0.
                        val nameOffset = (NAME_SEED and 3).toByte()
                        val nameStart = (-nameOffset).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameOffset, nameStart.toShort(), (nameStart + 1).toByte().toInt(), name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Per-block counter update, in the same style as the per-round update.
                val step = decodeState + 25
                decodeCounter = step % 128
            }
            // Only the first length chars become the text. length must lie between 0 and
            // decoded.size, or the String constructor throws.
            val text = String(decoded, 0, length)
            val step = decodeCounter + 53
            decodeState = step % 128
            out[0] = text
        }

        // Builds a method name from running differences over nameBytes.
        private fun decodeName(offset: Byte, start: Short, count: Int, out: Array<Any?>) {
            val source = nameBytes
            val size = count * 4 + 1
            var value = 111 - offset * 4
            var index = start + 4
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                // index is bumped before the write, so the first difference read is
                // nameBytes[start + 5].
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                // Returns right after the last byte is written, so no difference is read past it.
                // A size of 1 reads none.
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // value stays an Int and is narrowed only when stored, where toByte keeps its low
                // 8 bits.
                value += -source[index]
                position = next
            }
        }
    }
}
