/*
 * Produces a string at run time from a key table and encoded input, then writes it to a
 * LogElement. Invoking the shared INSTANCE runs decodeLog, which calls decodeString with an offset
 * and collects the text through a one-element output array before logging its interned form.
 * decodeString first maps the key through a method found by reflection and gets a shift value from
 * a second one. It then builds each character from a key entry picked by the input data, with the
 * shift subtracted. Methods resolved by reflection are stored in MethodHolder.cache, and companion
 * counters shared by every call are bumped modulo 128 along the way.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.IndexCursor
import support.MethodHolder
import java.lang.reflect.Method

/**
 * Implements Function1 so the decoder can be passed wherever a LogElement callback is expected;
 * the counter updates around decodeLog do not feed into what it logs.
 */
internal class GardazoStringDecoder : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // Counters are reduced modulo 128, so from their non-negative starting values they stay
        // within 0 to 127; for example, stateB 1 gives 60 % 128 = 60 for stateA.
        val before = stateB + 59
        stateA = before % 128
        decodeLog(element)
        val after = stateA + 111
        stateB = after % 128
    }

    companion object {
        /**
         * Key table whose entries become output characters; decodeString maps a fresh copy of it
         * before use, so this array itself is never modified there.
         */
        private var keyChars: CharArray? = CharArray(0)
        /**
         * Read by buildDecodedString as the running deltas added to each successive output byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are used, as the base for building a helper-method name: 89 and
         * 7 gives 1.
         */
        private val encodedLength = 89
        /**
         * Passed to the second reflectively resolved method, whose Int result is the shift
         * subtracted from every decoded character.
         */
        private var keySeed = -5208668
        /**
         * Both flags are private and are only ever set to true, so decodeString takes its
         * byte-array branch; the ints and chars branches run only when useCharKey is false.
         */
        private var reverseFlag = true
        private var useCharKey = true
        /**
         * Scratch counters written by decodeString; slotB's parity also picks the per-character
         * path in the chars branch.
         */
        private var slotA = 0
        private var slotB = 1
        private var stateA = 0
        private var stateB = 1

        @JvmField
        val INSTANCE: GardazoStringDecoder

        /**
         * Counters are reset before INSTANCE is created; with stateB set to 1, next is 22, which
         * is even, so the NullPointerException branch is not taken.
         */
        init {
            slotA = 0
            slotB = 1
            stateA = 0
            stateB = 1
            initStatics()
            INSTANCE = GardazoStringDecoder()
            val next = stateB + 21
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initStatics() {
            keyChars = CharArray(0)
            reverseFlag = true
            keySeed = -5208668
            useCharKey = true
        }

        /**
         * Writes its result into out[0] instead of returning it, so callers pass a one-element
         * array. Only one of bytes, ints or chars is read, chosen by useCharKey and then
         * reverseFlag; the unused ones may be null.
         */
        private fun decodeString(
            offset: Int,
            bytes: ByteArray,
            chars: CharArray?,
            ints: IntArray?,
            out: Array<Any?>,
        ) {
            val cursor = IndexCursor()
            // Each key char is first mapped through a reflectively resolved method
            var key: CharArray? = keyChars
            // When keyChars is null, mapping is skipped and the unmapped value is used as it is.
            if (key != null) {
                val start = slotA + 101
                slotB = start % 128
                val mapped = CharArray(key.size)
                for (index in key.indices) {
                    val step = slotA + 39
                    slotB = step % 128
                    val c: Char = key[index]
                    val charValue = try {
                        // The Method is cached under a fixed integer key, so the class lookup and
                        // getMethod run only on the first call; later calls reuse it.
                        var method = MethodHolder.cache.get(398342046)
                        if (method == null) {
                            method = (MethodHolder.resolveClass(
                                10 - TextUtils.getOffsetBefore("", 0),
                                KeyEvent.getDeadChar(0, 0) + 74,
                                (31282 - TextUtils.getTrimmedLength("")).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodHolder.cache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original exception type.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                key = mapped
            }

            // The shift is computed once per call, before any branch, and applied to every output
            // character.
            val seed = keySeed
            val shift = try {
                var method = MethodHolder.cache.get(-648424628)
                if (method == null) {
                    val first = Color.argb(0, 0, 0, 0) + 4
                    val length = PointF.length(0.0f, 0.0f)
                    val holderClass = MethodHolder.resolveClass(
                        first,
                        1435 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        ExpandableListView.getPackedPositionType(0L).toChar()
                    ) as Class<*>
                    // The name is built with base 0 and count 0, so buildDecodedString yields a
                    // single-byte string.
                    val base: Byte = 0
                    val step: Byte = base
                    val name = arrayOfNulls<Any>(1)
                    buildDecodedString(base, step.toInt(), step.toShort(), name)
                    method = holderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodHolder.cache.put(-648424628, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useCharKey) {
                val step = slotA + 63
                slotB = step % 128
                // Output is filled front to back while input is read back to front: with 3 bytes,
                // index 0 reads bytes[2] and index 2 reads bytes[0]. Each byte plus offset selects
                // a key char, from which the shift is subtracted.
                cursor.length = bytes.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (key!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // The resolved method advances the cursor
                    try {
                        var method = MethodHolder.cache.get(-1829869348)
                        if (method == null) {
                            val first = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 1489
                            val maxVolume = AudioTrack.getMaxVolume()
                            val holderClass = MethodHolder.resolveClass(
                                first,
                                second,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            // 89 and 7 is 1, so nameStep is 0 and the helper name again comes from
                            // a zero count, giving one byte.
                            val base = (encodedLength and 7).toByte()
                            val nameStep = (base - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildDecodedString(base, nameStep.toInt(), nameStep.toShort(), name)
                            method = holderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodHolder.cache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded text is published only after the whole loop has run.
                out[0] = String(decoded)
                return
            }
            // Reached only when useCharKey is false. ints must then be non-null; offset is
            // subtracted rather than added, and the index is advanced directly instead of through
            // a reflective call.
            if (!reverseFlag) {
                cursor.length = ints!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (key!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                    cursor.index++
                }
                out[0] = String(decoded)
                return
            }
            val start = slotA + 81
            slotB = start % 128
            cursor.length = chars!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            // The path for each character depends on the parity of slotB + 119, which also
            // overwrites slotA, so the reading order depends on counter state left by earlier
            // calls.
            while (true) {
                if (cursor.index >= cursor.length) {
                    val result = String(decoded)
                    val end = slotA + 11
                    slotB = end % 128
                    out[0] = result
                    return
                }
                val step = slotB + 119
                slotA = step % 128
                if (step % 2 != 0) {
                    val position = cursor.index
                    decoded[position] = (key!![chars[0 % cursor.index].code shr offset].code - shift).toChar()
                    try {
                        var method = MethodHolder.cache.get(-1829869348)
                        if (method == null) {
                            val holderClass = MethodHolder.resolveClass(
                                Drawable.resolveOpacity(0, 0) + 4,
                                1488 - TextUtils.lastIndexOf("", '0', 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val base = (encodedLength and 7).toByte()
                            val nameStep = (base - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildDecodedString(base, nameStep.toInt(), nameStep.toShort(), name)
                            method = holderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodHolder.cache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Even step: reads chars from the end, as the other branches do, and subtracts
                    // offset from the char code before indexing the key.
                    decoded[cursor.index] =
                        (key!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        var method = MethodHolder.cache.get(-1829869348)
                        if (method == null) {
                            val holderClass = MethodHolder.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                TextUtils.getOffsetBefore("", 0) + 1489,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val base = (encodedLength and 7).toByte()
                            val nameStep = (base - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildDecodedString(base, nameStep.toInt(), nameStep.toShort(), name)
                            method = holderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodHolder.cache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Builds count * 4 + 1 bytes. The first byte is 101 - 2 * base, and each later byte adds
         * the next encodedBytes entry, starting at index 4 - 2 * step. With count 0 it stops after
         * the first byte.
         */
        private fun buildDecodedString(base: Byte, step: Int, count: Short, out: Array<Any?>) {
            var value = 101 - base * 2
            val lastIndex = count * 4
            var sourceIndex = 4 - step * 2
            val source = encodedBytes
            val bytes = ByteArray(lastIndex + 1)
            var position = 0
            // If encodedBytes is null, the first byte is raised by lastIndex and reading starts
            // one entry later.
            if (source == null) {
                value += lastIndex
                sourceIndex++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into a
                    // char whose high byte is zero.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += source!![sourceIndex]
                sourceIndex++
            }
        }

        /**
         * Decodes through the byte-array path, using an offset derived from a TextUtils call, and
         * passes the text to the element.
         */
        private fun decodeLog(element: LogElement) {
            val before = stateB + 21
            stateA = before % 128
            val offset = 126 - TextUtils.lastIndexOf("", '0', 0, 0)
            val result = arrayOfNulls<Any>(1)
            decodeString(
                offset,
                byteArrayOf(),
                null,
                null,
                result
            )
            // Interning makes repeated calls log the same shared String instance for equal text.
            element.log((result[0] as String).intern())
            val after = stateB + 23
            stateA = after % 128
        }
    }
}
