/*
 * Writes a Location's fields to a LogElement, one line per field, with each label and the date
 * pattern rebuilt at run time from encoded data by private decoders in the companion object.
 * invoke is the Function1 entry point and hands straight to logLocation, which decodes each label
 * through decryptChars or decryptString and logs it joined with the matching value. Both decoders
 * reach helper methods through reflection: each looks up a Method in
 * RuntimeClassLoader.methodCache by a fixed id and, on first use, resolves it, names it with a
 * string from decryptBytes and caches it. The counters, seeds and tables live in the companion, so
 * every instance and every decoder call reads and updates the same fields.
 */
package com.ixvaza.platformservices.gms.location

import android.graphics.Color
import android.location.Location
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.logger.context.LogElement
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import support.LambdaBase as ArityLambda
import kotlin.jvm.internal.Intrinsics
import runtime.PairCipherState
import o.RuntimeClassLoader
import support.StringDecoderState

/**
 * Holds the Location to report; a null location makes logLocation take its single-message fallback
 * instead of the per-field lines.
 */
internal class LocationLogFunction(private var location: Location?) : ArityLambda(1), Function1<LogElement, Unit> {

    /**
     * All logging happens in logLocation; the counters stateA and stateB are stepped mod 128
     * before and after that call.
     */
    override fun invoke(element: LogElement) {
        // Worked example from the initial stateB of 1: counter is 40, stateA becomes 40 and parity
        // is 0.
        val counter = stateB + 39
        stateA = counter % 128
        val parity = counter % 2
        this.logLocation(element)
        if (parity != 0) {
            throw NullPointerException()
        }
        // Continuing that example, next is 40 + 125 = 165, so stateB becomes 37 and 165 is odd.
        val next = stateA + 125
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs seven lines, each a decoded label followed by, in order, latitude, longitude, altitude,
     * accuracy, provider, the raw time in milliseconds and that time formatted as a date.
     */
    fun logLocation(logElement: LogElement) {
        stateA = (stateB + 63) % 128
        // Rejects a null logElement through the Kotlin runtime's parameter check before any
        // decoding starts.
        Intrinsics.checkNotNullParameter(logElement, "")
        // Falls back to the plain message when there is no location or the last log call yields null
        location?.let {
            // Each decoder writes its output to slot 0 of a fresh holder array instead of
            // returning it, so every holder needs at least one slot.
            val latitudeLabel = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (Gravity.getAbsoluteGravity(0, 0) + 72).toByte(), View.MeasureSpec.makeMeasureSpec(0, 0) + 10, latitudeLabel)
            logElement.log((latitudeLabel[0] as String).intern() + it.latitude)
            // The key byte and length are computed inline from platform calls at each call site;
            // decryptChars builds an output of exactly that length.
            val longitudeKey = (115 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val f = TypedValue.complexToFloat(0)
            val longitudeLength = 11 - (if (f > 0.0f) 1 else if (f == 0.0f) 0 else -1)
            val longitudeLabel = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), longitudeKey, longitudeLength, longitudeLabel)
            logElement.log((longitudeLabel[0] as String).intern() + it.longitude)
            val altitudeOffset = Process.getGidForName("") + 1
            val altitudeLabel = arrayOfNulls<Any>(1)
            decryptString(altitudeOffset, charArrayOf(), altitudeLabel)
            logElement.log((altitudeLabel[0] as String).intern() + it.altitude)
            val accuracyLabel = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (KeyEvent.keyCodeFromString("") + 64).toByte(), 10 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), accuracyLabel)
            logElement.log((accuracyLabel[0] as String).intern() + it.accuracy)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val providerOffset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1
            val providerLabel = arrayOfNulls<Any>(1)
            decryptString(providerOffset, charArrayOf(), providerLabel)
            logElement.log((providerLabel[0] as String).intern() + it.provider)
            val timeLabel = arrayOfNulls<Any>(1)
            decryptString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), timeLabel)
            logElement.log((timeLabel[0] as String).intern() + it.time)
            // Calendar.getInstance uses the default time zone, so the formatted date follows the
            // device zone while the raw millisecond value logged above does not depend on it.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it.time
            // Locale.ENGLISH keeps month and day names the same whatever the device language is.
            val locale = Locale.ENGLISH
            val datePattern = arrayOfNulls<Any>(1)
            decryptString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), datePattern)
            // The pattern is only known after decoding; SimpleDateFormat throws
            // IllegalArgumentException if the decoded text is not a valid pattern.
            val formattedTime = SimpleDateFormat((datePattern[0] as String).intern(), locale).format(calendar.time)
            val dateLabel = arrayOfNulls<Any>(1)
            decryptChars(charArrayOf(), (View.getDefaultSize(0, 0) + 55).toByte(), (KeyEvent.getMaxKeyCode() shr 16) + 15, dateLabel)
            logElement.log((dateLabel[0] as String).intern() + formattedTime)
        } ?: run {
            // Logs one decoded message and then steps stateB from stateA, as the location branch
            // does at its start.
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val fallbackOffset = 1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val fallbackMessage = arrayOfNulls<Any>(1)
            decryptString(fallbackOffset, charArrayOf(), fallbackMessage)
            logElement.log((fallbackMessage[0] as String).intern())
            stateB = (stateA + 71) % 128
        }
    }

    companion object {
        /**
         * stateIndex and nextStateIndex are stepped mod 128 in the decode loops; the parity check
         * in decryptChars is the only read of them that changes which branch runs.
         */
        private var nextStateIndex = 1
        private var stateIndex = 0
        /**
         * Walked by decryptBytes from a start index, each entry subtracted from the running value
         * to form the next output byte.
         */
        private val keyBytes: ByteArray = byteArrayOf(
        )
        /**
         * Mixed with a fixed mask before it goes to StringDecoderState.prepare, and also passed
         * unmasked as the third argument of each per-character decode call.
         */
        private var seedLong: Long = 9019054070643983945L
        private var stateB = 1
        private var stateA = 0
        /**
         * Substitution table read in row-major order with width columns; decryptChars maps a copy
         * of it through a reflected char function before use.
         */
        private var cipherTable: CharArray = charArrayOf(
        )
        private val seedSize = 160
        /**
         * Mapped through the same char function as the table entries to give the table width in
         * decryptChars.
         */
        private var cipherChar: Char = '\u50BD'

        /**
         * Decodes text after StringDecoderState.prepare expands it: the first four chars act as a
         * repeating key, each later char is XORed with key char position % 4 and then passed to a
         * reflected function together with its index past the key and seedLong; for example, at
         * position 6 the key char is chars[2] and the relative index is 2.
         */
        private fun decryptString(offset: Int, encoded: CharArray, result: Array<Any?>) {
            val state = StringDecoderState()
            val chars = StringDecoderState.prepare(seedLong xor 0x6b41b274e570c68dL, encoded, offset)
            // Starts past the four key chars; because position % 4 is always below 4, the key
            // chars are never overwritten while later chars are decoded.
            state.position = 4
            while (state.position < chars.size) {
                stateIndex = (nextStateIndex + 15) % 128
                state.relativeIndex = state.position - 4
                val position = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val relative = state.relativeIndex.toLong()
                val seed = seedLong
                // Methods are resolved at runtime and cached by id
                val decoded = try {
                    // Looks up the cached Method by its fixed id and only resolves it through
                    // RuntimeClassLoader and decryptBytes on a miss, so later characters skip the
                    // reflective lookup.
                    var method = RuntimeClassLoader.methodCache.get(-1235113930)
                    if (method == null) {
                        val owner = RuntimeClassLoader.resolveClass(4 - Color.blue(0),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1435,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                        val zero = 0.toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decryptBytes(zero, zero.toShort(), zero.toShort(), nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        RuntimeClassLoader.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, relative, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, falling back to the wrapper when there is no cause.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Advances the decoder state
                try {
                    // Nothing else in the loop changes state.position, so the loop only ends if
                    // this call moves position forward until it reaches chars.size.
                    var method = RuntimeClassLoader.methodCache.get(234402381)
                    if (method == null) {
                        method = (RuntimeClassLoader.resolveClass(9 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.lastIndexOf("", '0') + 175,
                            (725 - Color.alpha(0)).toChar()) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        RuntimeClassLoader.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateIndex = (nextStateIndex + 75) % 128
            }

            // Drops the four key chars so that only the decoded text is returned.
            result[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Decodes length chars from source with a two-dimensional table: unpaired or doubled chars
         * have key subtracted, distinct pairs are mapped through the table by their rows and
         * columns, and every output char is finally XORed with 0x359a.
         */
        private fun decryptChars(source: CharArray, key: Byte, length: Int, result: Array<Any?>) {
            val state = PairCipherState()
            // Works on a local copy; the translated table is assigned to the local variable, and
            // cipherTable itself is never reassigned here.
            var table = cipherTable
            if (table != null) {
                nextStateIndex = (stateIndex + 39) % 128
                val size = table.size
                val translated = CharArray(size)
                var i = 0
                while (i < size) {
                    val counter = stateIndex + 11
                    nextStateIndex = counter % 128
                    if (counter % 2 == 0) {
                        val c = table[i]
                        val mapped = try {
                            // All three lookups share cache id -575367556, so whichever one
                            // resolves first supplies the char mapping that the others reuse.
                            var method = RuntimeClassLoader.methodCache.get(-575367556)
                            if (method == null) {
                                val owner = RuntimeClassLoader.resolveClass(18 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    TextUtils.indexOf("", "", 0, 0) + 1285,
                                    ((ViewConfiguration.getScrollBarSize() shr 8) + 7695).toChar()) as Class<*>
                                val zero = 0.toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decryptBytes(19.toByte(), zero.toShort(), zero.toShort(), nameHolder)
                                method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                                RuntimeClassLoader.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        translated[i] = mapped
                        continue
                    }
                    val c = table[i]
                    val mapped = try {
                        var method = RuntimeClassLoader.methodCache.get(-575367556)
                        if (method == null) {
                            val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 18
                            val classOffset = 1285 - KeyEvent.getDeadChar(0, 0)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = RuntimeClassLoader.resolveClass(classId, classOffset,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 7696).toChar()) as Class<*>
                            val zero = 0.toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decryptBytes(19.toByte(), zero.toShort(), zero.toShort(), nameHolder)
                            method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            RuntimeClassLoader.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    translated[i] = mapped
                    i++
                }
                table = translated
            }
            val seedChar = cipherChar
            // Width of the substitution table
            val width = try {
                var method = RuntimeClassLoader.methodCache.get(-575367556)
                if (method == null) {
                    val classId = Color.red(0) + 18
                    val classOffset = TextUtils.indexOf("", '0', 0, 0) + 1286
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val owner = RuntimeClassLoader.resolveClass(classId, classOffset,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                + 7694).toChar()) as Class<*>
                    val zero = 0.toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decryptBytes(19.toByte(), zero.toShort(), zero.toShort(), nameHolder)
                    method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    RuntimeClassLoader.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, seedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Odd lengths leave the last char unpaired and decode it alone by subtracting key; for
            // example, length 11 gives cipherText 10, pairs at positions 0 to 9 and index 10 on
            // its own.
            val array = CharArray(length)
            val cipherText: Int
            if (length % 2 != 0) {
                cipherText = length - 1
                array[cipherText] = (source[cipherText].code - key).toChar()
            } else {
                cipherText = length
            }
            if (cipherText > 1) {
                nextStateIndex = (stateIndex + 51) % 128
                state.position = 0
                // Characters are decoded in pairs
                while (state.position < cipherText) {
                    state.firstChar = source[state.position].code.toLong()
                    state.secondChar = source[state.position + 1].code.toLong()
                    // Two identical chars have no distinct table positions, so both are decoded by
                    // subtracting key.
                    if (state.firstChar == state.secondChar) {
                        array[state.position] = (state.firstChar - key).toInt().toChar()
                        array[state.position + 1] = (state.secondChar - key).toInt().toChar()
                    } else {
                        val column = try {
                            // The reflected call receives state and width and returns a column;
                            // the row and column fields compared below are read from state after
                            // it.
                            var method = RuntimeClassLoader.methodCache.get(33825412)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = RuntimeClassLoader.resolveClass(
                                    5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1612,
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 65419).toChar()) as Class<*>
                                val zero = 0.toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decryptBytes(13.toByte(), zero.toShort(), zero.toShort(), nameHolder)
                                method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                RuntimeClassLoader.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first index comes from another reflected call, and the
                        // second is the plain row-major index secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = RuntimeClassLoader.methodCache.get(1801869758)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = (RuntimeClassLoader.resolveClass(
                                        18 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                        TextUtils.indexOf("", "", 0) + 38,
                                        (12036 - TextUtils.indexOf("", "", 0)).toChar()) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                    RuntimeClassLoader.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            array[state.position] = table[firstIndex]
                            array[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left and wraps around, e.g.
                            // width 5 and column 0 give (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            array[state.position] = table[state.firstRow * width.code + state.firstColumn]
                            array[state.position + 1] = table[state.secondRow * width.code + state.secondColumn]
                        } else {
                            // Different row and column: the two chars swap columns and keep their
                            // own rows.
                            array[state.position] = table[state.firstRow * width.code + state.secondColumn]
                            array[state.position + 1] = table[state.secondRow * width.code + state.firstColumn]
                        }
                    }
                    // Advances by two because each step uses a pair; cipherText is even here, so
                    // position + 1 stays below it.
                    state.position += 2
                }
            }
            // The XOR applies to every char, including the unpaired last char and pairs decoded by
            // subtracting key.
            for (i in 0 until length) {
                array[i] = (array[i].code xor 0x359a).toChar()
            }
            result[0] = String(array)
        }

        /**
         * Builds bytes starting from 122 - seed; each further byte subtracts the next keyBytes
         * entry, read from index 4 - start * 4 onward, and the loop stops once position equals
         * last, which is -2 * length. With length 0, as at every call here, out holds one byte and
         * the loop returns right after writing 122 - seed.
         */
        private fun decryptBytes(seed: Byte, start: Short, length: Short, result: Array<Any?>) {
            val doubled = length * 2
            var index = 3 - start * 4
            var value = 122 - seed
            val bytes = keyBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (bytes == null) {
                position = 0
                value = index + -last
            } else {
                position = 0
            }
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // java.lang.String(bytes, hibyte) with hibyte 0 widens each byte to a char
                    // whose high byte is zero.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                position++
                value += -bytes[index]
            }
        }
    }
}
