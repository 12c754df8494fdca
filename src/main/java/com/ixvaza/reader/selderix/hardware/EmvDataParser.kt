/*
 * Reads EMV card data out of a string-keyed map: parse builds SmartPosEmvData from sixteen
 * lookups, each under a key produced by a decoder at call time. decodeXor combines characters with
 * four leading seed characters, and decodeShift offsets, rotates and reverses characters. Both
 * hand per-character work to static methods reached by reflection, resolved once through
 * ReflectionCache and reused. Both read cipherKey or shiftKey, which initKeys sets during object
 * initialisation. decodeName supplies the method names for all but one of those lookups.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CharCipher
import support.DecodeBundle
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * As an object, its keys and counters are shared by every caller in the process.
 */
object EmvDataParser {
    /**
     * Mixed with a constant for CharCipher.prepare, and passed to every per-character call in
     * decodeXor.
     */
    private var cipherKey: Long = 0L
    /**
     * Passed with each offset character to the reflected method in decodeShift.
     */
    private var shiftKey: Int = 0
    /**
     * decodeName adds entries from this array only after its first byte; with count 0, as every
     * caller passes, none of it is read.
     */
    private val nameBytes: ByteArray = byteArrayOf()
    /**
     * decodeShift masks this with 5: 147 and 5 gives 1.
     */
    private val nameSeed: Int = 147
    private var decodeCounter: Int = 0
    private var decodeToggle: Int = 1
    private var stepCounter: Int = 0
    private var stepToggle: Int = 1

    /**
     * Runs before parse can first be reached, so both keys are set before any decode.
     */
    init {
        initKeys()
        val next = stepCounter + 59
        stepToggle = next % 128
    }

    @JvmStatic
    internal fun initKeys() {
        cipherKey = 8120276679168717250L
        shiftKey = 1640644282
    }

    /**
     * Each argument decodes one key and fetches its value, so an absent key leaves null in that
     * slot. The order of the sixteen arguments fixes which value fills which constructor
     * parameter, and the numeric decoder arguments are computed from Android framework calls on
     * every parse.
     */
    fun parse(map: Map<String, Any?>): SmartPosEmvData {
        val data = SmartPosEmvData(
            map.valueFor { decodeXor(-MotionEvent.axisFromString(""), charArrayOf(), it) },
            map.valueFor {
                decodeShift(
                    true,
                    3 - TextUtils.getTrimmedLength(""),
                    180 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8,
                    it
                )
            },
            map.valueFor { decodeXor(Color.argb(0, 0, 0, 0) + 1, charArrayOf(), it) },
            map.valueFor {
                decodeShift(
                    false,
                    4 - MotionEvent.axisFromString(""),
                    176 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    charArrayOf(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                    it
                )
            },
            map.valueFor {
                decodeShift(
                    true,
                    9 - TextUtils.lastIndexOf("", '0', 0),
                    (android.os.Process.myTid() shr 22) + 181,
                    charArrayOf(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 12,
                    it
                )
            },
            map.valueFor { decodeXor(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), it) },
            map.valueFor {
                decodeShift(
                    true,
                    2 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    180 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    charArrayOf(),
                    3 - Color.red(0),
                    it
                )
            },
            map.valueFor { decodeXor(ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), it) },
            map.valueFor { decodeXor(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf(), it) },
            map.valueFor {
                decodeShift(
                    false,
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1,
                    182 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    charArrayOf(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 4,
                    it
                )
            },
            map.valueFor {
                decodeShift(
                    false,
                    7 - Gravity.getAbsoluteGravity(0, 0),
                    181 - View.MeasureSpec.getMode(0),
                    charArrayOf(),
                    16 - AudioTrack.getMinVolume().compareTo(0.0f),
                    it
                )
            },
            map.valueFor {
                decodeShift(
                    true,
                    4 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    182 - KeyEvent.getDeadChar(0, 0),
                    charArrayOf(),
                    8 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    it
                )
            },
            map.valueFor { decodeXor(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1, charArrayOf(), it) },
            map.valueFor {
                decodeShift(
                    false,
                    3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    183 - KeyEvent.getDeadChar(0, 0),
                    charArrayOf(),
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 7,
                    it
                )
            },
            map.valueFor { decodeXor(1 - Drawable.resolveOpacity(0, 0), charArrayOf(), it) },
            map.valueFor { decodeXor(View.MeasureSpec.getSize(0) + 1, charArrayOf(), it) },
        )
        val next = stepToggle + 91
        stepCounter = next % 128
        return data
    }

    // Decodes a key into a one-element holder and returns the map's value under it
    private inline fun Map<String, Any?>.valueFor(decode: (Array<Any?>) -> Unit): String? {
        // One-element array used as an out-parameter, since the decoders return Unit and write
        // their string into slot 0.
        val key = arrayOfNulls<Any>(1)
        decode(key)
        // Map lookup matches by equality, so interning does not change which entry is found. A
        // null key slot or a non-String value throws ClassCastException.
        return this[(key[0] as String).intern()] as String?
    }

    // Decodes a key whose first four characters seed the XOR of the remaining ones
    private fun decodeXor(offset: Int, chars: CharArray, out: Array<Any?>) {
        val cipher = CharCipher()
        // The prepared array holds four seed characters at indices 0 to 3 ahead of the encoded
        // ones, which the loop below starts after.
        val decoded = CharCipher.prepare(cipherKey xor 0x6b41b274e570c68dL, chars, offset)
        cipher.position = 4
        while (cipher.position < decoded.size) {
            cipher.index = cipher.position - 4
            val position = cipher.position
            // Each character is XORed with the seed at position mod 4, so positions 4, 5, 6, 7 and
            // 8 use seeds 0, 1, 2, 3 and 0.
            val value = (decoded[cipher.position].code xor decoded[cipher.position % 4].code).toLong()
            val index = cipher.index.toLong()
            val key = cipherKey
            try {
                // The reflected method is resolved once per cache key and reused for later
                // characters and calls.
                var method = ReflectionCache.methods.get(-1235113930)
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 4,
                        1435 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(50, 0.toByte(), 0.toShort(), name)
                    method = target.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1235113930, method)
                }
                // Passes the XORed value, the zero-based index and cipherKey as three longs and
                // stores the returned character in place.
                decoded[position] = (method as Method).invoke(null, value, index, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the callee, so the cause is rethrown to
                // surface the original failure.
                throw e.cause ?: e
            }
            // This method sets cipher.position only before the loop, so the loop ends only when
            // this call, which receives cipher, moves it forward.
            try {
                var method = ReflectionCache.methods.get(234402381)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        8 - TextUtils.lastIndexOf("", '0', 0, 0),
                        174 - Drawable.resolveOpacity(0, 0),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 725).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(234402381, method)
                }
                (method as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = decodeToggle + 15
            decodeCounter = next % 128
        }
        // Drops the four seed characters; a prepared array of exactly four gives an empty string.
        val result = String(decoded, 4, decoded.size - 4)
        val next = decodeToggle + 125
        decodeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = result
    }

