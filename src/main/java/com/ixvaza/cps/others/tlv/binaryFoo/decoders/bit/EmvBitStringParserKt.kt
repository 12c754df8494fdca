/*
 * Parses EMV bit strings into EmvBit values and builds its own message and marker strings at
 * runtime. parseBit checks the input with match, which returns the Matcher on a full match and
 * otherwise throws IllegalArgumentException with a message assembled from decodeChars output, the
 * caller's suffix and the input. decodeChars runs 16 mixing rounds per char pair, each calling a
 * static four-Int method found by reflection, whose name decodeString builds. Found Method objects
 * are kept in ReflectionCache.methods under fixed Int keys, so the lookup runs only while the
 * cache lacks the key. The top-level counters and keys are mutable state shared by all these
 * functions with no synchronization.
 */
@file:JvmName("EmvBitStringParserKt")

package com.ixvaza.cps.others.tlv.binaryFoo.decoders.bit

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.others.tlv.binaryFoo.bit.EmvBit

import java.lang.reflect.Method
import java.util.regex.Matcher
import java.util.regex.Pattern

import support.DecoderState
import support.ReflectionCache

/**
 * Decodes [encoded] two chars at a time over 16 rounds and stores the first [length]
 * chars as a [String] in `result[0]`. The round and advance steps are resolved by reflection.
 */
