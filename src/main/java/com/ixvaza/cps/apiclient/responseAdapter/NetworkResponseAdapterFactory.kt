/*
 * Supplies Retrofit with call adapters for service methods returning Call<NetworkResponse<E, S>>,
 * and returns null for any other return type so Retrofit can try further factories. For a match it
 * reads E and S from the type arguments, asks Retrofit for a body converter for E, and builds a
 * NetworkResponseAdapter whose response type is S. Declarations without type arguments raise
 * IllegalStateException with text produced at runtime by decodeString. That function rebuilds text
 * from encodedChars through three static methods found by reflection, named via decodeName and
 * cached in ReflectionCache under fixed integer keys.
 */
package com.ixvaza.cps.apiclient.responseAdapter

import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import support.DecodeCursor
import support.ReflectionCache
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Fábrica de [CallAdapter] cuyo resultado será `Call<NetworkResponse<E, S>>`.
 *
 * @see NetworkResponse
 */
class NetworkResponseAdapterFactory(
    private val errorHandler: NetworkErrorApiHandler, private val tag: String
) : CallAdapter.Factory() {

    /**
     * Called by Retrofit once per service method; for example Call<NetworkResponse<ApiError,
     * User>> gives errorBodyType ApiError and successBodyType User, while Call<User> or a non-Call
     * type yields null.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>,
        retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null

        // A raw Call has no argument saying what it wraps, so it is rejected instead of skipped.
        if (returnType !is ParameterizedType) {
            val message = arrayOfNulls<Any>(1)
            decodeString(Color.blue(0) + 82, 99 - SystemClock.uptimeMillis().compareTo(0L),
                (58935 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(), message)
            throw IllegalStateException((message[0] as String).intern())
        }
        // The upper bound is taken, so a wildcard such as Call<out NetworkResponse<...>> still
        // resolves to NetworkResponse.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) {
            return null
        }
        if (responseType !is ParameterizedType) {
            val message = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getWindowTouchSlop() shr 8,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 82,
                (TextUtils.getCapsMode("", 0, 0) + 20421).toChar(), message)
            throw IllegalStateException((message[0] as String).intern())
        }
        val errorBodyType = getParameterUpperBound(0, responseType)
        val successBodyType = getParameterUpperBound(1, responseType)
        // Passing null as the skipped factory starts the search at the first registered converter,
        // so the normal converter chain decodes error bodies into E.
        val errorBodyConverter: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(null, errorBodyType, annotations)
        // The adapter is typed Any, Any because E and S are known here only as reflected Types;
        // passing successBodyType as responseType makes Retrofit convert successful bodies into S.
        return NetworkResponseAdapter<Any, Any>(successBodyType, errorBodyConverter, errorHandler, tag)
    }

    private companion object {
        private const val NAME_SEED = 170
        /**
         * Table read by decodeName from index start*2+4 onward, one entry for each output byte
         * after the first.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source characters for decodeString; each call reads length entries starting at its
         * offset argument.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed to the reflected mixing method for every character, together with the mapped
         * code, the position and the caller's key.
         */
        private const val DECODE_KEY = 8535648964420946897L

        /** Decodifica un texto ofuscado con métodos obtenidos por reflexión y lo deja en `out[0]`. */
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                // Nothing else in this loop changes cursor.index, so the loop ends only through
                // the reflected method invoked with the cursor at the end of each pass.
                while (cursor.index < length) {
                    val position = cursor.index
                    val encoded = encodedChars[offset + cursor.index]
                    // Each of the three methods is looked up once and stored in ReflectionCache
                    // under its own integer key; later characters and later calls skip the class
                    // loading and name building.
                    var mapMethod: Any? = ReflectionCache.methods.get(-1345157123)
                    if (mapMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54,
                            1047 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second, names)
                        // The method is invoked with null as receiver, so the name from decodeName
                        // must select a static method taking one int.
                        mapMethod = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, mapMethod)
                    }
                    val mapped = (mapMethod as Method).invoke(null, encoded.code) as Long

                    val index = cursor.index.toLong()
                    var mixMethod: Any? = ReflectionCache.methods.get(755399885)
                    if (mixMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getEdgeSlop() shr 16),
                            1620 - TextUtils.indexOf("", ""),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()) as Class<*>
                        val first = (NAME_SEED and 7).toByte()
                        val second = (first - 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second, names)
                        mixMethod = owner.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(755399885, mixMethod)
                    }
                    // The value stored for this position combines the mapped code, the position,
                    // DECODE_KEY and the caller's key.
                    values[position] = (mixMethod as Method).invoke(null, mapped, index, DECODE_KEY, key.code) as Long

                    var advanceMethod: Any? = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            17 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 934,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second, names)
                        advanceMethod = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }

                val chars = CharArray(length)
                // The first pass leaves the index at or past length, so it is reset before walking
                // the same positions again.
                cursor.index = 0
                while (cursor.index < length) {
                    // toInt then toChar keeps only the low 16 bits, so a value of 0x10041 becomes
                    // the character U+0041.
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    // Same cache key as in the first pass, so the method stored there is reused
                    // when present.
                    var advanceMethod: Any? = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 17,
                            (Process.myPid() shr 22) + 935,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar()) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second, names)
                        advanceMethod = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause surfaces the underlying exception, and other throwables
                // pass through unchanged.
                throw e.cause ?: e
            }
        }

        /** Construye el nombre de un método a partir de [nameBytes] y lo deja en `out[0]`. */
        private fun decodeName(seed: Short, start: Byte, size: Byte, out: Array<Any?>) {
            // size sets the output length: size 2 gives 7 bytes, while size 0 gives a single byte
            // and no table reads.
            val length = size * 3 + 1
            var value = seed + 66
            val bytes: ByteArray? = nameBytes
            // start picks where reading begins: start 1 begins at table index 6.
            var index = start * 2 + 4
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                value = length + value
                index++
                position = 0
            } else {
                position = 0
            }
            // Each pass emits the running value as a byte, keeping only its low 8 bits, then adds
            // the next table entry to the sum.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has length
                    // characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes!![index]
                index++
                position = next
            }
        }
    }
}
