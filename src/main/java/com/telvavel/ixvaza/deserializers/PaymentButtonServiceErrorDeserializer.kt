/*
 * Turns a service error response into one of two PaymentButtonServiceError cases. deserialize
 * reads a nested object. If its status is 403 and a further field is present, it builds
 * TermsAndConditionsRequired from that nested object. Otherwise it hands the whole outer object to
 * Gson as a TextTriple wrapped in Other. Every JSON key comes from the companion's decode at
 * runtime, which rebuilds characters through two reflected methods cached in ReflectionCache by
 * integer id.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import o.Decryptor
import support.ReflectionCache
import o.TextTriple
import java.lang.reflect.Method
import java.lang.reflect.Type

@Suppress("unused")
internal class PaymentButtonServiceErrorDeserializer : JsonDeserializer<PaymentButtonServiceError> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PaymentButtonServiceError {
        val asJsonObject = json.asJsonObject
        // If the nested object or its status field is missing, the lookup yields null and the next
        // accessor throws.
        val responseJson = asJsonObject.getAsJsonObject(decode(View.getDefaultSize(0, 0) + 1, charArrayOf()).intern())
        // Only status 403 together with the extra field selects the terms case. A 403 without it,
        // and every other status, falls back to parseOther.
        return if (responseJson[decode(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()].asInt == 403) {
            if (responseJson.has(decode(TextUtils.getTrimmedLength("") + 1, charArrayOf()).intern())) {
                parseTermsAndConditionsRequired(responseJson)
            } else {
                parseOther(asJsonObject, context)
            }
        } else {
            parseOther(asJsonObject, context)
        }
    }

    private fun parseTermsAndConditionsRequired(
        json: JsonObject
    ): PaymentButtonServiceError {
        // Both values are read from the nested object, not the outer one. The first must be
        // numeric and the second a string, or the accessors throw.
        val version = json[decode(Color.blue(0) + 1, charArrayOf()).intern()].asInt
        val layout = json[decode(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf()).intern()].asString
        return PaymentButtonServiceError.TermsAndConditionsRequired(version, layout)
    }

    private fun parseOther(json: JsonObject, context: JsonDeserializationContext): PaymentButtonServiceError {
        // Gets the outer object, so TextTriple is built from the top-level fields by whatever
        // binding the context has for that type.
        val error = context.deserialize<TextTriple>(json, TextTriple::class.java)
        return PaymentButtonServiceError.Other(error)
    }

    private companion object {
        private val methodNameBytes = byteArrayOf()

        // Key for the encoded string literals
        private var stringKey = 8849746675420952662L

        // Decodes an encoded string literal, calling the decoding steps through reflection
        private fun decode(length: Int, data: CharArray): String {
            val decryptor = Decryptor()
            // The first four returned chars serve only as a mask for the rest and never appear in
            // the result.
            val chars = Decryptor.prepare(stringKey xor 0x6b41b274e570c68dL, data, length)
            decryptor.position = 4
            // The loop body never increments position itself. The second reflected call receives
            // decryptor and must advance it, or the loop does not end.
            while (decryptor.position < chars.size) {
                decryptor.offset = decryptor.position - 4
                val index = decryptor.position
                // Each payload char is XORed with one of the four leading chars, cycling by
                // position. For example, position 6 uses chars[2] with offset 2.
                val mixed = (chars[decryptor.position].code xor chars[decryptor.position % 4].code).toLong()
                val offset = decryptor.offset.toLong()
                val key = stringKey
                val decoded: Char
                try {
                    // The lookup runs once per id, and later chars reuse the cached Method.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            -16777212 - Color.rgb(0, 0, 0),
                            1435 - Color.red(0),
                            (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            methodName(zero.toInt(), zero.toShort(), zero.toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    decoded = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 9,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 174,
                            (725 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, decryptor, decryptor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars, so a chars array of length 9 yields a 5-character string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflectively called decoding method
        private fun methodName(first: Int, second: Short, third: Int): String {
            val source = methodNameBytes
            val size = 1 - second * 4
            var position = 3 - first * 3
            var value = 122 - third * 4
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source[position]
                index = next
                value += step
            }
        }
    }
}
