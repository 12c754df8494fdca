/*
 * Turns a hex string into a tree of DecodedData entries by parsing it as BER-TLV, giving each
 * entry a byte range that starts at the caller's offset. decode drives the work: parseTlvPublic
 * turns hex into BerTlv objects, decodeList walks them and tracks offsets, and decodeTagValue
 * passes each primitive value to the decoder its TagInfo names. On a TlvParseException, decode
 * still returns what was parsed, plus one extra entry that describes the failure. The companion
 * helpers build the label and message strings at run time, from keyed character transforms and a
 * 16-round Feistel routine; the reflective methods they use are looked up once and cached in
 * ReflectionSupport.methodCache.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import com.ixvaza.cps.others.tlv.binaryFoo.TagInfo
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.BerTlv
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.CommonVendorErrorMode
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.CompliantTagMode
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.ISOUtil
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.TagRecognitionMode
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.TlvParseException
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.decodeAsHex
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.hasCommonVendorErrorTag
import java.lang.reflect.Method
import java.util.HashSet
import support.CharDecodeState
import support.FeistelState
import support.ReflectionSupport

/**
 * Decoder that handles TLV encoded data.
 */
class TLVDecoder : Decoder {

    /**
     * Returns only the DecodedData half of parseTlvPublic's pair; the BerTlv list is needed only
     * on the CommonVendorErrorMode recovery path below.
     */
    override fun decode(input: String, startIndexInBytes: Int, session: DecodeSession): List<DecodedData> {
        return try {
            // The first attempt always uses the default CompliantTagMode, whatever the session's
            // mode is.
            parseTlvPublic(input, session, startIndexInBytes).second
        } catch (ex: TlvParseException) {
            val messageName = arrayOfNulls<Any>(1)
            // Writes a method name into messageName[0]; the next statement looks that name up on
            // Throwable.
            decodeWithSecondaryKey(
                true, 9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(),
                10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), 194 - TextUtils.indexOf("", "", 0, 0),
                messageName
            )
            var prefix: String? = try {
                // Calls a no-argument Throwable method, found by the decoded name, on the parse
                // exception and treats the result as a nullable String.
                Throwable::class.java.getMethod(messageName[0] as String).invoke(ex) as String?
            } catch (e: Throwable) {
                // Method.invoke wraps anything thrown by the target in an
                // InvocationTargetException, so rethrowing the cause brings out the real
                // exception.
                throw e.cause ?: e
            }
            // A null result from the reflective call is replaced with a fixed string from
            // decodeWithPrimaryKey, so prefix is never null after this block.
            if (prefix == null) {
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val fallback = arrayOfNulls<Any>(1)
                decodeWithPrimaryKey(
                    17 - Color.alpha(0), groupPosition.compareTo(0L) + 223, true,
                    zoomControlsTimeout.compareTo(0L) + 8, charArrayOf(), fallback
                )
                prefix = (fallback[0] as String).intern()
            }
            // Recovery is tried only when the session asks for CommonVendorErrorMode and the
            // results parsed before the failure hold at least one vendor error tag.
            if (session.tagRecognitionMode == CommonVendorErrorMode) {
                if (ex.resultsSoFar.any { it.hasCommonVendorErrorTag() }) {
                    try {
                        // Parses the whole input again from the start, this time in
                        // CommonVendorErrorMode; if this also throws, the empty catch below hands
                        // control to the generic partial-result path.
                        val (parsedTags, decodedData) =
                            parseTlvPublic(input, session, startIndexInBytes, CommonVendorErrorMode)
                        // The HashSet drops repeated tag hex strings and sorted orders them, so
                        // each error tag appears once, in a stable order.
                        val errorTags = HashSet(
                            parsedTags.filter { it.hasCommonVendorErrorTag() }.map { it.tag.hexString }
                        ).sorted().toList()
                        val head = arrayOfNulls<Any>(1)
                        decodeBlocks(81 - ((Process.getThreadPriority(0) + 20) shr 6), intArrayOf(), head)
                        val middle = arrayOfNulls<Any>(1)
                        decodeWithPrimaryKey(
                            View.resolveSize(0, 0) + 64, View.MeasureSpec.makeMeasureSpec(0, 0) + 210, true,
                            32 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), middle
                        )
                        // The + on the list calls the list's toString, so the tags show up inside
                        // the message as a bracketed, comma-separated list between the two decoded
                        // pieces.
                        val prefixTLV = (head[0] as String).intern() + errorTags +
                            (middle[0] as String).intern() + prefix
                        val name = arrayOfNulls<Any>(1)
                        decodeBlocks(View.resolveSize(0, 0) + 7, intArrayOf(), name)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val category = arrayOfNulls<Any>(1)
                        decodeBlocks(scrollFriction.compareTo(0.0f) + 12, intArrayOf(), category)
                        // The extra entry has start and end set to 0, because in this mode the
                        // whole input parsed; it only carries the message.
                        return decodedData + DecodedData(
                            null, (name[0] as String).intern(), prefixTLV, 0, 0,
                            asciiOutput = (category[0] as String).intern()
                        )
                    } catch (error: TlvParseException) {
                    }
                }
            }

