/*
 * Turns an error response body into a TermsAndConditionsError for Gson. deserialize first builds
 * its JSON member names at runtime with decodeString, which reads characters from stringData and
 * transforms each one through static methods found by reflection and kept in ReflectionCache;
 * decodeName supplies those method names from nameData. With the names built, it reads a nested
 * error object, a message and a numeric code. Only a code of 403 leads to buildError, which may
 * produce IsNotLegalManager; every other path ends in buildOtherError, which wraps an
 * ErrorResponse.
 */
package com.ixvaza.featureTermsAndConditions.api.deserializer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.core.getOptionalString
import com.ixvaza.featureTermsAndConditions.api.model.TermsAndConditionsError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Method
import java.lang.reflect.Type

import common.ErrorResponse
import support.IndexHolder
import support.ReflectionCache

internal class TermsAndConditionsErrorDeserializer : JsonDeserializer<TermsAndConditionsError> {
    companion object {
        private val nameData = byteArrayOf()
        /**
         * Passed into every character transform in decodeString as the third argument of the
         * second reflective call, and set once by initStatics.
         */
        private var stringKey: Long = 0L
        private lateinit var stringData: CharArray

        /**
         * Runs when the companion is first touched, so the lateinit stringData and stringKey are
         * filled before any decodeString call reads them.
         */
        init {
            initStatics()
        }

        private fun initStatics() {
            stringData = charArrayOf()
            stringKey = 8985874522540294568L
        }

        @Throws(JsonParseException::class)
        private fun buildError(body: String?, errorObject: JsonObject, context: JsonDeserializationContext): TermsAndConditionsError {
            // A one-element array serves as an out parameter, because decodeString returns nothing
            // and writes its result to slot 0.
            val expected = arrayOfNulls<Any>(1)
            decodeString(
                AudioTrack.getMinVolume().compareTo(0.0f),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 24,
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 64987).toChar(),
                expected,
            )
            // The message is compared by equality with the decoded string, so a null message never
            // matches and falls through to the generic error.
            if (body == (expected[0] as String).intern()) {
                val valueKey = arrayOfNulls<Any>(1)
                decodeString(
                    -16777191 - Color.rgb(0, 0, 0),
                    6 - TextUtils.indexOf("", '0', 0, 0),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                    valueKey,
                )
                // Only this match reads an extra member of the error object; if that member is
                // absent, Gson's get returns null and this line throws instead of falling back to
                // Other.
                val value = errorObject.get((valueKey[0] as String).intern()).asString
                return TermsAndConditionsError.IsNotLegalManager(value)
            }
            return buildOtherError(errorObject, context)
        }

        @Throws(JsonParseException::class)
        private fun buildOtherError(errorObject: JsonObject, context: JsonDeserializationContext): TermsAndConditionsError = TermsAndConditionsError.Other(
            context.deserialize<ErrorResponse>(errorObject, ErrorResponse::class.java),
        )

