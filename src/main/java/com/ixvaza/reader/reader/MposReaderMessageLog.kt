/*
 * Supplies a one-argument function that decodes one message and passes it to the given
 * LogElement's log method, then returns Unit. invoke calls logDecoded, which derives an offset, a
 * length and a char key from platform calls and picks between two sets of them by counter parity.
 * decodeString then walks encodedChars from that offset: it turns each char into a long through
 * one reflectively resolved method, mixes it with the position, decodeKey and the key through a
 * second, and advances a shared DecodeCursor through a third. decodeName builds those method names
 * from nameBytes, and ReflectionCache keeps each resolved Method so the lookup is not repeated.
 */
package com.ixvaza.reader.reader

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeCursor
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * A singleton, so decodeKey, encodedChars and the counters are shared by every caller; LambdaBase
 * is given 1, matching the single parameter of invoke.
 */
internal object MposReaderMessageLog : Function1<LogElement, Any>, LambdaBase(1) {
    /**
     * Set by initKeys and passed to the per-char transform in decodeString, so every decoded char
     * depends on it.
     */
    private var decodeKey = 0L
    /**
     * Reading this before initKeys has run throws UninitializedPropertyAccessException; init calls
     * initKeys first, so this cannot happen.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Read by decodeName as the step values added between consecutive bytes of a method name.
     */
    private val nameBytes = byteArrayOf()
    private val nameSeed = 72
    /**
     * Counters kept in 0..127 by taking each sum modulo 128; only the parity of logTick + 55
     * affects control flow, in logDecoded.
     */
    private var decodeTick = 0
    private var decodeTickSeed = 1
    private var invokeTick = 0
    private var logTick = 1

    /**
     * Runs once, the first time the object is touched, so the keys are in place before invoke can
     * run.
     */
    init {
        initKeys()
        val i = logTick + 51
        invokeTick = i % 128
        val i1 = i % 2
    }

    /**
     * Internal, so it can be called again to reset encodedChars and decodeKey to these values.
     */
    internal fun initKeys() {
        encodedChars = CharArray(0)
        decodeKey = 2949123210818513693L
    }

    /**
     * Logging is the only effect; Unit is returned to satisfy Function1.
     */
    override fun invoke(p1: LogElement): Any {
        val parity = 2 % 2
        val i = invokeTick + 109
        logTick = i % 128
        val i2 = i % 2
        logDecoded(p1)
        val terminated = Unit
        val i3 = logTick + 77
        invokeTick = i3 % 128
        val i4 = i3 % 2
        return terminated
    }

    /**
     * Branches on the parity of logTick + 55. For example, logTick 1 gives 56, which is even, so
     * the else branch runs.
     */
    private fun logDecoded(logger: LogElement) {
        val parity = 2 % 2
        val i = logTick + 55
        invokeTick = i % 128
        val i2 = i % 2
        val message: Any?
        if (i2 != 0) {
            // Odd case: the offset comes from the max key code divided by 68, the length from 51
            // and the sign of the elapsed time, and the key from the thread id times 55, cut to 16
            // bits.
            val i3 = KeyEvent.getMaxKeyCode() / 68
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i4 = 51 % (if (elapsedRealtimeNanos < 1L) -1 else if (elapsedRealtimeNanos == 1L) 0 else 1)
            val tidChar = (Process.myTid() * 55).toChar()
            val obj = arrayOfNulls<Any>(1)
            decodeString(i3, i4, tidChar, obj)
            message = obj[0]
        } else {
            // Even case: the offset is the max key code shifted right by 16, and the length is 25
            // plus the sign of the elapsed time, which gives 26 once the clock is positive. The
            // key is the thread id shifted right by 22.
            val i5 = KeyEvent.getMaxKeyCode() shr 16
            val elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos()
            val i6 = (if (elapsedRealtimeNanos2 < 0L) -1 else if (elapsedRealtimeNanos2 == 0L) 0 else 1) + 25
            val myTid = (Process.myTid() shr 22).toChar()
            val obj2 = arrayOfNulls<Any>(1)
            decodeString(i5, i6, myTid, obj2)
            message = obj2[0]
        }
        // intern returns the pooled instance of the decoded text. The cast fails with
        // ClassCastException if the slot holds something other than a String.
        logger.log((message as String).intern())
        val i7 = invokeTick + 87
        logTick = i7 % 128
        val i8 = i7 % 2
    }

