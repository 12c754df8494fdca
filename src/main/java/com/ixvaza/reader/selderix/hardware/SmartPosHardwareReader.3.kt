package com.ixvaza.reader.selderix.hardware

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecodeState
import support.KeyedDecodeState
import support.ReflectionCache

/**
 * Calls a static method that is resolved once through [lookup] and then kept in the shared cache under [key].
 * Any failure is rethrown as its cause when it has one.
 */
private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
    try {
        var method = ReflectionCache.methods.get(key)
        if (method == null) {
            method = lookup()
            ReflectionCache.methods.put(key, method)
        }
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/** Turns every byte into one char with a zero high byte. */
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

class SmartPosHardwareReader {

    class EmvProcessHandler {

        internal class LowerChildPairLogger(private val prefix: String, private val suffix: String)
            : Lambda<Unit>(1), (LogElement) -> Unit {

            override fun invoke(element: LogElement) {
                with(element) {
                    withLowerChild(PairLogger(prefix, suffix))
                }
            }
        }

        internal class PairLogger(private val prefix: String, private val suffix: String)
            : Lambda<Unit>(1), (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                with(element) {
                    log(decode((KeyEvent.getMaxKeyCode() shr 16) + 62897, charArrayOf()).intern() + prefix)
                    log(decode(View.getDefaultSize(0, 0) + 44071, charArrayOf()).intern() + suffix)
                }
            }

            private companion object {
                private val nameBytes = byteArrayOf()
                private const val KEY_MASK = -1922993393313788710L

                /** Decodes an obfuscated string; each char is turned into a long by a cached method and unmasked. */
                private fun decode(key: Int, encoded: CharArray): String {
                    val state = KeyedDecodeState()
                    state.key = key
                    val length = encoded.size
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < encoded.size) {
                        val position = state.index
                        val current = encoded[state.index]
                        val value = (invokeCached(-524510709, current.code, state, state) {
                            val first = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            (ReflectionCache.loadClass(first,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1438,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java)
                        }) as Long
                        values[position] = value xor (KEY_MASK xor 0x59298FE33E296EDFL)
                        // advances state.index
                        invokeCached(-1484494165, state, state) {
                            val first = 4 - View.getDefaultSize(0, 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            (ReflectionCache.loadClass(first,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1599,
                                View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        }
                    }
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < encoded.size) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        // advances state.index
                        invokeCached(-1484494165, state, state) {
                            (ReflectionCache.loadClass(4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                TextUtils.getCapsMode("", 0, 0) + 1600,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        }
                    }
                    return String(chars)
                }

                /** Builds a reflective method name from [nameBytes] as running sums. */
                private fun decodeName(seed: Int, valueKey: Int, indexKey: Int): String {
                    val last = seed * 4
                    var value = valueKey * 2 + 100
                    var index = 4 - indexKey * 3
                    val bytes = ByteArray(last + 1)
                    var position = -1
                    while (true) {
                        position++
                        bytes[position] = value.toByte()
                        if (position == last) {
                            return asciiString(bytes)
                        }
                        value = nameBytes[index] + value
                        index++
                    }
                }
            }
        }

        internal class LowerChildValueLogger(private val tag: String)
            : Lambda<Unit>(1), (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                with(element) {
                    withLowerChild(ValueLogger(tag))
                }
            }

            class ValueLogger(private val tag: String)
                : Lambda<Unit>(1), (LogElement) -> Unit {
                override fun invoke(element: LogElement) {
                    element.log(decode(intArrayOf(), false, byteArrayOf()).intern() + tag)
                }

                private companion object {
                    private val nameBytes = byteArrayOf()
                    private const val NAME_SEED = 151
                    private val charTable = charArrayOf()

                    /**
                     * Decodes an obfuscated string from [charTable]: [params] holds offset, length, shift and
                     * rotation; chars may be chained through [mask], rotated, reversed and shifted.
                     */
                    private fun decode(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
                        val state = DecodeState()
                        val offset = params[0]
                        val length = params[1]
                        val shift = params[2]
                        val rotation = params[3]
                        val table = CharArray(charTable.size)
                        for (i in charTable.indices) {
                            table[i] = (invokeCached(-647888390, charTable[i].code) {
                                val seed = NAME_SEED and 1
                                (ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1435,
                                    View.combineMeasuredStates(0, 0).toChar()) as Class<*>)
                                    .getMethod(decodeName(seed, seed - 1, seed - 1), Int::class.javaPrimitiveType)
                            }) as Char
                        }
                        var chars = CharArray(length)
                        System.arraycopy(table, offset, chars, 0, length)
                        if (mask != null) {
                            val result = CharArray(length)
                            state.index = 0
                            var previous = '\u0000'
                            while (state.index < length) {
                                val position = state.index
                                val current = chars[state.index]
                                if (mask[state.index] == 1.toByte()) {
                                    result[position] = (invokeCached(-2099486902, current.code, previous.code) {
                                        (ReflectionCache.loadClass(24 - View.MeasureSpec.getMode(0),
                                            1335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>)
                                            .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType)
                                    }) as Char
                                } else {
                                    result[position] = (invokeCached(-195520454, current.code, previous.code) {
                                        val seed = NAME_SEED and 0xb
                                        (ReflectionCache.loadClass(4 - (KeyEvent.getMaxKeyCode() shr 16),
                                            View.getDefaultSize(0, 0) + 1473,
                                            KeyEvent.normalizeMetaState(0).toChar()) as Class<*>)
                                            .getMethod(decodeName(seed, seed - 3, seed - 3),
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    }) as Char
                                }
                                previous = result[state.index]
                                // advances state.index
                                invokeCached(470937585, state, state) {
                                    val seed = NAME_SEED and 0xa
                                    (ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 4,
                                        1488 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        Drawable.resolveOpacity(0, 0).toChar()) as Class<*>)
                                        .getMethod(decodeName(seed, seed - 2, seed - 2), Any::class.java,
                                            Any::class.java)
                                }
                            }
                            chars = result
                        }
                        if (rotation > 0) {
                            val copy = CharArray(length)
                            System.arraycopy(chars, 0, copy, 0, length)
                            val split = length - rotation
                            System.arraycopy(copy, 0, chars, split, rotation)
                            System.arraycopy(copy, rotation, chars, 0, split)
                        }
                        if (reverse) {
                            val reversed = CharArray(length)
                            state.index = 0
                            while (state.index < length) {
                                reversed[state.index] = chars[length - state.index - 1]
                                state.index = state.index + 1
                            }
                            chars = reversed
                        }
                        if (shift > 0) {
                            state.index = 0
                            while (state.index < length) {
                                chars[state.index] = chars[state.index] - params[2]
                                state.index = state.index + 1
                            }
                        }
                        return String(chars)
                    }

                    /** Builds a reflective method name from [nameBytes] as running differences. */
                    private fun decodeName(seed: Int, countKey: Int, indexKey: Int): String {
                        val count = 1 - countKey * 2
                        var index = 4 - indexKey * 3
                        var value = seed + 118
                        val bytes = ByteArray(count)
                        var position = 0
                        while (true) {
                            val next = position + 1
                            bytes[position] = value.toByte()
                            if (next == count) {
                                return asciiString(bytes)
                            }
                            val delta = nameBytes[index]
                            index++
                            value += -delta
                            position = next
                        }
                    }
                }
            }
        }
    }
}
