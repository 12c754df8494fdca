/*
 * Decides whether a reader's firmware needs updating by comparing two ReaderVersionNumber values
 * piece by piece, and renders a version as a normalized string. Both paths go through
 * splitVersion, which trims the raw text at a marker through tryNormalize and splits it with a
 * regex pattern, then through parseVersionPart, which turns each piece into an Int. The marker,
 * the separator and the pattern are not literals: each comes from decodeString, which rebuilds
 * text from the companion's byte and short tables and reflectively looked-up helpers. The
 * companion fields are only read, and the helper Method objects are cached lazily in a shared map,
 * so calls need no particular order.
 */
package com.ixvaza.featureReaderConfig.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.model.ixvaza.model.reader.ReaderVersionNumber
import java.lang.reflect.Method
import o.AndroidLogKt
import kotlin.text.Regex
import o.setAttestKeyAlias

class MagicPosFirmwareVersionComparator : FirmwareVersionComparator {
    /**
     * Returns true only when both versions are non-empty and the current one is older; if either
     * is null or empty, no update is requested.
     */
    override fun requiresUpdate(currentVersion: ReaderVersionNumber, otherVersion: ReaderVersionNumber): Boolean {
        if (!TextUtils.isEmpty(currentVersion.version)) {
            if (!TextUtils.isEmpty(otherVersion.version)) {
                // The !! calls are covered by the isEmpty checks just above, which treat null as
                // empty.
                return compareParts(splitVersion(currentVersion.version!!), splitVersion(otherVersion.version!!))
            }
        }
        return false
    }

    /**
     * Example, when neither marker in parseVersionPart matches: pieces "1" and "02" become "1",
     * the separator, then "2", because each piece goes through parseVersionPart. A null or empty
     * version yields "".
     */
    override fun comparableVersion(version: ReaderVersionNumber): String {
        var result = ""
        if (!TextUtils.isEmpty(version.version)) {
            val split = splitVersion(version.version!!)
            val builder = StringBuilder()
            for (index in 0..split.size - 1) {
                val str = split[index]
                // The separator goes only between pieces, so none leads or trails the result.
                if (builder.length > 0) {
                    // Separator between the numeric parts
                    val separatorOut = arrayOfNulls<Any>(1)
                    decodeString(
                        (Process.getGidForName("") + 1).toShort(),
                        TextUtils.indexOf("", '0') - 113,
                        -1037324255 + ExpandableListView.getPackedPositionType(0L),
                        (20 - MotionEvent.axisFromString("")).toByte(),
                        TextUtils.indexOf("", "", 0) + 1570049681,
                        separatorOut
                    )
                    builder.append((separatorOut[0] as String).intern())
                }
                // Appends the parsed Int, so non-numeric pieces show as 0 and leading zeros
                // vanish.
                builder.append(parseVersionPart(str))
            }
            result = builder.toString()
        }
        return result
    }

    /**
     * Compares over the shorter length, and the first differing piece decides. Example: [1,2]
     * against [1,3] returns true at index 1, and [1,3] against [1,2] returns false.
     */
    private fun compareParts(currentParts: Array<String>, otherParts: Array<String>): Boolean {
        val min = Math.min(currentParts.size, otherParts.size)
        for (index in 0..min - 1) {
            val currentPart = parseVersionPart(currentParts[index])
            val otherPart = parseVersionPart(otherParts[index])
            if (currentPart < otherPart) {
                return true
            }
            if (currentPart > otherPart) {
                return false
            }
        }
        // All shared pieces were equal, so the shorter list counts as older: [1,2] against [1,2,0]
        // returns true, while equal lengths return false.
        return currentParts.size < otherParts.size
    }

