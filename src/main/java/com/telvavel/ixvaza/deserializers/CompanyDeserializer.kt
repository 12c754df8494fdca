/*
 * Turns a JSON object into a Company for Gson: deserialize reads the shared id, optional image,
 * name, code and a type string, then picks a service or recharge builder by that string, with
 * unlisted values falling to the recharge path. Each builder makes its own Gson instance with one
 * nested deserializer, both given the same currencyProvider. JSON key names are produced at
 * runtime by scrambleUnveiled, which runs a block cipher over int pairs and resolves some steps
 * reflectively, caching each Method in ReflectionSupport.methodCache. decodeName builds those
 * reflective method names from nameBytes.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.ServicesCompany
import java.lang.reflect.Method
import java.lang.reflect.Type
import o.ActionEntry
import support.CipherState
import o.EntryAction as CompanyType
import o.CurrencyProvider
import o.DataConstraints
import support.ReflectionSupport
import o.ServiceList as ServicesData

/**
 * Gson calls deserialize once per Company value; currencyProvider is only handed on to the nested
 * deserializers.
 */
class CompanyDeserializer(
    private val currencyProvider: CurrencyProvider
) : JsonDeserializer<Company> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Company {
        // asJsonObject throws if the element is an array, primitive or JSON null, so malformed
        // input fails here.
        val asJsonObject = json.asJsonObject
        // Required fields call asInt or asString directly on the looked-up element, so a missing
        // key yields a null element and a NullPointerException rather than a JsonParseException.
        val id = asJsonObject[(ImageFormat.getBitsPerPixel(0) + 3).scrambleUnveiled(1978420992, -199495338).intern()].asInt
        // An empty image string is mapped to null, so downstream code sees the same value for
        // empty and absent.
        val image = asJsonObject.getOptionalString("image")?.takeIf { it.isNotEmpty() }
        val name = asJsonObject[(View.MeasureSpec.getMode(0) + 5).scrambleUnveiled().intern()].asString
        val code = asJsonObject[(View.MeasureSpec.getMode(0) + 4).scrambleUnveiled(-1676877179, -1043702136).intern()].asString

        // This string alone selects the subtype; matching is exact and case-sensitive.
        val config = asJsonObject[(Color.argb(0, 0, 0, 0) + 4).scrambleUnveiled(-270986897, 1846488953).intern()].asString

        // Two branches build a ServicesCompany and two a RechargeCompany; any unlisted value, for
        // example "prepaid", takes the recharge path with type OTHER, the same type that "service"
        // gets on the service path.
        return when (config) {
            "service" -> createServiceCompany(asJsonObject, id, image, name, code, CompanyType.OTHER)
            "SUBE" -> createRechargeCompany(asJsonObject, id, image, name, code, CompanyType.TRANSPORT_CARD)
            "cardlessPayment" -> createServiceCompany(asJsonObject, id, image, name, code, CompanyType.CARDLESS_PAYMENT)
            else -> createRechargeCompany(asJsonObject, id, image, name, code, CompanyType.OTHER)
        }
    }

    /**
     * Reads the nested services field through a dedicated Gson so ServicesDataDeserializer
     * receives the currency provider; the company carries the type chosen by deserialize.
     */
    private fun createServiceCompany(
        json: JsonObject,
        id: Int,
        image: String?,
        name: String,
        code: String,
        type: CompanyType
    ): Company {

        // A fresh Gson is built on every call and the outer context is not used, so adapters
        // registered on the calling Gson do not apply to the nested value.
        val gson = GsonBuilder()
            .registerTypeAdapter(ServicesData::class.java, ServicesDataDeserializer(currencyProvider))
            .create()

        // When the key is absent the element is null, and Gson's fromJson for a JsonElement
        // returns null in that case, so discover can be null.
        val discover = gson.fromJson(
            json[(8 - TextUtils.getOffsetAfter("", 0)).scrambleUnveiled(-1194498705, 218878414, 804974051, 854083169).intern()],
            ServicesData::class.java
        )

        return ServicesCompany(
            id = id,
            name = image,
            alias = name,
            code = code,
            services = discover,
            companyType = type
        )
    }

    /**
     * Builds a recharge company whose ActionEntry bundles a required action URL, the chosen type
     * and constraints parsed from the object.
     */
    private fun createRechargeCompany(
        json: JsonObject,
        id: Int,
        image: String?,
        name: String,
        code: String,
        type: CompanyType
    ): Company {

        val gson = GsonBuilder()
            .registerTypeAdapter(DataConstraints::class.java, DataConstraintsDeserializer(currencyProvider))
            .create()

        // The URL field is required; asString fails if it is missing or JSON null.
        val actionUrl = json[(4 - Gravity.getAbsoluteGravity(0, 0)).scrambleUnveiled(-1201666549, -119200185).intern()].asString
        // Unlike the service path, the whole company object, not a sub-field, goes to
        // DataConstraintsDeserializer, so the constraint fields sit beside id and name in the same
        // JSON.
        val discover = gson.fromJson(json, DataConstraints::class.java)
        val action = ActionEntry(
            actionUrl,
            type,
            discover
        )

        // placeholder stays null when absent; unlike image, an empty string is kept as is.
        val placeholder = json.getOptionalString("placeholder")

        return RechargeCompany(
            id = id,
            image = image,
            name = name,
            code = code,
            action = action,
            placeholder = placeholder
        )
    }

    companion object {
        /**
         * Masked with 0xe or 0xf to derive the seed and start offset for decodeName: 195 and 0xe
         * is 2 and 195 and 0xf is 3, and subtracting 2 or 3 brings both offsets to 0.
         */
        private const val NAME_SEED = 195
        private val nameBytes = byteArrayOf()
        private val keyTable = intArrayOf()

        // Decodes an encrypted key name of the given length; some cipher steps are looked up reflectively and cached.
        private fun Int.scrambleUnveiled(vararg data: Int): String {
            // state carries the two 32-bit halves and the block index, and is passed to the
            // reflective helpers, which read and update it.
            val state = CipherState()
            val block = CharArray(4)
            // Each int in data yields two chars, high 16 bits then low; the receiver later trims
            // the output to the wanted length.
            val out = CharArray(data.size * 2)
            var keys = keyTable
            val firstPass = IntArray(keys.size)
            // Each key goes through a cached static int-to-int method found by reflection.
            for (i in keys.indices) {
                firstPass[i] = try {
                    // The Method is resolved once and reused under this cache key; a hit skips
                    // resolving the holder class and decoding its name.
                    var method = ReflectionSupport.methodCache[-1936319349]
                    if (method == null) {
                        val holder = ReflectionSupport.resolveClass(
                            Color.argb(0, 0, 0, 0) + 4,
                            1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        ) as Class<*>
                        val seed = (NAME_SEED and 0xe).toByte()
                        val offset = (seed - 2).toByte()
                        method = holder.getMethod(decodeName(seed.toInt(), offset, offset.toInt()), Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the real exception.
                    throw e.cause ?: e
                }
            }
            keys = firstPass

            // schedule is sized from keys but filled from a fresh pass over the original keyTable.
            val schedule = IntArray(keys.size)
            val secondPass = IntArray(keyTable.size)
            for (i in keyTable.indices) {
                secondPass[i] = try {
                    var method = ReflectionSupport.methodCache[-1936319349]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val holder = ReflectionSupport.resolveClass(
                            4 - (Process.myTid() shr 22),
                            1612 - View.MeasureSpec.getMode(0),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65418).toChar()
                        ) as Class<*>
                        val seed = (NAME_SEED and 0xe).toByte()
                        val offset = (seed - 2).toByte()
                        method = holder.getMethod(decodeName(seed.toInt(), offset, offset.toInt()), Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, keyTable[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(secondPass, 0, schedule, 0, schedule.size)

            state.index = 0
            // Each block reads data[index] and data[index + 1], so the loop relies on the index
            // never resting on the last element.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The four chars recombine into two 32-bit halves; for example 0x12345678 splits
                // into chars 0x1234 and 0x5678 and rebuilds to 0x12345678.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderKeys changes schedule in place and runs twice per block, before the
                // rounds and after the output halves are formed.
                CipherState.reorderKeys(schedule)
                // Sixteen Feistel-style rounds: left is xored with a round key and mixed, the
                // reflective helper combines the mix with state to give the new right half, and
                // the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionSupport.methodCache[1613117724]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val holder = ReflectionSupport.resolveClass(
                                -16777212 - Color.rgb(0, 0, 0),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1612,
                                (65418 - TextUtils.indexOf("", '0')).toChar()
                            ) as Class<*>
                            val seed = (NAME_SEED and 0xf).toByte()
                            val offset = (seed - 3).toByte()
                            method = holder.getMethod(
                                decodeName(seed.toInt(), offset, offset.toInt()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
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
                // The final swap undoes the last round's exchange, then schedule[16] and
                // schedule[17] are xored in, so schedule needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the high half unsigned, and toChar on the full int keeps only its low
                // 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reorderKeys(schedule)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Advances the block index.
                try {
                    var method = ReflectionSupport.methodCache[-1698675553]
                    if (method == null) {
                        val holder = ReflectionSupport.resolveClass(
                            30 - View.combineMeasuredStates(0, 0),
                            905 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        method = holder.getMethod(decodeName(seed.toInt(), seed, seed.toInt()), Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first receiver-count chars are used, dropping trailing chars of the last
            // block; a receiver larger than out throws.
            return String(out, 0, this)
        }

        // Builds a reflectively used method name from nameBytes.
        private fun decodeName(base: Int, start: Byte, length: Int): String {
            val last = length * 2
            var index = start * 2 + 4
            var value = 117 - base
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // The loop exits only here, once position reaches last; bytes are masked with
                    // 0xFF so each char falls in 0..255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // nameBytes must hold at least last entries from the start index, or this read
                // throws.
                value += -nameBytes[index]
                index++
            }
        }
    }
}
