package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.qpos.hardware.IQposService

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import support.CipherState
import support.DynamicLoader

class QposServiceAdapter {

    internal class ListenerChildLogger(private val listener: IQposService.Listener) : Lambda<Unit>(1),
        Function1<LogElement, Unit> {

        override fun invoke(logElement: LogElement): Unit {
            logElement.withLowerChild(ListenerLogger(listener))
            return Unit
        }

        internal class ListenerLogger(private val listener: IQposService.Listener) : Lambda<Unit>(1),
            Function1<LogElement, Unit> {

            override fun invoke(logElement: LogElement): Unit {
                val before = counterC + 39
                counterD = before % 128
                logListener(logElement)
                val after = counterD + 55
                counterC = after % 128
                return Unit
            }

            private fun logListener(logElement: LogElement) {
                val listener = listener
                val builder = StringBuilder()
                val length = 10 - (ViewConfiguration.getTouchSlop() shr 8)
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decryptChars(length, cs, os)
                logElement.log(builder.append((os[0] as String).intern()).append(listener).toString())
                val next = counterD + 95
                counterC = next % 128
                if (next % 2 != 0) {
                    99 / 0
                }
            }

            companion object {
                private val encodedBytes = byteArrayOf()
                private val decimalValue = 111
                private var callCounterA = 0
                private var callCounterB = 1
                private var counterC = 0
                private var counterD = 1
                private var keyCharA: Char = '\ue332'
                private var keyCharB: Char = '\uacf8'
                private var keyCharC: Char = '\u57a1'
                private var keyCharD: Char = '\u313e'

                // Decodes the char array in two-char blocks over 16 rounds; the round function
                // is resolved reflectively and cached.
                private fun decryptChars(i: Int, cs: CharArray, os: Array<Any?>) {
                    val state = CipherState()
                    val decodedChars = CharArray(cs.size)
                    state.index = 0
                    val blockChars = CharArray(2)

                    while (state.index < cs.size) {
                        val outer = callCounterA + 35
                        callCounterB = outer % 128
                        blockChars[0] = cs[state.index]
                        blockChars[1] = cs[state.index + 1]
                        var currentKey = 58224

                        for (round in 0 until 16) {
                            val inner = callCounterB + 79
                            callCounterA = inner % 128
                            val nextChar = blockChars[1]
                            val currentChar = blockChars[0]

                            val combined = (currentChar.code + currentKey) xor
                                    ((currentChar.code shl 4) +
                                            ((keyCharB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt() and 0xFFFF))
                            val shifted = currentChar.code ushr 5

                            val newNext = try {
                                val args = arrayOf<Any?>(nextChar.code, combined, shifted, keyCharC.code)
                                var method = DynamicLoader.methodCache.get(-1727891620)
                                if (method == null) {
                                    val loadedClass = DynamicLoader.loadClass(
                                        (android.os.Process.myPid() shr 22) + 13,
                                        View.resolveSizeAndState(0, 0, 0) + 1501,
                                        Gravity.getAbsoluteGravity(0, 0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 1).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeString(b, b1, (b1 - 1).toShort(), nameHolder)
                                    method = loadedClass.getMethod(
                                        nameHolder[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    DynamicLoader.methodCache.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            blockChars[1] = newNext
                            val firstChar = blockChars[0]
                            val combinedNext = (newNext.code + currentKey) xor
                                    ((newNext.code shl 4) +
                                            ((keyCharD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt() and 0xFFFF))
                            val shiftedNext = newNext.code ushr 5

                            val newFirst = try {
                                val args = arrayOf<Any?>(firstChar.code, combinedNext, shiftedNext, keyCharA.code)
                                var method = DynamicLoader.methodCache.get(-1727891620)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val loadedClass = DynamicLoader.loadClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13,
                                        1501 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        View.MeasureSpec.getMode(0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 1).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeString(b, b1, (b1 - 1).toShort(), nameHolder)
                                    method = loadedClass.getMethod(
                                        nameHolder[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    DynamicLoader.methodCache.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            blockChars[0] = newFirst
                            currentKey -= 40503
                        }

                        decodedChars[state.index] = blockChars[0]
                        decodedChars[state.index + 1] = blockChars[1]

                        // Advances the state to the next block.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = DynamicLoader.methodCache.get(632818852)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = 57 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val second = KeyEvent.getDeadChar(0, 0) + 1543
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val loadedClass = DynamicLoader.loadClass(
                                    first,
                                    second,
                                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(b, b1, b1.toShort(), nameHolder)
                                method = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(632818852, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    os[0] = String(decodedChars, 0, i)
                }

                // Builds a method name from the encoded byte table.
                private fun decodeString(input: Byte, key: Byte, s: Short, decoded: Array<Any?>) {
                    var currentKey = key * 4 + 107
                    var currentIndex = 4 - input * 2
                    val last = s * 3
                    val source = encodedBytes
                    val decodedArray = ByteArray(last + 1)
                    var i = 0
                    if (source == null) {
                        currentKey += -last
                        currentIndex++
                    }
                    while (true) {
                        decodedArray[i] = currentKey.toByte()
                        if (i == last) {
                            decoded[0] = String(CharArray(decodedArray.size) { (decodedArray[it].toInt() and 0xFF).toChar() })
                            return
                        }
                        i++
                        currentKey += -source[currentIndex]
                        currentIndex++
                    }
                }
            }
        }
    }
}
