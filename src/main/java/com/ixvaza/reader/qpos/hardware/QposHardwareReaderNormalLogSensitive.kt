/*
 * Implements a function over LogElement that builds a string with decodeText and passes it,
 * interned, to logSensitive together with the publicKey given to the constructor. decodeText
 * combines the companion's keys and its byte and short tables with three helper methods found by
 * reflection and kept in ClassResolver.methodCache under fixed integer ids, so each is looked up
 * only when the cache has no entry for its id. One helper yields a length or a table position, a
 * second maps single table bytes, and a third produces the first character through a shared
 * DecodeState. The remaining characters come from walking a table backwards. The call and decode
 * counters are mutable companion state, rewritten modulo 128 on each pass.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.ClassResolver
import support.DecodeState
import java.lang.reflect.Method

/**
 * Because the class is a (LogElement) -> Unit, an instance can be passed wherever such a function
 * is expected; publicKey is forwarded unchanged on every call.
 */
internal class QposHardwareReaderNormalLogSensitive(
    private val publicKey: String
) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        // callCounterA stays in 0..127 because it is only ever assigned a value modulo 128, so
        // this sum is never negative; for example callCounterA 0 gives callCounterB 103.
        val step = callCounterA + 103
        callCounterB = step % 128
        logSensitiveValue(logElement)
        val next = callCounterA + 123
        callCounterB = next % 128
    }

    private fun logSensitiveValue(logElement: LogElement) {
        val step = callCounterA + 11
        callCounterB = step % 128
        // Each argument for decodeText is computed from a platform call combined with a constant,
        // and all five must be passed in this order for decodeText to produce its string.
        val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort()
        val lengthSeed = -11 - ImageFormat.getBitsPerPixel(0)
        val charSeed = -2066347529 + TextUtils.getCapsMode("", 0, 0)
        val mask = (View.resolveSize(0, 0) + 66).toByte()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The long timeout is reduced to its sign (-1, 0 or 1) before the constant is added; a
        // positive timeout gives 1 - 703557127 = -703557126.
        val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 703557127
        // This single-slot array serves as an out parameter; decodeText always stores a String in
        // slot 0 before returning, so the cast on the next line holds.
        val result = arrayOfNulls<Any>(1)
        decodeText(key, lengthSeed, charSeed, mask, offset, result)
        logElement.logSensitive((result[0] as String).intern(), publicKey)
        val next = callCounterB + 53
        callCounterA = next % 128
    }

    private companion object {
        /**
         * The short table read when byteTable is null or readBytes is false; it is dereferenced
         * with !! in those paths, so it must be set before they run.
         */
        private var maxEms: ShortArray? = null
        private val lookupNameData: ByteArray = byteArrayOf()
        private val lookupNameSeed: Int = 201
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1
        private var callCounterA: Int = 0
        private var callCounterB: Int = 1
        /**
         * tableOffsetKey, lengthKey and charKey are either passed to the reflected helpers or
         * XORed with 0x38ded71b10092fc0 and truncated to Int before use as index offsets or
         * addends.
         */
        private var tableOffsetKey: Int = 971391430
        private var lengthKey: Int = 269037513
        private var byteTable: ByteArray? = byteArrayOf()
        private var charKey: Int = 1797314973

        // Decodes an obfuscated string; the helper methods are resolved through reflection and cached.
        private fun decodeText(
            key: Short,
            lengthSeed: Int,
            charSeed: Int,
            mask: Byte,
            offset: Int,
            out: Array<Any?>
        ) {
            // state carries index, position, current and previous between the third helper and the
            // loop below, so the same instance must be passed to both.
            val state = DecodeState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            var length: Int
            try {
                // The helper takes two ints, and the array order (lengthSeed, then the lengthKey
                // snapshot) must match its parameter order.
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthKey
                args[0] = lengthSeed
                // The same cache id is used again for the table-position lookups, so whichever
                // branch resolves the helper first fills the cache for the others.
                var method: Any? = ClassResolver.methodCache.get(-1932739849)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // Each argument subtracts the sign (-1, 0 or 1) of a platform value from a
                    // constant, so the arguments depend on those values at run time.
                    val resolvedClass = ClassResolver.resolveClass(
                        3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        1636 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        (TextUtils.getCapsMode("", 0, 0) + 30707).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // With count 0, decodeLookupName stops after writing its first byte, so the
                    // method name is a single character.
                    decodeLookupName(first.toInt(), second, (second - 2).toByte().toShort(), name)
                    method = resolvedClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-1932739849, method)
                }
                // A null receiver invokes the helper as a static method, and the spread operator
                // passes the two ints as separate arguments.
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause drops the reflection wrapper, so the helper's own exception
                // reaches the caller; if there is no cause, the original throwable is rethrown.
                throw e.cause ?: e
            }
            // A result of -1 means the length must be read from a table instead, and the same flag
            // later shifts the start index by one.
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                var table = byteTable
                if (table != null) {
                    // Each byte of byteTable is mapped by the second helper into a new array held
                    // in the local table; byteTable itself is not reassigned.
                    val tableLength = table.size
                    val decoded = ByteArray(tableLength)
                    for (index in 0 until tableLength) {
                        val value = table[index]
                        val decodedValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = ClassResolver.methodCache.get(-553899606)
                            if (method == null) {
                                val resolvedClass = ClassResolver.resolveClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 20,
                                    Color.green(0) + 1303,
                                    (50760 - Color.argb(0, 0, 0, 0)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeLookupName(first.toInt(), second, second.toShort(), name)
                                method = resolvedClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-553899606, method)
                            }
                            decodedValue = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    table = decoded
                }
                if (table != null) {
                    // The parity of this step chooses between the two ways of deriving the length
                    // from byteTable.
                    val step = decodeCounterA + 79
                    decodeCounterB = step % 128
                    val adjusted: Int
                    if (step % 2 == 0) {
                        // The raw byteTable is indexed here, not the mapped copy, at the position
                        // returned by the two-int helper for offset and tableOffsetKey.
                        val source = byteTable!!
                        val currentOffsetKey = tableOffsetKey
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentOffsetKey
                            args[0] = offset
                            var method: Any? = ClassResolver.methodCache.get(-1932739849)
                            if (method == null) {
                                val resolvedClass = ClassResolver.resolveClass(
                                    TextUtils.getOffsetBefore("", 0) + 4,
                                    ExpandableListView.getPackedPositionChild(0L) + 1637,
                                    (30707 - (Process.myPid() shr 22)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeLookupName(first.toInt(), second, (second - 2).toByte().toShort(), name)
                                method = resolvedClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-1932739849, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        adjusted = (source[position] + 4097949222186856384L).toInt().toByte() /
                            (lengthKey / 4097949222186856384L).toInt()
                    } else {
                        val source = byteTable!!
                        val currentOffsetKey = tableOffsetKey
                        val position: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentOffsetKey
                            args[0] = offset
                            var method: Any? = ClassResolver.methodCache.get(-1932739849)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val resolvedClass = ClassResolver.resolveClass(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1636,
                                    (30707 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeLookupName(first.toInt(), second, (second - 2).toByte().toShort(), name)
                                method = resolvedClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-1932739849, method)
                            }
                            position = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        adjusted = (source[position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // The result is narrowed to a byte, so a table-derived length is always within
                    // -128..127.
                    length = adjusted.toByte().toInt()
                } else {
                    // When byteTable is null, the length comes from maxEms at offset plus the
                    // truncated XOR of tableOffsetKey, narrowed to a short.
                    length = ((maxEms!![offset + (tableOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding, and the result is an empty string.
            if (length > 0) {
                // Characters are read backwards from this start index; when the length came from a
                // table, one extra position is added on top.
                val start = offset + length - 2 + (tableOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                if (lengthFromTable) {
                    val step = decodeCounterB + 13
                    decodeCounterA = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                val currentCharKey = charKey
                val appended: Any?
                try {
                    // The array order (state, charSeed, charKey, builder) matches the helper's
                    // (Object, int, int, Object) signature.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentCharKey
                    args[1] = charSeed
                    args[0] = state
                    var method: Any? = ClassResolver.methodCache.get(1461278001)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val resolvedClass = ClassResolver.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                            989 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeLookupName(first.toInt(), second, (second - 1).toByte().toShort(), name)
                        method = resolvedClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(1461278001, method)
                    }
                    // The helper's return value is cast to StringBuilder, and the character it
                    // left in state.current is appended as the first character.
                    appended = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Seeding previous with the first character is needed because every later
                // character is computed as an offset from the one before it.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val tableLength = table.size
                    val decoded = ByteArray(tableLength)
                    val step = decodeCounterB + 73
                    decodeCounterA = step % 128
                    var index = 0
                    while (index < tableLength) {
                        val loopStep = decodeCounterB + 65
                        decodeCounterA = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decoded[index] = (table[index] * 4097949222186856384L).toInt().toByte()
                            continue
                        }
                        decoded[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val readBytes: Boolean
                // readBytes is true only when a table exists and this step is odd; otherwise the
                // loop reads maxEms.
                if (table != null) {
                    val step = decodeCounterA + 67
                    decodeCounterB = step % 128
                    readBytes = step % 2 != 0
                } else {
                    readBytes = false
                }
                // Position starts at 1 because the helper already supplied one character, so the
                // loop adds length - 1 more; a length of 3 gives the helper's character plus two
                // from the loop.
                state.position = 1
                while (state.position < length) {
                    if (readBytes) {
                        // The index is decremented after each read, so entries are consumed from
                        // the start index downwards.
                        val value = (byteTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // Each character equals the previous character's code plus ((entry + key),
                        // narrowed, XOR mask), so an error in any one entry shifts every character
                        // after it.
                        state.current = (state.previous.code + ((value + key).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (maxEms!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + key).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // Slot 0 always receives a String, empty when no characters were produced.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun decodeLookupName(
            count: Int,
            base: Byte,
            start: Short,
            out: Array<Any?>
        ) {
            // The result holds count * 3 + 1 bytes, and the loop returns once it has written the
            // byte at lastIndex.
            val lastIndex = count * 3
            // The first byte is 106 minus base; each later byte is the previous value plus the
            // next data entry, a running sum.
            var value = 106 - base
            val data = lookupNameData
            // dataIndex starts at 3 - start * 4 and is incremented before each read, so the first
            // entry used is at 4 - start * 4.
            var dataIndex = 3 - start * 4
            val result = ByteArray(lastIndex + 1)
            var index: Int
            if (data == null) {
                value = lastIndex + dataIndex
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has exactly
                    // as many characters as the result has bytes.
                    out[0] = String(result, 0, result.size, Charsets.ISO_8859_1)
                    return
                }
                dataIndex++
                index++
                value += data[dataIndex]
            }
        }
    }
}
