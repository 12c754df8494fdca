/*
 * Holds one string constant, FLIPPER_INTERCEPTOR, which is built once when the object is first
 * loaded. The init block sets four char keys through initKeys and then passes a char array to
 * decrypt. decrypt runs each two-char block through 16 rounds that mix the keys with a running
 * sum. Each half-round calls a helper method found by reflection, and a second helper receives the
 * shared DecryptState after each block. Helper names are rebuilt by decodeName from
 * methodNameData, and each found Method is kept in ReflectionCache.methodCache under a fixed int
 * key so later rounds reuse it. initKeys must run before decrypt, because the rounds read the
 * keys.
 */
package com.ixvaza.flipper.di

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecryptState
import support.ReflectionCache

object FlipperQualifier {
    /**
     * The keys start as zero chars until initKeys sets them. In each round key0 and key1 feed the
     * first half-step, and key2 and key3 feed the second.
     */
    private var key1: Char = '\u0000'
    private var key0: Char = '\u0000'
    private var key3: Char = '\u0000'
    private var key2: Char = '\u0000'
    /**
     * Each decodeName step reads one byte from here and subtracts it from the running value.
     */
    private val methodNameData: ByteArray? = byteArrayOf()
    private val nameSeed = 91
    /**
     * decrypt updates mixCounter and stepCounter with % 128, so both stay in 0..127.
     */
    private var mixCounter = 0
    private var stepCounter = 1
    private var initCounter = 0
    private var initCounterNext = 1

    /**
     * Exposed to Java as a static field. init assigns it the interned decrypt result, so equal
     * strings share one instance.
     */
    @JvmField
    val FLIPPER_INTERCEPTOR: String

    init {
        initKeys()
        // A zero quarter-second count converts to 0.0 degrees, so the sign term is 0 and length is
        // 19, the number of decoded chars kept.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val length = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val encrypted = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decrypt(length, encrypted, out)
        // decrypt leaves its String in out[0], and intern returns the canonical instance.
        FLIPPER_INTERCEPTOR = (out[0] as String).intern()
        val next = initCounter + 59
        initCounterNext = next % 128
        val parity = next % 2
    }

    // Decodes [data] two chars at a time in 16 rounds through reflectively loaded helpers
    // and stores the first [length] chars of the result in out[0].
    private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
        val unusedParity = 2 % 2
        // This loop never changes state.index itself. Only the helper called at the end of each
        // block receives state, so the loop can only end through that call.
        val state = DecryptState()
        val result = CharArray(data.size)
        state.index = 0
        val block = CharArray(2)
        // Reads data in pairs at index and index + 1, so data.size must be even.
        while (state.index < data.size) {
            val outerTick = stepCounter + 57
            mixCounter = outerTick % 128
            val outerParity = outerTick % 2
            block[0] = data[state.index]
            block[1] = data[state.index + 1]
            // sum starts at 58224 and drops by 40503 each round. Over 16 rounds that is 648048 in
            // total.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val roundTick = mixCounter + 53
                stepCounter = roundTick % 128
                val roundParity = roundTick % 2
                val right = block[1]
                val left = block[0]
                // The key term xors key0 with a fixed 64-bit constant, and toInt().toChar() keeps
                // only the low 16 bits. The result is added to left shl 4 and xored with left +
                // sum.
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (key0.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                // A char code is in 0..65535, so ushr 5 gives 0..2047.
                val shiftedLeft = left.code ushr 5
                val rightKey = key1
                val newRight = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = rightKey.code
                    args[2] = shiftedLeft
                    args[1] = mixedLeft
                    args[0] = right.code
                    // Both half-steps use cache key -1727891620, so whichever step misses first
                    // stores the Method and the other reuses it.
                    var method = ReflectionCache.methodCache.get(-1727891620)
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(
                            13 - KeyEvent.keyCodeFromString(""),
                            1501 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        // Seed 0 picks the name of the helper that takes four ints.
                        decodeName(zero.toShort(), zeroCopy, zeroCopy.toInt(), name)
                        method = helper.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // The right half is written back before the second half-step, so that step mixes
                // the updated value rather than the old one.
                block[1] = newRight
                val leftAgain = block[0]
                // Mirrors the first half-step with the new right half, key2 and key3, and the same
                // sum.
                val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val leftKey = key3
                val newLeft = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = leftKey.code
                    args[2] = shiftedRight
                    args[1] = mixedRight
                    args[0] = leftAgain.code
                    var method = ReflectionCache.methodCache.get(-1727891620)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val complex = TypedValue.complexToFloat(0)
                        val helper = ReflectionCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13,
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1501,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zeroCopy, zeroCopy.toInt(), name)
                        method = helper.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1727891620, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // sum falls only after both halves are updated, so both half-steps of a round use
                // the same sum.
                block[0] = newLeft
                sum -= 40503
                round++
                val endTick = mixCounter + 3
                stepCounter = endTick % 128
                val endParity = endTick % 2
            }
            // The block stays in place: after 16 rounds its two chars land at the positions they
            // were read from.
            result[state.index] = block[0]
            result[state.index + 1] = block[1]
            try {
                val args = arrayOf<Any?>(state, state)
                // Uses a separate cache key and a signature of two Object parameters. Its name is
                // decoded with seed 1 instead of 0.
                var method = ReflectionCache.methodCache.get(632818852)
                if (method == null) {
                    val helper = ReflectionCache.loadClass(
                        Color.rgb(0, 0, 0) + 16777273,
                        1543 - Color.argb(0, 0, 0, 0),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toInt(), name)
                    method = helper.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(632818852, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars of result become the string, and any later chars are
        // dropped.
        out[0] = String(result, 0, length)
    }

    @JvmStatic
    internal fun initKeys() {
        key3 = '\u2342'
        key0 = '\u6003'
        key1 = '\u6320'
        key2 = '\u08dc'
    }

    // Rebuilds a helper method name from [methodNameData] and stores it in out[0].
    private fun decodeName(multiplier: Short, offset: Byte, seed: Int, out: Array<Any?>) {
        // With multiplier 0, scaled and last are 0, so bytes holds one byte and the loop returns
        // on its first pass before reading data.
        val scaled = multiplier * 3
        // The starting byte depends on seed, in steps of 4: 111 for seed 0 and 107 for seed 1.
        var value = 111 - seed * 4
        val data = methodNameData
        var position = 2 - offset * 2
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index: Int
        if (data == null) {
            index = 0
            // If data is null, value comes from position and last instead of seed.
            value = position + -last
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            position++
            val nextIndex = index + 1
            if (index == last) {
                // The (bytes, hibyte) String constructor turns each byte into a char whose high
                // byte is 0.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            // position starts at 2 - offset * 2 and rises before each read, so with offset 0 the
            // first delta is read at index 3.
            val delta = data!![position]
            index = nextIndex
            value += -delta
        }
    }
}
