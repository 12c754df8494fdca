/*
 * Decodes hex-encoded TLV and APDU data by choosing a decoder from a table of root tags and
 * running it with a session that carries tag metadata. The decode overloads resolve a TagInfo
 * through getTagInfo, build a DecodeSession whose metadata comes from metadataMap (falling back to
 * EmvTags.METADATA) and whose recognition mode defaults to CommonVendorErrorMode, then hand the
 * whole string to that TagInfo's decoder from offset 0. The keys of both companion maps, and
 * several TagInfo labels, are built at class initialisation by decryptString and decryptChars.
 * Those two helpers combine static tables and integer keys through methods found by reflection and
 * cached in ReflectionHelper.methodCache. Companion properties initialise top to bottom, so the
 * tables and keys must stay declared above the two maps that call these helpers.
 */
package com.ixvaza.cps.others.tlv.binaryFoo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.ByteLabeller
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DataObjectListDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PopulatedDOLDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.TLVDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.APDUSequenceDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.ComputeCryptoChecksumDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.ExternalAuthenticateAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.GenerateACAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.GetChallengeAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.GetDataAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.GetProcessingOptionsCommandAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.InternalAuthenticateAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.PutDataAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.ReadBinaryAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.ReadRecordAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.ReplyAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.SelectCommandAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.VerifyPinAPDUDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.CommonVendorErrorMode
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.TagRecognitionMode
import java.lang.reflect.Method
import support.DecodeState
import support.IndexHolder
import support.ReflectionHelper

/**
 * Holds no instance state: both lookup maps live in the companion, so every RootDecoder instance
 * reads the same tables and the same decoder objects.
 */
class RootDecoder {

    /**
     * Looks the key up in metadataMap; a key that is absent falls back to EmvTags.METADATA, so the
     * result is never null and an unknown key decodes with EMV metadata.
     */
    fun getTagMetaData(applicationType: String): TagMetaData {
        return metadataMap[applicationType] ?: EmvTags.METADATA
    }

    /**
     * Passes applicationType to getTagInfo, which searches ROOT_TAG_INFO, so the value must be one
     * of that map's keys; the !! turns a miss into a NullPointerException before any decoding
     * starts. The tagName is forwarded unchanged to the overload below, where it selects the
     * metadata.
     */
    fun decode(hexString: String, tagName: String, applicationType: String): List<DecodedData> {
        return decode(hexString, tagName, getTagInfo(applicationType)!!)
    }

    /**
     * Decoding always starts at offset 0 of hexString, and the decoder's list is returned as is.
     * Callers that omit the mode get CommonVendorErrorMode.
     */
    fun decode(hexString: String, tagName: String, tagInfo: TagInfo, tagRecognitionMode: TagRecognitionMode = CommonVendorErrorMode): List<DecodedData> {
        // apply sets tagMetaData and tagRecognitionMode on a fresh session before let passes it
        // on, so the decoder sees both from its first read. Here tagName, not applicationType, is
        // the key given to getTagMetaData, and the this@RootDecoder qualifier sends that call to
        // RootDecoder rather than to the session receiver.
        return DecodeSession().apply {
            tagMetaData = this@RootDecoder.getTagMetaData(tagName)
            this.tagRecognitionMode = tagRecognitionMode
        }.let { session ->
            tagInfo.decoder.decode(hexString, 0, session)
        }
    }

