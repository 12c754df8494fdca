/*
 * Holds a gateway error as three nullable strings and renders them through a custom toString that
 * interleaves four decoded text fragments with message, code and tlvs. Each fragment comes from
 * decodeChars, which reads a slice of encodedChars and passes every character through three static
 * helper methods found by reflection. The names of those helpers come from decodeString, and each
 * resolved Method is stored in ReflectionCache.methods under a fixed key, so only the first lookup
 * per key pays for resolution. Every call reads the same shared companion state: encodedChars,
 * longKey and encodedBytes.
 */
package com.ixvaza.payments.transaction.model.gateway

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import support.Cursor
import support.ReflectionCache

/**
 * Equality, hashCode and copy come from the three constructor fields, while toString is overridden
 * below and replaces the generated one.
 */
data class GwDeferredError(
        val message: String?,
        val code: String?,
        val tlvs: String?
) {

    companion object {
        /**
         * decodeString reads this only when it is asked for a length above one, starting at index
         * start + 5.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Source for decodeChars, so offset + count must stay within its size or the read throws
         * ArrayIndexOutOfBoundsException.
         */
        private var encodedChars = CharArray(0)
        /**
         * Passed unchanged as the key argument to the second helper for every character of every
         * fragment.
         */
        private var longKey = -2468700388031969635L

        // Decodes `count` characters of encodedChars starting at `offset` through reflectively resolved helpers.
        private fun decodeChars(offset: Int, count: Int, c: Char, out: Array<Any?>) {
            // The loops never change cursor.index themselves, so ending each loop depends on the
            // helper invoked with the cursor moving that index.
            val cursor = Cursor()
            val values = LongArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val charValue = try {
                    // Looks up the cached Method first and resolves the class and name only when
                    // the slot is empty, then stores the result for later calls.
                    var method: Any? = ReflectionCache.methods[-1345157123]
                    if (method == null) {
                        val helperClass = ReflectionCache.resolveClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 55,
                                1047 - (KeyEvent.getMaxKeyCode() shr 16),
                                (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        val lengthFactor = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(start, lengthFactor, lengthFactor + 1, name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1345157123] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own failure.
                    throw e.cause ?: e
                }
                // The mix step receives the decoded value, the character's position, longKey and
                // the caller's c as four primitives.
                val index = cursor.index.toLong()
                val key = longKey
                val mixed = try {
                    var method: Any? = ReflectionCache.methods[755399885]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.resolveClass(
                                TextUtils.indexOf("", "") + 4,
                                uptimeMillis.sign + 1619,
                                (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        val lengthFactor = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(start, lengthFactor, lengthFactor.toInt(), name)
                        method = helperClass.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[755399885] = method
                    }
                    (method as Method).invoke(null, charValue, index, key, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the position captured before the advancing call, so each result lands at
                // its own slot even after the cursor moves.
                values[position] = mixed
                try {
                    var method: Any? = ReflectionCache.methods[-688781509]
                    if (method == null) {
                        val helperClass = ReflectionCache.resolveClass(
                                View.combineMeasuredStates(0, 0) + 17,
                                935 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        val lengthFactor = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(start, lengthFactor, lengthFactor + 2, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-688781509] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass over the same cursor, reset to zero, turns the collected longs into
            // characters.
            val chars = CharArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                // Narrowing keeps only the low 16 bits, so a value of 65601 becomes char code 65.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods[-688781509]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                        val helperClass = ReflectionCache.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                                degreesSign + 935,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        val lengthFactor = (start + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(start, lengthFactor, lengthFactor + 2, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-688781509] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        private fun decodeString(start: Byte, lengthFactor: Byte, base: Int, out: Array<Any?>) {
            // With lengthFactor 0, as every caller passes, length is 1, so the loop stores one
            // byte and returns before reading encodedBytes.
            val length = 1 - lengthFactor * 4
            // The single stored byte is 68 - base, so bases 0, 1 and 2 give 68, 67 and 66.
            var value = 68 - base
            val source = encodedBytes
            var index = start + 4
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                index++
                val next = pos + 1
                bytes[pos] = value.toByte()
                // The check comes after the store, so a length of one or more yields exactly
                // length bytes, while a length of zero or below hits an out-of-range store or a
                // negative array size first.
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value += source[index]
                pos = next
            }
        }
    }

    /**
     * Builds fragment, message, fragment, code, fragment, tlvs, then a final fragment, in that
     * fixed order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val part = arrayOfNulls<Any>(1)
        decodeChars(
                elapsedCpuTime.sign - 1,
                24 - View.getDefaultSize(0, 0),
                (KeyEvent.normalizeMetaState(0) + 36060).toChar(),
                part
        )
        // A null message is appended as the text "null" by StringBuilder, and intern makes
        // repeated calls share one fragment instance.
        builder.append((part[0] as String).intern()).append(message)

        val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
        val part1 = arrayOfNulls<Any>(1)
        decodeChars(
                23 - MotionEvent.axisFromString(""),
                7 - (ViewConfiguration.getEdgeSlop() shr 16),
                (52084 - elapsedCpuTime1.sign).toChar(),
                part1
        )
        builder.append((part1[0] as String).intern()).append(code)

        val part2 = arrayOfNulls<Any>(1)
        decodeChars(
                TextUtils.lastIndexOf("", '0', 0) + 32,
                MotionEvent.axisFromString("") + 8,
                ExpandableListView.getPackedPositionType(0L).toChar(),
                part2
        )
        // tlvs is appended raw after its fragment, with no escaping or length limit.
        builder.append((part2[0] as String).intern()).append(tlvs)

        val part3 = arrayOfNulls<Any>(1)
        decodeChars(
                86 - AndroidCharacter.getMirror('0').code,
                1 - (android.os.Process.myTid() shr 22),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                part3
        )
        // The last fragment closes the string with no field after it.
        return builder.append((part3[0] as String).intern()).toString()
    }
}
