/*
 * Turns an HTTP status and an optional JSON body into an ApiError, taking a label and a message
 * from the first element of an array inside the body. handle picks a fallback error per status,
 * and parseError replaces it with a parsed error only when both strings are found; otherwise it
 * defers to the optional wrapped handler or to the fallback. The JSON keys are not written as
 * literals: each one comes from the companion's decodeString at call time, which writes its String
 * into a one-element array. The companion's reflective method lookups are stored in
 * ReflectionCache under integer keys, so each lookup runs at most once per key.
 */
package utils

import android.content.res.Resources
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.ApiError
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.getOptionalJsonArray
import com.telvavel.ixvaza.core.getOptionalString
import com.ixvaza.mpossdk.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implementación de ApiErrorHandler que parsea el primer error de una respuesta JSON.
 * Si no se puede extraer, delega en el handler opcional o usa el error por defecto.
 */
class JsonApiErrorHandler(
    val resources: Resources,
    private val handler: ApiErrorHandler? = null
) : ApiErrorHandler {

    private val gson = Gson()
    /**
     * Built once when the handler is constructed, so the string resource must resolve at that
     * moment; it has type Other, code 0 and no label.
     */
    private val defaultError = ApiError(
        ApiError.Type.Other,
        0,
        null,
        resources.getString(R.string.error_inesperado)
    )

    /**
     * Returns the same instance on every call, so all callers share one default error object.
     */
    override fun getDefault(): ApiError = defaultError

    /**
     * A 404 returns the default without reading the body. A 401 uses a SessionExpired fallback
     * with an empty message, so even an unparseable body keeps that type. Every other status, 2xx
     * included, is parsed against the default.
     */
    override fun handle(status: Int, json: JsonElement?): ApiError {
        return when (status) {
            401 -> parseError(status, json, ApiError(ApiError.Type.SessionExpired, status, null, ""))
            404 -> getDefault()
            else -> parseError(status, json, getDefault())
        }
    }

    /**
     * The parsed error keeps the fallback's type. For example, a 401 whose first entry has both
     * strings yields ApiError(SessionExpired, 401, label, message).
     */
    private fun parseError(status: Int, json: JsonElement?, fallback: ApiError): ApiError {
        // A missing body returns the fallback directly, without consulting the wrapped handler.
        if (json == null) return fallback

        // Uses the wrapped handler's result when a handler was given, and the status-specific
        // fallback otherwise.
        val onFallback = {
            handler?.handle(status, json) ?: fallback
        }

        return try {
            // Throws IllegalStateException when the body is not a JSON object; the catch below
            // turns that into onFallback.
            val jsonObject = json.asJsonObject

            // One-element array used as an out-parameter: decodeString stores its decoded String
            // at index 0.
            val arrayKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (117 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(),
                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                arrayKey
            )
            // The decoded key is interned before lookup. A null result, meaning no usable array
            // was found, ends parsing through onFallback.
            val entries = jsonObject.getOptionalJsonArray((arrayKey[0] as String).intern())
                ?: return onFallback()

            // This check is needed because get(0) on an empty array would throw
            // IndexOutOfBoundsException, which neither catch clause handles.
            if (entries.size() == 0) return onFallback()

            // A first element that is not an object throws IllegalStateException, which is caught
            // below.
            val firstEntry = entries.get(0).asJsonObject

            val labelKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (TextUtils.indexOf("", "", 0) + 35).toByte(),
                4 - TextUtils.indexOf("", '0', 0),
                labelKey
            )
            val label = firstEntry.getOptionalString((labelKey[0] as String).intern())

            val messageKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                (SystemClock.elapsedRealtimeNanos().sign + 81).toByte(),
                7 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                messageKey
            )
            val message = firstEntry.getOptionalString((messageKey[0] as String).intern())

            // Solo se arma el error si ambos valores están presentes, sino fallback/handler
            when {
                // If either string is absent, a partially filled error is never built.
                label != null && message != null ->
                    ApiError(fallback.type, status, label, message)

                else -> onFallback()
            }

        } catch (e: JsonParseException) {
            // Malformed JSON falls back to the handler or the fallback. Other exception types,
            // such as ClassCastException from the key casts, propagate to the caller.
            onFallback()
        } catch (e: IllegalStateException) {
            onFallback()
        }
    }

    private companion object {
        private const val methodNameSeed = 107
        private val methodNameBytes = byteArrayOf()
        /**
         * When non-null, decodeString builds a per-call copy of this table in which every
         * character has been mapped through a reflectively loaded method; the field itself is
         * never reassigned there.
         */
        private var decodeAlphabet: CharArray? = null
        private var alphabetWidth = '\u0000'

        init {
            initDecodeTables()
        }

        /**
         * Runs once from the companion's init, so both fields are set before the first
         * decodeString call.
         */
        private fun initDecodeTables() {
            alphabetWidth = '\u50bb'
            decodeAlphabet = charArrayOf()
        }

        // Descifra una clave por pares de caracteres sobre una tabla de ancho alphabetWidth
        private fun decodeString(encoded: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            // Shared mutable record for the current pair: its index, its two characters, and the
            // rows and columns read by the branches below. It is passed several times to the
            // reflective helpers.
            val state = DecodeState()
            var alphabet = decodeAlphabet
            if (alphabet != null) {
                val size = alphabet.size
                val mapped = CharArray(size)
                // Each character's code goes through the same cached Int-to-Char method, and the
                // results fill a fresh array of the same size.
                for (position in 0 until size) {
                    val args = arrayOf<Any?>(alphabet[position].code)
                    val mappedChar = try {
                        var method: Any? = ReflectionCache.cache.get(-575367556)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                18 - View.MeasureSpec.getMode(0),
                                1285 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (TextUtils.indexOf("", '0') + 7696).toChar()
                            ) as Class<*>
                            val nameSeed = (methodNameSeed and 5).toByte()
                            val nameOffset = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toInt(), nameOffset, nameOffset.toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        // Reflection wraps the callee's exceptions, so the cause is rethrown when
                        // present, letting callers see the underlying exception.
                        throw thrown.cause ?: thrown
                    }
                    mapped[position] = mappedChar
                }
                alphabet = mapped
            }

            // The grid width is the result of the same cached method applied to alphabetWidth;
            // every row and column computation below uses its code.
            val widthArgs = arrayOf<Any?>(alphabetWidth.code)
            val width = try {
                var method: Any? = ReflectionCache.cache.get(-575367556)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 18,
                        (ViewConfiguration.getTapTimeout() shr 16) + 1285,
                        (7695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    ) as Class<*>
                    val nameSeed = (methodNameSeed and 5).toByte()
                    val nameOffset = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toInt(), nameOffset, nameOffset.toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-575367556, method)
                }
                (method as Method).invoke(null, *widthArgs) as Char
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }

            // For an odd length, the last character is decoded alone by subtracting shift, and the
            // rest are handled in pairs. With length 5, pairs (0,1) and (2,3) are processed, and
            // index 4 is handled here.
            val decoded = CharArray(length)
            val pairLimit: Int
            if (length % 2 != 0) {
                pairLimit = length - 1
                decoded[pairLimit] = (encoded[pairLimit].code - shift).toChar()
            } else {
                pairLimit = length
            }

            // The guard skips the pair loop when fewer than two characters remain for pairing.
            if (pairLimit > 1) {
                state.index = 0
                while (state.index < pairLimit) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two identical characters are decoded only by subtracting shift, so no grid
                    // lookup is made.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // A cached reflective helper takes the state and the width and returns an
                        // Int, which is compared with state.secondColumn to pick one of three grid
                        // rules.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method: Any? = ReflectionCache.cache.get(33825412)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    5 - SystemClock.uptimeMillis().sign,
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1612,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 65419).toChar()
                                ) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameOffset = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(nameSeed.toInt(), nameOffset, nameOffset.toInt(), name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.cache.put(33825412, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }

                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method: Any? = ReflectionCache.cache.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(
                                        ImageFormat.getBitsPerPixel(0) + 18,
                                        37 - MotionEvent.axisFromString(""),
                                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.cache.put(1801869758, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            // A grid position flattens to row * width + column. With width 5, row
                            // 2 and column 3, the index is 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = alphabet!![firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both columns move one step left and wrap around. With width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4; adding width - 1 instead of
                            // subtracting 1 keeps the value non-negative.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = alphabet!![firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Each character takes its own row and the other character's column.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = alphabet!![firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // The index advances by two so that the next iteration reads the following
                    // pair.
                    state.index += 2
                }
            }

            // A final XOR with a fixed constant is applied to every position after the pair step,
            // including any lone trailing character.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // The single result is returned through out[0], matching the arrayOfNulls(1) callers.
            out[0] = String(decoded)
        }

        // Arma el nombre de un método a partir de methodNameBytes
        private fun decodeMethodName(seed: Int, offset: Byte, size: Int, out: Array<Any?>) {
            // The output has size * 2 + 1 bytes; for example, size 2 gives 5 bytes. The first byte
            // is 109 - seed * 6, and each later byte subtracts the next source byte, starting at
            // source index 4 - offset * 4.
            var index = 3 - offset * 4
            var value = 109 - seed * 6
            val length = size * 2 + 1
            val source = methodNameBytes
            val result = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                // Writing before the length check means at least one byte is always produced.
                result[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one character, so the resulting String
                    // has the same length as the byte array.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source[index]
                position = next
            }
        }

        object JsonApiKeys {
            const val ERRORS = "errors"
            const val TITLE = "title"
            const val DETAIL = "detail"
        }
    }
}
