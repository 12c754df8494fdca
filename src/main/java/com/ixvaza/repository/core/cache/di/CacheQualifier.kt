/*
 * Computes two string constants, SYNC_CACHE_MAP and CACHE_MAP, once when the object initializes
 * instead of storing them as literals. The init block seeds the key fields through initState, then
 * builds each constant by calling decodeString with five arguments made from platform calls plus
 * fixed offsets, and interns the result. decodeString looks up helper methods by reflection,
 * caches each Method in reflectionHelper.methodCache under an integer key, and gets their names
 * from decodeName. The sequence and state counters are shared mutable fields, updated modulo 128,
 * and their parity steers some branches. initState must run before any decodeString call, because
 * its seeds feed every step.
 */
package com.ixvaza.repository.core.cache.di

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import support.DecodeState
import o.reflectionHelper

object CacheQualifier {

    /**
     * Read by decodeName only when the requested name is longer than one character; with length 0
     * the loop returns before touching it.
     */
    private val tableBytes = ByteArray(0)
    /**
     * Masked with small constants to derive decodeName arguments: 127 and 2 gives 2, and 127 and 1
     * gives 1.
     */
    private val byteMask = 127

    // Round counters
    private var sequenceA = 0
    /**
     * Both sequence counters stay in 0..127 because each update is taken modulo 128.
     */
    private var sequenceB = 1
    /**
     * stateA and stateB are touched only by the parity check at the end of init.
     */
    private var stateA = 0
    private var stateB = 1

    // Key data for the string decoder
    private var seedA = 0
    /**
     * seedC offsets table indexes and start positions; seedB seeds the length lookup and the count
     * correction.
     */
    private var seedC = 0
    private var seedB = 0

    /**
     * initState sets this to an empty array, so the byte paths in decodeString see a non-null
     * array of length 0.
     */
    private var encodedBytes: ByteArray? = null
    /**
     * Read only on the paths taken when encodedBytes is null.
     */
    private var encodedShorts: ShortArray? = null

    @JvmField
    val SYNC_CACHE_MAP: String

    @JvmField
    val CACHE_MAP: String

