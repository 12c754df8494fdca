/*
 * Turns a JSON array, or an object holding that array under a member name produced by
 * decodeString, into a LinkedHashMap of KeyedEntry values keyed by each entry's key. Each array
 * element is parsed by a Gson instance that routes KeyedEntry through
 * MaterialCategoryDeserializer. The companion sets cipherKey once in its init block, and
 * decodeString feeds it into CipherState.expand and into every per-character call. decodeString
 * finds its two Method objects through ReflectiveLookup and stores them in ReflectiveLookup.cache
 * under fixed ids, so later calls skip the lookup; decodeName supplies the name of the first
 * method.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.LinkedHashMap
import support.CipherState
import o.KeyedEntry
import support.ReflectiveLookup

class MaterialCategoryHashMapDeserializer : JsonDeserializer<LinkedHashMap<String, KeyedEntry>> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): LinkedHashMap<String, KeyedEntry> {
        // LinkedHashMap keeps the array's order; if a later element repeats a key, it replaces the
        // value but the key keeps its first position.
        val map: LinkedHashMap<String, KeyedEntry> = LinkedHashMap()
        // A bare array is used as it is; any other element must be an object, or asJsonObject
        // throws.
        val material_categories: JsonArray = if (json.isJsonArray) {
            json.asJsonArray
        } else {
            val `object` = json.asJsonObject
            val variant = KeyEvent.keyCodeFromString("") + 1
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(variant, encoded, decoded)
            // The decoded name is interned and used as the member name; if the object has no such
            // member, get returns null and the asJsonArray call throws.
            `object`[(decoded[0] as String).intern()].asJsonArray
        }
        // A new Gson is built on every call, so MaterialCategoryDeserializer applies only to the
        // elements parsed here.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(
            KeyedEntry::class.java,
            MaterialCategoryDeserializer()
        )
        val gson = gsonBuilder.create()
        for (i in 0 until material_categories.size()) {
            val cat = gson.fromJson(material_categories[i], KeyedEntry::class.java)
            // When keys repeat, the last element wins.
            map[cat.key] = cat
        }
        return map
    }

    companion object {
        private val emptyBytes = byteArrayOf()
        private var cipherKey: Long = 0

        /**
         * This runs when the companion is initialised, which happens before deserialize can call
         * decodeString.
         */
        init {
            initKey()
        }

        private fun initKey() {
            cipherKey = 8999469181760299400L
        }

        // Decodes an encrypted string; the per-character step is resolved reflectively.
        private fun decodeString(variant: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // The first four characters of the expanded array act as a prefix: they are mixed into
            // later characters and then dropped from the result.
            val chars = CipherState.expand(cipherKey xor 0x6b41b274e570c68dL, encoded, variant)
            state.index = 4
            // There is no increment here, so the loop relies on the advance call further down to
            // move state.index forward.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cipherKey
                    args[1] = state.offset.toLong()
                    // Each character is XORed with one of the four prefix characters, chosen by
                    // index mod 4. For example, index 6 gives offset 2 and mixes chars[6] with
                    // chars[2].
                    args[0] = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    var step = ReflectiveLookup.cache.get(-1235113930)
                    if (step == null) {
                        val first = View.MeasureSpec.getSize(0) + 4
                        val second = 1483 - AndroidCharacter.getMirror('0').code
                        val length = PointF.length(0.0f, 0.0f)
                        val stepClass = ReflectiveLookup.findClass(
                            first,
                            second,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        decodeName(zero, zero.toInt(), zero.toInt(), names)
                        step = stepClass.getMethod(
                            names[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectiveLookup.cache.put(-1235113930, step)
                    }
                    // position was copied before any call, so the result is written to the slot
                    // that was read, even if a call changes state.index.
                    chars[position] = (step as Method).invoke(null, *args) as Char

                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advance = ReflectiveLookup.cache.get(234402381)
                    if (advance == null) {
                        advance = (ReflectiveLookup.findClass(
                            9 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            174 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (724 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectiveLookup.cache.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The prefix is skipped, so the string has chars.size minus 4 characters.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a short name from the byte table, one char per byte.
        private fun decodeName(seed: Byte, lengthArg: Int, offsetArg: Int, out: Array<Any?>) {
            // One byte is written per step, with the next table entry added in between, until
            // index -2 * lengthArg is reached. With all-zero arguments, the result has length one
            // and the method returns after the first write, without reading the table.
            var value = 122 - seed * 4
            var position = offsetArg * 4 + 4
            val doubled = lengthArg * 2
            val table = emptyBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // sign-extended value.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += table[position]
                position++
                i++
            }
        }
    }
}
