/*
 * Builds analytics URLs from dynamic-link and UTM data. getDynamicLinkCommand reads one query
 * parameter from a URL. getUTMHashMap copies up to three non-empty string entries of a Bundle into
 * a map, and both getEndpointWithUTM overloads append such a map to an endpoint as query
 * parameters. Every parameter and key name is produced at run time by decodeString, which reads
 * decodeTable and decodeKey (set by initDecodeTable) and calls helper methods found by reflection,
 * named through decodeLookupName and cached in ReflectionHelper.methodCache. The counters
 * utmStateA/utmStateB and decodeStateLow/decodeStateHigh are shared mutable state, rewritten
 * modulo 128 as the functions run, and their parity picks between branches.
 */
package com.ixvaza.platformservices.analytics.dynamic_link

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionHelper
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Sets the key and table that decodeString reads, so it must run before the first decodeString
 * call; initStatics calls it before decoding anything.
 */
private fun initDecodeTable() {
    decodeKey = '\u50be'
    decodeTable = charArrayOf()
}

/**
 * Computes the value of FROM_DYNAMIC_LINK: it resets the utm counters, loads the decode table,
 * decodes one string from an offset and length derived from platform calls, and returns it
 * interned.
 */
private fun initStatics(): String {
    utmStateA = 0
    utmStateB = 1
    initDecodeTable()
    ExpandableListView.getPackedPositionType(0L)
    Color.argb(0, 0, 0, 0)
    TextUtils.getOffsetBefore("", 0)
    TextUtils.indexOf("", "", 0, 0)
    ViewConfiguration.getMaximumDrawingCacheSize()
    ViewConfiguration.getFadingEdgeLength()
    val encoded = charArrayOf()
    // The pid is shifted right by 22 bits, so the offset stays 118 for any pid below 4194304.
    val offset = (118 - (Process.myPid() shr 22)).toByte()
    // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, giving a length of 17.
    val length = 17 - View.MeasureSpec.makeMeasureSpec(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString(encoded, offset, length, out)
    // decodeString always leaves a String in out[0] as its last step, which makes this cast hold;
    // intern() returns the canonical instance, so equal decoded names share one object.
    val result = (out[0] as String).intern()
    SystemClock.uptimeMillis()
    MotionEvent.axisFromString("")
    // Counter step: with utmStateB at 1, next is 2 and utmStateA becomes 2; the modulo keeps
    // utmStateA in 0..127.
    val next = utmStateB + 1
    utmStateA = next % 128
    if (next % 2 != 0) {
        (null as Any).hashCode()
        throw NullPointerException()
    }
    return result
}

/**
 * Signed byte increments that decodeLookupName adds up, one after another, to build reflected
 * method names.
 */
private val lookupTable: ByteArray = byteArrayOf()

private val lookupLength: Int = 10

/**
 * decodeStateLow and decodeStateHigh are rewritten from each other plus a constant, modulo 128,
 * inside decodeString; they stay in 0..127 and their parity selects branches there.
 */
private var decodeStateLow: Int = 0

private var decodeStateHigh: Int = 1

/**
 * utmStateA and utmStateB are the equivalent pair for the public functions; initStatics sets them
 * to 0 and 1 before first use.
 */
private var utmStateA: Int = 0

private var utmStateB: Int = 1

/**
 * Null until initDecodeTable runs; decodeString passes each char through a reflected method into a
 * per-call copy and indexes that copy as a grid, leaving this array itself unchanged.
 */
private var decodeTable: CharArray? = null

/**
 * Passed through the same reflected method in decodeString, which turns it into the grid width
 * used as row * width + column.
 */
private var decodeKey: Char = 0.toChar()

@JvmField
val FROM_DYNAMIC_LINK: String = initStatics()

/**
 * Returns the value of one decoded parameter name from the URL's query string, or null when that
 * parameter is absent.
 */
fun getDynamicLinkCommand(url: String): String? {
    val parity = 2 % 2
    val sanitizer = UrlQuerySanitizer()
    // Without this flag, parseUrl keeps only registered parameters, so getValue would return null
    // for every name.
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(url)
    val encoded = charArrayOf()
    // The fling velocity shifted right by 16 is 0 for any value under 65536, giving offset 38; the
    // scrollbar size shifted right by 8 is 0 under 256, giving length 7.
    val offset = (38 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
    val length = 7 - (ViewConfiguration.getScrollBarSize() shr 8)
    val out = arrayOfNulls<Any>(1)
    decodeString(encoded, offset, length, out)
    val value = sanitizer.getValue((out[0] as String).intern())
    val next = utmStateB + 15
    utmStateA = next % 128
    val nextParity = next % 2
    return value

}

/**
 * Returns a new map on every call; a null bundle yields an empty map because each utmBundle?.let
 * block then produces null.
 */
fun getUTMHashMap(utmBundle: Bundle?): HashMap<String, String> {
    val parity = 2 % 2
    val map: HashMap<String, String> = HashMap()
    val firstValue: String? = utmBundle?.let {
        val encoded = charArrayOf()
        val offset = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13).toByte()
        val length = ((Process.getThreadPriority(0) + 20) shr 6) + 10
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, offset, length, out)
        it.getString((out[0] as String).intern())
    }
    // isNullOrEmpty skips missing keys, null values and empty strings alike, so only non-empty
    // values reach the map.
    if (!firstValue.isNullOrEmpty()) {
        val stateA = utmStateA
        val next = stateA + 19
        utmStateB = next % 128
        val nextParity = next % 2
        val after = stateA + 65
        utmStateB = after % 128
        val afterParity = after % 2
        // The same key is read again; the !! assumes the bundle has not changed since the check
        // above, otherwise it throws NullPointerException.
        val value = utmBundle?.let {
            val encoded = charArrayOf()
            val offset = (13 - Color.green(0)).toByte()
            // TextUtils.lastIndexOf returns -1 when the char is not found, and here the search
            // range is empty, so the length works out to 10.
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 11
            val out = arrayOfNulls<Any>(1)
            decodeString(encoded, offset, length, out)
            it.getString((out[0] as String).intern())
        }!!
        val encoded = charArrayOf()
        val offset = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13).toByte()
        val length = (ViewConfiguration.getEdgeSlop() shr 16) + 10
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, offset, length, out)
        // The key stored in the map is decoded separately from the key read from the bundle.
        map.put((out[0] as String).intern(), value)
    }
    val secondValue: String? = utmBundle?.let {
        val encoded = charArrayOf()
        val offset = (88 - TextUtils.indexOf("", "")).toByte()
        val length = 9 - TextUtils.lastIndexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, offset, length, out)
        it.getString((out[0] as String).intern())
    }
    // Same pattern as the first entry: check the value, read it again, then store it under a
    // decoded map key.
    if (!secondValue.isNullOrEmpty()) {
        val stateB = utmStateB
        val next = stateB + 81
        utmStateA = next % 128
        val nextParity = next % 2
        val after = stateB + 47
        val afterState = after % 128
        utmStateA = afterState
        val afterParity = after % 2
        val value = utmBundle?.let {
            val step = afterState + 47
            utmStateB = step % 128
            // The parity of step, after the two counter updates above, picks which of two decode
            // calls produces the bundle key.
            if (step % 2 == 0) {
                val encoded = charArrayOf()
                val offset = (71 - Drawable.resolveOpacity(1, 1)).toByte()
                val length = 49 - KeyEvent.getDeadChar(0, 1)
                val out = arrayOfNulls<Any>(1)
                decodeString(encoded, offset, length, out)
                it.getString((out[0] as String).intern())
            } else {
                val encoded = charArrayOf()
                val offset = (Drawable.resolveOpacity(0, 0) + 88).toByte()
                val length = 10 - KeyEvent.getDeadChar(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(encoded, offset, length, out)
                it.getString((out[0] as String).intern())
            }
        }!!
        val encoded = charArrayOf()
        // getTrimmedLength("") is 0, so the offset is 88; a positive zoom timeout has sign 1,
        // making the length 10.
        val offset = (TextUtils.getTrimmedLength("") + 88).toByte()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length = 11 - zoomControlsTimeout.sign
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, offset, length, out)
        map.put((out[0] as String).intern(), value)
    }
    // The third bundle key's decode arguments depend on the parity of utmStateA + 19, so earlier
    // calls can change which branch runs.
    val thirdValue: String? = utmBundle?.let {
        val next = utmStateA + 19
        utmStateB = next % 128
        val decoded: Any?
        if (next % 2 == 0) {
            val encoded = charArrayOf()
            val offset = (127 % TextUtils.indexOf("", "", 0)).toByte()
            val length = 83 shl (ViewConfiguration.getKeyRepeatTimeout() shr 60)
            val out = arrayOfNulls<Any>(1)
            decodeString(encoded, offset, length, out)
            decoded = out[0]
        } else {
            val encoded = charArrayOf()
            // indexOf of an empty string at index 0 returns 0, so the offset is 65; the repeat
            // timeout shifted right by 16 is 0 under 65536, giving length 12.
            val offset = (65 - TextUtils.indexOf("", "", 0)).toByte()
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12
            val out = arrayOfNulls<Any>(1)
            decodeString(encoded, offset, length, out)
            decoded = out[0]
        }
        it.getString((decoded as String).intern())
    }
    // Stored only when non-empty, like the two entries above; each entry adds at most one key, so
    // the map holds at most three entries.
    if (!thirdValue.isNullOrEmpty()) {
        val value = utmBundle?.let {
            val next = utmStateA + 87
            utmStateB = next % 128
            val nextParity = next % 2
            val encoded = charArrayOf()
            val decoded: Any?
            if (nextParity == 0) {
                val offset = (Color.blue(1) + 66).toByte()
                val length = 92 ushr (ViewConfiguration.getFadingEdgeLength() ushr 56)
                val out = arrayOfNulls<Any>(1)
                decodeString(encoded, offset, length, out)
                decoded = out[0]
            } else {
                val offset = (65 - Color.blue(0)).toByte()
                val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 12
                val out = arrayOfNulls<Any>(1)
                decodeString(encoded, offset, length, out)
                decoded = out[0]
            }
            it.getString((decoded as String).intern())
        }!!
        val encoded = charArrayOf()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val offset = (packedPositionForChild.sign + 66).toByte()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val length = 13 - zoomControlsTimeout.sign
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, offset, length, out)
        map.put((out[0] as String).intern(), value)
    }
    return map
}

