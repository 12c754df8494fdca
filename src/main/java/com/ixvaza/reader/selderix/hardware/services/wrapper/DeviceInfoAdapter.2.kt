package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.Unit as assertTerminated
import support.LambdaBase as getGCoreServiceId
import support.DecodeState
import support.ReflectionCache

class DeviceInfoAdapter {
    internal class LowerChildLogger(private val tag: String) : getGCoreServiceId(1) , Function1<Any, Any> {
        override fun invoke(p1: Any): Any {
            val LogElement = p1 as LogElement
            LogElement.withLowerChild(TagLogger(tag))
            return assertTerminated
        }

        internal class TagLogger(private val tag: String) : getGCoreServiceId(1), Function1<Any, Any> {
            override fun invoke(p1: Any): Any {
                val step = logCounterBase + 117
                logCounter = step % 128
                val parity = step % 2
                writeLog(p1 as LogElement)
                val result = assertTerminated
                if (parity != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }

            private fun writeLog(LogElement: LogElement) {
                LogElement.log(buildString {
                    val start = ViewConfiguration.getScrollBarSize() shr 8
                    val count = Color.alpha(0) + 11
                    val key = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val decoded = arrayOfNulls<Any>(1)
                    decryptString(start, count, key, decoded)
                    append((decoded[0] as String).intern())
                    append(tag)
                }
                )
                val step = logCounterBase + 113
                logCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            companion object{
                private val seed : Int = 135
                private val encodedBytes : ByteArray = byteArrayOf()
                private var charTable : CharArray = CharArray(0)
                private var seedValue : Long = 75476905604398802
                private var decodeCounterBase : Int = 0
                private var decodeCounter : Int = 1
                private var logCounter : Int = 0
                private var logCounterBase : Int = 1

                // Decodes [length] characters of charTable starting at [startIndex]; the per-character
                // transforms and the index advance are resolved reflectively and cached.
                @JvmStatic
                private fun decryptString(startIndex: Int, length: Int, key: Char, result: Array<Any?>) {
                    val state = DecodeState()
                    val values = LongArray(length)
                    state.index = 0
                    val entry = decodeCounterBase + 13
                    decodeCounter = entry % 128
                    while (state.index < length) {
                        val step = decodeCounterBase + 15
                        decodeCounter = step % 128
                        val position = state.index
                        val encoded = charTable[startIndex + state.index]
                        val mapped = try {
                            var charMapper = ReflectionCache.methods.get(-1345157123)
                            if (charMapper == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val mapperClass = ReflectionCache.loadClass(
                                    55 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    KeyEvent.getDeadChar(0, 0) + 1047,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                                ) as Class<*>
                                val first = (seed and 1).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                charMapper = mapperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1345157123, charMapper)
                            }
                            (charMapper as Method).invoke(null, encoded.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = state.index.toLong()
                        val currentSeed = seedValue
                        val combined = try {
                            val arguments = arrayOfNulls<Any>(4)
                            arguments[3] = key.code
                            arguments[2] = currentSeed
                            arguments[1] = index
                            arguments[0] = mapped
                            var combiner = ReflectionCache.methods.get(755399885)
                            if (combiner == null) {
                                val classBase = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val classOffset = MotionEvent.axisFromString("") + 1621
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val combinerClass = ReflectionCache.loadClass(
                                    classBase,
                                    classOffset,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val first = (seed and 0xa).toByte()
                                val second = (first - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                combiner = combinerClass.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(755399885, combiner)
                            }
                            (combiner as Method).invoke(null, *arguments) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = combined
                        try {
                            var advance = ReflectionCache.methods.get(-688781509)
                            if (advance == null) {
                                val classBase = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val advanceClass = ReflectionCache.loadClass(
                                    classBase,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 934,
                                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-688781509, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val chars = CharArray(length)
                    state.index = 0
                    val finish = decodeCounterBase + 31
                    decodeCounter = finish % 128
                    while (state.index < length) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            var advance = ReflectionCache.methods.get(-688781509)
                            if (advance == null) {
                                val advanceClass = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "", 0, 0) + 17,
                                    KeyEvent.getModifierMetaStateMask().toByte() + 936,
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(first.toInt(), second, (second - 1).toByte().toShort(), name)
                                advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-688781509, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result[0] = String(chars)
                }

                // Builds a reflected member name from encodedBytes.
                @JvmStatic
                private fun decodeBytes(base: Int, lengthFactor: Byte, offset: Short, result: Array<Any?>) {
                    var value = base + 66
                    val source = encodedBytes
                    var position = offset + 4
                    val length = 1 - lengthFactor * 3
                    val bytes = ByteArray(length)
                    if (source == null) {
                        value += -length
                    }
                    var count = 0
                    while (true) {
                        position++
                        val next = count + 1
                        bytes[count] = value.toByte()
                        if (next == length) {
                            result[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += -source[position]
                        count = next
                    }
                }
            }
        }
    }
}
