package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import support.CipherState
import support.ReflectionCache

// Holds the nested Keys.Cancel singleton, whose string constant is decoded during static setup.
class TransactionInfoGsonAdapterDeclarations {
    internal class Keys {
        object Cancel {
            private var cipherTable: CharArray? = null
            private var gridWidth: Char = '\u0000'
            private val cancelNameBytes = byteArrayOf()
            private val byteSeed: Int = 229
            private var stepResult: Int = 0
            private var stepCounter: Int = 1
            private var initCounter: Int = 0
            private var initResult: Int = 1

            @JvmField
            val PARENT_REF_NUMBER: String

            init {
                initTables()
                val encoded = charArrayOf()
                val offset = (81 - View.MeasureSpec.getSize(0)).toByte()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17
                val result = arrayOfNulls<Any>(1)
                decodeString(encoded, offset, length, result)
                PARENT_REF_NUMBER = (result[0] as String).intern()
                val next = initCounter + 21
                initResult = next % 128
                val parity = next % 2
            }

            // Decodes a string with a pair-substitution table whose entries and width are
            // first mapped through reflectively loaded methods; the result goes into out[0].
            private fun decodeString(encoded: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
                val startParity = 2 % 2
                val state = CipherState()
                var table = cipherTable
                if (table != null) {
                    val step = stepCounter + 61
                    stepResult = step % 128
                    val size: Int
                    val mapped: CharArray
                    if (step % 2 != 0) {
                        size = table.size
                        mapped = CharArray(size)
                    } else {
                        size = table.size
                        mapped = CharArray(size)
                    }
                    for (index in 0 until size) {
                        val next = stepCounter + 3
                        stepResult = next % 128
                        val parity = next % 2
                        val c = table[index]
                        val value: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    View.MeasureSpec.getMode(0) + 18,
                                    1285 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (Color.blue(0) + 7695).toChar()
                                ) as Class<*>
                                val first = cancelNameBytes[0]
                                val negated = (-first).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(negated, (negated + 1).toByte().toInt(), first, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    val after = stepCounter + 41
                    stepResult = after % 128
                    val parity = after % 2
                    table = mapped
                }
                val width: Char = try {
                    val args = arrayOf<Any?>(gridWidth.code)
                    var method: Any? = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classId = 18 - TextUtils.getOffsetBefore("", 0)
                        val complex = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                            classId,
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1285,
                            (MotionEvent.axisFromString("") + 7696).toChar()
                        ) as Class<*>
                        val first = cancelNameBytes[0]
                        val negated = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(negated, (negated + 1).toByte().toInt(), first, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val pairLength: Int
                if (length % 2 != 0) {
                    val counter = stepCounter
                    val next = counter + 7
                    stepResult = next % 128
                    val parity = next % 2
                    pairLength = length - 1
                    decoded[pairLength] = (encoded[pairLength].code - offset).toChar()
                    val after = counter + 53
                    stepResult = after % 128
                    val afterParity = after % 2
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val next = stepCounter + 117
                        stepResult = next % 128
                        val parity = next % 2
                        state.firstChar = encoded[state.index]
                        state.secondChar = encoded[state.index + 1]
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (state.firstChar.code - offset).toChar()
                            decoded[state.index + 1] = (state.secondChar.code - offset).toChar()
                        } else {
                            val column: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method: Any? = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                                    val classOffset = 1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val cls = ReflectionCache.loadClass(
                                        classId,
                                        classOffset,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 65418).toChar()
                                    ) as Class<*>
                                    val first = (-cancelNameBytes[0]).toByte()
                                    val second = (first + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first, second.toInt(), second, name)
                                    method = cls.getMethod(
                                        name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (column == state.secondColumn) {
                                val branch = stepResult + 79
                                stepCounter = branch % 128
                                val branchParity = branch % 2
                                val firstIndex: Int = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method: Any? = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        val classId = 17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                        val classOffset = 38 - (android.os.Process.myTid() shr 22)
                                        val millis = SystemClock.elapsedRealtime()
                                        method = (ReflectionCache.loadClass(
                                            classId,
                                            classOffset,
                                            ((if (millis < 0L) -1 else if (millis == 0L) 0 else 1) + 12035).toChar()
                                        ) as Class<*>).getMethod(
                                            "", Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            @JvmStatic
            internal fun initTables() {
                gridWidth = '\u50bc'
                cipherTable = charArrayOf()
            }

            // Builds a reflective method name from the byte table; the result goes into out[0].
            @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
            private fun decodeName(start: Byte, length: Int, seed: Byte, out: Array<Any?>) {
                var value = 109 - seed * 6
                val last = length * 3
                val bytes = cancelNameBytes
                var position = start + 4
                val result = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    index = 0
                    value = position + -last
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    position++
                    val next = index + 1
                    if (index == last) {
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    val delta = bytes[position]
                    index = next
                    value += -delta
                }
            }
        }
    }

    companion object {
        private var flowCounter: Int = 0
        private val nameBytes = byteArrayOf()
    }
}
