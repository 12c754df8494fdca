/*
 * Supplies a singleton callback that decodes one of two fixed texts, logs it on the given
 * LogElement, and then hands LogAction.INSTANCE to that element's withLowerChild. decryptString
 * produces the text by working through the characters in pairs, with 16 rounds of a two-half
 * mixing step for each pair. Each half-step calls a static four-int method found by reflection and
 * cached in ReflectionCache, and a second cached method advances the shared PairCipherState.
 * decodeName builds the method names for those lookups. The four key characters set in initChars
 * and the companion's counters are mutable state shared by every call.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.PairCipherState
import support.ReflectionCache

internal class NestedLogAction private constructor() : Lambda<Unit>(1), (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        val i = 2 % 2
        val i2 = callState + 21
        callCounter = i2 % 128
        val i3 = i2 % 2
        writeLog(element)
        val i4 = callState + 17
        callCounter = i4 % 128
        val i5 = i4 % 2
    }

    companion object {
        /**
         * Assigned in initChars. The shift keys are mixed into the shifted term of each half-step,
         * and the tail keys are passed as the fourth argument.
         */
        private var secondShiftKey = '\u0000'
        private var firstShiftKey = '\u0000'
        private var secondTailKey = '\u0000'
        private var firstTailKey = '\u0000'
        private val nameBytes = byteArrayOf()
        private val nameSeed = 187
        private var decodeCounter = 0
        private var decodeState = 1
        private var callCounter = 0
        private var callState = 1

        @JvmField
        val INSTANCE: NestedLogAction

        /**
         * callState starts at 1, so the check sees 1 + 119 = 120. That value is even, so
         * initialization does not throw and leaves callCounter at 120.
         */
        init {
            initChars()
            INSTANCE = NestedLogAction()
            val i = callState + 119
            callCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initChars() {
            secondTailKey = '\ub57b'
            firstShiftKey = '\ucfc5'
            firstTailKey = '\uad3f'
            secondShiftKey = '\u263f'
        }

        // Decodes the characters pairwise in 16 rounds; every round step is a reflectively resolved, cached method.
        private fun decryptString(i: Int, cArr: CharArray, objArr: Array<Any?>) {
            val i1 = 2 % 2
            val state = PairCipherState()
            // The output has the input's length. cArr.size must be even, because each pass reads
            // both index and index + 1.
            val result = CharArray(cArr.size)
            state.index = 0
            val block = CharArray(2)
            val i2 = decodeState + 57
            decodeCounter = i2 % 128
            val i3 = i2 % 2
            while (state.index < cArr.size) {
                val i4 = decodeState + 103
                decodeCounter = i4 % 128
                if (i4 % 2 != 0) {
                    block[1] = cArr[state.index]
                    block[1] = cArr[state.index + 1]
                } else {
                    block[0] = cArr[state.index]
                    block[1] = cArr[state.index + 1]
                }
                // i5 starts at 58224, which is 16 × 40503 mod 65536, so after the 16 subtractions
                // below its low 16 bits return to zero.
                var i5 = 58224
                var i6 = 0
                while (i6 < 16) {
                    val i7 = decodeState + 111
                    decodeCounter = i7 % 128
                    val i8 = i7 % 2
                    // First half-step: block[1] is updated from block[0], i5 and the first key
                    // pair.
                    val c = block[1].code
                    val c1 = block[0].code
                    // The XOR with the long constant, followed by toInt().toChar(), keeps only the
                    // low 16 bits of the mixed key.
                    val i9 = (c1 + i5) xor ((c1 shl 4) +
                            (firstShiftKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val i10 = c1 ushr 5
                    val charValue = try {
                        val args = arrayOf<Any?>(c, i9, i10, firstTailKey.code)
                        // Both half-steps share cache key -1727891620, so whichever resolves first
                        // stores the Method and the other reuses it.
                        var method: Any? = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val i11 = Color.rgb(0, 0, 0) + 16777229
                            val i12 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1501
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loadedClass = ReflectionCache.loadClass(i11, i12,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()) as Class<*>
                            val b = (nameSeed and 5).toByte()
                            val b1 = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), b1.toShort(), names)
                            method = loadedClass.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the invoked method's own exception
                        // propagates.
                        throw e.cause ?: e
                    }
                    block[1] = charValue
                    // Second half-step: block[0] is updated from the new block[1] with the second
                    // key pair. The order matters because this step reads the charValue produced
                    // by the first half-step.
                    val c2 = block[0].code
                    val i11 = (charValue.code + i5) xor ((charValue.code shl 4) +
                            (secondShiftKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val i12 = charValue.code ushr 5
                    val charValue1 = try {
                        val args = arrayOf<Any?>(c2, i11, i12, secondTailKey.code)
                        var method: Any? = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val i13 = 13 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val i14 = ExpandableListView.getPackedPositionGroup(0L) + 1501
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loadedClass = ReflectionCache.loadClass(i13, i14,
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()) as Class<*>
                            val b = (nameSeed and 5).toByte()
                            val b1 = (b - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), b1.toShort(), names)
                            method = loadedClass.getMethod(names[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = charValue1
                    // Each round lowers i5 by 40503, so every round mixes in a different value.
                    i5 -= 40503
                    i6++
                }
                // After all 16 rounds, the pair is stored at the same positions it was read from.
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                try {
                    // Nothing else in the outer loop changes state.index, so progress depends on
                    // this cached call advancing it.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val loadedClass = ReflectionCache.loadClass(
                                58 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                ExpandableListView.getPackedPositionGroup(0L) + 1543,
                                TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val names = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toShort(), b1.toShort(), names)
                        method = loadedClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i characters are kept; an i larger than the decoded length makes the
            // String constructor throw.
            objArr[0] = String(result, 0, i)
        }

        private fun writeLog(element: LogElement) {
            val i = 2 % 2
            val i2 = callCounter + 21
            callState = i2 % 128
            val i3 = i2 % 2
            // The parity of callCounter + 21 picks one of two requested lengths. With a positive
            // zoom controls timeout the sign term is 1, which gives 118 in the first branch and 35
            // in the other.
            val message: Any?
            if (i3 == 0) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 117
                val objArr = arrayOfNulls<Any>(1)
                decryptString(length, charArrayOf(), objArr)
                message = objArr[0]
            } else {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length = 36 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val objArr = arrayOfNulls<Any>(1)
                decryptString(length, charArrayOf(), objArr)
                message = objArr[0]
            }
            // Logs the text first, then attaches LogAction's singleton through withLowerChild.
            element.log((message as String).intern())
            element.withLowerChild(LogAction.INSTANCE)
        }

        // Builds a method name from the seed values and the name byte table.
        private fun decodeName(i: Int, s: Short, s1: Short, objArr: Array<Any?>) {
            // The round steps call this with i = 1 and s = s1 = 0, and the state step calls it
            // with all zeros. In both cases the length i2 is 1, so only the start value i3 is
            // written and the table is never read.
            var i1 = 4 - s1 * 3
            val i2 = s * 4 + 1
            val bytes = nameBytes
            var i3 = i * 4 + 107
            val result = ByteArray(i2)
            var i4: Int
            if (bytes == null) {
                val i5 = i1
                i1++
                i3 += i5
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                result[i4] = i3.toByte()
                if (i5 == i2) {
                    objArr[0] = java.lang.String(result, 0)
                    return
                }
                val b = bytes[i1]
                i1++
                i3 = b + i3
                i4 = i5
            }
        }
    }
}
