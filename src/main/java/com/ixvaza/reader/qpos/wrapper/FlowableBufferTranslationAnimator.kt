/*
 * Produces a log message by decoding a character table and writes it to the LogElement passed to
 * invoke. invoke delegates to the private logElement method, which runs decodeChars with a
 * parameter array and a mask and interns the resulting string before logging it. decodeChars maps
 * chars through one- and two-argument methods found by reflection via DecoderRegistry. Each Method
 * is cached under a fixed integer key, and its name comes from decodeString. The object keeps four
 * counters as shared mutable state, and invoke rewrites flagA and flagB on every call.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.CharCursor
import support.DecoderRegistry
import java.lang.reflect.Method
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

/**
 * Extends the aliased support LambdaBase with argument 1 and implements Function1, so it can be
 * passed wherever a LogElement-to-Unit lambda is expected.
 */
internal object FlowableBufferTranslationAnimator : getGCoreServiceId(1),
    Function1<LogElement, Unit> {
    private const val SEED: Int = 79

    private val EMPTY_BYTES: ByteArray = byteArrayOf(

    )

    /**
     * Counters stay in 0..127 because every update is taken modulo 128. invoke and logElement
     * advance flagA and flagB, and decodeChars advances stateA and stateB.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var flagA: Int = 0
    private var flagB: Int = 1

    /**
     * Source table for decodeChars. params[0] and params[1] select the slice of it that ends up in
     * the result.
     */
    private var decodedChars: CharArray = charArrayOf()

    init {
        // flagA is still 0 when this runs, so flagB starts at 25.
        flagB = (flagA + 25) % 128
    }

    override fun invoke(logElement: LogElement): Unit {
        // On the first call flagB is 25, so flagA becomes 122. logElement then overwrites flagA
        // with (25 + 125) % 128 = 22, and flagB ends as (22 + 45) % 128 = 67.
        flagA = (flagB + 97) % 128
        this.logElement(logElement)
        flagB = (flagA + 45) % 128
        return Unit
    }

    // Decodes a slice of the char table: per-char transform, optional masking, rotation, reversal and shift.
    private fun decodeChars(params: IntArray, reverse: Boolean, mask: ByteArray?, other: Array<Any?>) {
        val cursor = CharCursor()
        // params holds, in order: the start offset into the table, the slice length, a subtractive
        // shift and a rotation count.
        val length2: Int = params[0]
        val length: Int = params[1]
        val shift: Int = params[2]
        val length3: Int = params[3]
        var source: CharArray = decodedChars
        if (source != null) {
            stateA = (stateB + 17) % 128
            val length4: Int = source.size
            val transformed = CharArray(length4)
            // The whole table is mapped through a one-argument decoder method, not just the slice
            // that is copied afterwards.
            for (i in 0..<length4) {
                val c: Char = source[i]
                transformed[i] = try {
                    var method = DecoderRegistry.methodCache.get(-647888390)
                    // The Method is resolved once and then served from DecoderRegistry.methodCache
                    // under this key. Its name comes from decodeString with seed 2.
                    if (method == null) {
                        val decoderClass = DecoderRegistry.loadDecoderClass(
                            TextUtils.indexOf("", "", 0) + 4,
                            1435 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 2, name)
                        method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DecoderRegistry.methodCache.put(-647888390, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the underlying cause is rethrown when there is
                    // one.
                    throw e.cause ?: e
                }
            }
            source = transformed
        }
        var chars = CharArray(length)
        // Copies params[1] chars starting at params[0]. An offset or length past the table end
        // makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, length2, chars, 0, length)

        // A mask byte of 1 selects one two-argument decoder and any other value selects another.
        // Both receive the current char and the previous output char, so each result depends on
        // the one before it. The mask must be at least length bytes long.
        if (mask != null) {
            val masked = CharArray(length)
            var previous: Char = '\u0000'
            cursor.index = 0
            while (cursor.index < length) {
                if (mask[cursor.index].toInt() == 1) {
                    stateB = (stateA + 119) % 128
                    val position = cursor.index
                    val current: Char = chars[cursor.index]
                    masked[position] = try {
                        var method = DecoderRegistry.methodCache.get(-2099486902)
                        if (method == null) {
                            val decoderClass = DecoderRegistry.loadDecoderClass(
                                24 - TextUtils.getTrimmedLength(""),
                                1335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 3, name)
                            method = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderRegistry.methodCache.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = cursor.index
                    val current: Char = chars[cursor.index]
                    masked[position] = try {
                        var method = DecoderRegistry.methodCache.get(-195520454)
                        if (method == null) {
                            val decoderClass = DecoderRegistry.loadDecoderClass(
                                4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                TextUtils.getCapsMode("", 0, 0) + 1473,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 0, name)
                            method = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderRegistry.methodCache.put(-195520454, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous holds the already-transformed char and starts as U+0000 for the first
                // position.
                previous = masked[cursor.index]
                // Advances the cursor.
                try {
                    // The cursor is passed as both arguments. This loop body never increments
                    // cursor.index itself, so this call is what moves the loop forward.
                    var method = DecoderRegistry.methodCache.get(470937585)
                    if (method == null) {
                        val decoderClass = DecoderRegistry.loadDecoderClass(
                            4 - Gravity.getAbsoluteGravity(0, 0),
                            1489 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 1, name)
                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRegistry.methodCache.put(470937585, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = masked
        }

        // Moves the first length3 chars to the end. With length 5 and length3 2, ABCDE becomes
        // CDEAB.
        if (length3 > 0) {
            val rotated = CharArray(length)
            System.arraycopy(chars, 0, rotated, 0, length)
            val split: Int = length - length3
            System.arraycopy(rotated, 0, chars, split, length3)
            System.arraycopy(rotated, length3, chars, 0, split)
        }
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Mirrors the index, so position 0 takes the last char and position length - 1
                // takes the first.
                reversed[cursor.index] = chars[length - cursor.index - 1]
                cursor.index++
            }
            chars = reversed
        }
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                // Subtracts params[2] from each char code, so with shift 3 a 'd' becomes 'a'.
                // toChar wraps the result into the 16-bit char range.
                chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                cursor.index++
            }
        }
        // The string is returned through the single-slot array instead of a return value.
        other[0] = String(chars)
    }

    private fun logElement(logElement: LogElement) {
        // counter is kept before the modulo so its parity can pick a branch. With flagB 25 it is
        // 150, which is even, and flagA becomes 22.
        val counter = flagB + 125
        flagA = counter % 128
        val params = intArrayOf(
        )
        val other = arrayOfNulls<Any>(1)
        // Both branches call decodeChars with reverse set to true and an empty mask.
        if (counter % 2 != 0) {
            val mask = byteArrayOf()
            decodeChars(params, true, mask, other)
        } else {
            val mask = byteArrayOf()
            decodeChars(params, true, mask, other)
        }
        // The decoded text is interned before being passed to LogElement.log.
        val intern: String = (other[0] as String).intern()
        logElement.log(intern)
    }

    /**
     * Builds a Latin-1 string one byte at a time. value starts at 121 - seed, and each later byte
     * adds the next signed byte of EMPTY_BYTES, read from index offset * 3 + 4 onward.
     */
    private fun decodeString(offset: Short, count: Short, seed: Short, objArr: Array<Any?>) {
        var value: Int = 121 - seed
        val source = EMPTY_BYTES
        val scaled: Int = count * 4
        var position: Int = offset * 3 + 4
        // The result holds 1 - count * 4 bytes. With count 0 it holds one byte, and the loop
        // returns after writing it because index already equals last.
        val result = ByteArray(1 - scaled)
        val last: Int = 0 - scaled
        if (source == null) {
            value = position++ + value
        }
        var index = 0
        while (true) {
            result[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // ISO_8859_1 maps each byte to the char with the same unsigned value, so negative
                // bytes become chars 128 to 255.
                objArr[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = source[position]
            position++
            value += step
            index = next
        }
    }
}
