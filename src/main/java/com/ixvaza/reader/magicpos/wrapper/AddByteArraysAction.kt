/*
 * Supplies a logging action that, when invoked on a LogElement, attaches lower-child loggers
 * carrying its key and a child block that logs two strings rebuilt at runtime. decryptString turns
 * sharedTable and seedChar into a lookup grid through static methods found by reflection and
 * cached in ReflectionCache under integer keys. It then rebuilds the output two characters at a
 * time from that grid and applies a final XOR. decodeName produces member names for those lookups
 * from encodedBytes. The counters, tables and seed are top-level state shared by every instance
 * and call.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecryptState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds the key that is handed to both LowerChildLogger and PerfMetricLowerChild.
 */
internal class AddByteArraysAction(private val key: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        // LowerChildLogger is registered before the child block runs, and logDecrypted registers a
        // second lower child with the same key.
        element.withLowerChild(LowerChildLogger(this.key))
        element.withChild {
            counterA = (counterB + 27) % 128
            // Inside withChild, this is the child element, so both decrypted strings are logged to
            // the child and not to the outer element.
            logDecrypted(this, this@AddByteArraysAction.key)
            val next = counterA + 45
            counterB = next % 128
            // counterB keeps its odd parity, so this branch never runs.
            if (next % 2 == 0) {
                val unreachable = 53 / 0
            }
        }
    }
}

private const val encodedLength = 134
private val encodedBytes = byteArrayOf()
private var phase = 1
/**
 * Modulo-128 counters stepped on each invocation; each new counterA value is derived from
 * counterB.
 */
private var counterB = 1
private var keyIndex = 0
private var counterA = 0
/**
 * Base table that decryptString maps into its grid; its length bounds every index into the grid.
 */
private var sharedTable = charArrayOf()
/**
 * Passed through the reflective mapping to give the grid width used in every row and column
 * calculation.
 */
private var seedChar: Char = '\u50bd'

/**
 * Logs two decrypted strings in order, then registers a performance lower child with the key and
 * moves counterA to counterB plus 37, modulo 128.
 */
private fun logDecrypted(element: LogElement, key: String) {
    run {
        val encoded = ""
        // The key offset and the length are computed from platform values each time this runs, so
        // the same call can produce different arguments on different devices.
        element.log(
            decryptString(encoded.toCharArray(), (70 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), 40 + (ViewConfiguration.getLongPressTimeout() shr 16)).intern()
        )
    }
    run {
        val encoded = ""
        element.log(
            decryptString(
                encoded.toCharArray(),
                (ExpandableListView.getPackedPositionChild(0L) + 54).toByte(),
                Color.argb(0, 0, 0, 0) + 42
            ).intern()
        )
    }
    element.withLowerChild(PerfMetricLowerChild(key))
    counterA = (counterB + 37) % 128
}

