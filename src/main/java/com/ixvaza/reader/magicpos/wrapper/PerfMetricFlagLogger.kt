package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as getGCoreServiceId
import support.IndexHolder
import support.ReflectionCache

internal class PerfMetricFlagLogger(private val enabled: Boolean) : getGCoreServiceId(1), Function1<LogElement, Unit> {
    companion object {
        private val byteTable = byteArrayOf()

        private const val byteTableSeed = 252

        private var decodeSeed = 0
        private var decodeState = 1

        private var callSeed = 0
        private var callState = 1

        private var encodedChars = charArrayOf()

        private var charKey = -849568907221836589L

        // Rebuilds an obfuscated string from encodedChars through reflectively resolved helpers.
        private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
            val i2 = 2 % 2
            val counter = IndexHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val i3 = decodeSeed + 85
                decodeState = i3 % 128
                val i4 = i3 % 2
                val slot = counter.index
                val encoded = encodedChars[offset + counter.index]
                val charValue = try {
                    var method = ReflectionCache.methodCache.get(-1345157123)
                    if (method == null) {
                        val first = 54 - Color.green(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.resolveClass(
                            first,
                            1047 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val step = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toInt(), step.toShort(), (-step).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = counter.index.toLong()
                val cipherKey = charKey
                val mixedValue = try {
                    var method = ReflectionCache.methodCache.get(755399885)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            4 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1620,
                            (android.os.Process.getGidForName("") + 1).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val step = base
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toInt(), step.toShort(), (step - 1).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, charValue, position, cipherKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[slot] = mixedValue
                try {
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            Color.alpha(0) + 17,
                            935 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val step = (base + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toInt(), step.toShort(), (step - 3).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            val i3 = decodeSeed + 49
            decodeState = i3 % 128
            val i4 = i3 % 2
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-688781509)
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 17
                        val uptime = SystemClock.elapsedRealtime()
                        val distance = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.resolveClass(
                            first,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 934,
                            (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val step = (base + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(base.toInt(), step.toShort(), (step - 3).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(chars)
        }

        // Rebuilds a reflective method name from byteTable.
        private fun decodeName(lengthSeed: Int, valueSeed: Short, offsetSeed: Byte, result: Array<Any?>) {
            val table = byteTable
            var value = 68 - valueSeed
            val size = 1 - lengthSeed * 3
            var position = offsetSeed + 4
            val bytes = ByteArray(size)
            var filled: Int
            if (table == null) {
                value += -size
                filled = 0
            } else {
                filled = 0
            }
            while (true) {
                position++
                val next = filled + 1
                bytes[filled] = value.toByte()
                if (next == size) {
                    result[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -table[position]
                filled = next
            }
        }
    }

    override fun invoke(p1: LogElement) {
        val i = 2 % 2
        val i1 = callSeed + 113
        callState = i1 % 128
        val i2 = i1 % 2
        emitLog(p1)
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    private fun emitLog(logElement: LogElement) {
        val i = 2 % 2
        val enabled = this.enabled
        val builder = StringBuilder()
        val offset = TextUtils.getOffsetAfter("", 0)
        val length = 10 - TextUtils.lastIndexOf("", '0', 0)
        val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, decoded)
        logElement.log(builder.append((decoded[0] as String).intern()).append(enabled).toString())

        val i1 = callState + 43
        callSeed = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 57 / 0
        }
    }
}
