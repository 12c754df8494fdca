/*
 * Models a BER-style TLV tag identifier as its raw bytes plus a flag saying whether those bytes
 * were checked against the multi-byte tag rules. Parsing always reads the first byte from a
 * ByteBuffer. When that byte's low five bits are all ones, it keeps reading while the supplied
 * TagRecognitionMode agrees, and the collected bytes become a Tag whose constructor validates them
 * only in compliant mode. Display text, error messages and the names of the methods called by
 * reflection are all built at runtime by the private companion decoders. Those decoders resolve
 * static methods through DecoderRuntime once, keep them in its methodCache under fixed integer
 * keys, and rethrow the underlying cause of any reflective failure.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.tlv

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.TagInfo
import com.ixvaza.cps.others.tlv.binaryFoo.TagMetaData
import o.DecoderRuntime
import support.DecoderState
import runtime.KeyedDecoderState
import runtime.MaskedDecoderState
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Being a data class over a List<Byte>, equals compares the tag bytes by content and also compares
 * the compliant flag, so the same bytes parsed in compliant and non-compliant modes are unequal
 * tags.
 */
data class Tag(val bytes: List<Byte>, val compliant: Boolean = true) {

    /**
     * toList copies the array, so changing the caller's array afterwards does not alter the tag.
     */
    constructor(bytes: ByteArray, compliant: Boolean = true) : this(bytes.toList(), compliant)

    val constructed: Boolean get() {
        // Bit 0x20 of the first byte marks a constructed encoding, for example 0x6F & 0x20 = 0x20
        // gives true while 0x84 & 0x20 = 0 gives false. An empty byte list, which only a
        // non-compliant tag can hold, makes bytes[0] throw.
        return (bytes[0].toInt() and 0x20) == 0x20
    }

    fun isConstructed(): Boolean = constructed

    /**
     * A fresh array is built on each access, so callers may modify it without touching the tag.
     */
    val byteArray: ByteArray get() = bytes.toByteArray()

    /**
     * Validation runs only for compliant tags, so a non-compliant Tag may hold any bytes, even
     * none.
     */
    init {
        if (compliant) {
            checkLength(bytes)
        }
    }

    val hexString: String get() = ISOUtil.hexString(bytes)

    override fun toString(): String = ISOUtil.hexString(bytes)

    /**
     * Produces the hex form of the bytes, then a separator decoded at runtime, then the
     * definition's fullName, then a decoded suffix. The framework calls in the arguments are made
     * with neutral inputs and feed decodeString's length, offset and rotation.
     */
    fun toString(tagDefinition: TagInfo): String {
        val separator = decodeString(
            TextUtils.getTrimmedLength("") + 2,
            View.combineMeasuredStates(0, 0) + 67,
            false,
            16777217 + Color.rgb(0, 0, 0),
            charArrayOf('\u0004', '\ufffc')
        ).intern()
        val suffix = decodeString(
            -MotionEvent.axisFromString(""),
            71 - ExpandableListView.getPackedPositionChild(0L),
            false,
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            charArrayOf('\u0000')
        ).intern()
        return "${ISOUtil.hexString(bytes)}$separator${tagDefinition.fullName}$suffix"
    }

    fun toString(tagDefinitions: TagMetaData): String {
        // Looks up the definition for this tag in the metadata and formats it with the TagInfo
        // overload.
        return toString(tagDefinitions.get(this))
    }

    /**
     * Combines the content hash of the list with the compliant flag, which keeps hashCode
     * consistent with the data-class equals that compares both properties.
     */
    override fun hashCode(): Int = bytes.hashCode() * 31 + (if (compliant) 1 else 0)

