/*
 * Builds a CardPaymentMethod from a JSON object for Gson. deserialize reads the card's own fields,
 * then walks an optional options element that may be an array or an object keyed by numeric
 * strings, and passes each entry to createPaymentOption. Several JSON keys are rebuilt at runtime
 * by the companion's decode, which runs sixteen rounds per pair of ints with a key schedule from
 * transformKey and helper methods found by reflection. invokeCached stores each reflected Method
 * in MethodCache.cache under a fixed int key, so later calls skip the lookup.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalInt
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import shared.CardPaymentMethod
import o.CurrencyProvider
import support.DecodeState
import shared.InstallmentPaymentOption
import support.MethodCache
import shared.PaymentOption
import shared.PaymentOptionId
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Gson deserializer for card payment methods. currencyProvider is used only when an optional
 * string field is present in the card object.
 */
class MaterialBeforeCardPaymentMethodDeserializer(
    private val currencyProvider: CurrencyProvider
) : JsonDeserializer<CardPaymentMethod> {

    /**
     * Reads the scalar fields first, then collects payment options, and returns the card after the
     * optional currency lookup. Fields read with get(...).asString fail if their key is absent.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CardPaymentMethod {
        val jsonObj = json.asJsonObject

        // A missing installmentId yields 0 instead of failing.
        val id = jsonObj.getOptionalInt("installmentId") ?: 0
        val name = jsonObj.get(decode((ViewConfiguration.getScrollBarSize() shr 8) + 4, intArrayOf(-1475322854, 651087682))).asString
        // imageSmallUrl wins when present; otherwise imageUrl is required.
        val imageUrl = if (jsonObj.has("imageSmallUrl")) json.asJsonObject.get("imageSmallUrl").asString else json.asJsonObject.get("imageUrl").asString
        val issuerId = jsonObj.get(decode(View.combineMeasuredStates(0, 0) + 4, intArrayOf(-457863508, -1545234937))).asString
        val paymentOptions = mutableListOf<PaymentOption>()

        if (json.asJsonObject.has(decode(12 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()))) {
            val optionsElement = json.asJsonObject.get(decode(12 - TextUtils.indexOf("", ""), intArrayOf()))

            // Array entries carry no key, so createPaymentOption gets null and must build the
            // option from the entry's fields. In the object form each key is parsed with
            // Integer.parseInt, so a non-numeric key throws NumberFormatException.
            if (optionsElement.isJsonArray) {
                optionsElement.asJsonArray
                    .forEach { paymentOptions.add(createPaymentOption(json, it.asJsonObject, null)) }
            } else {
                optionsElement.asJsonObject.entrySet().forEach { entry ->
                    val paymentOptionId = Integer.parseInt(entry.key)
                    val jsonOption = entry.value.asJsonObject
                    paymentOptions.add(createPaymentOption(json, jsonOption, paymentOptionId))
                }
            }
        }

        // id (from installmentId) goes into issuerId, and the value read into the local issuerId
        // goes into iconUrl.
        val card = CardPaymentMethod(
            issuerId = id,
            name = name,
            imageUrl = imageUrl,
            iconUrl = issuerId,
            paymentOptions = paymentOptions
        )

        // Runs only when the optional string is present.
        jsonObj.getOptionalString(decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8, intArrayOf()))?.let {
            currencyProvider.getCurrencyFor(it)
        }

        return card
    }

    /**
     * Tries three cases in order. A numeric key from the object form wins outright. Next comes an
     * entry holding both installmentId and the name key. Last, an entry with only a positive count
     * takes installmentId from the parent card object. The IllegalArgumentException at the end is
     * not a JsonParseException and leaves deserialize as is.
     */
    private fun createPaymentOption(
        json: JsonElement,
        jsonObj: JsonObject,
        paymentOptionId: Int?
    ): PaymentOption {
        // Las cantidades en 0 o negativas se descartan
        val numberOfPayments = jsonObj.getOptionalInt(decode(11 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf()))?.let { if (it > 0) it else null }

        if (paymentOptionId != null) {
            // opción identificada por la clave numérica del objeto
            return PaymentOptionId(paymentOptionId)
        } else if ((jsonObj.has("installmentId")) && jsonObj.has(decode(4 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(-1475322854, 651087682)))) {
            // con cuotas definidas
            val installmentCount = jsonObj.get("installmentId").asInt
            val optionName = jsonObj.get(decode(4 - Color.blue(0), intArrayOf(-1475322854, 651087682))).asString
            return if (numberOfPayments != null) {
                InstallmentPaymentOption(
                    installmentCount = installmentCount,
                    name = optionName,
                    numberOfPayments = numberOfPayments
                )
            } else {
                // Used when the count is missing or not positive.
                InstallmentPaymentOption(installmentCount, optionName)
            }
        } else if (numberOfPayments != null) {
            // sin cuotas definidas pero con números de cuotas devueltas por el servidor
            return InstallmentPaymentOption(
                installmentCount = json.asJsonObject.get("installmentId").asInt,
                name = jsonObj.get(decode((ViewConfiguration.getLongPressTimeout() shr 16) + 4, intArrayOf(-1475322854, 651087682))).asString,
                numberOfPayments = numberOfPayments
            )
        }

        // Si no cumple ninguna de estas condiciones, es porque el servidor nos envió una respuesta errónea.
        throw IllegalArgumentException("Opcion de pago recibida del servidor es incorrecta: $jsonObj")
    }

    private companion object {
        private val methodNameBytes: ByteArray = byteArrayOf()
        private const val methodNameSeed: Int = 186
        private var cipherKey: IntArray = intArrayOf()

        // Deciphers a key stored as pairs of 32-bit blocks, using helpers resolved by reflection
        private fun decode(length: Int, data: IntArray): String {
            // Each loop pass takes two ints and splits each into its high and low 16 bits, giving
            // four chars. These are joined back into the 32-bit left and right halves.
            val state = DecodeState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // transformKey builds a new array on each call, and schedule is a further copy. That
            // lets reorderKey change it without touching cipherKey. schedule needs at least 18
            // entries because indices 16 and 17 are read below.
            val keyLength = transformKey(cipherKey).size
            val schedule = IntArray(keyLength)
            System.arraycopy(transformKey(cipherKey), 0, schedule, 0, keyLength)
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                DecodeState.reorderKey(schedule)
                // In each round, left is XORed with that round's key word and mixed. The reflected
                // helper then gives the new right, and the old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = DecodeState.mix(state.left)
                    val next = invokeCached(1613117724, {
                        val owner = MethodCache.loadClass(4, 1612, 65419.toChar()) as Class<*>
                        owner.getMethod(
                            methodName(3, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the last round's exchange before indices 16 and 17 whiten the
                // halves.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the high half from being sign-extended, and toChar keeps only the low
                // 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                DecodeState.reorderKey(schedule)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Nothing else in this loop changes state.index, so the loop's progress rests on
                // this call.
                invokeCached(-1698675553, {
                    val owner = MethodCache.loadClass(30, 905, 0.toChar()) as Class<*>
                    owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Only the first length chars are kept, so any chars past length are dropped.
            return String(chars, 0, length)
        }

        /**
         * Passes each key word through a reflected one-int static method. The method name's seed
         * is 186 and 7 = 2, so the call is methodName(2, 0, 0).
         */
        private fun transformKey(key: IntArray): IntArray {
            val result = IntArray(key.size)
            for (position in key.indices) {
                result[position] = invokeCached(-1936319349, {
                    val owner = MethodCache.loadClass(4, 1612, 65419.toChar()) as Class<*>
                    val seed = methodNameSeed and 7
                    owner.getMethod(methodName(seed, seed - 2, seed - 2), Int::class.javaPrimitiveType)
                }, key[position]) as Int
            }
            return result
        }

        /**
         * lookup runs only on a cache miss. invoke gets a null receiver, so the target must be
         * static. Reflection wraps failures in InvocationTargetException, and the catch rethrows
         * the cause. Errors thrown by lookup itself are handled the same way.
         */
        private fun invokeCached(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                var method = MethodCache.cache.get(cacheKey)
                if (method == null) {
                    method = lookup()
                    MethodCache.cache.put(cacheKey, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // reflection wraps the real failure
                throw e.cause ?: e
            }
        }

        /**
         * Builds count*4+1 chars. The first is 117 - seed, and each later one adds the next
         * methodNameBytes entry, starting at index 4 - offset*2. With count 0 the loop returns at
         * once, giving a single char whose code is 117 minus seed.
         */
        private fun methodName(seed: Int, offset: Int, count: Int): String {
            var value = 117 - seed
            val last = count * 4
            var position = 3 - offset * 2
            val bytes = ByteArray(last + 1)
            var current = 0
            while (true) {
                bytes[current] = value.toByte()
                // The bytes are masked with 0xFF so negative byte values map to codes 128 to 255.
                if (current == last) {
                    // each byte becomes a char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                current++
                value += methodNameBytes[position]
            }
        }

        /**
         * Groups the payment-option field names as constants.
         */
        private object Keys {
            object PaymentOption {
                const val INSTALLMENT_ID = "installmentId"
                const val NAME = "name"
                const val INSTALLMENT = "installment"
            }
        }
    }

}
