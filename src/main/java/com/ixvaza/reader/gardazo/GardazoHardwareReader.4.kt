package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.math.sign
import support.CharLoopState
import support.CharShiftState
import support.DynamicLoader

class GardazoHardwareReader {

    private class LogElementVisitorImpl(
        private val tag: String
    ) : (LogElement) -> Unit {
        override fun invoke(element: LogElement) {
            element.withLowerChild(LogElementVisitorImpl2(tag))
        }
    }

    private class LogElementVisitorImpl2(
        private var tag: String
    ) : (LogElement) -> Unit {

        override fun invoke(element: LogElement) {
            val seed = callSeed + 83
            callValue = seed % 128
            val parity = seed % 2
            logSensitiveTag(element)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = callValue + 23
            callSeed = next % 128
        }

        private fun logSensitiveTag(element: LogElement) {
            val seed = callSeed + 33
            callValue = seed % 128
            val offset = ExpandableListView.getPackedPositionType(0L)
            val length = (ViewConfiguration.getTapTimeout() shr 16) + 4
            val key = (1 - SystemClock.elapsedRealtime().sign).toChar()
            val out = arrayOfNulls<Any>(1)
            decryptString(offset, length, key, out)
            element.logSensitive((out[0] as String).intern(), tag)
            val next = callSeed + 55
            callValue = next % 128
        }

        companion object {
            private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()
            private var roundSeed = 0
            private var roundValue = 1
            private var callSeed = 0
            private var callValue = 1
            private val ENCRYPTED_CHARS = charArrayOf()
            private const val CIPHER_KEY = -2324624330891657293L

            // Decodes an encrypted string through helper methods loaded at runtime.
            private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
                val state = CharLoopState()
                val values = LongArray(length)
                state.index = 0
                roundValue = (roundSeed + 81) % 128
                while (state.index < length) {
                    val index = state.index
                    val encrypted = ENCRYPTED_CHARS[offset + state.index]
                    val expanded = unwrapping {
                        resolveMethod(-1345157123, {
                            val ownerId = 54 - (ViewConfiguration.getTouchSlop() shr 8)
                            val resourceId = 1046 - TextUtils.lastIndexOf("", '0', 0)
                            DynamicLoader.loadClass(
                                ownerId, resourceId,
                                (1 - SystemClock.elapsedRealtime().sign).toChar()
                            )
                        }, 1, Int::class.java).invoke(null, encrypted.code) as Long
                    }
                    val position = state.index.toLong()
                    val cipherKey = CIPHER_KEY
                    values[index] = unwrapping {
                        resolveMethod(755399885, {
                            DynamicLoader.loadClass(
                                4 - (Process.myTid() shr 22),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1621,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            )
                        }, 0, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            .invoke(null, expanded, position, cipherKey, key.code) as Long
                    }
                    unwrapping {
                        resolveMethod(-688781509, {
                            val ownerId = TextUtils.indexOf("", '0', 0, 0) + 18
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            DynamicLoader.loadClass(
                                ownerId,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 935,
                                packedPosition.sign.toChar()
                            )
                        }, 2, Any::class.java, Any::class.java).invoke(null, state, state)
                    }
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val round = roundSeed + 97
                    roundValue = round % 128
                    chars[state.index] = values[state.index].toInt().toChar()
                    if (round % 2 == 0) {
                        unwrapping {
                            resolveMethod(-688781509, {
                                DynamicLoader.loadClass(
                                    View.MeasureSpec.getMode(0) + 17,
                                    935 - View.resolveSizeAndState(0, 0, 0),
                                    TextUtils.getCapsMode("", 0, 0).toChar()
                                )
                            }, 2, Any::class.java, Any::class.java).invoke(null, state, state)
                        }
                        throw ArithmeticException("/ by zero")
                    }
                    unwrapping {
                        resolveMethod(-688781509, {
                            DynamicLoader.loadClass(
                                17 - Color.argb(0, 0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 935,
                                View.MeasureSpec.getSize(0).toChar()
                            )
                        }, 2, Any::class.java, Any::class.java).invoke(null, state, state)
                    }
                }
                out[0] = String(chars)
            }

            // Looks up a cached helper method, loading and caching it on first use.
            private fun resolveMethod(
                id: Int,
                owner: () -> Any,
                nameOffset: Int,
                vararg parameterTypes: Class<*>
            ): Method {
                var method = DynamicLoader.methodCache.get(id)
                if (method == null) {
                    val ownerClass = owner() as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, nameOffset, 0, name)
                    method = ownerClass.getMethod(name[0] as String, *parameterTypes)
                    DynamicLoader.methodCache.put(id, method)
                }
                return method as Method
            }

            private fun decodeMethodName(positionSeed: Short, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
                var value = 68 - valueSeed
                val scaled = lengthSeed * 4
                var position = positionSeed * 3 + 4
                val source = METHOD_NAME_BYTES
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var count = 0
                var step: Int
                if (source == null) {
                    step = value
                    value = position
                } else {
                    result[0] = value.toByte()
                    count = 1
                    if (last == 0) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    step = source[position].toInt()
                }
                while (true) {
                    position++
                    value -= step
                    val current = count
                    result[current] = value.toByte()
                    count = current + 1
                    if (current == last) {
                        break
                    }
                    step = source!![position].toInt()
                }
                out[0] = String(result, Charsets.ISO_8859_1)
            }
        }
    }

