package com.ixvaza.reader.reader

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.IndexHolder
import support.ReflectionCache

internal object MposReaderMessageLogAction : Lambda<Unit>(1), (LogElement) -> Unit {
    private var counterA = 0
    private var counterB = 1
    private var keyChars: CharArray? = null
    private val nameTable: ByteArray = byteArrayOf()
    private const val tableSeed = 33
    private var stateA = 0
    private var stateB = 1

    init {
        initKeyChars()
        val next = stateA + 51
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds an encoded string: maps the key characters through reflective helpers,
    // then applies the per-character transform, rotation, reversal and shift.
    private fun decodeChars(iArr: IntArray, z: Boolean, bArr: ByteArray?, zArr: Array<Any?>) {
        val cursor = IndexHolder()
        val start = iArr[0]
        val length = iArr[1]
        val shift = iArr[2]
        val rotation = iArr[3]
        var source = keyChars
        if (source != null) {
            val mapped = CharArray(source.size)
            for (i in source.indices) {
                val c = source[i]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionCache.methods.get(-647888390)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 4,
                            1435 - View.resolveSize(0, 0), Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                        val base: Byte = 0
                        val selector = (base + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(base.toShort(), selector.toInt(), (selector - 2).toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-647888390, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i] = charValue
            }
            source = mapped
        }
        var chars = CharArray(length)
        System.arraycopy(source, start, chars, 0, length)
        if (bArr != null) {
            val first = counterB + 5
            counterA = first % 128
            val transformed = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                if (bArr[cursor.index] == 1.toByte()) {
                    val branch = counterB + 93
                    counterA = branch % 128
                    if (branch % 2 != 0) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = ReflectionCache.loadClass((if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1) + 23,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1336, Color.red(0).toChar()) as Class<*>
                                val base: Byte = 0
                                val selector = (base + 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeLookupName(base.toShort(), selector.toInt(), (selector - 3).toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[position] = charValue
                        throw NullPointerException()
                    }
                    val position = cursor.index
                    val current = chars[cursor.index]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-2099486902)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 24,
                                1334 - ExpandableListView.getPackedPositionChild(0L),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()) as Class<*>
                            val base: Byte = 0
                            val selector = (base + 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(base.toShort(), selector.toInt(), (selector - 3).toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-2099486902, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = charValue
                } else {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-195520454)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(4 - (Process.myTid() shr 22),
                                1472 - TextUtils.lastIndexOf("", '0'),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                            val base: Byte = 0
                            val selector = base
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(base.toShort(), selector.toInt(), selector.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-195520454, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = charValue
                }
                previous = transformed[cursor.index]
                // Advances the cursor
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(470937585)
                    if (method == null) {
                        val first = 4 - (KeyEvent.getMaxKeyCode() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(first,
                            1489 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                        val base: Byte = 0
                        val selector = (base + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(base.toShort(), selector.toInt(), (selector - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(470937585, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val last = counterA + 67
            counterB = last % 128
            chars = transformed
        }
        var index = 0
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        if (z) {
            val reversed = CharArray(length)
            while (true) {
                cursor.index = index
                if (cursor.index >= length) {
                    break
                }
                val branch = counterA + 57
                counterB = branch % 128
                if (branch % 2 == 0) {
                    reversed[cursor.index] = chars[(cursor.index * length) ushr 1]
                    index = cursor.index % 1
                    continue
                }
                reversed[cursor.index] = chars[length - cursor.index - 1]
                index = cursor.index + 1
            }
            chars = reversed
        }
        if (shift > 0) {
            cursor.index = 0
            val branch = counterA + 107
            counterB = branch % 128
            while (cursor.index < length) {
                chars[cursor.index] = (chars[cursor.index].code - iArr[2]).toChar()
                cursor.index++
            }
        }
        zArr[0] = String(chars)
    }

    private fun logMessage(logElement: LogElement) {
        val entry = stateA + 69
        stateB = entry % 128
        val iArr = intArrayOf()
        val bArr = byteArrayOf(1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1)
        val result = arrayOfNulls<Any>(1)
        decodeChars(iArr, true, bArr, result)
        logElement.log((result[0] as String).intern())
        val exit = stateB + 85
        stateA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflective method name from the name table.
    private fun decodeLookupName(s: Short, bytes: Int, offset: Short, result: Array<Any?>) {
        val name = nameTable
        var start = 4 - offset * 4
        val doubled = s * 2
        var current = 121 - bytes
        val dest = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        if (name == null) {
            val previous = start
            start++
            current = previous + last
        }
        while (true) {
            dest[index] = current.toByte()
            val next = index + 1
            if (index == last) {
                result[0] = String(dest, Charsets.ISO_8859_1)
                return
            }
            val step = name[start]
            start++
            current += step
            index = next
        }
    }

    private fun initKeyChars() {
        keyChars = charArrayOf()
    }

    override fun invoke(logElement: LogElement) {
        val entry = stateA + 5
        stateB = entry % 128
        logMessage(logElement)
        val exit = stateA + 121
        stateB = exit % 128
        if (exit % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
