/*
 * String extensions that convert between text, UTF-8 bytes, hex and digit values, plus a private
 * decoder that rebuilds a string from a key table. asciiStringToHexStringNoSpace hex-encodes the
 * receiver, then removes a separator produced by decodeString. decodeString maps each key char
 * through a method resolved by reflection, gets an integer key the same way, then reads its input
 * array back to front to build characters. Every reflective method is cached in
 * RuntimeLookup.methodCache under a fixed id, so it is resolved only on first use; both loops
 * share one id. decodeName supplies member names for these lookups.
 */
package com.ixvaza.cps.others.bytes

import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeCursor
import support.RuntimeLookup

private val nameBytes = byteArrayOf()
private val keyChars = charArrayOf('\u846d')
private val decodeReversedBytes = true
private val decodeChars = true
private val keyOffset = -5209011

fun String.asciiStringToHexStringNoSpace(): String {
    val hex = this.toByteArray(Charsets.UTF_8).toHexString()
    // For any touch slop below 256, the shift gives 0, so offset is 127, and byte -127 plus 127
    // selects index 0 of the one-entry key table.
    val separator = decodeString(
        (ViewConfiguration.getTouchSlop() shr 8) + 127,
        byteArrayOf(-127),
        null,
        null,
    ).intern()
    // Every occurrence of the separator is removed, not only the first.
    return hex.replace(separator, "")
}

fun String.hexToByteArray(): ByteArray {
    // An odd-length input leaves a one-digit last chunk. A non-hex digit throws
    // NumberFormatException. "ff" parses to 255 and wraps to byte -1.
    return this.chunked(2)
        .map { it.toInt(16).toByte() }.toByteArray()
}

fun String.toByteArrayNumeric(): ByteArray {
    // Each char becomes its distance from '0', so "123" gives [1, 2, 3]; a non-digit such as 'a'
    // gives 49.
    return this.map { (it - '0').toByte() }.toByteArray()
}

fun String.hexToString(): String {
    val bytes = this.hexToByteArray()
    // Bytes that are not valid UTF-8 are replaced by the charset's replacement character rather
    // than failing.
    return String(bytes, Charsets.UTF_8)
}

// Rebuilds a protected string literal from the key table using runtime-resolved helpers.
private fun decodeString(
    offset: Int,
    bytes: ByteArray?,
    chars: CharArray?,
    ints: IntArray?,
): String {
    val cursor = DecodeCursor()
    val table = CharArray(keyChars.size)
    for (k in keyChars.indices) {
        val mapped = try {
            // Cache hit skips class resolution; on a miss the resolved method is stored so later
            // calls reuse it.
            var method = RuntimeLookup.methodCache[398342046]
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = (RuntimeLookup.resolveClass(
                    11 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    74 - (ViewConfiguration.getTouchSlop() shr 8),
                    (31282 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                RuntimeLookup.methodCache[398342046] = method
            }
            (method as Method).invoke(null, keyChars[k].code) as Char
        } catch (e: Throwable) {
            // Reflective invoke wraps errors from the target, so the cause is rethrown to surface
            // the original exception.
            throw e.cause ?: e
        }
        table[k] = mapped
    }

    val key = try {
        var method = RuntimeLookup.methodCache[-648424628]
        if (method == null) {
            val lookupClass = RuntimeLookup.resolveClass(
                KeyEvent.getModifierMetaStateMask().toByte() + 5,
                1435 - ((Process.getThreadPriority(0) + 20) shr 6),
                KeyEvent.getDeadChar(0, 0).toChar(),
            ) as Class<*>
            method = lookupClass.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
            RuntimeLookup.methodCache[-648424628] = method
        }
        (method as Method).invoke(null, keyOffset) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    if (decodeReversedBytes) {
        // With this flag set, bytes must be non-null or the !! throws.
        cursor.length = bytes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            result[cursor.index] =
                (table[bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
            try {
                var method = RuntimeLookup.methodCache[-1829869348]
                if (method == null) {
                    val lookupClass = RuntimeLookup.resolveClass(
                        KeyEvent.normalizeMetaState(0) + 4,
                        1489 - (Process.myPid() shr 22),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    ) as Class<*>
                    // This lookup shares cache id -1829869348 with the char loop, so whichever
                    // loop runs first fills it for both.
                    method = lookupClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    RuntimeLookup.methodCache[-1829869348] = method
                }
                // Advances the cursor to the next position.
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }

    if (decodeChars) {
        cursor.length = chars!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            result[cursor.index] =
                (table[chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
            try {
                var method = RuntimeLookup.methodCache[-1829869348]
                if (method == null) {
                    val lookupClass = RuntimeLookup.resolveClass(
                        ExpandableListView.getPackedPositionChild(0L) + 5,
                        ExpandableListView.getPackedPositionGroup(0L) + 1489,
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                    ) as Class<*>
                    method = lookupClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    RuntimeLookup.methodCache[-1829869348] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }

    cursor.length = ints!!.size
    val result = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        result[cursor.index] = (table[ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
        // This loop advances the cursor directly rather than through a reflective call.
        cursor.index++
    }
    return String(result)
}

// Builds a reflective member name from the name table; each byte becomes a char with a zero high byte.
private fun decodeName(start: Short, count: Int, base: Short): String {
    // With count 0, last is 0, so the loop stores one value, base * 2 + 99, and returns at once
    // without reading source.
    var position = start * 4 + 4
    val source = nameBytes
    val scaledCount = count * 3
    var value = base * 2 + 99
    val out = ByteArray(1 - scaledCount)
    val last = 0 - scaledCount
    var k = 0
    while (true) {
        out[k] = value.toByte()
        if (k == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        k++
        val step = source[position]
        position++
        value = -step + value
    }
}
