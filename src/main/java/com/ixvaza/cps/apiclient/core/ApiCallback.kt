/*
 * Adapts Retrofit's Callback into three abstract outcomes: onSuccess, onError and
 * onExpiredSession. onResponse passes a successful body straight to onSuccess. For other responses
 * it parses the error body as JSON, lets the optional ApiErrorRecover turn it into a value for
 * onSuccess, and otherwise maps it to an ApiError through ApiErrorHandler. onFailure and the
 * handler's results both end in dispatchError, which routes by error type. The companion's
 * decryptString and decodeName rebuild method names from stored data, resolve the methods
 * reflectively and cache them in ReflectionCache by integer key, so later calls skip the lookup.
 */
package com.ixvaza.cps.apiclient.core

import com.telvavel.ixvaza.core.ApiError
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import support.CipherBlock
import support.ReflectionCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> @JvmOverloads constructor(
        private val errorHandler: ApiErrorHandler,
        private val errorRecover: ApiErrorRecover<T>? = null) : Callback<T> {

    /**
     * Before reporting, invokes on t a no-argument Throwable method whose name decryptString
     * builds; the default error is dispatched only if that step does not throw.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        try {
            // For any fade duration below 65536 the shift yields 0, so the length is 15.
            val length = 15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val encoded = intArrayOf()
            val name = arrayOfNulls<Any>(1)
            decryptString(length, encoded, name)
            Throwable::class.java.getMethod(name[0] as String).invoke(t)
        } catch (e: Throwable) {
            // Reflection wraps a thrown exception in InvocationTargetException, so rethrowing its
            // cause surfaces the original; a lookup failure with no cause is rethrown as is.
            throw e.cause ?: e
        }
        // errorHandler.default supplies the ApiError for transport failures, where no HTTP code or
        // body exists.
        dispatchError(errorHandler.default)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // The unchecked cast lets a null body through as T, so a 204 response reaches
            // onSuccess with null.
            onSuccess(response.body() as T)
        } else {
            val httpCode = response.code()
            var jsonError: JsonElement? = null
            try {
                // string() consumes the error body; a missing body or malformed JSON leaves
                // jsonError null, so handler and recoverer must accept null.
                jsonError = Gson().fromJson(response.errorBody()?.string(), JsonElement::class.java)
            } catch (e: JsonParseException) {
            }
            // The recoverer is asked first; a code it accepts becomes a value for onSuccess
            // instead of an error.
            if (errorRecover != null && errorRecover.canRecover(httpCode, jsonError)) {
                onSuccess(errorRecover.recover(httpCode, jsonError))
            } else {
                dispatchError(errorHandler.handle(httpCode, jsonError))
            }
        }
    }

    private fun dispatchError(error: ApiError) {
        // Only the four listed types reach a callback; any other type is dropped silently, so a
        // new ApiError.Type needs its own branch to be reported.
        when (error.type) {
            ApiError.Type.SessionExpired -> {
                onExpiredSession(error.details)
            }
            ApiError.Type.UncontrolledDocumentation -> {
                onError(error)
            }
            ApiError.Type.MissingDocumentation -> {
                onError(error)
            }
            ApiError.Type.Other -> {
                onError(error)
            }
            else -> {
            }
        }
    }

    /**
     * Receives the response body, or the recoverer's value for a recoverable error response.
     */
    abstract fun onSuccess(data: T)

    /**
     * Receives errors of type UncontrolledDocumentation, MissingDocumentation and Other.
     */
    abstract fun onError(apiError: ApiError?)

    /**
     * Called only for SessionExpired, with error.details rather than the whole error.
     */
    abstract fun onExpiredSession(details: String?)

    companion object {
        // Signed byte deltas read by decodeName, each added to a running character code.
        private val nameData = byteArrayOf()
        private val nameSeed = 78
        // Key words for decryptString; each is passed through a reflectively found int-to-int
        // method before use.
        private var cipherKeys: IntArray? = intArrayOf()

        // Decrypts an encoded string of the given length and stores it in result[0]
        private fun decryptString(length: Int, encoded: IntArray, result: Array<Any?>) {
            // The block carries the read position and the left and right halves, and is passed to
            // the reflected round and step methods.
            val block = CipherBlock()
            val chars = CharArray(4)
            // Each encoded int yields two chars, so 8 ints give 16 chars, of which only length are
            // kept.
            val output = CharArray(encoded.size * 2)
            var keys = cipherKeys
            // Cache key shared by both key loops, so the int-to-int method is looked up at most
            // once.
            val transformKey: Int = -1936319349
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methodCache.get(transformKey)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                    TextUtils.indexOf("", '0', 0, 0) + 1613,
                                    (TextUtils.lastIndexOf("", '0') + 65420).toChar()) as Class<*>
                            // nameSeed and 3 is 2 for 78, so decodeName receives offset 2, start
                            // -1 and count 0.
                            val b = (nameSeed and 3).toByte()
                            val b1 = (b - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), name)
                            // Looked up as a public method taking one int and invoked with a null
                            // receiver, so it must be static.
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(transformKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                keys = transformed
            }
            // Only the size of the first transformed array is used; the round keys come from the
            // second transformation.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val transformed = IntArray(sourceSize)
                for (i in 0 until sourceSize) {
                    val key = sourceKeys[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methodCache.get(transformKey)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                    TextUtils.getTrimmedLength("") + 4,
                                    1612 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (65419 - Color.alpha(0)).toChar()) as Class<*>
                            val b = (nameSeed and 3).toByte()
                            val b1 = (b - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(transformKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                sourceKeys = transformed
            }
            // Both arrays have the length of cipherKeys, so the copy fills roundKeys completely.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            block.position = 0
            // Each pass consumes two ints, so encoded needs an even count; the loop body never
            // changes block.position itself, only the reflected call at its end receives the
            // block.
            while (block.position < encoded.size) {
                // Splitting each int into high and low 16-bit chars and rejoining them reproduces
                // the two ints as the left and right halves.
                chars[0] = (encoded[block.position] shr 16).toChar()
                chars[1] = encoded[block.position].toChar()
                chars[2] = (encoded[block.position + 1] shr 16).toChar()
                chars[3] = encoded[block.position + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // swapKeys is applied to roundKeys before the rounds and again after them, for
                // every block.
                CipherBlock.swapKeys(roundKeys)
                // Each round XORs left with a round key, mixes it, then shifts halves: the new
                // left is the old right and the new right is the reflected result; indices 0 to 17
                // are used, so roundKeys needs at least 18 entries.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.roundFunction(block.left)
                    val value = try {
                        // The block is passed three times with the mixed value, and the returned
                        // int becomes the next right half.
                        val args = arrayOf<Any?>(block, mixed, block, block)
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val classIndex = 4 - Gravity.getAbsoluteGravity(0, 0)
                            val now = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionCache.loadClass(
                                    classIndex,
                                    1613 - (if (now < 0L) -1 else if (now == 0L) 0 else 1),
                                    (TextUtils.indexOf("", '0') + 65420).toChar()) as Class<*>
                            val b: Byte = 3
                            val b1 = (b - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = value
                }
                // Undoes the last round's half shift, then mixes in keys 16 and 17.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                CipherBlock.swapKeys(roundKeys)
                // Four chars per pass go at twice the position, so position 2 fills output[4] to
                // output[7].
                output[block.position * 2] = chars[0]
                output[block.position * 2 + 1] = chars[1]
                output[block.position * 2 + 2] = chars[2]
                output[block.position * 2 + 3] = chars[3]
                try {
                    // Receives the block as both arguments; the return value is ignored.
                    val args = arrayOf<Any?>(block, block)
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val classIndex = 30 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                                classIndex,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 906,
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toInt(), b1.toInt(), (b1 + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars and drops the rest; a length above output's size
            // throws.
            result[0] = String(output, 0, length)
        }

        // Builds a string from the running sum of the encoded name bytes and stores it in result[0]
        private fun decodeName(offset: Int, start: Int, count: Short, result: Array<Any?>) {
            // index is incremented before each read, so the first delta read is nameData[start +
            // 5].
            var index = start + 4
            val source: ByteArray? = nameData
            // The first code is 117 minus offset; each later one adds the next delta.
            var value = 117 - offset
            // Size is 1 - 4 * count, so count 0 gives 1 char and count -1 gives 5.
            val size = 1 - count * 4
            val bytes = ByteArray(size)
            var position: Int
            if (source == null) {
                position = 0
                value = index + size
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                // toByte keeps the low 8 bits, so the sum wraps modulo 256, and ISO-8859-1 maps
                // each byte to the char with the same code.
                bytes[position] = value.toByte()
                if (next == size) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![index]
                position = next
                value += step
            }
        }
    }

}
