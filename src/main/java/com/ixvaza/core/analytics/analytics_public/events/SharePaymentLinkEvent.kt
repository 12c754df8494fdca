/*
 * Holds the total amount and currency of a shared payment link, and on class load fills three
 * string constants through a char-by-char decoding routine. bytesDecode sends each input char
 * through a helper method found by reflection, XORs the returned long with a mask built from
 * xorKey, and has a second helper advance the shared DecodeState. It then packs each long's low 16
 * bits into the output string. Helper methods are resolved once and stored in ReflectCache.methods
 * under fixed ids, with their names built by readUInt32DataTest. initXorKey must run before the
 * first decode, because the mask is read from xorKey.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectCache

/**
 * Implements Event; the constructor values are copied into private fields and read back only
 * through the two accessors.
 */
class SharePaymentLinkEvent(
    totalAmount: Double,
    currency: String,
) : Event {

    private val amountValue = totalAmount
    fun getTotalAmount(): Double {
        // flowState becomes step modulo 128, and the parity of step picks the branch; with the
        // initial flowSeed of 1, step is 112, which is even.
        val step = flowSeed + 111
        flowState = step % 128
        val amount: Double
        if (step % 2 != 0) {
            amount = amountValue
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 60 / 0
        } else {
            amount = amountValue
        }
        return amount
    }
    private val currencyValue = currency
    /**
     * With the initial flowSeed of 1, step is 90, so the parity check passes and the stored
     * currency is returned.
     */
    fun getCurrency(): String {
        val seed = flowSeed
        // flowState is written twice here; only the later value, step % 128, remains.
        flowState = (seed + 81) % 128
        val currency = currencyValue
        val step = seed + 89
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return currency
    }

    companion object {
        /**
         * Stays 0 until initXorKey assigns it; every decoded value is XORed with xorKey xor a
         * fixed constant, so the mask depends on this field being set first.
         */
        private var xorKey: Long = 0L
        private val encodedBytes: ByteArray = ByteArray(0)
        private const val encodedBase: Int = 248
        private var loopCounter: Int = 0
        private var loopState: Int = 1
        private var flowState: Int = 0
        private var flowSeed: Int = 1

        /**
         * Called first in the static init, ahead of all three decodes.
         */
        private fun initXorKey() {
            xorKey = -6424229546629624545L
        }

        // Decodes an encoded string; the helper methods are looked up reflectively and cached by id.
        private fun bytesDecode(key: Int, encoded: CharArray, result: Array<Any?>) {
            // The same DecodeState is passed to both helpers, which share its key and factor
            // cursor; nothing in the loop bodies increments factor, so each loop ends only once
            // the invoked helpers move it to encoded.size.
            val xorState = DecodeState()
            xorState.key = key
            val length = encoded.size
            // One long per input char: filled in the first loop, then narrowed to chars in the
            // second.
            val xorResultArray = LongArray(length)
            xorState.factor = 0
            val firstStep = loopCounter + 101
            loopState = firstStep % 128
            while (xorState.factor < encoded.size) {
                val k = xorState.factor
                val keyChar = encoded[xorState.factor]
                val keyXorValue: Long
                try {
                    val parameters = arrayOfNulls<Any>(3)
                    parameters[2] = xorState
                    parameters[1] = xorState
                    parameters[0] = keyChar.code
                    // Lookup-then-populate: the first call loads the owner class, builds the
                    // method name and stores the Method under this id, so later iterations go
                    // straight to invoke.
                    var cached: Any? = ReflectCache.methods.get(-524510709)
                    if (cached == null) {
                        val classId = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectCache.loadClass(
                            classId,
                            1440 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        readUInt32DataTest(0, 0, 0, nameOut)
                        cached = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectCache.methods.put(-524510709, cached)
                    }
                    // Invoked statically with a null receiver, passing the char code and the state
                    // twice; the result must be a Long.
                    keyXorValue = (cached as Method).invoke(null, *parameters) as Long
                } catch (t: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception, or t when it has
                    // no cause.
                    throw t.cause ?: t
                }
                // Equivalent to helperResult xor xorKey xor the constant, because XOR is
                // associative.
                xorResultArray[k] = keyXorValue xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    val parameters = arrayOf<Any?>(xorState, xorState)
                    // This id is shared with the second loop's advance call, so whichever lookup
                    // runs first fills the cache for both.
                    var cached: Any? = ReflectCache.methods.get(-1484494165)
                    if (cached == null) {
                        val owner = ReflectCache.loadClass(
                            4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            KeyEvent.getDeadChar(0, 0) + 1600,
                            TextUtils.getTrimmedLength("").toChar(),
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        readUInt32DataTest(1, 0, 0, nameOut)
                        cached = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectCache.methods.put(-1484494165, cached)
                    }
                    (cached as Method).invoke(null, *parameters)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val resultValue = CharArray(length)
            // The first loop left factor at the end, so it must be reset before the second pass.
            xorState.factor = 0
            val secondStep = loopState + 65
            loopCounter = secondStep % 128
            while (xorState.factor < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits; for example 0x10041L becomes 0x41.
                resultValue[xorState.factor] = xorResultArray[xorState.factor].toInt().toChar()
                try {
                    val parameters = arrayOf<Any?>(xorState, xorState)
                    var cached: Any? = ReflectCache.methods.get(-1484494165)
                    if (cached == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectCache.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4,
                            1601 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            Color.argb(0, 0, 0, 0).toChar(),
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        readUInt32DataTest(1, 0, 0, nameOut)
                        cached = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectCache.methods.put(-1484494165, cached)
                    }
                    (cached as Method).invoke(null, *parameters)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The decoded string is handed back through slot 0 of the caller's one-element array.
            result[0] = String(resultValue)
        }

        /**
         * Assigned exactly once, in the companion init block below.
         */
        @JvmField
        val defaultTotalAmountParam: String

        @JvmField
        val defaultEventName: String

        @JvmField
        val defaultCurrencyParam: String

        init {
            // Order matters: the key is set, then the three decodes run, and each result is
            // interned, so equal strings share one pooled instance.
            initXorKey()
            val parameters = arrayOfNulls<Any>(1)
            bytesDecode(36919 - (ViewConfiguration.getScrollDefaultDelay() shr 16), CharArray(0), parameters)
            defaultTotalAmountParam = (parameters[0] as String).intern()
            val parameters0 = arrayOfNulls<Any>(1)
            bytesDecode(60101 - (ViewConfiguration.getDoubleTapTimeout() shr 16), CharArray(0), parameters0)
            defaultEventName = (parameters0[0] as String).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val parameters1 = arrayOfNulls<Any>(1)
            bytesDecode(
                12908 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                CharArray(0),
                parameters1,
            )
            defaultCurrencyParam = (parameters1[0] as String).intern()
            // With flowSeed 1, step is 92, which is even, so the init block completes normally.
            val step = flowSeed + 91
            flowState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from the encoded byte table.
        private fun readUInt32DataTest(seed: Byte, length: Int, offset: Int, result: Array<Any?>) {
            // value starts at seed*2+100, and each later byte adds the next table byte to the
            // running sum, reading from position 4 - offset*3; callers pass seed 0 or 1, giving
            // 100 or 102 as the first byte.
            var value = seed * 2 + 100
            var position = 4 - offset * 3
            val byteArray = encodedBytes
            val scaledLength = length * 4
            // With length 0, the array holds one byte and last is 0, so the loop stops right after
            // writing the first byte.
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index = 0
            if (byteArray == null) {
                val previous = position
                position++
                value += previous
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // The hibyte String constructor makes each char (0 << 8) | (byte & 0xff), so
                    // every byte maps to one char in the 0 to 255 range.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = byteArray[position]
                index++
                position++
                value = next + value
            }
        }
    }
}
