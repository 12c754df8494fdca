/*
 * Converts between bytes and hex text, fills arrays and checks whether a string is hex-formatted.
 * The pattern for that check and the message for a bad digit are built at run time by
 * decodeString, which runs packed int words through a 16-round block cipher. Its steps are static
 * methods found by reflection and cached per integer key in ReflectionCache.methods through
 * invokeCached. Their names come from decodeName, a running sum over dataBytes. decodeString reads
 * the top-level reflectedKeys on every call.
 */
package com.ixvaza.cps.others.bytes

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.BlockCipherState
import common.HexAlphabet
import common.HexPatternHolder
import support.ReflectionCache
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Byte table that decodeName adds up to build names.
 */
private val dataBytes: ByteArray = byteArrayOf()

/**
 * Source of the cipher keys in decodeString; both key passes read it, and a null value makes the
 * keys!! step throw.
 */
private var reflectedKeys: IntArray? = intArrayOf()

internal fun String.isHexFormatted(): Boolean {
    // The pattern is rebuilt from the decoded string on every call.
    val hexMatcher = HexPatternHolder(decodeString(TextUtils.getOffsetBefore("", 0) + 14, intArrayOf()).intern())
    // Both an even length and a full match are required.
    return (length % 2 == 0) && hexMatcher.pattern.matcher(this).matches()
}

internal fun ByteArray.toHexString(): String {
    val hexChars = CharArray(size shl 1)

    forEachIndexed { i, byte ->
        val byteValue = byte.toInt() and 0xFF
        // Each byte fills two slots, high nibble first: 0xAB writes hexDigits[10] then
        // hexDigits[11].
        hexChars[i shl 1] = HexAlphabet.hexDigits[byteValue shr 4]
        hexChars[1 + (i shl 1)] = HexAlphabet.hexDigits[byteValue and 0xF]
    }

    return hexChars.joinToString("")
}

fun ByteArray.transformASCIItoHex(): ByteArray {
    // Two input characters make one output byte.
    val result = ByteArray(size / 2)
    val nibble = ByteArray(1)
    for (i in 0 until size step 2) {
        hexCharToNibble(this[i], nibble)
        val high = (nibble[0].toInt() shl 4).toByte()
        hexCharToNibble(this[i + 1], nibble)
        // For the pair '4','1' the high nibble 4 shifted left by 4 is combined with 1, giving
        // 0x41.
        result[i / 2] = (high.toInt() or nibble[0].toInt()).toByte()
    }
    // Clears the scratch nibble once the parsing is done.
    nibble[0] = 0
    return result
}

/**
 * Sets every element to the given byte; an empty array is left unchanged.
 */
internal fun ByteArray.fill(element: Byte) {
    var i = 0

    while (i < size) {
        this[i] = element
        i++
    }
}

fun ByteArray.asAsciiString(): String = String(this, Charsets.US_ASCII)

// Writes the value of one ASCII hex digit into out[0].
private fun hexCharToNibble(char: Byte, out: ByteArray) {
    // Codes 48 to 57 ('0' to '9') map to 0 to 9.
    if (48 <= char && char < 58) {
        out[0] = (char - 48).toByte()
        return
    }
    // Codes 65 to 70 ('A' to 'F') minus 55 give 10 to 15.
    if (65 <= char && char < 71) {
        out[0] = (char - 55).toByte()
        return
    }
    // Codes 97 to 102 ('a' to 'f') minus 87 give 10 to 15.
    if (97 <= char && char < 103) {
        out[0] = (char - 87).toByte()
        return
    }
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    // Any other byte throws; the decoded length is 23 minus the clock's sign comparison, so 22
    // while the clock reads positive.
    throw IllegalStateException(decodeString(23 - elapsedRealtimeNanos.compareTo(0L), intArrayOf()).intern())
}

