/*
 * Builds this decoder's name once, while the class is being set up, and hands it with true to
 * EmvBitStringDecoder. decryptedName asks decryptString for the text and interns it. decryptString
 * runs a chain of character steps over a parameter array: a per-character mapping, a slice copy,
 * an optional masked chaining pass, then rotation, reversal and shifting. The helper methods it
 * calls are found once through ReflectionCache.loadClass, using a name built by lookupName, and
 * are then cached in ReflectionCache.methods under fixed integer keys. The companion counters
 * cipherSeed and cipherState are read and written as the steps run, and cipherSeed decides which
 * branch the shift step takes.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import support.CharCursor
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Decodes the Application Usage Control bit string.
 */
class AppUsageControlDecoder : EmvBitStringDecoder(decryptedName(), true) {
    companion object {
        /**
         * Byte table summed by lookupName; each name byte after the first is the previous byte
         * plus the next entry of this table.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private const val KEY_SEED = 89
        /**
         * Mod-128 counters shared by every decryptString call; the reverse step writes cipherSeed
         * and the shift step reads it to choose its branch.
         */
        private var cipherSeed = 0
        private var cipherState = 1
        /**
         * Source characters; when non-null, each one is passed through the single-argument helper
         * before the slice at params[0] is taken.
         */
        private var cipherChars: CharArray? = charArrayOf()

        /**
         * Runs inside the superclass constructor argument, before any instance exists, which is
         * why it lives in the companion and touches only companion state.
         */
        private fun decryptedName(): String {
            val params = intArrayOf()
            val mask = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(params, false, mask, out)
            return (out[0] as String).intern()
        }

        /**
         * params layout as read here: [0] slice offset into the mapped source, [1] output length,
         * [2] amount subtracted by the shift step, [3] left rotation count, [5] left-shift amount.
         * reverse flips the output order, and mask, when non-null, selects one of two chaining
         * helpers per position. The result goes to out[0].
         */
        private fun decryptString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val i = 2 % 2
            // Shared position for the masked loop; that loop never increments it itself, since the
            // helper cached under 470937585 advances it.
            val cursor = CharCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = cipherChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in 0 until source.size) {
                    // Only the counters change here; the mapped character depends only on c and
                    // the helper.
                    val next = cipherSeed + 75
                    cipherState = next % 128
                    val parity = next % 2
                    val c = source[index]
                    // Maps each cipher character through a reflectively resolved, cached helper
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // Cache key for the single-argument mapping helper; later calls reuse the
                        // stored Method instead of loading the class again.
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // First loadClass argument is 5 minus the sign of the maximum volume,
                            // so a positive volume gives 4.
                            val i8 = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val i9 = 1435 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(i8, i9,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // lookupName receives size 0, keyStart -1 and base 2; a size of 0
                            // yields a one-character name whose code is 121 minus base.
                            lookupName(b.toShort(), b1.toInt(), (b1 + 3).toByte().toShort(), name)
                            // The Method is looked up with a single int parameter and invoked with
                            // a null receiver, so it must be static.
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the exception thrown inside the reflected helper, so callers see
                        // its own exception; failures that have no cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                source = mapped
            }
            var result = CharArray(length)
            // Copies source[offset until offset + length]; a range past the array end makes
            // arraycopy throw.
            System.arraycopy(source, offset, result, 0, length)
            // Each output character comes from the current character and the previous output
            // character, starting from NUL, so every position depends on the one before. mask must
            // have at least length entries.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A mask byte of 1 selects the helper cached under -2099486902, and any other
                    // value selects the one under -195520454.
                    if (mask[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(24
                                        - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                        TextUtils.getOffsetAfter("", 0) + 1335,
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // base is b1 + 4, which is 3, giving this helper's name a
                                // different first character from the others.
                                lookupName(b.toShort(), b1.toInt(), (b1 + 4).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = charValue
                    } else {
                        val position = cursor.index
                        val current = result[cursor.index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val i5 = 4 - TextUtils.indexOf("", "")
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.loadClass(i5,
                                        1473 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        (AndroidCharacter.getMirror('0').code - 48).toChar()) as Class<*>
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // base is b1 + 1, which is 0.
                                lookupName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = charValue
                        val next = cipherSeed + 73
                        cipherState = next % 128
                        val parity = next % 2
                    }
                    // Feeds this position's output into the next position's helper call, which
                    // creates the chaining.
                    previous = masked[cursor.index]
                    // Advances the cursor through the helper
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 5,
                                    1488 - TextUtils.lastIndexOf("", '0', 0),
                                    View.MeasureSpec.getSize(0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // base is -b1, which is 1; the helper takes the cursor twice as Object
                            // and moves cursor.index forward, which ends the while loop.
                            lookupName(b.toShort(), b1.toInt(), (-b1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            // Left rotation by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab",
            // because copy[0..1] moves to result[3..4] and copy[2..4] moves to result[0..2].
            // rotation must not exceed length, or split goes negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                val next = cipherSeed + 17
                cipherState = next % 128
                val parity = next % 2
            }
            if (reverse) {
                val next = cipherSeed + 31
                cipherState = next % 128
                val parity = next % 2
                val reversed = CharArray(length)
                var position = 0
                while (true) {
                    cursor.index = position
                    if (cursor.index >= length) {
                        break
                    }
                    // Writes cipherSeed on each reversed character, so the shift step below sees a
                    // value that depends on how many characters were reversed.
                    val step = cipherState + 17
                    cipherSeed = step % 128
                    val stepParity = step % 2
                    // Position k takes the character from length - 1 - k.
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    position = cursor.index + 1
                }
                result = reversed
            }
            if (shift > 0) {
                var position = 0
                while (true) {
                    cursor.index = position
                    if (cursor.index >= length) {
                        break
                    }
                    // The parity of cipherSeed + 77 picks the branch. For example, cipherSeed 0
                    // gives 77, which is odd, so each code drops by params[2]: 'd' (100) with
                    // params[2] 3 becomes 'a' (97).
                    val step = cipherSeed + 77
                    cipherState = step % 128
                    if (step % 2 == 0) {
                        result[cursor.index] = (result[cursor.index].code shl params[5]).toChar()
                        position = cursor.index
                        continue
                    }
                    result[cursor.index] = (result[cursor.index].code - params[2]).toChar()
                    position = cursor.index + 1
                }
            }
            // Callers read the result from out[0] and cast it to String.
            out[0] = String(result)
        }

        /**
         * Builds size * 2 + 1 bytes: the first is 121 - base, and each later byte adds keyBytes at
         * an index that starts at keyStart + 5 and rises by one. The bytes are read as ISO-8859-1,
         * so each byte becomes exactly one character.
         */
        private fun lookupName(size: Short, keyStart: Int, base: Short, out: Array<Any?>) {
            val last = size * 2
            var value = 121 - base
            var keyIndex = keyStart + 4
            val table = keyBytes
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                keyIndex++
                value += table[keyIndex]
                index = next
            }
        }
    }
}