        // Decodes one of the encoded strings stored in stringData and writes it to out[0]
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // IndexHolder carries the loop position so that the reflective step method can advance
            // it in place; for that reason the loops read cursor.index rather than a local
            // counter.
            val cursor = IndexHolder()
            val values = LongArray(length)
            cursor.index = 0
            // Each pass turns one stored character into a long in three reflective steps: a
            // one-argument transform of the char code, a combination of that result with the
            // position, stringKey and key, and then the cursor advance.
            while (cursor.index < length) {
                // Captured before the calls so the result lands at this position, even though the
                // advance step changes cursor.index afterwards.
                val position = cursor.index
                val encoded = stringData[offset + cursor.index]
                val mixed = try {
                    // The Method is resolved once, stored under this fixed id and reused for later
                    // characters and later calls; only the first lookup pays for loading the class
                    // and building the name.
                    var method = ReflectionCache.methodCache[-1345157123]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            54 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            1047 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        ) as Class<*>
                        val first = nameData[0]
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(second, second.toShort(), first, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1345157123] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // failure; reflection errors that have no cause are rethrown as they are.
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method = ReflectionCache.methodCache[755399885]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            SystemClock.uptimeMillis().compareTo(0L) + 3,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1620,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        ) as Class<*>
                        val first = (nameData[0] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, first.toShort(), (first + 2).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methodCache[755399885] = method
                    }
                    (method as Method).invoke(null, mixed, cursor.index.toLong(), stringKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    var method = ReflectionCache.methodCache[-688781509]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            17 - (Process.myTid() shr 22),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 935,
                            Drawable.resolveOpacity(0, 0).toChar(),
                        ) as Class<*>
                        val first = (nameData[0] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, first.toShort(), first, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-688781509] = method
                    }
                    // Moves the cursor to the next position
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long to a char by keeping its low 16 bits. For example,
            // a value of 65601 (0x10041) becomes 'A' (0x41).
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // This uses the same cache id as the advance step in the first loop, so once
                    // that loop has run at least once, this branch finds the method already
                    // cached.
                    var method = ReflectionCache.methodCache[-688781509]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.resolveSize(0, 0) + 17,
                            TextUtils.getOffsetBefore("", 0) + 935,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        ) as Class<*>
                        val first = (nameData[0] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, first.toShort(), first, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-688781509] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Builds a method name from nameData and writes it to out[0]
        private fun decodeName(size: Byte, off: Short, key: Byte, out: Array<Any?>) {
            val data = nameData
            // Reading of nameData starts at off*2+4, so each unit of off skips two bytes.
            var index = off * 2 + 4
            val doubled = size * 2
            var value = key + 66
            // The output length is 1 - 2*size, so size must be zero or negative. For example, size
            // -2 gives 5 bytes with lastIndex 4.
            val bytes = ByteArray(1 - doubled)
            val lastIndex = 0 - doubled
            var position = -1
            if (data == null) {
                value = -value + lastIndex
                index++
                position = -1
            }
            // Each byte after the first is the previous value minus the next nameData byte. The
            // loop writes at position and exits right after filling lastIndex, so it writes
            // exactly 1 - 2*size bytes.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // This String constructor takes a high byte; with 0, each byte maps to the
                    // char whose value is that byte read as unsigned, from 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = -data[index] + value
                index++
            }
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        valueObject: JsonElement,
        valueType: Type,
        context: JsonDeserializationContext,
    ): TermsAndConditionsError {
        // Throws if the root element is not a JSON object, because asJsonObject does not convert
        // other element types.
        val jsonObject = valueObject.asJsonObject
        val errorKey = arrayOfNulls<Any>(1)
        decodeString(
            32 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
            9 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            (52426 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
            errorKey,
        )
        // The member names are decoded again on every call; only the resolved Method objects are
        // cached, not the strings.
        val errorObject = jsonObject.getAsJsonObject((errorKey[0] as String).intern())
        //Retrieve the message from response so we can compare messages to assess the error type
        val messageKey = arrayOfNulls<Any>(1)
        decodeString(
            ExpandableListView.getPackedPositionChild(0L) + 41,
            5 - ((Process.getThreadPriority(0) + 20) shr 6),
            Drawable.resolveOpacity(0, 0).toChar(),
            messageKey,
        )
        // This string is used only in buildError's comparison; the code and the error object
        // decide everything else.
        val message = jsonObject.getOptionalString((messageKey[0] as String).intern())
        val codeKey = arrayOfNulls<Any>(1)
        decodeString(
            Color.red(0) + 45,
            4 - TextUtils.getOffsetAfter("", 0),
            (KeyEvent.getModifierMetaStateMask().toByte() + 47541).toChar(),
            codeKey,
        )
        // The code member must be present and numeric. 403 is the only value that can lead to
        // IsNotLegalManager, and any other number skips the message check entirely.
        if (errorObject.get((codeKey[0] as String).intern()).asInt == 403) {
            return buildError(message, errorObject, context)
        }
        return buildOtherError(errorObject, context)
    }
}