// Runs the packed words through the block cipher and returns the first [length] characters.
private fun decodeString(length: Int, data: IntArray): String {
    val state = BlockCipherState()
    val block = CharArray(4)
    // Each int word gives two characters, and words are read in pairs, four characters per block.
    val output = CharArray(data.size * 2)
    var keys = reflectedKeys
    // When reflectedKeys is set, each entry is passed through a reflected static int-to-int method
    // before use.
    if (keys != null) {
        val translated = IntArray(keys.size)
        for (i in keys.indices) {
            translated[i] = invokeCached(-1936319349, {
                val owner = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "", 0) + 4,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 1613,
                    (65419 - TextUtils.indexOf("", "", 0, 0)).toChar()
                ) as Class<*>
                owner.getMethod(decodeName(0, 2, 0), Int::class.javaPrimitiveType)
            }, keys[i]) as Int
        }
        keys = translated
    }
    // keyCount comes from the first pass and sets how many entries of the second pass are copied
    // into roundKeys.
    val keyCount = keys!!.size
    val roundKeys = IntArray(keyCount)
    var source = reflectedKeys
    if (source != null) {
        val translated = IntArray(source.size)
        for (i in source.indices) {
            translated[i] = invokeCached(-1936319349, {
                val owner = ReflectionCache.loadClass(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                    PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1612,
                    (Color.alpha(0) + 65419).toChar()
                ) as Class<*>
                owner.getMethod(decodeName(0, 2, 0), Int::class.javaPrimitiveType)
            }, source[i]) as Int
        }
        source = translated
    }
    System.arraycopy(source, 0, roundKeys, 0, keyCount)
    state.position = 0
    // Nothing in this loop body writes state.position directly.
    while (state.position < data.size) {
        // Each word splits into its high and low 16 bits, so 0x00410042 gives the characters 0x41
        // and 0x42.
        block[0] = (data[state.position] shr 16).toChar()
        block[1] = data[state.position].toChar()
        block[2] = (data[state.position + 1] shr 16).toChar()
        block[3] = data[state.position + 1].toChar()
        // The two characters rejoin into the 32-bit left and right halves.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        BlockCipherState.scheduleKeys(roundKeys)
        // Each round xors the left half with its round key, mixes it and lets a reflected call on
        // the state produce the new right half, then the halves move over.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val next = invokeCached(1613117724, {
                val uptimeMillis = SystemClock.uptimeMillis()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val owner = ReflectionCache.loadClass(
                    5 - uptimeMillis.compareTo(0L),
                    elapsedRealtime.compareTo(0L) + 1611,
                    (65418 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                ) as Class<*>
                owner.getMethod(
                    decodeName(0, 3, 0),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
            }, state, mixed, state, state) as Int
            state.left = state.right
            state.right = next
        }
        // Undoes the last move, then xors in keys 16 and 17, so roundKeys needs at least 18
        // entries.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.scheduleKeys(roundKeys)
        // The four result characters go to the output at twice the word position.
        output[state.position * 2] = block[0]
        output[state.position * 2 + 1] = block[1]
        output[state.position * 2 + 2] = block[2]
        output[state.position * 2 + 3] = block[3]
        invokeCached(-1698675553, {
            val owner = ReflectionCache.loadClass(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 31,
                905 - (ViewConfiguration.getEdgeSlop() shr 16),
                Gravity.getAbsoluteGravity(0, 0).toChar()
            ) as Class<*>
            owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
        }, state, state)
    }
    // Characters past length are dropped, so the tail of the last block is not returned.
    return String(output, 0, length)
}

// Looks up a static method once per cache key and invokes it, surfacing the cause of reflective failures.
private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
    try {
        // The first call for a key runs lookup and stores the method; later calls with that key
        // reuse it and ignore their lookup.
        var method = ReflectionCache.methods.get(cacheKey)
        if (method == null) {
            method = lookup()
            ReflectionCache.methods.put(cacheKey, method)
        }
        // The receiver is null, so the method found must be static.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Rethrows the underlying cause of a reflective failure so callers see the invoked
        // method's own exception; a throwable without a cause is rethrown unchanged.
        throw e.cause ?: e
    }
}

// Builds a method name from a running sum over the lookup table.
private fun decodeName(start: Int, offset: Int, lengthSeed: Int): String {
    // The first byte is 117 minus offset, and each later byte adds the next table entry, starting
    // at index 4 minus twice start.
    var value = 117 - offset
    var index = 4 - start * 2
    val table = dataBytes
    // With lengthSeed 0 the length is 1, so decodeName(0, 2, 0) writes the single value 115 and
    // returns without reading the table.
    val length = 1 - lengthSeed * 3
    val result = ByteArray(length)
    var count = 0
    while (true) {
        val next = count + 1
        result[count] = value.toByte()
        if (next == length) {
            // ISO-8859-1 maps each byte to exactly one character.
            return String(result, StandardCharsets.ISO_8859_1)
        }
        value += table[index]
        index++
        count = next
    }
}
