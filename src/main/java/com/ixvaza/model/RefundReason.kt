/*
 * Holds a refund reason as an optional title and message, with value semantics: equals and
 * hashCode use both fields, and copy plus component1 and component2 support copying and
 * destructuring. toString joins the fields with three label strings that decryptToString produces
 * at run time. Every accessor also advances two shared companion counters, perfCounter and
 * counter, each kept in 0..127 by modulo 128, and some branches throw when a sum has a given
 * parity. decryptToString unpacks int pairs into chars and runs each block through a 16-round
 * Feistel loop whose steps are reflected methods cached in ReflectCache.methodCache; decodeName
 * builds those method names from encodedBytes.
 */
package com.ixvaza.model

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.Serializable
import java.lang.reflect.Method
import support.CipherState
import support.ReflectCache

/**
 * Serializable, so both nullable fields are written with each instance; the constructor stores
 * them as given, and null is allowed for either.
 */
class RefundReason(
    private val titleText: String?,
    private val messageText: String?
) : Serializable {

    val title: String?
        get() {
            val i = 2 % 2
            // From the initial counter of 1, i1 is 22, so perfCounter becomes 22 and the even sum
            // returns the title; an odd sum throws NullPointerException instead.
            val i1 = counter + 21
            perfCounter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val localTitleText = titleText
            return localTitleText
        }

    val message: String?
        get() {
            val i = 2 % 2
            // Both counters move here: from counter 1, i1 is 50 and perfCounter becomes 50, then
            // i4 is 95 and counter becomes 95; the parity values i3 and i5 do not affect the
            // result.
            val i1 = counter + 49
            perfCounter = i1 % 128
            val i2 = perfCounter
            val i3 = i1 % 2
            val localMessageText = messageText
            val i4 = i2 + 45
            counter = i4 % 128
            val i5 = i4 % 2
            return localMessageText
        }

    override fun toString(): String {
        val i = 2 % 2
        val local_titleText = titleText
        val local_messageText = messageText
        val builder = StringBuilder()
        // Color.blue(0) returns 0, so i1 is 19, the number of decoded chars kept for the first
        // label.
        val i1 = 19 - Color.blue(0)
        val firstPart = arrayOfNulls<Any>(1)
        decryptToString(i1, intArrayOf(), firstPart)
        // intern() returns the pooled instance of the decoded label; a null title is appended as
        // the text null by StringBuilder.
        val builder1 = builder.append((firstPart[0] as String).intern()).append(local_titleText)
        // TextUtils.lastIndexOf on an empty string returns -1, so i2 is 10 chars for the second
        // label.
        val i2 = 9 - TextUtils.lastIndexOf("", '0')
        val secondPart = arrayOfNulls<Any>(1)
        decryptToString(i2, intArrayOf(), secondPart)
        val builder2 = builder1.append((secondPart[0] as String).intern()).append(local_messageText)
        // getAbsoluteGravity(0, 0) returns 0, so only one decoded char of the closing label is
        // kept.
        val i3 = Gravity.getAbsoluteGravity(0, 0) + 1
        val lastPart = arrayOfNulls<Any>(1)
        decryptToString(i3, intArrayOf(1926090801, -312345066), lastPart)
        val str = builder2.append((lastPart[0] as String).intern()).toString()
        // From perfCounter 0, i4 is 7, which is odd, so the joined string is returned; an even sum
        // throws NullPointerException.
        val i4 = perfCounter + 7
        counter = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return str
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = perfCounter + 39
        counter = i1 % 128
        val i2 = i1 % 2
        // A null field hashes to 0: with both fields null the result is 0 * 31 + 0 = 0, and with
        // only a message m it is m.hashCode().
        val i3 = titleText?.hashCode() ?: 0
        val i4 = i3 * 31 + (messageText?.hashCode() ?: 0)
        val i5 = counter + 85
        perfCounter = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        return i4
    }

    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        // Identity short-circuits before any type or field check.
        if (this === other) {
            return true
        }
        if (other !is RefundReason) {
            val i1 = counter + 21
            perfCounter = i1 % 128
            val i2 = i1 % 2
            return false
        }
        // Kotlin != on String? calls equals and is null-safe, so two null titles count as equal,
        // matching hashCode, where both give 0.
        if (titleText != other.titleText) {
            return false
        }
        if (messageText != other.messageText) {
            return false
        }
        val i3 = counter + 85
        perfCounter = i3 % 128
        val i4 = i3 % 2
        return true
    }

    /**
     * Defaults keep the current field values, so copy() with no arguments gives an instance equal
     * to this one.
     */
    fun copy(titleText: String? = this.titleText, messageText: String? = this.messageText): RefundReason {
        val i = 2 % 2
        val reason = RefundReason(titleText, messageText)
        val i1 = perfCounter + 101
        counter = i1 % 128
        // From perfCounter 0, i1 is 101, which is odd, so the new instance is returned; an even
        // sum throws ArithmeticException.
        if (i1 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return reason
    }

    operator fun component2(): String? {
        val i = 2 % 2
        // From perfCounter 0, i1 is 29 and counter becomes 29, then i4 is 130 and perfCounter
        // becomes 2.
        val i1 = perfCounter + 29
        counter = i1 % 128
        val i2 = counter
        val i3 = i1 % 2
        val localMessageText = messageText
        val i4 = i2 + 101
        perfCounter = i4 % 128
        val i5 = i4 % 2
        return localMessageText
    }

    operator fun component1(): String? {
        val i = 2 % 2
        val localPerfCounter = perfCounter
        val i1 = localPerfCounter + 57
        counter = i1 % 128
        val i2 = i1 % 2
        val localTitleText = titleText
        // i3 uses the perfCounter read at the start, so counter is overwritten: from 0 it is set
        // to 57 and then 43, which is odd, so the title is returned.
        val i3 = localPerfCounter + 43
        counter = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return localTitleText
    }

    companion object {
        /**
         * Read by decodeName as the source of name bytes and by the round-step lookup for its seed
         * byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val decodeSeed = 86
        /**
         * slotCursor and slotCursorNext only feed each other through +n % 128 steps inside
         * decryptToString.
         */
        private var slotCursor = 0
        private var slotCursorNext = 1
        private var perfCounter = 0
        private var counter = 1
        /**
         * Key source for decryptToString; each entry is mapped through a reflected int-to-int
         * method before use.
         */
        private var keyData: IntArray? = intArrayOf()

        /**
         * Decodes a string packed as two chars per int with a 16-round Feistel cipher
         * and stores it in string_intIndex[0]. The round steps are resolved by reflection.
         */
        @JvmStatic
        private fun decryptToString(
            radix: Int,
            encoded: IntArray,
            string_intIndex: Array<Any?>
        ) {
            try {
                val i = 2 % 2
                val state = CipherState()
                val chunk = CharArray(4)
                val outChars = CharArray(encoded.size * 2)
                // This first mapping pass sets roundKeys to the converted array, whose size sets
                // the number of keys copied at 267.
                var roundKeys: IntArray? = keyData
                if (roundKeys != null) {
                    val i1 = slotCursorNext + 39
                    slotCursor = i1 % 128
                    val i2 = i1 % 2
                    val count = roundKeys.size
                    val converted = IntArray(count)
                    for (index in 0 until count) {
                        val keyValue = roundKeys[index]
                        val intValue = try {
                            val args = arrayOf<Any?>(keyValue)
                            // The method is resolved once per key, the first time it is needed,
                            // then taken from the cache on every later iteration and call.
                            var method = ReflectCache.methodCache.get(-1936319349)
                            if (method == null) {
                                val classSeed = TextUtils.getCapsMode("", 0, 0) + 4
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectCache.loadClass(
                                    classSeed,
                                    1612 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (Color.blue(0) + 65419).toChar()
                                ) as Class<*>
                                // 86 and 0xb is 2, so b is 2 and b1 is 0; with lengthSeed 0,
                                // decodeName returns a one-byte name.
                                val b = (decodeSeed and 0xb).toByte()
                                val b1 = (b - 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectCache.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so its cause is rethrown to keep the original type.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        converted[index] = intValue
                    }
                    val i3 = slotCursorNext + 103
                    slotCursor = i3 % 128
                    val i4 = i3 % 2
                    roundKeys = converted
                }
                val length = roundKeys!!.size
                val keys = IntArray(length)
                var source: IntArray? = keyData
                if (source != null) {
                    val m = slotCursor + 23
                    slotCursorNext = m % 128
                    val sourceCount: Int
                    val copied: IntArray
                    var keyIndex: Int
                    // An even m starts the copy at index 1, leaving copied[0] as 0; an odd m maps
                    // every entry.
                    if (m % 2 == 0) {
                        sourceCount = source.size
                        copied = IntArray(sourceCount)
                        keyIndex = 1
                    } else {
                        sourceCount = source.size
                        copied = IntArray(sourceCount)
                        keyIndex = 0
                    }
                    while (keyIndex < sourceCount) {
                        val keyValue = source[keyIndex]
                        val intValue = try {
                            val args = arrayOf<Any?>(keyValue)
                            var method = ReflectCache.methodCache.get(-1936319349)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectCache.loadClass(
                                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 3,
                                    (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 1612,
                                    (TextUtils.indexOf("", '0', 0) + 65420).toChar()
                                ) as Class<*>
                                val b = (decodeSeed and 0xb).toByte()
                                val b1 = (b - 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectCache.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        copied[keyIndex] = intValue
                        keyIndex++
                    }
                    source = copied
                }
                // Only the first length entries are copied, so source must be at least as long as
                // roundKeys.
                System.arraycopy(source!!, 0, keys, 0, length)
                state.position = 0
                val i4 = slotCursor + 27
                slotCursorNext = i4 % 128
                if (i4 % 2 == 0) {
                    val i5 = 3 % 4
                }
                // Each pass consumes two ints; the reflected call at the end of the block moves
                // state.position on.
                while (state.position < encoded.size) {
                    // Each int is split into its high and low 16-bit chars and recombined below,
                    // so left and right equal encoded[position] and encoded[position + 1].
                    chunk[0] = (encoded[state.position] shr 16).toChar()
                    chunk[1] = encoded[state.position].toChar()
                    chunk[2] = (encoded[state.position + 1] shr 16).toChar()
                    chunk[3] = encoded[state.position + 1].toChar()
                    state.left = (chunk[0].code shl 16) + chunk[1].code
                    state.right = (chunk[2].code shl 16) + chunk[3].code
                    CipherState.reorderKeys(keys)
                    // Rounds use keys[0] to keys[15], and keys[16] and keys[17] are used after the
                    // loop, so keys needs at least 18 entries.
                    for (round in 0 until 16) {
                        state.left = state.left xor keys[round]
                        // The reflected round step takes the state and mixed and returns the new
                        // right half, while the old right half becomes the left, as in a Feistel
                        // network.
                        val mixed = CipherState.roundFunction(state.left)
                        val intValue = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = ReflectCache.methodCache.get(1613117724)
                            if (method == null) {
                                val type = ReflectCache.loadClass(
                                    4 - Color.green(0),
                                    1612 - ExpandableListView.getPackedPositionGroup(0L),
                                    (65419 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                ) as Class<*>
                                val b = (-encodedBytes!![1]).toByte()
                                val b1 = (b - 3).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectCache.methodCache.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        state.left = state.right
                        state.right = intValue
                    }
                    // Swapping back undoes the last round's exchange before the two output keys
                    // are xored in.
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                    state.right = state.right xor keys[16]
                    state.left = state.left xor keys[17]
                    val leftHalf = state.left
                    val rightHalf = state.right
                    // ushr keeps the high 16 bits without sign fill, giving two chars per half.
                    chunk[0] = (state.left ushr 16).toChar()
                    chunk[1] = state.left.toChar()
                    chunk[2] = (state.right ushr 16).toChar()
                    chunk[3] = state.right.toChar()
                    CipherState.reorderKeys(keys)
                    // Block output starts at position * 2, because each input int becomes two
                    // chars.
                    outChars[state.position * 2] = chunk[0]
                    outChars[state.position * 2 + 1] = chunk[1]
                    outChars[state.position * 2 + 2] = chunk[2]
                    outChars[state.position * 2 + 3] = chunk[3]
                    // The reflected call advances state.position to the next block.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectCache.methodCache.get(-1698675553)
                        if (method == null) {
                            val type = ReflectCache.loadClass(
                                30 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                View.getDefaultSize(0, 0) + 905,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), b1.toInt(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectCache.methodCache.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // radix is the count of chars kept from the front of outChars, so each caller
                // picks its label length.
                string_intIndex[0] = String(outChars, 0, radix)
            } catch (e: Throwable) {
                // rethrow throws its argument itself, so the failure reaches the caller unchanged
                // and nothing is returned.
                throw rethrow(e)
            }
        }

        /** Builds a method name for reflective lookup from encodedBytes. */
        @JvmStatic
        private fun decodeName(seedOffset: Int, positionSeed: Int, lengthSeed: Int, result: Array<Any?>) {
            val source = encodedBytes
            // With positionSeed p, reading starts at index p * 3 + 4 of encodedBytes, and the
            // first byte is 117 minus seedOffset.
            var position = positionSeed * 3 + 4
            var value = 117 - seedOffset
            val scaled = lengthSeed * 4
            // The output holds 1 - 4 * lengthSeed bytes, so lengthSeed must be 0 or below; 0
            // yields one byte and -1 yields five.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var outIndex: Int
            if (source == null) {
                // With no source, the first byte is lowered by the start position and reading
                // starts one index later.
                value += -position
                position++
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                // Each byte after the first is the previous value minus the next source byte,
                // truncated to 8 bits.
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name's length equals
                    // the byte count.
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                outIndex++
                value += -source!![position]
                position++
            }
        }

        @JvmStatic
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
