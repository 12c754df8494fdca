/*
 * Computes the SharedPreferences file name once and exposes it as SHARED_PREF_FILE_NAME when this
 * class is initialized. The initializer sets the shared decode key, then decodeString shifts each
 * source char, passes it with that key through a method found by reflection, and finally rotates
 * and reverses the buffer. Reflected methods are resolved once, with names built by decodeName,
 * and kept in MethodRegistry.methodCache under fixed int keys, so later chars and later calls skip
 * reflection.
 */
@file:JvmName("SharedPreferenceProviderKt")

package com.ixvaza.storage.providers

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.MethodRegistry
import java.lang.reflect.Method

/**
 * Key passed as the second argument to the per-char transform; it holds 0 until initDecodeKey
 * runs, so it must be set before any decode.
 */
private var decodeKey = 0
private val nameBytes = byteArrayOf()
private const val NAME_SEED = 191
private var decodeCounter = 0
private var decodeCounterMod = 1
private var initCounter = 0
private var initCounterMod = 1

@JvmField
val SHARED_PREF_FILE_NAME: String = run {
    // Must come first because decodeString reads decodeKey for every char.
    initDecodeKey()
    val length = TextUtils.indexOf("", '0', 0, 0) + 22
    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
    val offset = packedPosition.compareTo(0L) + 292
    val rotation = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
    val encoded = charArrayOf()
    // Single-slot out-parameter; decodeString writes the finished String into index 0.
    val result = arrayOfNulls<Any>(1)
    // reverse is true, so the output is rotated first and then reversed.
    decodeString(length, offset, true, rotation, encoded, result)
    // intern() returns the canonical pooled instance, so equal names share one String object.
    val name = (result[0] as String).intern()
    val counter = initCounter + 7
    initCounterMod = counter % 128
    if (counter % 2 == 0) {
        val unusedQuotient = 34 / 0
    }
    name
}

/**
 * Rebuilds an encoded string: every char is shifted by [offset] and passed through a
 * reflectively resolved transform, then the result is rotated and optionally reversed.
 */