/**
 * Appends every entry of utm to the endpoint's query; a null or empty map returns the endpoint as
 * reparsed and rebuilt by Uri.
 */
fun getEndpointWithUTM(
    endpoint: String,
    utm: HashMap<String, String>?
): String {
    val parity = 2 % 2
    val next = utmStateB + 117
    utmStateA = next % 128
    val nextParity = next % 2
    // buildUpon keeps the endpoint's existing query, so appended parameters follow it and a name
    // already present is added again rather than replaced.
    val builder = Uri.parse(endpoint).buildUpon()
    val map: Map<String, String>? = utm
    if (!(map == null || map.isEmpty())) {
        val step = utmStateB + 5
        utmStateA = step % 128
        val iterator: Iterator<Map.Entry<String, String>>
        if (step % 2 != 0) {
            iterator = map.entries.iterator()
            val quotient = 50 / 0
        } else {
            iterator = map.entries.iterator()
        }
        // HashMap iteration order is unspecified, so the order of appended parameters can differ
        // between maps with the same entries.
        while (iterator.hasNext()) {
            val loopStep = utmStateA + 33
            utmStateB = loopStep % 128
            val loopParity = loopStep % 2
            val entry = iterator.next()
            // appendQueryParameter encodes both key and value before adding them, so callers pass
            // raw text.
            builder.appendQueryParameter(
                entry.key,
                entry.value
            )
        }
    }
    val s = builder.build().toString()
    return s

}

