package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.LogBuffer
import support.MethodCache

class QposHardwareReaderNormal {

    private class ScheduleLogChild(private var prefix: String) : Lambda<Unit>(1), Function1<LogElement, Unit> {

        override fun invoke(element: LogElement) {
            element.withLowerChild(ScheduleLogMessage(prefix))
        }

        private class ScheduleLogMessage(private var prefix: String) : Lambda<Unit>(1), Function1<LogElement, Unit> {

            companion object {
                private var slotA: Int = 0
                private var slotB: Int = 1
                private var counterA: Int = 0
                private var counterB: Int = 1
                private var keyBytes: ByteArray? = byteArrayOf()
                private var key1: Int = -501228768
                private var key2: Int = 269037565
                private var key3: Int = -2044201068
                private val encodedLength: Int = 65
                private val encodedBytes = byteArrayOf()
                private var shortBytes: ShortArray? = null

                // Builds the name of a helper method from the encoded table.
                private fun decodeChars(seed: Int, offset: Short, count: Short, out: Array<Any?>) {
                    var local = 0
                    var value = seed + 104
                    var bias = offset + 4
                    val times = count * 4

                    val next: ByteArray? = encodedBytes
                    val result = ByteArray(1 - times)
                    val base = 0 - times

                    if (next == null) {
                        value = base + -bias
                    }

                    while (true) {
                        bias += 1
                        result[local] = value.toByte()
                        if (local == base) {
                            break
                        }
                        local += 1
                        value += -(next!![bias])
                    }
                    val resultValue = java.lang.String(result, 0)
                    out[0] = resultValue
                }

                // Decodes a text; helper methods are looked up reflectively and cached by id.
                private fun decodeString(str: Short, passes: Int, key: Int, next: Byte, start: Int, out: Array<Any?>) {
                    val logBuffer = LogBuffer()
                    val stringBuilder = StringBuilder()

                    var amount: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key2
                        args[0] = passes
                        var method = MethodCache.methods.get(-1932739849)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = MethodCache.classFor(
                                TextUtils.indexOf("", "", 0) + 4,
                                1636 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (30708 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val useBytes: Int
                    if (amount == -1) {
                        val step = slotB + 25
                        slotA = step % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }

                    if (useBytes != 0) {
                        var numBytes: ByteArray? = keyBytes
                        if (numBytes != null) {
                            val length = numBytes.size
                            val copy = ByteArray(length)
                            for (i in 0 until length) {
                                val numByte = numBytes[i]
                                val value: Byte = try {
                                    val args = arrayOf<Any?>(numByte.toInt())
                                    var method = MethodCache.methods.get(-553899606)
                                    if (method == null) {
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val type = MethodCache.classFor(
                                            20 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                            1303 - TextUtils.indexOf("", "", 0, 0),
                                            (Color.blue(0) + 50760).toChar()
                                        ) as Class<*>
                                        val first: Byte = 2
                                        val second = (first - 3).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                        MethodCache.methods.put(-553899606, method)
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                copy[i] = value
                            }
                            numBytes = copy
                        }
                        if (numBytes != null) {
                            val match: ByteArray? = keyBytes
                            val index: Int = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = key1
                                args[0] = start
                                var method = MethodCache.methods.get(-1932739849)
                                if (method == null) {
                                    val type = MethodCache.classFor(
                                        4 - ExpandableListView.getPackedPositionType(0L),
                                        Color.red(0) + 1636,
                                        (30707 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second = (first - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(-1932739849, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            amount = ((match!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                    + (key2.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                        } else {
                            amount = ((shortBytes!![start + (key1.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                                    xor 0x38ded71b10092fc0L).toInt().toShort()
                                    + (key2.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                        }
                    }

                    if (amount > 0) {
                        val step = slotB + 97
                        slotA = step % 128
                        val base: Int
                        val id: Int
                        if (step % 2 != 0) {
                            base = (start / amount + 2) shl (key1.toLong() or 0x38ded71b10092fc0L).toInt()
                            id = if (useBytes != 1) 0 else 1
                        } else {
                            base = start + amount - 2 + (key1.toLong() xor 0x38ded71b10092fc0L).toInt()
                            id = if (useBytes == 0) 0 else 1
                        }
                        logBuffer.cursor = base + id

                        val target: Any? = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = stringBuilder
                            args[2] = key3
                            args[1] = key
                            args[0] = logBuffer
                            var method = MethodCache.methods.get(1461278001)
                            if (method == null) {
                                val type = MethodCache.classFor(
                                    TextUtils.lastIndexOf("", '0') + 5,
                                    989 - (android.os.Process.myPid() shr 22),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                ) as Class<*>
                                val first = (encodedLength and 7).toByte()
                                val second = (-first).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeChars(first.toInt(), second.toShort(), (second + 1).toByte().toShort(), name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                MethodCache.methods.put(1461278001, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (target as StringBuilder).append(logBuffer.current)
                        logBuffer.previous = logBuffer.current

                        var numBytes: ByteArray? = keyBytes
                        if (numBytes != null) {
                            val next2 = slotA + 59
                            slotB = next2 % 128
                            val length: Int
                            val copy: ByteArray
                            if (next2 % 2 == 0) {
                                length = numBytes.size
                                copy = ByteArray(length)
                            } else {
                                length = numBytes.size
                                copy = ByteArray(length)
                            }
                            for (i in 0 until length) {
                                copy[i] = (numBytes[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            }
                            numBytes = copy
                        }
                        val hasBytes = if (numBytes != null) 1 else 0

                        logBuffer.counter = 1
                        while (logBuffer.counter < amount) {
                            if (hasBytes != 0) {
                                val numByte = (keyBytes!![logBuffer.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                logBuffer.current = (logBuffer.previous.code + ((numByte + str).toByte().toInt() xor next.toInt())).toChar()
                            } else {
                                val shortByte = (shortBytes!![logBuffer.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                                logBuffer.current = (logBuffer.previous.code + ((shortByte + str).toShort().toInt() xor next.toInt())).toChar()
                            }
                            stringBuilder.append(logBuffer.current)
                            logBuffer.previous = logBuffer.current
                            logBuffer.counter++
                        }
                    }
                    val result = stringBuilder.toString()
                    out[0] = result
                }
            }

            override fun invoke(element: LogElement) {
                val step = counterA + 95
                counterB = step % 128
                logElement(element)
                val after = counterA + 49
                counterB = after % 128
            }

            private fun logElement(element: LogElement) {
                val suffix = prefix
                val newLine = StringBuilder()

                val result = arrayOfNulls<Any>(1)
                var resultString: String
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                decodeString(
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                    -62 - TextUtils.getOffsetBefore("", 0),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 1775314944,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte(),
                    233376544 - (android.os.Process.myTid() shr 22),
                    result
                )
                newLine.append((result[0] as String).intern())
                newLine.append(suffix)
                resultString = newLine.toString()
                element.log(resultString)
                val step = counterA + 87
                counterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }
}
