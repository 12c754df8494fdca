/*
 * Converts a server-sent-event JSON message into an SseEnvelope. A "status" of exactly "APPROVED"
 * yields an approved envelope with customer name, currency code and brand flag, and any other
 * status yields a not-approved envelope carrying an optional rejection code. Some JSON keys are
 * not written literally but are produced at run time by decodeChars. decodeChars mixes char pairs
 * over 16 rounds through a method found by reflection and cached in ReflectionCache, and
 * decodeBytes supplies that method's name. The companion's char keys are set by initCharKeys in
 * its init block, and the companion's counters are shared by every instance and updated without
 * locking.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalBoolean
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.ApprovedSseEnvelope
import shared.CursorHolder
import o.ErrorSseEnvelope as NotApprovedSseEnvelope
import support.ReflectionCache
import o.SseEnvelope

internal class QrSseMessageDeserializer : JsonDeserializer<SseEnvelope> {
    /**
     * Gson calls this with the event JSON. typeOfT and context are not used, and all parsing is
     * delegated to parseEnvelope.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): SseEnvelope {
        // The counters are stepped modulo 128 around the parse, but the returned envelope does not
        // depend on them.
        val before = parseCounter + 93
        parseSeed = before % 128
        val envelope = parseEnvelope(json)
        val after = parseCounter + 47
        parseSeed = after % 128
        return envelope
    }

    private fun parseEnvelope(json: JsonElement): SseEnvelope {
        // asJsonObject throws if the element is not an object. A missing "status" key makes get
        // return null, so the asString call fails instead of producing NotApproved.
        val jsonObject = json.asJsonObject

        return when (
            val status = if ("APPROVED" == jsonObject.get("status").asString) {
                SseEnvelope.Status.Approved
            } else {
                val step = parseCounter + 17
                parseSeed = step % 128
                SseEnvelope.Status.NotApproved
            }
        ) {
            SseEnvelope.Status.Approved -> {
                // customerName stays null when the key is absent and is passed to the envelope
                // unchanged.
                val customerName = jsonObject.getOptionalString(
                    "customerName",
                )
                // The currency key is decoded into slot 0 of this one-element array and interned
                // before use.
                val currencyCodeKey = arrayOfNulls<Any>(1)
                decodeChars(5 - TextUtils.indexOf("", "", 0), charArrayOf(), currencyCodeKey)
                val currencyCode = jsonObject.getOptionalString(
                    (currencyCodeKey[0] as String).intern(),
                ) ?: run {
                    val step = parseSeed + 33
                    parseCounter = step % 128
                    ""
                }

                // The brand flag is read only when a currency code exists. For
                // {"status":"APPROVED","sonicBrand":true} with no currency key, the result has
                // sonicBrand false.
                val isSonicBrand = if (currencyCode.isNotEmpty()) {
                    jsonObject.getOptionalBoolean(
                        "sonicBrand",
                    ) ?: false
                } else {
                    false
                }
                ApprovedSseEnvelope(
                    customerName = customerName,
                    currencyCode = currencyCode,
                    sonicBrand = isSonicBrand,
                )
            }
            SseEnvelope.Status.NotApproved -> {
                // The rejection key is decoded the same way as the currency key. The code itself
                // may be null when the key is missing, and it is passed through as-is.
                val rejectionCodeKey = arrayOfNulls<Any>(1)
                decodeChars(7 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), rejectionCodeKey)
                val rejectionCode = jsonObject.getOptionalString(
                    (rejectionCodeKey[0] as String).intern(),
                )
                NotApprovedSseEnvelope(rejectionCode)
            }
        }
    }

    internal companion object {
        private val dataBytes = byteArrayOf()
        private val keySeed = 104

        private var secondRoundKey: Char = '\u0000'

        private var firstRoundMix: Char = '\u0000'

        private var firstRoundKey: Char = '\u0000'

        private var secondRoundMix: Char = '\u0000'

        /**
         * decodeChars steps these modulo 128, and the parity of each step picks how the second
         * char of a pair is read.
         */
        private var roundCounter: Int = 0

        private var roundSeed: Int = 1

        private var parseCounter: Int = 0

        private var parseSeed: Int = 1

        /**
         * Runs once when the companion is first loaded, so the char keys are set before any call
         * to decodeChars.
         */
        init {
            initCharKeys()
            val i = parseSeed + 107
            parseCounter = i % 128
            if (i % 2 != 0) {
                93 / 0
            }
        }

        // Decrypts the char pairs in 16 reflective rounds and stores the first `length` chars in out[0].
        private fun decodeChars(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The cursor's position indexes the current pair. Only the reflective call at the end
            // of each pass advances it, so the while loop depends on that call to terminate.
            val cursor = CursorHolder()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val pair = CharArray(2)
            val start = roundSeed + 75
            roundCounter = start % 128
            while (cursor.position < encoded.size) {
                val step = roundCounter + 109
                roundSeed = step % 128
                // sum starts at 58224 and drops by 40503 per round in Int arithmetic, giving 17721
                // after one round and -22782 after two.
                var sum = 58224
                if (step % 2 == 0) {
                    pair[0] = encoded[cursor.position]
                    pair[1] = encoded[cursor.position % 1]
                } else {
                    pair[0] = encoded[cursor.position]
                    pair[1] = encoded[cursor.position + 1]
                }
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The left char is mixed with the round sum and with its own value shifted
                    // left by 4, plus the low 16 bits of firstRoundMix xored with the 64-bit
                    // constant.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundMix.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val leftKey = firstRoundKey
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // The method is looked up under a fixed key. On the first miss, its class
                        // is loaded, the name comes from decodeBytes and the method is resolved
                        // with four int parameters. It is then cached, so later rounds skip
                        // reflection.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 13,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1501,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(first.toShort(), second.toShort(), second.toInt(), names)
                            method = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Invocation wraps failures, so the cause is rethrown to let callers see
                        // the underlying exception.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and its new value then drives the second
                    // half-step. Swapping this order would change every output char.
                    pair[1] = newRight
                    val leftValue = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundMix.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val rightKey = secondRoundKey
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = leftValue.code
                        // This is the same cached method as in the first half-step, now combining
                        // the old left char with the new right char's mix and secondRoundKey.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                12 - Process.getGidForName(""),
                                1501 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.indexOf("", "", 0).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(first.toShort(), second.toShort(), second.toInt(), names)
                            method = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // The sum changes only after both halves are updated, so both half-steps of a
                    // round share one sum.
                    sum -= 40503
                    round++
                }
                // Both chars of the pair are written at position and position + 1, so an
                // odd-length input would index past the array.
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                try {
                    // The cursor is passed as both arguments to a method resolved and cached like
                    // the round method, which is what moves position to the next pair.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 57,
                            Color.argb(0, 0, 0, 0) + 1543,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        ) as Class<*>
                        val first: Byte = 1
                        val second: Byte = (first - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(first.toShort(), second.toShort(), second.toInt(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. A length larger than the decoded array makes
            // the String constructor throw.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Sets the four fixed char keys read by decodeChars. It is called from the companion's
         * init block.
         */
        internal fun initCharKeys() {
            secondRoundKey = '\udec2'
            firstRoundMix = '\u12e1'
            firstRoundKey = '\u1ff3'
            secondRoundMix = '\u5249'
        }

        // Builds a short string from the byte table and stores it in out[0].
        private fun decodeBytes(first: Short, second: Short, offset: Int, out: Array<Any?>) {
            // The result holds 1 - 2 * second bytes, and the table is read from index offset * 4 +
            // 4. With second 0 the array has one byte, and the loop writes it and returns before
            // reading any table entry.
            var value = 111 - first * 4
            val doubled = second * 2
            val bytes = dataBytes
            var index = offset * 4 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            if (bytes == null) {
                val startIndex = index
                index++
                value = last + startIndex
            }
            var position = 0
            while (true) {
                // Each pass writes the current value before checking for the end, so the final
                // byte is stored before any further delta is read.
                result[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the result size.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value plus a signed table delta, truncated
                // to a byte when stored.
                val delta = bytes[index]
                index++
                value += delta
                position = nextPosition
            }
        }
    }
}
