package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import support.CharDecodeState
import support.MethodLookup
import support.XorCipher
import java.lang.reflect.Method

class GardazoHardwareReader {
    private class GardazoChipHandler(){

        private class StringListLog(private val items: List<String>):(LogElement) -> Unit {

            class StringListEntry(private val items: List<String>):(LogElement) -> Unit{

                companion object {
                    private var translationSlot :Int = 0
                    private var perfSlot :Int = 1
                    private val encodedBytes: ByteArray = byteArrayOf()
                    private const val encodedLength: Int = 19
                    private var seed: Long = -7848275904622612787L
                    private var slotA: Int = 0

                    private var slotB: Int = 1

                }

                // Rebuilds a reflective method name from the byte table.
                private fun decodeString(start: Short, base: Int, count: Short, out: Array<Any?>) {
                    var position: Int = start + 4
                    var value: Int = 122 - base * 2
                    val table: ByteArray = encodedBytes
                    val scaled: Int = count * 4
                    val bytes: ByteArray = ByteArray(1 - scaled)
                    val last: Int = 0 - scaled
                    var index: Int = 0
                    if (table == null) {
                        value = position + -last
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        position++
                        val next: Int = index + 1
                        if (index == last) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += -table[position]
                        index = next
                    }
                }

                // Decodes an obfuscated string through reflectively resolved helpers.
                private fun decodeChars(offset: Int, chars: CharArray, out: Array<Any?>) {
                    val xorCipher: XorCipher = XorCipher()
                    val decoded: CharArray = XorCipher.apply(seed xor 0x6B41B274E570C68DL, chars, offset)
                    xorCipher.position = 4
                    while (xorCipher.position < decoded.size) {
                        slotA = (slotB + 5) % 128
                        xorCipher.offset = xorCipher.position - 4
                        val index = xorCipher.position
                        val mixed: Long = (decoded[xorCipher.position].code xor decoded[xorCipher.position % 4].code).toLong()
                        val charOffset: Long = xorCipher.offset.toLong()
                        val key: Long = seed
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(mixed, charOffset, key)
                            var method: Any? = MethodLookup.cache.get(-1235113930)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val helperClass = MethodLookup.findClass(4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), Color.green(0) + 1435, (-1 - Process.getGidForName("")).toChar()) as Class<*>
                                val selector: Byte = -1
                                val variant: Byte = (selector + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(selector.toShort(), variant.toInt(), variant.toShort(), name)
                                method = helperClass.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                                MethodLookup.cache.put(-1235113930, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        try {
                            val args = arrayOf<Any?>(xorCipher, xorCipher)
                            var method: Any? = MethodLookup.cache.get(234402381)
                            if (method == null) {
                                method = (MethodLookup.findClass(9 - (ViewConfiguration.getPressedStateDuration() shr 16), KeyEvent.getDeadChar(0, 0) + 174, ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 725).toChar()) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                MethodLookup.cache.put(234402381, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        slotB = (slotA + 17) % 128
                    }
                    out[0] = String(decoded, 4, decoded.size - 4)
                }

                private fun logItems(elemento: LogElement) {
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(MotionEvent.axisFromString("") + 1, charArrayOf(), out)
                    elemento.log((out[0] as String).intern() + items)
                    perfSlot = (translationSlot + 39) % 128
                }

                override fun invoke(elemento: LogElement) {
                    val step = perfSlot + 67
                    translationSlot = step % 128
                    logItems(elemento)
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    translationSlot = (perfSlot + 55) % 128
                }
            }

            override fun invoke(elemento: LogElement) {
                elemento.withLowerChild(StringListEntry(items))
            }
        }

        private class ServerResponseLog(private val response: ServerTlvResponse):(LogElement) -> Unit {

            class ServerResponseChild(private val response: ServerTlvResponse):(LogElement) -> Unit{

                class ServerResponseEntry(private val response: ServerTlvResponse):(LogElement) -> Unit{

                    companion object {
                        private val encodedBytes: ByteArray = byteArrayOf()
                        private const val encodedLength: Int = 243
                        private var slotA: Int = 0
                        private var slotB: Int = 1
                        private var resultSlot: Int = 0
                        private var translationSlot: Int = 1
                        private var charKey: Int = 1640644213
                    }

                    // Rebuilds a reflective method name from the byte table.
                    private fun decodeString(count: Int, base: Short, start: Int, out: Array<Any?>) {
                        var value: Int = 73 - base
                        var position: Int = start * 4 + 4
                        val scaled: Int = count * 3
                        val table: ByteArray = encodedBytes
                        val bytes: ByteArray = ByteArray(1 - scaled)
                        val last: Int = 0 - scaled
                        var index: Int = 0
                        if (table == null) {
                            value += last
                            position++
                        }
                        while (true) {
                            bytes[index] = value.toByte()
                            if (index == last) {
                                out[0] = String(bytes, Charsets.ISO_8859_1)
                                return
                            }
                            index++
                            value += table[position]
                            position++
                        }
                    }

                    // Moves the decode state to the next character through a reflectively resolved helper.
                    private fun advance(state: CharDecodeState, helperClass: () -> Class<*>) {
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = MethodLookup.cache.get(-1901586004)
                            if (method == null) {
                                val loadedClass = helperClass()
                                val selector: Byte = 0
                                val variant: Byte = selector
                                val name = arrayOfNulls<Any>(1)
                                decodeString(selector.toInt(), variant.toShort(), variant.toInt(), name)
                                method = loadedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodLookup.cache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    // Decodes an obfuscated string: shifts, transforms, rotates and optionally reverses the characters.
                    private fun decodeChars(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
                        val state = CharDecodeState()
                        var decoded = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            slotA = (slotB + 29) % 128
                            state.current = chars[state.index]
                            decoded[state.index] = (offset + state.current.code).toChar()
                            val index = state.index
                            val current = decoded[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(current.code, charKey)
                                var method: Any? = MethodLookup.cache.get(-697320721)
                                if (method == null) {
                                    val helperClass = MethodLookup.findClass(4 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 303, KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                                    val selector: Byte = 0
                                    val variant: Byte = (selector + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(selector.toInt(), variant.toShort(), (variant - 1).toByte().toInt(), name)
                                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodLookup.cache.put(-697320721, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = charValue
                            advance(state) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                MethodLookup.findClass(40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), 407 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1), View.MeasureSpec.getMode(0).toChar()) as Class<*>
                            }
                        }
                        if (rotation > 0) {
                            slotB = (slotA + 87) % 128
                            state.rotation = rotation
                            val copy = CharArray(length)
                            System.arraycopy(decoded, 0, copy, 0, length)
                            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
                        }
                        if (reverse) {
                            val reversed = CharArray(length)
                            state.index = 0
                            while (state.index < length) {
                                slotA = (slotB + 103) % 128
                                reversed[state.index] = decoded[length - state.index - 1]
                                advance(state) {
                                    MethodLookup.findClass(TextUtils.getOffsetBefore("", 0) + 39, 406 - TextUtils.lastIndexOf("", '0'), (-1 - Process.getGidForName("")).toChar()) as Class<*>
                                }
                            }
                            decoded = reversed
                        }
                        out[0] = String(decoded)
                    }

                    private fun logResponse(elemento: LogElement) {
                        val length = TextUtils.indexOf("", '0', 0) + 7
                        val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 243
                        val rotation = TextUtils.indexOf("", '0', 0) + 3
                        val out = arrayOfNulls<Any>(1)
                        decodeChars(length, offset, false, rotation, charArrayOf(), out)
                        elemento.log((out[0] as String).intern() + response)
                        resultSlot = (translationSlot + 75) % 128
                    }

                    override fun invoke(elemento: LogElement) {
                        val step = translationSlot + 19
                        resultSlot = step % 128
                        logResponse(elemento)
                        if (step % 2 != 0) {
                            val unreachable = 2 / 0
                        }
                    }
                }

                override fun invoke(elemento: LogElement) {
                    elemento.withLowerChild(ServerResponseEntry(response))
                }
            }
            override fun invoke(elemento: LogElement) {
                elemento.withChild(ServerResponseChild(response))
            }
        }
    }
}
