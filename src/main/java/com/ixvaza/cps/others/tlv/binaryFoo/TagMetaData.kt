/*
 * Keeps a map from tag hex strings to TagInfo records and serves lookups by Tag. Instances come
 * from load, which parses a YAML classpath resource, from empty, or from copy and join. put adds
 * single entries. Field keys and class-name prefixes used by load are produced at runtime by the
 * private decode helpers. Those helpers rebuild strings from char tables through static helper
 * methods found by reflection and cached by integer key in invokeCached.
 */
package com.ixvaza.cps.others.tlv.binaryFoo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.Decoders
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PrimitiveDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.res.ClasspathIO
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2
import o.ObservableRetryWhen
import o.ReportFragment
import o.setAttestKeyAlias
import org.yaml.snakeyaml.DumperOptions
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.Constructor
import org.yaml.snakeyaml.reader.UnicodeReader
import org.yaml.snakeyaml.representer.Representer
import org.yaml.snakeyaml.resolver.Resolver
import java.io.BufferedReader
import java.lang.reflect.Method
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Holds one mutable map. Every write goes through putInternal, so no instance can hold two entries
 * for the same hex key.
 */
class TagMetaData {

    /**
     * Keyed by Tag.hexString. The constructor stores the given map itself, so whoever passed it in
     * sees later put calls.
     */
    private val metadata: MutableMap<String, TagInfo>

    constructor(metadata: MutableMap<String, TagInfo>) {
        this.metadata = metadata
    }


    /**
     * Registering a tag that is already present throws, because putInternal rejects duplicates.
     */
    fun put(tag: Tag, info: TagInfo) {
        putInternal(tag.hexString, info)
    }


    /**
     * Starts from a HashMap copy of other and then adds every entry of this one. Any tag present
     * in both makes putInternal throw IllegalArgumentException, so only disjoint sets can be
     * joined. Neither input is changed, and the result does not keep the insertion order that load
     * produced.
     */
    fun join(other: TagMetaData): TagMetaData {
        val newTags = copy(other)

        metadata.forEach { (k, v) -> newTags.putInternal(k, v) }

        return newTags
    }

    /**
     * A missing tag does not throw. Each miss builds a new TagInfo using Decoders.PRIMITIVE and
     * PrimitiveDecoder.HEX, with name and long name from decodeTableString, and does not store it
     * in the map.
     */
    operator fun get(tag: Tag): TagInfo = metadata[tag.hexString] ?: run {
        val decoder = Decoders.PRIMITIVE
        val primitiveDecoder = PrimitiveDecoder.HEX
        TagInfo(
            decodeTableString(intArrayOf(), false, byteArrayOf(1)).intern(),
            decodeTableString(intArrayOf(), false, byteArrayOf(1)).intern(),
            decoder,
            primitiveDecoder
        )
    }

    /**
     * Map.put returns the previous value, so a non-null result means the key already existed. When
     * the exception propagates, the map already holds the new info in place of the old one.
     */
    private fun putInternal(tagHex: String, info: TagInfo) {
        if (this.metadata.put(tagHex, info) != null)
            throw IllegalArgumentException(decodeTableString(intArrayOf(), false, byteArrayOf()).intern() + tagHex)
    }

