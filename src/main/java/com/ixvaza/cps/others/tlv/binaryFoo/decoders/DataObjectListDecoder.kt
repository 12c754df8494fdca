/*
 * Turns a hex string holding a data object list (tag plus one length byte per entry, no values)
 * into labelled DecodedData entries. The label pieces, and the regex and message used by validate,
 * come from unscrambleString. unscrambleString maps the companion's character table one character
 * at a time through static methods that it looks up by reflection and caches in
 * ReflectionCache.methodCache. It then slices, masks, rotates, reverses and shifts the result. The
 * companion counters stateA/stateB and indexA/indexB are shared by all instances and change on
 * every call.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.TagMetaData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag

import java.lang.reflect.Method
import java.nio.ByteBuffer

import support.IndexHolder
import support.ReflectionCache

/**
 * Decoder for data object lists, where each entry has a tag and its length but carries no value
 * bytes.
 */
internal class DataObjectListDecoder : Decoder {
    companion object {

        private const val SEED_VALUE: Int = 137

        /**
         * The table of per-character deltas that buildMethodName reads after the first character.
         */
        private val EMPTY_BYTES = byteArrayOf()

        /**
         * Each update adds a constant to the other counter and keeps the result mod 128, so after
         * the first update these stay within 0..127. The parity of that sum chooses between
         * branches.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var indexA: Int = 0
        private var indexB: Int = 1

        /**
         * The source table that unscrambleString maps character by character before taking its
         * slice.
         */
        private val keyChars: CharArray? = charArrayOf()

        // Rebuilds an obfuscated string from the key table, applying the mask, rotation, reversal and offset steps.
        private fun unscrambleString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val i = 2 % 2
            val indexHolder = IndexHolder()
            // params layout: [0] is the start index in the table, [1] is the result length, [2] is
            // subtracted from every character, and [3] is the left-rotation distance.
            val stores = params[0]
            val endIndex = params[1]
            val charOffset = params[2]
            val shift = params[3]
            var source: CharArray? = keyChars
            if (source != null) {
                val length = source.size
                val decodedChars = CharArray(length)
                var position = 0
                while (position < length) {
                    val step = stateB + 47
                    stateA = step % 128
                    // Both branches run the same cached lookup (key -647888390) and differ only in
                    // how the loadClass arguments are computed.
                    if (step % 2 != 0) {
                        val current = source[position]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(current.code)
                            // The first call resolves the class and method and stores them under
                            // this key, so later characters skip the loadClass and getMethod work.
                            var method = ReflectionCache.methodCache.get(-647888390)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                // The sign of the platform value is folded into -1, 0 or 1 before
                                // it is combined with the constant.
                                val classIndex = 4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val classOffset = View.resolveSize(0, 0) + 1435
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val loadedClass = ReflectionCache.loadClass(
                                    classIndex, classOffset,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                buildMethodName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                                method = loadedClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-647888390, method)
                            }
                            // The resolved method is static, takes one int character code and
                            // returns the mapped Char.
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the target's exception in
                            // InvocationTargetException, and rethrowing the cause lets that
                            // original exception reach the caller.
                            throw e.cause ?: e
                        }
                        decodedChars[position] = charValue
                        position = position shr 1
                        continue
                    }
                    val current = source[position]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ReflectionCache.methodCache.get(-647888390)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val loadedClass = ReflectionCache.loadClass(
                                classIndex,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1434,
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            buildMethodName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt(), nameOut)
                            method = loadedClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-647888390, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedChars[position] = charValue
                    position++
                }
                val step = stateA + 19
                stateB = step % 128
                val parity = step % 2
                source = decodedChars
            }
            // Takes endIndex characters starting at stores. A negative length fails at allocation,
            // and stores + endIndex beyond the source length makes arraycopy throw
            // IndexOutOfBoundsException.
            var result = CharArray(endIndex)
            System.arraycopy(source, stores, result, 0, endIndex)
            // mask must hold at least endIndex entries. A 1 sends the character to the method
            // under key -2099486902, and any other value sends it to the one under -195520454.
            if (mask != null) {
                val masked = CharArray(endIndex)
                indexHolder.index = 0
                var previous = '\u0000'
                while (indexHolder.index < endIndex) {
                    val step = stateB + 113
                    stateA = step % 128
                    // Both parity arms test the same condition, so parity has no effect on which
                    // method is chosen.
                    if (if (step % 2 != 0) mask[indexHolder.index].toInt() == 1 else mask[indexHolder.index].toInt() == 1) {
                        val target = indexHolder.index
                        val current = result[indexHolder.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-2099486902)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loadedClass = ReflectionCache.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24,
                                    1335 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                buildMethodName(b.toInt(), b1.toShort(), b1.toInt(), nameOut)
                                method = loadedClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-2099486902, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[target] = charValue
                    } else {
                        val target = indexHolder.index
                        val current = result[indexHolder.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-195520454)
                            if (method == null) {
                                val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
                                val minVolume = AudioTrack.getMinVolume()
                                val loadedClass = ReflectionCache.loadClass(
                                    classIndex,
                                    1473 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val nameOut = arrayOfNulls<Any>(1)
                                buildMethodName(b.toInt(), b1.toShort(), (b1 + 3).toByte().toInt(), nameOut)
                                method = loadedClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-195520454, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[target] = charValue
                    }
                    // Feeds this output into the next character's call, which is why the
                    // characters must be produced in order.
                    previous = masked[indexHolder.index]
                    try {
                        // The loop ends only if this reflective call, which receives the holder
                        // twice, moves indexHolder.index forward.
                        val args = arrayOf<Any?>(indexHolder, indexHolder)
                        var method = ReflectionCache.methodCache.get(470937585)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
                            val classOffset = 1488 - TextUtils.indexOf("", '0', 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val loadedClass = ReflectionCache.loadClass(
                                classIndex, classOffset,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            buildMethodName(b.toInt(), b1.toShort(), (b1 + 2).toByte().toInt(), nameOut)
                            method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step2 = stateB + 21
                    stateA = step2 % 128
                    val parity2 = step2 % 2
                }
                result = masked
            }
            // Rotates left by shift. For endIndex 5, shift 2 and "abcde", split is 3, "ab" moves
            // to slots 3..4 and "cde" to slots 0..2, giving "cdeab". A shift larger than endIndex
            // makes split negative and arraycopy throws.
            if (shift > 0) {
                val copy = CharArray(endIndex)
                System.arraycopy(result, 0, copy, 0, endIndex)
                val split = endIndex - shift
                System.arraycopy(copy, 0, result, split, shift)
                System.arraycopy(copy, shift, result, 0, split)
            }
            if (reverse) {
                val step = stateA + 95
                stateB = step % 128
                val parity = step % 2
                // Writes the characters back to front, so "cdeab" becomes "baedc".
                val reversed = CharArray(endIndex)
                var next = 0
                while (true) {
                    indexHolder.index = next
                    if (indexHolder.index >= endIndex) {
                        break
                    }
                    val step2 = stateB + 111
                    stateA = step2 % 128
                    val parity2 = step2 % 2
                    reversed[indexHolder.index] = result[endIndex - indexHolder.index - 1]
                    next = indexHolder.index + 1
                }
                result = reversed
            }
            if (charOffset > 0) {
                var next = 0
                while (true) {
                    indexHolder.index = next
                    if (indexHolder.index >= endIndex) {
                        break
                    }
                    // Kotlin's Char minus Int keeps only the low 16 bits, so with an offset of 3
                    // 'd' becomes 'a' and values below the offset wrap around.
                    result[indexHolder.index] = result[indexHolder.index] - params[2]
                    next = indexHolder.index + 1
                }
            }
            // The caller reads the result from out[0], because the function returns nothing.
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method; each byte is one character (high byte zero).
        private fun buildMethodName(startFactor: Int, lengthFactor: Short, charBase: Int, out: Array<Any?>) {
            val source: ByteArray? = EMPTY_BYTES
            // With a lengthFactor of 0 the array holds one byte and lastIndex is 0, so the loop
            // stores value once and returns without reading the delta table.
            val scaledLength = lengthFactor * 3
            // Each unit of startFactor moves the first delta read four entries lower.
            var sourceIndex = 4 - startFactor * 4
            var value = charBase + 118
            val bytes = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var position: Int
            // When no delta table is present, the starting value and read position are recomputed
            // from sourceIndex and lastIndex.
            if (source == null) {
                var nextIndex = sourceIndex
                nextIndex++
                position = 0
                value = -sourceIndex + lastIndex
                sourceIndex = nextIndex
            } else {
                position = 0
            }
            // Each later byte is the previous value minus the next delta from the table, and the
            // loop stops after writing index lastIndex.
            while (true) {
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO-8859-1 maps byte values 0..255 to the characters with the same codes, so
                    // negative bytes become characters 128..255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = source!![sourceIndex]
                sourceIndex++
                value = -delta + value
            }
        }
    }

    /**
     * Returns null for null input or input that the unscrambled regex does not fully match,
     * because Regex.matches needs the whole string to match. On a match it returns a second
     * unscrambled string.
     */
    override fun validate(tlvResponse: String?): String? {
        val i = 2 % 2
        val step = indexB + 67
        indexA = step % 128
        val parity = step % 2
        if (tlvResponse != null) {
            val params = intArrayOf()
            // Per-character selector for unscrambleString. Each 1 picks the first mapping method
            // and each 0 picks the second.
            val mask = byteArrayOf(0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1)
            val out = arrayOfNulls<Any>(1)
            unscrambleString(params, true, mask, out)
            // intern returns the canonical pooled instance, so equal results share one String
            // object.
            val regex = (out[0] as String).intern()
            // The pattern is compiled again on every call.
            if (Regex(regex).matches(tlvResponse)) {
                val step2 = indexB + 65
                indexA = step2 % 128
                val parity2 = step2 % 2
                val params2 = intArrayOf()
                val mask2 = byteArrayOf()
                val out2 = arrayOfNulls<Any>(1)
                unscrambleString(params2, true, mask2, out2)
                // This string comes from an empty mask. The masking step therefore reads mask
                // entries only if the slice length is zero.
                return (out2[0] as String).intern()
            }
        }
        return null
    }

    /**
     * Reports no length limit on the input.
     */
    override fun getMaxLength(): Int {
        val i = 2 % 2
        var counter = indexB
        val step = counter + 79
        indexA = step % 128
        // With indexB at its initial 1, step is 80, which is even, so the method goes on to return
        // Int.MAX_VALUE. An odd step would throw NullPointerException.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        counter += 115
        indexA = counter % 128
        val parity = counter % 2
        return Integer.MAX_VALUE
    }

    /**
     * Returns one DecodedData per entry. The positions are byte offsets that start at offset and
     * advance by each entry's tag size plus one.
     */
    override fun decode(
        input: String,
        offset: Int,
        session: DecodeSession
    ): List<DecodedData> {
        val i = 2 % 2
        val decoded = ArrayList<DecodedData>()
        var position = offset

        // The whole hex string becomes one buffer, and each parse step advances the buffer's
        // position.
        val buffer = ByteBuffer.wrap(ISOUtil.hex2byte(input))

        // Runs until every byte is consumed. If the input ends right after a tag, buffer.get
        // throws BufferUnderflowException.
        while (buffer.hasRemaining()) {
            // Tag.parse reads the tag's bytes from the buffer, leaving it at the length byte.
            val tag = Tag.parse(buffer)
            // The length is a signed Byte, so a byte such as 0x81 appears as -127 in the label.
            val length = buffer.get()

            // A data object list entry holds only a tag and a one-byte length.
            val end = tag.bytes.size + position + 1
            // Throws NullPointerException if the session has no tag metadata.
            val tagMetaData: TagMetaData = session.tagMetaData!!
            val tagText = tag.toString(tagMetaData)
            val builder = StringBuilder().append(tagText)
            val params = intArrayOf()
            val mask = byteArrayOf(0)
            val out = arrayOfNulls<Any>(1)
            unscrambleString(params, true, mask, out)
            // The label is built from the tag text, an unscrambled separator, the length as a
            // number and an unscrambled suffix.
            val builder1 = builder.append((out[0] as String).intern()).append(length.toInt())
            val params1 = intArrayOf()
            val mask1 = byteArrayOf(0, 0, 1, 0, 1, 1)
            val out1 = arrayOfNulls<Any>(1)
            unscrambleString(params1, true, mask1, out1)
            decoded.add(
                DecodedData.primitive("", builder1.append((out1[0] as String).intern()).toString(), position, end)
            )

            // Carries the running offset forward so that entries sit next to each other without
            // gaps.
            position = end
        }
        val step = indexB + 81
        indexA = step % 128
        // Uses the same parity rule as getMaxLength: 1 + 81 is 82, which is even, so decoded is
        // returned.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return decoded
    }
}
