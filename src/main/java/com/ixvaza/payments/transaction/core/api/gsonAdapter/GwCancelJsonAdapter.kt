/*
 * Serializes a GwCancel into a Gson JsonObject with eleven properties, one per GwCancel value it
 * reads, and each property name is produced at run time by a companion decoder rather than written
 * as a literal. For each value, serialize computes a length or shift from platform calls, passes
 * it with a one-slot out array to decodeBlocks or decodeTable, interns the decoded name and adds
 * the value, delegating nested objects to the JsonSerializationContext. The decoders share
 * companion state: the key and character tables and input flags set once by initDecoderState, plus
 * counters that are updated modulo 128. Reflective helpers are found through names built by
 * decodeName and cached in a shared map under fixed integer ids, so each is resolved once. A null
 * source yields an empty JsonObject.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.gson.addOptional
import com.ixvaza.cps.others.gson.addOptionalProperty
import com.ixvaza.others.dates.toIso8601String
import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3
import internal.getUtmBundle as gen_chain
import o.setAttestKeyAlias
import org.joda.time.DateTimeZone

internal class GwCancelJsonAdapter : JsonSerializer<GwCancel> {
    /**
     * Builds the object in a fixed order, and the order of addProperty/add calls is the order the
     * keys appear in the JSON output, since JsonObject keeps insertion order. If context is null,
     * the nested values billingInfo, context, merchant and paymentMethod are all null.
     */
    override fun serialize(src: GwCancel?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val json = JsonObject()
        if (src != null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction picks the length: positive gives 15 - 1 = 14, zero
            // gives 15 and negative gives 16.
            val applicationKeyLength = 15 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val applicationKeyName = arrayOfNulls<Any>(1)
            // Each decoder returns its string through the first slot of the out array, so the
            // array must have at least one element and is cast to String after the call.
            decodeBlocks(applicationKeyLength, intArrayOf(), applicationKeyName)
            // Interning makes repeated serializations share one String instance per key instead of
            // allocating a new one each call.
            json.addProperty((applicationKeyName[0] as String).intern(), src.applicationKey)

            val billingInfo: JsonElement?
            if (context != null) {
                // serializeCounterA is only read, so it stays 0: counter is 23, 23 % 128 = 23 goes
                // to serializeCounterB, and odd parity skips the throwing branch, leaving the
                // normal serialize on the next line.
                val counter = serializeCounterA + 23
                serializeCounterB = counter % 128
                if (counter % 2 == 0) {
                    context.serialize(src.billingInfo)
                    throw NullPointerException()
                }
                billingInfo = context.serialize(src.billingInfo)
            } else {
                // Without a context, the null billingInfo is handed to addOptional, and that
                // helper decides whether the key is written at all.
                billingInfo = null
            }
            val billingInfoName = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the decoded name has length 11.
            decodeBlocks(Color.red(0) + 11, intArrayOf(), billingInfoName)
            json.addOptional((billingInfoName[0] as String).intern(), billingInfo)

            // A null context gives a null element here; JsonObject.add stores null as JsonNull, so
            // this key is written as JSON null rather than being left out.
            val contextElement = context?.serialize(src.context)
            val contextName = arrayOfNulls<Any>(1)
            // Any scroll-bar size under 256 shifts to 0, giving length 7.
            decodeBlocks((ViewConfiguration.getScrollBarSize() shr 8) + 7, intArrayOf(), contextName)
            json.add((contextName[0] as String).intern(), contextElement)

            val date = src.date
            val zone = DateTimeZone.UTC
            val dateName = arrayOfNulls<Any>(1)
            // lastIndexOf on an empty string returns -1, so the length is 4, and the two input
            // words decode to exactly four characters.
            decodeBlocks(TextUtils.lastIndexOf("", '0') + 5, intArrayOf(-1267969714, 286912589), dateName)
            // The date is always formatted in UTC here; src.timeZone is written separately as its
            // own property further down.
            json.addProperty((dateName[0] as String).intern(), date.toIso8601String(zone))

            val merchant: JsonElement?
            if (context != null) {
                merchant = context.serialize(src.merchant)
            } else {
                // This branch only records a counter value (27 % 128 = 27 with serializeCounterA
                // at 0); merchant is written as JSON null below.
                val counter = serializeCounterA + 27
                serializeCounterB = counter % 128
                merchant = null
            }
            val merchantName = arrayOfNulls<Any>(1)
            // Color.blue(0) is 0, so the length is 8.
            decodeBlocks(8 - Color.blue(0), intArrayOf(), merchantName)
            json.add((merchantName[0] as String).intern(), merchant)

            val parentRefNumberName = arrayOfNulls<Any>(1)
            // The shift is 127 because Color.blue(0) is 0; with useByteInput true after
            // initialization, decodeTable takes its byte path.
            decodeTable(byteArrayOf(), 127 - Color.blue(0), null, null, parentRefNumberName)
            json.addProperty((parentRefNumberName[0] as String).intern(), src.parentRefNumber)

            val paymentMethod = context?.serialize(src.paymentMethod)
            val paymentMethodName = arrayOfNulls<Any>(1)
            // Fling velocities below 65536 shift to 0, giving the same shift of 127 as the other
            // decodeTable calls.
            decodeTable(byteArrayOf(), 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), null, null, paymentMethodName)
            json.addOptional((paymentMethodName[0] as String).intern(), paymentMethod)

            val refNumberName = arrayOfNulls<Any>(1)
            // getOffsetAfter on an empty string at offset 0 returns 0, so the length is 9.
            decodeBlocks(TextUtils.getOffsetAfter("", 0) + 9, intArrayOf(), refNumberName)
            json.addProperty((refNumberName[0] as String).intern(), src.refNumber)

            val terminalIdName = arrayOfNulls<Any>(1)
            // Key-code maxima below 65536 shift to 0, giving length 10.
            decodeBlocks((KeyEvent.getMaxKeyCode() shr 16) + 10, intArrayOf(), terminalIdName)
            json.addProperty((terminalIdName[0] as String).intern(), src.terminalId)

            val timeZoneName = arrayOfNulls<Any>(1)
            // Color.argb(0, 0, 0, 0) is 0, so the shift is 127.
            decodeTable(byteArrayOf(), Color.argb(0, 0, 0, 0) + 127, null, null, timeZoneName)
            json.addProperty((timeZoneName[0] as String).intern(), src.timeZone)

            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The shift depends only on the sign of the timeout: positive gives 127, zero 126 and
            // negative 125.
            val externalDataShift = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126
            val externalDataName = arrayOfNulls<Any>(1)
            decodeTable(byteArrayOf(), externalDataShift, null, null, externalDataName)
            // externalData goes through addOptionalProperty, and that helper decides how a missing
            // value is handled.
            json.addOptionalProperty((externalDataName[0] as String).intern(), src.externalData)
        }
        return json
    }

    companion object {
        /**
         * Seed passed to a reflective helper in decodeTable to derive the delta subtracted from
         * each table character.
         */
        private var charSeed = 0
        /**
         * Together with useByteInput this picks which input array decodeTable reads; the byte path
         * is checked first, so it wins whenever useByteInput is true.
         */
        private var useCharInput = false
        /**
         * Source of the round keys for decodeBlocks; each entry is transformed by a reflective
         * helper before use.
         */
        private var blockKeys: IntArray? = null
        private var useByteInput = false
        /**
         * Character table indexed by decodeTable; its entries are remapped through a reflective
         * helper on every call, and the companion field itself is never replaced.
         */
        private var charTable: CharArray? = null
        /**
         * Step table read by decodeName: each byte is added to the running value to produce the
         * next output byte.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Masked to pick decodeName offsets: 242 and 0x1c is 16, 242 and 0x1f is 18, and 242 and
         * 0xf is 2.
         */
        private const val NAME_SEED = 242
        /**
         * Each counter update takes the sum modulo 128, so stored counter values stay in 0..127.
         */
        private var branchCounterA = 0
        private var branchCounterB = 1
        private var serializeCounterA = 0
        private var serializeCounterB = 1

        /**
         * The decoder tables and flags must be set before serialize runs, which the companion
         * initializer guarantees because it runs on first access to the companion.
         */
        init {
            initDecoderState()
            // With serializeCounterA at 0 the counter is 21, which is odd, so initialization does
            // not throw.
            val counter = serializeCounterA + 21
            serializeCounterB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initDecoderState() {
            // Resets every table and flag together, and after it runs both input flags are true
            // and charSeed has its fixed value.
            blockKeys = intArrayOf()
            charTable = charArrayOf()
            useCharInput = true
            charSeed = -5208717
            useByteInput = true
        }

        // Decodes a string from pairs of words using the expanded block keys.
        private fun decodeBlocks(length: Int, words: IntArray, out: Array<Any?>) {
            // The state object carries the current word index and the left and right 32-bit halves
            // between this loop and the reflective helpers that receive it.
            val state = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3()
            val block = CharArray(4)
            val result = CharArray(words.size * 2)
            // This first pass transforms every block key, but its result only supplies keyCount on
            // the next line; the round keys come from the second pass below.
            var keys = blockKeys
            if (keys != null) {
                val size = keys.size
                val expanded = IntArray(size)
                for (i in 0 until size) {
                    val counter = branchCounterA + 69
                    branchCounterB = counter % 128
                    val key = keys[i]
                    expanded[i] = try {
                        // The method is looked up in the shared cache first and stored after
                        // resolution, so the class lookup, name decoding and getMethod happen only
                        // once per id.
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349)
                        if (method == null) {
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                4 - TextUtils.indexOf("", "", 0),
                                (Process.getThreadPriority(0) + 20 shr 6) + 1612,
                                (65419 - TextUtils.getOffsetBefore("", 0)).toChar()
                            ) as Class<*>
                            val selector = (NAME_SEED and 0x1c).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(selector.toInt(), 0, 0, name)
                            // getMethod with an int parameter, invoked with a null receiver below,
                            // so the helper must be a static method taking one int.
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception; a throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                val counter = branchCounterA + 123
                branchCounterB = counter % 128
                keys = expanded
            }
            // blockKeys is set by initDecoderState, so keys is non-null here.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // Same per-key transform as the first pass, with the same cached method id, and this
            // time the results become the round keys.
            var source = blockKeys
            if (source != null) {
                val size = source.size
                val expanded = IntArray(size)
                var i = 0
                while (i < size) {
                    val key = source[i]
                    expanded[i] = try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349)
                        if (method == null) {
                            val first = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val second = KeyEvent.getDeadChar(0, 0) + 1612
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                first,
                                second,
                                (65419 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val selector = (NAME_SEED and 0x1c).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(selector.toInt(), 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                    val counter = branchCounterB + 37
                    branchCounterA = counter % 128
                }
                source = expanded
            }
            // Both passes produce arrays of blockKeys.size entries, so copying keyCount entries
            // fills roundKeys exactly.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.createTranslationAppearAnimator = 0
            // The index is advanced only by the reflective call at the end of each pass, which
            // receives state, and each pass consumes words[i] and words[i + 1].
            while (state.createTranslationAppearAnimator < words.size) {
                val counter = branchCounterB + 125
                branchCounterA = counter % 128
                // Each 32-bit word is split into a high and a low 16-bit char; for example,
                // 0x00010002 gives chars 0x0001 and 0x0002.
                block[0] = (words[state.createTranslationAppearAnimator] shr 16).toChar()
                block[1] = words[state.createTranslationAppearAnimator].toChar()
                block[2] = (words[state.createTranslationAppearAnimator + 1] shr 16).toChar()
                block[3] = words[state.createTranslationAppearAnimator + 1].toChar()
                // Rebuilding from the chars restores the original words, so the left half equals
                // words[i] and the right half equals words[i + 1].
                state.addByteArrays = (block[0].code shl 16) + block[1].code
                state.CipherOutputStream = (block[2].code shl 16) + block[3].code
                MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(roundKeys)
                // Sixteen rounds, each xoring the left half with roundKeys[round] and computing a
                // new right value from it, and this needs roundKeys to hold at least 18 entries,
                // since indices 16 and 17 are used after the loop.
                for (round in 0 until 16) {
                    state.addByteArrays = state.addByteArrays xor roundKeys[round]
                    val mixed = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.isValidPerfMetric(state.addByteArrays)
                    val next = try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1613117724)
                        if (method == null) {
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                4 - (ViewConfiguration.getScrollBarSize() shr 8),
                                1612 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (TextUtils.getOffsetBefore("", 0) + 65419).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(15, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.addByteArrays = state.CipherOutputStream
                    state.CipherOutputStream = next
                }
                // Swapping back undoes the exchange made by the last round before the final two
                // keys are xored in.
                val swap = state.addByteArrays
                state.addByteArrays = state.CipherOutputStream
                state.CipherOutputStream = swap
                state.CipherOutputStream = state.CipherOutputStream xor roundKeys[16]
                state.addByteArrays = state.addByteArrays xor roundKeys[17]
                // ushr splits the halves without sign extension, so a negative half still yields
                // its exact high 16 bits.
                block[0] = (state.addByteArrays ushr 16).toChar()
                block[1] = state.addByteArrays.toChar()
                block[2] = (state.CipherOutputStream ushr 16).toChar()
                block[3] = state.CipherOutputStream.toChar()
                MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(roundKeys)
                // The output position is twice the word index, so the pair of words at index i
                // fills result[2i] through result[2i + 3]; for two words, that is result[0..3].
                result[state.createTranslationAppearAnimator * 2] = block[0]
                result[state.createTranslationAppearAnimator * 2 + 1] = block[1]
                result[state.createTranslationAppearAnimator * 2 + 2] = block[2]
                result[state.createTranslationAppearAnimator * 2 + 3] = block[3]
                try {
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1698675553)
                    if (method == null) {
                        val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 30
                        val second = TextUtils.indexOf("", "", 0) + 905
                        val minVolume = AudioTrack.getMinVolume()
                        val type = setAttestKeyAlias.isValidPerfMetric(
                            first,
                            second,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val selector = (NAME_SEED and 0x1f).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(selector.toInt(), 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length trims the output, so it must not exceed words.size * 2; for the date name, it
            // is 4 against 4 decoded chars.
            out[0] = String(result, 0, length)
        }

        // Decodes a string by mapping bytes, chars or codes through the character table.
        private fun decodeTable(bytes: ByteArray?, shift: Int, chars: CharArray?, codes: IntArray?, out: Array<Any?>) {
            // The cursor holds the input length and current position for whichever input path runs
            // below.
            val cursor = gen_chain()
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var i = 0
                while (i < size) {
                    // Only branchCounterB changes inside this loop, so the parity is fixed by
                    // branchCounterA: with branchCounterA at 0, the counter is 103 and the odd
                    // branch with i++ runs.
                    val counter = branchCounterA + 103
                    branchCounterB = counter % 128
                    if (counter % 2 == 0) {
                        val entry = table[i]
                        mapped[i] = try {
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(398342046)
                            if (method == null) {
                                method = (setAttestKeyAlias.isValidPerfMetric(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10,
                                    74 - (Process.myTid() shr 22),
                                    ((Process.getThreadPriority(0) + 20 shr 6) + 31282).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(398342046, method)
                            }
                            (method as Method).invoke(null, entry.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // the mapping starts over from the first entry
                        i = 0
                        continue
                    }
                    val entry = table[i]
                    mapped[i] = try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(398342046)
                        if (method == null) {
                            val first = 10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (setAttestKeyAlias.isValidPerfMetric(
                                first,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 73,
                                ((Process.myPid() shr 22) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(398342046, method)
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
                // Only the local reference is replaced, so the decoding below reads the mapped
                // copy and the next call starts again from charTable.
                table = mapped
            }
            // The delta subtracted from every output character is derived from charSeed by a
            // reflective int helper, and it is computed on every call.
            val seed = charSeed
            val delta = try {
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-648424628)
                if (method == null) {
                    val type = setAttestKeyAlias.isValidPerfMetric(
                        4 - View.getDefaultSize(0, 0),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1435,
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                    ) as Class<*>
                    val selector = (NAME_SEED and 0xf).toByte()
                    // With the selector at 2, start becomes 0; count is also 0, so decodeName
                    // returns after writing a single byte.
                    val start = (selector - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(selector.toInt(), start.toInt(), start.toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-648424628, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // useByteInput is true after initialization, so this path returns before the char and
            // code paths are reached; bytes must be non-null here.
            if (useByteInput) {
                val counter = branchCounterA + 57
                branchCounterB = counter % 128
                cursor.JCERSAPublicKey = bytes!!.size
                val decoded = CharArray(cursor.JCERSAPublicKey)
                cursor.addByteArrays = 0
                while (cursor.addByteArrays < cursor.JCERSAPublicKey) {
                    // Input is read in reverse: output k takes bytes[n - 1 - k], offset by shift
                    // into the table, minus delta. With shift 127, the signed byte range -128..127
                    // maps to table indices 0..254.
                    decoded[cursor.addByteArrays] =
                        (table!![bytes[cursor.JCERSAPublicKey - 1 - cursor.addByteArrays] + shift].code - delta).toChar()
                    try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1829869348)
                        if (method == null) {
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                1489 - View.MeasureSpec.getMode(0),
                                ExpandableListView.getPackedPositionType(0L).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Used only when useByteInput is false, and chars must then be non-null.
            if (useCharInput) {
                val counter = branchCounterB + 23
                branchCounterA = counter % 128
                cursor.JCERSAPublicKey = chars!!.size
                val decoded = CharArray(cursor.JCERSAPublicKey)
                cursor.addByteArrays = 0
                while (cursor.addByteArrays < cursor.JCERSAPublicKey) {
                    decoded[cursor.addByteArrays] =
                        (table!![chars[cursor.JCERSAPublicKey - 1 - cursor.addByteArrays].code - shift].code - delta).toChar()
                    try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1829869348)
                        if (method == null) {
                            val type = setAttestKeyAlias.isValidPerfMetric(
                                4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                Color.green(0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val decodedString = String(decoded)
                val afterCounter = branchCounterB + 117
                branchCounterA = afterCounter % 128
                out[0] = decodedString
                return
            }
            // Fallback when neither flag is set, reading codes, which must then be non-null.
            cursor.JCERSAPublicKey = codes!!.size
            val decoded = CharArray(cursor.JCERSAPublicKey)
            cursor.addByteArrays = 0
            while (cursor.addByteArrays < cursor.JCERSAPublicKey) {
                val counter = branchCounterB + 51
                branchCounterA = counter % 128
                val next: Int
                // The counter parity picks the branch: an odd counter uses a different index, a
                // modulo by delta and a doubled position, while an even counter mirrors the char
                // path and steps by one.
                if (counter % 2 != 0) {
                    decoded[cursor.addByteArrays] =
                        (table!![codes[cursor.JCERSAPublicKey shr 1 ushr cursor.addByteArrays] + shift].code % delta).toChar()
                    next = cursor.addByteArrays shl 1
                } else {
                    decoded[cursor.addByteArrays] =
                        (table!![codes[cursor.JCERSAPublicKey - 1 - cursor.addByteArrays] - shift].code - delta).toChar()
                    next = cursor.addByteArrays + 1
                }
                cursor.addByteArrays = next
            }
            out[0] = String(decoded)
        }

        // Builds a reflective lookup name from the stored name bytes.
        private fun decodeName(offset: Int, start: Int, count: Int, out: Array<Any?>) {
            // The output is count * 4 + 1 bytes long, and the loop stops once position reaches
            // last.
            val last = count * 4
            val source = nameBytes
            // Reading starts at nameBytes index 4 - start * 3, so a start of 0 begins at index 4.
            var index = 4 - start * 3
            // The first output byte is offset + 99, and every later byte is the previous one plus
            // the next signed step.
            var value = offset + 99
            val buffer = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                index++
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                // Bytes are written before the end check, so even a count of 0 produces a one-byte
                // name.
                buffer[position] = value.toByte()
                if (position == last) {
                    // The hibyte String constructor with 0 turns each byte into the char with the
                    // same unsigned value, 0..255, without using a charset.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                // Steps are signed bytes, so the running value can go down as well as up between
                // output bytes.
                val step = source[index]
                position++
                index++
                value += step
            }
        }
    }
}