    private fun parseVersionPart(value: String): Int {
        val firstMarkerOut = arrayOfNulls<Any>(1)
        decodeString(
            View.getDefaultSize(0, 0).toShort(),
            (Process.myPid() shr 22) - 114,
            Color.argb(0, 0, 0, 0) - 1037324217,
            (24 - KeyEvent.getDeadChar(0, 0)).toByte(),
            1570049681 - java.lang.Long.compare(Process.getElapsedCpuTime(), 0L),
            firstMarkerOut
        )
        // A piece ending in the first marker, ignoring case, is cut before the marker that
        // takeBeforeMarker finds, and that prefix is parsed with toInt, which throws on
        // non-digits.
        if (value.endsWith((firstMarkerOut[0] as String).intern(), true)) {
            return (substringBeforeMarker(arrayOf<Any?>(value), -1617129938, 1617129938, System.currentTimeMillis().toInt()) as String).toInt()
        }
        val secondMarkerOut = arrayOfNulls<Any>(1)
        decodeString(
            (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 114,
            -1037324214 - java.lang.Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
            (Process.getGidForName("") - 74).toByte(),
            1570049680 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            secondMarkerOut
        )
        // With the second marker, only the last character is dropped before parsing, ignoring case
        // in the match.
        return if (value.endsWith((secondMarkerOut[0] as String).intern(), true)) {
            value.dropLast(1).toInt()
        } else if (value.toIntOrNull() != null) {
            value.toInt()
        } else {
            // Any other text that matched neither marker counts as 0, the same as a piece "0".
            0
        }
    }

    /**
     * Splits the trimmed version text on a regex whose pattern is decoded at run time.
     */
    private fun splitVersion(value: String): Array<String> {
        val input: CharSequence = tryNormalize(value)
        val patternOut = arrayOfNulls<Any>(1)
        decodeString(
            (-1 - TextUtils.indexOf("", '0', 0)).toShort(),
            -112 - java.lang.Long.compare(SystemClock.uptimeMillis(), 0L),
            (ViewConfiguration.getLongPressTimeout() shr 16) - 1037324209,
            (java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 59).toByte(),
            1570049680 + (ViewConfiguration.getPressedStateDuration() shr 16),
            patternOut
        )
        val pattern = (patternOut[0] as String).intern()
        // Limit 0 puts no cap on the number of pieces, and Kotlin's split keeps empty pieces,
        // which parse as 0 when no marker matches.
        @Suppress("UNCHECKED_CAST")
        return (Regex(pattern).split(input, 0) as Collection<String>).toTypedArray()
    }

    /**
     * If takeBeforeMarker throws, for example because the marker is absent and substring gets
     * index -1, the whole text is used unchanged.
     */
    private fun tryNormalize(value: String): String {
        return try {
            normalize(value)
        } catch (unused: Exception) {
            value
        }
    }

    /**
     * Keeps only the text before the marker and lets any exception reach tryNormalize.
     */
    private fun normalize(value: String): String {
        return substringBeforeMarker(arrayOf<Any?>(value), -1617129938, 1617129938, System.currentTimeMillis().toInt()) as String
    }

    companion object {
        private val booleanMask = 120

        /**
         * Each stored byte or short is XORed with this value; only its low bits survive the
         * toInt().toByte() or toShort() narrowing.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        /**
         * Short table read in place of encryptedBytes when that array is null.
         */
        private var booleanFlag: ShortArray? = null

        /**
         * Entries subtracted one by one in decodeMethodName.
         */
        private val methodNameTable: ByteArray? = byteArrayOf()

        /**
         * Stored XORed with XOR_KEY; decodeString undoes that to get the start offset into the
         * tables.
         */
        private var keyOffset = -1302077776

        /**
         * Passed as-is to the length helper, and XORed with XOR_KEY when it adjusts a length read
         * from the tables.
         */
        private var keyXor = 269037491

        /**
         * Byte table that decodeString reads backwards; when non-null it is chosen over
         * booleanFlag.
         */
        private var encryptedBytes: ByteArray? = byteArrayOf()

        /**
         * Handed to the reflective helper that produces the first character.
         */
        private var cipherSeed = 769490893

        @JvmStatic
        fun substringBeforeMarker(args: Array<Any?>, code: Int, complement: Int, time: Int): Any {
            return takeBeforeMarker(args)
        }

        // Returns the part of args[0] that precedes the decoded marker
        @JvmStatic
        private fun takeBeforeMarker(args: Array<Any?>): Any {
            val value = args[0] as String
            val sequence: CharSequence = value
            val markerOut = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 114,
                -1037324217 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                (24 - TextUtils.getOffsetAfter("", 0)).toByte(),
                1570049680 + TextUtils.getOffsetAfter("", 0),
                markerOut
            )
            // indexOf here is case-sensitive (ignoreCase false), unlike the endsWith checks in
            // parseVersionPart.
            return value.substring(0, sequence.indexOf((markerOut[0] as String).intern(), 0, false))
        }

        // Decodes an obfuscated string constant into out[0]
        @JvmStatic
        private fun decodeString(key: Short, lengthSeed: Int, builderSeed: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            val state = AndroidLogKt()
            val builder = StringBuilder()
            // Snapshot of keyXor so the length helper sees a single value.
            val xorKey = keyXor
            // The length comes from a helper found by reflection and cached under a fixed key in a
            // shared map, so the lookup by name runs only when the cache has no entry.
            var length: Int = try {
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
                if (method == null) {
                    val type = setAttestKeyAlias.isValidPerfMetric(
                        3 - TextUtils.lastIndexOf("", '0'),
                        1636 - View.combineMeasuredStates(0, 0),
                        (Color.red(0) + 30707).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, xorKey) as Int
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length is stored in the tables at the given offset.
            val encoded = length == -1
            if (encoded) {
                // Each byte is mapped through a second cached helper; bytes being non-null selects
                // the byte table for the length read.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val mapped = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        mapped[index] = try {
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-553899606)
                            if (method == null) {
                                val type = setAttestKeyAlias.isValidPerfMetric(
                                    20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1303,
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 50760).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 2, 0, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.java)
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                // The position comes from a helper applied to offset and keyOffset; the stored
                // entry, un-XORed and shifted by the un-XORed keyXor, becomes the length.
                length = if (bytes != null) {
                    val source = encryptedBytes
                    val currentKeyOffset = keyOffset
                    val position = try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849)
                        if (method == null) {
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                5 - java.lang.Long.compare(SystemClock.uptimeMillis(), 0L),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1636,
                                (30707 - Color.green(0)).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, currentKeyOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_KEY).toInt().toByte() + (keyXor.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((booleanFlag!![offset + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() + (keyXor.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // Nothing is built when the length is zero or negative, and out[0] then gets whatever
            // builder holds.
            if (length > 0) {
                // Start index in the table, shifted by the decoded keyOffset and by one more when
                // the length itself was stored; the loop walks down from it.
                state.CipherOutputStream = offset + length - 2 + (keyOffset.toLong() xor XOR_KEY).toInt() + (if (encoded) 1 else 0)
                val currentCipherSeed = cipherSeed
                // A third cached helper, given state, builderSeed, cipherSeed and builder, returns
                // the StringBuilder, to which state.addByteArrays is then appended as the first
                // character.
                val target: Any? = try {
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1461278001)
                    if (method == null) {
                        val type = setAttestKeyAlias.isValidPerfMetric(
                            Drawable.resolveOpacity(0, 0) + 4,
                            990 - java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, builderSeed, currentCipherSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.addByteArrays)
                // The previous character is kept because every later character is built as a step
                // from it.
                state.isValidPerfMetric = state.addByteArrays
                var decoded = encryptedBytes
                if (decoded != null) {
                    val size = decoded.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        copy[index] = (decoded[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decoded = copy
                }
                val useBytes = decoded != null
                // Starts at 1 because the first character is already in place, so length minus one
                // more are added.
                state.createTranslationAppearAnimator = 1
                while (state.createTranslationAppearAnimator < length) {
                    if (useBytes) {
                        // Each step reads one entry further back, un-XORs it, adds key, XORs with
                        // mask, and adds the result to the previous character code; for example,
                        // previous code 65 and a step of 1 give 66.
                        val current = (encryptedBytes!![state.CipherOutputStream--].toLong() xor XOR_KEY).toInt().toByte()
                        state.addByteArrays = (state.isValidPerfMetric.code + ((current + key).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val current = (booleanFlag!![state.CipherOutputStream--].toLong() xor XOR_KEY).toInt().toShort()
                        state.addByteArrays = (state.isValidPerfMetric.code + ((current + key).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.addByteArrays)
                    state.isValidPerfMetric = state.addByteArrays
                    state.createTranslationAppearAnimator++
                }
            }
            // The result goes back through out[0] instead of a return value.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method into out[0]
        @JvmStatic
        private fun decodeMethodName(seed: Byte, base: Short, offsetSeed: Int, out: Array<Any?>) {
            // seed sets the output length (1 minus 4 times seed), base the first byte, and
            // offsetSeed the start index into methodNameTable (4 minus 3 times offsetSeed). Each
            // call here passes seed 0, so the length is 1 and the loop returns right after writing
            // the first byte.
            val length = 1 - seed * 4
            val table = methodNameTable
            var index = 4 - offsetSeed * 3
            var value = base + 104
            val bytes = ByteArray(length)
            var position = 0
            // With a null table, the first byte drops by length and the index moves forward by
            // one.
            if (table == null) {
                value += -length
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Each byte is read unsigned with and 0xff, so values 128 to 255 become those
                    // char codes and not negative ones.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Every further byte is the previous one minus the next table entry.
                value += -table!![index]
                index++
            }
        }
    }
}
