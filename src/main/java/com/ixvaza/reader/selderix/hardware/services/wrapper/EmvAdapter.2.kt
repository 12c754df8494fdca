package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import support.DecodeCursor
import support.ReflectionRegistry

class EmvAdapter {

    private class LowerChildLogLambda(private val terminated: Unit) :
        Function1<LogElement, Unit> {
        override fun invoke(element: LogElement) {
            element.withLowerChild(TerminatedLogLambda(this.terminated))
        }

        private class TerminatedLogLambda(private val terminated: Unit) : Function1<LogElement, Unit> {
            override fun invoke(element: LogElement) {
                val next = invokeCount + 61
                logCount = next % 128
                logTerminated(element)
                val after = logCount + 69
                invokeCount = after % 128
            }

            private fun logTerminated(element: LogElement) {
                val terminated = this.terminated
                val builder = StringBuilder()
                val key = intArrayOf()
                val mask = byteArrayOf(1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0)
                val text = arrayOfNulls<Any>(1)
                decode(key, false, mask, text)
                element.log(builder.append((text[0] as String).intern()).append(terminated).toString())
                val next = invokeCount + 83
                logCount = next % 128
            }

            companion object {
                private val nameBytes: ByteArray? = byteArrayOf()
                private const val NAME_SEED = 155
                private var decodeCounter = 0
                private var decodeSeed = 1
                private var invokeCount = 0
                private var logCount = 1
                private var encodedChars: CharArray? = charArrayOf()

                // Rebuilds a string from encodedChars; key holds offset, length, shift and rotation.
                private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
                    val state = DecodeCursor()
                    val offset = key[0]
                    val length = key[1]
                    val shift = key[2]
                    val rotation = key[3]
                    var source = encodedChars
                    if (source != null) {
                        val size = source.size
                        val mapped = CharArray(size)
                        for (index in 0 until size) {
                            val value = source[index]
                            val mappedChar: Char
                            try {
                                val args = arrayOf<Any?>(value.code)
                                var method: Any? = ReflectionRegistry.methodCache.get(-647888390)
                                if (method == null) {
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val owner = ReflectionRegistry.loadClass(
                                        4 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                        ExpandableListView.getPackedPositionChild(0L) + 1436,
                                        Gravity.getAbsoluteGravity(0, 0).toChar()
                                    ) as Class<*>
                                    val start: Byte = -1
                                    val count = (start + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(start.toShort(), count, (count + 1).toShort(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionRegistry.methodCache.put(-647888390, method)
                                }
                                mappedChar = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[index] = mappedChar
                        }
                        source = mapped
                    }
                    var chars = CharArray(length)
                    System.arraycopy(source, offset, chars, 0, length)
                    if (mask != null) {
                        val decoded = CharArray(length)
                        state.position = 0
                        var previous = '\u0000'
                        while (state.position < length) {
                            val position = state.position
                            val current = chars[state.position]
                            val decodedChar: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method: Any?
                                if (mask[state.position].toInt() == 1) {
                                    method = ReflectionRegistry.methodCache.get(-2099486902)
                                    if (method == null) {
                                        val owner = ReflectionRegistry.loadClass(
                                            23 - TextUtils.lastIndexOf("", '0'),
                                            (ViewConfiguration.getEdgeSlop() shr 16) + 1335,
                                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                        ) as Class<*>
                                        val start: Byte = -1
                                        val count = (start + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(start.toShort(), count, count.toShort(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionRegistry.methodCache.put(-2099486902, method)
                                    }
                                } else {
                                    method = ReflectionRegistry.methodCache.get(-195520454)
                                    if (method == null) {
                                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val owner = ReflectionRegistry.loadClass(
                                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 5,
                                            Color.alpha(0) + 1473,
                                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                                        ) as Class<*>
                                        val start: Byte = -1
                                        val count = (start + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(start.toShort(), count, (count + 3).toShort(), name)
                                        method = owner.getMethod(
                                            name[0] as String,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                        )
                                        ReflectionRegistry.methodCache.put(-195520454, method)
                                    }
                                }
                                decodedChar = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = decodedChar
                            previous = decoded[state.position]
                            // step the shared decode state through the looked-up method
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionRegistry.methodCache.get(470937585)
                                if (method == null) {
                                    val owner = ReflectionRegistry.loadClass(
                                        4 - TextUtils.getTrimmedLength(""),
                                        ExpandableListView.getPackedPositionChild(0L) + 1490,
                                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                    ) as Class<*>
                                    val start: Byte = -1
                                    val count = (start + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(start.toShort(), count, (count + 2).toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionRegistry.methodCache.put(470937585, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        val next = decodeSeed + 125
                        decodeCounter = next % 128
                        chars = decoded
                    }
                    if (rotation > 0) {
                        val next = decodeSeed + 77
                        decodeCounter = next % 128
                        if (next % 2 != 0) {
                            val copy = CharArray(length)
                            System.arraycopy(chars, 1, copy, 0, length)
                            val split = length % rotation
                            System.arraycopy(copy, 1, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 1, split)
                        } else {
                            val copy = CharArray(length)
                            System.arraycopy(chars, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 0, split)
                        }
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.position = 0
                        val next = decodeSeed + 27
                        decodeCounter = next % 128
                        while (state.position < length) {
                            reversed[state.position] = chars[length - state.position - 1]
                            state.position++
                        }
                        chars = reversed
                    }
                    if (shift > 0) {
                        val next = decodeCounter + 91
                        decodeSeed = next % 128
                        var index = 0
                        while (true) {
                            state.position = index
                            if (state.position >= length) {
                                break
                            }
                            chars[state.position] = chars[state.position] - key[2]
                            index = state.position + 1
                        }
                    }
                    out[0] = String(chars)
                }

                // Builds a method name from nameBytes.
                private fun decodeName(start: Short, count: Byte, seed: Short, out: Array<Any?>) {
                    var index = start + 4
                    var value = seed + 118
                    val source = nameBytes
                    val last = count * 3
                    val bytes = ByteArray(last + 1)
                    var position: Int
                    if (source == null) {
                        position = 0
                        value = index + value
                    } else {
                        position = 0
                    }
                    while (true) {
                        bytes[position] = value.toByte()
                        index++
                        if (position == last) {
                            out[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        position++
                        value = source!![index] + value
                    }
                }
            }
        }
    }
}
