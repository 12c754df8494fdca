package com.ixvaza.reader.reader

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as BaseLambda
import support.DecodeState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionLoader
import kotlin.Unit
import java.lang.reflect.Method

internal class MposReaderLogCallback(private val reader: MposReader) : BaseLambda(1), Function1<Unit, Any> {
    override fun invoke(value: Unit): Any {
        val zero = 2 % 2
        val step = stateA + 23
        stateB = step % 128
        val parity = step % 2
        encodedKeyCall(value)
        if (parity == 0) {
            throw NullPointerException()
        }
        val terminated = Unit
        val nextStep = stateB + 107
        stateA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return terminated
    }
    private fun encodedKeyCall(terminated: Unit) {
        val zero = 2 % 2
        val step = stateA + 21
        stateB = step % 128
        val parity = step % 2
        Intrinsics.checkNotNull(terminated, "")
        val element: LogElement = reader.logContext
        val charOffset = (47 - View.getDefaultSize(0, 0)).toShort()
        val lengthKey = Color.red(0) - 52
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val firstCharKey = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 259932770
        val xorKey = (TextUtils.lastIndexOf("", '0') + 118).toByte()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val indexBase = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 883586132
        val out = arrayOfNulls<Any?>(1)
        decodeString(charOffset, lengthKey, firstCharKey, xorKey, indexBase, out)
        element.log((out[0] as String).intern())
        val nextStep = stateA + 125
        stateB = nextStep % 128
        val nextParity = nextStep % 2
    }
    companion object {
        @JvmStatic
        private var shortKeys: ShortArray? = null
        @JvmStatic
        private val encodedBytes: ByteArray = byteArrayOf()
        @JvmStatic
        private val encodedLength: Int = 107
        // Opaque counters used only to vary control flow
        @JvmStatic
        private var slotA: Int = 0
        @JvmStatic
        private var slotB: Int = 1
        @JvmStatic
        private var stateA: Int = 0
        @JvmStatic
        private var stateB: Int = 1
        @JvmStatic
        private var keyA: Int = -614685589
        @JvmStatic
        private var keyB: Int = 269037555
        @JvmStatic
        private var encodedKey: ByteArray = byteArrayOf()
        @JvmStatic
        private var tagKey: Int = 527920484

        // Decodes a hidden string into out[0]; helper methods are resolved reflectively and cached by key.
        @JvmStatic
        private fun decodeString(charOffset: Short, lengthKey: Int, firstCharKey: Int, xorKey: Byte, indexBase: Int, out: Array<Any?>) {
            val zero = 2 % 2
            val state = DecodeState()
            val builder = kotlin.text.StringBuilder()
            val keyValue = keyB
            var length: Int = try {
                val args = arrayOfNulls<Any?>(2)
                args[1] = keyValue
                args[0] = lengthKey
                var method = ReflectionLoader.methodCache.get(-1932739849)
                if (method == null) {
                    val loadedClass = ReflectionLoader.loadClass(
                        4 - View.resolveSize(0, 0),
                        1636 - TextUtils.getCapsMode("", 0, 0),
                        (30707 - ExpandableListView.getPackedPositionType(0L)).toChar()
                    ) as Class<*>
                    val nameSeed = (encodedBytes[1] - 1).toByte()
                    val nameStart = nameSeed
                    val nameOut = arrayOfNulls<Any?>(1)
                    decodeLookupName(nameSeed.toInt(), nameStart.toInt(), nameStart.toShort(), nameOut)
                    method = loadedClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                    ReflectionLoader.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val lengthAdjust: Int
            if (length == -1) {
                val step = slotA + 59
                slotB = step % 128
                val stepState = slotB
                val parity = step % 2
                val nextStep = stepState + 97
                slotA = nextStep % 128
                val nextParity = nextStep % 2
                lengthAdjust = 1
            } else {
                lengthAdjust = 0
            }
            if (lengthAdjust != 0) {
                var keyBytes: ByteArray? = encodedKey
                if (keyBytes != null) {
                    val step = slotB + 7
                    slotA = step % 128
                    val size: Int
                    val decoded: ByteArray
                    var pos: Int
                    if (step % 2 != 0) {
                        size = keyBytes.size
                        decoded = ByteArray(size)
                        pos = 1
                    } else {
                        size = keyBytes.size
                        decoded = ByteArray(size)
                        pos = 0
                    }
                    while (pos < size) {
                        val keyByte = keyBytes[pos]
                        val byteValue: Byte = try {
                            val args = arrayOf<Any?>(keyByte.toInt())
                            var method = ReflectionLoader.methodCache.get(-553899606)
                            if (method == null) {
                                val classKey = 20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val classOffset = (KeyEvent.getMaxKeyCode() shr 16) + 1303
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val loadedClass = ReflectionLoader.loadClass(
                                    classKey, classOffset,
                                    (50761 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val nameSeed = (encodedBytes[1] - 1).toByte()
                                val nameStart = (nameSeed + 2).toByte()
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeLookupName(nameSeed.toInt(), nameStart.toInt(), (nameStart - 2).toByte().toShort(), nameOut)
                                method = loadedClass.getMethod(nameOut[0] as String, Int::class.java)
                                ReflectionLoader.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        decoded[pos] = byteValue
                        pos++
                    }
                    keyBytes = decoded
                }
                if (keyBytes != null) {
                    val step = slotB + 95
                    slotA = step % 128
                    val mixed: Long
                    if (step % 2 != 0) {
                        val source = encodedKey
                        val key = keyA
                        val keyIndex: Int = try {
                            val args = arrayOfNulls<Any?>(2)
                            args[1] = key
                            args[0] = indexBase
                            var method = ReflectionLoader.methodCache.get(-1932739849)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val loadedClass = ReflectionLoader.loadClass(
                                    5 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                    1637 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (30708 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val nameSeed = (encodedBytes[1] - 1).toByte()
                                val nameStart = nameSeed
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeLookupName(nameSeed.toInt(), nameStart.toInt(), nameStart.toShort(), nameOut)
                                method = loadedClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                                ReflectionLoader.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        mixed = source[keyIndex] % 4097949222186856384L
                    } else {
                        val source = encodedKey
                        val key = keyA
                        val keyIndex: Int = try {
                            val args = arrayOfNulls<Any?>(2)
                            args[1] = key
                            args[0] = indexBase
                            var method = ReflectionLoader.methodCache.get(-1932739849)
                            if (method == null) {
                                val loadedClass = ReflectionLoader.loadClass(
                                    3 - TextUtils.lastIndexOf("", '0', 0),
                                    TextUtils.getOffsetBefore("", 0) + 1636,
                                    (30707 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                                ) as Class<*>
                                val nameSeed = (encodedBytes[1] - 1).toByte()
                                val nameStart = nameSeed
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeLookupName(nameSeed.toInt(), nameStart.toInt(), nameStart.toShort(), nameOut)
                                method = loadedClass.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                                ReflectionLoader.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        mixed = source[keyIndex].toLong() xor 0x38ded71b10092fc0L
                    }
                    length = (mixed.toInt().toByte() + (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    length = ((shortKeys!![indexBase + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort()
                            + (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.index = indexBase + length - 2 + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt() + lengthAdjust
                val tag = tagKey
                val o1: Any? = try {
                    val args = arrayOfNulls<Any?>(4)
                    args[3] = builder
                    args[2] = tag
                    args[1] = firstCharKey
                    args[0] = state
                    var method = ReflectionLoader.methodCache.get(1461278001)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val loadedClass = ReflectionLoader.loadClass(
                            5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 989,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val nameSeed = encodedBytes[1]
                        val nameStart = nameSeed
                        val nameOut = arrayOfNulls<Any?>(1)
                        decodeLookupName((nameSeed - 1).toByte().toInt(), nameStart.toInt(), (nameStart - 1).toByte().toShort(), nameOut)
                        method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (o1 as kotlin.text.StringBuilder).append(state.current)
                state.previous = state.current
                var keyBytes: ByteArray? = encodedKey
                if (keyBytes != null) {
                    val size = keyBytes.size
                    val decoded = ByteArray(size)
                    for (pos in 0 until size) {
                        decoded[pos] = (keyBytes[pos].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    keyBytes = decoded
                }
                val useBytes = if (keyBytes != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val keyByte = (encodedKey[state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((keyByte + charOffset).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val keyShort = (shortKeys!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((keyShort + charOffset).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                    val step = slotA + 79
                    slotB = step % 128
                    val parity = step % 2
                }
            }
            out[0] = builder.toString()
        }

        // Builds a lookup name from the running sums over encodedBytes.
        @JvmStatic
        private fun decodeLookupName(halfLength: Int, startValue: Int, indexSeed: Short, out: Array<Any?>) {
            var index = 3 - indexSeed * 2
            val lastIndex = halfLength * 2
            val bytes = encodedBytes
            var value = startValue + 104
            val result = ByteArray(lastIndex + 1)
            var position = -1
            if (bytes == null) {
                value += index
                position = -1
            }
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == lastIndex) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = bytes[index] + value
            }
        }
    }
}
