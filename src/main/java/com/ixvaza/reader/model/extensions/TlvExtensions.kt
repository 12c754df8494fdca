/*
 * Turns a list of Tlv values into one uppercase string. toTlvString takes the list's text from
 * TlvHelper, removes every occurrence of a string that decodeString builds, then uppercases the
 * result. decodeString derives that string from the encoded char array in stages: per-char
 * mapping, a copied window, an optional chained mapping driven by flags, rotation, reversal and
 * shifting. The mapping methods are resolved by reflection through MethodLookup and kept in its
 * methodCache, with method names produced by buildLookupName. toTlvString and decodeString also
 * rewrite the file-level counters on every call.
 */
package com.ixvaza.reader.model.extensions

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper
import java.lang.reflect.Method
import java.util.Locale
import support.LoopState
import support.MethodLookup

/**
 * Extensión para facilitar la conversión a String de un Tlv y como último paso hacer el uppercase
 */
fun List<Tlv>.toTlvString(): String {
    val guard = 2 % 2
    // phaseB is always reduced modulo 128, so it stays in 0..127.
    val step = phaseA + 93
    phaseB = step % 128
    val parity = step % 2
    val tlvListAsString = with(TlvHelper) { getTlvListAsString() }
    val params = intArrayOf()
    val flags = byteArrayOf(0)
    val out = arrayOfNulls<Any>(1)
    // decodeString writes its result into out[0], and the cast on the next statement needs that
    // result to be a String.
    decodeString(params, true, flags, out)
    // ignoreCase is false, so only exact-case matches are removed. Uppercasing uses the device
    // default locale, so the output can differ between locales, for example Turkish maps 'i' to a
    // dotted capital I.
    val result = tlvListAsString.replace((out[0] as String).intern(), "", false)
        .uppercase(Locale.getDefault())
    val step2 = phaseB + 79
    // phaseA is updated from phaseB on the way out, so each call leaves both counters changed.
    phaseA = step2 % 128
    val parity2 = step2 % 2
    return result
}


/**
 * Source bytes that buildLookupName reads when a name needs more than one byte.
 */
private val lookupBytes = byteArrayOf()
/**
 * Only the low four bits are used: 18 and 0xf gives 2.
 */
private val mask = 18
/**
 * Rewritten by decodeString and always reduced modulo 128.
 */
private var counterA = 0
private var counterB = 1
private var phaseA = 0
private var phaseB = 1
/**
 * Source characters that decodeString maps, slices and rearranges.
 */
private val encoded = charArrayOf('\u08d4')

/**
 * Decodes a hidden string into out[0], resolving the helper methods it needs reflectively.
 */
