package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

class GardazoHardwareReader {

    class GardazoSwipeHandler {

        private class SwipeResultLogger(
            private val result: GardazoSwipeResult
        ) : (LogElement) -> Unit {

            companion object {
                private const val XOR_KEY = 0x38ded71b10092fc0L
                private val encodedStrings = byteArrayOf()
                private val seedValue: Int = 202
                private var flowStateA: Int = 0
                private var flowStateB: Int = 1
                private var counterA: Int = 0
                private var counterB: Int = 1
                private var offsetA: Int = 343391149
                private var offsetB: Int = 269037558
                private var payload: ByteArray? = byteArrayOf()
                private var shortTable: ShortArray? = null
                private var keyMix: Int = 1846347503
            }

            override fun invoke(element: LogElement) {
                element.withLowerChild {
                    val i1 = counterA + 31
                    counterB = i1 % 128
                    logDecoded(it)
                    if (i1 % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    val i3 = counterB + 23
                    counterA = i3 % 128
                    if (i3 % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
            }

            private fun logDecoded(element: LogElement) {
                val i1 = counterA + 9
                counterB = i1 % 128
                val s = (70 - KeyEvent.keyCodeFromString("")).toShort()
                val i3 = -38 - Color.blue(0)
                val i4 = (ViewConfiguration.getPressedStateDuration() shr 16) - 2114201819
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val b = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 101).toByte()
                val i5 = -75404397 + TextUtils.indexOf("", "")
                val os = arrayOfNulls<Any>(1)
                decodeString(s, i3, i4, b, i5, os)
                element.logSensitive((os[0] as String).intern(), result)
                val i6 = counterA + 59
                counterB = i6 % 128
                if (i6 % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Rebuilds the encoded text from the key tables, using helper methods looked up reflectively and cached.
            private fun decodeString(
                s: Short,
                i: Int,
                i1: Int,
                b: Byte,
                methodIndex: Int,
                os: Array<Any?>
            ) {
                val state = DecodeState()
                val builder = java.lang.StringBuilder()
                val previousSeed = offsetB
                var length: Int = try {
                    val args = arrayOf<Any?>(i, previousSeed)
                    var cached = ReflectionCache.cache.get(-1932739849)
                    if (cached == null) {
                        val owner = ReflectionCache.resolveClass(
                            TextUtils.indexOf("", "") + 4,
                            (ViewConfiguration.getTapTimeout() shr 16) + 1636,
                            (30707 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        cached = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.cache.put(-1932739849, cached)
                    }
                    (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fromPayload: Int
                if (length == -1) {
                    val i5 = flowStateB + 53
                    flowStateA = i5 % 128
                    fromPayload = 1
                } else {
                    fromPayload = 0
                }
                if (fromPayload != 0) {
                    var bs: ByteArray? = payload
                    if (bs != null) {
                        val size = bs.size
                        val decoded = ByteArray(size)
                        var i5 = 0
                        while (i5 < size) {
                            val i6 = flowStateA + 101
                            flowStateB = i6 % 128
                            if (i6 % 2 == 0) {
                                val b1 = bs[i5]
                                val byteValue: Byte = try {
                                    val args = arrayOf<Any?>(b1.toInt())
                                    var cached = ReflectionCache.cache.get(-553899606)
                                    if (cached == null) {
                                        val owner = ReflectionCache.resolveClass(
                                            -16777196 - Color.rgb(0, 0, 0),
                                            1303 - ExpandableListView.getPackedPositionGroup(0L),
                                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 50760).toChar()
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(0, 0, 2, name)
                                        cached = owner.getMethod(name[0] as String, Int::class.java)
                                        ReflectionCache.cache.put(-553899606, cached)
                                    }
                                    (cached as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[i5] = byteValue
                                continue
                            }
                            val b1 = bs[i5]
                            val byteValue: Byte = try {
                                val args = arrayOf<Any?>(b1.toInt())
                                var cached = ReflectionCache.cache.get(-553899606)
                                if (cached == null) {
                                    val i7 = 20 - View.MeasureSpec.getMode(0)
                                    val i8 = 1303 - Color.argb(0, 0, 0, 0)
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val owner = ReflectionCache.resolveClass(
                                        i7,
                                        i8,
                                        (50761 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 2, name)
                                    cached = owner.getMethod(name[0] as String, Int::class.java)
                                    ReflectionCache.cache.put(-553899606, cached)
                                }
                                (cached as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i5] = byteValue
                            i5++
                        }
                        bs = decoded
                    }
                    if (bs != null) {
                        val raw = payload
                        val seed = offsetA
                        val index: Int = try {
                            val args = arrayOf<Any?>(methodIndex, seed)
                            var cached = ReflectionCache.cache.get(-1932739849)
                            if (cached == null) {
                                val owner = ReflectionCache.resolveClass(
                                    TextUtils.lastIndexOf("", '0') + 5,
                                    View.resolveSizeAndState(0, 0, 0) + 1636,
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30707).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                cached = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.cache.put(-1932739849, cached)
                            }
                            (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        length = ((raw!![index].toLong() xor XOR_KEY).toInt().toByte() +
                                (offsetB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        length = ((shortTable!![methodIndex + (offsetA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (offsetB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    val i5 = methodIndex + length - 2 + (offsetA.toLong() xor XOR_KEY).toInt()
                    val i6: Int
                    if (fromPayload != 0) {
                        val i7 = flowStateB + 81
                        flowStateA = i7 % 128
                        i6 = 1
                    } else {
                        i6 = 0
                    }
                    state.index = i5 + i6
                    val key = keyMix
                    val appended: Any? = try {
                        val args = arrayOf<Any?>(state, i1, key, builder)
                        var cached = ReflectionCache.cache.get(1461278001)
                        if (cached == null) {
                            val owner = ReflectionCache.resolveClass(
                                View.combineMeasuredStates(0, 0) + 4,
                                988 - TextUtils.lastIndexOf("", '0', 0),
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            cached = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Int::class.java,
                                Any::class.java
                            )
                            ReflectionCache.cache.put(1461278001, cached)
                        }
                        (cached as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as java.lang.StringBuilder).append(state.current)
                    state.previous = state.current
                    var bs: ByteArray? = payload
                    if (bs != null) {
                        val size = bs.size
                        val decoded = ByteArray(size)
                        for (i7 in 0 until size) {
                            val i8 = flowStateA + 27
                            flowStateB = i8 % 128
                            decoded[i7] = (bs[i7].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        bs = decoded
                    }
                    val usePayload: Int
                    if (bs != null) {
                        val i8 = flowStateB + 77
                        flowStateA = i8 % 128
                        usePayload = 1
                    } else {
                        usePayload = 0
                    }
                    state.counter = 1
                    while (state.counter < length) {
                        if (usePayload != 0) {
                            val b1 = (payload!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                            state.current = (state.previous.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                        } else {
                            val s1 = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                            state.current = (state.previous.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.counter++
                    }
                }
                os[0] = builder.toString()
            }

            // Builds the name of a reflectively looked-up helper method.
            private fun decodeName(i: Int, s: Short, s1: Short, os: Array<Any?>) {
                var i1 = s1 + 104
                var i2 = 4 - s * 2
                val i3 = i * 4
                val bs = encodedStrings
                val bs1 = ByteArray(i3 + 1)
                var i4 = 0
                if (bs == null) {
                    i2++
                    i1 = -i1 + i3
                }
                while (true) {
                    bs1[i4] = i1.toByte()
                    if (i4 == i3) {
                        os[0] = String(bs1, Charsets.ISO_8859_1)
                        return
                    }
                    i4++
                    val b = bs[i2]
                    i2++
                    i1 = -b + i1
                }
            }

        }
    }
}
