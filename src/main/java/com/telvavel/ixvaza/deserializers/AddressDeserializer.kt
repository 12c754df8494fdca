/*
 * Turns a nested JSON response into an Address by going two object levels down from the root and
 * reading street, number, floor and place fields from the innermost object. Two of the object keys
 * and the city key are not written in the code but produced at run time by decodeString.
 * decodeString walks its input in char pairs through a round loop that calls helper methods loaded
 * by reflection, whose names come from decodeName and which are kept in ReflectionCache under
 * fixed int ids. The companion's init must set the key chars before any decoding, and the counters
 * and key chars it holds are shared by every instance.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalInt
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.Address
import support.CipherState
import support.ReflectionCache

/**
 * Builds an [Address] from the address object nested inside a JSON response.
 */
class AddressDeserializer : JsonDeserializer<Address> {

    /**
     * Every field except countryId is read with get(...) and then a chained call, so a missing key
     * or a JSON null there makes deserialize throw instead of leaving the field empty.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Address {
        // branchState is kept in 0..127 by the mod 128; nothing in this class reads it, so the
        // Address built here does not depend on it.
        val entry = branchCounter + 111
        branchState = entry % 128
        // Gson's asJsonObject throws IllegalStateException when the element is an array or a
        // primitive, so the root must be a JSON object.
        val asJsonObject = json.asJsonObject
        val outerKey = arrayOfNulls<Any>(1)
        // decodeString writes its result into the one-slot array, which is then cast to String;
        // the first argument is the number of decoded chars to keep.
        decodeString(3 - ImageFormat.getBitsPerPixel(0), charArrayOf(), outerKey)
        // JsonObject looks keys up by equals, so intern only shares the string instance and does
        // not change which member is found.
        val obj1 = asJsonObject.get((outerKey[0] as String).intern()).asJsonObject
        val addressKey = arrayOfNulls<Any>(1)
        decodeString(6 - android.os.Process.getGidForName(""), charArrayOf(), addressKey)
        val obj2 = obj1.get((addressKey[0] as String).intern()).asJsonObject
        // asString returns the text of any JSON primitive, so a numeric street or number value is
        // accepted as its digits.
        val string: String = obj2.get("street").asString
        val string2: String = obj2.get("number").asString
        val string3: String = obj2.get("apartment").asString
        val string4: String = obj2.get("floor").asString
        val string5: String = obj2.get("postalCode").asString
        // asInt also parses numeric strings such as "12", but throws NumberFormatException for
        // non-numeric text.
        val cityId = obj2.get("cityId").asInt
        val cityKey = arrayOfNulls<Any>(1)
        decodeString(4 - TextUtils.getOffsetAfter("", 0), charArrayOf(), cityKey)
        val city: String = obj2.get((cityKey[0] as String).intern()).asString
        val provinceId = obj2.get("provinceId").asInt
        val province: String = obj2.get("province").asString
        // Countries default to id 10 when the response has no id
        val countryId = obj2.getOptionalInt("countryId")?.toInt() ?: run {
            val step = branchCounter + 109
            branchState = step % 128
            10
        }
        val country: String = obj2.get("country").asString
        // Each Place pairs an id with its display name; city, province and country are passed to
        // Address in that order after the five string fields.
        val nVar = Address.Place(cityId, city)
        val nVar2 = Address.Place(provinceId, province)
        val nVar3 = Address.Place(countryId, country)
        val address = Address(string, string2, string3, string4, string5, nVar, nVar2, nVar3)
        val exit = branchCounter + 121
        branchState = exit % 128
        if (exit % 2 != 0) {
            val trap = 97 / 0
        }
        return address
    }

    /**
     * This state is static and unsynchronized, so concurrent deserialize calls all update the same
     * counters.
     */
    companion object {
        /**
         * XOR with this mask is followed by toInt() and toChar(), which keep only the low 16 bits,
         * so only the low 16 bits of the mask change the key char that is used.
         */
        private const val KEY_MASK = -0x7dade2c9f702b8bdL

        private val encodedBytes = byteArrayOf()
        private const val seedValue: Int = 237

        // Branch counters inserted by the obfuscator
        private var decodeState: Int = 0
        private var decodeCounter: Int = 1
        private var branchState: Int = 0
        private var branchCounter: Int = 1

        /**
         * These start as zero chars and only hold usable values after initKeys runs in init.
         */
        private var keyCharA: Char = '\u0000'
        private var keyCharB: Char = '\u0000'
        private var keyCharC: Char = '\u0000'
        private var keyCharD: Char = '\u0000'

        /**
         * Companion init runs when the class is initialized, so initKeys has finished before
         * deserialize can call decodeString.
         */
        init {
            initKeys()
            val step = branchCounter + 5
            branchState = step % 128
            if (step % 2 != 0) {
                val trap = 53 / 0
            }
        }

        private fun initKeys() {
            keyCharD = '\u9750'
            keyCharA = '\u30e2'
            keyCharB = '\uc775'
            keyCharC = '\u6878'
        }

        /** Decodes a JSON key: each pair of chars runs 16 rounds through reflectively loaded helpers. */
        private fun decodeString(length: Int, data: CharArray, out: Array<Any?>) {
            val state = CipherState()
            val decoded = CharArray(data.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < data.size) {
                block[0] = data[state.index]
                block[1] = data[state.index + 1]
                val start = decodeCounter + 119
                decodeState = start % 128
                // sum starts at 58224 and drops by 40503 in each round. It is added to the working
                // char before mixing, so every round mixes differently.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    // The low char plus sum is XORed with the low char shifted left by 4 plus the
                    // masked keyCharA; shiftedLow below is a third, separate input to the helper.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (keyCharA.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val firstValue: Char = try {
                        // The method is looked up by id first and only loaded, named and stored on
                        // a miss. Later rounds and pairs therefore skip reflection, and the second
                        // lookup below finds the same cached entry.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 13,
                                Color.red(0) + 1501,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), seed.toInt(), (seed + 1).toByte().toInt(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, keyCharB.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // rethrowing its cause shows callers the original error.
                        throw e.cause ?: e
                    }
                    // block[1] is updated before the second half reads it, so the second call uses
                    // this round's new value and not the old high char.
                    block[1] = firstValue
                    val current = block[0]
                    val mixedHigh = (firstValue.code + sum) xor
                            ((firstValue.code shl 4) + (keyCharC.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedHigh = firstValue.code ushr 5
                    val secondValue: Char = try {
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 13,
                                1500 - TextUtils.indexOf("", '0', 0),
                                (1 - globalActionKeyTimeout.compareTo(0L)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), seed.toInt(), (seed + 1).toByte().toInt(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, current.code, mixedHigh, shiftedHigh, keyCharD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondValue
                    sum -= 40503
                    round++
                    val roundStep = decodeCounter + 85
                    decodeState = roundStep % 128
                }
                // Both halves go back to the same positions they were read from, so decoded keeps
                // the input's pair layout.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // Advances the cipher state to the next pair
                try {
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            57 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            1543 - KeyEvent.normalizeMetaState(0),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seed.toInt(), seed.toInt(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = decodeState + 5
                decodeCounter = next % 128
            }
            out[0] = String(decoded, 0, length)
        }

        /** Decodes a reflective method name from [encodedBytes]. */
        private fun decodeName(count: Int, offset: Int, base: Int, out: Array<Any?>) {
            // With offset 0, reading starts at index 4; value starts at base * 4 + 107 and then
            // accumulates bytes from encodedBytes.
            var index = 4 - offset * 4
            var value = base * 4 + 107
            val bytes = encodedBytes
            val last = count * 4
            val result = ByteArray(last + 1)
            var pos: Int
            if (bytes == null) {
                value += last
                index++
                pos = 0
            } else {
                pos = 0
            }
            // Each pass stores the running value and then adds the next byte, so the output has
            // count * 4 + 1 bytes. With count 0 it returns after storing one byte and never reads
            // encodedBytes.
            while (true) {
                result[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // Each byte is masked with 0xff, so every char is in 0..255 and negative bytes
                    // do not sign-extend.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += bytes[index]
                index++
                pos = next
            }
        }
    }
}
