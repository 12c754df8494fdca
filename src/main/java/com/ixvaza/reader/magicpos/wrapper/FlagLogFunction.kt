/*
 * Rebuilds a text label at run time on each call and logs it to the given LogElement, followed by
 * the isUseShortTable flag. invoke delegates to logDecoded, which passes fixed seeds to
 * decodeString. decodeString gets its helper methods through reflection, caching each Method in
 * ClassResolver.methodCache under an integer key, and decodeName supplies their names. The
 * companion object's tables, keys and counter pairs are shared, mutable state, and the decode
 * steps read and rewrite them on every call.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import support.ClassResolver
import support.DecodeState

/**
 * Holds only the flag that is appended to each logged message. The superclass constructor receives
 * 1, and implementing Function1 lets an instance be passed wherever a (LogElement) -> Any callback
 * is expected.
 */
internal class FlagLogFunction(private var isUseShortTable: Boolean) : getGCoreServiceId(1),
    Function1<LogElement, Any> {

    /**
     * These fields are static to the class, so every instance reads and advances the same counters
     * and keys.
     */
    companion object {
        /**
         * Source of the length and characters, consulted only when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        private val encodedStrings: ByteArray = byteArrayOf()
        private val nameSeed: Int = 87
        /**
         * decodeCounter and decodeToggle are rewritten modulo 128 at each decode step, and their
         * parity selects branches below.
         */
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 1
        /**
         * Only invoke and logDecoded touch this pair, also modulo 128.
         */
        private var invokeCounter: Int = 0
        private var invokeToggle: Int = 1
        /**
         * Each key is XORed with the same 64-bit constant before use and truncated to Int, giving
         * an offset, a shift or an addend.
         */
        private var indexKey: Int = 912214955
        private var lengthKey: Int = 269037567
        private var byteTable: ByteArray? = byteArrayOf()
        private var charKey: Int = 2146542765

        // Decodes an obfuscated string from the tables into out[0]
        @JvmStatic
        private fun decodeString(
            charShift: Short,
            lengthSeed: Int,
            startSeed: Int,
            xorMask: Byte,
            tableIndex: Int,
            out: Array<Any?>
        ) {
            // DecodeState carries the read offset, the loop index and the last produced character
            // between this method and the reflected character helper.
            val state = DecodeState()
            val builder = StringBuilder()
            // Snapshot of lengthKey that is handed to the reflected length helper.
            val currentLengthKey = lengthKey
            var length: Int = try {
                // Reads the cached Method first. Only on a miss is the class resolved, its name
                // built and the Method stored, so later calls skip that setup. The same cache key
                // is used at three places, so whichever one resolves first serves the others.
                var method: Any? = ClassResolver.methodCache.get(-1932739849)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                        -16775580 - Color.rgb(0, 0, 0),
                        (30706 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // With third = 0 the count is 0, so decodeName returns a one-character name
                    // without reading encodedStrings.
                    decodeName(first.toShort(), second.toInt(), (second - 2).toShort(), name)
                    method = resolved.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                    ClassResolver.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // and rethrowing the cause passes the original exception to the caller.
                throw e.cause ?: e
            }
            // -1 means the length has to be read from the tables
            val lengthMissing = length == -1
            // Only in this branch is the length taken from the tables instead of from the helper's
            // result.
            if (lengthMissing) {
                var bytes = byteTable
                if (bytes != null) {
                    decodeToggle = (decodeCounter + 43) % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each byte is mapped through a reflected one-argument helper into a fresh
                    // array. byteTable itself is left as it was.
                    for (k in 0 until size) {
                        val value: Byte = try {
                            var method: Any? = ClassResolver.methodCache.get(-553899606)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val resolved = ClassResolver.resolveClass(
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 19,
                                    View.MeasureSpec.getSize(0) + 1303,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 50760).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), second.toShort(), name)
                                method = resolved.getMethod(name[0] as String, Integer.TYPE)
                                ClassResolver.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, bytes[k].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = value
                    }
                    // Only the local reference is replaced, so the byteTable reads below still see
                    // the untransformed bytes.
                    bytes = decoded
                }
                // bytes is non-null exactly when byteTable was, so the shortTable branch runs only
                // when there is no byte table.
                if (bytes != null) {
                    val step = decodeToggle + 21
                    decodeCounter = step % 128
                    val value: Int
                    // The parity of decodeToggle + 21 chooses how the length key combines with the
                    // table byte: an odd value shifts left by it, and an even value adds it.
                    if (step % 2 != 0) {
                        val table = byteTable
                        val currentIndexKey = indexKey
                        val index: Int = try {
                            var method: Any? = ClassResolver.methodCache.get(-1932739849)
                            if (method == null) {
                                val first4 = 4 - TextUtils.indexOf("", "", 0, 0)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val resolved = ClassResolver.resolveClass(
                                    first4,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1636,
                                    (30707 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), (second - 2).toShort(), name)
                                method = resolved.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                ClassResolver.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, tableIndex, currentIndexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The table byte is XORed with the mask and narrowed to a byte, and the
                        // result is then shifted by the decoded length key.
                        value = (table!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            .toInt() shl (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    } else {
                        val table = byteTable
                        val currentIndexKey = indexKey
                        val index: Int = try {
                            var method: Any? = ClassResolver.methodCache.get(-1932739849)
                            if (method == null) {
                                val first3 = 3 - KeyEvent.getModifierMetaStateMask().toByte()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val resolved = ClassResolver.resolveClass(
                                    first3,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1636,
                                    (ExpandableListView.getPackedPositionGroup(0L) + 30707).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), (second - 2).toShort(), name)
                                method = resolved.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                ClassResolver.methodCache.put(-1932739849, method)
                            }
                            (method as Method).invoke(null, tableIndex, currentIndexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        value = (table!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            .toInt() + (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // Narrowing to Byte keeps the length in -128..127. A result of zero or less
                    // skips the character loop and leaves the builder empty.
                    length = value.toByte().toInt()
                } else {
                    // Without a byte table, the length is a single short entry at tableIndex plus
                    // the decoded index key, with the decoded length key added and the sum
                    // narrowed to Short.
                    length = ((shortTable!![tableIndex + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()]
                        .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // length counts characters. The reflected helper supplies the first one, and the loop
            // supplies the other length - 1.
            if (length > 0) {
                val counter = decodeCounter
                val step = counter + 99
                val toggle = step % 128
                decodeToggle = toggle
                // Reading starts near the end of the span and moves backwards one entry per
                // character, through the post-decrement of state.offset.
                val start = tableIndex + length - 2 + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                // A length read from the tables moves the start offset up by one.
                if (lengthMissing) {
                    decodeToggle = (counter + 25) % 128
                    extra = 1
                } else {
                    decodeCounter = (toggle + 31) % 128
                    extra = 0
                }
                state.offset = start + extra
                val currentCharKey = charKey
                // The reflected helper takes the state, startSeed, the char key and the builder.
                // Its result is cast to StringBuilder, and state.result is appended to it
                // afterwards as the first character.
                val appended: Any? = try {
                    var method: Any? = ClassResolver.methodCache.get(1461278001)
                    if (method == null) {
                        val first4 = 4 - View.MeasureSpec.getMode(0)
                        val uptime = SystemClock.uptimeMillis()
                        val resolved = ClassResolver.resolveClass(
                            first4,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 988,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), (second - 1).toShort(), name)
                        method = resolved.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Integer.TYPE,
                            Integer.TYPE,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, startSeed, currentCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.result)
                // Each character becomes the base for the next. For example, if keyOffset is 'A'
                // (65) and the masked term is 2, the next character is 'C' (67), so one wrong
                // character shifts every one after it.
                state.keyOffset = state.result
                var bytes = byteTable
                // The masked copy here only decides useBytes. The loop below still reads and
                // unmasks byteTable directly.
                if (bytes != null) {
                    val step2 = decodeCounter + 9
                    decodeToggle = step2 % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var k = if (step2 % 2 == 0) 1 else 0
                    while (k < size) {
                        decoded[k] = (bytes[k].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        k++
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // Index 0 was the helper's character, so the loop produces characters 1 through
                // length - 1.
                state.index = 1
                while (state.index < length) {
                    val loopStep = decodeToggle + 101
                    val loopToggle = loopStep % 128
                    decodeCounter = loopToggle
                    if (loopStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useBytes) {
                        decodeToggle = (loopToggle + 31) % 128
                        // Reads the entry at state.offset and then decrements it. The entry is
                        // unmasked, offset by charShift, narrowed, XORed with xorMask and added to
                        // the previous character's code.
                        val current = (byteTable!![state.offset--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.result =
                            (state.keyOffset.code + ((current + charShift).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        // The same step as the byte path, but narrowing to Short, so the table
                        // entries can span 16 bits before the XOR.
                        val current = (shortTable!![state.offset--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.result =
                            (state.keyOffset.code + ((current + charShift).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.result)
                    state.keyOffset = state.result
                    state.index++
                }
            }
            // The result goes back through out[0] instead of a return value, and callers cast it
            // to String.
            out[0] = builder.toString()
        }

        // Builds a reflected member name from encodedStrings into out[0]
        @JvmStatic
        private fun decodeName(first: Short, second: Int, third: Short, out: Array<Any?>) {
            // Builds the bytes as running sums: the first is 106 - second, and each later one adds
            // the next signed byte of encodedStrings.
            var current = 106 - second
            // The name has 1 - 3 * third bytes. For example, third = 0 gives one byte, and third =
            // -1 gives four.
            val count = third * 3
            var position = 3 - first * 4
            val source = encodedStrings
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (source == null) {
                index = 0
                current = position + last
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = current.toByte()
                val next = index + 1
                // The loop stops after writing index last = -count, so exactly 1 - count bytes are
                // filled before conversion.
                if (index == last) {
                    // Uses the String(byte[], int hibyte) constructor. With hibyte 0, each byte
                    // becomes a char equal to its unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // encodedStrings is read only when another byte is still needed, starting at
                // position 4 for first = 0.
                val delta = source[position]
                index = next
                current += delta
            }
        }
    }

    /**
     * The counter updates bracket the call, and Unit is returned whenever logDecoded completes
     * without throwing.
     */
    override fun invoke(logElement: LogElement): Any {
        invokeToggle = (invokeCounter + 13) % 128
        logDecoded(logElement)
        val terminated = Unit
        invokeToggle = (invokeCounter + 41) % 128
        return terminated
    }

    private fun logDecoded(logElement: LogElement) {
        // The flag is read once and appended after the decoded text.
        val z = isUseShortTable
        val result: StringBuilder = StringBuilder()
        // Each argument combines a fixed constant with a framework call's return value, so
        // changing any constant or call changes the decoded text.
        val charShift = (-85 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort()
        val lengthSeed = -64 - KeyEvent.keyCodeFromString("")
        val startSeed = (ViewConfiguration.getTouchSlop() shr 8) - 1878559530
        val xorMask = View.MeasureSpec.getMode(0).toByte()
        val tableIndex = -643196011 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val decoded = arrayOfNulls<Any>(1)
        // decodeString fills decoded[0] and advances the shared decode counters as a side effect.
        decodeString(charShift, lengthSeed, startSeed, xorMask, tableIndex, decoded)
        // intern returns the canonical instance of the decoded string, and
        // StringBuilder.append(Boolean) adds the flag as "true" or "false".
        logElement.log(result.append((decoded[0] as String).intern()).append(z).toString())
        // Advances the invoke counter pair after logging, so each call leaves it different for the
        // next one.
        val step = invokeCounter + 11
        invokeToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

}