private fun decodeString(
    length: Int,
    offset: Int,
    reverse: Boolean,
    rotation: Int,
    source: CharArray,
    out: Array<Any?>
) {
    val unusedRemainder = 2 % 2
    // DecodeState holds the loop index, the current source char and the rotation, and the same
    // object is shared by reference with the reflected helper calls below.
    val state = DecodeState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = source[state.index]
        // First stage adds offset to the char code, e.g. 'a' (97) with offset 3 becomes 'd' (100);
        // toChar keeps only the low 16 bits if the sum overflows.
        chars[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val encodedChar = chars[position]
        val key = decodeKey
        val decodedChar = try {
            // Arguments are the shifted code and decodeKey, matching the (int, int) signature
            // looked up below; the cast after invoke throws unless the method returns a Char.
            val args = arrayOfNulls<Any>(2)
            args[1] = key
            args[0] = encodedChar.code
            // Fixed-key lookup in a shared cache, so class resolution and name building happen
            // only on the first miss and every later char reuses the Method.
            var method = MethodRegistry.methodCache.get(-697320721)
            if (method == null) {
                val owner = MethodRegistry.resolveClass(
                    4 - (Process.myTid() shr 22),
                    TextUtils.getCapsMode("", 0, 0) + 303,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ) as Class<*>
                val seed: Byte = -1
                val base = (seed + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                // Here base is 0 and count is base, so decodeName is called with count 0 and emits
                // a one-byte name.
                decodeName(seed, base.toShort(), base.toInt(), nameOut)
                // getMethod finds only public methods, and the invoke(null, ...) below requires
                // the method to be static.
                method = owner.getMethod(
                    nameOut[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                MethodRegistry.methodCache.put(-697320721, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the target in InvocationTargetException; rethrowing
            // the cause surfaces the helper's own exception, while failures without a cause, such
            // as a bad cast, pass through as they are.
            throw e.cause ?: e
        }
        // Overwrites the shifted char in place with the transformed one.
        chars[position] = decodedChar
        // The resolved helper advances state.index
        try {
            // Same cache key as the reverse loop, so whichever loop resolves first supplies the
            // Method for both.
            var method = MethodRegistry.methodCache.get(-1901586004)
            if (method == null) {
                val first = TextUtils.indexOf("", "") + 39
                val second = ExpandableListView.getPackedPositionType(0L) + 407
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val owner = MethodRegistry.resolveClass(
                    first,
                    second,
                    (zoomTimeout.compareTo(0L) - 1).toChar()
                ) as Class<*>
                val seed: Byte = -1
                val base = (-seed).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                // Here base is 1 and count is base - 1, again 0, so the name is a single byte.
                decodeName(seed, base.toShort(), (base - 1).toByte().toInt(), nameOut)
                // Resolved with an (Object, Object) signature and invoked with state passed twice.
                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                MethodRegistry.methodCache.put(-1901586004, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab", because copy[0..2)
    // moves to the tail and copy[2..5) to the front; a rotation larger than length makes arraycopy
    // throw.
    if (rotation > 0) {
        val counter = decodeCounter + 91
        decodeCounterMod = counter % 128
        val unusedParity = counter % 2
        state.rotation = rotation
        val copy = CharArray(length)
        // A full copy is needed because both arraycopy steps write into chars while still reading
        // the original order.
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
    }
    // Reversal runs after rotation, so "cdeab" becomes "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            try {
                // Under the same key as the main loop, the Method is already cached if that loop
                // ran at least once.
                var method = MethodRegistry.methodCache.get(-1901586004)
                if (method == null) {
                    val first = Color.green(0) + 39
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = MethodRegistry.resolveClass(
                        first,
                        408 - zoomTimeout.compareTo(0L),
                        (Process.myPid() shr 22).toChar()
                    ) as Class<*>
                    val seed: Byte = -1
                    val base = (-seed).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(seed, base.toShort(), (base - 1).toByte().toInt(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MethodRegistry.methodCache.put(-1901586004, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Swaps in the reversed buffer so the String below is built from it.
        chars = reversed
    }
    val text = String(chars)
    val counter = decodeCounter + 119
    decodeCounterMod = counter % 128
    if (counter % 2 == 0) {
        val unusedQuotient = 21 / 0
        out[0] = text
        return
    }
    // The result leaves through the array slot rather than a return value, and the caller casts it
    // back to String.
    out[0] = text
}

private fun initDecodeKey() {
    // Fixed key read by every transform call; SHARED_PREF_FILE_NAME calls this before decoding.
    decodeKey = 1640644203
}

/** Builds a method name from [nameBytes]; each byte is read as a Latin-1 char. */
private fun decodeName(seed: Byte, base: Short, count: Int, out: Array<Any?>) {
    // The output has 1 - 4*count bytes and the loop stops when position reaches -4*count, so count
    // must be 0 or negative; count 0 gives exactly one byte, and count -1 gives five.
    val scaledCount = count * 4
    // Running value starts at base + 72, and after each byte is written the next source byte is
    // subtracted from it.
    var value = base + 72
    // The source index starts at seed + 4 and is incremented before each read, so the first byte
    // read is at seed + 5.
    var index = seed + 4
    val source = nameBytes
    val bytes = ByteArray(1 - scaledCount)
    val last = 0 - scaledCount
    var position: Int
    if (source == null) {
        position = 0
        value += -last
    } else {
        position = 0
    }
    while (true) {
        // toByte keeps the low 8 bits, and ISO-8859-1 maps each byte to the char with the same
        // unsigned value, e.g. 0x41 to 'A'.
        bytes[position] = value.toByte()
        index++
        if (position == last) {
            // The exit check comes after the write, so the slot at index last is filled before the
            // String is built.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        val next = source[index]
        position++
        value += -next
    }
}
