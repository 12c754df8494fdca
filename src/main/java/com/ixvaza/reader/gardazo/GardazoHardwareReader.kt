package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvUpdateResult
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import support.Counter
import support.Cursor
import support.ReflectionCache

class GardazoHardwareReader {
    class GardazoCallbackImpl {

        internal class EmvUpdateLogger(private val result: GardazoEmvUpdateResult) : (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                element.withChild(ResultDetailLogger(result))
            }

            internal class ResultDetailLogger(private val result: GardazoEmvUpdateResult) : (LogElement) -> Unit {

                override fun invoke(element: LogElement) {
                    val step = stateB + 3
                    stateA = step % 128
                    val odd = step % 2
                    logResult(element)
                    if (odd != 0) {
                        throw NullPointerException()
                    }
                    val next = stateA + 37
                    stateB = next % 128
                }

                private fun logResult(element: LogElement) {
                    val builder = StringBuilder()
                    val count = 8 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(count, charArrayOf(), out)
                    element.log(builder.append((out[0] as String).intern()).append(result).toString())
                    val next = stateA + 111
                    stateB = next % 128
                }

                companion object {
                    private val encodedBytes = byteArrayOf()
                    private val encodedLength = 204
                    private var slotA = 0
                    private var slotB = 1
                    private var stateA = 0
                    private var stateB = 1
                    private var keyCharA = '\u73bd'
                    private var keyCharB = '\u0cb1'
                    private var keyCharC = '\u8701'
                    private var keyCharD = '\u73c3'

                    // Decodes char pairs in 16 rounds; each half is mixed by a helper resolved through reflection.
                    private fun decodeChars(count: Int, encoded: CharArray, out: Array<Any?>) {
                        val cursor = Cursor()
                        val decoded = CharArray(encoded.size)
                        cursor.index = 0
                        val pair = CharArray(2)
                        while (cursor.index < encoded.size) {
                            val step = slotB + 23
                            slotA = step % 128
                            pair[0] = encoded[cursor.index]
                            pair[1] = encoded[cursor.index + 1]
                            var sum = 58224
                            var round = 0
                            while (round < 16) {
                                val roundStep = slotB + 111
                                slotA = roundStep % 128
                                val second = pair[1]
                                val first = pair[0]
                                val firstMix = (first.code + sum) xor
                                        ((first.code shl 4) + (keyCharB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                                val firstShift = first.code ushr 5
                                val firstKey = keyCharC
                                val secondValue = try {
                                    val args = arrayOf<Any?>(second.code, firstMix, firstShift, firstKey.code)
                                    var method = ReflectionCache.cache.get(-1727891620)
                                    if (method == null) {
                                        val distance = PointF.length(0.0f, 0.0f)
                                        val minVolume = AudioTrack.getMinVolume()
                                        val type = ReflectionCache.loadClass(
                                            13 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                            1501 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeString(0, 0, 0, name)
                                        method = type.getMethod(
                                            name[0] as String,
                                            Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                        )
                                        ReflectionCache.cache.put(-1727891620, method)
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                pair[1] = secondValue
                                val firstHalf = pair[0]
                                val secondMix = (secondValue.code + sum) xor
                                        ((secondValue.code shl 4) + (keyCharD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                                val secondShift = secondValue.code ushr 5
                                val secondKey = keyCharA
                                val firstValue = try {
                                    val args = arrayOf<Any?>(firstHalf.code, secondMix, secondShift, secondKey.code)
                                    var method = ReflectionCache.cache.get(-1727891620)
                                    if (method == null) {
                                        val type = ReflectionCache.loadClass(
                                            Color.alpha(0) + 13,
                                            TextUtils.getCapsMode("", 0, 0) + 1501,
                                            KeyEvent.getDeadChar(0, 0).toChar()
                                        ) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeString(0, 0, 0, name)
                                        method = type.getMethod(
                                            name[0] as String,
                                            Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                        )
                                        ReflectionCache.cache.put(-1727891620, method)
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                pair[0] = firstValue
                                sum -= 40503
                                round++
                            }
                            decoded[cursor.index] = pair[0]
                            decoded[cursor.index + 1] = pair[1]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = ReflectionCache.cache.get(632818852)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        57 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        -16775673 - Color.rgb(0, 0, 0),
                                        KeyEvent.keyCodeFromString("").toChar()
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(1, 0, 0, name)
                                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.cache.put(632818852, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(decoded, 0, count)
                    }

                    // Builds a reflected member name from the seed and the encoded byte deltas.
                    private fun decodeString(seed: Short, offset: Int, size: Int, out: Array<Any?>) {
                        var position = offset * 2 + 4
                        val source: ByteArray? = encodedBytes
                        val scaled = size * 4
                        var value = 111 - seed * 4
                        val bytes = ByteArray(1 - scaled)
                        val last = 0 - scaled
                        var index = 0
                        var delta = last
                        if (source != null) {
                            bytes[index] = value.toByte()
                            if (index++ == last) {
                                out[0] = String(bytes, Charsets.ISO_8859_1)
                                return
                            }
                            delta = source[position].toInt()
                        }
                        while (true) {
                            value += -delta
                            position++
                            bytes[index] = value.toByte()
                            if (index++ == last) {
                                break
                            }
                            delta = source!![position].toInt()
                        }
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                    }
                }
            }
        }

        internal object LowerLogger : (LogElement) -> Unit {
            override fun invoke(element: LogElement) {
                element.withLowerChild(FallbackLogger)
            }

            internal object FallbackLogger : (LogElement) -> Unit {
                private var logKey: Long = 0
                private lateinit var logChars: CharArray
                private val encodedBytes = byteArrayOf()
                private val encodedLength = 58
                private var slotA = 0
                private var slotB = 1
                private var stateA = 0
                private var stateB = 1

                init {
                    initKeys()
                    val step = stateB + 111
                    stateA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // Decodes each char through two reflected long transforms keyed by logKey.
                private fun decodeLongs(offset: Int, count: Int, key: Char, out: Array<Any?>) {
                    val counter = Counter()
                    val values = LongArray(count)
                    counter.index = 0
                    while (counter.index < count) {
                        val position = counter.index
                        val encoded = logChars[offset + counter.index]
                        val mapped = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = ReflectionCache.cache.get(-1345157123)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    54 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    1047 - TextUtils.indexOf("", ""),
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeString(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.java)
                                ReflectionCache.cache.put(-1345157123, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val index = counter.index.toLong()
                        val keyValue = logKey
                        val decoded = try {
                            val args = arrayOf<Any?>(mapped, index, keyValue, key.code)
                            var method = ReflectionCache.cache.get(755399885)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    TextUtils.indexOf("", '0') + 1621,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeString(0, 0, 2, name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Long::class.java, Long::class.java, Long::class.java, Int::class.java
                                )
                                ReflectionCache.cache.put(755399885, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = decoded
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            var method = ReflectionCache.cache.get(-688781509)
                            if (method == null) {
                                val priority = ((Process.getThreadPriority(0) + 20) shr 6) + 17
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = ReflectionCache.loadClass(
                                    priority,
                                    936 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeString(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val chars = CharArray(count)
                    counter.index = 0
                    while (counter.index < count) {
                        chars[counter.index] = values[counter.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            var method = ReflectionCache.cache.get(-688781509)
                            if (method == null) {
                                val classIndex = TextUtils.indexOf("", '0', 0, 0) + 18
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    classIndex,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 935,
                                    TextUtils.indexOf("", "", 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeString(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.cache.put(-688781509, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val loopStep = slotB + 41
                        slotA = loopStep % 128
                    }
                    val text = String(chars)
                    val finalStep = slotA + 79
                    slotB = finalStep % 128
                    if (finalStep % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    out[0] = text
                }

                internal fun initKeys() {
                    logChars = charArrayOf()
                    logKey = -8009981078528706622L
                }

                override fun invoke(element: LogElement) {
                    val step = stateB + 43
                    stateA = step % 128
                    logFallback(element)
                    val next = stateA + 89
                    stateB = next % 128
                }

                private fun logFallback(element: LogElement) {
                    val type = ReaderErrorType.FallbackRequired
                    val builder = StringBuilder()
                    val offset = Gravity.getAbsoluteGravity(0, 0)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val count = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 13
                    val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decodeLongs(offset, count, key, out)
                    element.log(builder.append((out[0] as String).intern()).append(type).toString())
                    val step = stateB + 31
                    stateA = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // Builds a reflected member name from the seed and the encoded byte deltas.
                private fun decodeString(count: Int, start: Byte, seed: Int, out: Array<Any?>) {
                    var position = 3 - start * 2
                    var value = seed + 66
                    val length = 1 - count * 3
                    val source: ByteArray? = encodedBytes
                    val bytes = ByteArray(length)
                    var index: Int
                    if (source == null) {
                        value = position + length
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        val next = index + 1
                        bytes[index] = value.toByte()
                        position++
                        if (next == length) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += source!![position]
                        index = next
                    }
                }
            }
        }
    }
}