/**
 * Builds the UTM map from the bundle with getUTMHashMap and appends it the same way as the map
 * overload; a null bundle or one with no matching non-empty entries leaves the endpoint's query as
 * it was.
 */
fun getEndpointWithUTM(endpoint: String, utmBundle: Bundle?): String {
    val parity = 2 % 2
    val utmHashMap = getUTMHashMap(
        utmBundle
    )
    val builder = Uri.parse(endpoint).buildUpon()
    val map: Map<String, String>? = utmHashMap
    if (!(map == null || map.isEmpty())) {
        val next = utmStateA + 15
        utmStateB = next % 128
        val stateB = utmStateB
        val nextParity = next % 2
        val after = stateB + 61
        utmStateA = after % 128
        val afterParity = after % 2
        // Each entry becomes one query parameter, in the map's iteration order.
        for (entry in map.entries) {
            builder.appendQueryParameter(
                entry.key,
                entry.value
            )
        }
    } else {
        val next = utmStateB + 1
        utmStateA = next % 128
        val nextParity = next % 2
    }
    val s = builder.build().toString()
    return s

}

// Decodes an obfuscated string literal and stores the result in out[0].
private fun decodeString(encoded: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
    val parity = 2 % 2
    // A new DecodeState per call holds the pair cursor pos and the scratch fields passed to the
    // reflected helpers, so concurrent calls don't share it, though they do share the decodeState
    // counters.
    val state = DecodeState()
    var table = decodeTable
    // When a table is set, every char is passed through a reflected static method into translated,
    // which replaces table for the rest of this call only.
    if (table != null) {
        val next = decodeStateHigh + 55
        decodeStateLow = next % 128
        val tableLength: Int
        val translated: CharArray
        var index: Int
        if (next % 2 != 0) {
            tableLength = table.size
            translated = CharArray(tableLength)
            index = 1
        } else {
            tableLength = table.size
            translated = CharArray(tableLength)
            index = 0
        }
        while (index < tableLength) {
            val step = decodeStateHigh + 81
            decodeStateLow = step % 128
            if (step % 2 != 0) {
                val current = table[index]
                val charValue = try {
                    val args = arrayOf<Any?>(current.code)
                    // Method id -575367556 is looked up once: the class comes from
                    // ReflectionHelper.findClass, the name from decodeLookupName, and the method
                    // is cached for later calls; the same id is used for the width below, so
                    // whichever call runs first fills the cache.
                    var method: Any? = ReflectionHelper.methodCache.get(-575367556)
                    if (method == null) {
                        val helperClass = ReflectionHelper.findClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 18,
                            KeyEvent.keyCodeFromString("") + 1285,
                            (TextUtils.indexOf("", "") + 7695).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(0, 0, 0, nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    // Method.invoke wraps exceptions thrown by the helper in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception.
                    throw thrown.cause ?: thrown
                }
                translated[index] = charValue
                index = 0
                continue
            }
            val current = table[index]
            val charValue = try {
                val args = arrayOf<Any?>(current.code)
                var method: Any? = ReflectionHelper.methodCache.get(-575367556)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val classArg = elapsedRealtimeNanos.sign + 17
                    val offsetArg = 1285 - TextUtils.indexOf("", "", 0, 0)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val helperClass = ReflectionHelper.findClass(
                        classArg, offsetArg,
                        (7694 - packedPositionForChild.sign).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLookupName(0, 0, 0, nameOut)
                    method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
            translated[index] = charValue
            index++
        }
        table = translated
    }
    // The key char goes through the same reflected method as the table chars; its code is the
    // width of the lookup grid.
    val key = decodeKey
    val width = try {
        val args = arrayOf<Any?>(key.code)
        var method: Any? = ReflectionHelper.methodCache.get(-575367556)
        if (method == null) {
            val classArg = 18 - View.combineMeasuredStates(0, 0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val helperClass = ReflectionHelper.findClass(
                classArg, 1286 - elapsedRealtime.sign,
                (ExpandableListView.getPackedPositionChild(0L) + 7696).toChar()
            ) as Class<*>
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupName(0, 0, 0, nameOut)
            method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
            ReflectionHelper.methodCache.put(-575367556, method)
        }
        (method as Method).invoke(null, *args) as Char
    } catch (thrown: Throwable) {
        throw thrown.cause ?: thrown
    }
    // An odd length leaves one char without a partner; it is decoded alone by subtracting the
    // offset. For example, length 7 gives pairLength 6 and decodes index 6 separately.
    val decoded = CharArray(length)
    val pairLength: Int
    if (length % 2 != 0) {
        pairLength = length - 1
        decoded[pairLength] = (encoded[pairLength].code - offset).toChar()
    } else {
        pairLength = length
    }
    // Chars are handled two at a time, with state.pos advancing by 2 and always pointing at the
    // first char of a pair.
    if (pairLength > 1) {
        state.pos = 0
        while (state.pos < pairLength) {
            state.ca = encoded[state.pos]
            state.cb = encoded[state.pos + 1]
            // A pair of equal chars just has the offset subtracted from each: a code of 100 with
            // offset 38 gives 62.
            if (state.ca == state.cb) {
                val next = decodeStateLow + 5
                decodeStateHigh = next % 128
                val nextParity = next % 2
                decoded[state.pos] = (state.ca.code - offset).toChar()
                decoded[state.pos + 1] = (state.cb.code - offset).toChar()
            } else {
                // For unequal pairs, a reflected method (id 33825412) receives the state and
                // width; comparing its result with state.id picks one of three ways to index the
                // table.
                val lookup = try {
                    val args = arrayOf<Any?>(
                        state, state, width.code, state, state, width.code,
                        state, state, width.code, state, state, width.code, state
                    )
                    var method: Any? = ReflectionHelper.methodCache.get(33825412)
                    if (method == null) {
                        val classArg = 4 - TextUtils.indexOf("", "", 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val helperClass = ReflectionHelper.findClass(
                            classArg,
                            1612 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (65419 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeLookupName(1, 0, 0, nameOut)
                        method = helperClass.getMethod(
                            nameOut[0] as String, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionHelper.methodCache.put(33825412, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                if (lookup == state.id) {
                    val next = decodeStateLow + 71
                    decodeStateHigh = next % 128
                    val nextParity = next % 2
                    val firstIndex = try {
                        val args = arrayOf<Any?>(
                            state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        )
                        var method: Any? = ReflectionHelper.methodCache.get(1801869758)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionHelper.findClass(
                                elapsedRealtime.sign + 16,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 38,
                                (12036 - View.MeasureSpec.getSize(0)).toChar()
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionHelper.methodCache.put(1801869758, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    // Grid index: row times width plus column, so with width 5, state.ib 2 and
                    // state.id 3 the index is 13.
                    val secondIndex = state.ib * width.code + state.id
                    decoded[state.pos] = table!![firstIndex]
                    decoded[state.pos + 1] = table[secondIndex]
                } else if (state.ia == state.ib) {
                    val next = decodeStateHigh + 97
                    decodeStateLow = next % 128
                    val nextParity = next % 2
                    // Adding width before subtracting 1 keeps the value non-negative, because
                    // Kotlin's % takes the sign of the dividend: with width 5, 0 becomes 4 and 3
                    // becomes 2.
                    state.ic = (state.ic + width.code - 1) % width.code
                    state.id = (state.id + width.code - 1) % width.code
                    val firstIndex = state.ia * width.code + state.ic
                    val secondIndex = state.ib * width.code + state.id
                    decoded[state.pos] = table!![firstIndex]
                    decoded[state.pos + 1] = table[secondIndex]
                } else {
                    // The columns are swapped between the two chars: the first takes row ia with
                    // column id, the second row ib with column ic.
                    val firstIndex = state.ia * width.code + state.id
                    val secondIndex = state.ib * width.code + state.ic
                    decoded[state.pos] = table!![firstIndex]
                    decoded[state.pos + 1] = table[secondIndex]
                }
            }
            state.pos += 2
        }
    }
    // decodeStateHigh doesn't change inside this loop, so its parity picks the same branch, and so
    // the same XOR mask, on every iteration.
    var index = 0
    while (index < length) {
        val next = decodeStateHigh + 97
        decodeStateLow = next % 128
        if (next % 2 != 0) {
            decoded[index] = (decoded[index].code xor 11729).toChar()
            index += 31
            continue
        }
        decoded[index] = (decoded[index].code xor 13722).toChar()
        index++
    }
    // Callers read out[0] and cast it to String, so this store must be the last step.
    out[0] = String(decoded)
}

// Builds the name of a reflectively looked-up method from lookupTable and stores it in out[0].
private fun decodeLookupName(base: Short, count: Int, start: Int, out: Array<Any?>) {
    // Callers pass count 0, so last is 0 and the loop stores only the initial value before
    // returning, without reading lookupTable.
    var position = 3 - start * 3
    val last = count * 2
    // With base 0 the first byte is 103, and with base 1 it is 109.
    var value = base * 6 + 103
    val source = lookupTable
    val bytes = ByteArray(last + 1)
    var index = -1
    if (source == null) {
        value += position
        index = -1
    }
    while (true) {
        index++
        position++
        bytes[index] = value.toByte()
        // Stops after last + 1 bytes; index only grows, so the loop ends once it reaches last.
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the name has last + 1 chars and
            // negative bytes become chars 128 to 255.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        // Each next byte is a running sum: the previous value plus source[position], with position
        // advanced first. For example, 103 plus a source byte of -5 gives 98, and toByte keeps
        // only the low 8 bits.
        value = source[position] + value
    }
}
