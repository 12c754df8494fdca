/*
 * Turns a LogElement into a logged message by building the message text in decode and passing its
 * interned form to element.log, with the singleton instance as the entry point. decode maps each
 * alphabet character through a static method looked up by reflection, gets a key from a second
 * such method, and then walks one index input from last to first, taking each entry from the
 * mapped table and shifting it by the key. Method objects are stored in ReflectionCache under
 * fixed integer ids, so each lookup is done once and reused afterwards. The counters
 * predicateSeed/predicateState and loopSeed/loopState are shared companion state, kept below 128
 * by modulo. The companion init must run initTables before any call reads alphabet, keyOffset or
 * the input flags.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.CharCursor
import support.ReflectionCache

internal class SetViewTopMarginAndGravityLog private constructor() : Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        val unused = 2 % 2
        val step = predicateSeed + 15
        predicateState = step % 128
        val parity = step % 2
        // All of the work is done by logMessage; the counter updates around this call do not
        // affect its result.
        logMessage(p1)
        val nextStep = predicateSeed + 109
        predicateState = nextStep % 128
        val nextParity = nextStep % 2
    }

    companion object {
        /**
         * Passed to the reflected key method in decode; its result is the amount each character is
         * shifted by.
         */
        private var keyOffset = 0
        /**
         * Picks the char-array path in decode, which is checked only after useByteInput.
         */
        private var useCharInput = false
        /**
         * Source table for decode; decode maps it into a local copy and never writes the mapped
         * copy back to this field.
         */
        private var alphabet: CharArray? = null
        private var useByteInput = false
        /**
         * Bytes read by decodeName after its first character, subtracted one at a time from the
         * running value.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Only its low three bits are used: 113 and 7 gives 1, the first seed passed to decodeName
         * in decode.
         */
        private val nameSeed: Int
        private var loopSeed = 0
        private var loopState = 0
        private var predicateState = 0
        private var predicateSeed = 0

        /**
         * Singleton created in the companion init after initTables, so the tables are already set
         * when invoke is first called.
         */
        val instance: SetViewTopMarginAndGravityLog

        init {
            nameSeed = 113
            loopSeed = 0
            loopState = 1
            predicateState = 0
            predicateSeed = 1
            // Must run before any decode call, because decode reads alphabet, keyOffset and both
            // input flags without a null or default check.
            initTables()
            instance = SetViewTopMarginAndGravityLog()
            // With predicateSeed set to 1 just above, step is 102, which is even, so the
            // NullPointerException is not thrown.
            val step = predicateSeed + 101
            predicateState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initTables() {
            alphabet = charArrayOf()
            useCharInput = true
            keyOffset = -5208755
            useByteInput = true
        }

        /**
         * Rebuilds a string from one of the given index tables; helper methods are
         * resolved by reflection and kept in the shared cache.
         */
        private fun decode(
            offset: Int,
            bytes: ByteArray?,
            chars: CharArray?,
            ints: IntArray?,
            out: Array<Any?>
        ) {
            val unused = 2 % 2
            val cursor = CharCursor()
            var table = alphabet
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val c = table[position]
                    // Any failure inside the reflective call is unwrapped to its cause, so callers
                    // see the underlying exception rather than the reflection wrapper.
                    val converted = try {
                        var method = ReflectionCache.methods.get(398342046)
                        // The Method is looked up only on a cache miss under this id and then
                        // stored, so later characters and later calls skip the class load.
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (ReflectionCache.loadClass(
                                10 - View.getDefaultSize(0, 0),
                                ExpandableListView.getPackedPositionGroup(0L) + 74,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 31281).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = converted
                }
                // Only the local table is replaced; the indexes below refer to positions in the
                // mapped copy.
                table = mapped
            }
            val key = keyOffset
            // keyValue is worked out once per decode call and applied to every output character.
            val keyValue = try {
                var method = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                        1435 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    ) as Class<*>
                    // With nameSeed 113, first is 1 and second is 0, so decodeName gets seed 1,
                    // start 0 and position -1.
                    val first = (nameSeed and 7).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second, (second - 1).toByte(), name)
                    // The decoded name must match a static method on the loaded class that takes
                    // one int; otherwise getMethod throws and the catch rethrows that exception.
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // initTables sets both flags to true and nothing else changes them, so this byte path
            // runs and the char and int paths are never reached.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Reads the input from its end: with length 3, output 0 uses bytes[2]. The
                    // byte plus offset indexes the mapped table, and keyValue is subtracted from
                    // the char code.
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // cursor.index is not changed directly inside this loop; the loop only
                    // advances through the reflected method, which receives the cursor as both
                    // arguments.
                    try {
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                                (Process.myPid() shr 22) + 1489,
                                Color.green(0).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second, (second - 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = loopSeed + 5
                    loopState = step % 128
                    if (step % 2 == 0) {
                        val remainder = 5 % 3
                    }
                }
                // The result goes out through out[0] instead of a return value, so callers pass a
                // one-element array and then cast its slot.
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                val step = loopState + 29
                loopSeed = step % 128
                val parity = step % 2
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val loopStep = loopState + 85
                    loopSeed = loopStep % 128
                    // The parity of loopState + 85 decides, for each character, which of the two
                    // index formulas is used and whether the key is added or subtracted.
                    if (loopStep % 2 != 0) {
                        result[cursor.index] =
                            (table!![chars[(cursor.length - 1) shr cursor.index].code - offset].code + keyValue).toChar()
                        try {
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    4 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                    1489 - ExpandableListView.getPackedPositionType(0L),
                                    (Color.rgb(0, 0, 0) + 16777216).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second, (second - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reversed read, as in the byte path, but here offset is subtracted from
                        // the char code before the table lookup.
                        result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                        try {
                            var method = ReflectionCache.methods.get(-1829869348)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = ReflectionCache.loadClass(
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4,
                                    -16775727 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second, (second - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback when neither flag is set: the same reversed mapping over an int array, with
            // offset subtracted from each entry.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                // This path steps the cursor itself, with no reflected helper.
                cursor.index++
            }
            out[0] = String(result)
        }

        private fun logMessage(element: LogElement) {
            val unused = 2 % 2
            // predicateSeed is assigned only in the companion init, where it is set to 1, so step
            // is 46, parity is 0 and the else branch runs.
            val step = predicateSeed + 45
            predicateState = step % 128
            val parity = step % 2
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val message: Any?
            if (parity != 0) {
                val offset = 15964 / (if (elapsedRealtimeNanos < 1L) -1 else if (elapsedRealtimeNanos == 1L) 0 else 1)
                val bytes = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(offset, bytes, null, null, out)
                message = out[0]
            } else {
                val bytes = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(
                    128 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    bytes,
                    null,
                    null,
                    out
                )
                message = out[0]
            }
            // The cast assumes decode filled out[0] with a String; the interned instance is the
            // one handed to the logger.
            element.log((message as String).intern())
        }

        /** Builds a reflective member name from the seed values and the name table. */
        private fun decodeName(seed: Short, start: Byte, position: Byte, out: Array<Any?>) {
            val source = nameBytes
            // The first byte written comes from the seed alone; each later byte is the previous
            // value minus the next nameBytes entry.
            var value = seed * 2 + 99
            val doubled = start * 2
            var sourceIndex = position + 4
            // The buffer holds 1 - 2*start bytes, so start must be zero or negative; with start 0,
            // as in every call here, it holds one byte.
            val buffer = ByteArray(1 - doubled)
            // last is the final buffer index; the loop returns when index reaches it.
            val last = 0 - doubled
            var index: Int
            // When there is no source table, the starting value is negated and moved by last
            // before the loop.
            if (source == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // The pre-increment means the first byte read from source is at position + 5, and
                // it is reached only after the first byte has been written.
                sourceIndex++
                buffer[index] = value.toByte()
                // With start 0, last is 0, so the method returns right after the first write and
                // never reads nameBytes.
                if (index == last) {
                    // This String constructor takes a high byte, here 0, so each byte becomes one
                    // char with an empty upper half.
                    out[0] = java.lang.String(buffer, 0)
                    return
                }
                index++
                value = -source[sourceIndex] + value
            }
        }
    }
}