    private object LogMessageVisitor : (LogElement) -> Unit {
        private var shiftKey = 0
        private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()
        private var roundSeed = 0
        private var roundValue = 1
        private var callSeed = 0
        private var callValue = 1

        init {
            initShiftKey()
            val seed = callValue + 67
            callSeed = seed % 128
        }

        fun initShiftKey() {
            shiftKey = 1640644310
        }

        override fun invoke(element: LogElement) {
            val seed = callSeed + 21
            callValue = seed % 128
            val parity = seed % 2
            logMessage(element)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = callSeed + 111
            callValue = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun logMessage(element: LogElement) {
            val seed = callSeed + 61
            callValue = seed % 128
            val message: Any?
            if (seed % 2 == 0) {
                val length = 5 shr ExpandableListView.getPackedPositionForGroup(1).sign
                Process.getElapsedCpuTime()
                val rotation = ViewConfiguration.getScrollBarFadeDuration() / 126 + 109
                val out = arrayOfNulls<Any>(1)
                decryptString(length, 0, false, rotation, charArrayOf(), out)
                message = out[0]
            } else {
                val length = 12 - ExpandableListView.getPackedPositionForGroup(0).sign
                val shift = 100 - Process.getElapsedCpuTime().sign
                val rotation = 8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val out = arrayOfNulls<Any>(1)
                decryptString(length, shift, false, rotation, charArrayOf(), out)
                message = out[0]
            }
            element.log((message as String).intern())
        }

        // Decodes an encrypted string by shifting, rotating and optionally reversing its characters.
        private fun decryptString(
            length: Int,
            shift: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            val state = CharShiftState()
            var result = CharArray(length)
            state.index = 0
            roundValue = (roundSeed + 31) % 128
            while (state.index < length) {
                roundSeed = (roundValue + 89) % 128
                state.current = chars[state.index]
                result[state.index] = (shift + state.current.code).toChar()
                val index = state.index
                val current = result[index]
                val key = shiftKey
                result[index] = unwrapping {
                    resolveMethod(-697320721, {
                        DynamicLoader.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            KeyEvent.getDeadChar(0, 0) + 303,
                            TextUtils.getTrimmedLength("").toChar()
                        )
                    }, 0, Int::class.java, Int::class.java).invoke(null, current.code, key) as Char
                }
                unwrapping {
                    resolveMethod(-1901586004, {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        DynamicLoader.loadClass(
                            39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            TextUtils.lastIndexOf("", '0', 0) + 408,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        )
                    }, 1, Any::class.java, Any::class.java).invoke(null, state, state)
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                roundSeed = (roundValue + 123) % 128
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    unwrapping {
                        resolveMethod(-1901586004, {
                            val ownerId = (KeyEvent.getMaxKeyCode() shr 16) + 39
                            val resourceId = ((Process.getThreadPriority(0) + 20) shr 6) + 407
                            val minVolume = AudioTrack.getMinVolume()
                            DynamicLoader.loadClass(
                                ownerId, resourceId,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            )
                        }, 1, Any::class.java, Any::class.java).invoke(null, state, state)
                    }
                }
                result = reversed
            }
            val text = String(result)
            roundValue = (roundSeed + 43) % 128
            out[0] = text
        }

        // Looks up a cached helper method, loading and caching it on first use.
        private fun resolveMethod(
            id: Int,
            owner: () -> Any,
            nameValueSeed: Byte,
            vararg parameterTypes: Class<*>
        ): Method {
            var method = DynamicLoader.methodCache.get(id)
            if (method == null) {
                val ownerClass = owner() as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, nameValueSeed, name)
                method = ownerClass.getMethod(name[0] as String, *parameterTypes)
                DynamicLoader.methodCache.put(id, method)
            }
            return method as Method
        }

        private fun decodeMethodName(lengthSeed: Byte, positionSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            var position = positionSeed * 3 + 4
            var value = valueSeed + 72
            val source = METHOD_NAME_BYTES
            val last = lengthSeed * 3
            val result = ByteArray(last + 1)
            var count = -1
            if (source == null) {
                value = -position + value
                position++
            }
            while (true) {
                count++
                result[count] = value.toByte()
                if (count == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                position++
                value = -step + value
            }
        }
    }
}

// Rethrows the cause of a failed reflective call when there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
