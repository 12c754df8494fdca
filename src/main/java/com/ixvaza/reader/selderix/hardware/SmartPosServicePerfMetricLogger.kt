package com.ixvaza.reader.selderix.hardware

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

internal class SmartPosServicePerfMetricLogger(private val service: SmartPosService) : Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        val next = logState + 97
        invokeState = next % 128
        val branch = next % 2
        log(p1)
        if (branch != 0) {
            throw NullPointerException()
        }
    }

    private fun log(element: LogElement) {
        val result = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(), result)
        element.log((result[0] as String).intern())

        element.withChild(PerfMetricLoggerChild(service))
        val next = invokeState + 49
        logState = next % 128
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private const val DECODE_SEED = 72
        private var decoderState = 0
        private var decoderBranch = 1
        private var invokeState = 0
        private var logState = 1
        private var encodedChars: CharArray? = charArrayOf()

        // Rebuilds an obfuscated string from the char table; each char goes through reflectively resolved helpers.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val state = DecodeState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    val step = decoderState + 27
                    decoderBranch = step % 128
                    val c = table[i]
                    val charValue: Char
                    try {
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                4 - KeyEvent.normalizeMetaState(0),
                                TextUtils.indexOf("", "", 0) + 1435,
                                (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, (zero + 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    converted[i] = charValue
                }
                table = converted
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    try {
                        if (mask[state.index].toInt() == 1) {
                            val index = state.index
                            val current = chars[state.index]
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 24,
                                    1334 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toInt(), zero, zero.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            masked[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val index = state.index
                            val current = chars[state.index]
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    KeyEvent.keyCodeFromString("") + 4,
                                    TextUtils.getOffsetBefore("", 0) + 1473,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toInt(), zero, (zero + 3).toByte().toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            masked[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        previous = masked[state.index]
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.indexOf("", '0', 0) + 1490,
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, (zero + 2).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        // Advances the shared index held in the state object.
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = masked
            }
            var index = 0
            if (rotation > 0) {
                val step = decoderBranch + 17
                decoderState = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 1, length)
                    System.arraycopy(copy, 1, chars, length - rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length shr rotation)
                }
            }
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    state.index = index
                    if (state.index >= length) {
                        break
                    }
                    val step = decoderBranch + 119
                    decoderState = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = chars[(length - state.index) % 0]
                        index = state.index / 0
                        continue
                    }
                    reversed[state.index] = chars[length - state.index - 1]
                    index = state.index + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                var position = 0
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    position = state.index + 1
                }
            }
            out[0] = String(chars)
        }

        // Rebuilds a reflective method name from the byte table.
        private fun decodeName(first: Int, second: Byte, third: Int, out: Array<Any?>) {
            var value = third + 118
            val size = 1 - second * 4
            val bytes = encodedBytes
            var position = 3 - first * 2
            val result = ByteArray(size)
            var written = 0
            if (bytes == null) {
                value = position + -value
            }
            while (true) {
                position++
                result[written] = value.toByte()
                if (++written == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -bytes!![position]
            }
        }
    }
}
