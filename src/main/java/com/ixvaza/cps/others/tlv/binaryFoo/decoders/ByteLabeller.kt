/*
 * Implements Decoder for hex data that BitPackage.fromHex splits into EmvBit entries: validate
 * accepts null or even-length hex, getMaxLength sets no length cap, and decode emits one primitive
 * DecodedData per bit. All state lives in the companion and is shared by every instance and
 * thread. The cipherBus and cipherAvatar counters are updated on each call. When validate fails,
 * decryptString builds the message by calling helper methods that are found by reflection, cached
 * in ReflectionHelper.methodCache, and named through readName; it then combines their results with
 * MASK-xored table entries.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.bit.BitPackage
import com.ixvaza.cps.others.tlv.binaryFoo.bit.EmvBit
import support.DecodeState
import support.ReflectionHelper
import java.lang.reflect.Method

/**
 * Holds no instance fields, so every instance reads and writes the same companion counters.
 */
class ByteLabeller : Decoder {
    /**
     * Returns null when the input is acceptable; otherwise it returns the message text produced by
     * decryptString.
     */
    override fun validate(data: String?): String? {
        // cipherAvatar starts at 1, and every write to it keeps it odd, so this sum is even and
        // the call goes on past the parity check.
        val first = cipherAvatar + 101
        cipherBus = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        // Each byte takes two hex digits, so "ABC" returns the message and "AB" falls through to
        // null; null input also counts as valid.
        if (data != null && data.length % 2 != 0) {
            // These five values are computed from platform calls at call time and passed to
            // decryptString as step, lengthSeed, charSeed, mask and offset.
            val step = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort()
            val lengthSeed = 35 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val charSeed = -1693148075 - (Process.myPid() shr 22)
            val pointLength = PointF.length(0f, 0f)
            val mask = (78 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1)).toByte()
            val offset = Color.rgb(0, 0, 0) + 1893233140
            val result = arrayOfNulls<Any>(1)
            decryptString(step, lengthSeed, charSeed, mask, offset, result)
            // intern returns the canonical pooled instance of the built text.
            return (result[0] as String).intern()
        }
        val second = cipherAvatar + 101
        cipherBus = second % 128
        return null
    }

    /**
     * Reports no length limit. Both sums refresh cipherBus, but only the second one is tested;
     * because cipherAvatar is odd, that sum is even.
     */
    override fun getMaxLength(): Int {
        val seed = cipherAvatar
        val first = seed + 99
        cipherBus = first % 128
        val second = seed + 53
        cipherBus = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return Int.MAX_VALUE
    }

    /**
     * Produces one entry per EmvBit in iteration order. Each entry is labelled with
     * bit.toString(), has an empty value, and carries positions shifted by the caller's offset.
     */
    override fun decode(data: String, offset: Int, session: DecodeSession): List<DecodedData> {
        val decodedData = ArrayList<DecodedData>()
        // Any parsing error from BitPackage.fromHex propagates out of decode unchanged.
        val iterator: Iterator<EmvBit> = BitPackage.fromHex(data).iterator()
        while (iterator.hasNext()) {
            val mixed = cipherAvatar + 91
            cipherBus = mixed % 128
            val item: DecodedData
            // Because cipherAvatar stays odd, mixed is even here, so entries are built by the else
            // branch.
            if (mixed % 2 != 0) {
                val bit = iterator.next()
                val actualByteNumber = bit.byteNumber ushr offset shr 1
                item = DecodedData.primitive(bit.toString(), "", actualByteNumber, actualByteNumber % 0)
            } else {
                val bit = iterator.next()
                // For example, byteNumber 3 with offset 10 gives 13, and the entry receives
                // positions 12 and 13.
                val actualByteNumber = bit.byteNumber + offset
                item = DecodedData.primitive(
                    bit.toString(), "", actualByteNumber - 1,
                    actualByteNumber
                )
            }
            decodedData.add(item)
            val next = cipherBus + 59
            // cipherBus is even, so (cipherBus + 59) % 128 keeps cipherAvatar odd for the next
            // pass.
            cipherAvatar = next % 128
        }
        return decodedData
    }

    /**
     * Companion members are static across all ByteLabeller instances.
     */
    private companion object {
        /**
         * Table entries, tableOffset and lengthKey are xored with MASK before use; narrowing the
         * result to Int, Byte or Short keeps only the low bits.
         */
        private const val MASK = 0x38ded71b10092fc0L
        private const val STRING_SEED = 75

        /**
         * Read only on the path where byteTable is null.
         */
        private var shortTable: ShortArray? = null
        private val offsetTable: ByteArray = byteArrayOf()

        /**
         * decryptCounter starts at 0, and its single write in decryptString keeps it even;
         * decryptCounterMirror only receives intermediate sums.
         */
        private var decryptCounter = 0
        private var decryptCounterMirror = 1
        private var cipherBus = 0
        private var cipherAvatar = 1
        /**
         * tableOffset, lengthKey and charKey are passed to the reflective helpers or xored with
         * MASK to get indexes and lengths.
         */
        private var tableOffset = -2144427572
        private var lengthKey = 269037505
        private var byteTable: ByteArray? = byteArrayOf()
        private var charKey = 1960987704

        // Rebuilds an obfuscated string; the helper methods it needs are resolved by reflection and cached.
        private fun decryptString(
            step: Short,
            lengthSeed: Int,
            charSeed: Int,
            mask: Byte,
            offset: Int,
            out: Array<Any?>
        ) {
            // state carries index, position, previous and current across the helper call and the
            // character loop.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = lengthKey
            // Calls a two-Int helper with (lengthSeed, lengthKey); a result of -1 means the length
            // must be read from a table instead.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthSeed
                // The first call loads the helper class and resolves the method by the name from
                // readName; later calls reuse the cached Method. The lookup at 202 uses the same
                // key because it has the same signature.
                var method = ReflectionHelper.methodCache.get(-1932739849)
                if (method == null) {
                    val helperClass = ReflectionHelper.loadClass(
                        View.MeasureSpec.getMode(0) + 4,
                        1636 - ExpandableListView.getPackedPositionType(0L),
                        (Process.getGidForName("") + 30708).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val second: Byte = zero
                    val names = arrayOfNulls<Any>(1)
                    readName(zero.toShort(), second, (second + 2).toShort(), names)
                    method = helperClass.getMethod(
                        names[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionHelper.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the cause of a reflective failure, so callers see the helper's own
                // exception rather than the invocation wrapper.
                throw e.cause ?: e
            }
            // hasTable is 1 only on the table path, and it is also added to state.index below.
            val hasTable = if (length == -1) 1 else 0
            if (hasTable != 0) {
                var counter = decryptCounter
                val mixed = counter + 53
                decryptCounterMirror = mixed % 128
                // Each byte of byteTable goes through a one-Int helper into a new array; only the
                // local table is replaced, and the byteTable field stays as it was.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    counter += 45
                    decryptCounterMirror = counter % 128
                    for (index in 0 until size) {
                        val raw = table[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = ReflectionHelper.methodCache.get(-553899606)
                            if (method == null) {
                                val base = 20 - Color.blue(0)
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val helperClass = ReflectionHelper.loadClass(
                                    base,
                                    1304 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 50760).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val second: Byte = zero
                                val names = arrayOfNulls<Any>(1)
                                readName(zero.toShort(), second, second.toShort(), names)
                                method = helperClass.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    val fullTable = byteTable!!
                    val offsetKey = tableOffset
                    // The same two-Int helper is called with (offset, tableOffset) to pick which
                    // byteTable entry holds the length.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        var method = ReflectionHelper.methodCache.get(-1932739849)
                        if (method == null) {
                            val helperClass = ReflectionHelper.loadClass(
                                4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                1636 - ExpandableListView.getPackedPositionGroup(0L),
                                (30707 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val second: Byte = zero
                            val names = arrayOfNulls<Any>(1)
                            readName(zero.toShort(), second, (second + 2).toShort(), names)
                            method = helperClass.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the low byte of the MASK-xored entry plus the MASK-xored
                    // lengthKey, narrowed to a byte, so it falls between -128 and 127.
                    length = ((fullTable[position].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // The short-table path does the same sum narrowed to 16 bits, indexed by
                    // offset plus the MASK-xored tableOffset.
                    length = ((shortTable!![offset + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, so out[0] becomes an empty string.
            if (length > 0) {
                state.index = offset + length - 2 + (tableOffset.toLong() xor MASK).toInt() + hasTable
                val charSeedKey = charKey
                // A four-argument helper receives (state, charSeed, charKey, builder); the
                // returned object is cast back to StringBuilder, and state.current becomes the
                // first character.
                val target: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeedKey
                    args[1] = charSeed
                    args[0] = state
                    var method = ReflectionHelper.methodCache.get(1461278001)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val pointLength = PointF.length(0f, 0f)
                        val helperClass = ReflectionHelper.loadClass(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 4,
                            989 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val second: Byte = zero
                        val names = arrayOfNulls<Any>(1)
                        readName(zero.toShort(), second, (second + 1).toShort(), names)
                        method = helperClass.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionHelper.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    var counter = decryptCounter
                    val mixed = counter + 95
                    decryptCounterMirror = mixed % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    // decryptCounter is even, so counter + 95 is odd, and the copy starts at index
                    // 0 and covers every byte.
                    if (mixed % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    counter += 99
                    decryptCounterMirror = counter % 128
                    while (index < size) {
                        // Each byte is xored with MASK; only its low 8 bits survive.
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                        index++
                    }
                    val next = decryptCounter + 41
                    decryptCounterMirror = next % 128
                    table = decoded
                }
                // Chooses whether the remaining characters come from byteTable or from shortTable.
                val useBytes = if (table != null) 1 else 0
                state.position = 1
                // Builds length - 1 more characters after the first; for example, length 5 runs
                // positions 1 to 4 and yields 5 characters in total.
                while (state.position < length) {
                    val first = decryptCounter + 121
                    var mixed = first % 128
                    decryptCounterMirror = mixed
                    if (useBytes != 0) {
                        mixed += 81
                        // Adding 121 and then 81 preserves parity, so decryptCounter stays even
                        // and mixed is even, which sends control to the decrementing branch.
                        decryptCounter = mixed % 128
                        val previous: Char
                        val shifted: Int
                        if (mixed % 2 != 0) {
                            val raw = (byteTable!![state.index].toLong() and MASK).toInt().toByte()
                            previous = state.previous
                            shifted = raw * step
                        } else {
                            // Reads byteTable backward from state.index; each character is the
                            // previous character plus ((raw + step) as a byte, xored with mask).
                            val raw = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                            previous = state.previous
                            shifted = raw + step
                        }
                        state.current = (previous.code + (shifted.toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Applies the same rule with 16-bit narrowing and also walks shortTable
                        // backward.
                        val raw = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((raw + step).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                    val tail = decryptCounter + 59
                    decryptCounterMirror = tail % 128
                }
            }
            // The result goes back through the array because the method returns nothing.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from offsetTable; each byte is taken as a char with a zero high byte.
        private fun readName(count: Short, start: Byte, seed: Short, out: Array<Any?>) {
            // Produces count * 3 + 1 characters; every caller passes count 0, so the name is a
            // single character and offsetTable is never read.
            val length = count * 3 + 1
            var position = start * 3 + 4
            // The first character is 106 - seed; each following one subtracts the next table byte
            // from the running value.
            var value = 106 - seed
            val table = offsetTable
            val result = ByteArray(length)
            var written = 0
            result[written++] = value.toByte()
            while (written != length) {
                value -= table[position]
                position++
                result[written++] = value.toByte()
            }
            // Masking with 0xff maps negative bytes to 128 to 255 instead of sign-extending them.
            out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
