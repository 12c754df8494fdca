package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import internal.DecodeState
import support.LambdaBase
import o.LogSupport
import support.ReflectionSupport
import o.UnitValue

internal class `QposServiceAdapter$LogEvent$Entry`(private val tag: String) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(element: Any?): Any? {
        val i = 2 % 2
        val i2 = stateStep + 29
        stateIndex = i2 % 128
        val i3 = i2 % 2
        logDecoded(element as LogElement)
        val terminated = UnitValue.INSTANCE
        val i4 = stateStep + 45
        stateIndex = i4 % 128
        val i5 = i4 % 2
        return terminated
    }

    private fun logDecoded(element: LogElement) {
        val i = 2 % 2
        LogSupport.attachLabel(element, "")
        val shift = (KeyEvent.getModifierMetaStateMask().toByte() + 56).toShort()
        val lengthSeed = -52 - TextUtils.indexOf("", "", 0, 0)
        val sourceIndex = 113278494 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val nanos = SystemClock.elapsedRealtimeNanos()
        val xorKey = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toByte()
        val offset = 1937888765 - KeyEvent.getModifierMetaStateMask().toByte()
        var bytes = arrayOfNulls<Any>(1)
        decryptString(shift, lengthSeed, sourceIndex, xorKey, offset, bytes)
        element.log((bytes[0] as String).intern())
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val shift2 = (-84 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toShort()
        val lengthSeed2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 50
        val sourceIndex2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 113278494
        val xorKey2 = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
        val offset2 = 1937888805 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        bytes = arrayOfNulls(1)
        decryptString(shift2, lengthSeed2, sourceIndex2, xorKey2, offset2, bytes)
        element.log((bytes[0] as String).intern())
        element.withLowerChild(`QposServiceAdapter$LogEvent$Entry$Child`(tag))
        val i2 = stateStep + 35
        stateIndex = i2 % 128
        val i3 = i2 % 2
    }

    companion object {
        private val bytesSeed = 241
        private val encodedBytes = byteArrayOf()
        private var encryptedShorts: ShortArray? = null
        private var stateIndex = 0
        private var stateStep = 1
        private var payload: ByteArray? = byteArrayOf()
        private var offsetKey = -1669921342
        private var lengthKey = 269037468
        private var sourceKey = -382292507
        private var counterA = 0
        private var counterB = 1

        // Decodes an obfuscated string into result[0]; helper methods are resolved by reflection and cached.
        private fun decryptString(shift: Short, encodedBytesIndex: Int, lengthIndex: Int, bytesCount: Byte, codedInt2: Int, result: Array<Any?>) {
            val i = 2 % 2
            val state = DecodeState()
            val stringBuilder = StringBuilder()
            val key = lengthKey
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = encodedBytesIndex
                var method = ReflectionSupport.methodCache.get(-1932739849)
                if (method == null) {
                    val target = ReflectionSupport.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                        1636 - Color.blue(0),
                        (TextUtils.getCapsMode("", 0, 0) + 30707).toChar()
                    ) as Class<*>
                    val first = encodedBytes[0]
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toShort(), second, name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionSupport.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val flag = if (count == -1) 1 else 0
            if (flag != 0) {
                val i5 = counterA + 111
                counterB = i5 % 128
                if (i5 % 2 == 0) {
                    throw NullPointerException()
                }
                var source = payload
                if (source != null) {
                    val length = source.size
                    val converted = ByteArray(length)
                    for (index in 0 until length) {
                        val value = source[index]
                        val convertedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionSupport.methodCache.get(-553899606)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val target = ReflectionSupport.loadClass(
                                    20 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    Color.rgb(0, 0, 0) + 16778519,
                                    (50760 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                val first = encodedBytes[0]
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeString(first, second.toShort(), (second + 2).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                    }
                    source = converted
                }
                if (source != null) {
                    val bytes = payload
                    val key2 = offsetKey
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key2
                        args[0] = codedInt2
                        var method = ReflectionSupport.methodCache.get(-1932739849)
                        if (method == null) {
                            val first = android.os.Process.getGidForName("") + 5
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val target = ReflectionSupport.loadClass(
                                first,
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1635,
                                (30707 - Color.red(0)).toChar()
                            ) as Class<*>
                            val firstByte = encodedBytes[0]
                            val secondByte = firstByte
                            val name = arrayOfNulls<Any>(1)
                            decodeString(firstByte, secondByte.toShort(), secondByte, name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((bytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() + (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    count = ((encryptedShorts!![codedInt2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L).toInt().toShort() + (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                val start = codedInt2 + count - 2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                if (flag != 0) {
                    val i6 = counterA + 23
                    counterB = i6 % 128
                    extra = if (i6 % 2 != 0) 1 else 0
                } else {
                    extra = 0
                }
                state.cursor = start + extra
                val source = sourceKey
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = stringBuilder
                    args[2] = source
                    args[1] = lengthIndex
                    args[0] = state
                    var method = ReflectionSupport.methodCache.get(1461278001)
                    if (method == null) {
                        val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
                        val uptime = SystemClock.uptimeMillis()
                        val target = ReflectionSupport.loadClass(
                            first,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 988,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val firstByte = encodedBytes[0]
                        val secondByte = firstByte
                        val name = arrayOfNulls<Any>(1)
                        decodeString(firstByte, secondByte.toShort(), (secondByte + 1).toByte(), name)
                        method = target.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionSupport.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.decoded)
                state.previous = state.decoded.code
                var bytes2 = payload
                if (bytes2 != null) {
                    val i7 = counterA + 25
                    counterB = i7 % 128
                    val length: Int
                    val converted: ByteArray
                    if (i7 % 2 == 0) {
                        length = bytes2.size
                        converted = ByteArray(length)
                    } else {
                        length = bytes2.size
                        converted = ByteArray(length)
                    }
                    for (index in 0 until length) {
                        converted[index] = (bytes2[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes2 = converted
                }
                val j3: Int
                if (bytes2 != null) {
                    val i8 = counterB + 61
                    counterA = i8 % 128
                    val j4 = i8 % 2
                    j3 = 1
                } else {
                    val i9 = counterB + 107
                    counterA = i9 % 128
                    val j5 = i9 % 2
                    j3 = 0
                }

                state.position = 1
                while (state.position < count) {
                    if (j3 != 0) {
                        val byte = (payload!![state.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.decoded = (state.previous + ((byte + shift).toByte().toInt() xor bytesCount.toInt())).toChar()
                    } else {
                        val short = (encryptedShorts!![state.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.decoded = (state.previous + ((short + shift).toShort().toInt() xor bytesCount.toInt())).toChar()
                    }
                    stringBuilder.append(state.decoded)
                    state.previous = state.decoded.code
                    state.position++
                }
            }
            result[0] = stringBuilder.toString()
        }

        // Builds a reflective method name from encodedBytes into result[0].
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeString(bytesCount: Byte, shift: Short, lengthIndex: Byte, result: Array<Any?>) {
            var bytesIndex = 4 - shift * 2
            val encodedBytes = encodedBytes
            val size = 1 - bytesCount * 4
            var value = lengthIndex + 104
            val length = ByteArray(size)
            var cursor = 0
            if (encodedBytes == null) {
                value = size + value
                bytesIndex++
            }
            while (true) {
                length[cursor] = value.toByte()
                if (++cursor == size) {
                    result[0] = java.lang.String(length, 0).toString()
                    return
                }
                value += encodedBytes[bytesIndex]
                bytesIndex++
            }
        }

    }
}
