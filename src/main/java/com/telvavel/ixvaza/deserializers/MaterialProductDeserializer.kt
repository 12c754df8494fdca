/*
 * Turns a Gson JSON object into a MappingBucket that pairs a MaterialProduct with an optional list
 * of price adjustments. deserialize hands the element to deserializeProduct, which reads the
 * required fields, pads the currency code, builds the money value, copies the optional fields, and
 * then calls parseAdjustments. Several JSON keys are not literals; decodeString in the companion
 * object builds them at run time by calling methods found through reflection and cached in
 * ReflectionRegistry. The companion's counters and key are static state shared by every instance
 * and updated along all of these paths, and its init sets the key before any string is built.
 */
package com.telvavel.ixvaza.deserializers

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.telvavel.ixvaza.core.getOptionalDouble
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney

import java.lang.reflect.Method
import java.lang.reflect.Type

import o.Currency
import o.CurrencyBase
import o.CurrencyProvider
import o.MappingBucket
import o.MaterialMoneyPayload
import o.MaterialProduct
import o.PercentageFee
import support.ReflectionRegistry
import o.StringDecodeState
import o.TaxSettingProvider as TaxSettingsProvider

/**
 * currencyProvider turns the currency code into the Currency used for both the product price and
 * AMOUNT adjustments, and taxes turns each adjustment id into its tax setting.
 */
