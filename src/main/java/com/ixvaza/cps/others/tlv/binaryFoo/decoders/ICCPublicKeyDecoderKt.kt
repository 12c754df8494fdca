/*
 * Splits a recovered certificate byte array into labelled fields and bundles them into a
 * RecoveredPublicKeyCertificate. decodeICCPublicKeyCertificate reads each field at a fixed offset,
 * with the key, hash and trailer positioned from mifPK, and gets each field's label at run time
 * from decodeShifted or decodeXored. Both label decoders find their per-character helpers by
 * reflection on first use, using decodeMethodName to build the method name. They then keep those
 * Method objects in ReflectionHelper.methodCache under fixed integer keys. All functions share the
 * file-level counters and keys below, so calls from several threads touch the same mutable state.
 */
@file:JvmName("ICCPublicKeyDecoderKt")

package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.crypto.RecoveredPublicKeyCertificate
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil

import java.lang.reflect.Method

import support.CharCipher
import support.DecodeState
import support.ReflectionHelper

/**
 * Packed name bytes for decodeMethodName; it is read only when count is above zero.
 */
private val METHOD_NAME_DATA = byteArrayOf()
private val NAME_SEED = 110
/**
 * stepCounter and roundCounter are updated from each other modulo 128, so both stay in 0..127 once
 * written.
 */
private var stepCounter = 0
private var roundCounter = 1
/**
 * Read and written only by the length branch of decodeICCPublicKeyCertificate.
 */
private var lengthCounter = 0
private var lengthRound = 1
/**
 * Key passed to the reflected shifter for every character in decodeShifted.
 */
private var shiftKey = 1640644181
/**
 * Xored with a fixed constant before unscrambling, and also passed unchanged as the third argument
 * to the reflected mixer.
 */
private var xorKey = -4750556211480984713L