    companion object {
        private const val CHAR_KEY = 1640644303
        // Shared character table from which decodeMaskedString slices its output after mapping
        // every entry.
        private val charTable = charArrayOf()
        // Table that decodeMethodName sums over. Its first byte also seeds every decodeMethodName
        // call in the decoders.
        private val methodNameBytes = byteArrayOf()
        // Table that decodeName subtracts from as it builds each name.
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 11
        private const val DECODE_KEY = -3118100468406989254L

        @JvmStatic
        fun parse(byteBuffer: ByteBuffer, tagRecognitionMode: TagRecognitionMode): Tag {
            // The first byte is always consumed, so an empty buffer fails here with
            // BufferUnderflowException before anything is written. Each byte is written through an
            // OutputStream method taking one int, whose name comes from decodeKeyedString.
            val stream = ByteArrayOutputStream()
            val first = byteBuffer.get()
            try {
                OutputStream::class.java
                    .getMethod(decodeKeyedString(5477 - KeyEvent.getDeadChar(0, 0), charArrayOf()), Int::class.javaPrimitiveType)
                    .invoke(stream, first.toInt())
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error.
                throw e.cause ?: e
            }
            // Low five bits of 11111 mean further identifier bytes follow: 0x9F & 0x1F = 0x1F
            // continues reading, while 0x5A & 0x1F = 0x1A ends the tag after one byte.
            if ((first.toInt() and 0x1F) == 0x1F) {
                // The do-while always reads at least one subsequent byte, then asks the mode,
                // which sees that byte and the stream so far, whether to read another.
                do {
                    val next = byteBuffer.get()
                    try {
                        OutputStream::class.java
                            .getMethod(decodeKeyedString(5476 - TextUtils.indexOf("", '0', 0), charArrayOf()), Int::class.javaPrimitiveType)
                            .invoke(stream, next.toInt())
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } while (tagRecognitionMode.keepReading(next, stream))
            }
            val bytes = stream.toByteArray()
            // Only CompliantTagMode yields a compliant tag, so bytes gathered under any other mode
            // skip checkLength.
            return Tag(bytes, tagRecognitionMode == CompliantTagMode)
        }

        @JvmStatic
        fun parse(byteBuffer: ByteBuffer): Tag {
            // Defaults to the compliant mode, so the resulting tag is validated.
            return parse(byteBuffer, CompliantTagMode)
        }

        @JvmStatic
        fun fromHex(hexString: String): Tag {
            // Tags built from hex use the default compliant flag and therefore pass through
            // checkLength.
            return Tag(ISOUtil.hex2byte(hexString))
        }

        // Enforces the identifier layout for compliant tags: it must be non-empty, a lone byte
        // must not announce more bytes, the final byte must end the sequence, and every middle
        // byte must announce continuation.
        private fun checkLength(bytes: List<Byte>) {
            if (bytes.isEmpty()) {
                throw IllegalArgumentException(
                    decodeString(
                        ExpandableListView.getPackedPositionChild(0L) + 52,
                        (android.os.Process.myPid() shr 22) + 126,
                        false,
                        22 - Color.argb(0, 0, 0, 0),
                        charArrayOf()
                    ).intern()
                )
            } else if (bytes.size == 1) {
                // Short identifier
                if (bytes[0].toInt() and 0x1F == 0x1F) {
                    // A single byte such as 0x9F has its low five bits set, which promises
                    // subsequent bytes that are absent, so it is rejected.
                    throw IllegalArgumentException(
                        decodeString(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 59,
                            117 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            true,
                            TextUtils.indexOf("", "") + 14,
                            charArrayOf()
                        ).intern()
                    )
                }
            } else {
                // Larger identifier
                if (bytes[bytes.size - 1].toInt() and 0x80 != 0) {
                    // Bit 0x80 in the last byte means another byte should follow. For example 9F
                    // 81 is rejected while 9F 01 is accepted. The appended hex comes from the
                    // sign-extended int, so 0x81 prints as ffffff81.
                    val prefix = decodeString(
                        52 - TextUtils.lastIndexOf("", '0', 0),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 117,
                        false,
                        47 - TextUtils.lastIndexOf("", '0'),
                        charArrayOf()
                    ).intern()
                    throw IllegalArgumentException(prefix + Integer.toHexString(bytes[bytes.size - 1].toInt()))
                }
                // Bytes between the first and the last, indices 1 through size-2, must each have
                // bit 0x80 set. For example 9F 81 01 passes and 9F 01 02 fails at index 1. A
                // two-byte tag has no middle bytes to check.
                if (bytes.size > 2) {
                    val cappedSize = bytes.size - 2
                    if (cappedSize > 0) {
                        for (index in 1 .. cappedSize) {
                            if (bytes[index].toInt() and 0x80 != 0x80) {
                                val prefix = decodeMaskedString(byteArrayOf(), intArrayOf(), true).intern()
                                throw IllegalArgumentException(prefix + Integer.toHexString(bytes[index].toInt()))
                            }
                        }
                    }
                }
            }
        }

        // Decodes a string literal by shifting, transforming, rotating and optionally reversing its characters
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray): String {
            // Each character is shifted by offset, passed through a cached two-int static method
            // together with CHAR_KEY, then optionally rotated and reversed. chars must hold at
            // least length entries.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                // The position is captured before the advance call below can change state.index.
                val index = state.index
                try {
                    // On the first use the class is loaded through DecoderRuntime and the method
                    // is resolved by a decoded name, then cached so later characters and later
                    // calls skip the lookup.
                    var method: Any? = DecoderRuntime.methodCache.get(-697320721)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            3 - TextUtils.indexOf("", '0', 0, 0),
                            303 - KeyEvent.normalizeMetaState(0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val seed = (methodNameBytes[0] - 1).toByte()
                        method = type.getMethod(
                            decodeMethodName(seed.toInt(), seed.toInt(), seed),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderRuntime.methodCache.put(-697320721, method)
                    }
                    result[index] = (method as Method).invoke(null, result[index].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances the decoder state to the next character
                try {
                    // The loop has no increment of its own, so it ends only when this reflective
                    // call, given the state twice, moves state.index forward.
                    var method: Any? = DecoderRuntime.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            View.getDefaultSize(0, 0) + 39,
                            407 - Color.argb(0, 0, 0, 0),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val first = methodNameBytes[0]
                        method = type.getMethod(
                            decodeMethodName((first - 1).toByte().toInt(), first.toInt(), (first - 1).toByte()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation positions, which must not exceed length. For example,
            // length 5 with rotation 2 turns abcde into cdeab: copy[0..1] lands at 3..4 and
            // copy[2..4] lands at 0..2.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal fills from the end of result, and as in the first loop only the reflective
            // advance call moves state.index forward.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = DecoderRuntime.methodCache.get(-1901586004)
                        if (method == null) {
                            val type = DecoderRuntime.loadClass(
                                TextUtils.indexOf("", '0', 0, 0) + 40,
                                View.combineMeasuredStates(0, 0) + 407,
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val first = methodNameBytes[0]
                            method = type.getMethod(
                                decodeMethodName((first - 1).toByte().toInt(), first.toInt(), (first - 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes a string literal taken from the shared character table, chaining each character to the previous one
        private fun decodeMaskedString(mask: ByteArray?, params: IntArray, reverse: Boolean): String {
            // params holds, in order, the start position in the table, the output length, the
            // shift and the rotation.
            val state = MaskedDecoderState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            val mappedTable = CharArray(table.size)
            var tableIndex = 0
            // Every entry of the table is mapped through a one-int static method, even though only
            // length entries from start onward are kept afterwards.
            while (tableIndex < table.size) {
                try {
                    var method: Any? = DecoderRuntime.methodCache.get(-647888390)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            android.os.Process.getGidForName("") + 5,
                            TextUtils.indexOf("", '0') + 1436,
                            PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar()
                        ) as Class<*>
                        val first = methodNameBytes[0]
                        val seed = (first - 1).toByte()
                        method = type.getMethod(
                            decodeMethodName(seed.toInt(), (seed.toInt() or 0x2f).toByte().toInt(), (first - 1).toByte()),
                            Int::class.javaPrimitiveType
                        )
                        DecoderRuntime.methodCache.put(-647888390, method)
                    }
                    mappedTable[tableIndex] = (method as Method).invoke(null, table[tableIndex].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableIndex++
            }
            table = mappedTable

            var chars = CharArray(length)
            // Copies the slice from start up to start+length, which must lie inside the table.
            System.arraycopy(table, start, chars, 0, length)
            // A null mask skips the chaining step and keeps the mapped slice as it is.
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    // A mask byte of 1 selects one two-int transform and any other value selects a
                    // different one. Both receive the current character and the previous output
                    // character.
                    if (mask[state.index] == 1.toByte()) {
                        try {
                            var method: Any? = DecoderRuntime.methodCache.get(-2099486902)
                            if (method == null) {
                                val type = DecoderRuntime.loadClass(
                                    24 - (KeyEvent.getMaxKeyCode() shr 16),
                                    1335 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                                ) as Class<*>
                                val first = methodNameBytes[0]
                                val seed = (first - 1).toByte()
                                method = type.getMethod(
                                    decodeMethodName(seed.toInt(), (seed.toInt() or 0x2e).toByte().toInt(), (first - 1).toByte()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DecoderRuntime.methodCache.put(-2099486902, method)
                            }
                            masked[index] = (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            var method: Any? = DecoderRuntime.methodCache.get(-195520454)
                            if (method == null) {
                                val type = DecoderRuntime.loadClass(
                                    4 - Color.blue(0),
                                    1473 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
                                ) as Class<*>
                                val first = methodNameBytes[0]
                                val seed = (first - 1).toByte()
                                method = type.getMethod(
                                    decodeMethodName(seed.toInt(), (seed.toInt() or 0x31).toByte().toInt(), (first - 1).toByte()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DecoderRuntime.methodCache.put(-195520454, method)
                            }
                            masked[index] = (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = masked[state.index]
                    // Advances the decoder state to the next character
                    try {
                        // This reflective call is the only place the chaining loop advances
                        // state.index.
                        var method: Any? = DecoderRuntime.methodCache.get(470937585)
                        if (method == null) {
                            val type = DecoderRuntime.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                                TextUtils.getTrimmedLength("") + 1489,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val first = methodNameBytes[0]
                            val seed = (first - 1).toByte()
                            method = type.getMethod(
                                decodeMethodName(seed.toInt(), (seed.toInt() or 0x30).toByte().toInt(), (first - 1).toByte()),
                                Any::class.java,
                                Any::class.java
                            )
                            DecoderRuntime.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Uses the same left rotation as decodeString: with length 4 and rotation 1, wxyz
            // becomes xyzw.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Unlike decodeString, this reversal advances the index directly.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // The shift is subtracted after rotation and reversal, so with a shift of 3 the
            // character d becomes a.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index++
                }
            }
            return String(chars)
        }

        // Rebuilds a method name as a running sum over the encoded byte table
        private fun decodeMethodName(first: Int, second: Int, third: Byte): String {
            // The first output byte is second + 72. Each later byte adds the next methodNameBytes
            // entry, reading from position 4 - 2*first, and the output holds third*3 + 1 bytes.
            // For example, first = 1 and third = 2 read entries 2 through 7 to produce 7 bytes.
            // Sums wrap to byte range, and ISO-8859-1 maps each byte to exactly one character.
            var value = second + 72
            var position = 4 - first * 2
            val length = third * 3 + 1
            val out = ByteArray(length)
            out[0] = value.toByte()
            var index = 1
            while (index < length) {
                value += methodNameBytes[position++]
                out[index++] = value.toByte()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes a string literal through a keyed per-character transform
        private fun decodeKeyedString(seed: Int, chars: CharArray): String {
            // The seed becomes the state key, and the per-character method receives the state, so
            // each character's result can depend on that key.
            val state = KeyedDecoderState()
            state.key = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val current = chars[state.index]
                val transformed: Long
                try {
                    var method: Any? = DecoderRuntime.methodCache.get(-524510709)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            1439 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache.put(-524510709, method)
                    }
                    // Each character code goes to a static method taking an int and the state
                    // twice, which returns a Long.
                    transformed = (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each result is XORed with DECODE_KEY, which is itself combined with a second
                // constant, before being stored.
                values[index] = transformed xor (DECODE_KEY xor 0x59298fe33e296edfL)
                // Advances the decoder state to the next character
                try {
                    // The first pass advances state.index only through this cached call.
                    var method: Any? = DecoderRuntime.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            5 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            TextUtils.getOffsetBefore("", 0) + 1600,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val seed1 = (NAME_SEED and 5).toByte()
                        val seed2 = (seed1 - 1).toByte()
                        method = type.getMethod(
                            decodeName(seed1.toShort(), seed2.toShort(), seed2.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // In the second pass each stored Long is narrowed to its low 16 bits to form a char.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                // The index was reset to 0, and the same cached advance method steps it through
                // this pass as well.
                try {
                    var method: Any? = DecoderRuntime.methodCache.get(-1484494165)
                    if (method == null) {
                        val type = DecoderRuntime.loadClass(
                            TextUtils.indexOf("", '0') + 5,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1600,
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val seed1 = (NAME_SEED and 5).toByte()
                        val seed2 = (seed1 - 1).toByte()
                        method = type.getMethod(
                            decodeName(seed1.toShort(), seed2.toShort(), seed2.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Rebuilds a method name as a running difference over the encoded byte table
        private fun decodeName(first: Short, second: Short, third: Int): String {
            // Starts from first*2 + 100 and subtracts nameBytes entries from a position
            // pre-incremented from 3 - 3*second. The output holds 1 - 3*third bytes, so third must
            // be zero or negative: 0 yields only the starting byte, and -1 yields 4 bytes after
            // three subtractions.
            var position = 3 - second * 3
            var value = first * 2 + 100
            val scaled = third * 3
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            out[0] = value.toByte()
            var index = 0
            while (index != last) {
                position++
                value = -nameBytes[position] + value
                index++
                out[index] = value.toByte()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }

}
