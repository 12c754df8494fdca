/*
 * Maps a numeric code string to a display name, using a table that is decrypted once from embedded
 * char data and parsed into a map on first use. The companion's init block sets the char and int
 * keys, and the lazy map defers loadNumericToName until the first decode call, so decryption
 * always sees those keys. decryptShifted and decryptChars turn char arrays into strings, calling
 * helper methods by reflection. Each helper is found through ReflectionCache by an integer key and
 * cached, and its name is rebuilt by decodeMethodName or decodeShiftMethodName. When a code has no
 * entry, decode falls back to a string produced by decryptChars.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.CharCursor
import support.PairCursor
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds no instance state: every decode call reads the shared companion table, so all instances
 * give the same answers.
 */
class UpiIdTypeDecoder : PrimitiveDecoder {

    companion object {
        private var charKeyD: Char = '\u0000'
        private var cipherKeyChar: Char = '\u0000'
        private var charKeyB: Char = '\u0000'
        private val cipherBytes: ByteArray = byteArrayOf()
        private var charKeyC: Char = '\u0000'
        private var shiftCipherKey: Int = 0
        private val shiftCipherBytes: ByteArray = byteArrayOf()

        /**
         * Lazy so that the table is built only on first access, after the init block below has
         * assigned shiftCipherKey; an eager initializer would run first, in textual order, and
         * decrypt with the default key of 0.
         */
        private val numericToName: Map<String, String> by lazy {
            loadNumericToName()
        }

        /**
         * Assigns the keys used by decryptChars (charKeyB, charKeyC, charKeyD, cipherKeyChar) and
         * by decryptShifted (shiftCipherKey).
         */
        init {
            charKeyB = '\u91CD'
            cipherKeyChar = '\uA74D'
            charKeyD = '\u4D02'
            charKeyC = '\u7D55'
            shiftCipherKey = 1640644262
        }

        /**
         * Runs once, through the lazy delegate, and returns the map that decode consults.
         */
        private fun loadNumericToName(): Map<String, String> {
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16
            val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 216
            val rotation = ImageFormat.getBitsPerPixel(0) + 4
            val decryptedParam = CharArray(0)
            val decryptedResult = arrayOfNulls<Any>(1)
            // rotation is positive only when the computed value is above zero, which triggers the
            // left rotation in decryptShifted; shiftRight is false, so the text is not reversed.
            decryptShifted(length, offset, false, rotation, decryptedParam, decryptedResult)
            // The decrypted text is interned and handed to csvToMap with 2; whatever map it
            // returns becomes numericToName.
            return csvToMap((decryptedResult[0] as String).intern(), 2)
        }

        // Decodes an encrypted string two chars at a time over 16 mixing rounds.
        @JvmStatic
        private fun decryptChars(length: Int, cs: CharArray, os: Array<Any?>) {
            // Reads cs in pairs, so cs must have an even length, or cs[index + 1] throws on the
            // last odd char.
            val cursor = PairCursor()
            val decrypted = CharArray(cs.size)
            cursor.index = 0
            val buffer = CharArray(2)
            while (cursor.index < cs.size) {
                buffer[0] = cs[cursor.index]
                buffer[1] = cs[cursor.index + 1]
                // The round key starts at 58224 and drops by 40503 each round, with Int
                // wraparound: round 0 uses 58224, round 1 uses 17721 and round 2 uses -22782.
                var cipherKey: Int = 58224
                for (i in 0 .. 15) {
                    val right = buffer[1]
                    val left = buffer[0]
                    // Only the low 16 bits of the xor with the long constant survive the
                    // toInt().toChar() step, so the added term is a char code from 0 to 65535.
                    val mixedLeft = (left.code + cipherKey) xor
                            ((left.code shl 4) + (cipherKeyChar.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val mixedCharC = try {
                        // Both mixing steps share cache key -1727891620, so after the first lookup
                        // loads the four-int helper, every later round skips class loading and
                        // name building.
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1500 - TextUtils.lastIndexOf("", '0', 0, 0),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // With halfLength 0, decodeMethodName writes a single byte of value
                            // 111 - seed * 4 and returns before reading cipherBytes.
                            decodeMethodName(zero.toInt(), minusOne.toShort(), minusOne + 1, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, charKeyD.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception, so its cause is rethrown when
                        // present; loading or lookup failures without a cause are rethrown as they
                        // are.
                        throw e.cause ?: e
                    }
                    // buffer[1] must be replaced before the second step, because mixedRight is
                    // computed from the new right char while the left input is still the old
                    // buffer[0].
                    buffer[1] = mixedCharC
                    val unchangedLeft = buffer[0]
                    val mixedRight = (mixedCharC.code + cipherKey) xor
                            ((mixedCharC.code shl 4) + (charKeyC.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = mixedCharC.code ushr 5
                    val mixedCharB = try {
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                13 - TextUtils.indexOf("", "", 0, 0),
                                1501 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), minusOne.toShort(), minusOne + 1, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, unchangedLeft.code, mixedRight, shiftedRight, charKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = mixedCharB
                    // Changing the key after both halves are mixed gives each of the 16 rounds a
                    // different key.
                    cipherKey -= 40503
                }
                decrypted[cursor.index] = buffer[0]
                decrypted[cursor.index + 1] = buffer[1]
                // Moves the cursor on to the next pair.
                try {
                    var method = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 56,
                            Color.alpha(0) + 1543,
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        val one: Byte = 1
                        val minusOne = (-one).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(one.toInt(), minusOne.toShort(), minusOne + 1, name)
                        // The helper is passed the cursor as both arguments, and the while loop
                        // relies on it to advance cursor.index past the pair just written; if it
                        // did not, the loop would never end.
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed cs.size.
            os[0] = String(decrypted, 0, length)
        }

        // Builds the name of a helper method from the cipher bytes.
        private fun decodeMethodName(seed: Int, offset: Short, halfLength: Int, os: Array<Any?>) {
            // The output holds halfLength * 2 + 1 bytes. The first byte is current, and each later
            // byte subtracts the next cipher byte, starting at index offset + 5.
            val last = halfLength * 2
            var current = 111 - seed * 4
            val bytes = cipherBytes
            var position = offset + 4
            val out = ByteArray(last + 1)
            if (bytes == null) {
                current = last + -position
            }
            var index = 0
            while (true) {
                position++
                out[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes the char whose high byte is 0 and low byte is the byte
                    // value, so the result holds only chars 0 to 255.
                    os[0] = java.lang.String(out, 0)
                    return
                }
                index++
                current += -bytes[position]
            }
        }

        // Decodes an encrypted string char by char, then optionally rotates and reverses it.
        @JvmStatic
        private fun decryptShifted(length: Int, offset: Int, shiftRight: Boolean, shiftLeft: Int, cs: CharArray, os: Array<Any?>) {
            val cursor = CharCursor()
            val decrypted = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = cs[cursor.index]
                // Each input char is first shifted by offset, then replaced by what the two-int
                // helper returns for that value and shiftCipherKey.
                decrypted[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val encoded = decrypted[position]
                val key = shiftCipherKey
                val decoded = try {
                    var method = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (android.os.Process.myTid() shr 22) + 4,
                            303 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        ) as Class<*>
                        val minusOne: Byte = -1
                        val zero = (minusOne + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With span 0, decodeShiftMethodName returns one byte of value seed + 72
                        // and never reads shiftCipherBytes; this call uses seed 0 and the
                        // cursor-advance calls use seed 1.
                        decodeShiftMethodName(minusOne.toInt(), zero.toShort(), zero.toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decrypted[position] = decoded
                // Moves the cursor on to the next char.
                try {
                    // The reversal loop below uses this same key, -1901586004, so one cached
                    // helper advances the cursor in both loops.
                    var method = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 38,
                            407 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val minusOne: Byte = -1
                        val zero = (minusOne + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeShiftMethodName(minusOne.toInt(), zero.toShort(), (zero + 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation by rotation places: with length 5 and rotation 2, "abcde" is copied
            // to shifted, decrypted[3..4] gets "ab", decrypted[0..2] gets "cde", giving "cdeab";
            // rotation must not exceed length.
            if (shiftLeft > 0) {
                cursor.rotation = shiftLeft
                val shifted = CharArray(length)
                System.arraycopy(decrypted, 0, shifted, 0, length)
                System.arraycopy(shifted, 0, decrypted, length - cursor.rotation, cursor.rotation)
                System.arraycopy(shifted, cursor.rotation, decrypted, 0, length - cursor.rotation)
            }
            // Reverses the text: swapped[i] takes decrypted[length - 1 - i], so "cdeab" becomes
            // "baedc".
            if (shiftRight) {
                val swapped = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    swapped[cursor.index] = decrypted[length - cursor.index - 1]
                    try {
                        var method = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 38,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 406,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val minusOne: Byte = -1
                            val zero = (minusOne + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeShiftMethodName(minusOne.toInt(), zero.toShort(), (zero + 1).toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Copies back into decrypted because os receives a string built from that array.
                decrypted.indices.forEach { decrypted[it] = swapped[it] }
            }
            os[0] = String(decrypted)
        }

        // Builds the name of a helper method from the shift cipher bytes.
        private fun decodeShiftMethodName(offset: Int, span: Short, seed: Short, os: Array<Any?>) {
            // The output holds span * 3 + 1 bytes. It starts at seed + 72, and each later byte
            // adds the next shift byte, starting at index offset + 5.
            var position = offset + 4
            var current = seed + 72
            val bytes = shiftCipherBytes
            val last = span * 3
            val out = ByteArray(last + 1)
            var index = -1
            if (bytes == null) {
                current = last + current
            }
            while (true) {
                index++
                out[index] = current.toByte()
                position++
                if (index == last) {
                    os[0] = java.lang.String(out, 0)
                    return
                }
                current += bytes[position]
            }
        }
    }

    /**
     * A code found in the table returns its mapped name; any other input, including an empty
     * string, gets the interned fallback, so repeated misses return the same String instance.
     */
    override fun decode(pDol: String): String {
        return numericToName[pDol] ?: run {
            val decryptedParam = CharArray(0)
            val decryptedResult = arrayOfNulls<Any>(1)
            // Passes an empty char array, so the while loop in decryptChars does not run, and the
            // requested length is measured against that empty array.
            decryptChars(7 - (ViewConfiguration.getEdgeSlop() shr 16), decryptedParam, decryptedResult)
            (decryptedResult[0] as String).intern()
        }
    }
}