// Decodes character pairs through a runtime-transformed lookup table, then XORs every character.
@Throws(Throwable::class)
private fun decryptString(
    enc: CharArray,
    keyOffset: Byte,
    length: Int
): String {
    // The reflective calls below receive state, and its rowFactor, colFactor and offset fields are
    // read afterwards without being set here.
    val state = DecryptState()
    val base: CharArray = sharedTable
    phase = (keyIndex + 123) % 128
    // shifted has the same length as sharedTable. Each entry is the base character passed as an
    // Int to a cached static method that returns a Char.
    val shifted = CharArray(base.size) { i: Int ->
        try {
            // The method is resolved only on a cache miss. The seed lookup below uses the same
            // cache key, so whichever lookup runs first fills the cache for the other.
            var method: Any? = ReflectionCache.methods.get(-575367556)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val owner = ReflectionCache.resolveClass(
                    18 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1285,
                    (7695 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                ) as Class<*>
                method = owner.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-575367556, method)
            }
            (method as Method).invoke(null, base[i].code) as Char
        } catch (thrown: Throwable) {
            // The wrapping InvocationTargetException is unwrapped, so the callee's own exception
            // reaches the caller; if there is no cause, the original is rethrown.
            throw thrown.cause ?: thrown
        }
    }
    // seedValue acts as the grid width: every table index is a factor times seedValue plus an
    // offset.
    val seedValue: Char = try {
        var method: Any? = ReflectionCache.methods.get(-575367556)
        if (method == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val owner = ReflectionCache.resolveClass(
                19 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1284,
                (TextUtils.indexOf("", '0') + 7696).toChar()
            ) as Class<*>
            method = owner.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(-575367556, method)
        }
        (method as Method).invoke(null, seedChar.code) as Char
    } catch (thrown: Throwable) {
        throw thrown.cause ?: thrown
    }
    // out is sized by length, not by enc, so enc must hold at least length characters.
    val out = CharArray(length)
    var idx = length
    // An odd final character has no partner, so it is only shifted down by keyOffset. For example,
    // length 5 decodes pairs 0-1 and 2-3 and handles character 4 alone.
    if (length and 1 != 0) {
        out[length - 1] = ((enc[length - 1].code - keyOffset).toChar())
        idx = length - 1
    }
    if (idx > 1) {
        state.index = 0
        while (state.index < idx) {
            state.charA = enc[state.index]
            state.charB = enc[state.index + 1]
            // Two equal characters bypass the grid and are each shifted down by keyOffset.
            if (state.charA == state.charB) {
                out[state.index] = ((state.charA.code - keyOffset).toChar())
                out[state.index + 1] = ((state.charB.code - keyOffset).toChar())
            } else {
                // The result is compared with state.secondOffset to choose which of the three
                // index rules applies.
                val match: Int = try {
                    var method: Any? = ReflectionCache.methods.get(33825412)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            1612 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (65419 - View.MeasureSpec.getMode(0)).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(33825412, method)
                    }
                    (method as Method).invoke(
                        null,
                        state, state, seedValue.code,
                        state, state, seedValue.code,
                        state, state, seedValue.code,
                        state, state, seedValue.code,
                        state
                    ) as Int
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                // On a match, a second reflective call supplies the first index, and the second
                // index is computed from rowFactor and secondOffset.
                if (match == state.secondOffset) {
                    phase = (keyIndex + 113) % 128
                    val firstIdx: Int = try {
                        var method: Any? = ReflectionCache.methods.get(1801869758)
                        if (method == null) {
                            val mode = 17 - View.MeasureSpec.getMode(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.resolveClass(
                                mode,
                                39 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ImageFormat.getBitsPerPixel(0) + 12037).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methods.put(1801869758, method)
                        }
                        (method as Method).invoke(
                            null,
                            state, state, seedValue.code, seedValue.code,
                            state, state, seedValue.code, seedValue.code,
                            state, seedValue.code, state
                        ) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    val secondIdx = state.rowFactor * seedValue.code + state.secondOffset
                    out[state.index] = shifted[firstIdx]
                    out[state.index + 1] = shifted[secondIdx]
                } else if (state.colFactor == state.rowFactor) {
                    // When both factors are equal, each offset steps back one column with
                    // wraparound. Adding seedValue minus 1 keeps the value non-negative: with
                    // width 5, offset 0 becomes 4 and offset 3 becomes 2.
                    state.firstOffset = (state.firstOffset + seedValue.code - 1) % seedValue.code
                    state.secondOffset = (state.secondOffset + seedValue.code - 1) % seedValue.code
                    val firstIdx = state.colFactor * seedValue.code + state.firstOffset
                    val secondIdx = state.rowFactor * seedValue.code + state.secondOffset
                    out[state.index] = shifted[firstIdx]
                    out[state.index + 1] = shifted[secondIdx]
                } else {
                    // When the factors differ, the two offsets are swapped, so each character
                    // takes its partner's column.
                    val firstIdx = state.colFactor * seedValue.code + state.secondOffset
                    val secondIdx = state.rowFactor * seedValue.code + state.firstOffset
                    out[state.index] = shifted[firstIdx]
                    out[state.index + 1] = shifted[secondIdx]
                }
            }
            state.index += 2
        }
    }
    // Every character is XORed with the same mask, including the odd trailing one and the pairs
    // that bypassed the grid.
    for (i in 0 until length) {
        val c = out[i]
        out[i] = (c.code xor 0x359A).toChar()
    }
    return String(out)
}

// Builds a reflective member name from encodedBytes.
private fun decodeName(offset: Int, seed: Byte, start: Int): String {
    var value = 109 - seed * 6
    var pos = 3 - start * 2
    val scaled = offset * 3
    val bytes = encodedBytes
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var idx = 0
    while (true) {
        out[idx] = value.toByte()
        val next = idx + 1
        if (idx == last) {
            // The String constructor with hibyte 0 maps each byte to a char whose high byte is
            // zero.
            return java.lang.String(out, 0).toString()
        }
        pos++
        value += -bytes[pos]
        idx = next
    }
}
