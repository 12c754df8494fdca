/*
 * MSDTags builds one TagMetaData by joining EmvTags.METADATA with a second tag set, which
 * TagMetaData.load reads from a string that decode produces during initialization. decode first
 * maps each char of perfTable through a single-int method found by reflection, which gives a
 * lookup table. It then turns input char pairs into output chars, either by subtracting the key or
 * by row/column lookups in that table, and finishes with an XOR pass. Resolved methods are stored
 * in ReflectionCache.methodCache under fixed int keys, so each key is resolved only once. The
 * rotation and access counters are shared mutable state; each is stepped modulo 128, and the
 * parity of a step picks a branch.
 */
package com.ixvaza.cps.others.tlv.binaryFoo

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import shared.CipherState
import support.ReflectionCache

object MSDTags {

    /**
     * Filled by initPerfTables before decode reads it; decode maps every element, so the table's
     * length sets how many reflective calls that pass makes.
     */
    private var perfTable : CharArray? = null
    private var perfKey: Char = '\u0000'

    /**
     * Byte source for decodeName, which subtracts successive bytes from a running value.
     */
    private val dataBytes: ByteArray = byteArrayOf()
    private val byteMask: Int = 254
    /**
     * These counters are always stored reduced modulo 128, so they stay in 0..127 between updates.
     */
    private var rotationIndexA = 0
    private var rotationIndexB = 1
    private var accessCounterA = 0
    private var accessCounterB = 1

    /**
     * Assigned once in init, and the getter below always returns this same instance.
     */
    private val metadata : TagMetaData

    /***
     * Metadata containing the EMV tags joined with the tags loaded here. Those tags describe how the data is
     * structured in a tlv
     */
    val METADATA : TagMetaData
        get() {
            // Stepping the counters has no effect on the returned value; for example, A=0 gives
            // B=3, and then A=(3+45)%128=48.
            val step = accessCounterA + 3
            accessCounterB = step % 128
            val next = accessCounterB + 45
            accessCounterA = next % 128
            return metadata
        }

