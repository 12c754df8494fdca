/*
 * Logs a message made of a decrypted string followed by the constructor's appendFlag. invoke calls
 * logEntry, which runs decryptChars and appends the flag before logging. decryptWordMult2
 * processes the input two chars at a time for sixteen rounds. Each round mixes the chars with a
 * running sum and the key chars, then combines them through a Method loaded by reflection via
 * DecoderRegistry and cached by key, with names supplied by decodeString. The round counters and
 * key chars live in the companion object, so every instance shares them.
 */
package com.ixvaza.reader.qpos.wrapper

import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecoderRegistry
import support.PairCursor
import java.lang.reflect.Method
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

/**
 * appendFlag is appended to each logged message as "true" or "false" through
 * StringBuilder.append(Boolean).
 */
internal class GOST28147MappingsAnimator(private val appendFlag: Boolean) : getGCoreServiceId(1),
    Function1<LogElement, Unit> {

    companion object {
        private const val SEED: Int = 17

        private val EMPTY_BYTES: ByteArray = byteArrayOf()
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1
        /**
         * Key chars used by the rounds. keyB and keyD are XORed with a 64-bit constant truncated
         * to a char, while keyC and keyA are passed to the decoder method unchanged.
         */
        private var keyA: Char = '\u2496'
        private var keyB: Char = '\u8ae5'
        private var keyC: Char = '\u9307'
        private var keyD: Char = '\u4ea5'
    }


    /**
     * Only the first i decrypted chars become the output string, so i must not exceed
     * inputChars.size or the String constructor throws.
     */
    private fun decryptChars(i: Int, inputChars: CharArray, outputStrings: Array<Any?>) {
        val cursor = PairCursor()

        val output = CharArray(inputChars.size)

        decryptWordMult2(inputChars, output, cursor)

        val text = kotlin.text.String(output, 0, i)
        stateA = (stateB + 59) % 128
        outputStrings[0] = text
    }

    // Runs 16 rounds over each pair of chars through the cached decoder method.
    private fun decryptWordMult2(inputChars: CharArray, output: CharArray, cursor: PairCursor) {
        cursor.offset = 0
        val chunk = CharArray(2)
        // Pairs are read at offset and offset + 1, so an odd-length input throws when its last
        // pair is read.
        while (cursor.offset < inputChars.size) {
            stateB = (stateA + 113) % 128
            chunk[0] = inputChars[cursor.offset]
            chunk[1] = inputChars[cursor.offset + 1]

            // sum starts at 58224 and drops by 40503 after each round, so round two uses 17721 and
            // round three uses -22782.
            var sum = 58224

            for (round in 0 until 16) {
                val second: Char = chunk[1]
                val first: Char = chunk[0]
                // mixed combines the first char plus sum with the first char shifted left by 4
                // plus a char derived from keyB. The decoder then combines it with the second
                // char, the shifted value and keyC.
                val mixed: Int = (first.code + sum) xor
                    ((first.code shl 4) + (keyB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shifted: Int = first.code ushr 5
                val newSecond: Char = try {
                    var method = DecoderRegistry.methodCache.get(-1727891620)
                    if (method == null) {
                        val decoderClass = DecoderRegistry.loadDecoderClass(
                            12 - Process.getGidForName(""),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1501,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(-1, 0, 1, name)
                        method = decoderClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderRegistry.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, second.code, mixed, shifted, keyC.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The updated second char feeds the mix for the first char in the same round, so
                // the two halves must be updated in this order.
                chunk[1] = newSecond

                val current: Char = chunk[0]
                val mixed2: Int = (newSecond.code + sum) xor
                    ((newSecond.code shl 4) + (keyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                val shifted2: Int = newSecond.code ushr 5
                chunk[0] = try {
                    // Uses the same cache key as the first lookup, so once either branch fills the
                    // cache both halves call the same method.
                    var method = DecoderRegistry.methodCache.get(-1727891620)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val decoderClass = DecoderRegistry.loadDecoderClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 13,
                            1501 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(-1, 0, 1, name)
                        method = decoderClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderRegistry.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, current.code, mixed2, shifted2, keyA.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                sum -= 40503
            }

            // Stores the finished pair at the current offset before the cursor moves on.
            decryptFinal(chunk, output, cursor)

            // Advances the cursor to the next pair.
            try {
                // The loop body never changes cursor.offset, so this reflective call is what moves
                // it forward and lets the while loop end.
                var method = DecoderRegistry.methodCache.get(632818852)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val decoderClass = DecoderRegistry.loadDecoderClass(
                        57 - (ViewConfiguration.getTapTimeout() shr 16),
                        KeyEvent.keyCodeFromString("") + 1543,
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(-1, 0, 0, name)
                    method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DecoderRegistry.methodCache.put(632818852, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Writes both chars of the pair back at the cursor's offset in output.
     */
    private fun decryptFinal(chunk: CharArray, output: CharArray, cursor: PairCursor) {
        output[cursor.offset] = chunk[0]
        output[cursor.offset + 1] = chunk[1]
    }

    override fun invoke(logElement: LogElement): Unit {
        // counter keeps flagB + 99 unreduced. With the initial flagB of 1 it is 100, so flagA
        // becomes 100 and logEntry then sets flagB to 125. An odd counter throws
        // NullPointerException only after the message has been logged.
        val counter = flagB + 99
        flagA = counter % 128
        logEntry(logElement)

        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    private fun logEntry(logElement: LogElement) {
        val sb = StringBuilder()
        // Shifting getMaxKeyCode() right by 16 gives 0 for any key code below 65536, which leaves
        // 11 as the number of decrypted chars kept.
        val length = (KeyEvent.getMaxKeyCode() shr 16) + 11
        val encrypted = charArrayOf()
        val other = arrayOfNulls<Any>(1)

        decryptChars(length, encrypted, other)

        // The interned decrypted text comes first, and the Boolean flag is appended after it.
        logElement.log(sb.append((other[0] as String).intern()).append(appendFlag).toString())

        flagB = (flagA + 25) % 128
    }

    /**
     * Builds a Latin-1 string byte by byte. value starts at seed * 4 + 107, and each later byte
     * subtracts the next byte of EMPTY_BYTES, read from index offset + 5 onward.
     */
    private fun decodeString(offset: Int, count: Short, seed: Int, objArr: Array<Any?>) {
        var value: Int = seed * 4 + 107
        var position: Int = offset + 4
        val doubled: Int = count * 2
        val source = EMPTY_BYTES
        // The result holds 1 - count * 2 bytes. With count 0 the loop writes one byte and returns
        // on its first pass.
        val result = ByteArray(1 - doubled)
        val last: Int = 0 - doubled
        var index = 0
        if (source == null) {
            value = position + -value
        }
        while (true) {
            position++
            result[index] = value.toByte()
            if (index == last) {
                objArr[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -source[position]
        }
    }
}
