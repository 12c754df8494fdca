package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Supplies EmvBitStringDecoder with a label that decodeInitialValue builds when the class loads,
 * and passes false as the second argument. decodeString does the work. It can first map a shared
 * character table through a one-argument method found by reflection, then copies a window out of
 * it. Each character can then go through one of two two-argument methods, chained on the previous
 * output, before the window is rotated, reversed and shifted down. Reflected Method objects are
 * kept in ReflectionCache.methodCache under fixed integer keys, so each key is looked up once, and
 * the shared counters stateA and stateB choose branches by their parity.
 */
class VisaCardVerificationResultsDecoder : EmvBitStringDecoder(decodeInitialValue(), false) {

    companion object {

        private fun decodeInitialValue(): String {

            val indices = intArrayOf()
            val instruction = byteArrayOf()

            val out = arrayOfNulls<Any>(1)
            decodeString(indices, false, instruction, out)

            // intern() returns the pooled instance, so an equal label built elsewhere is the same
            // object.
            return (out[0] as String).intern()
        }


        /**
         * Shared counters that each call updates as the other counter plus a constant mod 128, so
         * they stay in 0..127; decodeString reads their parity to pick the first chain value and
         * which instruction byte selects which method.
         */
        private var stateA = 0
        private var stateB = 1
        private val magicSeed: Int = 0x99
        /**
         * Table that decodeString slices; when it is non-null, every char is first passed through
         * the cached one-argument method, and the mapped copy is sliced instead.
         */
        private var sourceChars: CharArray? = CharArray(0)
        private val emptyBytes: ByteArray = ByteArray(0)

        // Builds a method name from the byte table; each byte becomes a char with a zero high byte.
        @Suppress("DEPRECATION")
        private fun buildLookupName(start: Byte, base: Byte, count: Int, out: Array<Any?>) {
            val idSrc = emptyBytes
            // With count 0, scaled and idLen are both 0, so id holds one byte and the loop stores
            // b0 and returns on its first pass; base 1, for example, gives a one-character name
            // with code 119.
            var b0 = base + 118
            val scaled = count * 4
            var idx = 3 - start * 3
            val id = ByteArray(1 - scaled)
            val idLen = 0 - scaled
            var pos = 0
            if (idSrc == null) {
                b0 += -idLen
            }
            while (true) {
                idx++
                id[pos] = b0.toByte()
                if (pos == idLen) {
                    out[0] = java.lang.String(id, 0).toString()
                    return
                }
                pos++
                b0 += -idSrc[idx]
            }
        }


        /**
         * Writes its result into out[0]. indices is read as start, length, mode and shift. The
         * window source[start, start + length) is copied, so start plus length must fit inside the
         * table or System.arraycopy throws.
         */
        @Suppress("DEPRECATION")
        private fun decodeString(indices: IntArray, reverse: Boolean, instruction: ByteArray?, out: Array<Any?>) {
            val stateJ1 = DecodeState()
            val startIndex = indices[0]
            val originalLength: Int = indices[1]
            val mode = indices[2]
            val shift = indices[3]
            var source = sourceChars

            if (source != null) {
                stateB = (stateA + 61) % 128
                val bArrayOf = source.size
                val cArr = CharArray(bArrayOf)
                for (mainDecoderIndex in 0 until bArrayOf) {
                    val info2 = source[mainDecoderIndex]
                    // A failure in lookup or invocation rethrows the underlying cause when there
                    // is one, so an InvocationTargetException surfaces as the exception the target
                    // method threw; the same pattern repeats below.
                    val invocationResult = try {
                        // Resolved methods are cached by key.
                        var method = ReflectionCache.methodCache[-647888390]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            // Class resolution runs only on a cache miss, with arguments built
                            // from platform values passed through sign or shifts.
                            val target = ReflectionCache.resolveClass(
                                5 - globalActionKeyTimeout.sign,
                                elapsedCpuTime.sign + 1434,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(0, 1, 0, name)
                            method = target.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methodCache[-647888390] = method
                        }
                        (method as Method).invoke(null, info2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr[mainDecoderIndex] = invocationResult
                }
                source = cArr
            }
            var i = CharArray(originalLength)
            System.arraycopy(source, startIndex, i, 0, originalLength)

            if (instruction != null) {
                val i3 = stateA + 67
                stateB = i3 % 128
                val charArr: CharArray
                var struct3: Char
                // The parity of stateA + 67 sets the first chain value: even starts at 1, odd at
                // 0. With stateA 0 the sum is 67, which is odd, so chaining starts at 0.
                if (i3 % 2 == 0) {
                    charArr = CharArray(originalLength)
                    stateJ1.index = 0
                    struct3 = '\u0001'
                } else {
                    charArr = CharArray(originalLength)
                    stateJ1.index = 0
                    struct3 = '\u0000'
                }
                while (true) {

                    if (stateJ1.index >= originalLength) {
                        i = charArr
                        break
                    }

                    val i4 = stateB + 63
                    stateA = i4 % 128
                    // When i4 is odd, an instruction byte of 0 selects the first method; when it
                    // is even, a byte of 1 does. Any other byte value goes to the second method.
                    if (if (i4 % 2 != 0) instruction[stateJ1.index].toInt() == 0 else instruction[stateJ1.index].toInt() == 1) {
                        val position = stateJ1.index
                        val c2 = i[stateJ1.index]
                        val result = try {
                            var method = ReflectionCache.methodCache[-2099486902]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                                val target = ReflectionCache.resolveClass(
                                    globalActionKeyTimeout.sign + 23,
                                    1336 - globalActionKeyTimeout1.sign,
                                    TextUtils.indexOf("", "").toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(0, 0, 0, name)
                                method = target.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, c2.code, struct3.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArr[position] = result

                        stateA = (stateB + 21) % 128
                    } else {
                        val position = stateJ1.index
                        val struct4 = i[stateJ1.index]
                        val result = try {
                            var method = ReflectionCache.methodCache[-195520454]
                            if (method == null) {
                                val target = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                                    1472 - android.os.Process.getGidForName(""),
                                    TextUtils.indexOf("", "", 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildLookupName(0, 3, 0, name)
                                method = target.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methodCache[-195520454] = method
                            }
                            (method as Method).invoke(null, struct4.code, struct3.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArr[position] = result
                    }
                    // Each output char becomes the second argument for the next position, so
                    // changing one output changes every later one.
                    struct3 = charArr[stateJ1.index]
                    // Advances the decode position.
                    try {
                        // No other line in this loop increments stateJ1.index, so the loop ends
                        // only when this call moves it to originalLength or beyond.
                        var method = ReflectionCache.methodCache[470937585]
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(
                                4 - (android.os.Process.myPid() shr 22),
                                Gravity.getAbsoluteGravity(0, 0) + 1489,
                                Color.alpha(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(0, 2, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[470937585] = method
                        }
                        (method as Method).invoke(null, stateJ1, stateJ1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab" as the
            // first shift chars move to the end. shift must not exceed the length.
            if (shift > 0) {
                stateA = (stateB + 111) % 128
                val i5: Int = originalLength
                val cArr4 = CharArray(i5)
                System.arraycopy(i, 0, cArr4, 0, originalLength)
                val i6 = i5 - shift
                System.arraycopy(cArr4, 0, i, i6, shift)
                System.arraycopy(cArr4, shift,
                    i, 0,
                    i6,
                )
                stateB = (stateA + 87) % 128
            }
            // Reverses the window, using stateJ1.index as the loop counter.
            if (reverse) {
                val cArr5 = CharArray(originalLength)
                var i7 = 0
                while (true) {
                    stateJ1.index = i7
                    if (stateJ1.index >= originalLength) {
                        break
                    }
                    cArr5[stateJ1.index] = i[originalLength - stateJ1.index - 1]
                    i7 = stateJ1.index + 1
                }
                i = cArr5
            }
            // Subtracts mode from each char code; mode 3, for example, turns code 100 into 97.
            if (mode > 0) {
                var i9 = 0
                while (true) {
                    stateJ1.index = i9
                    if (stateJ1.index >= originalLength) {
                        break
                    }
                    i[stateJ1.index] = (i[stateJ1.index].code - mode).toChar()
                    i9 = stateJ1.index + 1
                }
            }
            out[0] = String(i)
        }

    }
}