private fun decodeChars(length: Int, encoded: CharArray, result: Array<Any?>) {
    val unused = 2 % 2
    val state = DecoderState()
    val decoded = CharArray(encoded.size)
    state.index = 0
    val pair = CharArray(2)
    // Keeps seedIndex in 0..127 by reducing lastSeed + 31 modulo 128.
    val seed = lastSeed + 31
    seedIndex = seed % 128
    val seedParity = seed % 2
    // Reads encoded in pairs, so the array size must be even, and the loop ends only because the
    // reflected call at the bottom advances state.index.
    while (state.index < encoded.size) {
        pair[0] = encoded[state.index]
        pair[1] = encoded[state.index + 1]
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every round mixes
        // with a different value.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val second = pair[1]
            val first = pair[0]
            // Combines first with the running sum and with first shifted left by 4 plus keyB
            // masked through the 64-bit constant; this value, first >>> 5 and keyC go to the
            // reflected method, which returns the new second char.
            val mixedFirst = (first.code + sum) xor
                    ((first.code shl 4) + (keyB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
            val shiftedFirst = first.code ushr 5
            val roundKeyC = keyC
            val newSecond: Char
            try {
                val args = arrayOf<Any?>(second.code, mixedFirst, shiftedFirst, roundKeyC.code)
                // The Method is cached under this key, so the class load and name decoding below
                // run only on a cache miss; the second half of the round reuses the same key.
                var method: Any? = ReflectionCache.methods.get(-1727891620)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        13 - (android.os.Process.myPid() shr 22),
                        ImageFormat.getBitsPerPixel(0) + 1502,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val alsoZero: Byte = zero
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeString(zero, alsoZero, alsoZero.toShort(), nameHolder)
                    method = owner.getMethod(
                        nameHolder[0] as String,
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                    )
                    ReflectionCache.methods.put(-1727891620, method)
                }
                // Invoked statically with four Int arguments; the result is cast to Char, so a
                // method returning another type throws ClassCastException.
                newSecond = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
            // The new second must be stored before the second half, which mixes from it with keyD
            // and passes keyA to update first.
            pair[1] = newSecond
            val currentFirst = pair[0]
            val mixedSecond = (newSecond.code + sum) xor
                    ((newSecond.code shl 4) + (keyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
            val shiftedSecond = newSecond.code ushr 5
            val roundKeyA = keyA
            val newFirst: Char
            try {
                val args = arrayOf<Any?>(currentFirst.code, mixedSecond, shiftedSecond, roundKeyA.code)
                var method: Any? = ReflectionCache.methods.get(-1727891620)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 13,
                        1501 - Gravity.getAbsoluteGravity(0, 0),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val alsoZero: Byte = zero
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeString(zero, alsoZero, alsoZero.toShort(), nameHolder)
                    method = owner.getMethod(
                        nameHolder[0] as String,
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java
                    )
                    ReflectionCache.methods.put(-1727891620, method)
                }
                newFirst = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newFirst
            sum -= 40503
            round++
            val step = lastSeed + 5
            seedIndex = step % 128
            val stepParity = step % 2
        }
        // After 16 rounds the pair is written back at the same index it was read from.
        decoded[state.index] = pair[0]
        decoded[state.index + 1] = pair[1]
        try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = ReflectionCache.methods.get(632818852)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 57,
                    1543 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    Color.argb(0, 0, 0, 0).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val one = (zero + 1).toByte()
                val nameHolder = arrayOfNulls<Any>(1)
                decodeString(zero, one, (one - 1).toShort(), nameHolder)
                method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methods.put(632818852, method)
            }
            // Advances the decoder state to the next pair
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // String(decoded, 0, length) throws IndexOutOfBoundsException if length exceeds encoded.size.
    result[0] = String(decoded, 0, length)
}

/**
 * Returns the matcher only when the whole input matches, since matches() requires a full match, so
 * group() calls on the result are valid.
 */
internal fun match(input: String, pattern: Pattern, suffix: String): Matcher {
    val i = 2 % 2
    val entry = counterB + 91
    // Counters are reduced modulo 128, keeping them in 0..127.
    counterA = entry % 128
    val entryParity = entry % 2
    val matcher: Matcher = pattern.matcher(input)
    if (matcher.matches()) {
        val matched = counterB + 83
        counterA = matched % 128
        val matchedParity = matched % 2
        val exit = counterA + 87
        counterB = exit % 128
        val exitParity = exit % 2
        return matcher
    }
    val builder = StringBuilder()
    val minVolume = AudioTrack.getMinVolume()
    // Maps the float to -1, 0 or 1 and adds 12, so a minimum volume of 0.0f gives a length of 12.
    val prefixLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 12
    val prefix = arrayOfNulls<Any>(1)
    decodeChars(prefixLength, charArrayOf(), prefix)
    // The message is built in order: decoded prefix, suffix, decoded middle, the rejected input,
    // decoded end.
    builder.append((prefix[0] as String).intern()).append(suffix)
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val middleLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 15
    val middle = arrayOfNulls<Any>(1)
    decodeChars(middleLength, charArrayOf(), middle)
    builder.append((middle[0] as String).intern()).append(input)
    val endLength = AndroidCharacter.getMirror('0').code - 47
    val end = arrayOfNulls<Any>(1)
    decodeChars(endLength, charArrayOf('\u04c6', '\u5cd2'), end)
    builder.append((end[0] as String).intern())
    throw IllegalArgumentException(builder.toString())
}


@Suppress("UNUSED")
internal fun parseBit(bitString: String): EmvBit {
    val i = 2 % 2
    val pattern = EmvBitStringParser.SINGLE_BIT_PATTERN
    // For a touch slop below 256 the shift gives 0 and the length is 10.
    val descriptionLength = 10 - (ViewConfiguration.getWindowTouchSlop() shr 8)
    val description = arrayOfNulls<Any>(1)
    decodeChars(descriptionLength, charArrayOf(), description)
    val matcher = match(bitString, pattern, (description[0] as String).intern())
    // toInt throws NumberFormatException when the group is not a decimal integer.
    val firstIndex = matcher.group(1).toInt()
    val secondIndex = matcher.group(2).toInt()
    val flag = matcher.group(3)
    // Color.green(0) extracts the green byte of 0, which is 0, so the marker length is 1.
    val markerLength = 1 - Color.green(0)
    val marker = arrayOfNulls<Any>(1)
    decodeChars(markerLength, charArrayOf('\u65fe', '\u599c'), marker)
    // The third argument is true only when group 3 equals the decoded one-char marker.
    val properBit = EmvBit(firstIndex, secondIndex, flag == (marker[0] as String).intern())
    val exit = counterB + 17
    counterA = exit % 128
    val exitParity = exit % 2
    return properBit
}

/**
 * Builds a string of `lengthSeed * 4 + 1` chars from [emptyBytes], used as reflected method names.
 */
private fun decodeString(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Short, result: Array<Any?>) {
    // With lengthSeed 0 the size is 1, so the loop stores the starting value and returns before
    // reading table.
    val size = lengthSeed * 4 + 1
    var offset = 4 - offsetSeed * 2
    var value = 111 - valueSeed * 4
    val table = emptyBytes
    val bytes = ByteArray(size)
    var position: Int
    if (table == null) {
        value = offset + size
        offset++
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == size) {
            // ISO_8859_1 maps each byte to one char, so the string has exactly size chars.
            result[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        // Each later byte is the previous value plus the table entry at offset, which then moves
        // forward by one.
        value += table[offset]
        offset++
        position = next
    }
}

private val offsetBase = 38
private val emptyBytes = ByteArray(0)
private var lastSeed = 0
/**
 * counterA and counterB are shared by match and parseBit and are only assigned values reduced
 * modulo 128.
 */
internal var counterA = 0
internal var counterB = 1
/**
 * keyA and keyC are passed to the reflected round method, while keyB and keyD are mixed into the
 * first and second halves of each round.
 */
private var keyA = '\uce98'
private var keyB = '\u2c41'
private var keyC = '\ucff4'
private var keyD = '\ua777'
private var seedIndex = 1
