package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as FunctionBase
import support.IndexHolder
import support.LogElementSetup
import support.ReflectionCache
import kotlin.Unit as UnitValue
import java.lang.reflect.Method

internal class ReaderLogLambda : FunctionBase(1), (LogElement) -> UnitValue {
    override fun invoke(element: LogElement): UnitValue  {
        configure(element);
        return UnitValue;
    }

    private fun configure(element: LogElement) {
        LogElementSetup.prepare(element, "");

        val result: Array<Any?> = (arrayOfNulls<Any>(1));
        decode(intArrayOf(), true, null, result);
        element.log((result[0] as String).intern());
        element.withLowerChild(ReaderLogChildLambda.INSTANCE);
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private var charTable: CharArray? = null

        @JvmField
        val INSTANCE: ReaderLogLambda

        init {
            INSTANCE = ReaderLogLambda()
            initCharTable()
        }

        // Rebuilds a string from a slice of the char table; the per-character mapping is done by reflected helpers.
        private fun decode(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val holder = IndexHolder()
            val start: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            var table: CharArray? = charTable
            if (table != null) {
                val tableSize: Int = table.size
                val mapped = CharArray(tableSize)
                for (position in 0 until tableSize) {
                    val c: Char = table[position]
                    mapped[position] = mapChar(c.code)
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                var previous = '\u0000'
                holder.index = 0
                while (holder.index < length) {
                    decoded[holder.index] =
                        mapPair(
                            chars[holder.index].code,
                            previous.code,
                            flags[holder.index] == 1.toByte()
                        )
                    previous = decoded[holder.index]
                    // The reflected helper moves the holder's index forward.
                    advance(holder, holder)
                }
                chars = decoded
            }
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(chars, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, chars, length - rotation, rotation)
                System.arraycopy(rotated, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (position in 0 until length) {
                    reversed[position] = chars[(length - position) - 1]
                }
                chars = reversed
            }
            if (shift > 0) {
                for (position in 0 until length) {
                    chars[position] = (chars[position].code - params[2]).toChar()
                }
            }
            out[0] = String(chars)
        }

        private fun mapChar(code: Int): Char {
            try {
                var method: Any? = ReflectionCache.methods.get(-647888390)
                if (method == null) {
                    val classKey = (ViewConfiguration.getTouchSlop() shr 8) + 4
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val cls = ReflectionCache.resolveClass(
                        classKey,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1435,
                        (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = (-encodedBytes[1]).toByte()
                    method = cls.getMethod(
                        decodeString(0, nameSeed.toInt(), (nameSeed - 2).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(
                        -647888390,
                        method
                    )
                }
                return ((method as Method).invoke(null, code) as Char?)!!
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun mapPair(current: Int, previous: Int, flagged: Boolean): Char {
            try {
                if (flagged) {
                    var method: Any? = ReflectionCache.methods.get(-2099486902)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            TextUtils.indexOf(
                                "",
                                "",
                                0,
                                0
                            ) + 24,
                            1334 - TextUtils.lastIndexOf(
                                "",
                                '0',
                                0
                            ),
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeString(0, 3, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(
                            -2099486902,
                            method
                        )
                    }
                    return ((method as Method).invoke(null, current, previous) as Char?)!!
                }
                var method: Any? = ReflectionCache.methods.get(-195520454)
                if (method == null) {
                    val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                    val classIndex = 1472 - TextUtils.lastIndexOf("", '0')
                    val elapsed = SystemClock.elapsedRealtime()
                    val cls = ReflectionCache.resolveClass(
                        classKey,
                        classIndex,
                        ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeString(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(
                        -195520454,
                        method
                    )
                }
                return ((method as Method).invoke(null, current, previous) as Char?)!!
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advance(first: Any, second: Any) {
            try {
                var method: Any? = ReflectionCache.methods.get(470937585)
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val cls = ReflectionCache.resolveClass(
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 3,
                        Color.rgb(0, 0, 0) + 16778705,
                        (Color.rgb(
                            0,
                            0,
                            0
                        ) + 16777216).toChar()
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeString(0, 1, 0),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(
                        470937585,
                        method
                    )
                }
                (method as Method).invoke(null, first, second)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun initCharTable() {
            charTable = CharArray(0)
        }

        // Builds a name from running differences over the encoded bytes.
        private fun decodeString(sizeFactor: Int, seed: Int, offsetFactor: Int): String {
            var value = 121 - seed
            var position = 4 - offsetFactor * 3
            val size = sizeFactor * 4 + 1
            val source = encodedBytes
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -source[position] + value
                position++
                index = next
            }
        }

    }
}