private fun decodeString(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
    val guard = 2 % 2
    val state = LoopState()
    // params must hold at least four values: start and length pick the window copied from the
    // mapped source, shift is subtracted from each char when positive, and rotate is a
    // left-rotation count that must not exceed length.
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotate = params[3]
    var source: CharArray = encoded
    if (source != null) {
        val step = counterB + 97
        counterA = step % 128
        val parity = step % 2
        val decoded = CharArray(source.size)
        // First pass: each source char goes through a one-int method and the result replaces it in
        // a new array of the same size.
        for (i in source.indices) {
            val ch = source[i]
            decoded[i] = try {
                // The method is cached under a fixed key, so loadClass and getMethod run only on
                // first use and later calls reuse the stored Method.
                var cached: Any? = MethodLookup.methodCache[-647888390]
                if (cached == null) {
                    // With a zero spec, getMode and getSize both return 0, so the arguments here
                    // come out as 4 and 1435.
                    val cls = MethodLookup.loadClass(
                        4 - View.MeasureSpec.getMode(0),
                        View.MeasureSpec.getSize(0) + 1435,
                        View.resolveSizeAndState(0, 0, 0).toChar()
                    ) as Class<*>
                    val nameBase = (mask and 0xf).toByte()
                    val nameOffset = (nameBase - 3).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    // A count of 0 makes the name a single byte, so lookupBytes is not read for
                    // this lookup.
                    buildLookupName(nameBase.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), nameOut)
                    cached = cls.getMethod(nameOut[0] as String, Int::class.java)
                    MethodLookup.methodCache[-647888390] = cached
                }
                (cached as Method).invoke(null, ch.code) as Char
            } catch (th: Throwable) {
                // Reflection wraps errors from the invoked method; rethrowing the cause lets the
                // method's own exception reach the caller.
                throw (th.cause ?: th)
            }
        }
        source = decoded
    }
    var window = CharArray(length)
    // Throws if start plus length runs past the end of the mapped source.
    System.arraycopy(source, start, window, 0, length)
    if (flags != null) {
        val mapped = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
            val step2 = counterA + 41
            counterB = step2 % 128
            val parity2 = step2 % 2
            if (flags[state.index].toInt() == 1) {
                val step3 = counterB + 17
                counterA = step3 % 128
                if (step3 % 2 != 0) {
                    val position = state.index
                    val current = window[state.index]
                    mapped[position] = try {
                        var cached: Any? = MethodLookup.methodCache[-2099486902]
                        if (cached == null) {
                            val cls = MethodLookup.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 24,
                                1335 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.indexOf("", "").toChar()
                            ) as Class<*>
                            val nameBase = 3.toByte()
                            val nameOffset = (nameBase - 4).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildLookupName(nameBase.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), nameOut)
                            cached = cls.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                            MethodLookup.methodCache[-2099486902] = cached
                        }
                        (cached as Method).invoke(null, current.code, previous.code) as Char
                    } catch (th: Throwable) {
                        throw (th.cause ?: th)
                    }
                    throw NullPointerException()
                }
                // Both branches for flag 1 share cache key -2099486902, so once resolved they call
                // the same method.
                val position = state.index
                val current = window[state.index]
                mapped[position] = try {
                    var cached: Any? = MethodLookup.methodCache[-2099486902]
                    if (cached == null) {
                        val classId = 23 - Process.getGidForName("")
                        val classOffset = 1335 - (ViewConfiguration.getTouchSlop() shr 8)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = MethodLookup.loadClass(
                            classId,
                            classOffset,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        val nameBase = 3.toByte()
                        val nameOffset = (nameBase - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildLookupName(nameBase.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), nameOut)
                        cached = cls.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                        MethodLookup.methodCache[-2099486902] = cached
                    }
                    (cached as Method).invoke(null, current.code, previous.code) as Char
                } catch (th: Throwable) {
                    throw (th.cause ?: th)
                }
            } else {
                val position = state.index
                val current = window[state.index]
                mapped[position] = try {
                    var cached: Any? = MethodLookup.methodCache[-195520454]
                    if (cached == null) {
                        val cls = MethodLookup.loadClass(
                            4 - TextUtils.getTrimmedLength(""),
                            1473 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val nameBase = 0.toByte()
                        val nameOffset = (nameBase - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildLookupName(nameBase.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), nameOut)
                        cached = cls.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                        MethodLookup.methodCache[-195520454] = cached
                    }
                    (cached as Method).invoke(null, current.code, previous.code) as Char
                } catch (th: Throwable) {
                    throw (th.cause ?: th)
                }
            }
            // The next char is mapped against this char's output, not its input.
            previous = mapped[state.index]
            // This loop has no increment of its own, so it only moves forward if this call
            // advances state.index. The method is invoked with the same state object for both
            // arguments.
            try {
                var cached: Any? = MethodLookup.methodCache[470937585]
                if (cached == null) {
                    val classId = 4 - (ViewConfiguration.getTapTimeout() shr 16)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = MethodLookup.loadClass(
                        classId,
                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1490,
                        TextUtils.getOffsetAfter("", 0).toChar()
                    ) as Class<*>
                    val nameBase = 1.toByte()
                    val nameOffset = (-nameBase).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    buildLookupName(nameBase.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort(), nameOut)
                    cached = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MethodLookup.methodCache[470937585] = cached
                }
                (cached as Method).invoke(null, state, state)
            } catch (th: Throwable) {
                throw (th.cause ?: th)
            }
        }
        // Later steps work on the chained result.
        window = mapped
    }
    // Left rotation: for "abcde" with rotate 2, "ab" moves to positions 3..4 and "cde" to 0..2,
    // giving "cdeab".
    if (rotate > 0) {
        val copy = CharArray(length)
        System.arraycopy(window, 0, copy, 0, length)
        System.arraycopy(copy, 0, window, length - rotate, rotate)
        System.arraycopy(copy, rotate, window, 0, length - rotate)
    }
    // Reverses the window in place of the rotated one, so "cdeab" becomes "baedc".
    if (reverse) {
        val step4 = counterB + 29
        counterA = step4 % 128
        val parity4 = step4 % 2
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = window[length - state.index - 1]
            state.index++
        }
        window = reversed
    }
    if (shift > 0) {
        state.index = 0
        while (state.index < length) {
            // Subtracts params[2] from each char code, so a shift of 1 turns 'b' into 'a'; codes
            // below the shift wrap around when converted back to Char.
            window[state.index] = (window[state.index].code - params[2]).toChar()
            state.index++
        }
    }
    out[0] = String(window)
}

/**
 * Builds a lookup method name from [lookupBytes] into out[0].
 */
private fun buildLookupName(base: Int, offset: Int, count: Short, out: Array<Any?>) {
    // The name has count * 3 + 1 bytes. For count 2 that is 7 bytes, read from lookupBytes at
    // offset + 5 through offset + 10.
    val lastIndex = count * 3
    var byteIndex = offset + 4
    val bytes = lookupBytes
    // The first byte is 121 minus base, and each later byte is the running value minus the next
    // entry of lookupBytes.
    var value = 121 - base
    val nameBytes = ByteArray(lastIndex + 1)
    var index: Int
    if (bytes == null) {
        value += -byteIndex
        index = 0
    } else {
        index = 0
    }
    while (true) {
        // Only the low eight bits are kept, and ISO-8859-1 maps each byte to exactly one char, so
        // the string has as many chars as bytes.
        nameBytes[index] = value.toByte()
        if (index == lastIndex) {
            out[0] = String(nameBytes, Charsets.ISO_8859_1)
            return
        }
        byteIndex++
        index++
        value += -bytes[byteIndex]
    }
}
