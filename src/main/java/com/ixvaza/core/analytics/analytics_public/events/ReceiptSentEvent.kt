/*
 * Builds one public name string when the companion object is first loaded. The static initializer
 * fills the lookup table and mode flags, runs the string builder, and interns its result into
 * defaultEventName. The builder can map a byte array, a char array or an int array through a
 * character table. It subtracts an integer returned by a reflective call on keyOffset, writing the
 * result into a one-slot output array. Reflected Method handles are kept in
 * ReflectionHelper.methodCache under fixed integer keys, so each class is loaded and looked up
 * only on the first miss. initTables must run before decodeString, because decodeString reads the
 * table, offset and flags that initTables sets.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionHelper
import java.lang.reflect.Method

/**
 * An Event whose only public member is the static defaultEventName computed in the companion
 * initializer.
 */
class ReceiptSentEvent : Event {
    companion object {
        /**
         * When true, decodeString takes the byte-array branch; it is checked before useCharsFlag,
         * so it wins when both are set.
         */
        private var useBytesFlag = false
        /**
         * Not used directly as a key: it is passed to a reflected method, and that call's result
         * is subtracted from every mapped character.
         */
        private var keyOffset = 0
        /**
         * Selects the char-array branch when useBytesFlag is false; if neither flag is set, the
         * int-array branch runs.
         */
        private var useCharsFlag = false
        /**
         * Lookup table indexed by the adjusted input values; when null, decodeString skips the
         * remapping pass.
         */
        private var charTable: CharArray? = null
        private val encodedBytes = byteArrayOf()
        private val encodedBase = 98
        /**
         * These counters are only ever stored modulo 128 and only feed parity checks.
         */
        private var counterA = 0
        private var counterB = 1
        private var initFlag = 0
        private var initCounter = 1

        @JvmField
        val defaultEventName: String

        init {
            // Must come first, since decodeString depends on the flags and table set here.
            initTables()
            // The group of packed position 0 is 0, so the key works out to 127.
            val i = ExpandableListView.getPackedPositionGroup(0L) + 127
            val bArr = byteArrayOf()
            val outputWrapper = arrayOfNulls<Any>(1)
            // Only the byte array is supplied; with useBytesFlag set by initTables, the byte
            // branch reads it and the null arguments are never touched.
            decodeString(i, bArr, null, null, outputWrapper)
            // The result arrives as Any in slot 0 and is cast, then interned so equal strings
            // share one instance.
            defaultEventName = (outputWrapper[0] as String).intern()
            val i2 = initCounter + 37
            initFlag = i2 % 128
            val i3 = i2 % 2
        }

        // Decodes an obfuscated string from one of the three encoded forms into outputWrapper[0].
        private fun decodeString(
            key: Int,
            encrypted: ByteArray?,
            encryptedChars: CharArray?,
            charMap: IntArray?,
            outputWrapper: Array<Any?>
        ) {
            // Shared cursor: index and length live here so the reflected step method can advance
            // the loops below.
            val state = DecodeState()
            var table = charTable
            // The remapped table goes into a fresh array, so the charTable field itself is never
            // modified.
            if (table != null) {
                val i2 = counterA + 47
                counterB = i2 % 128
                val length: Int
                val charArray: CharArray
                if (i2 % 2 == 0) {
                    length = table.size
                    charArray = CharArray(length)
                } else {
                    length = table.size
                    charArray = CharArray(length)
                }
                var i = 0
                while (i < length) {
                    val i4 = counterB + 73
                    counterA = i4 % 128
                    if (i4 % 2 != 0) {
                        val c = table[i]
                        val charValue: Char = try {
                            var method: Any? = ReflectionHelper.methodCache.get(398342046)
                            if (method == null) {
                                method = (ReflectionHelper.loadClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 10,
                                    Gravity.getAbsoluteGravity(0, 0) + 74,
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 31282).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArray[i] = charValue
                        i /= 0
                        continue
                    }
                    // Each table entry's code is passed to a cached static method, and the Char it
                    // returns replaces that entry in the copy.
                    val c = table[i]
                    val charValue: Char = try {
                        var method: Any? = ReflectionHelper.methodCache.get(398342046)
                        if (method == null) {
                            val i5 = 10 - ExpandableListView.getPackedPositionGroup(0L)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionHelper.loadClass(
                                i5,
                                74 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                                        + 31281).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown to surface
                        // the original failure.
                        throw e.cause ?: e
                    }
                    charArray[i] = charValue
                    i++
                }
                // From here on, lookups use the remapped copy rather than the stored table.
                table = charArray
            }
            val offset = keyOffset
            // Computed once per call and subtracted from every output character on all three
            // paths.
            val intValue: Int = try {
                var method: Any? = ReflectionHelper.methodCache.get(-648424628)
                if (method == null) {
                    val i3 = TextUtils.indexOf("", '0', 0) + 5
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val loadedClass = ReflectionHelper.loadClass(
                        i3,
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1434,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>
                    val b: Byte = 1
                    val b1 = (b - 1).toByte()
                    val nameOutput = arrayOfNulls<Any>(1)
                    // With seed 1, rounds 0 and idx 0, decodeConstant makes size 0*4+1 = 1 and
                    // delta 1*2+99 = 101, so the method name is a single byte, 101.
                    decodeConstant(b.toShort(), b1.toInt(), b1, nameOutput)
                    method = loadedClass.getMethod(nameOutput[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, offset) as Int
            } catch (e: Throwable) {
                // Both reflection errors and the invoked method's own exceptions surface here
                // unwrapped.
                throw e.cause ?: e
            }
            // Input is read from its last element backwards, so output position 0 comes from the
            // final byte.
            if (useBytesFlag) {
                state.length = encrypted!!.size
                val keyJava = CharArray(state.length)
                state.index = 0
                val i3 = counterB + 35
                counterA = i3 % 128
                if (i3 % 2 != 0) {
                    val i4 = 3 % 5
                }
                // The loop body never increments state.index; the reflected method receives state
                // twice and must advance it, or the loop would not end.
                while (state.index < state.length) {
                    keyJava[state.index] =
                        (table!![encrypted[state.length - 1 - state.index] + key].code - intValue).toChar()
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val i4 = (ViewConfiguration.getTouchSlop() shr 8) + 4
                            val length = PointF.length(0.0f, 0.0f)
                            val loadedClass = ReflectionHelper.loadClass(
                                i4,
                                1489 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val nameOutput = arrayOfNulls<Any>(1)
                            // Seed 0 with rounds 0 gives size 1 and delta 99, so this lookup uses
                            // a single-byte method name built from 99.
                            decodeConstant(b.toShort(), b1.toInt(), b1, nameOutput)
                            method = loadedClass.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outputWrapper[0] = String(keyJava)
                return
            }
            // Same reversed walk as the byte branch, but key is subtracted from each char code
            // instead of added.
            if (useCharsFlag) {
                state.length = encryptedChars!!.size
                val charArray = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    charArray[state.index] =
                        (table!![encryptedChars[state.length - 1 - state.index].code - key].code - intValue).toChar()
                    try {
                        var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val loadedClass = ReflectionHelper.loadClass(
                                4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1488 - TextUtils.lastIndexOf("", '0'),
                                Gravity.getAbsoluteGravity(0, 0).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val nameOutput = arrayOfNulls<Any>(1)
                            decodeConstant(b.toShort(), b1.toInt(), b1, nameOutput)
                            method = loadedClass.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outputWrapper[0] = String(charArray)
                return
            }
            // Fallback when neither flag is set; here the loop advances state.index itself,
            // without a reflective step.
            state.length = charMap!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val i3 = counterB + 1
                counterA = i3 % 128
                val i4 = i3 % 2
                decoded[state.index] =
                    (table!![charMap[state.length - 1 - state.index] - key].code - intValue).toChar()
                state.index++
            }
            outputWrapper[0] = String(decoded)
        }

        /**
         * Sets both flags to true, so decodeString always takes the byte branch after this runs;
         * the table starts empty.
         */
        private fun initTables() {
            charTable = CharArray(0)
            useCharsFlag = true
            keyOffset = -5209001
            useBytesFlag = true
        }

        /**
         * Builds rounds*4+1 bytes: the first is seed*2+99, and each later byte adds the table byte
         * at pos, starting at idx*3+4, to the running value.
         */
        private fun decodeConstant(seed: Short, rounds: Int, idx: Byte, outputWrapper: Array<Any?>) {
            val bytes = encodedBytes
            var delta = seed * 2 + 99
            var pos = idx * 3 + 4
            val size = rounds * 4 + 1
            val out = ByteArray(size)
            var i: Int
            if (bytes == null) {
                delta += pos
                pos++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                val next = i + 1
                // toByte keeps only the low 8 bits of the running sum, so values wrap past 127.
                out[i] = delta.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    outputWrapper[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                // A running sum: each output byte depends on all the table bytes read before it.
                delta = bytes[pos] + delta
                pos++
                i = next
            }
        }
    }
}