    // Decodes [length] chars of encodedChars starting at [offset]; each step runs through methods resolved by reflection.
    private fun decodeString(offset: Int, length: Int, key: Char, result: Array<Any?>) {
        val parity = 2 % 2
        val cursor = DecodeCursor()
        // Holds one long per output char; the first loop fills it in index order and the second
        // loop reads it back.
        val values = LongArray(length)
        cursor.charIndex = 0
        while (cursor.charIndex < length) {
            val i3 = decodeTickSeed + 5
            decodeTick = i3 % 128
            val i4 = i3 % 2
            val index = cursor.charIndex
            // offset + charIndex must stay inside encodedChars, or this read throws
            // ArrayIndexOutOfBoundsException.
            val encoded = encodedChars[offset + cursor.charIndex]
            val longValue = try {
                val args = arrayOf<Any?>(encoded.code)
                // The Method is resolved once and cached under this key, so later passes skip
                // loadClass and decodeName.
                var method: Any? = ReflectionCache.methodCache.get(-1345157123)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 54,
                            TextUtils.lastIndexOf("", '0') + 1048,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()) as Class<*>
                    val b: Byte = 1
                    val b1 = (b - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1.toInt(), b1, name)
                    // Looked up as a public method taking one int. It is invoked with a null
                    // receiver, so it has to be static.
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1345157123, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the caller sees the exception the target
                // method threw.
                throw e.cause ?: e
            }
            val position = cursor.charIndex.toLong()
            val keyValue = decodeKey
            val transformed = try {
                // The slots are filled from last to first but passed in order: char value,
                // position, decodeKey, key code. This matches the long, long, long, int signature
                // looked up below.
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = keyValue
                args[1] = position
                args[0] = longValue
                var method: Any? = ReflectionCache.methodCache.get(755399885)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(4 - (KeyEvent.getMaxKeyCode() shr 16),
                            TextUtils.lastIndexOf("", '0') + 1621,
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1.toInt(), b1, name)
                    method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(755399885, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stored at the index captured before the cursor is advanced.
            values[index] = transformed
            try {
                // The cursor is passed as both arguments. The loop never increments charIndex
                // itself, so it ends only because this call advances it.
                val args = arrayOf<Any?>(cursor, cursor)
                var method: Any? = ReflectionCache.methodCache.get(-688781509)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                            KeyEvent.getDeadChar(0, 0) + 935,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) as Class<*>
                    val b: Byte = 2
                    val b1 = (b - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1.toInt(), b1, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i6 = decodeTickSeed + 53
            decodeTick = i6 % 128
            val i7 = i6 % 2
        }
        // Second pass: each long is narrowed to its low 16 bits to form a char.
        val chars = CharArray(length)
        // Reset so the same advancing method walks the values again from zero.
        cursor.charIndex = 0
        while (cursor.charIndex < length) {
            chars[cursor.charIndex] = values[cursor.charIndex].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method: Any? = ReflectionCache.methodCache.get(-688781509)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(17 - View.resolveSize(0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 935,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                    val b: Byte = 2
                    val b1 = (b - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1.toInt(), b1, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result is returned through the one-slot array, the same convention decodeName uses.
        result[0] = String(chars)
    }

    // Builds a reflective method name from nameBytes.
    private fun decodeName(base: Int, shift: Int, length: Byte, result: Array<Any?>) {
        // The arguments select the start index in nameBytes, the first byte value and the name
        // size, which is length * 3 + 1. So length 0 yields a one-byte name and length 1 a
        // four-byte name.
        var index = 4 - shift * 2
        val source = nameBytes
        val size = length * 3 + 1
        var value = 68 - base
        val bytes = ByteArray(size)
        var pos: Int
        if (source == null) {
            val previous = index
            index++
            value += previous
            pos = 0
        } else {
            pos = 0
        }
        // Each byte after the first is the previous byte plus the next entry of nameBytes. The
        // bytes are read as ISO-8859-1, so each one maps to exactly one char.
        while (true) {
            val next = pos + 1
            bytes[pos] = value.toByte()
            if (next == size) {
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Reads size - 1 entries starting at index; a shorter nameBytes throws
            // ArrayIndexOutOfBoundsException.
            val current = source[index]
            index++
            value = current + value
            pos = next
        }
    }
}
