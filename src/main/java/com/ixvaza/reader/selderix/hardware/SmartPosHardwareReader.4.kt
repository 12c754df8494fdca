package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import decoding.CipherState
import support.ReflectionSupport

private class SmartPosHardwareReader {
    private class EmvProcessHandler {

        fun emvConfigLogger(config: SmartPosEmvConfig): (LogElement) -> Unit = { element ->
            element.withLowerChild { child: LogElement ->
                val result = arrayOfNulls<Any>(1)
                decodeString(
                    charArrayOf(),
                    (Color.blue(0) + 79).toByte(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 8,
                    result
                )
                child.log("${(result[0] as String).intern()}$config")
            }
        }

        private companion object {
            private val alphabetChars: CharArray = charArrayOf()
            private val alphabetKey: Char = '\u50bb'
            private val methodNameBytes: ByteArray = byteArrayOf()

            /**
             * Decodes an encoded string: pairs of characters are substituted through
             * the mapped character table, then every character is xor-ed.
             */
            fun decodeString(
                encoded: CharArray,
                shift: Byte,
                length: Int,
                result: Array<Any?>
            ) {
                val state = CipherState()
                val alphabet = CharArray(alphabetChars.size) { mapChar(alphabetChars[it]) }
                val tableWidth = mapChar(alphabetKey).code

                val output = CharArray(length)
                val pairLength: Int
                if (length % 2 != 0) {
                    pairLength = length - 1
                    output[pairLength] = (encoded[pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }

                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.firstChar = encoded[state.index].code
                        state.secondChar = encoded[state.index + 1].code
                        if (state.firstChar == state.secondChar) {
                            output[state.index] = (state.firstChar - shift).toChar()
                            output[state.index + 1] = (state.secondChar - shift).toChar()
                        } else {
                            val firstColumn = locatePair(state, tableWidth)
                            if (firstColumn == state.secondColumn) {
                                val firstPosition = sameColumnPosition(state, tableWidth)
                                val secondPosition = state.secondRow * tableWidth + state.secondColumn
                                output[state.index] = alphabet[firstPosition]
                                output[state.index + 1] = alphabet[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth
                                state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth
                                val firstPosition = state.firstRow * tableWidth + state.firstColumn
                                val secondPosition = state.secondRow * tableWidth + state.secondColumn
                                output[state.index] = alphabet[firstPosition]
                                output[state.index + 1] = alphabet[secondPosition]
                            } else {
                                val firstPosition = state.firstRow * tableWidth + state.secondColumn
                                val secondPosition = state.secondRow * tableWidth + state.firstColumn
                                output[state.index] = alphabet[firstPosition]
                                output[state.index + 1] = alphabet[secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }

                for (idx in 0 until length) {
                    output[idx] = (output[idx].code xor 0x359a).toChar()
                }

                result[0] = String(output)
            }

            private fun mapChar(value: Char): Char {
                try {
                    var method = ReflectionSupport.methodCache[-575367556]
                    if (method == null) {
                        val owner = ReflectionSupport.loadClass(
                            18 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            Process.getGidForName("") + 1286,
                            (TextUtils.indexOf("", "", 0) + 7695).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-575367556] = method
                    }
                    return (method as Method).invoke(null, value.code) as Char
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            private fun locatePair(state: CipherState, tableWidth: Int): Int {
                try {
                    var method = ReflectionSupport.methodCache[33825412]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionSupport.loadClass(
                            4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            1612 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (65420 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionSupport.methodCache[33825412] = method
                    }
                    return (method as Method).invoke(
                        null,
                        state, state, tableWidth,
                        state, state, tableWidth,
                        state, state, tableWidth,
                        state, state, tableWidth,
                        state
                    ) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            private fun sameColumnPosition(state: CipherState, tableWidth: Int): Int {
                try {
                    var method = ReflectionSupport.methodCache[1801869758]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionSupport.loadClass(
                            65 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 38,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 12035).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            "",
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionSupport.methodCache[1801869758] = method
                    }
                    return (method as Method).invoke(
                        null,
                        state, state, tableWidth,
                        tableWidth, state, state,
                        tableWidth, tableWidth, state,
                        tableWidth, state
                    ) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }

            private fun decodeMethodName(first: Byte, second: Byte, third: Int, result: Array<Any?>) {
                val lastIndex = second * 4
                val source = methodNameBytes
                var value = 109 - first * 6
                var sourceIndex = 3 - third * 2
                val bytes = ByteArray(lastIndex + 1)
                var index = -1
                while (true) {
                    index++
                    sourceIndex++
                    bytes[index] = value.toByte()
                    if (index == lastIndex) {
                        // Each byte becomes one character with a zero high byte.
                        result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    value += -source[sourceIndex]
                }
            }
        }
    }
}
