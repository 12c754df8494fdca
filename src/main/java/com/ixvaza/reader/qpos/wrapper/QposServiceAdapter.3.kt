package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import support.PairCipherState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class EmvDataLog(
    private val operation: QPOSService.EMVDataOperation,
    private val list: List<String>,
) : Lambda<Unit>(1), (LogElement) -> Unit {
    override fun invoke(message: LogElement) {
        message.withLowerChild(EmvDataDetailLog(operation, list))
        message.withChild(EmvDataChildLog(operation, list))
    }

    private class EmvDataDetailLog(
        private val operation: QPOSService.EMVDataOperation,
        private val list: List<String>
    ) : Lambda<Unit>(1), (LogElement) -> Unit {
        override fun invoke(message: LogElement) {
            message.operationLog()
        }

        private fun LogElement.operationLog() {
            log(
                decodeString(
                    charArrayOf(),
                    (90 - (Process.myTid() shr 22)).toByte(),
                    14 - TextUtils.lastIndexOf("", '0', 0, 0)
                ).intern() + operation
            )
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            log(
                decodeString(
                    charArrayOf(),
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 107).toByte(),
                    View.resolveSizeAndState(0, 0, 0) + 8
                ).intern() + list
            )
        }

        companion object {
            private val methodNameData = byteArrayOf()
            private const val METHOD_NAME_KEY = 6
            private val alphabet = charArrayOf()
            private val encodedSize = '\u50bc'

            /**
             * Reverses the pair substitution over [alphabet] and the final xor mask applied to
             * the string literals of this class.
             */
            private fun decodeString(chars: CharArray, key: Byte, length: Int): String {
                val state = PairCipherState()
                try {
                    val square = CharArray(alphabet.size)
                    for (index in alphabet.indices) {
                        var method = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                -16777198 - Color.rgb(0, 0, 0),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1284,
                                (7695 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        square[index] = (method as Method).invoke(null, alphabet[index].code) as Char
                    }

                    var sizeMethod = ReflectionCache.methodCache.get(-575367556)
                    if (sizeMethod == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            18 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1284,
                            (7695 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        sizeMethod = type.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, sizeMethod)
                    }
                    val size = (sizeMethod as Method).invoke(null, encodedSize.code) as Char

                    val output = CharArray(length)
                    val pairsEnd: Int
                    if (length % 2 != 0) {
                        pairsEnd = length - 1
                        output[pairsEnd] = (chars[pairsEnd].code - key).toChar()
                    } else {
                        pairsEnd = length
                    }
                    if (pairsEnd > 1) {
                        state.index = 0
                        while (state.index < pairsEnd) {
                            state.first = chars[state.index]
                            state.second = chars[state.index + 1]
                            if (state.first == state.second) {
                                output[state.index] = (state.first.code - key).toChar()
                                output[state.index + 1] = (state.second.code - key).toChar()
                            } else {
                                var locateMethod = ReflectionCache.methodCache.get(33825412)
                                if (locateMethod == null) {
                                    val type = ReflectionCache.loadClass(
                                        TextUtils.lastIndexOf("", '0') + 5,
                                        Color.red(0) + 1612,
                                        (65419 - Color.red(0)).toChar()
                                    ) as Class<*>
                                    val seed = (METHOD_NAME_KEY - 5).toByte()
                                    val offset = (seed - 1).toByte()
                                    locateMethod = type.getMethod(
                                        decodeMethodName(seed.toInt(), offset.toShort(), offset),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, locateMethod)
                                }
                                val column = (locateMethod as Method).invoke(
                                    null,
                                    state, state, size.code, state, state, size.code,
                                    state, state, size.code, state, state, size.code, state
                                ) as Int
                                if (column == state.secondColumn) {
                                    var rowMethod = ReflectionCache.methodCache.get(1801869758)
                                    if (rowMethod == null) {
                                        rowMethod = (ReflectionCache.loadClass(
                                            17 - ExpandableListView.getPackedPositionGroup(0L),
                                            (ViewConfiguration.getPressedStateDuration() shr 16) + 38,
                                            (TextUtils.getOffsetAfter("", 0) + 12036).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, rowMethod)
                                    }
                                    val firstIndex = (rowMethod as Method).invoke(
                                        null,
                                        state, state, size.code, size.code, state, state,
                                        size.code, size.code, state, size.code, state
                                    ) as Int
                                    val secondIndex = state.secondRow * size.code + state.secondColumn
                                    output[state.index] = square[firstIndex]
                                    output[state.index + 1] = square[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // same row: both columns step back by one
                                    state.firstColumn = (state.firstColumn + size.code - 1) % size.code
                                    state.secondColumn = (state.secondColumn + size.code - 1) % size.code
                                    val firstIndex = state.firstRow * size.code + state.firstColumn
                                    val secondIndex = state.secondRow * size.code + state.secondColumn
                                    output[state.index] = square[firstIndex]
                                    output[state.index + 1] = square[secondIndex]
                                } else {
                                    // rectangle: swap the columns
                                    val firstIndex = state.firstRow * size.code + state.secondColumn
                                    val secondIndex = state.secondRow * size.code + state.firstColumn
                                    output[state.index] = square[firstIndex]
                                    output[state.index + 1] = square[secondIndex]
                                }
                            }
                            state.index += 2
                        }
                    }
                    for (index in 0 until length) {
                        output[index] = (output[index].code xor 0x359a).toChar()
                    }
                    return String(output)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /** Rebuilds a reflected method name from the running sums over [methodNameData]. */
            private fun decodeMethodName(seed: Int, offset: Short, length: Byte): String {
                val data = methodNameData
                val lastIndex = length * 4
                var value = seed * 6 + 103
                var position = offset * 2 + 4
                val bytes = ByteArray(lastIndex + 1)
                var index = -1
                while (true) {
                    index++
                    bytes[index] = value.toByte()
                    if (index == lastIndex) {
                        // each byte becomes one char with a zero high byte
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    value += data[position]
                    position++
                }
            }
        }
    }
}
