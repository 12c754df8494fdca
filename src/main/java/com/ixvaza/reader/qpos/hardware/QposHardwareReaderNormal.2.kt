package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import support.LambdaBase as FunctionBase
import support.PairCipherState
import support.ReflectionCache
import support.ShiftCipherState
import kotlin.Unit as UnitResult
import java.lang.reflect.Method

/**
 * Logs a line for a card result that must go online and attaches a child entry
 * carrying the result as sensitive data.
 */
internal class `QposHardwareReaderNormal$OnlineResult$OnlineLog`(
    private val online: ReadCardResult.Emv.Nfc.MustGoOnline
) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val step = callTick + 83
        callTock = step % 128
        val parity = step % 2
        logOnline(p1 as LogElement)
        val terminated = UnitResult
        val next = callTick + 47
        callTock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return terminated
    }

    private fun logOnline(element: LogElement) {
        val length = 35 - View.resolveSizeAndState(0, 0, 0)
        val offset = android.os.Process.getGidForName("") + 110
        val rotation = 9 - TextUtils.indexOf("", "")
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, offset, true, rotation, encoded, decoded)
        element.log((decoded[0] as String).intern())
        element.withLowerChild(`QposHardwareReaderNormal$OnlineResult$OnlineLog$SensitiveLog`(online))
        val step = callTock + 61
        callTick = step % 128
        val parity = step % 2
    }

    companion object {
        private val nameData: ByteArray = byteArrayOf()
        private const val nameSeed = 175
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        private var decodeKey = 1640644316

        /**
         * Shifts and maps each char, then optionally rotates and reverses the result;
         * the decoded string is stored in out[0].
         */
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            input: CharArray,
            out: Array<Any?>
        ) {
            val state = ShiftCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeTock + 109
                decodeTick = step % 128
                val parity = step % 2
                state.current = input[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = decodeKey
                chars[position] = try {
                    val args = arrayOf<Any?>(current.code, key)
                    var method = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            4 - View.resolveSize(0, 0),
                            303 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances state.index
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            39 - Color.green(0),
                            407 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val classSeed = 39 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                classSeed,
                                408 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeTick + 87
                    decodeTock = step % 128
                    val parity = step % 2
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /** Builds a method name from the name data; the result is stored in out[0]. */
        private fun decodeName(positionSeed: Int, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            var value = valueSeed + 72
            val scaled = lengthSeed * 4
            var position = 4 - positionSeed * 3
            val data = nameData
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (data == null) {
                index = 0
                value += last
                position++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += data[position]
                position++
            }
        }
    }
}

/** Logs the card result that must go online as sensitive data. */
internal class `QposHardwareReaderNormal$OnlineResult$OnlineLog$SensitiveLog`(
    private val online: ReadCardResult.Emv.Nfc.MustGoOnline
) : FunctionBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val step = callTick + 61
        callTock = step % 128
        val parity = step % 2
        logOnlineData(p1 as LogElement)
        if (parity == 0) {
            UnitResult
            throw NullPointerException()
        }
        val terminated = UnitResult
        val next = callTick + 57
        callTock = next % 128
        if (next % 2 == 0) {
            val crash = 63 / 0
        }
        return terminated
    }

    private fun logOnlineData(element: LogElement) {
        val step = callTick + 41
        callTock = step % 128
        val parity = step % 2
        val key: Any?
        if (parity == 0) {
            val encoded = charArrayOf()
            val shift = (62 shr (ViewConfiguration.getDoubleTapTimeout() * 51)).toByte()
            val length = 14 - TextUtils.lastIndexOf("", 'A')
            val decoded = arrayOfNulls<Any>(1)
            decode(encoded, shift, length, decoded)
            key = decoded[0]
        } else {
            val encoded = charArrayOf()
            val shift = (121 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
            val length = 6 - TextUtils.lastIndexOf("", '0')
            val decoded = arrayOfNulls<Any>(1)
            decode(encoded, shift, length, decoded)
            key = decoded[0]
        }
        element.logSensitive((key as String).intern(), online)
        val next = callTick + 113
        callTock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameData: ByteArray = byteArrayOf()
        private const val nameSeed = 99
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        private var widthKey = '\u50bb'
        private var table: CharArray = charArrayOf()

        /**
         * Decodes char pairs against a lookup table, then applies a fixed XOR mask;
         * the decoded string is stored in out[0].
         */
        private fun decode(input: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            val state = PairCipherState()
            var letters = table
            if (letters != null) {
                val count = letters.size
                val mapped = CharArray(count)
                for (index in 0 until count) {
                    val letter = letters[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(letter.code)
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.blue(0) + 18,
                                1285 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7695).toChar()
                            ) as Class<*>
                            val nameStart = (nameSeed and 5).toByte()
                            val nameEnd = (nameStart - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart, nameEnd.toInt(), nameEnd.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                letters = mapped
            }
            val widthSeed = widthKey
            val width: Char = try {
                val args = arrayOf<Any?>(widthSeed.code)
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        66 - AndroidCharacter.getMirror('0').code,
                        View.resolveSizeAndState(0, 0, 0) + 1285,
                        (7695 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    ) as Class<*>
                    val nameStart = (nameSeed and 5).toByte()
                    val nameEnd = (nameStart - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameStart, nameEnd.toInt(), nameEnd.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                val step = decodeTock + 67
                decodeTick = step % 128
                if (step % 2 != 0) {
                    state.position = 1
                } else {
                    state.position = 0
                }
                while (state.position < pairEnd) {
                    state.firstChar = input[state.position]
                    state.secondChar = input[state.position + 1]
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - shift).toChar()
                        result[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // Fills in the table coordinates of both chars and returns the first column
                        val firstColumn: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val classSeed = View.resolveSize(0, 0) + 4
                                val nameOffset = 1612 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    classSeed,
                                    nameOffset,
                                    (65419 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                ) as Class<*>
                                val nameStart: Byte = 0
                                val nameEnd: Byte = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameStart, nameEnd.toInt(), nameEnd.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (firstColumn == state.secondColumn) {
                            val columnStep = decodeTock + 15
                            decodeTick = columnStep % 128
                            val columnParity = columnStep % 2
                            // Same column: returns the table index of the first char's replacement
                            val firstIndex: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val classSeed = 17 - Color.argb(0, 0, 0, 0)
                                    val distance = PointF.length(0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        classSeed,
                                        38 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                        (12036 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = letters[firstIndex]
                            result[state.position + 1] = letters[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step back
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = letters[firstIndex]
                            result[state.position + 1] = letters[secondIndex]
                            val rowStep = decodeTock + 59
                            decodeTick = rowStep % 128
                            val rowParity = rowStep % 2
                        } else {
                            // Rectangle: the columns are swapped
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = letters[firstIndex]
                            result[state.position + 1] = letters[secondIndex]
                            val swapStep = decodeTick + 65
                            decodeTock = swapStep % 128
                            val swapParity = swapStep % 2
                        }
                    }
                    state.position += 2
                }
            }
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /** Builds a method name from the name data; the result is stored in out[0]. */
        private fun decodeName(valueSeed: Byte, positionSeed: Int, lengthSeed: Short, out: Array<Any?>) {
            var value = 109 - valueSeed * 6
            val last = lengthSeed * 4
            var position = 4 - positionSeed * 4
            val data = nameData
            val bytes = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                value += position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = data[position] + value
                position++
            }
        }
    }
}
