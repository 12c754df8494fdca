/*
 * Turns a Gson JSON object describing a card payment method into a CardPaymentMethod, including
 * its list of payment options. deserialize hands off to parseMaterial, which reads the scalar
 * fields and then walks the payment-options element. That element is either an array or an object
 * keyed by integer indexes, and each entry is built by parsePaymentOption. parsePaymentOption
 * picks the option class from the entry's type field when one is present; otherwise it decides
 * from which keys the entry has and whether an index was supplied. Several key names come from
 * decodeString, which runs a pairwise 16-round cipher through reflectively loaded helpers cached
 * in ReflectionCache.
 */
package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.core.getOptionalBoolean
import com.telvavel.ixvaza.core.getOptionalInt
import com.ixvaza.others.gson.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import support.BankAccount
import support.CardPaymentMethod
import support.DecodeCursor
import support.Installment
import support.InstallmentWithFinancingCost
import o.InterestBearing
import support.MerchantInstallment
import o.Store as PaymentOptionItem
import support.PromotionWithFinancingCost
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Keeps no per-instance state, so each call builds its result only from the element it is given.
 */
class MaterialAfterCardPaymentMethodDeserializer : JsonDeserializer<CardPaymentMethod> {

    /**
     * Besides JsonParseException, callers can see IllegalArgumentException for an unknown option
     * type, and Kotlin null errors when a required key is absent and its value is read.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CardPaymentMethod = parseMaterial(json, typeOfT, context)

    private fun parseMaterial(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): CardPaymentMethod {
        val jsonObject = json.asJsonObject
        // An absent installmentId defaults to 0, not null.
        val installment = jsonObject.getOptionalInt("installmentId") ?: 0
        val name = jsonObject[decodeString(4, charArrayOf()).intern()].asString
        // Prefers the small image URL and falls back to imageUrl only when imageSmallUrl is
        // absent; if neither key exists, reading the value fails.
        val urlOfImage = jsonObject[if (jsonObject.has("imageSmallUrl")) "imageSmallUrl" else "imageUrl"].asString
        // Both numeric settings default to 0 when the key is missing.
        val securityCodeLength = jsonObject.getOptionalInt("securityCodeLength") ?: 0
        val peiEnabled = jsonObject.getOptionalInt("peiEnabled") ?: 0
        val paymentType = jsonObject[decodeString(4, charArrayOf()).intern()]
        // The comparison is exact and case-sensitive, so any other payment type text yields false.
        val acceptMP = paymentType.asString == decodeString(6, charArrayOf()).intern()
        // Security codes count as required unless the JSON explicitly says false.
        val requireSecurityCode = jsonObject.getOptionalBoolean("requireSecurityCode") ?: true
        val requireSecurityCodeOnPei = jsonObject.getOptionalBoolean("requireSecurityCodeOnPei") ?: true
        // The options element decides the parsing branch below: an array is read in order, while
        // an object supplies an index per entry.
        val paymentOptions = json.asJsonObject[decodeString(12, charArrayOf()).intern()]
        var paymentOptionsList: MutableList<PaymentOptionItem> = mutableListOf()
        if (paymentOptions.isJsonArray) {
            paymentOptions.asJsonArray.forEach {
                // Array entries pass a null index, so PROMOTION and PROMOTION_WITH_FC types and
                // the key-based promotion branch only work in the object form.
                val paymentOption = parsePaymentOption(json, it.asJsonObject, null)
                paymentOptionsList.add(paymentOption)
            }
        } else {
            paymentOptions.asJsonObject.entrySet().forEach {
                // Keys must be integer text, for example "3" becomes index 3; a non-numeric key
                // throws NumberFormatException.
                val installmentIndex = it.key.toInt()
                val paymentOption =
                    parsePaymentOption(json, it.value.asJsonObject, installmentIndex)
                paymentOptionsList.add(paymentOption)
            }
        }
        // Bank account types replace the parsed options and reuse the first option's installment id
        if (json.asJsonObject.has("bankAccountTypes")) {
            // Requires at least one parsed option whose runtime class is an Installment; otherwise
            // the index or the cast throws.
            val firstInstallment = paymentOptionsList[0] as Installment
            val installmentId = firstInstallment.installmentId
            // Starting a fresh list discards every option parsed above; only the installment id
            // survives.
            paymentOptionsList = mutableListOf()
            val bankAccountTypes = json.asJsonObject["bankAccountTypes"]
            bankAccountTypes.asJsonArray.forEach {
                val item = it.asJsonObject
                paymentOptionsList.add(
                    BankAccount(
                        installmentId,
                        item[decodeString(4, charArrayOf()).intern()].asString,
                        item["number"].asString
                    )
                )
            }
        }
        // requireSecurityCodeOnPei comes before requireSecurityCode here, so swapping them would
        // silently exchange the two flags.
        return CardPaymentMethod(
            installment,
            name,
            urlOfImage,
            requireSecurityCodeOnPei,
            requireSecurityCode,
            securityCodeLength,
            peiEnabled,
            acceptMP,
            paymentOptionsList
        )
    }

    /**
     * json is the whole payment-method object, which promotions read their acquirer code from;
     * installmentMerchant is the entry's index in the object form and null in the array form.
     */
    private fun parsePaymentOption(
        json: JsonElement,
        paymentOptionObj: JsonObject,
        installmentMerchant: Int?
    ): PaymentOptionItem {
        (paymentOptionObj.has(decodeString(4, charArrayOf()).intern())).run {
            // The run receiver is whether the entry has the type key, so `this` in the first
            // branch is that Boolean.
            when {
                this -> {
                    val optionType = paymentOptionObj.get(decodeString(4, charArrayOf()).intern()).asString
                    // Type strings are matched exactly against PaymentOptionType, and any other
                    // value throws IllegalArgumentException quoting the whole entry.
                    when (optionType) {
                        // Both types fall through to the when below, which builds them from the
                        // index or the entry's fields.
                        MaterialAfterCardPaymentMethodDeserializer.PaymentOptionType.INSTALLMENT,
                        MaterialAfterCardPaymentMethodDeserializer.PaymentOptionType.MERCHANT_INSTALLMENT -> {
                            // built after this when
                        }
                        // Reads five fields straight from the entry, including its type value as
                        // the last argument; every field is required.
                        MaterialAfterCardPaymentMethodDeserializer.PaymentOptionType.INSTALLMENT_WITH_FC -> return InstallmentWithFinancingCost(
                            paymentOptionObj.get(decodeString(5, charArrayOf()).intern()).asDouble,
                            paymentOptionObj.get("installmentId").asInt,
                            paymentOptionObj.get("financialRate").asDouble,
                            paymentOptionObj.get("receivedAmount").asDouble,
                            paymentOptionObj.get(decodeString(4, charArrayOf()).intern()).asString
                        )
                        // Needs a non-null index, and reads the acquirer code from the outer
                        // method object rather than from the entry.
                        MaterialAfterCardPaymentMethodDeserializer.PaymentOptionType.PROMOTION -> return InterestBearing(
                            installmentMerchant!!,
                            paymentOptionObj.get("Name").asString,
                            paymentOptionObj.get("PromotionId").asInt,
                            paymentOptionObj.get("Amount").asDouble,
                            json.asJsonObject.get(decodeString(8, charArrayOf()).intern()).asString,
                            paymentOptionObj.get(MaterialAfterCardPaymentMethodDeserializer.PaymentOption.CFT).asDouble,
                            paymentOptionObj.get("trasladaCFT").asBoolean
                        )
                        // Same as PROMOTION but without the CFT and trasladaCFT fields.
                        MaterialAfterCardPaymentMethodDeserializer.PaymentOptionType.PROMOTION_WITH_FC -> return PromotionWithFinancingCost(
                            installmentMerchant!!,
                            paymentOptionObj.get("Name").asString,
                            paymentOptionObj.get("PromotionId").asInt,
                            paymentOptionObj.get("Amount").asDouble,
                            json.asJsonObject.get(decodeString(8, charArrayOf()).intern()).asString
                        )
                        else -> throw IllegalArgumentException("Couldn't parse the received payload. Unknown type for: $paymentOptionObj")
                    }

                    when {
                        // In the object form, an entry of either type becomes a
                        // MerchantInstallment carrying only its index, whatever else it holds.
                        installmentMerchant != null -> return MerchantInstallment(installmentMerchant)
                        else -> {
                            // Only array entries reach here, and installmentId is required for
                            // them.
                            val installmentId = paymentOptionObj.get("installmentId").asInt
                            val acquirerCode = paymentOptionObj.get(decodeString(4, charArrayOf()).intern()).asString
                            // A missing description becomes an empty string.
                            val description = paymentOptionObj.getOptionalString(decodeString(3, charArrayOf()).intern()) ?: ""
                            val financialRate = paymentOptionObj.getOptionalInt(decodeString(11, charArrayOf()).intern())
                            // Only a positive rate selects the constructor with rate and
                            // description; for example 12 gives Installment(id, code, 12,
                            // description), while 0, a negative value or no value gives the
                            // two-argument form.
                            return if (financialRate != null && financialRate > 0) {
                                Installment(installmentId, acquirerCode, financialRate, description)
                            } else {
                                Installment(installmentId, acquirerCode)
                            }
                        }
                    }
                }
                // Untyped entries count as promotions only with an index and all of Name,
                // PromotionId and Amount present.
                installmentMerchant != null && (
                paymentOptionObj.has("Name") &&
                        paymentOptionObj.has("PromotionId") &&
                        paymentOptionObj.has("Amount")
                ) -> {
                    // The acquirer code comes from the outer method object, so every promotion in
                    // one payload shares it.
                    val acquirerCode = json.asJsonObject.get(decodeString(8, charArrayOf()).intern()).asString
                    val name = paymentOptionObj.get("Name").asString
                    val promotionId = paymentOptionObj.get("PromotionId").asInt
                    val amount = paymentOptionObj.get("Amount").asDouble

                    // Both the CFT key and trasladaCFT must be present for an InterestBearing; if
                    // either is missing, the entry becomes a PromotionWithFinancingCost.
                    val hasAllDetails = paymentOptionObj.has(MaterialAfterCardPaymentMethodDeserializer.PaymentOption.CFT) &&
                            paymentOptionObj.has("trasladaCFT")

                    if (hasAllDetails) {
                        val cft = paymentOptionObj.get(MaterialAfterCardPaymentMethodDeserializer.PaymentOption.CFT).asDouble
                        val trasladaCFT = paymentOptionObj.get("trasladaCFT").asBoolean
                        return InterestBearing(
                            installmentMerchant,
                            name,
                            promotionId,
                            amount,
                            acquirerCode,
                            cft,
                            trasladaCFT
                        )
                    }
                    return PromotionWithFinancingCost(
                        installmentMerchant,
                        name,
                        promotionId,
                        amount,
                        acquirerCode
                    )
                }
                // Any other indexed, untyped entry becomes a MerchantInstallment with just its
                // index.
                installmentMerchant != null -> return MerchantInstallment(installmentMerchant)
                // Unindexed, untyped entries without installmentId are rejected.
                !paymentOptionObj.has("installmentId") -> throw IllegalArgumentException("Couldn't parse the received payload. Unknown type for: $paymentOptionObj")
                paymentOptionObj.has(decodeString(4, charArrayOf()).intern()) -> {
                    val installmentId = paymentOptionObj.get("installmentId").asInt
                    val acquirerCode = paymentOptionObj.get(decodeString(4, charArrayOf()).intern()).asString
                    val financialRate = paymentOptionObj.getOptionalInt(decodeString(11, charArrayOf()).intern())
                    return when {
                        financialRate != null && financialRate > 0 -> Installment(
                            installmentId,
                            acquirerCode,
                            financialRate
                        )
                        else -> Installment(
                            installmentId,
                            acquirerCode
                        )
                    }
                }
                else -> throw IllegalArgumentException("Couldn't parse the received payload. Unknown type for: $paymentOptionObj")
            }
        }
    }

