package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecodeState
import support.ReflectiveLookup

class DeviceInfoAdapter {
    internal class ValueLogBlock(private val value: String): Lambda<Unit>(1), Function1<LogElement, Unit> {
        override fun invoke(element: LogElement): Unit {
            element.withLowerChild(ValueLogLine(value))
            return Unit
        }

    }
    internal class MessageLogBlock(private val message: String): Lambda<Unit>(1), Function1<LogElement, Unit> {
        override fun invoke(element: LogElement): Unit {
            element.withLowerChild(MessageLogLine(message))
            return Unit
        }

        internal class MessageLogLine(private val message: String): Lambda<Unit>(1), Function1<LogElement, Unit> {
            companion object {
                private val encodedBytes: ByteArray = byteArrayOf()
                private val encodedLength: Int = 136

                private var slotA: Int = 0
                private var slotB: Int = 1

                private var counterA: Int = 0
                private var counterB: Int = 1

                private var perfMetricChar: Char = '\u50bc'
                private var lookupChars: CharArray? = charArrayOf()

                // Decodes a pair-substituted char sequence into result[0], using reflectively resolved helpers.
                private fun decodeChars(chars: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
                    val state = DecodeState()
                    var table = lookupChars

                    if (table != null) {
                        val tableLength = table.size
                        val mapped = CharArray(tableLength)
                        val counter = slotA + 65
                        slotB = counter % 128
                        val parity = counter % 2

                        for (index in 0 until tableLength) {
                            val step = slotB + 61
                            slotA = step % 128
                            val stepParity = step % 2
                            val current = table[index]

                            val mappedChar = try {
                                val args = arrayOf<Any?>(current.code)
                                var method: Any? = ReflectiveLookup.methodCache.get(-575367556)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val owner = ReflectiveLookup.loadClass(
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18,
                                        TextUtils.lastIndexOf("", '0', 0) + 1286,
                                        (KeyEvent.normalizeMetaState(0) + 7695).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(0.toByte(), 0.toShort(), 0.toByte(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectiveLookup.methodCache.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }

                            mapped[index] = mappedChar
                        }

                        table = mapped
                    }

                    val keyChar = perfMetricChar
                    val dimension = try {
                        val args = arrayOf<Any?>(keyChar.code)
                        var method: Any? = ReflectiveLookup.methodCache.get(-575367556)
                        if (method == null) {
                            val classIndex = 18 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val classOffset = Color.red(0) + 1285
                            val origin = PointF.length(0.0f, 0.0f)
                            val owner = ReflectiveLookup.loadClass(
                                classIndex,
                                classOffset,
                                (7695 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0.toByte(), 0.toShort(), 0.toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }

                    val decoded = CharArray(length)
                    val pairedLength: Int

                    if (length % 2 != 0) {
                        pairedLength = length - 1
                        decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
                    } else {
                        pairedLength = length
                    }

                    if (pairedLength > 1) {
                        state.index = 0
                        while (state.index < pairedLength) {
                            state.first = chars[state.index]
                            state.second = chars[state.index + 1]

                            if (state.first == state.second) {
                                decoded[state.index] = (state.first.code - shift).toChar()
                                decoded[state.index + 1] = (state.second.code - shift).toChar()
                            } else {
                                val column = try {
                                    val args = arrayOf<Any?>(
                                        state, state, dimension.code, state, state, dimension.code, state,
                                        state, dimension.code, state, state, dimension.code, state
                                    )
                                    var method: Any? = ReflectiveLookup.methodCache.get(33825412)
                                    if (method == null) {
                                        val owner = ReflectiveLookup.loadClass(
                                            4 - Color.green(0),
                                            ((Process.getThreadPriority(0) + 20) shr 6) + 1612,
                                            (65419 - Color.red(0)).toChar()
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeBytes(0.toByte(), 0.toShort(), 1.toByte(), name)
                                        method = owner.getMethod(
                                            name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectiveLookup.methodCache.put(33825412, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (thrown: Throwable) {
                                    throw thrown.cause ?: thrown
                                }

                                if (column == state.secondColumn) {
                                    val firstIndex = try {
                                        val args = arrayOf<Any?>(
                                            state, state, dimension.code, dimension.code, state, state,
                                            dimension.code, dimension.code, state, dimension.code, state
                                        )
                                        var method: Any? = ReflectiveLookup.methodCache.get(1801869758)
                                        if (method == null) {
                                            method = (ReflectiveLookup.loadClass(
                                                17 - View.resolveSizeAndState(0, 0, 0),
                                                (ViewConfiguration.getTouchSlop() shr 8) + 38,
                                                (12035 - TextUtils.indexOf("", '0', 0)).toChar()
                                            ) as Class<*>).getMethod(
                                                "", Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java,
                                                Int::class.javaPrimitiveType, Any::class.java
                                            )
                                            ReflectiveLookup.methodCache.put(1801869758, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (thrown: Throwable) {
                                        throw thrown.cause ?: thrown
                                    }

                                    val secondIndex = state.secondRow * dimension.code + state.secondColumn

                                    decoded[state.index] = table!![firstIndex]
                                    decoded[state.index + 1] = table!![secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    val rowStep = slotB + 117
                                    slotA = rowStep % 128
                                    val rowParity = rowStep % 2

                                    state.firstColumn = (state.firstColumn + dimension.code - 1) % dimension.code
                                    state.secondColumn = (state.secondColumn + dimension.code - 1) % dimension.code

                                    val firstIndex = state.firstRow * dimension.code + state.firstColumn
                                    val secondIndex = state.secondRow * dimension.code + state.secondColumn

                                    decoded[state.index] = table!![firstIndex]
                                    decoded[state.index + 1] = table!![secondIndex]

                                    val exitStep = slotB + 109
                                    slotA = exitStep % 128
                                    val exitParity = exitStep % 2
                                } else {
                                    val firstIndex = state.firstRow * dimension.code + state.secondColumn
                                    val secondIndex = state.secondRow * dimension.code + state.firstColumn

                                    decoded[state.index] = table!![firstIndex]
                                    decoded[state.index + 1] = table!![secondIndex]
                                }
                            }

                            state.index += 2
                        }
                    }

                    for (index in 0 until length) {
                        decoded[index] = (decoded[index].code xor 13722).toChar()
                    }

                    result[0] = String(decoded)
                }

                // Builds a Latin-1 string into result[0] from the encoded byte table.
                private fun decodeBytes(seed: Byte, start: Short, base: Byte, result: Array<Any?>) {
                    var position = start * 2 + 4
                    var value = base * 6 + 103

                    val bytes = encodedBytes

                    val doubled = seed * 2
                    val decoded = ByteArray(1 - doubled)
                    val last = 0 - doubled

                    var index: Int
                    if (bytes == null) {
                        value = position + value

                        position++
                        index = 0
                    } else {
                        index = 0
                    }

                    while (true) {
                        decoded[index] = value.toByte()
                        val next = index + 1

                        if (index == last) {
                            result[0] = String(decoded, Charsets.ISO_8859_1)
                            return
                        }

                        value += bytes[position]
                        position++
                        index = next
                    }
                }
            }

            override fun invoke(element: LogElement): Unit {
                val counter = counterB + 45
                counterA = counter % 128
                val parity = counter % 2
                logMessage(element)
                val unit = Unit
                if (parity != 0) {
                    val failure = 83 / 0
                }
                return unit
            }

            private fun logMessage(element: LogElement) {
                val suffix = message
                val builder = StringBuilder()
                val encoded = charArrayOf()
                val shift = (((Process.getThreadPriority(0) + 20) shr 6) + 54).toByte()
                val maxVolume = AudioTrack.getMaxVolume()
                val length = 12 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)

                val decoded = arrayOfNulls<Any>(1)
                decodeChars(encoded, shift, length, decoded)
                element.log(builder.append((decoded[0] as String).intern()).append(suffix).toString())

                val counter = counterA + 101
                counterB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }
}
