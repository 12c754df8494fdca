/*
 * Holds a sale's installment count and payment plan as a serializable value, and builds its text
 * form by placing decoded fragments around the two fields. toString calls decryptString three
 * times. For each char, decryptString adds an offset and passes the result through a method found
 * by reflection and cached in ReflectionHelper.methodCache. It then optionally rotates and
 * reverses the char array, while decodeStringChunk supplies the reflected method names. The
 * companion's counters are shared by all instances and are written by toString, hashCode, equals
 * and decryptString without any synchronization.
 */
package com.ixvaza.payments.services.transaction.start.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptState
import support.ReflectionHelper
import java.io.Serializable
import java.lang.reflect.Method

data class SaleData(val installments: Int, val paymentPlan: String) : Serializable {
    companion object {
        /**
         * Byte table that decodeStringChunk subtracts from when it builds names longer than one
         * byte.
         */
        private val writer = byteArrayOf()
        private val id = 54
        private var decryptCounter = 0
        private var decryptParity = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * Passed as the second argument to the reflected per-character method, so every char in
         * every call is mixed with the same value.
         */
        private var charKey = 1640644239

        // Decodes an obfuscated char sequence and stores the resulting string in layoutResId[0].
        private fun decryptString(tickerTwo: Int, boundsLocked: Int, isLittle: Boolean, mobileBytes: Int, startingViewId: CharArray, layoutResId: Array<Any?>) {
            // The loop below never increments data.index itself, so it ends only because of the
            // reflected call that receives data twice on each pass.
            val data = DecryptState()
            // Working buffer of tickerTwo chars; a negative length throws
            // NegativeArraySizeException before anything is decoded.
            var sentinel = CharArray(tickerTwo)
            data.index = 0
            while (data.index < tickerTwo) {
                val counter = decryptCounter + 93
                decryptParity = counter % 128
                data.value = startingViewId[data.index]
                // Shifts the source char by boundsLocked; for example, an offset of 193 applied to
                // code 65 gives char code 258.
                sentinel[data.index] = (boundsLocked + data.value.code).toChar()
                val position = data.index
                val current = sentinel[position]
                val key = charKey
                val mixed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // On a cache miss, the class comes from ReflectionHelper.loadClass and the
                    // name from decodeStringChunk. The Method is then stored under the same key,
                    // so later chars and later calls skip the lookup.
                    var cached = ReflectionHelper.methodCache.get(-697320721)
                    if (cached == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val target = ReflectionHelper.loadClass(
                            5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            TextUtils.getTrimmedLength("") + 303,
                            Color.red(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeStringChunk(b.toShort(), b1.toInt(), b1.toShort(), nameOut)
                        cached = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-697320721, cached)
                    }
                    // Invoked with a null receiver, so the target must be static; it takes (char
                    // code, key) and its Char result replaces the buffer entry.
                    mixed = (cached as Method).invoke(null, *args) as Char
                } catch (eCode: Throwable) {
                    // Rethrows the wrapped cause when there is one, so callers see the exception
                    // raised inside the reflected method rather than the reflection wrapper.
                    throw eCode.cause ?: eCode
                }
                sentinel[position] = mixed
                try {
                    val args = arrayOf<Any?>(data, data)
                    var cached = ReflectionHelper.methodCache.get(-1901586004)
                    if (cached == null) {
                        val first = 39 - View.resolveSize(0, 0)
                        val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 407
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val target = ReflectionHelper.loadClass(
                            first,
                            second,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeStringChunk(b.toShort(), b1.toInt(), (b1 - 1).toShort(), nameOut)
                        cached = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-1901586004, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (eCode: Throwable) {
                    throw eCode.cause ?: eCode
                }
            }
            // Rotates the buffer left by mobileBytes. With five chars "abcde" and a shift of 2,
            // the first copy puts "ab" at positions 3 to 4 and the second puts "cde" at 0 to 2,
            // giving "cdeab". A shift larger than the length throws
            // ArrayIndexOutOfBoundsException.
            if (mobileBytes > 0) {
                data.shift = mobileBytes
                val source = CharArray(tickerTwo)
                System.arraycopy(sentinel, 0, source, 0, tickerTwo)
                System.arraycopy(source, 0, sentinel, tickerTwo - data.shift, data.shift)
                System.arraycopy(source, data.shift, sentinel, 0, tickerTwo - data.shift)
            }
            // Builds a reversed copy; as in the first loop, advancing data.index is left to the
            // reflected call.
            if (isLittle) {
                val source = CharArray(tickerTwo)
                data.index = 0
                while (data.index < tickerTwo) {
                    source[data.index] = sentinel[tickerTwo - data.index - 1]
                    try {
                        val args = arrayOf<Any?>(data, data)
                        var cached = ReflectionHelper.methodCache.get(-1901586004)
                        if (cached == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val target = ReflectionHelper.loadClass(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 408,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeStringChunk(b.toShort(), b1.toInt(), (b1 - 1).toShort(), nameOut)
                            cached = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1901586004, cached)
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (eCode: Throwable) {
                        throw eCode.cause ?: eCode
                    }
                }
                val counter = decryptCounter + 105
                decryptParity = counter % 128
                // Swaps in the reversed copy, so reversal happens after rotation and the two steps
                // do not commute.
                sentinel = source
            }
            // Results travel back through a one-slot array instead of a return value, and callers
            // read slot 0 and cast it to String.
            layoutResId[0] = String(sentinel)
        }

        /**
         * Produces a byte string of length 1 - 3 * blockEnd. The first byte is initialBackoff +
         * 72, and each later byte subtracts the table entry read from position start * 4 + 4
         * onward. With blockEnd 0, as every caller here passes, last is 0 and the loop returns
         * after one byte without reading the table. initialBackoff 0 gives byte 72 and
         * initialBackoff 1 gives byte 73.
         */
        private fun decodeStringChunk(start: Short, initialBackoff: Int, blockEnd: Short, responses: Array<Any?>) {
            var value = initialBackoff + 72
            var reader = start * 4 + 4
            val requestGroup = blockEnd * 3
            val table = writer
            val result = ByteArray(1 - requestGroup)
            val last = 0 - requestGroup
            var position: Int
            if (table == null) {
                position = 0
                value += -last
                reader++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xFF maps negative bytes to chars U+0080 to U+00FF instead of
                    // sign-extended values.
                    responses[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                position++
                value += -table[reader]
                reader++
            }
        }
    }

    /**
     * Produces first fragment, installments, second fragment, paymentPlan, then third fragment.
     * Each fragment's length, offset and rotation come from platform calls, and the decoded
     * strings are interned before they are appended.
     */
    override fun toString(): String {
        val installments = this.installments
        val paymentPlan = this.paymentPlan
        val builder = StringBuilder()
        val firstLength = ExpandableListView.getPackedPositionType(0L) + 22
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 193
        val firstShift = 7 - ExpandableListView.getPackedPositionType(0L)
        val firstOut = arrayOfNulls<Any>(1)
        decryptString(firstLength, firstOffset, true, firstShift, charArrayOf(), firstOut)
        // The cast fails if decryptString left slot 0 empty, so decryption must finish before any
        // field is appended.
        builder.append((firstOut[0] as String).intern()).append(installments)
        val secondLength = 14 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val secondOffset = 187 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val secondShift = 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val secondOut = arrayOfNulls<Any>(1)
        decryptString(secondLength, secondOffset, true, secondShift, charArrayOf(), secondOut)
        builder.append((secondOut[0] as String).intern()).append(paymentPlan)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val thirdLength = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
        val thirdOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 136
        val thirdShift = 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val thirdOut = arrayOfNulls<Any>(1)
        // Only this call turns reversal off and passes a one-char source, with its length taken
        // from the sign of the process CPU time.
        decryptString(thirdLength, thirdOffset, false, thirdShift, charArrayOf('\u0000'), thirdOut)
        val result = builder.append((thirdOut[0] as String).intern()).toString()
        // Advances the shared counter pair after the string is built, so the text is fully
        // assembled before this check runs.
        val counter = stateB + 59
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Writes stateB twice, and only the value from the second update survives the call.
     */
    override fun hashCode(): Int {
        val counter = stateA + 67
        stateB = counter % 128
        // Same combination a Kotlin data class uses: installments 3 with a payment plan hash h
        // gives 93 + h, so two objects that are equal under equals hash alike.
        val result = installments * 31 + paymentPlan.hashCode()
        val next = stateA + 109
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Checks identity first, then type, then installments, and compares the payment plan last.
     */
    override fun equals(other: Any?): Boolean {
        var state = stateA
        val counter = state + 67
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        // Updates the shared counter only on the type-mismatch path before returning false.
        if (other !is SaleData) {
            state += 69
            stateB = state % 128
            return false
        }
        if (installments != other.installments) {
            return false
        }
        // String equality compares content, so two separately built plan strings with the same
        // text count as equal.
        if (paymentPlan != other.paymentPlan) {
            return false
        }
        return true
    }
}