    // Decodes a key by shifting each character, then optionally rotating and reversing the result
    private fun decodeShift(reverse: Boolean, rotation: Int, base: Int, chars: CharArray, length: Int, out: Array<Any?>) {
        // bundle carries the loop index, the current character and the rotation amount, and is
        // handed to the reflected calls.
        val bundle = DecodeBundle()
        var result = CharArray(length)
        bundle.index = 0
        while (bundle.index < length) {
            val next = decodeToggle + 27
            decodeCounter = next % 128
            bundle.current = chars[bundle.index]
            // Offsets the input character by base; the reflected call with shiftKey then
            // transforms that value further.
            result[bundle.index] = (base + bundle.current.code).toChar()
            val position = bundle.index
            val value = result[position]
            val key = shiftKey
            try {
                var method = ReflectionCache.methods.get(-697320721)
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        3 - TextUtils.lastIndexOf("", '0'),
                        303 - ExpandableListView.getPackedPositionType(0L),
                        TextUtils.indexOf("", "").toChar()
                    ) as Class<*>
                    val seed = 0.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed.toInt(), seed, seed.toShort(), name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-697320721, method)
                }
                result[position] = (method as Method).invoke(null, value.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // bundle.index is not advanced in this method, so the loop relies on this call, which
            // receives bundle, to move it.
            try {
                var method = ReflectionCache.methods.get(-1901586004)
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 40,
                        408 - SystemClock.elapsedRealtime().compareTo(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val seed = (nameSeed and 5).toByte()
                    val seedStep = (seed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed.toInt(), seedStep, seedStep.toShort(), name)
                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1901586004, method)
                }
                (method as Method).invoke(null, bundle, bundle)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation: with length 5, rotation 2 and "abcde", "ab" is copied to
        // positions 3 and 4 and "cde" to 0 to 2, giving "cdeab". A rotation larger than length
        // makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            val next = decodeCounter + 89
            decodeToggle = next % 128
            bundle.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - bundle.shift, bundle.shift)
            System.arraycopy(copy, bundle.shift, result, 0, length - bundle.shift)
        }
        // Applied after rotation and writes result backwards, so "cdeab" becomes "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            bundle.index = 0
            val next = decodeCounter + 7
            decodeToggle = next % 128
            while (bundle.index < length) {
                reversed[bundle.index] = result[length - bundle.index - 1]
                try {
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            39 - TextUtils.indexOf("", "", 0, 0),
                            407 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed = (nameSeed and 5).toByte()
                        val seedStep = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedStep, seedStep.toShort(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, bundle, bundle)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val after = decodeToggle + 121
            decodeCounter = after % 128
            result = reversed
        }
        out[0] = String(result)
    }

    // Builds a reflected method name from the seed and the name bytes
    private fun decodeName(seed: Int, step: Byte, count: Short, out: Array<Any?>) {
        // With count 0, bytes has one element, last is 0, and the loop writes seed + 72 once and
        // returns; for example, seed 1 gives the single byte 73. A negative count n gives 1 - 3n
        // bytes, each after the first adding the next nameBytes entry, starting just past index 3
        // - step * 4.
        var index = 3 - step * 4
        var value = seed + 72
        val source = nameBytes
        val scaled = count * 3
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position: Int
        if (source == null) {
            position = 0
            value = index + last
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // This String constructor builds each char from one byte as its low eight bits,
                // with the given high byte 0.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            index++
            position++
            value += source[index]
        }
    }
}
