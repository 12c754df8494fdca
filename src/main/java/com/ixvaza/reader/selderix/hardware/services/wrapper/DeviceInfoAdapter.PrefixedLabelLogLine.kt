/*
 * Writes one log entry made of a prefix rebuilt at runtime, followed by the constructor's label.
 * logTo derives a length from SystemClock.uptimeMillis, passes it with a char input to decode, and
 * logs the interned result joined with the label. decode processes the input two characters at a
 * time, running sixteen rounds that update first the right and then the left character through a
 * reflected static method, fed with shifts, a running sum and the four key characters. After each
 * pair, a second reflected call receives the shared state object. The first length characters of
 * the output form the result. Reflected methods are cached in ReflectionRegistry.methodCache by
 * fixed ids, with their names built by decodeName.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.PairDecodeState
import support.ReflectionRegistry

// Logs a prefix resolved at runtime, followed by the label.
internal class PrefixedLabelLogLine(private val label: String) :
        Function1<LogElement, Unit> {

    companion object {
        /**
         * decodeName subtracts each entry it reads from this table from its running byte value.
         */
        private val nameDeltas: ByteArray = byteArrayOf()

        private val nameSeed: Int = 11

        private var decodeCounter = 0

        private var decodeSeed = 1

        private var logCounter = 0

        private var logSeed = 1

        /**
         * key0 and key2 feed the shifted term of the right and left half-steps after an XOR with a
         * fixed mask; key1 and key3 are the last argument of the reflected call in those
         * half-steps.
         */
        private var key3: Char = '\ubb60'

        private var key0: Char = '\ub6e6'

        private var key1: Char = '\u5b14'

        private var key2: Char = '\uc3af'

        // Decrypts the input two characters at a time over sixteen rounds and keeps the first `length` characters.
        private fun decode(length: Int, chars: CharArray, result: Array<Any?>) {
            // This method reads state.index but never increments it; the loop advances only
            // through the reflected call made after each pair.
            val state = PairDecodeState()
            val output = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            // The input is consumed in pairs, and chars[index + 1] is read each time, so
            // chars.size must be even.
            while (state.index < chars.size) {
                val readStep = decodeSeed + 9
                decodeCounter = readStep % 128
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                val pairStep = decodeSeed + 91
                decodeCounter = pairStep % 128
                // sum starts at 58224 and drops by 40503 after every round, so round r uses 58224
                // - 40503 * r. For example, round 1 uses 17721 and round 2 uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = decodeCounter + 41
                    decodeSeed = roundStep % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The left code plus sum is XORed with the left code shifted left by 4 plus
                    // key0 XOR the mask. The toInt().toChar() conversion keeps only the low 16
                    // bits of that XOR.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstKey = key1
                    // The reflected method receives the right code, the mixed value, the left code
                    // shifted right by 5 without sign, and key1, in that order; its Char result
                    // becomes the new right character.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        var method: Any? = ReflectionRegistry.methodCache.get(-1727891620)
                        if (method == null) {
                            // The class and method are resolved only while cache id -1727891620 is
                            // empty; the left half-step reads the same entry.
                            val owner = ReflectionRegistry.loadClass((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 13,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1501,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
                            val low = (nameSeed and 5).toByte()
                            val high = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toInt(), high.toInt(), high.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right is stored before the left half-step, which mixes newRight into
                    // its own input; swapping the two updates would change every result.
                    pair[1] = newRight
                    val nextLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = key3
                    // Mirrors the right half-step with the roles swapped: the left code is the
                    // first argument and key3 the last.
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = nextLeft.code
                        var method: Any? = ReflectionRegistry.methodCache.get(-1727891620)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionRegistry.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13,
                                    View.getDefaultSize(0, 0) + 1501,
                                    Gravity.getAbsoluteGravity(0, 0).toChar()) as Class<*>
                            val low = (nameSeed and 5).toByte()
                            val high = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toInt(), high.toInt(), high.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The round ends by storing the new left character and stepping sum, so the
                    // next round starts from both updated characters.
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair is written back to the same two positions it was read
                // from.
                output[state.index] = pair[0]
                output[state.index + 1] = pair[1]
                try {
                    // The shared state object is passed twice to a method cached under id
                    // 632818852, once per pair.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionRegistry.methodCache.get(632818852)
                    if (method == null) {
                        val first = 57 - KeyEvent.getDeadChar(0, 0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionRegistry.loadClass(first,
                                1544 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                        val low: Byte = 0
                        val high: Byte = low
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toInt(), high.toInt(), high.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed chars.size;
            // anything beyond it is dropped.
            val text = String(output, 0, length)
            val endStep = decodeSeed + 11
            decodeCounter = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            result[0] = text
        }

        // Builds a member name from the delta table.
        private fun decodeName(startSeed: Int, lengthSeed: Int, positionSeed: Short, result: Array<Any?>) {
            // The buffer holds 4 * lengthSeed + 1 bytes and starts from 4 * startSeed + 107. Each
            // later byte subtracts the next delta, read from position 4 - 3 * positionSeed onward.
            // For example, lengthSeed 1 gives 5 bytes.
            val deltas = nameDeltas
            var value = startSeed * 4 + 107
            var position = 3 - positionSeed * 3
            val size = lengthSeed * 4 + 1
            val output = ByteArray(size)
            var index: Int
            if (deltas == null) {
                index = 0
                value = position + -size
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                output[index] = value.toByte()
                // The byte is written before this check, so the last slot is filled before the
                // loop returns at next == size.
                if (next == size) {
                    // ISO-8859-1 turns each byte into one char of the same code.
                    result[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = deltas[position]
                index = next
                value += -delta
            }
        }
    }

    /**
     * Calls logTo and advances logCounter from logSeed, once before the call and once after.
     */
    override fun invoke(
            p1: LogElement
    ) {
        val step = logSeed + 33
        logCounter = step % 128
        val parity = step % 2
        logTo(p1)
        if (parity != 0) {
            val fault = 96 / 0
        }
        val next = logSeed + 65
        logCounter = next % 128
    }

    private fun logTo(sendReport: LogElement) {
        val text = label
        val builder = StringBuilder()
        val uptime = SystemClock.uptimeMillis()
        // uptimeMillis counts from boot and is positive once the device is running, which gives a
        // length of 11; a reading of zero gives 10.
        val length = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 10
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(length, encoded, result)
        // The decoded prefix is interned and placed directly before the label with no separator.
        sendReport.log(builder.append((result[0] as String).intern()).append(text).toString())
        // logSeed is advanced from logCounter here, while invoke advances logCounter from logSeed,
        // so the two counters feed each other across calls.
        val step = logCounter + 17
        logSeed = step % 128
        if (step % 2 == 0) {
            val fault = 77 / 0
        }
    }
}
