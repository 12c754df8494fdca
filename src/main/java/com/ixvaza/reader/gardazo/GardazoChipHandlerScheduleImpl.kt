/*
 * Logs a TransactionCard.Emv through logSensitive when invoked, after adding a prefix, with a
 * message built by decodeText. decodeText reads start, length, a subtraction amount and a rotation
 * from integerArray. It maps every char of chars through a reflected one-int method and copies a
 * slice. When byteArray is given, it chains each char with the previous output through one of two
 * reflected methods. It then optionally rotates left, reverses, and subtracts from every char
 * code. Reflected methods are cached by fixed keys, and their names come from decodeBytesToString.
 * Companion counters are advanced on each call, and their parity drives the throws in invoke.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.TransactionCard
import support.DecodeCursor
import support.LogElements
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class GardazoChipHandlerScheduleImpl(
    private val model: TransactionCard.Emv,
) : Lambda<Unit>(1), (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        // Trace of a first call: invokeCheck 22 and logCheck 37, then logEnd 112 is even and
        // invokeCheck 22 is even. exitCheck 163 is odd, so nothing is thrown and callCheck ends at
        // 35.
        val invokeCheck = callCheck + 21
        callStep = invokeCheck % 128
        val logCheck = callStep + 15
        callCheck = logCheck % 128
        LogElements.addPrefix(logElement, "")
        // The decoded text is interned and passed as the message, and the model is handed over as
        // the sensitive value.
        logElement.logSensitive(
            decodeText(intArrayOf(), true, null).intern(),
            model,
        )
        val logEnd = callCheck + 75
        callStep = logEnd % 128
        if (logEnd % 2 != 0) {
            throw NullPointerException()
        }
        if (invokeCheck % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val exitCheck = callStep + 51
        callCheck = exitCheck % 128
        // Unlike the two checks above, which throw on odd values, this one throws on even.
        if (exitCheck % 2 == 0) {
            throw NullPointerException()
        }
    }
    companion object {
        /**
         * The source chars; every one is mapped through the reflected call before a slice is
         * taken.
         */
        private var chars: CharArray? = CharArray(0)

        // Rolling counters; their parity guards the checks in the decoding and logging paths.
        private var decodeStep: Int = 0
        private var decodeCheck: Int = 1
        private var callStep: Int = 0
        private var callCheck: Int = 1

        private val byteSeed: Int = 88
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * switchStatement turns on reversal; byteArray, when non-null, turns on the chaining pass
         * and picks a method per position.
         */
        private fun decodeText(
            integerArray: IntArray,
            switchStatement: Boolean,
            byteArray: ByteArray?
        ): String {
            val keeperCalculator = DecodeCursor()
            // integerArray needs at least four entries; entry 2 is read again in the subtraction
            // step.
            val start = integerArray[0]
            val length = integerArray[1]
            val afterStart = integerArray[2]
            val rotation = integerArray[3]
            var charArray = chars
            if (charArray != null) {
                val destArray = CharArray(charArray.size)
                for (index in charArray.indices) {
                    val key = charArray[index]
                    try {
                        var result = ReflectionCache.methodCache[-647888390]
                        if (result == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val helper = ReflectionCache.loadClass(
                                5 - zoomControlsTimeout.compareTo(0L),
                                TextUtils.indexOf("", "", 0) + 1435,
                                View.resolveSize(0, 0).toChar(),
                            ) as Class<*>
                            result = helper.getMethod(decodeBytesToString(0, 0, 2), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-647888390] = result
                        }
                        // Each char code goes through the single-int reflected method; the Method
                        // is looked up once and then reused.
                        destArray[index] = (result as Method).invoke(null, key.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                charArray = destArray
            }
            var destArray2 = CharArray(length)
            // Copies length chars from start, so start+length must fit within the mapped array.
            System.arraycopy(charArray, start, destArray2, 0, length)
            if (byteArray != null) {
                val destArray3 = CharArray(length)
                keeperCalculator.index = 0
                var previous = '\u0000'
                // The cursor index is only moved by the reflected call at the end of each pass.
                while (true) {
                    if (keeperCalculator.index >= length) {
                        destArray2 = destArray3
                        break
                    }
                    decodeStep = (decodeCheck + 123) % 128
                    val position = keeperCalculator.index
                    val current = destArray2[keeperCalculator.index]
                    // A flag of 1 selects the method cached under -2099486902; any other value
                    // selects the one cached under -195520454.
                    if (byteArray[keeperCalculator.index].toInt() == 1) {
                        try {
                            var result = ReflectionCache.methodCache[-2099486902]
                            if (result == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val helper = ReflectionCache.loadClass(
                                    72 - AndroidCharacter.getMirror('0').code,
                                    1334 - packedPositionForChild.compareTo(0L),
                                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                ) as Class<*>
                                result = helper.getMethod(
                                    decodeBytesToString(0, 0, 3),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methodCache[-2099486902] = result
                            }
                            destArray3[position] = (result as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var result = ReflectionCache.methodCache[-195520454]
                            if (result == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val helper = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionGroup(0L) + 4,
                                    1472 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                                ) as Class<*>
                                result = helper.getMethod(
                                    decodeBytesToString(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methodCache[-195520454] = result
                            }
                            destArray3[position] = (result as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Feeding this output into the next pass chains every position to the ones
                    // before it.
                    previous = destArray3[keeperCalculator.index]
                    try {
                        var result = ReflectionCache.methodCache[470937585]
                        if (result == null) {
                            val helper = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                TextUtils.lastIndexOf("", '0', 0) + 1490,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            ) as Class<*>
                            result = helper.getMethod(decodeBytesToString(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[470937585] = result
                        }
                        (result as Method).invoke(null, keeperCalculator, keeperCalculator)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation: "wxyz" with rotation 1 becomes "xyzw". rotation must not
            // exceed length.
            if (rotation > 0) {
                decodeCheck = (decodeStep + 51) % 128
                val temp = CharArray(length)
                System.arraycopy(destArray2, 0, temp, 0, length)
                System.arraycopy(temp, 0, destArray2, length - rotation, rotation)
                System.arraycopy(temp, rotation, destArray2, 0, length - rotation)
            }
            if (switchStatement) {
                val destArray3 = CharArray(length)
                var next = 0
                while (true) {
                    keeperCalculator.index = next
                    if (keeperCalculator.index >= length) {
                        break
                    }
                    val reverseCheck = decodeCheck + 101
                    decodeStep = reverseCheck % 128
                    if (reverseCheck % 2 != 0) {
                        destArray3[keeperCalculator.index] = destArray2[length / keeperCalculator.index - 1]
                        next = keeperCalculator.index
                        continue
                    }
                    // Mirrors the slice; for length 3, index 0 reads position 2.
                    destArray3[keeperCalculator.index] = destArray2[length - keeperCalculator.index - 1]
                    next = keeperCalculator.index + 1
                }
                // Copies back into the existing destArray2 rather than swapping the reference.
                destArray3.indices.forEach { destArray2[it] = destArray3[it] }
            }
            if (afterStart > 0) {
                var i = 0
                while (i < destArray2.size) {
                    decodeCheck = (decodeStep + 7) % 128
                    // Subtracts integerArray[2] (the same value tested as afterStart) from each
                    // code; for example, 'd' (100) with 3 becomes 'a' (97).
                    destArray2[i] = (destArray2[i].code - integerArray[2]).toChar()
                    i++
                }
            }
            val result2 = String(destArray2)
            return result2
        }

        /**
         * Produces encodedStart*2+1 chars. The first byte is 121-loopOffset, and each later byte
         * subtracts the next encodedBytes entry, read from index total*4+4 onward. With
         * encodedStart 0, the loop returns after the first byte without reading source.
         */
        private fun decodeBytesToString(
            encodedStart: Byte,
            total: Int,
            loopOffset: Byte
        ): String {
            val lastIndex = encodedStart * 2
            var value = 121 - loopOffset
            val source: ByteArray? = encodedBytes
            var index = total * 4 + 4
            val bytes = ByteArray(lastIndex + 1)
            var position = 0
            // With no source, the start value becomes index minus lastIndex and index moves
            // forward by one.
            if (source == null) {
                value = index - lastIndex
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = -source!![index]
                index++
                value += step
            }
        }
    }
}