    /**
     * Values of the entry's type field, compared by exact string equality.
     */
    private object PaymentOptionType {
        const val INSTALLMENT = "INSTALLMENT"
        const val INSTALLMENT_WITH_FC = "INSTALLMENT_WITH_FC"
        const val MERCHANT_INSTALLMENT = "MERCHANT_INSTALLMENT"
        const val PROMOTION = "PROMOTION"
        const val PROMOTION_WITH_FC = "PROMOTION_WITH_FC"
    }

    /**
     * Key names for fields inside a single payment-option entry.
     */
    private object PaymentOption {
        const val CFT = ""
        const val PROMOTION_ID = "PromotionId"
        const val NAME = "Name"
        const val AMOUNT = "Amount"
        const val TRASLADA_CFT = "trasladaCFT"
        const val INSTALLMENT_TAG = "tag"
        const val INSTALLMENT = "installment"
    }

    /**
     * Key names for entries of the bankAccountTypes array.
     */
    private object BankAccountType {
        const val NAME = "name"
        const val NUMBER = "number"
    }

    /**
     * Key names for financing-cost option fields.
     */
    private object FinancingCost {
        const val TOTAL = "total"
        const val FINANCIAL_RATE = "financialRate"
        const val RECEIVED_AMOUNT = "receivedAmount"
    }

