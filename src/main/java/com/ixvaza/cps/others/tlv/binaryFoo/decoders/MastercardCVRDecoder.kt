/*
 * Produces the name passed to the EmvBitStringDecoder constructor by running a 16-round Feistel
 * cipher over packed Int data. decoderName calls decode, which maps keyTable's entries through a
 * reflective Int-to-Int method to build round keys, then turns each pair of Ints into four chars
 * through XOR, roundFunction and a reflective round step. Every reflective Method is resolved
 * once, cached in ReflectionCache under a fixed key, and named by methodName from nameBytes.
 * flowCounterA is written from flowCounterB throughout, but neither is read when building the
 * result.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.CvrCipher
import support.ReflectionCache

/**
 * decoderName runs while the superclass constructor argument is evaluated, so any exception from
 * decode or its reflective lookups surfaces when an instance is created.
 */
class MastercardCVRDecoder : EmvBitStringDecoder(decoderName(), false) {

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 126
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var keyTable: IntArray? = intArrayOf()

        fun decoderName(): String {
            // length is the number of chars kept from the start of decode's output buffer;
            // getPackedPositionGroup(0L) returns 0, making it 25.
            val length = 25 - ExpandableListView.getPackedPositionGroup(0L)
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, data, out)
            return (out[0] as String).intern()
        }

        // Decrypts the packed 32-bit words in data with a 16-round block cipher and stores the text in out[0].
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            // cipher holds index, left and right, and the reflective steps receive this same
            // object, so they can read and change that state.
            val cipher = CvrCipher()
            val block = CharArray(4)
            // Each input Int becomes two 16-bit chars, so output holds twice as many chars as data
            // has Ints.
            val output = CharArray(data.size * 2)
            // When keyTable is non-null, every entry is mapped through a reflective Int-to-Int
            // method and keys points at the mapped copy; keyTable itself is left unchanged.
            var keys = keyTable
            if (keys != null) {
                val count = keys.size
                val decoded = IntArray(count)
                val flow = flowCounterB + 69
                flowCounterA = flow % 128
                for (index in 0 until count) {
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(keys[index])
                        // The Method is resolved once under this fixed key and reused from
                        // ReflectionCache afterwards, here and in the second mapping loop below.
                        var method = ReflectionCache.cache[-1936319349]
                        if (method == null) {
                            val first = 4 - TextUtils.getTrimmedLength("")
                            val second = MotionEvent.axisFromString("") + 1613
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                first, second,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 65418).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(0, 0, 1, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps InvocationTargetException, so callers see
                        // the exception the invoked method threw; failures without a cause are
                        // rethrown as they are.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                keys = decoded
            }
            // keys!! throws a NullPointerException when keyTable is null; otherwise count is the
            // size of the mapped copy.
            val count = keys!!.size
            val roundKeys = IntArray(count)
            // keyTable is mapped again through the same cached method, and this second result, not
            // keys, supplies the round keys.
            var schedule = keyTable
            if (schedule != null) {
                val scheduleSize = schedule.size
                val decoded = IntArray(scheduleSize)
                for (index in 0 until scheduleSize) {
                    val flow = flowCounterB + 125
                    flowCounterA = flow % 128
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(schedule[index])
                        var method = ReflectionCache.cache[-1936319349]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                                1612 - Color.argb(0, 0, 0, 0),
                                (65419 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(0, 0, 1, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                schedule = decoded
            }
            // count entries are copied, and the rounds read indexes 0 to 17, so the schedule needs
            // at least 18 entries.
            System.arraycopy(schedule, 0, roundKeys, 0, count)
            cipher.index = 0
            // Each pass reads data[index] and data[index + 1]; the body never advances
            // cipher.index itself, and only the reflective call at the end of the block receives
            // cipher and can.
            while (cipher.index < data.size) {
                val flow = flowCounterB + 21
                flowCounterA = flow % 128
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                // Splitting into high and low 16-bit chars and rejoining restores the original
                // Ints: 0x12345678 becomes 0x1234 and 0x5678, then 0x12345678 again.
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // swapKeyOrder is called once before this block's rounds and once after its output
                // halves are formed.
                CvrCipher.swapKeyOrder(roundKeys)
                // Each round XORs left with its round key and feeds it through roundFunction and
                // the reflective step, then rotates the halves so the step's result becomes the
                // new right.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = CvrCipher.roundFunction(cipher.left)
                    val result: Int
                    try {
                        val args = arrayOf<Any?>(cipher, mixed, cipher, cipher)
                        var method = ReflectionCache.cache[1613117724]
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 4
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                first,
                                1612 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (65419 - Color.red(0)).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, nameOut)
                            method = type.getMethod(
                                nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.cache.put(1613117724, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = result
                }
                // After 16 rounds the last rotation is undone and the halves are XORed with
                // roundKeys[16] and roundKeys[17], ending the block.
                val swapped = cipher.left
                cipher.left = cipher.right
                cipher.right = swapped
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                CvrCipher.swapKeyOrder(roundKeys)
                output[cipher.index * 2] = block[0]
                output[cipher.index * 2 + 1] = block[1]
                output[cipher.index * 2 + 2] = block[2]
                output[cipher.index * 2 + 3] = block[3]
                // Per-block step resolved by reflection.
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = ReflectionCache.cache[-1698675553]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            30 - TextUtils.getCapsMode("", 0, 0),
                            905 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(0, 0, 3, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars form the text, so length must not exceed output.size or
            // the String constructor throws.
            out[0] = String(output, 0, length)
        }

        // Builds a reflective method name from the bytes in nameBytes.
        private fun methodName(lengthSeed: Int, offsetSeed: Int, start: Byte, out: Array<Any?>) {
            // Writes 1 - 4 * lengthSeed bytes, starting from start + 114 and subtracting the next
            // nameBytes entry after each byte. With lengthSeed 0, last is 0 and written reaches it
            // after the first byte, so only start + 114 is written and nameBytes is never read.
            var position = 3 - offsetSeed * 4
            var current = start + 114
            val bytes = nameBytes
            val scaled = lengthSeed * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            if (bytes == null) {
                // With nameBytes null, the start value is replaced by position - last, which is 3
                // when both seeds are 0.
                current = position + -last
            }
            while (true) {
                written++
                result[written] = current.toByte()
                position++
                if (written == last) {
                    // Each byte is masked to 0 to 255 and widened to a char, so the String is
                    // built one byte per char.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                current += -bytes!![position]
            }
        }
    }
}