    companion object {
        /**
         * Mask XORed into every table entry and into indexKey and lengthKey before decryptString
         * uses them. The result is truncated with toInt and then toByte or toShort, so only the
         * low bits of the mask affect each value.
         */
        private const val STRING_XOR = 0x38ded71b10092fc0L

        // Tables and keys used by the string decoding helpers below.
        private val methodNameBytes = byteArrayOf()
        /**
         * Passed with offset to the position helper, and XORed with STRING_XOR to shift
         * short-table indexes and the starting read position in decryptString.
         */
        private var indexKey = -1408833123
        /**
         * Passed to the length helper together with lengthSeed. When the length is read from a
         * table, it is XORed with STRING_XOR and added to the entry.
         */
        private var lengthKey = 269037507
        /**
         * Selects the table: when non-null, decryptString reads bytes from it; when null,
         * decryptString reads encodedShorts instead.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Passed with firstCharSeed to the helper that supplies each string's first character.
         */
        private var charKey = -1217460650
        /**
         * Source for decryptChars, indexed from each call's offset for length entries.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Combined with each entry, its index and the call's key by the second helper in
         * decryptChars.
         */
        private var longKey = -249579425934947973L
        /**
         * Read only when encodedBytes is null; the !! uses throw NullPointerException if both
         * tables are null.
         */
        private var encodedShorts: ShortArray? = null

        /**
         * Maps application-type keys to tag metadata and keeps insertion order. The five keys are
         * computed at initialisation and interned, so equal strings share one instance.
         * getTagMetaData reads this map, and a key not found here falls back to EmvTags.METADATA.
         */
        private val metadataMap: LinkedHashMap<String, TagMetaData> = linkedMapOf(
            decryptString(
                (-11 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort(),
                44 - AndroidCharacter.getMirror('0').code,
                1486476975 + KeyEvent.normalizeMetaState(0),
                (101 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1139816867
            ).intern() to EmvTags.METADATA,
            decryptString(
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 96).toShort(),
                MotionEvent.axisFromString("") - 3,
                Color.green(0) + 1486477019,
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 15).toByte(),
                View.combineMeasuredStates(0, 0) + 1139816870
            ).intern() to QVsdcTags.METADATA,
            decryptChars(
                (Color.rgb(0, 0, 0) + 16829607).toChar(),
                TextUtils.indexOf("", '0', 0) + 1,
                SystemClock.uptimeMillis().compareTo(0L) + 2
            ).intern() to MSDTags.METADATA,
            decryptChars(
                (27007 - KeyEvent.keyCodeFromString("")).toChar(),
                3 - KeyEvent.keyCodeFromString(""),
                4 - TextUtils.getCapsMode("", 0, 0)
            ).intern() to AmexTags.METADATA,
            decryptString(
                (View.MeasureSpec.makeMeasureSpec(0, 0) - 101).toShort(),
                ((Process.getThreadPriority(0) + 20) shr 6) - 4,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1486476991,
                (Process.getGidForName("") + 61).toByte(),
                SystemClock.elapsedRealtime().compareTo(0L) + 1139816874
            ).intern() to UpiTags.METADATA
        )

        /**
         * Maps root tag names to the TagInfo that decodes them, in insertion order. The first
         * seven entries reuse TagInfo objects already held by the EmvTags and QVsdcTags metadata,
         * keyed by each tag's toString(). The other five are built with TagInfo.treeStructured
         * from computed labels and a decoder created once here; that decoder is then shared by
         * every decode call for its key. The APDU entry chains thirteen reply and command decoders
         * into one APDUSequenceDecoder.
         */
        private val ROOT_TAG_INFO: LinkedHashMap<String, TagInfo> = linkedMapOf(
            EmvTags.TERMINAL_VERIFICATION_RESULTS.toString() to EmvTags.METADATA.get(EmvTags.TERMINAL_VERIFICATION_RESULTS),
            EmvTags.TSI.toString() to EmvTags.METADATA.get(EmvTags.TSI),
            EmvTags.APPLICATION_INTERCHANGE_PROFILE.toString() to EmvTags.METADATA.get(EmvTags.APPLICATION_INTERCHANGE_PROFILE),
            EmvTags.CVM_LIST.toString() to EmvTags.METADATA.get(EmvTags.CVM_LIST),
            EmvTags.CVM_RESULTS.toString() to EmvTags.METADATA.get(EmvTags.CVM_RESULTS),

            QVsdcTags.CARD_TX_QUALIFIERS.toString() to QVsdcTags.METADATA.get(QVsdcTags.CARD_TX_QUALIFIERS),
            QVsdcTags.TERMINAL_TX_QUALIFIERS.toString() to QVsdcTags.METADATA.get(QVsdcTags.TERMINAL_TX_QUALIFIERS),

            decryptChars(
                (19047 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                Color.red(0) + 7,
                4 - AudioTrack.getMaxVolume().compareTo(0.0f)
            ).intern() to TagInfo.treeStructured(
                decryptString(
                    (-30 - KeyEvent.keyCodeFromString("")).toShort(),
                    KeyEvent.keyCodeFromString("") - 4,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1486476973,
                    (-121 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                    1139816878 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ).intern(),
                decryptChars(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    10 - Color.red(0),
                    ImageFormat.getBitsPerPixel(0) + 17
                ).intern(),
                DataObjectListDecoder(),
                decryptString(
                    (TextUtils.getCapsMode("", 0, 0) - 25).toShort(),
                    -4 - (ViewConfiguration.getTouchSlop() shr 8),
                    1486476972 - SystemClock.elapsedRealtime().compareTo(0L),
                    (-19 - TypedValue.complexToFloat(0).compareTo(0.0f)).toByte(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 1139816881
                ).intern()
            ),

            decryptString(
                (Gravity.getAbsoluteGravity(0, 0) + 37).toShort(),
                KeyEvent.getDeadChar(0, 0) - 4,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1486477004,
                (-62 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(),
                View.MeasureSpec.getMode(0) + 1139816924
            ).intern() to TagInfo.treeStructured(
                decryptString(
                    (-2 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                    -4 - TextUtils.getCapsMode("", 0, 0),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1486476991,
                    (TextUtils.getOffsetAfter("", 0) - 44).toByte(),
                    TextUtils.indexOf("", '0') + 1139816936
                ).intern(),
                decryptChars(
                    (Process.myTid() shr 22).toChar(),
                    -16777190 - Color.rgb(0, 0, 0),
                    20 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ).intern(),
                TLVDecoder(),
                decryptChars(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    62 - SystemClock.elapsedRealtime().compareTo(0L)
                ).intern()
            ),

            decryptString(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 118).toShort(),
                -4 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                1486477002 - TextUtils.lastIndexOf("", '0'),
                (-29 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte(),
                1139816944 - SystemClock.uptimeMillis().compareTo(0L)
            ).intern() to TagInfo.treeStructured(
                decryptString(
                    (-72 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort(),
                    Process.getGidForName("") - 3,
                    1486476971 - (ViewConfiguration.getTouchSlop() shr 8),
                    (-103 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1139816956
                ).intern(),
                decryptChars(
                    (Process.getGidForName("") + 1).toChar(),
                    107 - KeyEvent.normalizeMetaState(0),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 30
                ).intern(),
                APDUSequenceDecoder(
                    ReplyAPDUDecoder(TLVDecoder()),
                    SelectCommandAPDUDecoder(),
                    GetProcessingOptionsCommandAPDUDecoder(),
                    ReadRecordAPDUDecoder(),
                    GenerateACAPDUDecoder(),
                    GetDataAPDUDecoder(),
                    ExternalAuthenticateAPDUDecoder(),
                    ComputeCryptoChecksumDecoder(),
                    InternalAuthenticateAPDUDecoder(),
                    VerifyPinAPDUDecoder(),
                    GetChallengeAPDUDecoder(),
                    PutDataAPDUDecoder(),
                    ReadBinaryAPDUDecoder()
                ),
                decryptString(
                    (-110 - Process.getGidForName("")).toShort(),
                    -4 - (ViewConfiguration.getTouchSlop() shr 8),
                    1486476971 - Color.argb(0, 0, 0, 0),
                    (47 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                    Color.alpha(0) + 1139816961
                ).intern(),
                decryptString(
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 27).toShort(),
                    TextUtils.indexOf("", "") - 4,
                    1486476975 - View.resolveSize(0, 0),
                    (94 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1139816987
                ).intern()
            ),

            decryptString(
                (112 - KeyEvent.keyCodeFromString("")).toShort(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 4,
                AndroidCharacter.getMirror('0').code + 1486476956,
                (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 52).toByte(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1139817067
            ).intern() to TagInfo.treeStructured(
                decryptChars(
                    Color.blue(0).toChar(),
                    138 - TextUtils.getOffsetBefore("", 0),
                    4 - KeyEvent.getDeadChar(0, 0)
                ).intern(),
                decryptString(
                    (5 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 5,
                    1486476975 - Color.blue(0),
                    (MotionEvent.axisFromString("") + 59).toByte(),
                    1139817077 - (ViewConfiguration.getScrollBarSize() shr 8)
                ).intern(),
                ByteLabeller(),
                decryptChars(
                    (20869 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    142 - View.combineMeasuredStates(0, 0),
                    ExpandableListView.getPackedPositionChild(0L) + 66
                ).intern()
            ),

            decryptChars(
                (63236 - TextUtils.indexOf("", '0', 0)).toChar(),
                View.combineMeasuredStates(0, 0) + 207,
                TextUtils.indexOf("", '0', 0, 0) + 11
            ).intern() to TagInfo.treeStructured(
                decryptChars(
                    (ExpandableListView.getPackedPositionGroup(0L) + 37094).toChar(),
                    ViewConfiguration.getScrollFriction().compareTo(0.0f) + 216,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 10
                ).intern(),
                decryptChars(
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 10,
                    ExpandableListView.getPackedPositionType(0L) + 16
                ).intern(),
                PopulatedDOLDecoder(),
                decryptString(
                    (AndroidCharacter.getMirror('0').code - 107).toShort(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 4,
                    1486476990 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (ExpandableListView.getPackedPositionChild(0L) + 95).toByte(),
                    1139817091 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                ).intern()
            )
        )

        /**
         * Exposed as a static method for Java callers. It returns null for any tag not in
         * ROOT_TAG_INFO, and the applicationType overload of decode turns that null into an
         * exception.
         */
        @JvmStatic
        fun getTagInfo(tag: String): TagInfo? {
            return ROOT_TAG_INFO[tag]
        }

        private infix fun Tag.to(data: TagMetaData) =
            this.hexString to data.get(this)

        // Rebuilds an encoded string from the byte or short table; helper methods are looked up reflectively and cached.
        private fun decryptString(charDelta: Short, lengthSeed: Int, firstCharSeed: Int, charMask: Byte, offset: Int): String {
            // Carries the position, the current and previous characters and the count across the
            // reflective first-character helper and the loop below. This lets the helper and this
            // method share one cursor.
            val state = DecodeState()
            // Every character is appended here, including the first one; the builder is also
            // handed to the first-character helper.
            val builder = StringBuilder()
            // The length comes from a two-int helper given lengthSeed and lengthKey. A result of
            // -1 means the length is stored in a table instead.
            var length = try {
                // Helpers are cached by integer id, so the class load and getMethod lookup run
                // only on the first call. This id is reused for the position helper further down.
                var method = ReflectionHelper.methodCache.get(-1932739849)
                if (method == null) {
                    // On a cache miss, the owner class is loaded through
                    // ReflectionHelper.loadClass with three computed arguments, and the method is
                    // then looked up by name and parameter types.
                    val owner = ReflectionHelper.loadClass(
                        SystemClock.elapsedRealtime().compareTo(0L) + 3,
                        1636 - TextUtils.indexOf("", ""),
                        ((KeyEvent.getMaxKeyCode() shr 16) + 30707).toChar()
                    ) as Class<*>
                    // getMethod finds only public methods, and invoke is later called with a null
                    // receiver, which Java reflection accepts only for a static method. The helper
                    // must therefore be public and static.
                    method = owner.getMethod(decryptMethodName(-1, 0, 0x26), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing its cause surfaces the helper's own exception. A throwable with no
                // cause, such as a failed lookup, is rethrown unchanged.
                throw e.cause ?: e
            }
            // Recorded so that the start position below moves one slot further when the length was
            // read from a table.
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                // Builds a converted copy of the byte table, element by element, through a one-int
                // helper; the original array is left untouched.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val encoded = bytes[index]
                        decoded[index] = try {
                            // Cached under its own id. Each byte is widened to Int for the call,
                            // and the result is cast back to Byte.
                            var method = ReflectionHelper.methodCache.get(-553899606)
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass(
                                    20 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    KeyEvent.keyCodeFromString("") + 1303,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 50760).toChar()
                                ) as Class<*>
                                method = owner.getMethod(decryptMethodName(-1, 0, 0x28), Int::class.javaPrimitiveType)
                                ReflectionHelper.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // From here bytes refers to the converted copy. It is only tested for null
                    // below, while the length read uses encodedBytes directly.
                    bytes = decoded
                }
                // Non-null exactly when encodedBytes is, so the byte table is used if it exists
                // and the short table otherwise.
                if (bytes != null) {
                    val source = encodedBytes
                    // Index of the length entry, computed by the same helper as the length but
                    // from offset and indexKey.
                    val position = try {
                        var method = ReflectionHelper.methodCache.get(-1932739849)
                        // Shares the length helper's id, so if that lookup already ran, this one
                        // is served from the cache.
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass(
                                3 - TextUtils.lastIndexOf("", '0'),
                                SystemClock.uptimeMillis().compareTo(0L) + 1635,
                                (30707 - TextUtils.indexOf("", "")).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decryptMethodName(-1, 0, 0x26), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and the adjusted lengthKey are added as ints and truncated
                    // to a byte, which gives -128 to 127. For example, a sum of 200 becomes -56,
                    // which leaves the string empty.
                    length = ((source!![position].toLong() xor STRING_XOR).toInt().toByte() +
                            (lengthKey.toLong() xor STRING_XOR).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length entry sits at offset plus the adjusted
                    // indexKey in the short table. Truncation to short allows -32768 to 32767.
                    length = ((encodedShorts!![offset + (indexKey.toLong() xor STRING_XOR).toInt()].toLong() xor STRING_XOR).toInt().toShort() +
                            (lengthKey.toLong() xor STRING_XOR).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all reads and returns an empty string.
            if (length > 0) {
                // Reads run backwards from this position, one entry per character after the first,
                // so length - 1 entries are consumed. For example, with length 3, a length not
                // read from a table, and k the adjusted indexKey, entries offset + k + 1 and then
                // offset + k are read.
                state.position = offset + length - 2 + (indexKey.toLong() xor STRING_XOR).toInt() + (if (lengthFromTable) 1 else 0)
                // The first character is not taken from the table. A four-argument helper receives
                // the shared state, firstCharSeed, charKey and the builder, and state.current is
                // appended to the object the helper returns. Only a return of builder puts that
                // character into the result; anything that is not a StringBuilder fails the cast.
                val firstChar = try {
                    var method = ReflectionHelper.methodCache.get(1461278001)
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                            989 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar()
                        ) as Class<*>
                        // Two Object and two int parameters, matching the state, the two ints and
                        // the builder passed below.
                        method = owner.getMethod(decryptMethodName(-1, 0, 0x27), Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionHelper.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, firstCharSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstChar as StringBuilder).append(state.current)
                // previous starts the running sum that each later character is built on.
                state.previous = state.current
                // Another XORed copy of the byte table is built. Only whether it exists is used,
                // as useBytes, and the loop XORs entries from encodedBytes itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor STRING_XOR).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                // count starts at 1 because the first character is already in the builder.
                state.count = 1
                // Each character equals the previous one plus the entry, shifted by charDelta,
                // truncated and XORed with charMask. For example, a previous code of 65, value +
                // charDelta truncating to 3 and a mask of 1 give 65 + 2 = 67. A negative mask is
                // sign-extended before the XOR, and toChar keeps the low 16 bits.
                while (state.count < length) {
                    if (useBytes) {
                        // The post-decrement reads the current slot, then steps to the lower index
                        // for the next character.
                        val value = (encodedBytes!![state.position--].toLong() xor STRING_XOR).toInt().toByte()
                        state.current = (state.previous.code + ((value + charDelta).toByte().toInt() xor charMask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor STRING_XOR).toInt().toShort()
                        // Same rule applied to the short table; truncating to short instead of
                        // byte allows larger steps per character.
                        state.current = (state.previous.code + ((value + charDelta).toShort().toInt() xor charMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    // count, not position, ends the loop, so exactly length - 1 table entries are
                    // read.
                    state.count++
                }
            }
            // Callers intern the returned text before using it as a map key or label.
            return builder.toString()
        }

        // Rebuilds an encoded string from the char table.
        private fun decryptChars(key: Char, offset: Int, length: Int): String {
            // holder.index is the loop counter for both passes. This method never increments it
            // itself, so each pass ends only because the helper cached under -688781509 advances
            // it.
            val holder = IndexHolder()
            // One slot per character. A length of 0 yields an empty string, and a negative length
            // makes LongArray throw NegativeArraySizeException.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                // The position is captured before any helper runs, so the value lands in this
                // iteration's slot even though holder changes afterwards.
                val position = holder.index
                // Entries are read from offset upward, so offset + length must not exceed the size
                // of encodedChars; otherwise an ArrayIndexOutOfBoundsException is thrown.
                val encoded = encodedChars[offset + holder.index]
                // The first helper maps the char code to a Long.
                val mixed = try {
                    // Each helper is looked up once per process under its id and is then reused
                    // for every character of every call.
                    var method = ReflectionHelper.methodCache.get(-1345157123)
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            55 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            1048 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decryptMethodName(-1, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = holder.index.toLong()
                // The second helper combines that Long with the index, longKey and the key
                // character's code. Its result is the character value kept for the second pass.
                val decoded = try {
                    var method = ReflectionHelper.methodCache.get(755399885)
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            4 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1621,
                            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decryptMethodName(-1, 0, 2), Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(755399885, method)
                    }
                    (method as Method).invoke(null, mixed, index, longKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                // Called with holder as both arguments; this is the only step that moves
                // holder.index forward.
                try {
                    var method = ReflectionHelper.methodCache.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            View.resolveSize(0, 0) + 17,
                            934 - TextUtils.lastIndexOf("", '0'),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decryptMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each Long into a character. toInt and then toChar keep the low
            // 16 bits, so 0x10041 becomes 0x0041.
            val chars = CharArray(length)
            // The index restarts at 0 for this pass, which relies on the same advancing helper.
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionHelper.methodCache.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(
                            (Process.myTid() shr 22) + 17,
                            MotionEvent.axisFromString("") + 936,
                            TypedValue.complexToFloat(0).compareTo(0.0f).toChar()
                        ) as Class<*>
                        method = owner.getMethod(decryptMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-688781509, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively called helper method.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
        private fun decryptMethodName(start: Int, sizeSeed: Int, firstValue: Int): String {
            // Each output byte starts from firstValue + 66. Every caller here passes sizeSeed 0,
            // so size is 1 and only this byte is written.
            var value = firstValue + 66
            // position is incremented before each write and is used only for the table reads that
            // follow it.
            var position = start + 4
            val bytes = methodNameBytes
            // A sizeSeed of 0 gives a size of 1, and a sizeSeed of 2 gives 7.
            val size = sizeSeed * 3 + 1
            val result = ByteArray(size)
            var index = 0
            if (bytes == null) {
                value = position + -value
            }
            while (true) {
                position++
                result[index] = value.toByte()
                // The check follows each write, so with size 1 the method returns on the first
                // pass without touching the table.
                if (++index == size) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 makes each
                    // char the byte's unsigned value, so a byte of -1 becomes char 255.
                    return java.lang.String(result, 0).toString()
                }
                // Each further byte subtracts the next table entry from the running value.
                value += -bytes[position]
            }
        }
    }
}
