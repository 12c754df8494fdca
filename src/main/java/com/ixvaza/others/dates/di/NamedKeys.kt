/*
 * Holds a string constant, CLOCK_SYSTEM_CLOCK, whose value is computed once by the object's init
 * block rather than written in the source. init calls decodeString, which first turns each charKey
 * entry into a Long through two reflective helpers and then narrows the Longs to chars in a second
 * pass. decodeBytes builds the helper method names. Found Methods are cached by id in a map on
 * setAttestKeyAlias, so reflection runs only on the first use of each id. counterA and counterB
 * are stepped in both passes, and their parity decides whether the second pass and the final
 * return throw.
 */
package com.ixvaza.others.dates.di

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import o.ReportFragment
import o.setAttestKeyAlias

object NamedKeys {
    /**
     * Encoded input for decodeString, read from offset for length entries.
     */
    private var charKey: CharArray = charArrayOf()
    /**
     * Passed to the second helper along with every character.
     */
    private var longKey: Long = -5323878555119028705L
    private val encodedData: ByteArray = byteArrayOf()
    private const val dataLength: Int = 190
    /**
     * Stepped alternately by decodeString, always modulo 128. Because counterA starts even,
     * counterB is odd after each first-pass step.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    /**
     * Read only by the parity check in init.
     */
    private var cipherIndex: Int = 0
    private var index: Int = 1
    @JvmField
    val CLOCK_SYSTEM_CLOCK: String

    // Decodes an encoded string into out[0]; the helper methods are looked up reflectively and cached.
    private fun decodeString(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
        // Each character goes through three steps. The first helper maps its code to a Long, the
        // second mixes that Long with the position, longKey and seed, and the third is called with
        // the state object twice. The loop relies on that third call to advance
        // CipherOutputStream, since nothing else here changes it.
        val state = ReportFragment()
        val values = LongArray(length)
        state.CipherOutputStream = 0
        while (state.CipherOutputStream < length) {
            val before = counterA + 107
            counterB = before % 128
            val beforeParity = before % 2
            val position = state.CipherOutputStream
            // Example: with offset 0, position 5 reads charKey[5] and passes step 5.
            val encodedChar = charKey[offset + state.CipherOutputStream]
            val longValue: Long = try {
                val args = arrayOf<Any?>(encodedChar.code)
                // On a cache miss the class is resolved, decodeBytes builds the method name and
                // the Method is stored under the id, so later characters reuse it.
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123)
                if (method == null) {
                    val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                        (android.os.Process.getThreadPriority(0) + 20 shr 6) + 54,
                        1047 - (ViewConfiguration.getTapTimeout() shr 16),
                        (android.os.Process.getThreadPriority(0) + 20 shr 6).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytes(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 1).toShort(), nameHolder)
                    method = decoderClass.getMethod(nameHolder[0] as String, Integer.TYPE)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException so the helper's own exception reaches the
                // caller.
                throw e.cause ?: e
            }
            val step = state.CipherOutputStream.toLong()
            val key = longKey
            val decodedValue: Long = try {
                val args = arrayOf<Any?>(longValue, step, key, seed.code)
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                        3 - packedPositionForChild.sign,
                        1620 - TextUtils.getTrimmedLength(""),
                        (48 - AndroidCharacter.getMirror('0').code).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytes(zero.toInt(), zeroCopy.toInt(), zeroCopy.toShort(), nameHolder)
                    method = decoderClass.getMethod(
                        nameHolder[0] as String,
                        java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                        Integer.TYPE
                    )
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[position] = decodedValue
            try {
                val args = arrayOf<Any?>(state, state)
                // This id is the same as in the two lookups of the second pass, so whichever
                // lookup runs first fills the cache for the others.
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                if (method == null) {
                    val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                        17 - Color.green(0),
                        935 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val nameHolder = arrayOfNulls<Any>(1)
                    // valueSeed is 2 here, and 1 and 0 in the lookups above. Each seed gives
                    // decodeBytes a different starting byte and so a different name.
                    decodeBytes(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 2).toShort(), nameHolder)
                    method = decoderClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val after = counterB + 29
            counterA = after % 128
            val afterParity = after % 2
        }
        // Second pass: each Long is narrowed to Int and then to Char, which keeps its low 16 bits,
        // and the third helper is called again to step CipherOutputStream.
        val chars = CharArray(length)
        state.CipherOutputStream = 0
        while (true) {
            if (state.CipherOutputStream >= length) {
                val result = String(chars)
                // counterB is not changed in this pass and is odd after the first pass, so counter
                // here and at the branch below is even. No NullPointerException is thrown and the
                // ArithmeticException branch is skipped. If length is 0 the first pass never runs,
                // and counterB keeps its odd start of 1.
                val counter = counterB + 91
                counterA = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = result
                return
            }
            val counter = counterB + 105
            counterA = counter % 128
            if (counter % 2 != 0) {
                chars[state.CipherOutputStream] = values[state.CipherOutputStream].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                    if (method == null) {
                        val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                            17 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            935 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 2).toShort(), nameHolder)
                        method = decoderClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                throw ArithmeticException()
            }
            chars[state.CipherOutputStream] = values[state.CipherOutputStream].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509)
                if (method == null) {
                    val classSeed = TextUtils.getCapsMode("", 0, 0) + 17
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                        classSeed,
                        936 - globalActionKeyTimeout.sign,
                        TextUtils.getTrimmedLength("").toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytes(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 2).toShort(), nameHolder)
                    method = decoderClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * The first byte is 68 - valueSeed, each later byte subtracts the next encodedData entry, and
     * the size is 1 - 4 * lengthSeed. Every caller passes lengthSeed 0, so the size is 1, cursor
     * equals last at once and encodedData is never read.
     */
    private fun decodeBytes(lengthSeed: Int, offsetSeed: Int, valueSeed: Short, out: Array<Any?>) {
        var pos = offsetSeed * 3 + 4
        var value = 68 - valueSeed
        val data = encodedData
        val scaled = lengthSeed * 4
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var cursor: Int
        if (data == null) {
            var next = pos
            next++
            cursor = 0
            value = -pos + value
            pos = next
        } else {
            cursor = 0
        }
        while (true) {
            result[cursor] = value.toByte()
            if (cursor == last) {
                // With hibyte 0, each char takes the low 8 bits of its byte.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            cursor++
            val delta = data[pos]
            pos++
            value = -delta + value
        }
    }

    /**
     * Runs after every field initializer above it, so charKey and longKey hold their values when
     * decodeString reads them; it must stay below them. resolveOpacity(0, 0) returns 0 and
     * resolveSizeAndState(0, 0, 0) returns 0, so the offset is 0 and the length is 18.
     */
    init {
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val length = 18 - View.resolveSizeAndState(0, 0, 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // This is 1 minus the sign of the time since boot, so it is 0 whenever elapsedRealtime is
        // positive.
        val seed = (1 - elapsedRealtime.sign).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString(resolveOpacity, length, seed, out)
        CLOCK_SYSTEM_CLOCK = (out[0] as String).intern()
        // cipherIndex is 0 here, so counter is 67. That is odd, so the throw is skipped.
        val counter = cipherIndex + 67
        index = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }
}
