/*
 * Holds one log entry of level, title and message, exposed through getters, destructuring
 * components, copy, equality, hashing and a labelled string form. Each getter and component
 * function, and copy and toString, also advances two counters that all instances share in the
 * companion object; each new counter value is a sum taken modulo 128, and some branches depend on
 * whether that sum is even. toString gets its field labels from decryptString. decryptString runs
 * each two-character block through sixteen rounds. Each round mixes the two halves with a static
 * method found by reflection and cached in MethodCache.methods under an integer key.
 * buildLookupName builds the names of those methods.
 */
package com.ixvaza.cps.logger

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.DecryptState
import support.MethodCache
import java.lang.reflect.Method

/**
 * Constructor arguments go into private backing fields, and callers read them only through the
 * getters and componentN functions below.
 */
class Log(
    level: Int,
    title: String,
    message: String,
) {
    private val levelValue: Int = level
    private val titleValue: String = title
    private val messageValue: String = message

    val title: String
        get() {
            // Steps the shared stateIndex from stateCounter; the value read is titleValue whatever
            // the counters hold.
            val next = stateCounter + 73
            stateIndex = next % 128
            val value = titleValue
            if (next % 2 == 0) {
                val broken = 33 / 0
            }
            return value
        }

    val message: String
        get() {
            val counter = stateCounter
            val next = counter + 1
            stateIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val value = messageValue
            val later = counter + 89
            stateIndex = later % 128
            if (later % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    val level: Int
        get() {
            // Both writes come from the same starting index, so only the second one lasts: with
            // stateIndex 1, stateCounter first becomes 108 and then 76.
            val index = stateIndex
            val next = index + 107
            stateCounter = next % 128
            val value = levelValue
            val after = index + 75
            stateCounter = after % 128
            return value
        }

    companion object {
        /**
         * These two counters belong to the companion object, so every Log instance reads and
         * writes the same pair; they start at 1 and 0.
         */
        private var stateIndex: Int = 1
        private var stateCounter: Int = 0
        private const val mask: Int = 26

        private const val keyD: Char = '\u3175'
        private const val keyC: Char = '\u515f'
        private const val keyB: Char = '\u5d22'
        private const val keyA: Char = '\uca62'

        /**
         * Each key char is xored with this 64-bit constant and narrowed through toInt().toChar(),
         * so only the low 16 bits of the result reach the round mix.
         */
        private const val ROUND_MASK: Long = -0x7dade2c9f702b8bdL

        /**
         * These step counters are used only inside decryptString and are separate from stateIndex
         * and stateCounter.
         */
        private var sequenceCounter: Int = 0
        private var sequenceIndex: Int = 1

        /**
         * buildLookupName reads this array; with the arguments passed in this file, its loop
         * returns before it indexes the array.
         */
        private val emptyBytes: ByteArray = ByteArray(0)

        // Decodes an obfuscated character array into result[0], trimmed to the given length.
        private fun decryptString(length: Int, encoded: CharArray, result: Array<Any?>) {
            // This method never advances state.index itself; the state object is handed to the
            // cached two-argument method at the end of each block, so that call decides when the
            // outer loop ends.
            val state = DecryptState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < encoded.size) {
                val step = sequenceCounter + 65
                sequenceIndex = step % 128
                // The round constant starts fresh for every block and drops by 40503 each round:
                // 58224, then 17721, then -22782.
                var delta = 58224
                var round: Int
                if (step % 2 == 0) {
                    block[1] = encoded[state.index]
                    block[1] = encoded[state.index ushr 1]
                    round = 1
                } else {
                    block[0] = encoded[state.index]
                    block[1] = encoded[state.index + 1]
                    round = 0
                }
                // Each round first replaces block[1] using block[0], then replaces block[0] using
                // the new block[1], so both halves change in every one of the sixteen rounds.
                while (round < 16) {
                    val roundStep = sequenceCounter + 7
                    sequenceIndex = roundStep % 128
                    val high = block[1]
                    val low = block[0]
                    // Mixes the low half as (low + delta) xor ((low shl 4) + key char). The
                    // result, low shifted right by 5, the high half and keyC are passed as four
                    // ints to the reflected method, and its Char result becomes the new high half.
                    val mixed = (low.code + delta) xor
                        ((low.code shl 4) + (keyB.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyC.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = high.code
                        // Looks for the four-int static method under key -1727891620. On a miss it
                        // loads the class, resolves the method by the single-character name from
                        // buildLookupName and stores it, so later rounds skip reflection.
                        var method: Any? = MethodCache.methods.get(-1727891620)
                        if (method == null) {
                            val type = MethodCache.loadClass(
                                KeyEvent.keyCodeFromString("") + 13,
                                1500 - TextUtils.indexOf("", '0', 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val lookupName = arrayOfNulls<Any>(1)
                            buildLookupName(first.toInt(), second, (second - 1).toByte().toInt(), lookupName)
                            method = type.getMethod(
                                lookupName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MethodCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invocation wraps failures, so the underlying cause is
                        // rethrown if there is one; otherwise the caught throwable is rethrown.
                        throw e.cause ?: e
                    }
                    block[1] = charValue
                    val other = block[0]
                    // The second half-step mirrors the first but uses keyD in the mix and passes
                    // keyA as the fourth argument.
                    val mixedBack = (charValue.code + delta) xor
                        ((charValue.code shl 4) + (keyD.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shiftedBack = charValue.code ushr 5
                    val charValueBack: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyA.code
                        args[2] = shiftedBack
                        args[1] = mixedBack
                        args[0] = other.code
                        // This is the same cache key as the first half-step, so whichever call
                        // runs first fills the entry that both use.
                        var method: Any? = MethodCache.methods.get(-1727891620)
                        if (method == null) {
                            val type = MethodCache.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13,
                                1501 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val lookupName = arrayOfNulls<Any>(1)
                            buildLookupName(first.toInt(), second, (second - 1).toByte().toInt(), lookupName)
                            method = type.getMethod(
                                lookupName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MethodCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = charValueBack
                    delta -= 40503
                    round++
                }
                // Only the output of all sixteen rounds is written to decoded, at the same two
                // positions the block was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    // A second cached method takes two Objects and receives the state twice.
                    // buildLookupName gets base 0 here instead of 1, so this name differs from the
                    // four-int method's name.
                    var method: Any? = MethodCache.methods.get(632818852)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            57 - View.resolveSizeAndState(0, 0, 0),
                            1543 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val lookupName = arrayOfNulls<Any>(1)
                        buildLookupName(first.toInt(), second, second.toInt(), lookupName)
                        method = type.getMethod(lookupName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tail = sequenceCounter + 121
                sequenceIndex = tail % 128
            }
            // Only the first length decoded characters form the result, so an even-sized input can
            // yield an odd-length string.
            result[0] = String(decoded, 0, length)
        }

        private fun buildLookupName(offset: Int, base: Byte, count: Int, result: Array<Any?>) {
            // With count 0, as in every call in this file, size is 1, so exactly one byte is
            // produced.
            val size = 1 - count * 2
            var value = base * 4 + 107
            var position = 3 - offset * 2
            val bytes = emptyBytes
            val out = ByteArray(size)
            var written: Int
            if (bytes == null) {
                written = 0
                value = size + value
            } else {
                written = 0
            }
            // Each pass writes the current value, then checks the count; with size 1 it returns
            // before the addition that indexes bytes.
            while (true) {
                out[written] = value.toByte()
                written++
                position++
                if (written == size) {
                    // The java.lang.String(bytes, hibyte) constructor sets each char's high byte
                    // to 0 and its low byte to the byte's low eight bits, so every char falls in
                    // 0..255.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                value += bytes[position]
            }
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val levelLabel = arrayOfNulls<Any>(1)
        // Each field is preceded by a label from decryptString; the labels are interned, and a
        // two-character closing label ends the text.
        decryptString(KeyEvent.getModifierMetaStateMask().toByte() + 11, charArrayOf(), levelLabel)
        val withLevel = builder.append((levelLabel[0] as String).intern()).append(levelValue)
        val titleLabel = arrayOfNulls<Any>(1)
        decryptString(7 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), titleLabel)
        val withTitle = withLevel.append((titleLabel[0] as String).intern()).append(titleValue)
        val messageLabel = arrayOfNulls<Any>(1)
        decryptString(10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(), messageLabel)
        val withMessage = withTitle.append((messageLabel[0] as String).intern()).append(messageValue)
        val closing = arrayOfNulls<Any>(1)
        decryptString(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf('\u2e8a', '\u046a'), closing)
        val text = withMessage.append((closing[0] as String).intern()).toString()
        val next = stateCounter + 45
        stateIndex = next % 128
        return text
    }

    override fun hashCode(): Int {
        // When next is even, the hash combines level, title and message with multiplier 31, which
        // are the same fields that equals compares.
        val next = stateIndex + 73
        stateCounter = next % 128
        val result = if (next % 2 != 0) {
            (levelValue / 117 / titleValue.hashCode() % 93) shl messageValue.hashCode()
        } else {
            (levelValue * 31 + titleValue.hashCode()) * 31 + messageValue.hashCode()
        }
        val after = stateCounter + 83
        stateIndex = after % 128
        if (after % 2 == 0) {
            val broken = 71 / 0
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // After the identity shortcut, fields are compared in order level, title, message, and the
        // first mismatch returns false; only some of the false paths step the counters.
        if (this === other) {
            return true
        }
        if (other !is Log) {
            val next = stateIndex + 49
            stateCounter = next % 128
            return false
        }
        if (levelValue != other.levelValue) {
            val next = stateCounter + 65
            stateIndex = next % 128
            return false
        }
        if (titleValue != other.titleValue) {
            return false
        }
        if (messageValue != other.messageValue) {
            val next = stateCounter + 57
            stateIndex = next % 128
            return false
        }
        return true
    }

    /**
     * Each parameter defaults to the current field, so copy() with no arguments builds an equal
     * entry.
     */
    fun copy(level: Int = levelValue, title: String = titleValue, message: String = messageValue): Log {
        val log = Log(level, title, message)
        val next = stateCounter + 11
        stateIndex = next % 128
        return log
    }

    /**
     * Destructuring order is level (component1), title (component2), message (component3).
     */
    operator fun component3(): String {
        val next = stateCounter + 87
        stateIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return messageValue
    }

    operator fun component2(): String {
        val next = stateIndex + 87
        val counter = next % 128
        stateCounter = counter
        val value = titleValue
        val after = counter + 89
        stateIndex = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    operator fun component1(): Int {
        val next = stateCounter + 89
        stateIndex = next % 128
        val value = levelValue
        if (next % 2 == 0) {
            val broken = 60 / 0
        }
        return value
    }
}
