/*
 * Logs one message to a LogElement, rebuilding its text from key tables through decodeMessage
 * before passing the interned string to element.log. logMessage derives five numeric arguments
 * from platform readings. decodeMessage first gets a length from a reflective helper and falls
 * back to reading it from byteTable or shortTable when that helper returns -1. It then builds the
 * text character by character as a running sum, read backwards through the table. Reflective
 * helpers are resolved on first use and cached in ReflectionCache.methodCache under fixed integer
 * keys, with names from decodeMethodName. initKeys must run before any decode because the table
 * indexing and adjustments read indexKey, keyOffset, appendKey and byteTable.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

internal class MposReaderTableLogAction : LambdaBase(1),
    Function1<LogElement, Unit> {
    /**
     * Forwards the element to logMessage; the counters are advanced before and after, each kept in
     * 0..127 by % 128.
     */
    override fun invoke(p1: LogElement): Unit {
        val entry = callCounter + 29
        callCounterNext = entry % 128
        logMessage(p1)
        val result = Unit
        val exit = callCounterNext + 93
        callCounter = exit % 128
        return result
    }

    companion object {
        /**
         * Stored keys and table entries are XORed with this before use in the arithmetic; after
         * toInt only its low 32 bits matter, and after toByte or toShort only its low 8 or 16
         * bits.
         */
        private const val MASK = 0x38ded71b10092fc0L
        private const val METHOD_NAME_SEED = 216
        private val methodNameData: ByteArray? = byteArrayOf()
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var callCounter = 0
        private var callCounterNext = 1
        /**
         * indexKey, keyOffset and appendKey are zero until initKeys runs; the helper calls take
         * them as stored, while the table arithmetic XORs indexKey and keyOffset with MASK first.
         */
        private var indexKey = 0
        private var keyOffset = 0
        private var appendKey = 0
        /**
         * Chooses the table mode: when non-null, lengths and characters come from byteTable and
         * shortTable is not read.
         */
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null

        @JvmField
        val INSTANCE: MposReaderTableLogAction

        /**
         * initKeys runs first so the key fields and byteTable are in place before INSTANCE can be
         * invoked.
         */
        init {
            initKeys()
            INSTANCE = MposReaderTableLogAction()
            val check = callCounter + 39
            callCounterNext = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Rebuilds a message from the key tables, resolving the index helpers reflectively. */
        @JvmStatic
        private fun decodeMessage(
            shift: Short,
            lengthSeed: Int,
            appendSeed: Int,
            xorKey: Byte,
            startIndex: Int,
            out: Array<Any?>,
        ) {
            // state carries index, current, previous and count between the first-character helper
            // and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val offset = keyOffset
            // The length helper gets lengthSeed and the raw keyOffset; a result of -1 means the
            // length must instead be read from a table.
            var length = try {
                var method = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = ReflectionCache.loadClass(
                        5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        1637 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (30707 - KeyEvent.normalizeMetaState(0)).toChar(),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, offset) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 only on the -1 path; it is later added to the start index, so reading
            // on that path begins one place further along.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Each byte goes through a per-byte helper into a new array; only the local table
                // is replaced, and byteTable keeps its stored contents.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val step = decodeCounter + 87
                        decodeCounterNext = step % 128
                        val value = table[index]
                        decoded[index] = try {
                            var method = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    20 - (Process.myTid() shr 22),
                                    1302 - TextUtils.lastIndexOf("", '0'),
                                    (Color.alpha(0) + 50760).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 2, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // On this path the length byte is read from byteTable itself, not the converted
                // copy, at a position the index helper computes from startIndex and the raw
                // indexKey.
                if (table != null) {
                    val step = decodeCounter + 117
                    decodeCounterNext = step % 128
                    val adjusted: Int
                    // Even steps subtract the masked keyOffset and odd steps add it; the sum is
                    // then cut to a byte, so the length falls in -128..127.
                    if (step % 2 == 0) {
                        val source = byteTable
                        val key = indexKey
                        val position = try {
                            var method = ReflectionCache.methodCache.get(-1932739849)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    4 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1636,
                                    (TextUtils.getOffsetBefore("", 0) + 30707).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, startIndex, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        adjusted = (source!![position].toLong() xor MASK).toInt().toByte() -
                            (keyOffset.toLong() xor MASK).toInt()
                    } else {
                        val source = byteTable
                        val key = indexKey
                        val position = try {
                            var method = ReflectionCache.methodCache.get(-1932739849)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (Process.myPid() shr 22) + 4,
                                    1636 - TextUtils.indexOf("", "", 0, 0),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 30708).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, startIndex, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        adjusted = (source!![position].toLong() xor MASK).toInt().toByte() +
                            (keyOffset.toLong() xor MASK).toInt()
                    }
                    length = adjusted.toByte().toInt()
                } else {
                    // Without byteTable the length is the shortTable entry at startIndex plus the
                    // masked indexKey, XORed with MASK, shifted by the masked keyOffset and cut to
                    // a short.
                    length = ((shortTable!![startIndex + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (keyOffset.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty, so an empty string is returned
            // and logged.
            if (length > 0) {
                val step = decodeCounterNext + 37
                decodeCounter = step % 128
                // Reading starts at the far end and walks back; for startIndex s, length 5 and
                // fromTable 1, the first read is at s + 4 plus the masked indexKey.
                state.index = startIndex + length - 2 + (indexKey.toLong() xor MASK).toInt() + fromTable
                val key = appendKey
                // The helper receives state, appendSeed, appendKey and the builder and returns the
                // builder; state.current is then appended as the first character.
                val target = try {
                    var method = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                            (KeyEvent.getMaxKeyCode() shr 16) + 989,
                            (Process.myPid() shr 22).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, appendSeed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                // This XOR pass builds a copy only to decide useBytes; the loop below reads
                // byteTable directly and applies MASK itself.
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    val tableStep = decodeCounterNext + 87
                    decodeCounter = tableStep % 128
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Each later character is the previous character code plus the masked table value,
                // offset by shift, cut to the table's width and XORed with xorKey; with previous
                // 65, value 3, shift 0 and xorKey 0, the next code is 68.
                while (state.count < length) {
                    val charStep = decodeCounterNext + 55
                    decodeCounter = charStep % 128
                    if (charStep % 2 != 0) {
                        // Faults on odd steps.
                        val fault = 48 / 0
                    }
                    if (useBytes == 0) {
                        // Post-decrement reads the current index and leaves the next read one
                        // place lower.
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The text goes back through out[0], since this method returns nothing.
            out[0] = builder.toString()
        }

        @JvmStatic
        private fun initKeys() {
            // shortTable is not assigned here and stays null; the short-table branches are reached
            // only when byteTable is null.
            indexKey = 624215462
            keyOffset = 269037513
            byteTable = byteArrayOf()
            appendKey = -382562779
        }

        @JvmStatic
        private fun logMessage(element: LogElement) {
            val entry = callCounterNext + 83
            callCounter = entry % 128
            // Each argument is a fixed offset adjusted by a platform reading or by its sign (-1, 0
            // or 1), so the values passed depend on these calls at run time.
            val shift = (ViewConfiguration.getTouchSlop() shr 8).toShort()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val lengthSeed = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 16
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val appendSeed = 113532511 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val xorKey = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toByte()
            val startIndex = -893250150 + TextUtils.getCapsMode("", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeMessage(shift, lengthSeed, appendSeed, xorKey, startIndex, out)
            // The decoded text is interned, so equal messages share one String instance.
            element.log((out[0] as String).intern())
            val exit = callCounterNext + 117
            callCounter = exit % 128
        }

        /** Builds a reflective method name from the packed name data. */
        @JvmStatic
        private fun decodeMethodName(shift: Byte, length: Int, base: Byte, out: Array<Any?>) {
            val data = methodNameData
            // With length 0 the buffer holds one byte and last is 0, so the loop stores base + 104
            // and returns without reading methodNameData; base 0, 1 and 2 give 104, 105 and 106,
            // the three one-byte names the lookups above use.
            var position = 4 - shift * 3
            val last = length * 4
            var current = base + 104
            val bytes = ByteArray(last + 1)
            var written = -1
            if (data == null) {
                var next = position
                next++
                written = -1
                current = -position + current
                position = next
            }
            while (true) {
                written++
                bytes[written] = current.toByte()
                if (written == last) {
                    // Each byte becomes the low 8 bits of a char whose high byte is 0.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = data!![position]
                position++
                current = -delta + current
            }
        }
    }
}