            // Decodes the tags collected before the failure, using the same offset rules as a
            // successful parse.
            val parsedValue: List<DecodedData> = decodeList(ex.resultsSoFar, startIndexInBytes, session)
            // With no partial results, the error entry starts at byte 0.
            val lastParsedEnd = parsedValue.lastOrNull()?.endIndex ?: 0

            val name = arrayOfNulls<Any>(1)
            decodeBlocks(5 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), name)
            val category = arrayOfNulls<Any>(1)
            decodeBlocks(MotionEvent.axisFromString("") + 12, intArrayOf(), category)
            // The error entry runs from the end of the last good entry to input.length / 2, the
            // input's size in bytes. For example, 20 hex characters with a last entry ending at 6
            // give the range 6 to 10.
            val decodedTlv = DecodedData(
                null, (name[0] as String).intern(), prefix, lastParsedEnd, input.length / 2,
                asciiOutput = (category[0] as String).intern()
            )

            return parsedValue + decodedTlv
        }
    }

    /**
     * Returns the parsed BerTlv list as well as the decoded entries, so a caller can look at raw
     * tags such as vendor error tags.
     */
    private fun parseTlvPublic(
        message: String,
        session: DecodeSession,
        charOffset: Int,
        tagRecognitionMode: TagRecognitionMode = CompliantTagMode
    ): Pair<List<BerTlv>, List<DecodedData>> {
        val binaryData = message.decodeAsHex()
        // The true argument is passed straight to BerTlv.parseList; its meaning is defined there.
        val parsedTags = BerTlv.parseList(binaryData, true, tagRecognitionMode)
        return Pair(parsedTags, decodeList(parsedTags, charOffset, session))
    }

    /**
     * Gives the tags consecutive byte ranges, starting at charOffset, and recurses into
     * constructed tags so that children get absolute offsets too.
     */
    private fun decodeList(tags: List<BerTlv>, charOffset: Int, session: DecodeSession): List<DecodedData> {
        var currentOffset = charOffset
        val result = mutableListOf<DecodedData>()

        tags.forEach { tlv ->
            var value: String = tlv.valueAsHexString
            val berTag = tlv.tag

            // The length of the tag's whole binary form (tag, length and value) moves the running
            // offset forward. For example, a 5-byte TLV at offset 10 ends at 15, and the next
            // sibling starts there.
            val tlvLength = tlv.toBinary().size
            // Absolute start of the value bytes, passed down as the base offset for children or
            // for the value decoder.
            val startVal = currentOffset + (tlv.startIndexOfValue)
            val endVal = currentOffset + (tlvLength)
            // The session must carry tag metadata; a null here throws a NullPointerException.
            val tagMetaData = session.tagMetaData!!
            val children: List<DecodedData>
            // Constructed tags are not decoded as values; their children are laid out from the
            // start of this tag's value.
            if (berTag.constructed) {
                children = decodeList(tlv.children, startVal, session)
            } else {
                val tagInfo = tagMetaData[berTag]
                // decodedValue replaces value only after decodeTagValue has run, so the tag's own
                // decoder still gets the raw hex.
                val decodedValue = tagInfo.decodePrimitiveTlvValue(value)
                children = decodeTagValue(startVal, tagInfo, value, session)
                value = decodedValue
            }
            // The entry's range runs from currentOffset to endVal, so it covers the tag and length
            // bytes as well as the value.
            result.add(DecodedData.fromTlv(tlv, tagMetaData, value, currentOffset, endVal, children))
            currentOffset = endVal
        }
        return result
    }

    /**
     * Runs the tag-specific decoder on a value and turns any Exception from it into one error
     * entry, so a single bad value does not stop its siblings from being decoded.
     */
    private fun decodeTagValue(
        startVal: Int,
        tagInfo: TagInfo,
        value: String,
        session: DecodeSession
    ): List<DecodedData> {
        return try {
            tagInfo.decoder.decode(value, startVal, session)
        } catch (e: Exception) {
            val pointLength = PointF.length(0.0f, 0.0f)
            val label = arrayOfNulls<Any>(1)
            decodeWithPrimaryKey(
                21 - KeyEvent.getModifierMetaStateMask().toByte(), (Process.myPid() shr 22) + 211, false,
                pointLength.compareTo(0.0f) + 13, charArrayOf(), label
            )
            // The error entry's name is a decoded label followed by the raw hex value that failed.
            val decoderName = (label[0] as String).intern() + value
            val messageName = arrayOfNulls<Any>(1)
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            decodeWithSecondaryKey(
                true, AndroidCharacter.getMirror('0').code - 39, charArrayOf(), 10 - Color.argb(0, 0, 0, 0),
                193 - childPosition.compareTo(0L), messageName
            )
            // Reads the exception's text through the same reflective Throwable lookup that decode
            // uses, and uses the exception's simple class name when that text is null.
            var decoderOutput: String? = try {
                Throwable::class.java.getMethod(messageName[0] as String).invoke(e) as String?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            if (decoderOutput == null) {
                decoderOutput = e.javaClass.simpleName
            }
            // Covers exactly the value bytes: a value of "0A0B0C" is 6 hex characters, so 3 bytes,
            // and the range is startVal to startVal + 3.
            val endVal = startVal + (value.length / 2)
            val category = arrayOfNulls<Any>(1)
            decodeBlocks((ViewConfiguration.getEdgeSlop() shr 16) + 11, intArrayOf(), category)
            listOf(
                DecodedData(
                    null, decoderName, decoderOutput, startVal, endVal,
                    asciiOutput = (category[0] as String).intern()
                )
            )
        }
    }

    /**
     * Returns null when the input is acceptable; otherwise it returns a message string, chosen by
     * the first check that fails.
     */
    override fun validate(input: String?): String? {
        // Null input and inputs shorter than one byte (two hex characters) are rejected first.
        return if (input == null || input.length < 2) {
            val out = arrayOfNulls<Any>(1)
            decodeBlocks(View.resolveSizeAndState(0, 0, 0) + 35, intArrayOf(), out)
            (out[0] as String).intern()
        } else if (input.length % 2 != 0) {
            // An odd number of characters cannot form whole bytes. For example, "ABC" (3
            // characters) ends up in this branch.
            val maxVolume = AudioTrack.getMaxVolume()
            val out = arrayOfNulls<Any>(1)
            decodeWithPrimaryKey(
                maxVolume.compareTo(0.0f) + 29, 209 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), false,
                1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), out
            )
            (out[0] as String).intern()
        } else if (!ISOUtil.isValidHexString(input)) {
            // Reached only for inputs of even length; ISOUtil decides which characters count as
            // valid hex.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val out = arrayOfNulls<Any>(1)
            decodeWithPrimaryKey(
                TextUtils.getTrimmedLength("") + 50, View.combineMeasuredStates(0, 0) + 208, true,
                fraction.compareTo(0.0f) + 3, charArrayOf(), out
            )
            (out[0] as String).intern()
        } else null
    }

    /**
     * The largest input length this decoder reports that it accepts.
     */
    override fun getMaxLength() = 10_000

    companion object {
        /**
         * Starts at 0 and is set in the init block; property initializers run before init, so the
         * value set there is the one in use.
         */
        private var secondaryCharKey = 0
        private val nameBytes = byteArrayOf()
        private var primaryCharKey = 1640644264
        private var blockKeys = intArrayOf()

        /**
         * Runs when the companion is first loaded, so the key is set before any helper can read
         * it.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            secondaryCharKey = 1640644236
        }

        /**
         * Decodes a shifted character string keyed with [primaryCharKey], optionally rotated and reversed,
         * and stores the result in out[0].
         */
        private fun decodeWithPrimaryKey(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            // CharDecodeState holds the loop index and current character; the same object goes to
            // the reflective step calls.
            val state = CharDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself; the reflective (state, state) call at
            // the end of each pass is the only thing here that can move it forward.
            while (state.index < length) {
                state.current = chars[state.index]
                // First shifts the input character by offset, then passes it with primaryCharKey
                // through the cached two-int method.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val mixed = try {
                    // The method is found once and cached under this int key;
                    // decodeWithSecondaryKey uses the same key, so whichever runs first fills the
                    // cache for both.
                    var method = ReflectionSupport.methodCache[-697320721]
                    if (method == null) {
                        val gid = Process.getGidForName("") + 5
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val childPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                        val target = ReflectionSupport.loadClass(
                            gid, 302 - childPosition.compareTo(0L),
                            (childPositionAgain.compareTo(0L) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0x2d, 0, name)
                        method = target.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, decoded[position].code, primaryCharKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke, so callers see the
                    // real exception.
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                try {
                    // This step method is cached under a key shared with the reverse loop below
                    // and with the secondary-key helper.
                    var method = ReflectionSupport.methodCache[-1901586004]
                    if (method == null) {
                        val base = (Process.myPid() shr 22) + 39
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val target = ReflectionSupport.loadClass(
                            base, childPosition.compareTo(0L) + 408, View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0x2c, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Reversal happens after rotation; here too, only the reflective step call moves
            // state.index forward.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = ReflectionSupport.methodCache[-1901586004]
                        if (method == null) {
                            val target = ReflectionSupport.loadClass(
                                Process.getGidForName("") + 40, MotionEvent.axisFromString("") + 408,
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0x2c, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // Callers read the result from out[0] and cast it to String.
            out[0] = String(decoded)
        }

        /**
         * Decodes a shifted character string keyed with [secondaryCharKey], optionally rotated and reversed,
         * and stores the result in out[0].
         */
        private fun decodeWithSecondaryKey(
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            length: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            // Works the same way as decodeWithPrimaryKey, but uses secondaryCharKey and takes its
            // parameters in a different order.
            val state = CharDecodeState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val mixed = try {
                    var method = ReflectionSupport.methodCache[-697320721]
                    if (method == null) {
                        val target = ReflectionSupport.loadClass(
                            4 - Color.red(0), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 303,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0x2d, 0, name)
                        method = target.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, decoded[position].code, secondaryCharKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                try {
                    var method = ReflectionSupport.methodCache[-1901586004]
                    if (method == null) {
                        val target = ReflectionSupport.loadClass(
                            39 - (Process.myPid() shr 22), TextUtils.indexOf("", '0') + 408,
                            (Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0x2c, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Same left rotation as in the primary helper: the first rotation characters move to
            // the end.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = ReflectionSupport.methodCache[-1901586004]
                        if (method == null) {
                            val target = ReflectionSupport.loadClass(
                                38 - ImageFormat.getBitsPerPixel(0), TextUtils.getTrimmedLength("") + 407,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0x2c, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        /**
         * Decodes a block-enciphered string of [length] characters from [data] and stores it in out[0].
         */
        private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
            // FeistelState holds the two 32-bit halves and the block index for the rounds below.
            val state = FeistelState()
            val chunk = CharArray(4)
            // Each data int holds two 16-bit characters, so the buffer holds data.size * 2
            // characters; the final String keeps only the first length of them.
            val decoded = CharArray(data.size * 2)
            var keys = blockKeys
            // First pass over the keys; only its size is used afterwards
            val firstPass = IntArray(keys.size)
            var keyIndex = 0
            while (keyIndex < keys.size) {
                val key = keys[keyIndex]
                val transformed = try {
                    var method = ReflectionSupport.methodCache[-1936319349]
                    if (method == null) {
                        val target = ReflectionSupport.loadClass(
                            Color.alpha(0) + 4, TextUtils.getOffsetBefore("", 0) + 1612,
                            (65418 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                firstPass[keyIndex] = transformed
                keyIndex++
            }
            keys = firstPass
            val roundKeys = IntArray(keys.size)
            // Transforms blockKeys a second time with the same cached one-int method; these
            // results become the round keys.
            var sourceKeys = blockKeys
            val secondPass = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                val key = sourceKeys[index]
                val transformed = try {
                    var method = ReflectionSupport.methodCache[-1936319349]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val target = ReflectionSupport.loadClass(
                            zoomControlsTimeout.compareTo(0L) + 3, View.combineMeasuredStates(0, 0) + 1612,
                            (65419 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[index] = transformed
            }
            sourceKeys = secondPass
            // Copies as many round keys as the first pass produced.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
            state.index = 0
            while (state.index < data.size) {
                // Splits two ints into four 16-bit characters and joins them back into the left
                // and right halves, so each half equals its source int.
                chunk[0] = (data[state.index] shr 16).toChar()
                chunk[1] = data[state.index].toChar()
                chunk[2] = (data[state.index + 1] shr 16).toChar()
                chunk[3] = data[state.index + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                // roundKeys goes through reverseKeys before the rounds and again after them, so
                // each block starts from the key order it had before.
                FeistelState.reverseKeys(roundKeys)
                // In each of the 16 rounds, left is XORed with that round's key and mixed, a
                // reflective method combines the result into next, and then the halves shift: left
                // takes right, and right takes next.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = FeistelState.mix(state.left)
                    val next = try {
                        var method = ReflectionSupport.methodCache[1613117724]
                        if (method == null) {
                            val target = ReflectionSupport.loadClass(
                                View.getDefaultSize(0, 0) + 4, (Process.myPid() shr 22) + 1612,
                                (65419 - (Process.myTid() shr 22)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 3, 0, name)
                            method = target.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionSupport.methodCache[1613117724] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs in the two keys after the sixteen round
                // keys, roundKeys[16] and roundKeys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high 16 bits without sign fill, and toChar keeps the low 16 bits,
                // so each half becomes two characters.
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                FeistelState.reverseKeys(roundKeys)
                // Block at index i fills characters 2i to 2i+3; if the step call moves the index
                // forward by two each time, the blocks fill decoded with no overlap.
                decoded[state.index * 2] = chunk[0]
                decoded[state.index * 2 + 1] = chunk[1]
                decoded[state.index * 2 + 2] = chunk[2]
                decoded[state.index * 2 + 3] = chunk[3]
                // Reflective step with the state as both arguments; as in the character helpers,
                // this is the only thing in the loop that moves state.index forward.
                try {
                    var method = ReflectionSupport.methodCache[-1698675553]
                    if (method == null) {
                        val target = ReflectionSupport.loadClass(
                            30 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            KeyEvent.getModifierMetaStateMask().toByte() + 906,
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops padding characters beyond length. For example, 4 data ints give 8 characters,
            // and a length of 7 keeps the first 7.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a reflective member name from [nameBytes] and stores it in out[0].
         */
        private fun decodeName(seed: Int, shift: Short, count: Short, out: Array<Any?>) {
            // Builds a member name for the reflective lookups above; the shift argument sets the
            // first byte.
            val source = nameBytes
            val doubled = count * 2
            // The first byte is 117 minus shift; each later byte is the previous one minus the
            // next nameBytes entry.
            var value = 117 - shift
            var position = 3 - seed * 4
            // The array and the stop index depend only on count; when count is 0, one byte is
            // written and the loop returns before it reads nameBytes.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Reads the bytes with the String(byte[], int hibyte) constructor, so each
                    // byte becomes one character whose high byte is 0.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Bytes are read starting at index 4 - seed * 4, because position is increased at
                // the top of each pass before it is used here.
                value += -source[position]
                index = next
            }
        }
    }
}
