/*
 * Represents a BER-TLV node whose value is made of child TLVs under one tag. getValue serialises
 * each child with toBinary and concatenates the results, toString nests each child's text between
 * an opening and a closing line built around the tag, and findTlv/findTlvs search only the direct
 * children. The companion object holds the key fields that initStreamKeys sets when the class
 * loads, along with the helpers that turn encoded tables into strings. decodePairs, decodeStream
 * and methodName produce those strings, and each resolves its helper methods reflectively, caching
 * them in ReflectionCache by integer key.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.tlv

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Method

import support.PairCursor
import support.ReflectionCache
import support.StreamDecodeState

class ConstructedBerTlv : BerTlv {
    private val childTlvs: List<BerTlv>

    override fun toString(): String {
        val sbTlv: StringBuilder = StringBuilder()
            .append(decodePairs(6 - TextUtils.getTrimmedLength(""), charArrayOf()).intern())
            .append(tag)
            .append(decodePairs(1 - View.combineMeasuredStates(0, 0), charArrayOf('\u5d0f', '\uceba')).intern())

        val sb = StringBuilder(sbTlv.toString())

        // Print children
        for (child in childTlvs) {
            sb.append(child)
            sb.append('\n')
        }
        val closing = StringBuilder()
            .append(decodePairs(9 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern())
            .append(tag)
            .append(decodePairs(-16777215 - Color.rgb(0, 0, 0), charArrayOf('\u5d0f', '\uceba')).intern())
        sb.append(closing.toString())
        return sb.toString()
    }

    /**
     * The value is each child's toBinary output in list order, joined with nothing in between; an
     * empty child list yields an empty array.
     */
    override fun getValue(): ByteArray {
        val baos = ByteArrayOutputStream()
        for (child in childTlvs) {
            try {
                val binary = child.toBinary()
                // Without unwrapping, an IOException thrown inside the reflective invoke would
                // arrive wrapped in its cause chain and miss the catch below; rethrowing the cause
                // lets it reach that handler.
                unwrapping {
                    // The write method is looked up by its encoded name
                    val name = decodeStream(
                        View.combineMeasuredStates(0, 0).toByte(),
                        TextUtils.indexOf("", '0', 0, 0) + 423254366,
                        (-43 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toShort(),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 80,
                        (ViewConfiguration.getLongPressTimeout() shr 16) - 1329144822
                    )
                    // The OutputStream method that takes a single ByteArray is found by the
                    // decoded name and invoked on the buffer, appending that child's bytes.
                    OutputStream::class.java.getMethod(name, ByteArray::class.java).invoke(baos, binary)
                }
            } catch (e: IOException) {
                // Any IOException is turned into an unchecked exception, so callers of getValue
                // need no checked-exception handling.
                throw RuntimeException(e)
            }

        }
        return baos.toByteArray()
    }

    override fun getChildren(): List<BerTlv> {
        // Returns the same list reference the constructor received, so changes a caller makes to a
        // mutable list show up here.
        return childTlvs
    }

    /**
     * Only direct children are compared, using Tag equality, with no recursion into grandchildren;
     * matches keep list order and an empty list means none matched.
     */
    override fun findTlvs(searchTag: Tag): List<BerTlv> {
        val result = arrayListOf<BerTlv>()
        for (child in childTlvs) {
            if (child.tag == searchTag) {
                result.add(child)
            }
        }

        return result
    }

    /**
     * Returns the first direct child whose tag equals searchTag, or null when none does.
     */
    override fun findTlv(searchTag: Tag): BerTlv? {
        for (child in childTlvs) {
            if (child.tag == searchTag) {
                return child
            }
        }

        return null
    }


    constructor(tag: Tag, children: List<BerTlv>) : super(tag) {
        // The list is stored by reference, not copied.
        this.childTlvs = children
    }

    companion object {
        /**
         * XORed with the round keys in decodePairs, and the result is truncated to a Char, to form
         * the constant added in each round's mix.
         */
        private val PAIR_MASK = 0x82521d3608fd4743UL.toLong()
        /**
         * XORed with table entries and with streamSeed and streamIndexKey in decodeStream before
         * they are used as lengths, offsets or deltas.
         */
        private const val STREAM_MASK = 0x38ded71b10092fc0L

        /**
         * methodName reads its running differences from this array by index.
         */
        private val methodNameBytes = byteArrayOf()

        private var streamKey = 0
        private var streamSeed = 0
        /**
         * Nothing in the shown code assigns this array, so decodeStream reads it only when
         * encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        private var encodedBytes: ByteArray? = null
        private var streamIndexKey = 0

        private val roundKey0 = '\ua735'
        private val roundKey1 = '\u25b9'
        private val roundKey2 = '\u087c'
        private val roundKey3 = '\uddea'

        init {
            // Runs once, when the class loads, so the stream fields are set before any
            // decodeStream call.
            initStreamKeys()
        }

        @JvmStatic
        internal fun initStreamKeys() {
            streamIndexKey = -154367645
            streamSeed = 269037461
            encodedBytes = byteArrayOf()
            streamKey = 1596984237
        }

        // Rethrows the cause of a failed reflective call when there is one
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Looks up the method cached under key and resolves and stores it only on a miss. Both
         * resolvers in decodePairs share key -1727891620 and both in decodeStream share
         * -1932739849, so whichever runs first fixes the method the other call site then uses.
         */
        private inline fun cachedMethod(key: Int, resolve: () -> Method): Method {
            var method = ReflectionCache.methods[key]
            if (method == null) {
                method = resolve()
                ReflectionCache.methods[key] = method
            }
            return method as Method
        }

        // Decodes character pairs in 16 rounds, each round step resolved reflectively
        private fun decodePairs(length: Int, encoded: CharArray): String {
            val cursor = PairCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Only the reflective call at the end of the body advances cursor.index; nothing else
            // in the loop changes it.
            while (cursor.index < encoded.size) {
                pair[0] = encoded[cursor.index]
                pair[1] = encoded[cursor.index + 1]
                // The sum starts at 58224 and drops by 40503 each round, giving 58224, then 17721,
                // then -22782, and -589824 once all 16 rounds are done.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // The mix is (low + sum) XOR ((low shl 4) + a key-derived constant), and it is
                    // passed to the round method together with low ushr 5 and roundKey2.
                    val lowMix = (low.code + sum) xor
                        ((low.code shl 4) + (roundKey1.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    val keyForHigh = roundKey2
                    val newHigh = unwrapping {
                        val method = cachedMethod(-1727891620) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 12,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1501,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            ) as Class<*>
                            val marker: Byte = -1
                            val next = (marker + 1).toByte()
                            owner.getMethod(
                                methodName(marker, next, next.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        }
                        // The method is static (null receiver) and takes four ints, returning the
                        // new high char.
                        method.invoke(null, high.code, lowMix, lowShift, keyForHigh.code) as Char
                    }
                    pair[1] = newHigh
                    val currentLow = pair[0]
                    // Uses the already updated high char, so the two halves of a round must run in
                    // this order.
                    val highMix = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (roundKey3.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val highShift = newHigh.code ushr 5
                    val keyForLow = roundKey0
                    val newLow = unwrapping {
                        val method = cachedMethod(-1727891620) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0') + 14,
                                1501 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val marker: Byte = -1
                            val next = (marker + 1).toByte()
                            owner.getMethod(
                                methodName(marker, next, next.toShort()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        }
                        method.invoke(null, currentLow.code, highMix, highShift, keyForLow.code) as Char
                    }
                    pair[0] = newLow
                    // Changing the start value or this step would change every decoded pair.
                    sum -= 40503
                }
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                unwrapping {
                    // Called with the cursor as both arguments after each pair is stored; the loop
                    // depends on it to advance the index.
                    val method = cachedMethod(632818852) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 57,
                            (android.os.Process.myPid() shr 22) + 1543,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val size = methodNameBytes.size.toByte()
                        owner.getMethod(
                            methodName(-1, size, (size - 4).toByte().toShort()),
                            Any::class.java, Any::class.java
                        )
                    }
                    method.invoke(null, cursor, cursor)
                }
            }
            // Throws if length is larger than the number of decoded chars.
            return String(decoded, 0, length)
        }

        // Decodes a string from the encoded byte or short table, walking backwards
        private fun decodeStream(xorKey: Byte, start: Int, shift: Short, lengthKey: Int, streamArg: Int): String {
            val state = StreamDecodeState()
            val builder = StringBuilder()
            val seed = streamSeed
            var count: Int = unwrapping {
                val method = cachedMethod(-1932739849) {
                    val fadingEdge = 4 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = ReflectionCache.loadClass(
                        fadingEdge,
                        1635 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30707).toChar()
                    ) as Class<*>
                    val marker: Byte = -1
                    owner.getMethod(
                        methodName(marker, (marker.toInt() and 7).toByte(), 0),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                }
                // A result of -1 signals that the real count is stored in the table itself, which
                // sets lengthFromTable to 1.
                method.invoke(null, lengthKey, seed) as Int
            }
            val lengthFromTable = if (count == -1) 1 else 0
            if (lengthFromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    // Each byte is passed through a reflective int-to-byte method into a new
                    // array; the count below is still read from encodedBytes.
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        mapped[index] = unwrapping {
                            val method = cachedMethod(-553899606) {
                                val owner = ReflectionCache.loadClass(
                                    KeyEvent.getDeadChar(0, 0) + 20,
                                    1303 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50760).toChar()
                                ) as Class<*>
                                val marker: Byte = -1
                                val masked = (marker.toInt() and 5).toByte()
                                owner.getMethod(
                                    methodName(marker, masked, (masked - 5).toByte().toShort()),
                                    Int::class.javaPrimitiveType
                                )
                            }
                            method.invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val indexKey = streamIndexKey
                    val position: Int = unwrapping {
                        val method = cachedMethod(-1932739849) {
                            val opacity = Drawable.resolveOpacity(0, 0) + 4
                            val base = TextUtils.lastIndexOf("", '0', 0, 0) + 1637
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(
                                opacity,
                                base,
                                (30708 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val marker: Byte = -1
                            owner.getMethod(
                                methodName(marker, (marker.toInt() and 7).toByte(), 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        }
                        method.invoke(null, start, indexKey) as Int
                    }
                    // The count is the table byte XOR the mask, truncated to a byte, plus the
                    // unmasked seed, truncated to a byte again, so it falls between -128 and 127.
                    count = ((source!![position].toLong() xor STREAM_MASK).toInt().toByte() +
                        (streamSeed.toLong() xor STREAM_MASK).toInt()).toByte().toInt()
                } else {
                    count = ((encodedShorts!![start + (streamIndexKey.toLong() xor STREAM_MASK).toInt()].toLong()
                        xor STREAM_MASK).toInt().toShort() +
                        (streamSeed.toLong() xor STREAM_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                // Position points at the entry for the last character. For example, with count 5
                // and lengthFromTable 0, reads start at start + offset + 3 and end at start +
                // offset, where offset is streamIndexKey XOR the mask; a count taken from the
                // table shifts the walk up by one.
                state.position = start + count - 2 + (streamIndexKey.toLong() xor STREAM_MASK).toInt() + lengthFromTable
                val key = streamKey
                val first = unwrapping {
                    val method = cachedMethod(1461278001) {
                        val owner = ReflectionCache.loadClass(
                            3 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 989,
                            (-1 - android.os.Process.getGidForName("")).toChar()
                        ) as Class<*>
                        val marker: Byte = -1
                        owner.getMethod(
                            methodName(marker, (marker.toInt() and 6).toByte(), 0),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                    }
                    // The call is expected to set state.current; its result is cast to
                    // StringBuilder and that char is appended as the first character.
                    method.invoke(null, state, streamArg, key, builder)
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                val hasBytes = encodedBytes != null
                state.counter = 1
                while (state.counter < count) {
                    if (hasBytes) {
                        // Post-decrement reads the current entry and then moves down one.
                        val value = (encodedBytes!![state.position--].toLong() xor STREAM_MASK).toInt().toByte()
                        // The next char is the previous char plus ((entry + shift, truncated) XOR
                        // xorKey); for instance, a previous code of 97 and a term of 2 give 99.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor STREAM_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name from the running differences in methodNameBytes
        private fun methodName(start: Byte, base: Byte, size: Short): String {
            // The output holds size * 3 + 1 bytes; for example, size 0 gives a one-character name
            // whose code is 111 - base.
            val last = size * 3
            var value = 111 - base
            // Index is advanced before every read, so with start -1 the first difference comes
            // from position 4 of methodNameBytes.
            var index = start + 4
            val source = methodNameBytes
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte is mapped to a char code from 0 to 255 rather than decoded as
                    // UTF-8.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value = -source[index] + value
            }
        }
    }
}