    /**
     * The four key chars start as zero and are set once when the class initializes, so they are in
     * place before decodeString first runs.
     */
    private companion object {
        private var secondMixKey = '\u0000'
        private var firstShiftKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var secondShiftKey = '\u0000'
        private val methodNameBytes = byteArrayOf()
        /**
         * Masked with 3 in advanceCursor to derive the arguments for the method-name lookup.
         */
        private val methodNameSeed = 133

        init {
            initKeys()
        }

        private fun initKeys() {
            secondMixKey = '\ud624'
            firstShiftKey = '\ud8b2'
            firstMixKey = '\u6077'
            secondShiftKey = '\u5d1e'
        }

        // Decodes the character pairs of an encoded string in 16 rounds each and keeps the first `length` chars
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The cursor index is moved forward only by advanceCursor, so the loop depends on that
            // helper to reach the end of the array.
            val cursor = DecodeCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each step reads a pair at index and index + 1, so the encoded array is expected to
            // have even length.
            while (cursor.index < encoded.size) {
                block[0] = encoded[cursor.index]
                block[1] = encoded[cursor.index + 1]
                // sum falls by 40503 each round, so over 16 rounds it goes from 58224 to 58224 -
                // 648048 = -589824, within Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // The right half is updated from the old left first, and the left half then
                    // uses the updated right, so reordering these steps changes every output char.
                    block[1] = cipherRound(right.code, leftMix, left.code ushr 5, firstMixKey.code)
                    val currentLeft = block[0]
                    val updatedRight = block[1]
                    val rightMix = (updatedRight.code + sum) xor
                            ((updatedRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    block[0] = cipherRound(currentLeft.code, rightMix, updatedRight.code ushr 5, secondMixKey.code)
                    sum -= 40503
                }
                // Decoded chars go back to the same positions they were read from.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                advanceCursor(cursor)
            }
            // Only the first `length` chars are returned, so length must not exceed the encoded
            // array size.
            return String(decoded, 0, length)
        }

        // Runs one cipher step through the reflectively loaded helper, caching the looked-up method
        private fun cipherRound(value: Int, mixed: Int, shifted: Int, key: Int): Char {
            try {
                // The integer key identifies this helper in the shared cache, so the class load
                // and method lookup happen only on the first miss.
                var method = ReflectionCache.methodCache.get(-1727891620)
                if (method == null) {
                    // Loads the helper class by numeric arguments and finds a static method taking
                    // four ints.
                    val cipherClass = ReflectionCache.loadClass(13, 1501, '\u0000') as Class<*>
                    method = cipherClass.getMethod(
                        decodeMethodName(0, -1, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1727891620, method)
                }
                // Invoked with a null receiver as a static method, and the returned object is cast
                // to Char.
                return (method as Method).invoke(null, value, mixed, shifted, key) as Char
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps reflection wrappers so callers see the helper's own
                // exception; the caught throwable is rethrown when it has no cause.
                throw e.cause ?: e
            }
        }

        // Moves the cursor to the next character pair through the reflectively loaded helper
        private fun advanceCursor(cursor: DecodeCursor) {
            try {
                // Uses a separate cache key from cipherRound, so each helper is looked up once.
                var method = ReflectionCache.methodCache.get(632818852)
                if (method == null) {
                    val cursorClass = ReflectionCache.loadClass(57, 1543, '\u0000') as Class<*>
                    // With methodNameSeed 133, 133 and 3 is 1, so seed is 1, negated is -1 and the
                    // count passed below is 0.
                    val seed = (methodNameSeed and 3).toByte()
                    val negated = (-seed).toByte()
                    method = cursorClass.getMethod(
                        decodeMethodName(seed.toInt(), negated.toInt(), (negated + 1).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(632818852, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                // Same unwrapping as in cipherRound: the helper's own exception propagates.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of 1 - 2 * count bytes; both callers pass count 0, so the result is a
         * single char whose value depends only on offset.
         */
        private fun decodeMethodName(offset: Int, start: Int, count: Byte): String {
            val source = methodNameBytes
            var position = start + 4
            // For the first char, value is 111 minus four times offset; later chars would subtract
            // successive source bytes from it.
            var value = 111 - offset * 4
            val doubled = count * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (source == null) {
                value = last + -position
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                // last is -2 * count, so with count 0 the loop stops right after writing the first
                // byte and never reads the source array.
                if (index == last) {
                    break
                }
                position++
                value += -source[position]
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
