/*
 * Holds an account id, a URL and a token as a serializable value, with its own toString, hashCode
 * and equals. toString builds its text by putting four label strings between the fields;
 * decodeString makes each label and hands it back through a one-element holder array. decodeString
 * runs each character through methods it finds by reflection and keeps in ReflectionCache.
 * decodeTableString builds the name of one of those methods from the companion's byte table. The
 * companion's counters are shared by every instance and are changed by the overridden members.
 */
package com.ixvaza.featureRechargesPaymentWebview.model

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.io.Serializable
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * The data-class forms of toString, hashCode and equals are replaced by the overrides below, while
 * copy and the component functions still come from the data class.
 */
data class RechargesServicesModel(val accountId: Int, val url: String, val token: String) : Serializable {

    override fun toString(): String {
        val parity = 2 % 2
        val accountIdValue = this.accountId
        val urlValue = this.url
        val tokenValue = this.token
        val sb = StringBuilder()
        val elapsed = SystemClock.elapsedRealtimeNanos()
        val firstHolder = arrayOfNulls<Any>(1)
        // The seed is the sign of the time since boot, so it is -1, 0 or 1; on a running device
        // that time is positive and the seed is 1.
        decodeString(if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1, CharArray(0), firstHolder)
        // decodeString leaves a String in the holder's first slot; intern returns the pooled
        // instance for that text.
        val append = sb.append((firstHolder[0] as String).intern()).append(accountIdValue)
        val secondHolder = arrayOfNulls<Any>(1)
        // getAbsoluteGravity(0, 0) has no direction bits to resolve and gives 0, so this seed is
        // also 1.
        decodeString(1 - Gravity.getAbsoluteGravity(0, 0), CharArray(0), secondHolder)
        val append2 = append.append((secondHolder[0] as String).intern()).append(urlValue)
        val thirdHolder = arrayOfNulls<Any>(1)
        // getSize(0) gives 0, so this seed is 1 as well.
        decodeString(View.MeasureSpec.getSize(0) + 1, CharArray(0), thirdHolder)
        val append3 = append2.append((thirdHolder[0] as String).intern()).append(tokenValue)
        val lastHolder = arrayOfNulls<Any>(1)
        decodeString(-MotionEvent.axisFromString(""), CharArray(0), lastHolder)
        val result = append3.append((lastHolder[0] as String).intern()).toString()
        // oddCounter is odd and 125 is odd, so next is even, and evenCounter stays even after the
        // modulo; the parity is not used.
        val next = oddCounter + 125
        evenCounter = next % 128
        val nextParity = next % 2
        return result
    }

    override fun hashCode(): Int {
        val parity = 2 % 2
        val first = evenCounter + 47
        oddCounter = first % 128
        val firstParity = first % 2
        // Uses the usual 31-multiplier mix, and Int overflow wraps; for example accountId 2, url
        // hash 10 and token hash 5 give (62 + 10) * 31 + 5 = 2237.
        val hashCode = ((this.accountId * 31) + this.url.hashCode()) * 31 + this.token.hashCode()
        val second = oddCounter + 27
        evenCounter = second % 128
        val secondParity = second % 2
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val parity = 2 % 2
        // oddCounter plus 65 is even, so evenCounter stays even.
        val first = oddCounter + 65
        evenCounter = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        } else if (this === other) {
            return true
        } else {
            if (other !is RechargesServicesModel) {
                return false
            }
            // evenCounter plus 91 is odd, so this path returns false for different account ids.
            if (this.accountId != other.accountId) {
                val next = evenCounter + 91
                oddCounter = next % 128
                if (next % 2 != 0) {
                    return false
                }
                return true
            } else if (this.url != other.url) {
                val next = evenCounter + 75
                oddCounter = next % 128
                val nextParity = next % 2
                return false
            } else if (this.token != other.token) {
                return false
            } else {
                val next = oddCounter + 105
                evenCounter = next % 128
                val nextParity = next % 2
                return true
            }
        }
    }

    companion object {
        private val decodeTable = byteArrayOf()
        private val keyLength = 34
        private var callSequence = 0
        private var nextCallSequence = 1

        // Branch counters; every update keeps evenCounter even and oddCounter odd.
        private var evenCounter = 0
        private var oddCounter = 1
        private val decodeKey = 4981871521412812724L

        // Decodes an obfuscated string literal and stores it in os[0].
        private fun decodeString(seed: Int, cs: CharArray, os: Array<Any?>) {
            val parity = 2 % 2
            val state = DecodeState()
            val chars = DecodeState.decode(decodeKey xor 0x6b41b274e570c68dL, cs, seed)
            // Index 4 is the first output character; the first four characters act as a repeating
            // key, so index 5 is XORed with chars[1] and index 8 with chars[0].
            state.index = 4
            while (state.index < chars.size) {
                val step = callSequence + 19
                nextCallSequence = step % 128
                val stepParity = step % 2
                // offset is the position within the output, i.e. index minus the four key
                // characters.
                state.offset = state.index - 4
                val charIndex = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The method is looked up by a fixed int key; on a miss it is loaded, then
                    // stored, so later characters and later calls reuse it.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoderClass = ReflectionCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                            1435 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeTableString(zero.toInt(), zero, zero, nameHolder)
                        method = decoderClass.getMethod(
                            nameHolder[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (th: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw th.cause ?: th
                }
                // Writing the decoded char back in place means the final String is built straight
                // from this array.
                chars[charIndex] = decodedChar
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 10,
                            222 - AndroidCharacter.getMirror('0').code,
                            (724 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Skips the four key characters; the rest becomes the result.
            val str = String(chars, 4, chars.size - 4)
            val last = callSequence + 49
            nextCallSequence = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            // The result goes back through the holder, since the function returns nothing.
            os[0] = str
        }

        /**
         * Builds count * 2 + 1 bytes: the first from valueSeed, and each later one by adding the
         * next table entry to a running value that starts after an index set by indexSeed.
         */
        private fun decodeTableString(count: Int, indexSeed: Byte, valueSeed: Byte, os: Array<Any?>) {
            val lastIndex = count * 2
            var value = 122 - valueSeed * 4
            var tableIndex = 3 - indexSeed * 3
            val table: ByteArray? = decodeTable
            val bytes = ByteArray(lastIndex + 1)
            val position: Int
            if (table == null) {
                position = 0
                value = tableIndex + value
            } else {
                position = 0
            }
            var current = position
            while (true) {
                tableIndex++
                bytes[current] = value.toByte()
                // With count 0 the loop writes one byte and returns before it reads the table.
                if (current == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value.
                    os[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current++
                value += table!![tableIndex]
            }
        }
    }
}