class MaterialProductDeserializer(private val currencyProvider: CurrencyProvider,
                                  private val taxes: TaxSettingsProvider) : JsonDeserializer<MappingBucket> {
    /**
     * Gson entry point whose result comes from deserializeProduct; the modulo keeps the shared
     * counter in the range 0 to 127.
     */
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): MappingBucket {
        val counter = decodeStateD + 31
        decodeStateC = counter % 128
        if (counter % 2 != 0) {
            deserializeProduct(json, type, context)
            throw NullPointerException()
        }
        return deserializeProduct(json, type, context)
    }

    @Throws(JsonParseException::class)
    fun deserializeProduct(json: JsonElement, type: Type, context: JsonDeserializationContext): MappingBucket {
        // The four required fields are read by direct indexing, so a missing key yields null from
        // JsonObject.get and the following as* call throws, which ends the whole deserialization.
        val jsonObject = json.asJsonObject
        val productId = jsonObject["productId"].asInt
        val productName = jsonObject["productName"].asString
        // Read as a double despite the variable name.
        val productPriceStr = jsonObject["productPrice"].asDouble
        var currencyCode = jsonObject["currencyCode"].asString
        //OJO que deberia fallar si no recibo esto.

        // completa el codigo de moneda por delante hasta tener tres caracteres
        while (currencyCode.length < 3) {
            val builder = StringBuilder()
            val padding = arrayOfNulls<Any>(1)
            // TextUtils.indexOf on an empty string returns -1, so the seed passed here is 0 on
            // each pass.
            decodeString(TextUtils.indexOf("", '0') + 1, charArrayOf(), padding)
            // Each pass prepends the decoded text to the current code, and the loop checks the
            // length again after every pass.
            currencyCode = builder.append((padding[0] as String).intern()).append(currencyCode).toString()
        }

        // The same currency code is looked up again for the adjustments, so both lookups see the
        // padded value.
        val materialMoney = MaterialMoney(productPriceStr, currencyProvider.getCurrencyFor(currencyCode))
        val product = MaterialProduct(productId, productName, materialMoney)
        if (jsonObject.has("productHash")) {
            decodeStateD = (decodeStateC + 59) % 128
            // A productHash that is not a string makes asString throw, and the catch leaves hash
            // unchanged.
            try {
                product.hash = jsonObject["productHash"].asString
            } catch (e: Exception) { //nothing
            }
        }
        if (jsonObject.has("categoryId")) {
            // If asInt fails, for example on a non-numeric string, neither categoryId nor
            // categoryIdString is assigned, because the string copy is only made after a
            // successful read.
            try {
                product.categoryId = jsonObject["categoryId"].asInt
                product.categoryIdString = product.categoryId.toString()
            } catch (e: Exception) { //nothing
            }
        }
        val productDescription = jsonObject.getOptionalString("productDescription")
        if (productDescription != null) {
            // description and imageUrl are only overwritten when the optional key holds a value,
            // so the product keeps its own defaults otherwise.
            product.description = productDescription
            decodeStateC = (decodeStateD + 23) % 128
        }
        val productImageUrl = jsonObject.getOptionalString("productImageUrl")
        if (productImageUrl != null) {
            product.imageUrl = productImageUrl
            decodeStateD = (decodeStateC + 25) % 128
        }

        val minVolume = AudioTrack.getMinVolume()
        val extraKey = arrayOfNulls<Any>(1)
        // The seed is the sign of AudioTrack.getMinVolume(), mapped to 1, 0 or -1.
        decodeString(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1, charArrayOf(), extraKey)
        val extraInfo = jsonObject.getOptionalString((extraKey[0] as String).intern())
        if (extraInfo != null) {
            product.extraInfo = extraInfo
        }

        // May be null, and MappingBucket receives it as it is.
        val productAdjustments = parseAdjustments(jsonObject, currencyProvider.getCurrencyFor(currencyCode))
        val bucket = MappingBucket(product, productAdjustments)
        return bucket
    }

    /**
     * Returns null when the decoded key is absent, when its value is not an array, or when the
     * array is empty; a non-empty array whose entries are all rejected returns an empty list.
     */
    private fun parseAdjustments(json: JsonObject, currency: Currency): java.util.ArrayList<CurrencyBase>? {
        val adjustmentsKey = arrayOfNulls<Any>(1)
        // TextUtils.getOffsetBefore with offset 0 returns 0, so the seed is 0.
        decodeString(TextUtils.getOffsetBefore("", 0), charArrayOf(), adjustmentsKey)
        var adjustments: java.util.ArrayList<CurrencyBase>? = null
        if (json.has((adjustmentsKey[0] as String).intern())) {
            val counter = decodeStateC + 11
            decodeStateD = counter % 128
            val arrayKey = arrayOfNulls<Any>(1)
            // Presence is checked under one decoded key, but the array is read under a second key,
            // and the parity of the counter chooses that key's seed.
            if (counter % 2 == 0) {
                decodeString(ViewConfiguration.getScrollBarSize() * 25, charArrayOf(), arrayKey)
            } else {
                decodeString(ViewConfiguration.getScrollBarSize() shr 8, charArrayOf(), arrayKey)
            }
            val adjustmentsArray = json[(arrayKey[0] as String).intern()]
            if (!adjustmentsArray.isJsonArray) return adjustments
            for (adjustment in adjustmentsArray.asJsonArray) {
                // Each element must be a JSON object; otherwise asJsonObject throws and the whole
                // parse stops.
                val adjustmentJson = adjustment.asJsonObject
                val idKey = arrayOfNulls<Any>(1)
                // KeyEvent.normalizeMetaState(0) returns 0, which becomes the seed.
                decodeString(KeyEvent.normalizeMetaState(0), charArrayOf(), idKey)
                // A missing id becomes an empty string, and that string is still passed to
                // getTaxSettingForId.
                val adjId = adjustmentJson.getOptionalString((idKey[0] as String).intern()) ?: ""
                val typeKey = arrayOfNulls<Any>(1)
                // TextUtils.indexOf("", "") returns 0.
                decodeString(TextUtils.indexOf("", ""), charArrayOf(), typeKey)
                val adjType = adjustmentJson.getOptionalString((typeKey[0] as String).intern())
                var curAdjustment: CurrencyBase? = null
                if (adjType != null) {
                    decodeStateD = (decodeStateC + 93) % 128
                    // complexToFraction of 0 yields 0.0f, so the sign mapping below gives seed 0.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val valueKey = arrayOfNulls<Any>(1)
                    decodeString(if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, charArrayOf(), valueKey)
                    var adjValue = adjustmentJson.getOptionalDouble((valueKey[0] as String).intern())
                    if (adjValue != null) {
                        // Only strictly positive values survive; 0.0 or -5.0 becomes null and
                        // produces no adjustment.
                        if (adjValue > 0.0) {
                            decodeStateD = (decodeStateC + 107) % 128
                        } else {
                            adjValue = null
                        }
                        if (adjValue != null) {
                            // The type is matched case-insensitively, so "rate" with 0.15 becomes
                            // a PercentageFee of 15.0 and "amount" with 2.5 becomes 2.5 in the
                            // product currency; any other type leaves curAdjustment null.
                            when (adjType.uppercase()) {
                                "AMOUNT" -> {
                                    curAdjustment = MaterialMoneyPayload(taxes.getTaxSettingForId(adjId), MaterialMoney(adjValue, currency))
                                }
                                "RATE" -> {
                                    // fraccion a porcentaje
                                    curAdjustment = PercentageFee(taxes.getTaxSettingForId(adjId), adjValue * 100)
                                    decodeStateC = (decodeStateD + 103) % 128
                                }
                            }
                        }
                    }
                }
                if (curAdjustment == null) {
                    decodeStateC = (decodeStateD + 7) % 128
                }
                // The list is created on the first element whether or not that element is valid,
                // which is why all-rejected entries give an empty list instead of null.
                if (adjustments == null) adjustments = java.util.ArrayList()
                if (curAdjustment != null) {
                    val addCounter = decodeStateD + 119
                    decodeStateC = addCounter % 128
                    adjustments.add(curAdjustment)
                    if (addCounter % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            }
        }
        return adjustments
    }

    /**
     * Static state shared by all deserializer instances; init runs once when the companion is
     * first used.
     */
    private companion object {
        private val byteTable = byteArrayOf()
        private const val tableLength = 61

        // Mixing counters updated along the decoding and parsing paths
        private var decodeStateA = 0
        private var decodeStateB = 1
        private var decodeStateC = 0
        private var decodeStateD = 1
        /**
         * Set only by initKey and read by decodeString, where it is combined with a fixed mask.
         */
        private var key: Long = 0

        init {
            initKey()
            decodeStateC = (decodeStateD + 35) % 128
        }

        internal object Keys {
            object Tax {
                const val ID = ""
                const val TYPE = "type"
                const val VALUE = "value"
            }
        }

        private fun initKey() {
            key = -7736726006796779993L
        }

        // Decodes a protected string char by char through reflective helpers and stores it in out[0]
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = StringDecodeState()
            val chars = StringDecodeState.prepareChars(key xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            decodeStateB = (decodeStateA + 99) % 128
            while (state.index < chars.size) {
                decodeStateA = (decodeStateB + 109) % 128
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val currentKey = key
                val decoded = try {
                    // The Method is resolved once through ReflectionRegistry.loadClass and
                    // getMethod with three long parameters, then cached under this integer id so
                    // later calls skip the lookup.
                    var charMethod = ReflectionRegistry.methodCache.get(-1235113930)
                    if (charMethod == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = ReflectionRegistry.loadClass(
                            (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 3,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1435,
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        buildKeyString(0, 0, 0, methodName)
                        charMethod = decoderClass.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(-1235113930, charMethod)
                    }
                    (charMethod as Method).invoke(null, mixed, offset, currentKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    // Same lookup-once-and-cache pattern under a separate id, for a method that
                    // takes two Object arguments.
                    var advanceMethod = ReflectionRegistry.methodCache.get(234402381)
                    if (advanceMethod == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val classSeed = 10 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                        val classOffset = 173 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        advanceMethod = (ReflectionRegistry.loadClass(
                            classSeed,
                            classOffset,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 724).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(234402381, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Builds the result from position 4 to the end, leaving out the mask prefix.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a short string from byteTable and stores it in o[0]
        private fun buildKeyString(cp1: Byte, ci1: Int, keyLen: Byte, o: Array<Any?>) {
            var tableIndex = keyLen * 3 + 4
            val table = byteTable
            var value = cp1 * 2 + 122
            val length = 1 - ci1 * 3
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value = tableIndex + length
                tableIndex++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the array length.
                    o[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table[tableIndex]
                tableIndex++
                position = next
            }
        }
    }
}
