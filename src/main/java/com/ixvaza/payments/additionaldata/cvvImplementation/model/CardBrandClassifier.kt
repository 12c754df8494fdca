/*
 * Decides how many digits a card's CVV has from the card number: 4 when the number's first two
 * digits match a pattern, 3 otherwise. The separator to strip and the pattern are both held as
 * enciphered char pairs, and transform deciphers them at run time. transform does each half-round
 * through a method looked up by reflection, named by buildMethodName and cached in
 * ReflectionCache, so the lookup runs only when the cache has no entry. The companion's counters
 * are shared by every call, and each method moves them on, always wrapped to 0..127.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.model

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.IndexHolder
import support.ReflectionCache
import support.StringUtils
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * Has no instance state; getCvvLength reads and writes only the companion's shared counters.
 */
class CardBrandClassifier {
    companion object {
        private val bytes = byteArrayOf()
        private val nameSeed = 127
        private var transformCounter = 0
        private var transformSeed = 1
        private var classifierCounter = 0
        private var classifierSeed = 1
        private var keyA = '\u9855'
        private var keyB = '\ud85f'
        private var keyC = '\u0d9a'
        private var keyD = '\u37dd'

        /**
         * Drops every occurrence of the deciphered separator from the number, then tests only its
         * first two remaining characters against the deciphered pattern.
         */
        private fun matchesPrefix(cardNumber: String): Boolean {
            2 % 2
            val separator = arrayOfNulls<Any>(1)
            // The first argument is how many deciphered chars the result keeps.
            transform(-ExpandableListView.getPackedPositionChild(0L), charArrayOf('\u1244', '\u2bf5'), separator)
            val digits = StringUtils.replace(cardNumber, (separator[0] as String).intern(), "", false)
            // Input with fewer than two characters left, such as "3" or an empty string, skips the
            // test and returns false.
            if (digits.length >= 2) {
                val prefix = digits.substring(0, 2)
                val pattern = arrayOfNulls<Any>(1)
                transform(5 - (Process.myPid() shr 22), charArrayOf(), pattern)
                // Pattern.matches must match the whole two-character prefix, not just its start.
                if (Pattern.matches((pattern[0] as String).intern(), prefix)) {
                    // Moves the shared counters on before returning true; each is reduced mod 128,
                    // and the parity results are dropped.
                    val step = classifierCounter + 29
                    classifierSeed = step % 128
                    step % 2
                    val next = classifierSeed + 105
                    classifierCounter = next % 128
                    next % 2
                    return true
                }
            }
            return false
        }

        // Deciphers the chars pair by pair in 16 rounds, each round delegating to a reflectively resolved routine.
        private fun transform(length: Int, keys: CharArray, dest: Array<Any?>) {
            2 % 2
            val jce = IndexHolder()
            // The output has the same size as keys; keys must have an even length, because each
            // pass reads the chars at index and index + 1.
            val cArr = CharArray(keys.size)
            jce.index = 0
            val cArr2 = CharArray(2)
            while (jce.index < keys.size) {
                val step = transformSeed + 15
                transformCounter = step % 128
                step % 2
                cArr2[0] = keys[jce.index]
                cArr2[1] = keys[jce.index + 1]
                // The round constant starts at 58224 and drops by 40503 each round, so it goes
                // negative in the second round (58224 - 40503 = 17721, then -22782) and keeps
                // falling as an Int.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = cArr2[1]
                    val left = cArr2[0]
                    // Mixes the left char with the round constant and with its own value shifted
                    // left by 4 plus a char-sized key taken from keyB, so only the low 16 bits of
                    // that key survive.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (keyB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val c3 = keyC
                    val newRight = try {
                        // Both half-rounds share this cache key, so after the first lookup neither
                        // half resolves the method again.
                        var method = ReflectionCache.cache[-1727891620]
                        if (method == null) {
                            val cipherClass = ReflectionCache.findClass(
                                13 - TextUtils.getOffsetBefore("", 0),
                                1501 - TextUtils.getOffsetAfter("", 0),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset: Byte = seed
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(seed, offset.toInt(), offset, name)
                            method = cipherClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache[-1727891620] = method
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, c3.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown inside the called method; rethrowing the
                        // cause passes the real exception on to the caller.
                        throw e.cause ?: e
                    }
                    cArr2[1] = newRight
                    // The left half is read after the right half is replaced, so the second
                    // half-round is built on the new right char.
                    val currentLeft = cArr2[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val c4 = keyA
                    val newLeft = try {
                        var method = ReflectionCache.cache[-1727891620]
                        if (method == null) {
                            val cipherClass = ReflectionCache.findClass(
                                13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                TextUtils.indexOf("", '0') + 1502,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset: Byte = seed
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(seed, offset.toInt(), offset, name)
                            method = cipherClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache[-1727891620] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, c4.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the finished pair goes to the same two positions it came from.
                cArr[jce.index] = cArr2[0]
                cArr[jce.index + 1] = cArr2[1]
                try {
                    var method = ReflectionCache.cache[632818852]
                    if (method == null) {
                        val indexClass = ReflectionCache.findClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 57,
                            View.MeasureSpec.getMode(0) + 1543,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val seed = (nameSeed and 1).toByte()
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(seed, offset.toInt(), offset, name)
                        method = indexClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[632818852] = method
                    }
                    // Advances the holder's index to the next pair.
                    (method as Method).invoke(null, jce, jce)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The counter update runs once per pair, and its result only changes
                // transformSeed.
                val next = transformCounter + 27
                transformSeed = next % 128
                if (next % 2 == 0) {
                    5 / 4
                }
            }
            // Keeps just the first `length` chars, so `length` must not exceed the size of keys.
            dest[0] = String(cArr, 0, length)
        }

        // Builds the name of a reflectively called method from the seed bytes.
        private fun buildMethodName(seed: Byte, offset: Int, extra: Byte, dest: Array<Any?>) {
            // With offset and extra both 0, as in every call here, position is 4, span is 0 and
            // the result holds one byte.
            var position = offset * 4 + 4
            val span = extra * 4
            val source = bytes
            // The first byte is 111 - 4 * seed: 111 for seed 0, and 107 for the seed of 1 made
            // from nameSeed.
            var value = 111 - seed * 4
            // The array size is 1 - 4 * extra, so extra must be 0 or negative; a positive value
            // gives a negative size and throws.
            val result = ByteArray(1 - span)
            val last = 0 - span
            run copy@{
                var delta: Int
                var next: Int
                if (source == null) {
                    delta = position
                    value = last
                    next = 0
                } else {
                    val current = 0
                    result[current] = value.toByte()
                    next = current + 1
                    // When the result holds a single byte, this returns at once and nothing is
                    // read from the table.
                    if (current == last) {
                        return@copy
                    }
                    delta = source[position].toInt()
                }
                while (true) {
                    position++
                    value += -delta
                    val current = next
                    result[current] = value.toByte()
                    next = current + 1
                    if (current == last) {
                        break
                    }
                    delta = source!![position].toInt()
                }
            }
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars as the
            // array has bytes.
            dest[0] = String(result, Charsets.ISO_8859_1)
        }
    }

    /**
     * The result depends only on the first two characters left after the separator is removed;
     * spaces or other characters stay in place and can make the prefix fail to match.
     */
    fun getCvvLength(cardNumber: String): Int {
        2 % 2
        // With the starting classifierSeed of 1 the sum is 90, which is even, so the first call
        // goes on to the normal check.
        val step = classifierSeed + 89
        classifierCounter = step % 128
        if (step % 2 != 0) {
            matchesPrefix(cardNumber)
            throw NullPointerException()
        }
        val length: Int
        // The prefix check is the only input to the result; the counter update below does not
        // change it.
        if (matchesPrefix(cardNumber)) {
            val next = classifierCounter + 93
            classifierSeed = next % 128
            // A matching prefix gives a four-digit CVV.
            length = 4
            if (next % 2 == 0) {
                4 / 5
            }
        } else {
            // Any other number, including one too short to have a two-character prefix, gives
            // three digits.
            length = 3
        }
        return length
    }
}