    init {
        // Must come first: decodeString reads seedA, seedB, seedC and encodedBytes, which are zero
        // or null until this runs.
        initState()
        val minVolume = AudioTrack.getMinVolume()
        // The minVolume expression reduces the float to its sign (1, 0 or -1) before the offset is
        // added.
        SYNC_CACHE_MAP = decodeString(
            (MotionEvent.axisFromString("") + 116).toShort(),
            -21 - Process.getGidForName(""),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1096700625,
            ((Process.myPid() shr 22) - 17).toByte(),
            -2126567461 - TextUtils.indexOf("", '0', 0, 0)
        ).intern()
        // Same five-argument shape as above, with a different offset, keys and xor byte for the
        // second constant.
        CACHE_MAP = decodeString(
            (Color.red(0) + 60).toShort(),
            KeyEvent.getModifierMetaStateMask().toByte() - 24,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 1096700641,
            (126 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
            ImageFormat.getBitsPerPixel(0) - 2126567446
        ).intern()
        // stateB starts at 1, so check is 14, stateA becomes 14, and the even result skips the
        // branch.
        val check = stateB + 13
        stateA = check % 128
        if (check % 2 != 0) {
            0 / 0
        }
    }

    private fun initState() {
        seedC = 1858729956
        seedB = 269037538
        encodedBytes = ByteArray(0)
        seedA = 1364688100
    }

    // Rebuilds an encoded string constant, resolving the helper methods it needs through reflection
    private fun decodeString(offset: Short, lengthKey: Int, startKey: Int, xorKey: Byte, indexKey: Int): String {
        val state = DecodeState()
        val builder = StringBuilder()
        val lengthSeed = seedB
        // The length comes from a two-int helper called with lengthKey and seedB; a result of -1
        // sends control to the table-based recomputation below.
        var count: Int = try {
            var method = reflectionHelper.methodCache[-1932739849]
            if (method == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val holder = reflectionHelper.loadClass(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 4,
                    1636 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (30706 - TextUtils.indexOf("", '0', 0)).toChar()
                ) as Class<*>
                val nameKey: Byte = 0
                method = holder.getMethod(
                    decodeName(nameKey.toInt(), nameKey.toInt(), nameKey.toShort()),
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                )
                // The Method is cached under this key, so later calls skip class loading and name
                // building; the index lookup below shares the same key.
                reflectionHelper.methodCache[-1932739849] = method
            }
            (method as Method).invoke(null, lengthKey, lengthSeed) as Int
        } catch (e: Throwable) {
            // Unwraps the reflective wrapper so the helper's own exception reaches the caller.
            throw e.cause ?: e
        }
        val encrypted = count == -1
        if (encrypted) {
            // With sequenceB at 1 the sum is 72, which is even, so the branch is skipped.
            val check = sequenceB + 71
            sequenceA = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            var bytes = encodedBytes
            if (bytes != null) {
                // Each byte is passed through a one-int helper into a new array, leaving
                // encodedBytes itself unchanged.
                val decoded = ByteArray(bytes.size)
                for (k in 0 until bytes.size) {
                    val value = bytes[k].toInt()
                    decoded[k] = try {
                        var method = reflectionHelper.methodCache[-553899606]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val holder = reflectionHelper.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20,
                                View.MeasureSpec.getMode(0) + 1303,
                                (-16726456 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            // first is 2 and second is 0, so decodeName receives (2, 0, 0).
                            val first = (byteMask and 2).toByte()
                            val second = (first - 2).toByte()
                            method = holder.getMethod(
                                decodeName(first.toInt(), second.toInt(), second.toShort()),
                                Int::class.javaPrimitiveType
                            )
                            reflectionHelper.methodCache[-553899606] = method
                        }
                        (method as Method).invoke(null, value) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                bytes = decoded
            }
            if (bytes != null) {
                val step = sequenceA + 115
                sequenceB = step % 128
                val table = encodedBytes
                val indexSeed = seedC
                // The index comes from the same two-int helper as the length, this time called
                // with indexKey and seedC.
                val index = try {
                    var method = reflectionHelper.methodCache[-1932739849]
                    if (method == null) {
                        val holder = reflectionHelper.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                            KeyEvent.getDeadChar(0, 0) + 1636,
                            (ImageFormat.getBitsPerPixel(0) + 30708).toChar()
                        ) as Class<*>
                        val nameKey: Byte = 0
                        method = holder.getMethod(
                            decodeName(nameKey.toInt(), nameKey.toInt(), nameKey.toShort()),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        reflectionHelper.methodCache[-1932739849] = method
                    }
                    (method as Method).invoke(null, indexKey, indexSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask's low byte is 0xC0, so after truncation only the top two bits of the
                // table byte flip; the seedB term is then added and the sum truncated to a byte
                // again.
                count = ((table!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (seedB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
            } else {
                // The shorts variant of the same rule, using 16-bit truncation and an index
                // shifted by the masked seedC.
                count = ((encodedShorts!![indexKey + (seedC.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                        xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (seedB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
            }
        }
        // A zero or negative count skips decoding entirely, so the result is an empty string.
        if (count > 0) {
            val start = indexKey + count - 2 + (seedC.toLong() xor 0x38ded71b10092fc0L).toInt()
            val extra: Int
            if (encrypted) {
                val check = sequenceA + 123
                sequenceB = check % 128
                extra = 1
            } else {
                extra = 0
            }
            // The extra 1 on the table path moves the read position one slot further.
            state.position = start + extra
            val startSeed = seedA
            // A four-argument helper takes state, startKey, seedA and the builder, writes the
            // first character into state.outChar, and returns the builder.
            val target = try {
                var method = reflectionHelper.methodCache[1461278001]
                if (method == null) {
                    val holder = reflectionHelper.loadClass(
                        4 - View.getDefaultSize(0, 0),
                        Gravity.getAbsoluteGravity(0, 0) + 989,
                        (Process.getGidForName("") + 1).toChar()
                    ) as Class<*>
                    val first = (byteMask and 1).toByte()
                    val second = (first - 1).toByte()
                    method = holder.getMethod(
                        decodeName(first.toInt(), second.toInt(), second.toShort()),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                    )
                    reflectionHelper.methodCache[1461278001] = method
                }
                (method as Method).invoke(null, state, startKey, startSeed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.outChar)
            // Each later character is prevChar plus a transformed table value, so the characters
            // depend on one another in order.
            state.prevChar = state.outChar
            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                val check = sequenceA + 13
                sequenceB = check % 128
                var k = 0
                while (k < bytes.size) {
                    val step = sequenceB + 45
                    sequenceA = step % 128
                    if (step % 2 != 0) {
                        decoded[k] = (bytes[k] * 4097949222186856384L).toInt().toByte()
                        k %= 0
                        continue
                    }
                    // On the even-step path each byte is xored with the low byte of the mask.
                    decoded[k] = (bytes[k].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    k++
                }
                bytes = decoded
            }
            val fromBytes: Int
            // fromBytes records which table the loop below reads.
            if (bytes != null) {
                val first = sequenceB + 11
                sequenceA = first % 128
                val second = sequenceA + 39
                sequenceB = second % 128
                fromBytes = 1
            } else {
                fromBytes = 0
            }
            // Counting starts at 1 because the first character has already been appended.
            state.counter = 1
            while (state.counter < count) {
                if (fromBytes != 1) {
                    // The table is read backwards: position is decremented after each read.
                    val value = (encodedShorts!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                    // The short plus offset is truncated to 16 bits, xored with xorKey and added
                    // to the previous character code.
                    state.outChar = (state.prevChar.code + ((value + offset).toShort().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val check = sequenceA + 29
                    sequenceB = check % 128
                    if (check % 2 == 0) {
                        val table = encodedBytes
                        val index = state.position
                        state.position = index % 1
                        val value = (table!![index] - 4097949222186856384L).toInt().toByte()
                        state.outChar = (state.prevChar.code +
                                ((value.toInt() shr offset.toInt()).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Byte-table twin of the shorts step, truncating to 8 bits instead of 16.
                        val value = (encodedBytes!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.outChar = (state.prevChar.code + ((value + offset).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                }
                builder.append(state.outChar)
                state.prevChar = state.outChar
                // Stops after count characters in total, the first included.
                state.counter++
            }
        }
        return builder.toString()
    }

    // Builds the name of a reflectively resolved helper method
    private fun decodeName(base: Int, offset: Int, length: Short): String {
        // Traced for (0, 0, 0): size is 0, so out has one slot and last is 0.
        var value = base + 104
        var index = 4 - offset * 3
        val size = length * 2
        val table = tableBytes
        val out = ByteArray(1 - size)
        val last = 0 - size
        var pos = -1
        if (table == null) {
            value += -last
            index++
        }
        while (true) {
            // The first write lands at index 0; when that equals last, the loop returns a
            // one-character string.
            pos++
            out[pos] = value.toByte()
            if (pos == last) {
                // Masking with 0xff maps negative bytes to char codes 128..255 instead of
                // sign-extending them.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            // Each later character subtracts the next table byte from the running value.
            value += -table[index]
            index++
        }
    }
}
