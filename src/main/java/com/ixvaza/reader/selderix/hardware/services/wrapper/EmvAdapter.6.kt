package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import decoding.DecodeState
import support.LambdaBase as FunctionBase
import support.ReflectionCache

private class EmvAdapter {
    private class LowerChildLogger(private val value: Unit) : FunctionBase(1), Function1<LogElement, Unit> {

        override fun invoke(it: LogElement) {
            it.withLowerChild(ValueLogger(value))
        }

        private class ValueLogger(private val value: Unit) : FunctionBase(1), Function1<LogElement, Unit> {

            override fun invoke(it: LogElement) {
                invokeState = (invokeStateAlt + 89) % 128
                val invokeParity = invokeState % 2
                it.log("${decodeString(12 + MotionEvent.axisFromString(""), 203 - Color.green(0).hashCode(), false, 6 + KeyEvent.keyCodeFromString(""), CharArray(0)).intern()}$value")
                val logCount = invokeState + 41
                invokeStateAlt = logCount % 128
                if (logCount % 2 == 0) {
                    throw NullPointerException()
                }
                if (invokeParity != 0) {
                    throw NullPointerException()
                }
                val returnCount = invokeStateAlt + 95
                invokeState = returnCount % 128
                if (returnCount % 2 != 0) {
                    throw NullPointerException()
                }
            }

            private fun decodeString(length: Int, shift: Int, reverse: Boolean, rotate: Int, encoded: CharArray): String {
                try {
                    val bundle = DecodeState()
                    val chars = CharArray(length)
                    bundle.index = 0
                    stateIndex = (stateIndexAlt + 41) % 128
                    while (bundle.index < length) {
                        bundle.current = encoded[bundle.index].code
                        chars[bundle.index] = (shift + bundle.current).toChar()
                        val index = bundle.index
                        val c = chars[index]
                        val code = c.code
                        var transform = ReflectionCache.methodCache[-697320721]
                        if (transform == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.resolveClass(
                                5 - elapsedRealtimeNanos.compareTo(0L),
                                304 - uptimeMillis.compareTo(0L),
                                (1 - elapsedRealtime.compareTo(0L)).toChar()
                            ) as Class<*>
                            transform = owner.getMethod(decodeBytes(1, -1, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-697320721] = transform
                        }
                        val modifiedCode = (transform as Method).invoke(null, code, cachedKey).let { (it as Char).code }
                        chars[index] = modifiedCode.toChar()

                        // The cached method advances bundle.index.
                        var decoder = ReflectionCache.methodCache[-1901586004]
                        if (decoder == null) {
                            val jumpTapShift = (ViewConfiguration.getJumpTapTimeout() shr 16) + 39
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.resolveClass(
                                jumpTapShift,
                                packedPositionForChild.compareTo(0L) + 408,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            decoder = owner.getMethod(decodeBytes(0, -1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1901586004] = decoder
                        }
                        (decoder as Method).invoke(null, bundle, bundle)
                    }

                    if (rotate > 0) {
                        bundle.rotation = rotate
                        val copy = chars.copyOf()
                        copy.copyInto(chars, length - rotate, 0, rotate)
                        copy.copyInto(chars, 0, rotate, length)
                    }

                    return if (reverse) {
                        stateIndexAlt = (stateIndex + 53) % 128
                        val reversed = CharArray(length)
                        bundle.index = 0
                        while (bundle.index < length) {
                            reversed[bundle.index] = chars[length - bundle.index - 1]
                            var decoder = ReflectionCache.methodCache[-1901586004]
                            if (decoder == null) {
                                val owner = ReflectionCache.resolveClass(
                                    View.combineMeasuredStates(0, 0) + 39,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 407,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                decoder = owner.getMethod(decodeBytes(0, -1, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1901586004] = decoder
                            }
                            (decoder as Method).invoke(null, bundle, bundle)
                        }
                        String(reversed)
                    }
                    else String(chars)
                } catch (e: Throwable) {
                    // Reflective calls wrap the real failure; rethrow its cause when present.
                    throw e.cause ?: e
                }
            }

            private fun decodeBytes(initialState: Int, state: Short, length: Int): String {
                var keyIndex = 4 + state
                var decodedByte = 73 - initialState
                val result = ByteArray(1 - (length * 2))
                val lastIndex = 0 - (length * 2)

                var index = -1
                while (true) {
                    keyIndex++
                    index++
                    result[index] = decodedByte.toByte()
                    if (index == lastIndex) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    decodedByte += encodedBytes[keyIndex]
                }
            }

            private companion object {
                val encodedBytes = ByteArray(0)
                const val payloadLength = 22
                var stateIndex = 0
                var stateIndexAlt = 1
                var invokeState = 0
                var invokeStateAlt = 1
                var cachedKey = 1640644284
            }
        }

    }
}
