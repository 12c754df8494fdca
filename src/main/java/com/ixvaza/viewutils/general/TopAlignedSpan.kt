/*
 * Shifts the baseline of text drawn at a scaled size, using glyph bounds measured before and after
 * scaling. Each measure or draw pass measures a two-character sample at the paint's current size,
 * multiplies the size by sizeRatio, measures a second sample and sets baselineShift from the
 * difference. Both samples come from decodeString, which rebuilds characters from a packed table
 * through helper methods found by reflection and cached in ClassProvider.methodCache.
 * decodeMethodName supplies those helpers' names.
 */
package com.ixvaza.viewutils.general

import android.graphics.Color
import android.graphics.Rect
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.ClassProvider
import support.DecodeCursor

/**
 * sizeRatio multiplies the paint's textSize on every measure and draw pass.
 */
class TopAlignedSpan(private val sizeRatio: Float) : MetricAffectingSpan() {

    /**
     * Turns two absolute sizes into the ratio: 10f and 20f give 0.5f. An originalSize of zero
     * yields an infinite or NaN ratio.
     */
    constructor(proportionSize: Float, originalSize: Float) : this(proportionSize / originalSize)

    /**
     * Drawing and measuring run the same adjustment, so the width laid out matches the glyphs
     * drawn.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        applyBaselineShift(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyBaselineShift(textPaint)
    }

    private fun applyBaselineShift(textPaint: TextPaint) {
        // One Rect serves both measurements; only its top and bottom are read.
        val textBounds = Rect()
        val firstSample = arrayOfNulls<Any>(1)
        // The offset, length and key are computed from platform calls at runtime, and the decoded
        // sample lands in firstSample[0].
        decodeString(
            ExpandableListView.getPackedPositionChild(0L) + 1,
            2 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            firstSample,
        )
        // The end index 2 requires the sample to have at least two characters, or getTextBounds
        // throws.
        textPaint.getTextBounds((firstSample[0] as String).intern(), 0, 2, textBounds)
        // Saved now because the second getTextBounds call overwrites textBounds.
        val startTop = textBounds.top
        val startBottom = textBounds.bottom
        val originalSize = textPaint.textSize
        // The resize must fall between the two measurements; a 40f paint with sizeRatio 0.5
        // becomes 20f.
        textPaint.textSize = (originalSize * sizeRatio)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val secondSample = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getOffsetBefore("", 0),
            2 - Color.blue(0),
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
            secondSample,
        )
        // Measures at the reduced size; only the new bottom is kept.
        textPaint.getTextBounds((secondSample[0] as String).intern(), 0, 2, textBounds)
        val endBottom = textBounds.bottom
        val ascent = textPaint.ascent()
        // The first term is minus the full-size sample height and the second is the scaled bottom
        // minus ascent; with top -20, bottom 0, new bottom 0 and ascent -11.4, offset is -20 + 11
        // = -9. ascent.toInt() truncates toward zero.
        val offset = (startTop - startBottom) + (endBottom - ascent.toInt())
        // A negative shift raises the glyphs above the normal baseline.
        textPaint.baselineShift = offset
    }

    private companion object {
        /**
         * Indexed as offset + i, so offset + length must stay within the table.
         */
        private val encodedChars = charArrayOf('\u0378', '\ucb3e')
        /**
         * Passed unchanged to the mixing helper for every character.
         */
        private const val decodeKey = -6462790702880928897L
        private val methodNameBytes = byteArrayOf()

        // Decodes `length` characters of the encoded table starting at `offset` into out[0].
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // The cursor's index drives both loops and is advanced only by the reflected helper,
            // so the loops end only if that helper increments it.
            val cursor = DecodeCursor()
            // Holds each character as a Long until the second pass narrows it.
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val unmasked: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The lookup is cached under a fixed key, so loadClass and getMethod run only
                    // on the first miss.
                    var method: Any? = ClassProvider.methodCache[-1345157123]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        val providerClass = ClassProvider.loadClass(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 53,
                            1047 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        ) as Class<*>
                        val nameSeed = 1.toByte()
                        val nameStep = (-nameSeed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameStep, (nameStep + 1).toByte(), name)
                        method = providerClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ClassProvider.methodCache[-1345157123] = method
                    }
                    // The helper turns the stored char code into a Long that the mixing step
                    // consumes.
                    unmasked = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps helper failures in InvocationTargetException; rethrowing
                    // the cause surfaces the original error.
                    throw e.cause ?: e
                }
                val charIndex = cursor.index.toLong()
                val mixed: Long
                try {
                    // Mixes the value with its position, decodeKey and the caller's key, so equal
                    // table entries at different positions can decode differently.
                    val args = arrayOf<Any?>(unmasked, charIndex, decodeKey, key.code)
                    var method: Any? = ClassProvider.methodCache[755399885]
                    if (method == null) {
                        val providerClass = ClassProvider.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                            1620 - (ViewConfiguration.getScrollBarSize() shr 8),
                            View.getDefaultSize(0, 0).toChar(),
                        ) as Class<*>
                        val nameSeed = 2.toByte()
                        val nameStep = (nameSeed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameStep, (nameStep + 1).toByte(), name)
                        method = providerClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ClassProvider.methodCache[755399885] = method
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before any helper ran, so the store goes to the slot being
                // decoded.
                decoded[position] = mixed
                // Moves the cursor to the next character.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ClassProvider.methodCache[-688781509]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val providerClass = ClassProvider.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 17,
                            936 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameStep = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameStep, (nameStep + 1).toByte(), name)
                        method = providerClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassProvider.methodCache[-688781509] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a char.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Only the low 16 bits survive: 65601 (0x10041) becomes 0x0041.
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // This shares the cache key with the first loop's advance step, so the lookup
                    // done there is reused here.
                    var method: Any? = ClassProvider.methodCache[-688781509]
                    if (method == null) {
                        val providerClass = ClassProvider.loadClass(
                            17 - Color.blue(0),
                            AndroidCharacter.getMirror('0').code + 887,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameStep = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameStep, (nameStep + 1).toByte(), name)
                        method = providerClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassProvider.methodCache[-688781509] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the String back from out[0] and casts it.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively called method into out[0].
        private fun decodeMethodName(seed: Short, start: Byte, countBase: Byte, out: Array<Any?>) {
            // countBase 2 gives 7 bytes; countBase 0 gives a single byte, stored before the source
            // is read.
            val length = countBase * 3 + 1
            // index is incremented before each store, so the first source byte read is at start +
            // 5.
            var index = start + 4
            var value = seed + 66
            val source = methodNameBytes
            val result = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Each byte becomes one character with a zero high byte.
                    out[0] = String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later byte is the previous value minus the next source byte, and the result
                // is truncated on store.
                value = -source[index] + value
                position = next
            }
        }
    }
}
