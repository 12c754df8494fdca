/*
 * Builds the JSON form of an account user for Gson, writing a nested identityVerification object
 * whose members appear only when their source values are present. Two property names are not
 * constants: they are rebuilt on each call by decodeString in the companion. decodeString
 * transforms characters through static methods it finds by reflection and caches, then optionally
 * rotates and reverses them. decodeName supplies those method names, and decodeKey must be set by
 * the companion's init before any decoding runs.
 */
package com.telvavel.ixvaza.serializers

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.model.AccountApiUser
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.math.sign
import support.DecodeState
import o.GenderType
import support.IdentityVerification
import support.ReflectionCache

/**
 * Gson calls serialize once per AccountApiUser it writes when this adapter is registered for that
 * type.
 */
internal class AccountApiUserSerializer: JsonSerializer<AccountApiUser> {

    /**
     * Holds fixed property names so that serialize writes the same keys each time.
     */
    private object Keys {
        object IdentityVerification {
            const val SELFIE_ENCODED = "selfieEncoded"
            const val DOCUMENT_ENCODED = "documentEncoded"
            const val ISSUE_NUMBER = "issueNumber"
            const val DOCUMENT_NUMBER = "documentNumber"
            const val FISCAL_ID = "fiscalId"
            const val GENDER = "gender"

            object SelfieEncoded {
                const val FRONT = "front"
            }
        }
    }

    /**
     * Neither typeOfSrc nor context is read, so nested values are written directly rather than
     * delegated back to Gson.
     */
    override fun serialize(
        src: AccountApiUser?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        return JsonObject().apply {
            // A null src yields an empty JSON object ({}), not JsonNull.
            if (src != null) {
                // IdentityVerification object
                val identityObject = JsonObject().also { identity ->
                    val identityVerification = src.identityVerification

                    // Each optional field uses let on a nullable value, so a missing value leaves
                    // its key out of the output instead of writing null.
                    identityVerification.issueNumber?.let { issueNumber ->
                        identity.addProperty(
                            Keys.IdentityVerification.ISSUE_NUMBER,
                            issueNumber
                        )
                    }

                    identityVerification.documentNumber?.let { identityDocumentNumber ->
                        val decodedKey = arrayOfNulls<Any>(1)
                        // The key for the document number is computed at run time: the arguments
                        // mix platform calls with constants, and the string arrives in slot 0 of
                        // decodedKey.
                        decodeString(
                            KeyEvent.getDeadChar(0, 0) + 14,
                            android.os.Process.getElapsedCpuTime().sign + 259,
                            false,
                            View.MeasureSpec.getSize(0) + 11,
                            charArrayOf(),
                            decodedKey
                        )
                        // The cast requires decodeString to have stored a String in slot 0. intern
                        // returns the pooled instance of that key.
                        identity.addProperty(
                            (decodedKey[0] as String).intern(),
                            identityDocumentNumber
                        )
                    }

                    identityVerification.genderValue()?.let { gender ->
                        identity.addProperty(
                            Keys.IdentityVerification.GENDER,
                            gender
                        )
                    }

                    // Selfie encoded object
                    val selfieEncodedObject = createSelfieObject(identityVerification)

                    // The selfieEncoded key is added only when createSelfieObject returns a
                    // non-empty object.
                    selfieEncodedObject?.let { selfieEncoded ->
                        identity.add(Keys.IdentityVerification.SELFIE_ENCODED, selfieEncoded)
                    }

                    identityVerification.fiscalId?.let { fiscalId ->
                        val decodedKey = arrayOfNulls<Any>(1)
                        // The fiscal ID key is built the same way as the document-number key, but
                        // with reverse set, so the decoded characters are also mirrored.
                        decodeString(
                            8 - View.getDefaultSize(0, 0),
                            View.MeasureSpec.getSize(0) + 254,
                            true,
                            ExpandableListView.getPackedPositionGroup(0L) + 7,
                            charArrayOf(),
                            decodedKey
                        )
                        identity.addProperty(
                            (decodedKey[0] as String).intern(),
                            fiscalId
                        )
                    }

                    // Document encoded object
                    identityVerification.documentImages?.let { documentImages ->
                        val documentObject = JsonObject().also { document ->
                            document.addProperty("front", documentImages.front)
                            document.addProperty("back", documentImages.back)
                        }

                        // Passes the nested front/back object as a JsonElement. Gson's addProperty
                        // stores a null front or back as JSON null rather than skipping it.
                        identity.add(
                            Keys.IdentityVerification.DOCUMENT_ENCODED,
                            documentObject
                        )
                    }
                }

                // Added whenever src is non-null, even if every optional field was absent and the
                // object is empty.
                add("identityVerification", identityObject)
            }

        }
    }

