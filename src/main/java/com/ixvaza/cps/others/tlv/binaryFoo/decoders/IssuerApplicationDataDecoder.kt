/*
 * Splits a hex string of issuer application data into labelled DecodedData entries whose start and
 * end positions are byte offsets counted from offset. decode picks one of two layouts by input
 * length and hands the string to decodeEmvFormat or decodeFields. Each layout slices fixed hex
 * ranges and passes one slice to a nested decoder, whose results become the children of a
 * constructed entry. Each label is produced by decodeXorString or decodeTableString, which write a
 * String into a one-slot array. Their helper methods are looked up by reflection, named through
 * buildMethodName and cached in ReflectionCache.methods under fixed integer ids.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import support.ReflectionCache
import support.TableDecoderState
import support.XorDecoderState
import java.lang.reflect.Method

class IssuerApplicationDataDecoder : Decoder {

    override fun getMaxLength(): Int = 0

    override fun validate(data: String?): String? = null

    /**
     * Exactly 36 or 52 hex characters select the fixed layout, and any other length is read as
     * length-prefixed fields. Any Exception thrown while slicing, parsing hex, casting, or
     * rethrown from a reflected helper turns the whole result into an empty list, so callers never
     * get a partial list. Throwables that are not Exceptions still propagate.
     */
    override fun decode(data: String, offset: Int, session: DecodeSession): List<DecodedData> {
        return try {
            if (data.length == 36 || data.length == 52) {
                decodeEmvFormat(data, offset, session)
            } else {
                decodeFields(data, offset, session)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {

        /**
         * Source bytes that buildMethodName adds, one per step, to a running value to spell a
         * method name.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Only its low four bits are used: 114 and 0xf is 2 (0x72), so callers pass seed 2 and
         * count 0 to buildMethodName.
         */
        private const val methodNameSeed = 114
        /**
         * Its char code is passed to a reflected helper, whose returned char's code becomes the
         * table width in decodeTableString.
         */
        private val tableWidthSeed = '\u50be'
        private val substitutionTable = charArrayOf()
        /**
         * This value is XORed with a second constant before use, so only the combined value ever
         * touches the key stream.
         */
        private val xorKey = -3639975872608995060L

        /**
         * Expects at least 14 hex characters. Characters 0-2 give a block length L in bytes, and
         * characters 6-14 are always handed to the Visa CVR decoder, whatever L is.
         */
        private fun decodeFields(
            data: String,
            offset: Int,
            session: DecodeSession
        ): List<DecodedData> {
            val decodedList = mutableListOf<DecodedData>()

            // The first byte holds the length of the block that follows it
            val lengthHex = data.substring(0, 2)
            // The length byte itself is never emitted as an entry, so the first entry starts at
            // offset + 1.
            val length = lengthHex.toInt(16)

            val secondByteHex = data.substring(2, 4)
            val secondByteStart = offset + 1
            val thirdByteStart = offset + 2
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Every label call follows this pattern: a one-slot array receives the decoded String,
            // which is then cast and interned before being used as the entry label.
            val secondByteLabel = arrayOfNulls<Any>(1)
            decodeTableString(
                charArrayOf(),
                ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 121).toByte(),
                TextUtils.getTrimmedLength("") + 20,
                secondByteLabel
            )
            decodedList.add(
                DecodedData.Companion.primitive(
                    (secondByteLabel[0] as String).intern(), secondByteHex, secondByteStart, thirdByteStart
                )
            )

            val thirdByteHex = data.substring(4, 6)
            val cvrStart = offset + 3
            val thirdByteLabel = arrayOfNulls<Any>(1)
            decodeXorString(43487 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), thirdByteLabel)
            decodedList.add(
                DecodedData.Companion.primitive(
                    (thirdByteLabel[0] as String).intern(), thirdByteHex, thirdByteStart, cvrStart
                )
            )

            // L bytes take 2L hex characters after the two-character length prefix, so the block
            // ends at 2L + 2. For example, L = 6 gives blockEnd 14. L below 2 makes blockEnd
            // smaller than 6, so substring throws and decode returns an empty list.
            val blockHexLength = length shl 1
            val blockEnd = blockHexLength + 2
            val blockHex = data.substring(6, blockEnd)
            val cvrHex = data.substring(6, 14)
            val blockLabel = arrayOfNulls<Any>(1)
            decodeXorString(5261 - TextUtils.indexOf("", ""), charArrayOf(), blockLabel)
            // The constructed entry starts at offset + 3 and ends at offset + (min(8, 2L) + 6) /
            // 2. For L = 6 that is offset + 7; for L = 3 it is offset + 6.
            decodedList.add(
                DecodedData.Companion.constructed(
                    (blockLabel[0] as String).intern(), blockHex, cvrStart,
                    offset + (minOf(8, blockHexLength) + 6) / 2,
                    VisaCardVerificationResultsDecoder().decode(cvrHex, cvrStart, session)
                )
            )

            // Optional trailing data is only looked for when the string runs past the declared
            // block. Its own length byte is read from characters 14-16.
            if (data.length > blockEnd) {
                val extraLengthHex = data.substring(14, 16)
                val extraLength = extraLengthHex.toInt(16)
                val extraEnd = (extraLength shl 1) + 16
                // A zero length, or a length whose hex would run past the string, is ignored
                // rather than raising. For example, length 0x0F gives extraEnd 15 * 2 + 16 = 46,
                // which needs at least 46 characters.
                if (extraLength > 0 && extraEnd <= data.length) {
                    val extraHex = data.substring(16, extraEnd)
                    val extraLabel = arrayOfNulls<Any>(1)
                    decodeTableString(
                        charArrayOf(),
                        (ExpandableListView.getPackedPositionType(0L) + 12).toByte(),
                        Color.rgb(0, 0, 0) + 16777241,
                        extraLabel
                    )
                    // The start of this entry is fixed at offset + 8, matching hex position 16.
                    // The end is computed from secondByteStart plus the length byte.
                    decodedList.add(
                        DecodedData.Companion.primitive(
                            (extraLabel[0] as String).intern(), extraHex, offset + 8, secondByteStart + extraLength
                        )
                    )
                }
            }

            return decodedList
        }

        /**
         * Only the first 36 characters are read. With 52 characters the last 16 produce no entry.
         * The ranges map as follows: [0,2) to offset..+1, [2,4) to +1..+2, [4,16) to +2..+8,
         * [16,20) to +8..+10, and [20,36) to +10..+18.
         */
        private fun decodeEmvFormat(
            data: String,
            offset: Int,
            session: DecodeSession
        ): List<DecodedData> {
            val decodedList = mutableListOf<DecodedData>()

            val firstByteHex = data.substring(0, 2)
            val secondByteStart = offset + 1
            val uptimeMillis = SystemClock.uptimeMillis()
            val firstByteLabel = arrayOfNulls<Any>(1)
            decodeTableString(
                charArrayOf(),
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5).toByte(),
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 19,
                firstByteLabel
            )
            decodedList.add(
                DecodedData.Companion.primitive(
                    (firstByteLabel[0] as String).intern(), firstByteHex, offset, secondByteStart
                )
            )

            val secondByteHex = data.substring(2, 4)
            val cvrStart = offset + 2
            val secondByteLabel = arrayOfNulls<Any>(1)
            decodeXorString(TextUtils.indexOf("", '0') + 43488, charArrayOf(), secondByteLabel)
            decodedList.add(
                DecodedData.Companion.primitive(
                    (secondByteLabel[0] as String).intern(), secondByteHex, secondByteStart, cvrStart
                )
            )

            // Twelve hex characters are six bytes, so the CVR spans cvrStart to offset + 8. The
            // same slice and start are passed to MastercardCVRDecoder to build the children.
            val cvrHex = data.substring(4, 16)
            val cvrEnd = offset + 8
            val cvrLabel = arrayOfNulls<Any>(1)
            decodeXorString(5261 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), cvrLabel)
            decodedList.add(
                DecodedData.Companion.constructed(
                    (cvrLabel[0] as String).intern(), cvrHex, cvrStart, cvrEnd,
                    MastercardCVRDecoder().decode(cvrHex, cvrStart, session)
                )
            )

            val twoByteFieldHex = data.substring(16, 20)
            val twoByteFieldEnd = offset + 10
            val twoByteFieldLabel = arrayOfNulls<Any>(1)
            decodeTableString(
                charArrayOf(),
                (74 - ImageFormat.getBitsPerPixel(0)).toByte(),
                30 - View.MeasureSpec.getMode(0),
                twoByteFieldLabel
            )
            decodedList.add(
                DecodedData.Companion.primitive(
                    (twoByteFieldLabel[0] as String).intern(), twoByteFieldHex, cvrEnd, twoByteFieldEnd
                )
            )

            // The sixteen hex characters here are eight bytes, ending at offset + 18.
            val trailingHex = data.substring(20, 36)
            val trailingLabel = arrayOfNulls<Any>(1)
            decodeXorString(View.combineMeasuredStates(0, 0) + 22637, charArrayOf(), trailingLabel)
            decodedList.add(
                DecodedData.Companion.primitive(
                    (trailingLabel[0] as String).intern(), trailingHex, twoByteFieldEnd, offset + 18
                )
            )

            return decodedList
        }

        // Decodes an encrypted label by XOR-ing each character with a key stream from a reflected helper
        private fun decodeXorString(key: Int, chars: CharArray, out: Array<Any?>) {
            // XorDecoderState carries the key and the loop index into the reflected helpers. The
            // helpers receive the state object itself twice per call.
            val state = XorDecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // This loop never increments state.index itself. It ends only because the helper
            // invoked at the bottom of each pass changes the state, so that helper must run after
            // values[position] is written.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                // The helper method is resolved once and stored under id -524510709. Later calls
                // reuse the cached Method and skip class loading and name building.
                val keyStreamValue = try {
                    var method: Any? = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val helperClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1438,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val seed = 0.toByte()
                        val count = seed
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(seed, count.toShort(), count.toShort(), name)
                        method = helperClass.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause lets decode see the helper's own exception.
                    throw e.cause ?: e
                }
                // position is copied before the helper call, so the value is stored at the index
                // the helper was given, even if the helper moves state.index.
                values[position] = keyStreamValue xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            4 - ExpandableListView.getPackedPositionGroup(0L),
                            Drawable.resolveOpacity(0, 0) + 1600,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        // seed is 2 and count is 0 here. buildMethodName therefore reads no source
                        // bytes and produces a one-character name.
                        val seed = (methodNameSeed and 0xf).toByte()
                        val count = (seed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(seed, count.toShort(), count.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // values holds Longs, and toInt().toChar() keeps only the low 16 bits of each as the
            // output character.
            val decoded = CharArray(length)
            state.index = 0
            // Like the first loop, this loop depends on the cached helper (id -1484494165) to
            // advance state.index.
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helperClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            1599 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val seed = (methodNameSeed and 0xf).toByte()
                        val count = (seed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(seed, count.toShort(), count.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }

        // Decodes an encrypted label pair by pair through a substitution table, then XORs every character
        private fun decodeTableString(chars: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
            val state = TableDecoderState()
            var table = substitutionTable
            val mapped = CharArray(table.size)
            var index = 0
            // Each table character goes through the same single-int helper, and the mapped copy
            // replaces table for all lookups below.
            while (index < table.size) {
                val c = table[index]
                val value = try {
                    var method: Any? = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            18 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            Gravity.getAbsoluteGravity(0, 0) + 1285,
                            (7695 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val seed = 3.toByte()
                        val count = (seed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(seed, count.toShort(), count.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = value
                index++
            }
            table = mapped

            // The same cached helper (id -575367556) turns tableWidthSeed into the width. All
            // row-and-column arithmetic below uses width.code as the number of columns.
            val width = try {
                var method: Any? = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val helperClass = ReflectionCache.loadClass(
                        17 - TextUtils.indexOf("", '0', 0, 0),
                        1333 - AndroidCharacter.getMirror('0').code,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 7695).toChar()
                    ) as Class<*>
                    val seed = 3.toByte()
                    val count = (seed - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildMethodName(seed, count.toShort(), count.toShort(), name)
                    method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, tableWidthSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one character without a partner. That character is decoded by
            // subtracting offset alone, and the pair loop stops before it, so chars[position + 1]
            // always stays in range.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }

            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = chars[state.position]
                    state.second = chars[state.position + 1]
                    // A pair of identical characters skips the table and is shifted back by
                    // offset.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - offset).toChar()
                        result[state.position + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The helper receives the state and the width. It returns a column, and
                        // this method reads firstRow, firstColumn, secondRow and secondColumn from
                        // state without ever assigning them before this call, so those fields come
                        // from the helper.
                        val column = try {
                            var method: Any? = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(
                                    3 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    View.resolveSizeAndState(0, 0, 0) + 1612,
                                    (TextUtils.getOffsetBefore("", 0) + 65419).toChar()
                                ) as Class<*>
                                val seed = (methodNameBytes[1] + 1).toByte()
                                val count = 0.toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(seed, count.toShort(), count.toShort(), name)
                                method = helperClass.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(
                                null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals secondColumn, the first index comes from
                        // another helper. The second index is row times width plus column; with
                        // width 5, row 2 and column 1, that gives 11.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (ReflectionCache.loadClass(
                                        (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 18,
                                        38 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        (12036 - KeyEvent.keyCodeFromString("")).toChar()
                                    ) as Class<*>).getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(
                                    null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }

            // The XOR applies to every output position, including the odd tail and identical
            // pairs, after the offset subtraction.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds the name of a reflected helper method from the seed bytes
        private fun buildMethodName(seed: Byte, count: Short, start: Short, out: Array<Any?>) {
            val last = count * 3
            val source = methodNameBytes
            var position = start * 2 + 4
            var value = seed + 100
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has count * 3 + 1
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += source[position]
                position++
            }
        }
    }
}