    companion object {

        /**
         * When non-null, decodeTableString passes every char of this table through a cached helper
         * before slicing it.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Byte steps that tableMethodName would add between output bytes.
         */
        private val tableNameBytes = byteArrayOf()
        /**
         * Only used masked with 3. Since 126 and 3 is 2, the name request in decodeTableString is
         * tableMethodName(2, 0, 0).
         */
        private const val TABLE_NAME_SEED = 126

        /**
         * Source chars for decodeLongString, read from its offset for its length.
         */
        private val longTable = charArrayOf()
        /**
         * Passed unchanged as the seed argument of the per-char helper in decodeLongString.
         */
        private const val LONG_SEED = 5616035956597852024L

        /**
         * MIX_LONG_KEY, MIX_INT_KEY and MIX_CHAR_KEY are each XORed with MIX_MASK and folded into
         * every output char of decodeMixedString.
         */
        private const val MIX_LONG_KEY = 8205551751029217665L
        private const val MIX_INT_KEY = -1171367551
        private const val MIX_CHAR_KEY = '\u10df'
        private const val MIX_MASK = 0x71dff9d7ba2e5981L
        /**
         * Byte steps that mixedMethodName would add between output bytes.
         */
        private val mixedNameBytes = byteArrayOf()

        @JvmStatic
        fun load(resource: String): TagMetaData {
            // The Resolver's addImplicitResolvers is emptied, so SnakeYAML adds no implicit scalar
            // types. Plain scalars then resolve as strings, which the String-valued cast below
            // relies on.
            val yaml = Yaml(
                Constructor(LoaderOptions()),
                Representer(DumperOptions()),
                DumperOptions(),
                object : Resolver() {
                    override fun addImplicitResolvers() {}
                }
            )
            // The cast is unchecked. A non-mapping top level fails with ClassCastException here,
            // while wrong inner types only fail later, when a value is used as a String.
            @Suppress("UNCHECKED_CAST")
            val tags = yaml.loadAs(
                BufferedReader(UnicodeReader(ClasspathIO.open(resource))),
                Any::class.java
            ) as Map<String, Map<String, String>>

            // mapValues keeps the YAML key order. Each tag's inner map supplies the fields of its
            // TagInfo.
            val tagInfos = tags.mapValues {
                // The name field is required. If it is missing, !! throws NullPointerException and
                // the whole load fails.
                val name = it.value[decodeMixedString(
                    (32502 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    48 - AndroidCharacter.getMirror('0').code,
                    charArrayOf()
                ).intern()]!!
                // The long name is optional and falls back to the short name.
                val longName = it.value[decodeLongString(
                    (10590 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f))).toChar(),
                    ViewConfiguration.getScrollBarSize() shr 8,
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 7
                ).intern()] ?: name

                // With the key present, the decoder class is the decoded prefix followed by the
                // configured value. It is loaded by Class.forName and built with its no-arg
                // constructor. Lookup, construction or cast failures propagate out of load.
                // Without the key, Decoders.PRIMITIVE is shared by all such tags.
                val decoder = if (it.value.containsKey(
                        decodeMixedString(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                            1935289121 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            charArrayOf()
                        ).intern()
                    )
                ) {
                    val decoderName = it.value[decodeMixedString(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        1935289121 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        charArrayOf()
                    ).intern()]
                    val prefix = decodeLongString(
                        Color.blue(0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8,
                        47 - Color.red(0)
                    ).intern()
                    // A new Decoder instance is made per tag, even when several tags name the same
                    // class.
                    Class.forName(prefix + decoderName).newInstance() as Decoder
                } else {
                    Decoders.PRIMITIVE
                }

                // Same scheme as the decoder above, but for PrimitiveDecoder, with
                // PrimitiveDecoder.HEX as the default when the key is absent.
                val primitiveDecoder = if (it.value.containsKey(
                        decodeLongString(
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                            View.MeasureSpec.getSize(0) + 137,
                            TextUtils.indexOf("", '0') + 17
                        ).intern()
                    )
                ) {
                    val decoderName = it.value[decodeLongString(
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        signOf(ViewConfiguration.getScrollFriction()) + 136,
                        16 - Color.argb(0, 0, 0, 0)
                    ).intern()]
                    val prefix = decodeLongString(
                        (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        7 - TextUtils.lastIndexOf("", '0'),
                        Color.argb(0, 0, 0, 0) + 47
                    ).intern()
                    // Needs an accessible no-arg constructor, and the result must be a
                    // PrimitiveDecoder or the cast throws ClassCastException.
                    Class.forName(prefix + decoderName).newInstance() as PrimitiveDecoder
                } else {
                    PrimitiveDecoder.HEX
                }

                // The last two TagInfo arguments are plain map lookups, so they are null when the
                // resource omits them.
                TagInfo(
                    name,
                    longName,
                    decoder,
                    primitiveDecoder,
                    it.value[decodeMixedString(
                        (Gravity.getAbsoluteGravity(0, 0) + 36943).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        -1860809619 - Color.alpha(0),
                        charArrayOf()
                    ).intern()],
                    it.value[decodeMixedString(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 63609).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        ViewConfiguration.getScrollBarFadeDuration() shr 16,
                        charArrayOf()
                    ).intern()]
                )
            }
            // The LinkedHashMap copy keeps the YAML order and gives the instance a mutable map for
            // later put calls.
            return TagMetaData(LinkedHashMap(tagInfos))
        }

        /**
         * Starts with a HashMap, so entries added later have no guaranteed iteration order.
         */
        @JvmStatic
        fun empty(): TagMetaData = TagMetaData(HashMap())

        @JvmStatic
        fun copy(metadata: TagMetaData): TagMetaData {
            // A shallow copy: the map is new, but the TagInfo values are shared with the source.
            val copy = HashMap(metadata.metadata)
            return TagMetaData(copy)
        }

        /**
         * Returns 1, 0 or -1. For example, 0.5f gives 1 and -2f gives -1. NaN fails both
         * comparisons and gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Looks up a cached static helper method, resolving it on first use, and invokes it;
        // invocation failures are rethrown as their underlying cause.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The cache is keyed only by the integer, so each call site uses its own key. The
                // lookup lambda runs only on a miss, and later calls reuse the stored Method.
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(key)
                if (method == null) {
                    method = lookup()
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(key, method)
                }
                // The receiver is null, so every cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Failures in the lookup and in the call are both caught. When the throwable has a
                // cause, such as the target of an InvocationTargetException, the cause is thrown
                // instead.
                throw e.cause ?: e
            }
        }

        /**
         * params holds offset, length, shift and rotation, in that order, so it needs at least
         * four entries. The slice table[offset, offset+length) is mapped char by char, then
         * combined with the previous output char when flags is non-null, rotated, reversed if
         * asked, and finally lowered by shift.
         */
        private fun decodeTableString(params: IntArray, reverse: Boolean, flags: ByteArray?): String {
            val cursor = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The whole table is re-mapped on every call, not just the slice, before copying.
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = invokeCached(-647888390, arrayOf<Any?>(table[index].code)) {
                        val helperClass = setAttestKeyAlias.isValidPerfMetric(
                            4 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1435,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        helperClass.getMethod(tableMethodName(1, 0, 0), Int::class.javaPrimitiveType)
                    } as Char
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // offset plus length must fit inside the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // For each index, flags chooses between two helpers: value 1 picks one, anything else
            // picks the other. Both take the current char and the previous output char, so each
            // result depends on the chars before it. flags must be at least length long.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.addByteArrays = 0
                var previous = '\u0000'
                while (cursor.addByteArrays < length) {
                    if (flags[cursor.addByteArrays].toInt() == 1) {
                        val position = cursor.addByteArrays
                        val current = chars[cursor.addByteArrays]
                        mixed[position] = invokeCached(-2099486902, arrayOf<Any?>(current.code, previous.code)) {
                            val helperClass = setAttestKeyAlias.isValidPerfMetric(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 23,
                                1335 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            helperClass.getMethod(
                                tableMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    } else {
                        val position = cursor.addByteArrays
                        val current = chars[cursor.addByteArrays]
                        mixed[position] = invokeCached(-195520454, arrayOf<Any?>(current.code, previous.code)) {
                            val helperClass = setAttestKeyAlias.isValidPerfMetric(
                                5 - SystemClock.uptimeMillis().compareTo(0L),
                                Color.blue(0) + 1473,
                                Color.green(0).toChar()
                            ) as Class<*>
                            helperClass.getMethod(
                                tableMethodName(3, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // Chains on the mixed output char, not on the input char.
                    previous = mixed[cursor.addByteArrays]
                    // The loop has no other increment of cursor.addByteArrays, so moving to the
                    // next index depends on this helper call.
                    invokeCached(470937585, arrayOf<Any?>(cursor, cursor)) {
                        val helperClass = setAttestKeyAlias.isValidPerfMetric(
                            4 - TextUtils.getOffsetAfter("", 0),
                            1488 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        helperClass.getMethod(
                            tableMethodName(
                                TABLE_NAME_SEED and 3,
                                (TABLE_NAME_SEED and 3) - 2,
                                (TABLE_NAME_SEED and 3) - 2
                            ),
                            Any::class.java,
                            Any::class.java
                        )
                    }
                }
                chars = mixed
            }
            // Moves the first rotation chars to the end. For example, "abcde" with rotation 2
            // copies "ab" to indices 3 and 4 and "cde" to indices 0 to 2, giving "cdeab". rotation
            // must not exceed length.
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(chars, 0, rotated, 0, length)
                val split = length - rotation
                System.arraycopy(rotated, 0, chars, split, rotation)
                System.arraycopy(rotated, rotation, chars, 0, split)
            }
            // Reverses the current chars into a new array. For example, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.addByteArrays = 0
                while (cursor.addByteArrays < length) {
                    reversed[cursor.addByteArrays] = chars[length - cursor.addByteArrays - 1]
                    cursor.addByteArrays = cursor.addByteArrays + 1
                }
                chars = reversed
            }
            // Subtracts shift from every char code. For example, 'd' (100) with shift 3 becomes
            // 'a' (97). A zero or negative shift leaves the chars unchanged.
            if (shift > 0) {
                cursor.addByteArrays = 0
                while (cursor.addByteArrays < length) {
                    chars[cursor.addByteArrays] = (chars[cursor.addByteArrays].code - params[2]).toChar()
                    cursor.addByteArrays++
                }
            }
            return String(chars)
        }

        /**
         * Builds count*4+1 bytes. The first byte is start+118, and each later byte adds the next
         * tableNameBytes entry, starting from position 3-offset*4. With count 0, as at every call
         * here, one byte is written and the loop returns before reading tableNameBytes.
         */
        private fun tableMethodName(start: Int, offset: Int, count: Int): String {
            var value = start + 118
            val last = count * 4
            val bytes = tableNameBytes
            var position = 3 - offset * 4
            val result = ByteArray(last + 1)
            @Suppress("SENSELESS_COMPARISON")
            if (bytes == null) {
                value = last + position
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 turns each byte into the char with the same unsigned value, so
                    // the name is exactly as long as the byte array.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[position]
            }
        }

        /**
         * For each index i below length, reads longTable[offset+i], which must be in range. One
         * helper expands it to a Long, and another combines that value with i, LONG_SEED and the
         * key's code. Both loops advance their shared cursor only through helper -688781509.
         */
        private fun decodeLongString(key: Char, offset: Int, length: Int): String {
            val cursor = ReportFragment()
            val values = LongArray(length)
            cursor.CipherOutputStream = 0
            while (cursor.CipherOutputStream < length) {
                val position = cursor.CipherOutputStream
                val encoded = longTable[offset + cursor.CipherOutputStream]
                val expanded = invokeCached(-1345157123, arrayOf<Any?>(encoded.code)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        54 - KeyEvent.getDeadChar(0, 0),
                        ImageFormat.getBitsPerPixel(0) + 1048,
                        (Process.myTid() shr 22).toChar()
                    ) as Class<*>
                    helperClass.getMethod(mixedMethodName(49, 0, 0), Int::class.javaPrimitiveType)
                } as Long
                val step = cursor.CipherOutputStream.toLong()
                val seed = LONG_SEED
                values[position] = invokeCached(755399885, arrayOf<Any?>(expanded, step, seed, key.code)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1620,
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar()
                    ) as Class<*>
                    helperClass.getMethod(
                        mixedMethodName(48, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Long
                invokeCached(-688781509, arrayOf<Any?>(cursor, cursor)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 17,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 935,
                        KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>
                    helperClass.getMethod(mixedMethodName(50, 0, 0), Any::class.java, Any::class.java)
                }
            }
            // toInt().toChar() keeps only the low 16 bits of each Long. For example, 0x10041L
            // gives char code 0x41.
            val chars = CharArray(length)
            cursor.CipherOutputStream = 0
            while (cursor.CipherOutputStream < length) {
                chars[cursor.CipherOutputStream] = values[cursor.CipherOutputStream].toInt().toChar()
                invokeCached(-688781509, arrayOf<Any?>(cursor, cursor)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        17 - View.MeasureSpec.getMode(0),
                        936 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar()
                    ) as Class<*>
                    helperClass.getMethod(mixedMethodName(50, 0, 0), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        /**
         * Works on copies of seed and table, so the callers' arrays are never changed. state[0] is
         * XORed with key and lookup[2] is raised by shift, which requires seed to have at least
         * one entry and table at least three. Each step, helpers derive two indices from the
         * cursor, the cursor is updated from a product and a lookup char, lookup and state are
         * rewritten at the second index, and the output char comes from state XORed with the
         * encoded char and a constant mask.
         */
        private fun decodeMixedString(
            key: Char,
            seed: CharArray,
            table: CharArray,
            shift: Int,
            encoded: CharArray
        ): String {
            val cursor = ObservableRetryWhen()
            val state = CharArray(seed.size)
            val lookup = CharArray(table.size)
            System.arraycopy(seed, 0, state, 0, seed.size)
            System.arraycopy(table, 0, lookup, 0, table.size)
            state[0] = (state[0].code xor key.code).toChar()
            // shift.toChar() keeps the low 16 bits of the Int, so 65537 adds 1. The char addition
            // also wraps at 16 bits.
            lookup[2] = (lookup[2].code + shift.toChar().code).toChar()
            val output = CharArray(encoded.size)
            cursor.CipherOutputStream = 0
            while (cursor.CipherOutputStream < encoded.size) {
                val first = invokeCached(1264827685, arrayOf<Any?>(cursor)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14,
                        (ViewConfiguration.getTapTimeout() shr 16) + 971,
                        (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                    ) as Class<*>
                    helperClass.getMethod(mixedMethodName(6, 0, 0), Any::class.java)
                } as Int
                val second = invokeCached(1116259111, arrayOf<Any?>(cursor)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        39 - View.resolveSizeAndState(0, 0, 0),
                        524 - signOf(PointF.length(0.0f, 0.0f)),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    ) as Class<*>
                    helperClass.getMethod(mixedMethodName(3, 0, 0), Any::class.java)
                } as Int
                // state is indexed modulo 4, so seed needs at least four entries whenever encoded
                // holds four or more chars.
                val product = state[cursor.CipherOutputStream % 4].code * 32718
                val current = lookup[first]
                invokeCached(-1432081152, arrayOf<Any?>(cursor, product, current.code)) {
                    val helperClass = setAttestKeyAlias.isValidPerfMetric(
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 23,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 307,
                        Drawable.resolveOpacity(0, 0).toChar()
                    ) as Class<*>
                    helperClass.getMethod(
                        mixedMethodName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
                val mixedProduct = state[second].code * 32718
                val mixedChar = lookup[first]
                lookup[second] = invokeCached(350408302, arrayOf<Any?>(mixedProduct, mixedChar.code)) {
                    (setAttestKeyAlias.isValidPerfMetric(
                        KeyEvent.normalizeMetaState(0) + 33,
                        131 - (ViewConfiguration.getTouchSlop() shr 8),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                // The new state char comes from the cursor field that helper -1432081152 was given
                // the cursor to work on.
                state[second] = cursor.isValidPerfMetric
                val position = cursor.CipherOutputStream
                val encodedChar = encoded[cursor.CipherOutputStream]
                // Each constant is XORed with MIX_MASK, and the int- and char-sized terms are
                // truncated before being widened back. The final toInt().toChar() keeps the low 16
                // bits, so the output char is state XOR encoded XOR a fixed 16-bit value.
                output[position] = ((state[second].code xor encodedChar.code).toLong()
                        xor (MIX_LONG_KEY xor MIX_MASK)
                        xor (MIX_INT_KEY.toLong() xor MIX_MASK).toInt().toLong()
                        xor (MIX_CHAR_KEY.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike the other decode loops, this one advances its cursor directly.
                cursor.CipherOutputStream++
            }
            return String(output)
        }

        /**
         * Builds 1-count*2 bytes. The first is 116-start, and each later byte adds the next
         * mixedNameBytes entry, starting from position 4-offset*2. With count 0, as at every call
         * here, a single byte is written and mixedNameBytes is never read.
         */
        private fun mixedMethodName(start: Int, offset: Int, count: Int): String {
            var position = 4 - offset * 2
            val bytes = mixedNameBytes
            val size = 1 - count * 2
            var value = 116 - start
            val result = ByteArray(size)
            @Suppress("SENSELESS_COMPARISON")
            if (bytes == null) {
                val previous = position
                position++
                value += previous
            }
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = bytes[position]
                position++
                value += step
                index = next
            }
        }
    }
}