    init {
        // Must run before decode, which reads perfTable and perfKey.
        initPerfTables()

        val emv = EmvTags.METADATA
        // Color.argb(0, 0, 0, 0) is 0, so the key is 118; the length is 8 minus the upper 16 bits
        // of the fade duration, which gives 8 for any duration below 65536 ms.
        val tagSet = TagMetaData.load(decode(charArrayOf(), (Color.argb(0, 0, 0, 0) + 118).toByte(), 8 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern())
        // The EMV set is the receiver of join and the loaded set is its argument.
        metadata = emv.join(tagSet)
        val step = accessCounterB + 121
        accessCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun initPerfTables() {
        perfKey = '\u50bb'
        perfTable = CharArray(0)
    }

    /**
     * Decodes table into a string of outLength chars; key is subtracted where pairs match, and the
     * char derived from perfKey gives the row width used for the lookups.
     */
    private fun decode(table: CharArray, key: Byte, outLength: Int): String {
        val pos = 0
        val state = CipherState()
        // Replaced below by the mapped copy, which the pair loop then indexes as row * width +
        // column.
        var perfDecodedTable: CharArray? = perfTable
        if (perfDecodedTable != null) {
            val len = perfDecodedTable.size
            val buf = CharArray(len)
            var i = 0
            while (i < len) {
                // Both branches look up the same cache key and method name; they differ only in
                // the expressions passed to resolveClass.
                val step = rotationIndexA + 43
                rotationIndexB = step % 128
                if (step % 2 == 0) {
                    val charValue = perfDecodedTable[i].code
                    try {
                        var method = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val resolved = ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout() shr 16) + 18, View.MeasureSpec.getSize(0) + 1285, (7695 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()) as Class<*>
                            method = resolved.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        buf[i] = (method as Method).invoke(null, charValue) as Char
                    } catch (throwable: Throwable) {
                        val cause = throwable.cause
                        throw cause ?: throwable
                    }
                    i %= 0
                    continue
                }
                val charValue = perfDecodedTable[i].code
                try {
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val resolved = ReflectionCache.resolveClass(17 - ImageFormat.getBitsPerPixel(0), 1285 - (android.os.Process.myPid() shr 22), (7695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()) as Class<*>
                        method = resolved.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    buf[i] = (method as Method).invoke(null, charValue) as Char
                } catch (throwable: Throwable) {
                    val cause = throwable.cause
                    throw cause ?: throwable
                }
                i += 1
            }
            perfDecodedTable = buf
        }
        // perfKey goes through the same cached method as the table chars, and its result sets the
        // row width.
        val perfKeyChar = try {
            var method = ReflectionCache.methodCache.get(-575367556)
            if (method == null) {
                val classId = 18 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val nanos = SystemClock.elapsedRealtimeNanos()
                val resolved = ReflectionCache.resolveClass(classId, (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1284, (TextUtils.lastIndexOf("", '0', 0) + 7696).toChar()) as Class<*>
                method = resolved.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-575367556, method)
            }
            (method as Method).invoke(null, perfKey.code) as Char
        } catch (throwable: Throwable) {
            val cause = throwable.cause
            throw cause ?: throwable
        }
        // Each row of the mapped table holds width chars; with width 5, row 2, column 3 is index
        // 13.
        val width = perfKeyChar.code
        val buf = CharArray(outLength)
        val limit: Int
        // The pair loop handles only an even count, so an odd length decodes its last char alone;
        // for outLength 7, limit is 6 and buf[6] = table[6] - key.
        if (outLength % 2 != 0) {
            val step = rotationIndexB + 41
            rotationIndexA = step % 128
            if (step % 2 != 0) {
                limit = outLength + 31
                val cur = table[limit].code
                buf[limit] = (cur + key).toChar()
            } else {
                limit = outLength - 1
                val cur = table[limit].code
                buf[limit] = (cur - key).toChar()
            }
        } else {
            limit = outLength
        }
        // At least one full pair is needed; state.index advances by 2, and table[index + 1] stays
        // in range because limit is even.
        if (limit > 1) {
            val step = rotationIndexB + 5
            rotationIndexA = step % 128
            val halfIdx = step % 2
            // Equal pairs only lose the key; other pairs are looked up in the decoded table, read as rows of `width` chars
            state.index = pos
            while (state.index < limit) {
                state.first = table[state.index].code
                state.second = table[state.index + 1].code
                // A pair of equal chars just loses the key; with both chars 200 and key 118, both
                // outputs are 82.
                if (state.first == state.second) {
                    buf[state.index] = (state.first - key).toChar()
                    buf[state.index + 1] = (state.second - key).toChar()
                } else {
                    // The method at cache key 33825412 receives state and width; its int result is
                    // compared with state.secondColumn to choose among the three lookup cases.
                    val pairColumn = try {
                        val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width, state, state, width, state)
                        var method = ReflectionCache.methodCache.get(33825412)
                        if (method == null) {
                            val resolved = ReflectionCache.resolveClass(4 - Color.green(0), 1612 - View.MeasureSpec.makeMeasureSpec(0, 0), (KeyEvent.keyCodeFromString("") + 65419).toChar()) as Class<*>
                            method = resolved.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java)
                            ReflectionCache.methodCache.put(33825412, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (throwable: Throwable) {
                        val cause = throwable.cause
                        throw cause ?: throwable
                    }
                    // Shared column: the first index comes from a second reflective call, and the
                    // second index is computed directly from secondRow and secondColumn.
                    if (pairColumn == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOf<Any?>(state, state, width, width, state, state, width, width, state, width, state)
                            var method = ReflectionCache.methodCache.get(1801869758)
                            if (method == null) {
                                val classId = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 17
                                val classOffset = TextUtils.indexOf("", '0', 0, 0) + 39
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = (ReflectionCache.resolveClass(classId, classOffset, (12037 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methodCache.put(1801869758, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (throwable: Throwable) {
                            val cause = throwable.cause
                            throw cause ?: throwable
                        }
                        val secondIndex = state.secondRow * width + state.secondColumn
                        buf[state.index] = perfDecodedTable!![firstIndex]
                        buf[state.index + 1] = perfDecodedTable!![secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Shared row: each column moves one step left and wraps around; with width
                        // 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                        state.firstColumn = (state.firstColumn + width - 1) % width
                        state.secondColumn = (state.secondColumn + width - 1) % width
                        val col = state.firstRow * width + state.firstColumn
                        val row1 = state.secondRow * width + state.secondColumn
                        buf[state.index] = perfDecodedTable!![col]
                        buf[state.index + 1] = perfDecodedTable!![row1]
                    } else {
                        // Different row and column: the pair swaps columns; with width 5, first
                        // (1,2) and second (3,4) give indices 1*5+4=9 and 3*5+2=17.
                        val row = state.firstRow * width + state.secondColumn
                        val col1 = state.secondRow * width + state.firstColumn
                        buf[state.index] = perfDecodedTable!![row]
                        buf[state.index + 1] = perfDecodedTable!![col1]
                    }
                }
                state.index += 2
            }
        }
        // rotationIndexB does not change inside this loop, so step, and with it the branch, is the
        // same on every pass: either every char is XORed with one constant, or only indices 0,
        // 102, 204 and so on are XORed with the other.
        var i = pos
        while (i < outLength) {
            val step = rotationIndexB + 57
            rotationIndexA = step % 128
            val parity = step % 2
            if (parity != 0) {
                buf[i] = (buf[i].code xor 4266).toChar()
                i += 102
            } else {
                buf[i] = (buf[i].code xor 13722).toChar()
                i += 1
            }
        }
        return String(buf)
    }

    // Builds a method name from the data bytes
    private fun decodeName(key: Byte, ivByte: Short, length: Short): String {
        val dataBytes = dataBytes
        var acc = ivByte * 6 + 103
        val totalLen = length * 4
        // With key 0, i starts at 3 and is incremented before each read, so the first byte read is
        // dataBytes[4].
        var i = 3 - key * 3
        val out = ByteArray(totalLen + 1)
        var idx = 0
        if (dataBytes == null) {
            acc = -acc + totalLen
        }
        while (true) {
            out[idx] = acc.toByte()
            val next = idx + 1
            // The check comes before any read, so length 0 returns a single byte without touching
            // dataBytes; ISO-8859-1 maps each byte to exactly one char.
            if (idx == totalLen) return String(out, Charsets.ISO_8859_1)
            i += 1
            acc = -dataBytes[i] + acc
            idx = next
        }
    }
}
