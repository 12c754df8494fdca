package com.ixvaza.reader.gardazo

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.LambdaBase as BaseLambda
import common.Completed
import support.DecodeState
import support.ReflectionCache

class GardazoHardwareReader {
    internal class GardazoSwipeHandler {
        private class LogSwipeBlock(private val name: String) : BaseLambda(1), Function1<LogElement, Completed> {
            override fun invoke(element: LogElement): Completed {
                val counter = seqCounterA + 99
                seqCounterB = counter % 128
                val parity = counter % 2
                applyTo(element)
                if (parity == 0) {
                    throw NullPointerException()
                }
                val next = seqCounterA + 51
                seqCounterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return Completed
            }

            private fun applyTo(element: LogElement) {
                val length = View.resolveSizeAndState(0, 0, 0) + 31
                val offset = 234 - (ViewConfiguration.getTapTimeout() shr 16)
                val rotation = 20 - TextUtils.lastIndexOf("", '0', 0)
                val message = arrayOfNulls<Any>(1)
                decodeString(length, offset, false, rotation, charArrayOf(), message)
                element.log((message[0] as String).intern())
                element.withLowerChild(`GardazoHardwareReader$GardazoSwipeHandler$LogSwipeBlock$ChildLogBlock`(name))
                val counter = seqCounterB + 55
                seqCounterA = counter % 128
            }

            companion object {
                private var seedValue = 1640644188
                private val decodeSeedValue = 214
                private var stateA = 0
                private var stateB = 1
                private val decodeTable = byteArrayOf()
                private var seqCounterA = 0
                private var seqCounterB = 1

                // Builds a short name from the decode table; the result is stored in outputResult[0].
                private fun decodeName(first: Int, second: Short, third: Int, outputResult: Array<Any?>) {
                    var index = 3 - second * 3
                    val key = decodeTable
                    val size = 1 - first * 3
                    var keySeed = third + 72
                    val bytes = ByteArray(size)
                    var i = 0
                    if (key == null) {
                        keySeed = -index + keySeed
                        i = 0
                    }
                    while (true) {
                        index++
                        val position = i++
                        bytes[position] = keySeed.toByte()
                        if (i != size) {
                            keySeed = -key[index] + keySeed
                        } else break
                    }
                    // Each byte maps to the char with the same value (high byte 0).
                    outputResult[0] = String(bytes, Charsets.ISO_8859_1)
                }

                // Decodes an encoded char sequence through reflectively loaded helpers; the result is stored in outputResult[0].
                private fun decodeString(key: Int, seedInfo1: Int, shouldReverse: Boolean, delay: Int, keySeed: CharArray, outputResult: Array<Any?>) {
                    val seed = DecodeState()
                    var value = CharArray(key)
                    seed.index = 0
                    while (seed.index < key) {
                        val counter = stateA + 79
                        stateB = counter % 128
                        seed.current = keySeed[seed.index]
                        value[seed.index] = (seedInfo1 + seed.current.code).toChar()
                        val index = seed.index
                        val current = value[index]
                        val xorKey = seedValue
                        try {
                            var method = ReflectionCache.methods.get(-697320721)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(4 - View.getDefaultSize(0, 0),
                                        Gravity.getAbsoluteGravity(0, 0) + 303,
                                        TextUtils.getTrimmedLength("").toChar()) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, methodName)
                                method = owner.getMethod(methodName[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-697320721, method)
                            }
                            value[index] = (method as Method).invoke(null, current.code, xorKey) as Char
                        } catch (e: Throwable) {
                            // Reflective failures surface with their underlying cause.
                            throw e.cause ?: e
                        }
                        try {
                            var method = ReflectionCache.methods.get(-1901586004)
                            if (method == null) {
                                val classId = ExpandableListView.getPackedPositionChild(0L) + 40
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val owner = ReflectionCache.loadClass(classId,
                                        407 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                        (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, methodName)
                                method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, seed, seed)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    if (delay > 0) {
                        seed.shift = delay
                        val copy = CharArray(key)
                        System.arraycopy(value, 0, copy, 0, key)
                        System.arraycopy(copy, 0, value, key - seed.shift, seed.shift)
                        System.arraycopy(copy, seed.shift, value, 0, key - seed.shift)
                    }
                    if (shouldReverse) {
                        val counter = stateA + 85
                        stateB = counter % 128
                        val buffer = CharArray(key)
                        seed.index = 0
                        while (seed.index < key) {
                            buffer[seed.index] = value[key - seed.index - 1]
                            try {
                                var method = ReflectionCache.methods.get(-1901586004)
                                if (method == null) {
                                    val owner = ReflectionCache.loadClass(38 - TextUtils.indexOf("", '0', 0),
                                            407 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                            Drawable.resolveOpacity(0, 0).toChar()) as Class<*>
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 1, methodName)
                                    method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, seed, seed)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        value = buffer
                    }
                    val result = String(value)
                    val counter = stateB + 83
                    stateA = counter % 128
                    outputResult[0] = result
                }
            }
        }
    }
}
