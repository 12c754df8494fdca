package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.LambdaBase as ArityFunction
import support.DecodeState
import kotlin.Unit
import support.ReflectionCache

internal class CallbackLogRootAction : ArityFunction(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val parity = 2 % 2
        val step = callParity + 45
        callStep = step % 128
        val branch = step % 2
        decodeHelper(p1 as LogElement)
        val result: Any
        if (branch == 0) {
            result = Unit
            val trap = 68 / 0
        } else {
            result = Unit
        }
        val next = callStep + 57
        callParity = next % 128
        val nextBranch = next % 2
        return result
    }

    companion object {
        private var shortTable: ShortArray? = null
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        private var byteTable: ByteArray? = null
        private val literalBytes: ByteArray = byteArrayOf()
        private val literalSeed: Int
        private var decodeParity = 0
        private var decodeStep = 0
        private var callParity = 0
        private var callStep = 0

        @JvmField
        val INSTANCE: CallbackLogRootAction

        init {
            literalSeed = 65
            decodeParity = 0
            decodeStep = 1
            callParity = 0
            callStep = 1
            initTables()
            INSTANCE = CallbackLogRootAction()
            val step = callStep + 49
            callParity = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initTables() {
            keyC = -1853747205
            keyB = 269037523
            byteTable = byteArrayOf()
            keyA = -1281454463
        }

        // Writes the decoded log message to the element and attaches its child entry.
        private fun decodeHelper(element: LogElement) {
            val parity = 2 % 2
            val step = callStep + 103
            callParity = step % 128
            val branch = step % 2
            val shift = (TextUtils.lastIndexOf("", '0', 0, 0) - 35).toShort()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val lengthSeed = -19 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val maxVolume = AudioTrack.getMaxVolume()
            val charSeed = 1550343939 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val mask = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 1).toByte()
            val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2121588677
            val out = arrayOfNulls<Any>(1)
            decodeLiteral(shift, lengthSeed, charSeed, mask, offset, out)
            element.log((out[0] as String).intern())
            element.withLowerChild(CallbackLogChildAction)
            val next = callStep + 109
            callParity = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an encoded string literal into out[0], using reflectively resolved helpers.
        private fun decodeLiteral(shift: Short, lengthSeed: Int, charSeed: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            val parity = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = keyB
            var length: Int = try {
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val type = ReflectionCache.loadClass(
                        4 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        1636 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (30707 - View.getDefaultSize(0, 0)).toChar()
                    ) as Class<*>
                    val nameSeed = 2.toByte()
                    val nameStart = (nameSeed - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toShort(), nameStart, nameStart.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromBytes: Int = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                val step = decodeParity + 15
                decodeStep = step % 128
                var table: ByteArray?
                if (step % 2 == 0) {
                    table = byteTable
                    val trap = 22 / 0
                } else {
                    table = byteTable
                }
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val decodedValue: Byte = try {
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val classSeed = View.MeasureSpec.getMode(0) + 20
                                val memberSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1303
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val type = ReflectionCache.loadClass(
                                    classSeed, memberSeed,
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 50760).toChar()
                                ) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameStart = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameSeed.toShort(), nameStart, nameStart.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val tableKey = keyC
                    val position: Int = try {
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - Color.argb(0, 0, 0, 0),
                                Process.getGidForName("") + 1637,
                                (TextUtils.lastIndexOf("", '0') + 30708).toChar()
                            ) as Class<*>
                            val nameSeed = 2.toByte()
                            val nameStart = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameStart, nameStart.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, tableKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (keyC.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor
                            0x38ded71b10092fc0L).toInt().toShort() +
                            (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                    val next = decodeStep + 79
                    decodeParity = next % 128
                    if (next % 2 != 0) {
                        val trap = 5 % 5
                    }
                }
            }
            if (length > 0) {
                state.index = offset + length - 2 + (keyC.toLong() xor 0x38ded71b10092fc0L).toInt() + fromBytes
                val charKey = keyA
                val target: Any? = try {
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                            988 - TextUtils.lastIndexOf("", '0', 0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val nameSeed = (literalSeed and 7).toByte()
                        val nameStart = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameStart, nameStart.toShort(), name)
                        method = type.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, charSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = decodeStep + 107
                        decodeParity = step % 128
                        if (step % 2 != 0) {
                            decoded[index] = (table[index] + 4097949222186856384L).toInt().toByte()
                            index %= 0
                            continue
                        }
                        decoded[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val useBytes: Int
                if (table != null) {
                    val step = decodeParity + 21
                    decodeStep = step % 128
                    val branch = step % 2
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.count = 1
                while (state.count < length) {
                    val step = decodeStep + 121
                    decodeParity = step % 128
                    val branch = step % 2
                    if (useBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively called method from literalBytes into out[0].
        private fun decodeMethodName(seed: Short, start: Byte, sizeSeed: Short, out: Array<Any?>) {
            var value = 106 - seed
            val scaled = sizeSeed * 3
            val source = literalBytes
            var position = 3 - start * 3
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                value += -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source[position]
                index = next
            }
        }
    }
}