// Decodes an embedded label by xoring it against a key and mixing each char through a reflected helper.
private fun decodeXored(seed: Int, chars: CharArray, out: Array<Any?>) {
    // Holds index and position; the reflected advance call receives this object as both of its
    // arguments.
    val state = CharCipher()
    // The first four chars of the result act as a rolling key and are left out of the returned
    // string.
    val decoded = CharCipher.unscramble(xorKey xor 0x6b41b274e570c68dL, chars, seed)
    // Starting at 4 skips the key chars, so every later char is xored with decoded[index % 4].
    state.index = 4
    while (state.index < decoded.size) {
        stepCounter = (roundCounter + 101) % 128
        state.position = state.index - 4
        val index = state.index
        // For example, at index 6 the char is xored with decoded[2], and position is 2.
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val key = xorKey
        try {
            // The Method is resolved once and cached under this key, so later calls skip loadClass
            // and the getMethod lookup.
            var mixer = ReflectionHelper.methodCache.get(-1235113930)
            if (mixer == null) {
                val first = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val type = ReflectionHelper.loadClass(first,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1435,
                        View.combineMeasuredStates(0, 0).toChar()) as Class<*>
                val mask: Byte = -1
                val zero = (mask + 1).toByte()
                val names = arrayOfNulls<Any>(1)
                decodeMethodName(mask.toInt(), zero, zero.toShort(), names)
                mixer = type.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                ReflectionHelper.methodCache.put(-1235113930, mixer)
            }
            // The helper takes three longs: the xored char, its offset past the key chars, and
            // xorKey; its Char result replaces the slot in place.
            decoded[index] = (mixer as Method).invoke(null, mixed, position, key) as Char
        } catch (e: Throwable) {
            // Reflection wraps errors in an invocation exception, so the cause is rethrown to
            // surface the helper's own exception.
            throw e.cause ?: e
        }
        try {
            // Nothing else in this loop changes state.index, so the loop depends on this reflected
            // call to move it forward.
            var advance = ReflectionHelper.methodCache.get(234402381)
            if (advance == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                advance = (ReflectionHelper.loadClass(9
                        - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        174 - TextUtils.getTrimmedLength(""),
                        (724 - TextUtils.indexOf("", '0', 0, 0)).toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                ReflectionHelper.methodCache.put(234402381, advance)
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        roundCounter = (stepCounter + 65) % 128
    }
    // Drops the four key chars. A decoded array of size 4 gives an empty string, and a smaller one
    // makes String throw.
    out[0] = String(decoded, 4, decoded.size - 4)
}

// Decodes an embedded label by shifting, rotating and optionally reversing its chars.
private fun decodeShifted(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
    val state = DecodeState()
    // The length argument sets the output size, so chars must hold at least length entries or
    // indexing fails.
    var decoded = CharArray(length)
    state.index = 0
    while (state.index < length) {
        stepCounter = (roundCounter + 33) % 128
        state.current = chars[state.index]
        // Adds offset to the char code before the reflected shifter processes it with shiftKey.
        decoded[state.index] = state.current + offset
        val index = state.index
        val current = decoded[index]
        val key = shiftKey
        try {
            // Cached separately from the advance helper, because this helper takes two ints rather
            // than two objects.
            var shifter = ReflectionHelper.methodCache.get(-697320721)
            if (shifter == null) {
                val first = 4 - (android.os.Process.myTid() shr 22)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val type = ReflectionHelper.loadClass(first,
                        elapsedCpuTime.compareTo(0L) + 302,
                        (android.os.Process.myTid() shr 22).toChar()) as Class<*>
                val mask: Byte = -1
                val names = arrayOfNulls<Any>(1)
                decodeMethodName(mask.toInt(), (mask.toInt() and 0x32).toByte(), 0, names)
                shifter = type.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionHelper.methodCache.put(-697320721, shifter)
            }
            decoded[index] = (shifter as Method).invoke(null, current.code, key) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        try {
            // Uses the same cache key as the advance lookup in the reverse loop, so whichever loop
            // runs first stores the Method for both.
            var advance = ReflectionHelper.methodCache.get(-1901586004)
            if (advance == null) {
                val first = 39 - Color.red(0)
                val second = 407 - View.MeasureSpec.getSize(0)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val type = ReflectionHelper.loadClass(first, second,
                        (1 - elapsedRealtimeNanos.compareTo(0L)).toChar()) as Class<*>
                val mask: Byte = -1
                val names = arrayOfNulls<Any>(1)
                decodeMethodName(mask.toInt(), (mask.toInt() and 0x31).toByte(), 0, names)
                advance = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                ReflectionHelper.methodCache.put(-1901586004, advance)
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by rotation. For example, length 5 with rotation 2 turns abcde into cdeab. A
    // rotation above length would make arraycopy throw.
    if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        // Moves the first rotation chars to the tail; the next copy moves the rest to the front.
        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        roundCounter = (stepCounter + 69) % 128
    }
    // Reversal runs after rotation, so cdeab from the example above comes out as baedc.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Fills reversed from the end of decoded; the index again advances only through the
            // reflected call below.
            reversed[state.index] = decoded[length - state.index - 1]
            try {
                var advance = ReflectionHelper.methodCache.get(-1901586004)
                if (advance == null) {
                    val type = ReflectionHelper.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 39,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 407,
                            (android.os.Process.myTid() shr 22).toChar()) as Class<*>
                    val mask: Byte = -1
                    val names = arrayOfNulls<Any>(1)
                    decodeMethodName(mask.toInt(), (mask.toInt() and 0x31).toByte(), 0, names)
                    advance = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionHelper.methodCache.put(-1901586004, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Replacing the array reference means the string below is built from the reversed chars.
        decoded = reversed
    }
    out[0] = String(decoded)
}

/**
 * src must hold at least mifPK bytes, because the hash starts at mifPK - 21 and the trailer sits
 * at mifPK - 1. mode is passed unchanged to every DecodedData.byteRange call.
 */
fun decodeICCPublicKeyCertificate(src: ByteArray, mifPK: Int, mode: Int): RecoveredPublicKeyCertificate {

    // Turns the single byte at offset 19 into hex text and parses it as base 16, giving a value
    // from 0 to 255.
    val iccPublicKeyLength = ISOUtil.hexString(src, 19, 1).toInt(16)

    // Kept as hex text; it is passed on unparsed both to its field entry and to the certificate.
    val iccPublicKeyExpLength = ISOUtil.hexString(src, 20, 1)

    // The 42 bytes are 21 leading bytes, 20 hash bytes and one trailer byte, so at most mifPK - 42
    // key bytes fit. For example, with mifPK 128 and a length byte of 0x80 (128), the key is cut
    // to 86 bytes.
    val newIccPublicKeyLength = if (iccPublicKeyLength > mifPK - 42) {
        mifPK - 42
    } else {
        // lengthCounter is not written anywhere in this file, so next is 11, which is odd, and the
        // branch returns the raw length.
        val counter = lengthCounter
        val next = counter + 11
        lengthRound = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        lengthRound = (counter + 59) % 128
        iccPublicKeyLength
    }

    // Only the possibly shortened key length is read, starting right after the two length bytes at
    // offsets 19 and 20.
    val iccPublicKey = ISOUtil.hexString(src, 21, newIccPublicKeyLength)

    val pointLength = PointF.length(0.0f, 0.0f)
    val headerLabel = arrayOfNulls<Any>(1)
    decodeShifted(View.resolveSizeAndState(0, 0, 0) + 6,
            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 230,
            true, Color.argb(0, 0, 0, 0) + 3, charArrayOf(), headerLabel)
    // Each field uses its label, the source bytes, an offset and a byte count; the leading fields
    // tile offsets 0 to 20 with no gaps.
    val headerData = DecodedData.byteRange((headerLabel[0] as String).intern(), src, 0, 1, mode)

    val formatLabel = arrayOfNulls<Any>(1)
    decodeShifted(5 - TextUtils.indexOf("", '0'), 234 - TextUtils.lastIndexOf("", '0', 0, 0),
            false, 3 - TextUtils.getTrimmedLength(""), charArrayOf(), formatLabel)
    val formatData = DecodedData.byteRange((formatLabel[0] as String).intern(), src, 1, 1, mode)

    val panLabel = arrayOfNulls<Any>(1)
    decodeXored(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), panLabel)
    val panData = DecodedData.byteRange((panLabel[0] as String).intern(), src, 2, 10, mode)

    val expiryLabel = arrayOfNulls<Any>(1)
    decodeXored(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), expiryLabel)
    val expiryData = DecodedData.byteRange((expiryLabel[0] as String).intern(), src, 12, 2, mode)

    val maxVolume = AudioTrack.getMaxVolume()
    val serialLabel = arrayOfNulls<Any>(1)
    decodeShifted(TextUtils.getTrimmedLength("") + 13, android.os.Process.getGidForName("") + 233, false,
            10 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), charArrayOf(), serialLabel)
    val serialData = DecodedData.byteRange((serialLabel[0] as String).intern(), src, 14, 3, mode)

    val hashAlgorithmLabel = arrayOfNulls<Any>(1)
    decodeShifted((ViewConfiguration.getTouchSlop() shr 8) + 14, TextUtils.indexOf("", '0') + 233, true,
            4 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), hashAlgorithmLabel)
    val hashAlgorithmData = DecodedData.byteRange((hashAlgorithmLabel[0] as String).intern(), src, 17, 1, mode)

    val publicKeyAlgorithmLabel = arrayOfNulls<Any>(1)
    decodeXored(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), publicKeyAlgorithmLabel)
    val publicKeyAlgorithmData = DecodedData.byteRange((publicKeyAlgorithmLabel[0] as String).intern(), src, 18, 1, mode)

    val publicKeyLengthLabel = arrayOfNulls<Any>(1)
    decodeShifted(Color.green(0) + 17, 229 - View.MeasureSpec.makeMeasureSpec(0, 0), true,
            TextUtils.getOffsetBefore("", 0) + 12, charArrayOf(), publicKeyLengthLabel)
    // Unlike its neighbours, this entry gets the decimal text of the raw length, not of the capped
    // length or the bytes.
    val publicKeyLengthData = DecodedData.byteRange((publicKeyLengthLabel[0] as String).intern(),
            iccPublicKeyLength.toString(), 19, 1, mode)

    val exponentLengthLabel = arrayOfNulls<Any>(1)
    decodeXored(Color.green(0), charArrayOf(), exponentLengthLabel)
    // The exponent-length entry gets the hex text read above, not src.
    val exponentLengthData = DecodedData.byteRange((exponentLengthLabel[0] as String).intern(),
            iccPublicKeyExpLength, 20, 1, mode)

    val publicKeyLabel = arrayOfNulls<Any>(1)
    decodeXored(View.resolveSize(0, 0), charArrayOf(), publicKeyLabel)
    val publicKeyData = DecodedData.byteRange((publicKeyLabel[0] as String).intern(),
            iccPublicKey, 21, newIccPublicKeyLength, mode)

    val hashLabel = arrayOfNulls<Any>(1)
    decodeXored((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), hashLabel)
    // The 20 hash bytes end just before the trailer byte at mifPK - 1.
    val hashData = DecodedData.byteRange((hashLabel[0] as String).intern(), src, mifPK - 21, 20, mode)

    val trailerLabel = arrayOfNulls<Any>(1)
    decodeShifted(6 - MotionEvent.axisFromString(""), TextUtils.indexOf("", '0') + 237, false,
            (ViewConfiguration.getEdgeSlop() shr 16) + 5, charArrayOf(), trailerLabel)

    // Entries stay in byte order, header first and trailer last, so list position follows offset
    // in src.
    val decodedCertData = listOf(
            headerData,
            formatData,
            panData,
            expiryData,
            serialData,
            hashAlgorithmData,
            publicKeyAlgorithmData,
            publicKeyLengthData,
            exponentLengthData,
            publicKeyData,
            hashData,
            DecodedData.byteRange((trailerLabel[0] as String).intern(), src, mifPK - 1, 1, mode))

    val certificateName = arrayOfNulls<Any>(1)
    decodeXored(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), certificateName)

    // The certificate carries the exponent length as hex text and the key as the capped hex
    // string, alongside the field list.
    return RecoveredPublicKeyCertificate((certificateName[0] as String).intern(), decodedCertData, iccPublicKeyExpLength, iccPublicKey)
}

// Builds a reflected method name from the packed name data.
private fun decodeMethodName(start: Int, shift: Byte, count: Short, out: Array<Any?>) {
    // Every call in this file passes count 0, so last is 0 and the loop stores one byte and
    // returns before reading data.
    val last = count * 3
    var position = start + 4
    val data = METHOD_NAME_DATA
    // The first byte is 122 minus shift; later bytes subtract successive data entries from the
    // running value.
    var value = 122 - shift
    val bytes = ByteArray(last + 1)
    var index: Int
    if (data == null) {
        value = -value + last
        index = 0
    } else {
        index = 0
    }
    // position is incremented before each read, so the first byte read from data is at start + 5.
    while (true) {
        position++
        bytes[index] = value.toByte()
        // Stops after last + 1 bytes and decodes them as ISO-8859-1, so each byte maps directly to
        // one char.
        if (index == last) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        val next = data[position]
        index++
        value = -next + value
    }
}
