/*
 * Turns a JSON object into a DataConstraints value by setting optional length limits, amount
 * limits and a format on a DataConstraints.Builder, then building it. A currency is looked up
 * once, from the object's currency code or from DEFAULT_CURRENCY_CODE, and the amount limits are
 * read only when the provider returns one. Some JSON keys, and the format name for
 * FormatType.Document, are produced at runtime by decodeString. decodeString runs a sixteen-round
 * transform over character pairs, calling helper methods found by reflection and cached in
 * ReflectionHelper.methodCache. The companion's key characters and counters are static state that
 * every decodeString call shares.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalInt
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.CurrencyProvider
import o.DataConstraints
import support.IndexHolder
import support.ReflectionHelper

/**
 * Gson deserializer that needs a CurrencyProvider so it can attach a currency to the amount
 * limits.
 */
internal class DataConstraintsDeserializer(
    private val currencyProvider: CurrencyProvider
) : JsonDeserializer<DataConstraints> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DataConstraints {
        // asJsonObject throws when the element is not a JSON object, so arrays and primitives fail
        // here before any field is read.
        val constraints = json.asJsonObject
        // The fallback applies only when the key is missing; a key that is present is always read
        // with asString.
        val currencyCode = if (json.asJsonObject.has("currencyCode")) {
            json.asJsonObject["currencyCode"].asString
        } else {
            DEFAULT_CURRENCY_CODE
        }
        // If the provider returns null, the amount block below is skipped, and maxAmount and
        // minAmount stay unset on the builder.
        val currency = currencyCode?.let { code -> currencyProvider.getCurrencyFor(code) }

        val builder = DataConstraints.Builder()
        // A limit is set only when getOptionalInt yields a non-null value, so absent keys leave
        // the builder's own defaults in place.
        constraints.getOptionalInt("maxLength")?.let { builder.maxLength = it }
        constraints.getOptionalInt("minLength")?.let { builder.minLength = it }
        if (currency != null) {
            // decodeString writes the key name into slot 0 of this one-element array; it is
            // interned before the lookup.
            val maxAmountKey = arrayOfNulls<Any>(1)
            decodeString(9, CharArray(0), maxAmountKey)
            val maxAmount = constraints.getOptionalInt((maxAmountKey[0] as String).intern())
            // The integer amount is widened to Double, so 500 becomes MaterialMoney(500.0,
            // currency).
            maxAmount?.let { builder.maxAmount = MaterialMoney(it.toDouble(), currency) }
            val minAmountKey = arrayOfNulls<Any>(1)
            decodeString(9, CharArray(0), minAmountKey)
            val minAmount = constraints.getOptionalInt((minAmountKey[0] as String).intern())
            minAmount?.let { builder.minAmount = MaterialMoney(it.toDouble(), currency) }
        }
        val format = constraints.getOptionalString("format")
        if (format != null) {
            // Four format names match as literals; any other value is compared only with a decoded
            // name, and a value that matches nothing leaves builder.format unset.
            when (format) {
                "transport-card" -> builder.format = DataConstraints.FormatType.TransportCard
                "mobile" -> builder.format = DataConstraints.FormatType.Mobile
                "phone" -> builder.format = DataConstraints.FormatType.Phone
                "number" -> builder.format = DataConstraints.FormatType.Number
                else -> {
                    // The encoded key is only decoded when the hash matches
                    if (format.hashCode() == 861720859) {
                        // The full equality check below is still needed after the hash test,
                        // because different strings can share a hash code.
                        val formatKey = arrayOfNulls<Any>(1)
                        decodeString(8, CharArray(0), formatKey)
                        if (format == (formatKey[0] as String).intern()) {
                            builder.format = DataConstraints.FormatType.Document
                        }
                    }
                }
            }
        }

        return builder.build()
    }

    /**
     * Holds the static state used by decodeString and decodeName; it is shared by every
     * deserializer instance.
     */
    private companion object {
        private val encodedNames = byteArrayOf()
        private val encodedNamesLength = 30
        @Deprecated(message = "")
        const val DEFAULT_CURRENCY_CODE = "604"

        /**
         * Set in initChars. keyB and keyD feed the mix terms in decodeString, and keyA and keyC
         * are passed to the reflected helper.
         */
        private var keyA: Char = ' '

        private var keyB: Char = ' '

        private var keyC: Char = ' '

        private var keyD: Char = ' '

        /**
         * decodeString steps these modulo 128, each from the other: decodeStateA once per block
         * and decodeStateB once per round.
         */
        private var decodeStateA: Int = 0

        private var decodeStateB: Int = 1

        /**
         * The init block sets counterB from counterA: (0 + 51) % 128 gives 51.
         */
        private var counterA: Int = 0

        private var counterB: Int = 1

        /**
         * Each Int is narrowed to a 16-bit Char code unit.
         */
        private fun initChars() {
            keyA = 40115.toChar()
            keyB = 23203.toChar()
            keyC = 9083.toChar()
            keyD = 64108.toChar()
        }

        /**
         * Runs when the companion is first initialised, so the key characters are set before any
         * decodeString call reads them.
         */
        init {
            initChars()

            counterB = (counterA + 51) % 128
        }

        // Decodes an embedded string; each round is computed by helper methods resolved at runtime
        private fun decodeString(length: Int, chars: CharArray, incoming: Array<Any?>) {
            // The input is read in pairs, chars[i] and chars[i + 1], so it must have an even
            // length. The output keeps the first length characters of the transformed array.
            val indexHolder = IndexHolder()
            val decoded = CharArray(chars.size)
            indexHolder.index = 0
            val block = CharArray(2)
            while (indexHolder.index < chars.size) {
                block[0] = chars[indexHolder.index]
                block[1] = chars[indexHolder.index + 1]
                decodeStateA = (decodeStateB + 99) % 128
                // acc falls by 40503 each round: 58224, then 17721, then -22782, and so on for
                // sixteen rounds.
                var acc: Int = 58224
                for (round in 0..15) {
                    decodeStateB = (decodeStateA + 59) % 128
                    val right = block[1]
                    val left = block[0]
                    // The term added to the shifted left value is the low 16 bits of keyB XOR the
                    // 64-bit constant.
                    val leftMix = (left.code + acc) xor
                        ((left.code shl 4) + (keyB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        // The lookup uses the same cache key as the second half-round, so
                        // whichever half resolves the method first stores it, and both halves then
                        // call that same method.
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // Each of the first two arguments is a sign (-1, 0 or 1) taken from a
                            // ViewConfiguration value and added to a fixed base.
                            val helperClass = ReflectionHelper.resolveClass(
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 12,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1500,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, methodName)
                            method = helperClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, keyC.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps helper failures in InvocationTargetException;
                        // rethrowing the cause passes on the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The right half is updated first because its new value feeds rightMix;
                    // swapping these steps would change every decoded character.
                    block[1] = newRight

                    val currentLeft = block[0]
                    val rightMix = (newRight.code + acc) xor
                        ((newRight.code shl 4) + (keyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionHelper.methodCache.get(-1727891620)
                        if (method == null) {
                            // This path is reached only if the cache is still empty at this point.
                            // It uses constant expressions in place of the ViewConfiguration
                            // values.
                            val helperClass = ReflectionHelper.resolveClass(
                                13 - View.MeasureSpec.getMode(0),
                                1500 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, methodName)
                            method = helperClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, keyA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft

                    // acc changes once per round, after both halves of the pair are updated.
                    acc -= 40503
                }

                // The finished pair is stored at the same positions it was read from.
                decoded[indexHolder.index] = block[0]
                decoded[indexHolder.index + 1] = block[1]
                // Moves the index holder on to the next block
                try {
                    // The helper is invoked with indexHolder twice and advances its index. The
                    // while loop ends only when the index reaches chars.size or goes past it.
                    var method = ReflectionHelper.methodCache.get(632818852)
                    if (method == null) {
                        val zeroLength = PointF.length(0.0f, 0.0f)
                        val classId = 57 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)
                        val classOffset = TextUtils.getOffsetBefore("", 0) + 1543
                        val otherZeroLength = PointF.length(0.0f, 0.0f)
                        val helperClass = ReflectionHelper.resolveClass(
                            classId,
                            classOffset,
                            (if (otherZeroLength > 0.0f) 1 else if (otherZeroLength == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, methodName)
                        method = helperClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, indexHolder, indexHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through incoming[0], as with every other caller of this helper
            // in the file.
            incoming[0] = String(decoded, 0, length)
        }

        /**
         * Builds a name of length * 2 + 1 bytes. The first byte is base * 4 + 107, and each later
         * byte adds the next encodedNames entry to the running value. With length 0, the loop
         * returns on its first pass with one byte and reads nothing from encodedNames.
         */
        private fun decodeName(base: Int, length: Int, offset: Short, incoming: Array<Any?>) {
            val lastIndex = length * 2
            // sourceIndex is incremented before each read, so the first entry read is at 4 -
            // offset * 2.
            var sourceIndex = 3 - offset * 2
            var value = base * 4 + 107
            val name = ByteArray(lastIndex + 1)
            var position = -1
            while (true) {
                sourceIndex++
                position++
                name[position] = value.toByte()
                if (position == lastIndex) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has lastIndex +
                    // 1 characters.
                    incoming[0] = String(name, Charsets.ISO_8859_1)
                    return
                }
                // The running value is an Int; toByte keeps only its low 8 bits when each byte is
                // stored.
                value += encodedNames[sourceIndex]
            }
        }
    }

}
