/*
 * Converts between strings in a particular zone text form and java.util.TimeZone, and formats a
 * zone's current time through Joda-Time. The validation pattern, the zone ID prefix, the error
 * message and the formatter key are all built at runtime by decodeString. decodeString runs each
 * character through two helper methods that are looked up by reflection and cached in
 * ReflectionCache.methodCache. The names of those helper methods come from decodeText, which walks
 * the byte array encodedData. The pattern is built once when the file's state is initialized, and
 * initXorKey must run before it because decodeString folds xorKey into every character.
 */
package com.ixvaza.others.dates

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionCache
import shared.ZoneFormats
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.TimeZone
import java.util.regex.Pattern
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

private val encodedData = byteArrayOf()

private val baseOffset = 5

private var xorKey = 0L

/**
 * The compiled Pattern is shared by every isValidTimeZone call, so decoding and compilation happen
 * only once.
 */
private val timeZonePattern: Pattern = run {
    initXorKey()
    val output = arrayOfNulls<Any>(1)
    decodeString(46489 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), output)
    Pattern.compile((output[0] as String).intern())
}

/**
 * Validates the receiver first. A matching string gets a decoded prefix placed before it, and the
 * result is used as the ID for TimeZone.getTimeZone. A non-matching string throws
 * BadTimeZoneException with a decoded message.
 */
fun String.inZZFormatToTimeZone(): TimeZone {
    return when (isValidTimeZone()) {
        true -> {
            val prefix = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 34212, charArrayOf(), prefix)
            TimeZone.getTimeZone(StringBuilder().append((prefix[0] as String).intern()).append(this).toString())
        }
        else -> {
            val message = arrayOfNulls<Any>(1)
            decodeString(53201 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), message)
            throw BadTimeZoneException((message[0] as String).intern())
        }
    }
}

fun TimeZone.toStringZZFormat(): String {
    val dateTimeZone = DateTimeZone.forTimeZone(this)
    // Uses the present instant shifted into this zone, so the result changes with the clock and
    // with daylight-saving transitions.
    val dateTime = DateTime.now()
    val zoned = dateTime.withZone(dateTimeZone)
    val pattern = arrayOfNulls<Any>(1)
    decodeString(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 31956, charArrayOf('\u9160', '\uedb5'), pattern)
    // If ZoneFormats has no formatter for the decoded key, the zoned DateTime's own toString is
    // returned instead.
    return ZoneFormats.find((pattern[0] as String).intern()).let { formatter ->
        when (formatter) {
            null -> zoned.toString()
            else -> formatter.format(zoned)
        }
    }
}

/**
 * matches() requires the whole string to fit the pattern, not just a substring.
 */
fun String.isValidTimeZone(): Boolean = timeZonePattern.matcher(this).matches()

// Each character is transformed by a method looked up at runtime, then masked with the xor key.
private fun decodeString(key: Int, encoded: CharArray, output: Array<Any?>) {
    val state = DecodeState()
    state.key = key
    val totalLen = (encoded.size)
    val xorChars = LongArray(totalLen)
    state.index = 0
    // First pass: mixChar receives the character code together with the shared state, and
    // advanceIndex moves state.index forward. Only advanceIndex changes the index, so the loop
    // ends only through it.
    while (state.index < encoded.size) {
        val i = state.index
        val c = encoded[state.index].toInt()

        xorChars[i] = mixChar(c, state, state) xor (xorKey xor 0x59298fe33e296edfL)
        advanceIndex(state, state)
    }

    // Second pass restarts state.index at zero and keeps the low 16 bits of each long as one char.
    val sb = CharArray(totalLen)
    state.index = 0
    while (state.index < encoded.size) {
        val i = state.index
        sb[i] = xorChars[i].toInt().toChar()
        advanceIndex(state, state)
    }

    output[0] = String(sb)
}

private fun mixChar(c: Int, first: Any, second: Any): Long {
    try {
        // The reflective lookup runs only on a cache miss. Later calls reuse the Method stored
        // under the same fixed key.
        var method: Any? = ReflectionCache.methodCache.get(-524510709)
        if (method == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val target = ReflectionCache.loadClass(
                5 - currentThreadTimeMillis.compareTo(-1L),
                1438 - TextUtils.lastIndexOf("", '0', 0),
                KeyEvent.getDeadChar(0, 0).toChar()
            ) as Class<*>
            val nameOffset = (baseOffset - 5).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeText(nameOffset.toInt(), nameOffset.toShort(), nameOffset.toInt(), name)
            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            ReflectionCache.methodCache.put(-524510709, method)
        }
        return (method as Method).invoke(null, c, first, second) as Long
    } catch (e: Throwable) {
        // Rethrows the cause when there is one, so an exception raised inside the invoked helper
        // reaches the caller directly instead of wrapped.
        throw e.cause ?: e
    }
}

private fun advanceIndex(first: Any, second: Any) {
    try {
        var method: Any? = ReflectionCache.methodCache.get(-1484494165)
        if (method == null) {
            val target = ReflectionCache.loadClass(
                View.resolveSizeAndState(0, 0, 0) + 4,
                1600 - View.MeasureSpec.getSize(0),
                Gravity.getAbsoluteGravity(0, 0).toChar()
            ) as Class<*>
            val nameOffset = (baseOffset - 5).toByte()
            val name = arrayOfNulls<Any>(1)
            // Differs from the call in mixChar only in base, which raises decodeText's starting
            // byte by two, so a different name results.
            decodeText(nameOffset.toInt(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt(), name)
            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methodCache.put(-1484494165, method)
        }
        (method as Method).invoke(null, first, second)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

private fun initXorKey() {
    xorKey = -6558862515066503195L
}

private fun decodeText(start: Int, count: Short, base: Int, output: Array<Any?>) {

    // The output has count*3+1 bytes. The first byte is 100+2*base, and each later byte is the
    // previous one minus the next source byte, with reading starting at index 4-2*start. For
    // example, count 1 yields four bytes, the last three each reduced by successive source bytes.
    val last = count * 3
    var value = 100 + (base * 2)
    val source = encodedData
    var sourceIndex = 3 - (start * 2)
    val bytes = ByteArray(last + 1)
    var index = -1
    if (source == null) {
        index = -1
        value = -sourceIndex + value
    }
    while (true) {
        index++
        sourceIndex++
        bytes[index] = value.toByte()
        if (index == last) break
        value = -source[sourceIndex] + value
    }
    // ISO-8859-1 maps each byte to the single char with the same value in the range 0 to 255.
    output[0] = String(bytes, 0, bytes.size, Charset.forName("ISO-8859-1"))
}
