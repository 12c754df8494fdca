package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import support.DecodeState
import support.LambdaBase
import support.LongDecodeState
import support.ParameterCheck
import support.ReflectionCache
import kotlin.Unit as UnitResult

class SmartPosHardwareReader {

    class EmvProcessHandler {

        class LogLambdas {

            object TwoMessageLogger : LambdaBase(1), Function1<LogElement, Any> {
                private var seedHash: Int = 1640644295
                private val decodeTable: ByteArray = byteArrayOf()
                private val decodeKey: Int = 103
                private var phaseA: Int = 0
                private var phaseB: Int = 1
                private var mark: Int = 0
                private var cursor: Int = 1

                init {
                    val step = cursor + 61
                    mark = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                private fun decodeString(
                    length: Int,
                    charOffset: Int,
                    reverse: Boolean,
                    shift: Int,
                    encoded: CharArray,
                    result: Array<Any?>
                ) {
                    val bundle = DecodeState()
                    val chars = CharArray(length)
                    bundle.index = 0
                    phaseA = (phaseB + 89) % 128

                    while (true) {
                        if (bundle.index >= length) {
                            if (shift > 0) {
                                bundle.shift = shift

                                val rotated = CharArray(length)
                                System.arraycopy(chars, 0, rotated, 0, length)
                                System.arraycopy(
                                    rotated,
                                    0,
                                    chars,
                                    length - bundle.shift,
                                    bundle.shift
                                )
                                System.arraycopy(
                                    rotated,
                                    bundle.shift,
                                    chars,
                                    0,
                                    length - bundle.shift
                                )
                            }

                            if (reverse) {
                                phaseB = (phaseA + 119) % 128
                                val reversed = CharArray(length)
                                bundle.index = if ((phaseB) % 2 == 0) 1 else 0

                                while (true) {
                                    if (bundle.index >= length) {
                                        break
                                    }

                                    phaseA = (phaseB + 75) % 128
                                    if (phaseA % 2 != 0) {
                                        reversed[bundle.index] = chars[length shl bundle.index]
                                        val maxVolume = AudioTrack.getMaxVolume()
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        invokeDecoded(
                                            bundle,
                                            (KeyEvent.getMaxKeyCode() shr 16) + 39,
                                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 406,
                                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                                        )
                                    } else {
                                        reversed[bundle.index] = chars[length - bundle.index - 1]
                                        invokeDecoded(
                                            bundle,
                                            39 - Color.alpha(0),
                                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 407,
                                            Color.alpha(0).toChar()
                                        )
                                    }
                                }

                                System.arraycopy(reversed, 0, chars, 0, length)
                            }

                            result[0] = String(chars)
                            return
                        }

                        phaseA = (phaseB + 11) % 128
                        bundle.cursor = encoded[bundle.index].code

                        chars[bundle.index] = (charOffset + bundle.cursor).toChar()

                        val position = bundle.index
                        val current = chars[position]
                        val decoded = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = seedHash
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-697320721)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - TextUtils.indexOf("", ""),
                                    (android.os.Process.myPid() shr 22) + 303,
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                ) as Class<*>

                                val nameStart = (decodeKey and 1).toByte()
                                val nameOffset = (nameStart - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeText(nameStart, nameOffset.toInt(), nameOffset, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-697320721, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        chars[position] = decoded

                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        invokeDecoded(
                            bundle,
                            39 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 407,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        )
                    }
                }

                // Advances the decode state through a reflectively resolved method, which is cached after first lookup.
                private fun invokeDecoded(bundle: DecodeState, classIndex: Int, classOffset: Int, classMark: Char) {
                    try {
                        val args = arrayOf<Any?>(bundle, bundle)

                        var method = ReflectionCache.methodCache
                            .get(-1901586004)
                        if (method == null) {

                            val owner = ReflectionCache.loadClass(classIndex, classOffset, classMark) as Class<*>

                            val name = arrayOfNulls<Any>(1)
                            decodeText(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(
                                -1901586004, method
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                private fun decodeText(start: Byte, count: Int, offset: Byte, result: Array<Any?>) {
                    val initial = 73 - start

                    val size = count * 3 + 1
                    val table: ByteArray? = decodeTable

                    var position = offset * 2 + 4
                    val bytes = ByteArray(size)
                    var index: Int
                    var value = initial

                    if (table == null) {
                        val saved = position
                        index = 0
                        position++
                        value = saved + -size
                    } else {
                        index = 0
                    }

                    while (true) {
                        bytes[index] = value.toByte()
                        index++
                        if (index == size) {
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        } else {
                            val delta = -table!![position]
                            position++
                            value += delta
                        }
                    }
                }

                override fun invoke(element: LogElement): Any {
                    val step = mark + 67
                    cursor = step % 128
                    decodeLog(element)
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    val terminated = UnitResult
                    val next = cursor + 63
                    mark = next % 128
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return terminated
                }

                private fun decodeLog(element: LogElement) {
                    val step = cursor + 7
                    mark = step % 128
                    ParameterCheck.check(element, "")

                    val firstLength = 12 - Color.blue(0)
                    val firstOffset = 112 - TextUtils.lastIndexOf("", '0')
                    val minVolume = AudioTrack.getMinVolume()
                    val firstShift = 11 - (
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)

                    val firstChars = CharArray(0)
                    val firstResult = arrayOfNulls<Any>(1)
                    decodeString(firstLength, firstOffset, false, firstShift, firstChars, firstResult)
                    element.log((firstResult[0] as String).intern())

                    val secondLength = Color.alpha(0) + 8
                    val secondOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 123
                    val length = PointF.length(0.0f, 0.0f)

                    val secondShift = (
                            if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1
                    val secondChars = CharArray(0)
                    val secondResult = arrayOfNulls<Any>(1)
                    decodeString(secondLength, secondOffset, true, secondShift, secondChars, secondResult)
                    element.log((secondResult[0] as String).intern())

                    cursor = (mark + 73) % 128
                }
            }

            object OneMessageLogger : LambdaBase(1), Function1<LogElement, Any> {
                private var encodedChars: CharArray = charArrayOf()
                private var decodeSeed: Long = -7562582180617008156L
                private val decodeTable: ByteArray = byteArrayOf()
                private val decodeKey: Int = 24
                private var phaseA: Int = 0
                private var phaseB: Int = 1
                private var mark: Int = 0
                private var cursor: Int = 1

                init {
                    val step = mark + 61
                    cursor = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }

                private fun decodeString(start: Int, length: Int, key: Char, result: Array<Any?>) {
                    val state = LongDecodeState()
                    val values = LongArray(length)
                    state.index = 0

                    while (state.index < length) {
                        val position = state.index
                        val encoded = encodedChars[start + state.index]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectionCache.methodCache.get(-1345157123)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 55,
                                    View.MeasureSpec.getMode(0) + 1047,
                                    (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                ) as Class<*>

                                val nameStart: Byte = 1
                                val nameOffset = (nameStart - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeText(nameStart.toShort(), nameOffset, nameOffset, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val index = state.index.toLong()
                        val seed = decodeSeed
                        val value = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = seed
                            args[1] = index
                            args[0] = mixed
                            var method = ReflectionCache.methodCache.get(755399885)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1620,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                ) as Class<*>

                                val nameStart: Byte = 2
                                val nameOffset = (nameStart - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeText(nameStart.toShort(), nameOffset, nameOffset, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(755399885, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = value

                        invokeDecoded(
                            state,
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ImageFormat.getBitsPerPixel(0) + 936,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        )
                    }

                    val chars = CharArray(length)
                    state.index = 0
                    phaseB = (phaseA + 67) % 128

                    while (state.index < length) {
                        phaseB = (phaseA + 77) % 128
                        chars[state.index] = values[state.index].toInt().toChar()
                        invokeDecoded(
                            state,
                            17 - ExpandableListView.getPackedPositionType(0L),
                            Color.argb(0, 0, 0, 0) + 935,
                            (android.os.Process.myTid() shr 22).toChar()
                        )
                    }

                    result[0] = String(chars)
                }

                // Advances the decode state through a reflectively resolved method, which is cached after first lookup.
                private fun invokeDecoded(state: LongDecodeState, classIndex: Int, classOffset: Int, classMark: Char) {
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-688781509)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(classIndex, classOffset, classMark) as Class<*>

                            val name = arrayOfNulls<Any>(1)
                            decodeText(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-688781509, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                private fun decodeText(start: Short, offset: Byte, count: Byte, result: Array<Any?>) {
                    val table: ByteArray? = decodeTable
                    val span = count * 4
                    var value = start + 66
                    var position = offset * 3 + 4
                    val bytes = ByteArray(1 - span)
                    val last = 0 - span
                    var index: Int

                    if (table == null) {
                        val saved = position
                        index = 0
                        position++
                        value = saved + -last
                    } else {
                        index = 0
                    }

                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        val delta = table!![position]
                        position++
                        value += -delta
                    }
                }

                override fun invoke(element: LogElement): Any {
                    val step = mark + 43
                    cursor = step % 128
                    decodeLog(element)
                    val terminated = UnitResult
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return terminated
                }

                private fun decodeLog(element: LogElement) {
                    val step = mark + 73
                    cursor = step % 128
                    ParameterCheck.check(element, "")

                    val message: String
                    if (step % 2 == 0) {
                        val start = ViewConfiguration.getEdgeSlop() shr 53
                        val length = 33 shl View.MeasureSpec.getSize(1)
                        val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val result = arrayOfNulls<Any>(1)
                        decodeString(start, length, key, result)
                        message = result[0] as String
                    } else {
                        val start = ViewConfiguration.getEdgeSlop() shr 16
                        val length = View.MeasureSpec.getSize(0) + 37
                        val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val result = arrayOfNulls<Any>(1)
                        decodeString(start, length, key, result)
                        message = result[0] as String
                    }
                    element.log(message.intern())

                    val next = cursor + 69
                    mark = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            }
        }
    }
}
