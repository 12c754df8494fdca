package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import kotlin.jvm.functions.Function1

import kotlin.Unit as assertTerminated
import support.LambdaBase as getGCoreServiceId
import support.CharCursor
import support.ReflectionCache

internal class EmvAdapter {
    internal class LowerChildLogLambda(
        private val value: assertTerminated
    ) : getGCoreServiceId(1), Function1<Any?, Any?> {
        override fun invoke(element: Any?): Any? {
            val logElement = element as LogElement
            logElement.withLowerChild(ValueLogLambda(value))
            return assertTerminated
        }

        internal class ValueLogLambda(
            private val value: assertTerminated
        ) : getGCoreServiceId(1), Function1<LogElement, assertTerminated> {
            override fun invoke(element: LogElement): assertTerminated {
                val state = invokeSeed + 99
                invokeState = state % 128
                val branch = state % 2
                logValue(element)
                if (branch != 0) {
                    throw NullPointerException()
                }
                return assertTerminated
            }

            private fun logValue(element: LogElement) {
                val current = value
                val builder = StringBuilder()
                val params = intArrayOf()
                val mask = byteArrayOf(0, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1)
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(params, false, mask, decoded)
                element.log(builder.append((decoded[0] as String).intern()).append(current).toString())
                val state = invokeState + 77
                invokeSeed = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {
                private val encodedNames: ByteArray? = byteArrayOf()
                private const val nameSeed: Int = 174
                private var branchState: Int = 0
                private var branchSeed: Int = 1
                private var invokeState: Int = 0
                private var invokeSeed: Int = 1
                private var encodedChars: CharArray? = charArrayOf()

                // Decodes an encoded string literal into out[0].
                @JvmStatic
                private fun decodeChars(
                    params: IntArray,
                    reverse: Boolean,
                    mask: ByteArray?,
                    out: Array<Any?>
                ) {
                    val cursor = CharCursor()
                    val offset = params[0]
                    val length = params[1]
                    val shift = params[2]
                    val rotation = params[3]
                    var source = encodedChars
                    if (source != null) {
                        val size = source.size
                        val converted = CharArray(size)
                        for (i in 0 until size) {
                            val c = source[i]
                            val charValue: Char
                            try {
                                val args = arrayOf<Any?>(c.code)
                                var method = ReflectionCache.methods.get(-647888390)
                                if (method == null) {
                                    val cls = ReflectionCache.loadClass(
                                        3 - ImageFormat.getBitsPerPixel(0),
                                        1435 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                    ) as Class<*>
                                    val nameKey: Byte = 1
                                    val nameOffset = (nameKey - 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                    method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-647888390, method)
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            converted[i] = charValue
                        }
                        val state = branchSeed + 59
                        branchState = state % 128
                        source = converted
                    }
                    var chars = CharArray(length)
                    System.arraycopy(source, offset, chars, 0, length)
                    if (mask != null) {
                        val decoded = CharArray(length)
                        cursor.index = 0
                        var previous = '\u0000'
                        while (cursor.index < length) {
                            if (mask[cursor.index].toInt() == 1) {
                                val index = cursor.index
                                val current = chars[cursor.index]
                                val charValue: Char
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = current.code
                                    var method = ReflectionCache.methods.get(-2099486902)
                                    if (method == null) {
                                        val cls = ReflectionCache.loadClass(
                                            24 - (ViewConfiguration.getTouchSlop() shr 8),
                                            1335 - Color.blue(0),
                                            TextUtils.getCapsMode("", 0, 0).toChar()
                                        ) as Class<*>
                                        val nameKey: Byte = 0
                                        val nameOffset: Byte = nameKey
                                        val names = arrayOfNulls<Any>(1)
                                        decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                        method = cls.getMethod(
                                            names[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionCache.methods.put(-2099486902, method)
                                    }
                                    charValue = (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = charValue
                            } else {
                                val index = cursor.index
                                val current = chars[cursor.index]
                                val charValue: Char
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = current.code
                                    var method = ReflectionCache.methods.get(-195520454)
                                    if (method == null) {
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val cls = ReflectionCache.loadClass(
                                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3,
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1473,
                                            View.MeasureSpec.getMode(0).toChar()
                                        ) as Class<*>
                                        val nameKey: Byte = 3
                                        val nameOffset = (nameKey - 3).toByte()
                                        val names = arrayOfNulls<Any>(1)
                                        decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                        method = cls.getMethod(
                                            names[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionCache.methods.put(-195520454, method)
                                    }
                                    charValue = (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = charValue
                            }
                            previous = decoded[cursor.index]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = ReflectionCache.methods.get(470937585)
                                if (method == null) {
                                    val firstArg = 4 - View.combineMeasuredStates(0, 0)
                                    val secondArg = 1489 - ExpandableListView.getPackedPositionType(0L)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = ReflectionCache.loadClass(
                                        firstArg,
                                        secondArg,
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                    ) as Class<*>
                                    val nameKey = (nameSeed and 3).toByte()
                                    val nameOffset = (nameKey - 2).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeBytes(nameKey.toShort(), nameOffset.toShort(), nameOffset.toInt(), names)
                                    method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(470937585, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                        }
                        chars = decoded
                    }
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                    if (reverse) {
                        val state = branchSeed + 97
                        branchState = state % 128
                        val reversed = CharArray(length)
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            next = cursor.index + 1
                        }
                        chars = reversed
                    }
                    if (shift > 0) {
                        val state = branchState + 97
                        branchSeed = state % 128
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length) {
                                break
                            }
                            val loopState = branchSeed + 93
                            branchState = loopState % 128
                            chars[cursor.index] = chars[cursor.index] - params[2]
                            next = cursor.index + 1
                        }
                    }
                    out[0] = String(chars)
                }

                // Decodes a reflective method name into out[0].
                @JvmStatic
                private fun decodeBytes(seed: Short, start: Short, count: Int, out: Array<Any?>) {
                    val scaled = count * 3
                    var position = 3 - start * 3
                    var current = seed + 118
                    val source = encodedNames
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    if (source == null) {
                        current = -current + last
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        result[index] = current.toByte()
                        position++
                        if (index == last) {
                            out[0] = String(result, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        current = -source!![position] + current
                    }
                }
            }
        }
    }
}
