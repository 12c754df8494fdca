/*
 * Supplies a one-argument function that takes a LogElement, passes it to
 * accessgetQposModuleFactoryp.addByteArrays, and then logs the held emvApps list under a label
 * that decryptString builds at run time. invoke delegates to logElement, and both step the
 * companion counters stateA and stateB, which every instance shares, throwing when a counter lands
 * on a given parity. decryptString passes pairs of chars through 16 rounds of mixing. It resolves
 * the round and cursor-advance methods by reflection on first use and keeps them in MethodCache.
 * decodeName builds the names those lookups pass to getMethod.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp

import java.lang.reflect.Method


import o.accessgetQposModuleFactoryp
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.CharAdvancer
import support.MethodCache

/**
 * Each invoke logs emvApps as one value under one decoded label.
 */
internal class RefundSerializer(private var emvApps: List<EmvApp>) :
    getGCoreServiceId(1),
    Function1<LogElement, Unit> {
    /**
     * stateB is set from stateA before logging and stateA from stateB after it, so the counters
     * chain across calls. Trace from the initial stateA 1 and stateB 0: entry 116 sets stateB to
     * 116, logElement leaves stateB at 14, and exitCount 93 is odd, so the call returns. Any even
     * exitCount throws NullPointerException.
     */
    override fun invoke(p1: LogElement): Unit {
        val entryCount = stateA + 115
        stateB = entryCount % 128
        logElement(p1)
        val terminated = Unit
        val exitCount = stateB + 79
        stateA = exitCount % 128
        if (exitCount % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    /**
     * addByteArrays runs before the label is decoded. The parity of entryCount picks which length
     * goes to decryptString: with stateB 116 it is 181, odd, so the else branch runs. After
     * logging, stateA 53 gives exitCount 142, which is even, so no exception is thrown; an odd
     * exitCount throws NullPointerException.
     */
    private fun logElement(element: LogElement) {
        val entryCount = stateB + 65
        stateA = entryCount % 128
        val branch = entryCount % 2
        accessgetQposModuleFactoryp.addByteArrays(element, "")
        val label: Any?
        if (branch == 0) {
            val length = TextUtils.indexOf("", '\r', 1, 1) * 69
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(length, encoded, decoded)
            label = decoded[0]
        } else {
            val length = 14 - TextUtils.indexOf("", '0', 0, 0)
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decryptString(length, encoded, decoded)
            label = decoded[0]
        }
        // intern() maps equal labels to one shared String instance before log receives it.
        element.log((label as String).intern(), emvApps)
        val exitCount = stateA + 89
        stateB = exitCount % 128
        if (exitCount % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // 0x82521d3608fd4743 as a signed long
        private const val KEY_MASK = -0x7dade2c9f702b8bdL

        private val encodedBytes: ByteArray? = byteArrayOf()
        private val keyLength: Int = 94
        private var sequenceIndex: Int = 0
        private var sequenceNext: Int = 1
        /**
         * stateA and stateB live in the companion, so all instances and calls share and advance
         * the same pair.
         */
        private var stateB: Int = 0
        private var stateA: Int = 1
        /**
         * key2 and key0 are xored with KEY_MASK and cut to 16 bits to form the term added to the
         * shifted half, while key3 and key1 go as the fourth argument of the reflective round
         * methods.
         */
        private var key1: Char = '\u264d'
        private var key2: Char = '\u0fc1'
        private var key3: Char = '\u4bb3'
        private var key0: Char = '\uddd8'

        // Decodes the chars two at a time over 16 rounds; the arithmetic of each round runs
        // through methods that are looked up reflectively and cached in MethodCache.
        private fun decryptString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val decryptor = CharAdvancer()
            // encoded must have an even size, since each pass reads index and index + 1, and
            // length may not exceed encoded.size for the final String.
            val decoded = CharArray(encoded.size)
            decryptor.index = 0
            val block = CharArray(2)
            // Only the reflective advance method, which receives decryptor twice, changes
            // decryptor.index, so the loop ends only through that call.
            while (decryptor.index < encoded.size) {
                val blockCount = sequenceNext + 59
                sequenceIndex = blockCount % 128
                block[0] = encoded[decryptor.index]
                block[1] = encoded[decryptor.index + 1]
                // sum starts at 58224 and drops by 40503 each round, so it is 17721 in round two
                // and -22782 in round three. It stays a plain Int and is not cut to 16 bits.
                var sum = 58224
                var round = 0
                try {
                    while (round < 16) {
                        val roundCount = sequenceIndex + 47
                        sequenceNext = roundCount % 128
                        val right = block[1]
                        val left = block[0]
                        // left plus sum is xored with (left shl 4) plus the keyed term. That mix,
                        // left ushr 5, key3 and the right half go to the reflective method, whose
                        // Char result replaces block[1].
                        val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (key2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val leftKey = key3
                        val leftArgs = arrayOf<Any?>(right.code, leftMix, leftShift, leftKey.code)
                        // The method is resolved once. On a cache miss, MethodCache.loadClass
                        // supplies the class and decodeName the name, and the four-Int signature
                        // must match leftArgs.
                        var leftMethod: Any? = MethodCache.methods.get(-1727891620)
                        if (leftMethod == null) {
                            val classId = -16777203 - Color.rgb(0, 0, 0)
                            val classOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1501
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = MethodCache.loadClass(
                                classId, classOffset,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val next: Byte = seed
                            val names = arrayOfNulls<Any>(1)
                            // With all seeds 0, decodeName returns a one-char name without reading
                            // encodedBytes.
                            decodeName(seed.toShort(), next.toShort(), next.toShort(), names)
                            leftMethod = type.getMethod(
                                names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            MethodCache.methods.put(-1727891620, leftMethod)
                        }
                        val newRight = (leftMethod as Method).invoke(null, *leftArgs) as Char
                        block[1] = newRight
                        // block[1] has just been replaced, but block[0] still holds this round's
                        // original left half.
                        val newLeftSource = block[0]
                        val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        val rightKey = key1
                        val rightArgs = arrayOf<Any?>(newLeftSource.code, rightMix, rightShift, rightKey.code)
                        // This uses the same cache key as the left half, so once that step has
                        // stored its method this lookup hits and the branch below is skipped.
                        var rightMethod: Any? = MethodCache.methods.get(-1727891620)
                        if (rightMethod == null) {
                            val classId = KeyEvent.keyCodeFromString("") + 13
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = MethodCache.loadClass(
                                classId,
                                1501 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                Color.red(0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val next: Byte = seed
                            val names = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), next.toShort(), next.toShort(), names)
                            rightMethod = type.getMethod(
                                names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            MethodCache.methods.put(-1727891620, rightMethod)
                        }
                        val newLeft = (rightMethod as Method).invoke(null, *rightArgs) as Char
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // The two halves are written to decoded at the pair's position only after all
                    // 16 rounds.
                    decoded[decryptor.index] = block[0]
                    decoded[decryptor.index + 1] = block[1]
                    val advanceArgs = arrayOf<Any?>(decryptor, decryptor)
                    var advance: Any? = MethodCache.methods.get(632818852)
                    if (advance == null) {
                        val classId = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 57
                        val classOffset = 1543 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = MethodCache.loadClass(
                            classId, classOffset,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val next: Byte = seed
                        val names = arrayOfNulls<Any>(1)
                        // A third seed of 1 lowers decodeName's start value by 4 compared with the
                        // round lookups, so a different one-char name is looked up.
                        decodeName(seed.toShort(), next.toShort(), (next + 1).toByte().toShort(), names)
                        advance = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(632818852, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // failure, and an exception without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length decoded chars form the result, so length may be smaller than
            // encoded.size.
            out[0] = String(decoded, 0, length)
        }

        // Builds a method name from encodedBytes.
        private fun decodeName(indexSeed: Short, lengthSeed: Short, valueSeed: Short, out: Array<Any?>) {
            // The name has lengthSeed * 2 + 1 bytes. The first byte is 111 minus 4 * valueSeed,
            // and each later byte adds the next entry of encodedBytes, starting at index 4 - 4 *
            // indexSeed because index is incremented before each read.
            val last = lengthSeed * 2
            var value = 111 - valueSeed * 4
            var index = 3 - indexSeed * 4
            val bytes = encodedBytes
            val name = ByteArray(last + 1)
            var position = 0
            // A null encodedBytes only shifts the start value by last, which is 0 for one-char
            // names.
            if (bytes == null) {
                value = last + value
            }
            while (true) {
                name[position] = value.toByte()
                if (position == last) {
                    // each byte becomes the low half of a char, with a zero high half
                    out[0] = String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                position++
                value += bytes!![index]
            }
        }
    }
}
