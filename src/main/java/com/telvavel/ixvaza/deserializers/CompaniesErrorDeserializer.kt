/*
 * Turns a JSON error payload into a CompaniesRemoteError variant for Gson. deserialize reads a
 * nested object and an integer field inside it, both under member names rebuilt at runtime by
 * decodeString. It then hands that nested object to parseTermsRequired or parseActivationRequired,
 * or hands the whole payload to parseOther. decodeString shifts each input char and maps it
 * through a reflectively found helper together with keyValue, then may rotate and reverse the
 * result. Helper methods are looked up once and kept in ReflectionCache.methodCache, and the
 * companion's init sets keyValue before any decode can run.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.model.CompaniesRemoteError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.CipherState
import support.ReflectionCache
import o.TextTriple

class CompaniesErrorDeserializer : JsonDeserializer<CompaniesRemoteError> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CompaniesRemoteError {
        // Gson's asJsonObject throws IllegalStateException when the payload is not a JSON object,
        // so arrays or primitives fail here before any key is decoded.
        val jsonObj = json.asJsonObject
        // decodeString returns nothing; it writes its string into slot 0 of this one-element
        // array, which the next lookup casts back to String.
        val objectKey = arrayOfNulls<Any>(1)
        decodeString(
            7 - Process.getGidForName(""),
            213 - TextUtils.indexOf("", '0', 0),
            true,
            6 - (ViewConfiguration.getTapTimeout() shr 16),
            charArrayOf(),
            objectKey
        )
        // If the decoded member is absent, getAsJsonObject yields null and the following
        // errorObj.get call fails with a NullPointerException.
        val errorObj = jsonObj.getAsJsonObject((objectKey[0] as String).intern())
        val codeKey = arrayOfNulls<Any>(1)
        decodeString(
            3 - TextUtils.indexOf("", '0', 0),
            TextUtils.indexOf("", '0', 0) + 208,
            true,
            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3,
            charArrayOf(),
            codeKey
        )
        // The integer code picks the variant: 403 and 428 parse fields of the nested object, while
        // any other value goes to parseOther with the top-level object. A missing code member
        // makes asInt throw.
        return when (errorObj.get((codeKey[0] as String).intern()).asInt) {
            403 -> parseTermsRequired(errorObj)
            428 -> parseActivationRequired(errorObj)
            else -> parseOther(jsonObj, context)
        }
    }

    companion object {
        private val decodeSeed = 187
        private val encodedData = byteArrayOf()
        /**
         * Mutable because initKeyValue assigns it; every character-mapping helper call in
         * decodeString receives it as its second argument.
         */
        private var keyValue = 0

        init {
            // Companion initialisation runs before the first decodeString call, so the helper
            // never sees the default zero.
            initKeyValue()
        }

        private fun initKeyValue() {
            keyValue = 1640644281
        }

        // Decodes an obfuscated key: each character is shifted, then mapped through reflectively resolved helpers,
        // optionally rotated and reversed.
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotate: Int,
            input: CharArray,
            result: Array<Any?>
        ) {
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = input[state.index]
                // Each output char starts as the input char's code plus offset; input must hold at
                // least length chars, or indexing throws.
                chars[state.index] = (offset + state.current.code).toChar()
                val idx = state.index
                val c = chars[idx]
                val mapped: Char = try {
                    val args = arrayOf<Any?>(c.code, keyValue)
                    // The Method is resolved once by class lookup and decodeBytes, then reused
                    // from the shared cache under this key on later calls.
                    var method: Any? = ReflectionCache.methodCache[-697320721]
                    if (method == null) {
                        val helperClass = ReflectionCache.lookupClass(
                            4 - AudioTrack.getMinVolume().compareTo(0.0f),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 303,
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = helperClass.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps helper failures in InvocationTargetException; rethrowing
                    // the cause surfaces the helper's own exception to Gson.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[idx] = mapped
                try {
                    // The loop has no increment of its own; it ends only once state.index reaches
                    // length, which the shown code changes only through this helper receiving
                    // state.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[-1901586004]
                    if (method == null) {
                        val helperClass = ReflectionCache.lookupClass(
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 39,
                            Color.green(0) + 407,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 1, 0, name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Left rotation by rotate places: with length 5 and rotate 2, "abcde" becomes "cdeab".
            // rotate must not exceed length, or arraycopy throws.
            if (rotate > 0) {
                state.shift = rotate
                val buffer = CharArray(length)
                System.arraycopy(chars, 0, buffer, 0, length)
                System.arraycopy(buffer, 0, chars, length - state.shift, state.shift)
                System.arraycopy(buffer, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so with reverse on, "cdeab" from the example above
            // becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This shares its cache key with the forward loop, so whichever loop runs
                        // first resolves the method for both.
                        var method: Any? = ReflectionCache.methodCache[-1901586004]
                        if (method == null) {
                            val helperClass = ReflectionCache.lookupClass(
                                Color.rgb(0, 0, 0) + 16777255,
                                408 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 1, 0, name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = reversed
            }
            // Publishes the decoded text through the caller's out-parameter array.
            result[0] = chars.concatToString()
        }

        // Builds a helper method name from encodedData.
        private fun decodeBytes(seedA: Int, step: Short, count: Int, result: Array<Any?>) {
            // With count 0, span and end are 0 and out holds one byte. The loop stores acc, which
            // is step plus 72, then returns at idx 0 before reading bytes, so encodedData is never
            // indexed in that case.
            var pos = 4 - seedA * 3
            val span = count * 3
            var acc = step + 72
            val bytes = encodedData
            val out = ByteArray(1 - span)
            val end = 0 - span
            var idx = -1
            if (bytes == null) {
                pos++
                acc = -acc + end
                idx = -1
            }
            while (true) {
                idx++
                out[idx] = acc.toByte()
                if (idx == end) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as out has bytes.
                    result[0] = out.toString(Charsets.ISO_8859_1)
                    return
                }
                val v = bytes[pos]
                pos++
                acc = -v + acc
            }
        }
    }

    /**
     * Reads an integer and a text member from the nested error object; either missing member makes
     * the get chain throw rather than return a partial result.
     */
    private fun parseTermsRequired(jsonObj: JsonObject): CompaniesRemoteError {
        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
        val codeKey = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.getOffsetAfter("", 0) + 2,
            207 - packedGroup.compareTo(0L),
            false,
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2,
            charArrayOf('\u0003', '\ufffe'),
            codeKey
        )
        val code = jsonObj.get((codeKey[0] as String).intern()).asInt
        val textKey = arrayOfNulls<Any>(1)
        decodeString(
            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 7,
            ExpandableListView.getPackedPositionType(0L) + 210,
            true,
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 7,
            charArrayOf(),
            textKey
        )
        val text = jsonObj.get((textKey[0] as String).intern()).asString
        return CompaniesRemoteError.TermsAndConditionsRequired(code, text)
    }

    /**
     * Needs only one text member from the nested object; its absence throws a NullPointerException
     * from asString on null.
     */
    private fun parseActivationRequired(jsonObj: JsonObject): CompaniesRemoteError {
        val textKey = arrayOfNulls<Any>(1)
        decodeString(
            7 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            210 - TextUtils.getOffsetAfter("", 0),
            true,
            (ViewConfiguration.getTouchSlop() shr 8) + 7,
            charArrayOf(),
            textKey
        )
        return CompaniesRemoteError.RechargesAndServicesPayActivationRequired(
            jsonObj.get((textKey[0] as String).intern()).asString
        )
    }

    /**
     * Unlike the other branches, this passes the whole top-level object to the context, so
     * TextTriple is deserialized from the outer payload and not from the nested error object.
     */
    private fun parseOther(jsonObj: JsonObject, context: JsonDeserializationContext): CompaniesRemoteError = CompaniesRemoteError.Other(
        context.deserialize<TextTriple>(jsonObj, TextTriple::class.java)
    )
}
