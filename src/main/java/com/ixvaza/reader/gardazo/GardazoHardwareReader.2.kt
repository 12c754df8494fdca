package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import kotlin.jvm.functions.Function1

import support.CharCursor
import support.LambdaBase
import support.PairCursor
import support.ReflectionCache
import kotlin.Unit as UnitValue

internal class GardazoHardwareReader {

    private class GardazoCallbackImpl {

        object LogBlock : LambdaBase(1), Function1<LogElement, UnitValue> {

            private var keyA = '\u0000'

            private var keyB = '\u0000'

            private var keyC = '\u0000'

            private var keyD = '\u0000'

            private val encodedBytes = byteArrayOf()

            private val encodedLength = 11

            private var stateA = 0

            private var stateB = 1

            private var stateC = 0

            private var stateD = 1

            init {
                initKeys()
                stateC = (stateD + 7) % 128
            }

            // Runs 16 rounds over each pair of chars; the round steps and the cursor advance are resolved by reflection.
            private fun decodeXorString(xoredValue: Int, salt: CharArray, msgParts: Array<Any?>) {
                var count = 2 % 2
                val parser = PairCursor()
                val decoded = CharArray(salt.size)
                parser.index = 0
                val block = CharArray(2)
                stateA = (stateB + 73) % 128
                while (parser.index < salt.size) {
                    stateB = (stateA + 65) % 128
                    var sum = 58224
                    if (stateB % 2 == 0) {
                        block[0] = salt[parser.index]
                        block[0] = salt[parser.index % 0]
                    } else {
                        block[0] = salt[parser.index]
                        block[1] = salt[parser.index + 1]
                    }
                    for (i in 0 until 16) {
                        val charBase = block[1]
                        val charBase2 = block[0]
                        val mixed = (charBase2.code + sum) xor
                                ((charBase2.code shl 4) + (keyC.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                        val shifted = charBase2.code ushr 5
                        val roundKey = keyB
                        val charValue = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKey.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = charBase.code
                            var method = ReflectionCache.methods.get(-1727891620)
                            if (method == null) {
                                val roundClass = ReflectionCache.resolveClass(
                                    13 - TextUtils.getCapsMode("", 0, 0),
                                    1501 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                                ) as Class<*>
                                val nameSeed = (encodedLength and 5).toByte()
                                val nameOffset = (nameSeed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeConstant(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                                method = roundClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1727891620, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        block[1] = charValue
                        val charBase6 = block[0]
                        val mixed2 = (charValue.code + sum) xor
                                ((charValue.code shl 4) + (keyA.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                        val shifted2 = charValue.code ushr 5
                        val roundKey2 = keyD
                        val charValue2 = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKey2.code
                            args[2] = shifted2
                            args[1] = mixed2
                            args[0] = charBase6.code
                            var method = ReflectionCache.methods.get(-1727891620)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val roundClass = ReflectionCache.resolveClass(
                                    13 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    1501 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    Drawable.resolveOpacity(0, 0).toChar()
                                ) as Class<*>
                                val nameSeed = (encodedLength and 5).toByte()
                                val nameOffset = (nameSeed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeConstant(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                                method = roundClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1727891620, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        block[0] = charValue2
                        sum -= 40503
                    }

                    decoded[parser.index] = block[0]
                    decoded[parser.index + 1] = block[1]
                    try {
                        val args = arrayOf<Any?>(parser, parser)
                        var method = ReflectionCache.methods.get(632818852)
                        if (method == null) {
                            val cursorClass = ReflectionCache.resolveClass(
                                TextUtils.lastIndexOf("", '0', 0) + 58,
                                1543 - (Process.myTid() shr 22),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeConstant(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toShort(), name)
                            method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(632818852, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    stateB = (stateA + 27) % 128
                }
                val text = decoded.concatToString(0, xoredValue)
                stateB = (stateA + 23) % 128
                msgParts[0] = text
            }

            override fun invoke(logElement: LogElement): UnitValue {
                var count = 2 % 2
                stateC = (stateD + 47) % 128
                val parity = stateC % 2
                logMessage(logElement)
                val terminated = UnitValue
                if (parity != 0) {
                    63 / 0
                }
                stateC = (stateD + 7) % 128
                if (stateC % 2 != 0) {
                    throw NullPointerException()
                }
                return terminated
            }

            private fun logMessage(logElement: LogElement) {
                var count = 2 % 2
                stateC = (stateD + 33) % 128
                val msgParts = arrayOfNulls<Any>(1)
                decodeXorString(Color.alpha(0) + 37, CharArray(0), msgParts)
                logElement.log((msgParts[0] as String).intern())
                logElement.withLowerChild(ChildLogBlock)
                stateC = (stateD + 29) % 128
            }

            private fun initKeys() {
                keyB = '\u702d'
                keyA = '\u6eae'
                keyC = '\ucaa5'
                keyD = '\u23a8'
            }

            // Builds a short name, one byte per step, from encodedBytes.
            private fun decodeConstant(startIndex: Short, divider: Int, length: Short, out: Array<Any?>) {
                val size = divider * 4 + 1
                var value = length * 2 + 4
                val bs = encodedBytes
                var position = startIndex * 4 + 107
                val bytes = ByteArray(size)
                var index: Int
                if (bs == null) {
                    position = size + value
                    value++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = position.toByte()
                    if (next == size) {
                        out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                        return
                    }
                    position += bs[value]
                    value++
                    index = next
                }
            }

            object ChildLogBlock : LambdaBase(1), Function1<LogElement, UnitValue> {

                private var stateA = 0

                private var stateB = 1

                private var stateC = 0

                private var stateD = 1

                private var encodedChars: CharArray? = null

                private var useCharKeys: Boolean = true

                private var xorKey: Int = 0

                private var useAltPath: Boolean = true

                private val encodedBytes = byteArrayOf()

                private val encodedLength = 130

                init {
                    initFlags()
                    val seed = stateC + 123
                    stateD = seed % 128
                    if (seed % 2 == 0) {
                        26 / 0
                    }
                }

                // Maps each index of the selected key array through encodedChars, shifted by offset and the resolved mask.
                private fun decodeString(offset: Int, msg: ByteArray, altCharKeys: CharArray?, altIntKeys: IntArray?, out: Array<Any?>) {
                    var count = 2 % 2
                    val buffer = CharCursor()
                    var mappedChars = encodedChars
                    if (mappedChars != null) {
                        val source = mappedChars
                        val resultMap = CharArray(source.size)
                        for (i in source.indices) {
                            val code = source[i]
                            resultMap[i] = try {
                                val args = arrayOf<Any?>(code.code)
                                var method = ReflectionCache.methods.get(398342046)
                                if (method == null) {
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    method = (ReflectionCache.resolveClass(
                                        Color.argb(0, 0, 0, 0) + 10,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 74,
                                        (java.lang.Long.signum(elapsedCpuTime) + 31281).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(398342046, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                        }
                        stateA = (stateB + 15) % 128
                        if (stateA % 2 != 0) {
                            3 / 4
                        }
                        mappedChars = resultMap
                    }

                    val keyValue = xorKey
                    val mask = try {
                        val args = arrayOf<Any?>(keyValue)
                        var method = ReflectionCache.methods.get(-648424628)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val maskClass = ReflectionCache.resolveClass(
                                Color.rgb(0, 0, 0) + 16777220,
                                1435 - View.resolveSize(0, 0),
                                (1 - java.lang.Long.signum(globalActionKeyTimeout)).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeConstant(nameSeed.toShort(), nameOffset, (nameOffset + 1).toByte().toInt(), name)
                            method = maskClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-648424628, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }

                    if (useAltPath) {
                        buffer.length = msg.size
                        val output = CharArray(buffer.length)
                        buffer.index = 0
                        while (buffer.index < buffer.length) {
                            output[buffer.index] =
                                (mappedChars!![msg[buffer.length - 1 - buffer.index] + offset].code - mask).toChar()
                            try {
                                val args = arrayOf<Any?>(buffer, buffer)
                                var method = ReflectionCache.methods.get(-1829869348)
                                if (method == null) {
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val cursorClass = ReflectionCache.resolveClass(
                                        ImageFormat.getBitsPerPixel(0) + 5,
                                        java.lang.Long.signum(packedPositionForGroup) + 1489,
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 0
                                    val nameOffset = nameSeed
                                    val name = arrayOfNulls<Any>(1)
                                    decodeConstant(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                                    method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) throw cause
                                throw e
                            }
                        }
                        out[0] = output.concatToString()
                    } else {
                        if (useCharKeys) {
                            stateB = (stateA + 107) % 128
                            val keyCount: Int
                            if (stateB % 2 == 0) {
                                buffer.length = altCharKeys!!.size
                                keyCount = buffer.length
                            } else {
                                buffer.length = altCharKeys!!.size
                                keyCount = buffer.length
                            }
                            val output = CharArray(keyCount)
                            buffer.index = 0
                            while (buffer.index < buffer.length) {
                                val charValue = altCharKeys!![buffer.length - 1 - buffer.index].code
                                output[buffer.index] = (mappedChars!![charValue - offset].code - mask).toChar()
                                try {
                                    val args = arrayOf<Any?>(buffer, buffer)
                                    var method = ReflectionCache.methods.get(-1829869348)
                                    if (method == null) {
                                        val cursorClass = ReflectionCache.resolveClass(
                                            4 - View.resolveSizeAndState(0, 0, 0),
                                            1489 - View.MeasureSpec.getSize(0),
                                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                        ) as Class<*>
                                        val nameSeed: Byte = 0
                                        val nameOffset = nameSeed
                                        val name = arrayOfNulls<Any>(1)
                                        decodeConstant(nameSeed.toShort(), nameOffset, nameOffset.toInt(), name)
                                        method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods.put(-1829869348, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) throw cause
                                    throw e
                                }
                            }
                            out[0] = output.concatToString()
                        } else {
                            buffer.length = altIntKeys!!.size
                            val output = CharArray(buffer.length)
                            buffer.index = 0
                            while (buffer.index < buffer.length) {
                                stateA = (stateB + 25) % 128
                                output[buffer.index] =
                                    (mappedChars!![altIntKeys[buffer.length - 1 - buffer.index] - offset].code - mask).toChar()
                                buffer.index++
                            }
                            out[0] = output.concatToString()
                        }
                    }
                }

                private fun initFlags() {
                    encodedChars = charArrayOf()
                    useCharKeys = true
                    xorKey = -5208618
                    useAltPath = true
                }

                override fun invoke(logElement: LogElement): UnitValue {
                    var count = 2 % 2
                    stateD = (stateC + 111) % 128
                    logMessage(logElement)
                    val terminated = UnitValue
                    stateC = (stateD + 95) % 128
                    return terminated
                }

                private fun logMessage(logElement: LogElement) {
                    var count = 2 % 2
                    stateC = (stateD + 87) % 128
                    val message: Any?
                    if (stateC % 2 != 0) {
                        val parts = arrayOfNulls<Any>(1)
                        decodeString(
                            26 shl (ViewConfiguration.getTapTimeout() / 4),
                            byteArrayOf(),
                            null,
                            null,
                            parts
                        )
                        message = parts[0]
                    } else {
                        val parts = arrayOfNulls<Any>(1)
                        decodeString(
                            (ViewConfiguration.getTapTimeout() shr 16) + 127,
                            byteArrayOf(),
                            null,
                            null,
                            parts
                        )
                        message = parts[0]
                    }
                    logElement.log((message as String).intern())
                    stateD = (stateC + 123) % 128
                }

                // Builds a short name, one byte per step, from encodedBytes.
                private fun decodeConstant(startIndex: Short, divider: Byte, length: Int, out: Array<Any?>) {
                    var position = length * 2 + 99
                    var value = 3 - divider * 2
                    val size = startIndex * 2 + 1
                    val bs = encodedBytes
                    val bytes = ByteArray(size)
                    var index: Int
                    if (bs == null) {
                        index = 0
                        position = value + position
                    } else {
                        index = 0
                    }
                    while (true) {
                        bytes[index] = position.toByte()
                        index++
                        value++
                        if (index == size) {
                            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                            return
                        }
                        position += bs[value]
                    }
                }
            }
        }
    }

}