    /**
     * Any gender other than the two listed, including null, returns null, so serialize omits the
     * gender key.
     */
    private fun IdentityVerification.genderValue(): String? {
        return when (gender) {
            GenderType.Female -> ""
            GenderType.Male -> ""
            else -> null
        }
    }

    /**
     * takeIf turns an empty object into null, which is what lets the caller skip the selfieEncoded
     * key.
     */
    private fun createSelfieObject(identityVerification: IdentityVerification): JsonObject? {
        return JsonObject().apply {
            identityVerification.extraData?.let { extraData ->
                // The value is only read; nothing is added, so the result is null
                val front = extraData.value
            }
        }.takeIf { it.size() != 0 }
    }

    private companion object {
        /**
         * Read by decodeString as the second argument of the per-character helper. Its value comes
         * from initDecodeKey, not from this initializer.
         */
        private var decodeKey = 0
        private val nameTable = byteArrayOf()

        /**
         * Runs when the companion is first accessed, so decodeKey is set before any decodeString
         * call reads it.
         */
        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = 1640644171
        }

        // Decodes an obfuscated string into out[0] using reflectively resolved helpers
        private fun decodeString(
            length: Int,
            base: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            // Carries the loop index, current character and rotation offset, and is handed to a
            // reflected helper as both of its arguments.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it ends only if the reflected
            // helper called below advances it.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output character starts as base plus the source character's code, then the
                // helper replaces it.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                val decoded = try {
                    val args = arrayOf<Any?>(encoded.code, decodeKey)
                    // The Method is resolved once and cached under a fixed integer key, so later
                    // characters and later calls skip loadClass and getMethod.
                    var method = ReflectionCache.methodCache[-697320721]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                            302 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original error, and e itself is rethrown
                    // if it has no cause.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[-1901586004]
                    if (method == null) {
                        // The nested if below turns maxVolume into -1, 0 or 1 before adding 406.
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            38 - TextUtils.indexOf("", '0', 0),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 406,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation characters. Example: length 5, "abcde", rotation 2 gives
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // The first rotation characters move to the end; the next arraycopy shifts the
                // rest to the front, and both read from the unmodified copy.
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Mirrors the buffer, so "abc" becomes "cba". Again the reflected helper, not
                    // this loop, must move state.index forward.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache[-1901586004]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                39 - View.MeasureSpec.getMode(0),
                                408 - android.os.Process.getElapsedCpuTime().sign,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads the finished key from out[0].
            out[0] = String(result)
        }

        // Decodes a method name from the name table into out[0]
        private fun decodeName(count: Int, shift: Short, base: Int, out: Array<Any?>) {
            // With count 0, the single byte is 73 minus base, so base 0 gives 73 and base 1 gives
            // 72.
            var value = 73 - base
            var position = 4 - shift * 3
            val table = nameTable
            val last = count * 3
            // Holds count * 3 + 1 bytes. Each byte after the first subtracts the next nameTable
            // entry, starting at index 4 - shift * 3.
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so values from 128 to 255
                    // keep their value, unlike in UTF-8 decoding.
                    out[0] = String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = table[position]
                position++
                value += -delta
            }
        }
    }
}
