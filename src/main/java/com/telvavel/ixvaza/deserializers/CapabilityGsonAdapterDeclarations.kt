/*
 * Registers one Gson deserializer that builds a Capability from a JSON object. The deserializer
 * derives a key at runtime, reads the nested object stored under that key, and takes the active
 * flag, id, disable reason and currentlyDue list from it. Parsing of the id and the list is handed
 * to the Gson context. decodeString produces the key by running each character through three
 * helper methods loaded by reflection, and stores them in ReflectionCache under fixed integer keys
 * so each is looked up only once.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.CapabilityId
import com.telvavel.ixvaza.model.DueId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import support.DecoderState
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.math.sign

object CapabilityGsonAdapterDeclarations {

    /**
     * Returns a one-element list, so a caller can apply every adapter this object declares in a
     * single pass.
     */
    fun getDeserializers(): List<GsonAdapterApplier> {
        return listOf(GsonAdapterApplier.create<Capability>(CapabilityDeserializer()))
    }

    class CapabilityDeserializer : JsonDeserializer<Capability> {

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Capability {
            // Throws IllegalStateException when the top-level element is not a JSON object.
            val obj = json.asJsonObject

            // The key of the nested object holding the capability fields is stored encoded.
            val detailsKey = decodeString(
                ViewConfiguration.getEdgeSlop() shr 16,
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 9,
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 7397).toChar()
            )
            // If no member matches the derived key, get returns null and the asJsonObject call
            // fails with an exception.
            val details = obj.get(detailsKey.intern()).asJsonObject

            // A lookup returns null when its member is absent. Only active and id are required;
            // disableReason falls back to null and currentlyDue to an empty list.
            val activeJson: JsonElement? = details.get("active")
            val idJson: JsonElement? = details.get("")
            val disableReasonJson: JsonElement? = details.get("disableReason")
            val currentlyDueJson: JsonElement? = details.get("currentlyDue")

            // Rejects input missing either required member before any nested parsing starts.
            if (activeJson == null || idJson == null) throw JsonParseException("Required param is null")

            // The context uses whatever adapter is registered for CapabilityId. A null result
            // makes the id!! below throw NullPointerException.
            val id: CapabilityId? = context.deserialize<CapabilityId>(idJson, CapabilityId::class.java)

            // The anonymous TypeToken subclass keeps the generic ArrayList<DueId> type, which a
            // plain class literal would erase, so each element is parsed as DueId.
            val currentlyDueType = object : TypeToken<ArrayList<DueId>>() {}.type
            // An absent currentlyDue yields an empty list, never null.
            val currentlyDue: List<DueId> = currentlyDueJson?.let { context.deserialize<ArrayList<DueId>>(it, currentlyDueType) } ?: emptyList()

            // asString also accepts number and boolean primitives and returns them as text.
            val disableReason = disableReasonJson?.asString
            // A string primitive goes through Boolean.parseBoolean, so "TRUE" gives true and "yes"
            // gives false.
            val active = activeJson.asBoolean

            // Arguments follow Capability's constructor order: id, active flag, disable reason,
            // due list.
            val result = Capability(
                id!!,
                active,
                disableReason,
                currentlyDue
            )

            return result

        }

        /**
         * These tables and the key are shared by every deserializer instance and are only read,
         * never written.
         */
        private companion object {
            private val encodedChars = charArrayOf()
            private const val DECODE_KEY = 7611476399626341815L
            private val methodNameBytes = byteArrayOf()

            // Decodes an obfuscated string through reflectively loaded helper methods.
            private fun decodeString(offset: Int, length: Int, key: Char): String {
                // state.index is reset here but never incremented in this method; only the third
                // helper, called with the state, can move it on, so each while loop ends only when
                // that helper does.
                val state = DecoderState()
                // Holds one Long per output character; length sizes both this array and the final
                // char array.
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    // The slot is saved before the helper calls, so the result goes to the index
                    // this pass started on.
                    val slot = state.index
                    val encoded = encodedChars[offset + state.index]
                    val mixed: Long = try {
                        // On a cache miss, the owner class is loaded, the method resolved and
                        // stored, so later characters skip reflection.
                        var method: Any? = ReflectionCache.methods.get(-1345157123)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.resolveSize(0, 0) + 54,
                                View.getDefaultSize(0, 0) + 1047,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1345157123, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause passes the helper's own exception to callers.
                        throw e.cause ?: e
                    }
                    val position = state.index.toLong()
                    val value: Long = try {
                        var method: Any? = ReflectionCache.methods.get(755399885)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                TextUtils.indexOf("", "", 0) + 1620,
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeMethodName(0, 0, 2),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(755399885, method)
                        }
                        (method as Method).invoke(null, mixed, position, DECODE_KEY, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[slot] = value
                    try {
                        var method: Any? = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.resolveSize(0, 0) + 17,
                                935 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (1 - SystemClock.elapsedRealtime().sign).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Narrows each Long to Int and then to Char, which keeps only the low 16 bits.
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        // Uses the same cache key as the first loop, so the method resolved there
                        // is reused.
                        var method: Any? = ReflectionCache.methods.get(-688781509)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 17,
                                SystemClock.elapsedRealtime().sign + 934,
                                (1 - android.os.Process.getElapsedCpuTime().sign).toChar()
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-688781509, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars)
            }

            // Builds a helper method name from the encoded byte table.
            private fun decodeMethodName(seed: Int, lengthByte: Byte, startByte: Byte): String {
                // The output length is 1 - 2 * lengthByte; for example, lengthByte -1 gives 3
                // bytes and last = 2. Each byte after the first is the previous byte minus the
                // next table byte.
                val doubled = lengthByte * 2
                var position = seed * 3 + 4
                val source = methodNameBytes
                var current = startByte + 66
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index = 0
                while (true) {
                    out[index] = current.toByte()
                    if (index == last) {
                        // Masking with 0xff maps each byte to a char from 0 to 255, so negative
                        // bytes become high Latin-1 characters.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    index++
                    val next = source[position]
                    position++
                    current = -next + current
                }
            }
        }

    }

}
