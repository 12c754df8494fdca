/*
 * Adapts Retrofit's Callback into three hooks for subclasses: success with a body, a general error
 * and an expired session. A successful response goes straight to onSuccess. Any other response has
 * its error body parsed into a Gson JsonElement, which is offered first to the optional recover
 * and otherwise turned into an ApiError by the handler and routed by its type. A transport failure
 * makes a reflective call on the throwable, using a method name built by the companion's decoder,
 * then reports the handler's default error. The decoder resolves its helper methods through
 * ReflectionCache, so each one is looked up only while its key has no entry.
 */
package com.telvavel.ixvaza.core

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> @JvmOverloads constructor(
    protected val handler: ApiErrorHandler,
    private val recover: ApiErrorRecover<T>? = null
) : Callback<T> {

    abstract fun onSuccess(body: T)
    abstract fun onError(error: ApiError)
    abstract fun onExpiredSession(details: String)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // The cast is unchecked, so a successful response with no body passes null to
            // onSuccess whatever T is.
            onSuccess(response.body() as T)
        } else {
            val code = response.code()
            // A parse failure of the error body yields a null element rather than failing the
            // callback; Gson's fromJson also returns null when the body text is null.
            val element = try {
                val body = response.errorBody()?.string()
                Gson().fromJson(body, JsonElement::class.java)
            } catch (ex: JsonParseException) {
                null
            }

            // Recovery takes priority: when recover accepts the code and element, its substitute
            // value is delivered as a success and the handler is never consulted.
            if (recover != null && recover.canRecover(code, element)) {
                onSuccess(recover.recover(code, element))
            } else {
                handleError(handler.handle(code, element))
            }
        }
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        // Invokes a no-argument method of the throwable whose name is decoded at runtime
        try {
            // Color.argb(0, 0, 0, 0) evaluates to 0, so the decoded name is cut to 15 characters.
            val length = 15 - Color.argb(0, 0, 0, 0)
            val encoded = intArrayOf()
            val result = arrayOfNulls<Any>(1)
            decodeString(length, encoded, result)
            Throwable::class.java.getMethod(result[0] as String).invoke(throwable)
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // to surface the underlying error.
            throw e.cause ?: e
        }
        // Reached only when the reflective call returns normally; the default error still goes
        // through the type routing below.
        handleError(handler.getDefault())
    }

    /**
     * SessionExpired passes only the details string to onExpiredSession, the three other listed
     * types pass the whole error to onError, and any further type triggers no callback at all.
     */
    private fun handleError(error: ApiError) {
        when(error.type) {
            ApiError.Type.SessionExpired -> onExpiredSession(error.details)
            ApiError.Type.UncontrolledDocumentation -> onError(error)
            ApiError.Type.MissingDocumentation -> onError(error)
            ApiError.Type.Other -> onError(error)
            else -> {
                // other types are ignored
            }
        }
    }

    companion object {
        /**
         * Supplies the increments that decodeName adds to its running sum.
         */
        private val decoderBytes: ByteArray? = byteArrayOf()
        private val decoderSeed = 219
        /**
         * Source of the round keys for decodeString; each entry is passed through a reflectively
         * resolved int-to-int method before use.
         */
        private var keySchedule: IntArray? = intArrayOf()

        // Decodes a string from its encoded blocks with a round-based block cipher
        private fun decodeString(length: Int, encoded: IntArray, result: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            // Each encoded int holds two 16-bit chars, so output has room for two chars per int.
            val output = CharArray(encoded.size * 2)
            var keys = keySchedule
            val cacheKey = -1936319349
            // keys and source are built the same way from keySchedule through the same cached
            // method; keys only supplies the count, while source is what gets copied into
            // roundKeys.
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    transformed[i] = try {
                        // The resolved method is stored under cacheKey, so class resolution and
                        // name decoding run only when that key has no entry yet.
                        var method = ReflectionCache.methods[cacheKey]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.resolveClass(
                                TextUtils.indexOf("", "") + 4,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1612,
                                (Color.argb(0, 0, 0, 0) + 65419).toChar()
                            ) as Class<*>
                            val seed = (decoderSeed and 5).toByte()
                            val offset = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), offset, (offset + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[cacheKey] = method
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // The !! throws if keySchedule is null, because keys is then never replaced.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = keySchedule
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    transformed[i] = try {
                        var method = ReflectionCache.methods[cacheKey]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                1612 - KeyEvent.normalizeMetaState(0),
                                (Color.argb(0, 0, 0, 0) + 65419).toChar()
                            ) as Class<*>
                            val seed = (decoderSeed and 5).toByte()
                            val offset = (-seed).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), offset, (offset + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[cacheKey] = method
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Nothing in this method advances state.index; the loop relies on the reflective call
            // at the end of each pass to move it forward.
            while (state.index < encoded.size) {
                // Each pass reads ints at index and index + 1 as one block of left and right
                // 32-bit halves, so encoded must hold whole pairs.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The same roundKeys array goes through swapKeys before the rounds and again after
                // the final key mixing, which brackets each block.
                CipherState.swapKeys(roundKeys)
                // Sixteen rounds: left is mixed with the round key and passed through
                // CipherState.round and a cached reflective call, then the halves shift so that
                // result becomes the new right.
                for (i in 0 until 16) {
                    state.left = state.left xor roundKeys[i]
                    val mixed = CipherState.round(state.left)
                    val next = try {
                        var method = ReflectionCache.methods[1613117724]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                4 - (android.os.Process.myPid() shr 22),
                                1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (Color.rgb(0, 0, 0) + 16842635).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val offset = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), offset, (offset + 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[1613117724] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round the halves are swapped back and mixed with keys 16 and 17,
                // so roundKeys needs at least 18 entries.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.swapKeys(roundKeys)
                // Output position is twice the int index: with index 2, ints 2 and 3 fill chars 4
                // to 7.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods[-1698675553]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.resolveClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 30,
                            905 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val seed = (decoderSeed and 7).toByte()
                        val offset = (seed - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), offset, (offset + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed twice encoded.size.
            result[0] = String(output, 0, length)
        }

        // Builds a string of single-byte characters from running sums over the decoder bytes
        private fun decodeName(base: Int, offset: Byte, size: Int, result: Array<Any?>) {
            val data = decoderBytes
            var value = base + 114
            // The result always has size * 4 + 1 chars; size 0 gives a single char.
            val length = size * 4 + 1
            var position = offset + 4
            val bytes = ByteArray(length)
            var index = 0
            // Without decoder bytes only a one-char result can be built, because any longer one
            // reads data; the start value is then base + 114 + position.
            if (data == null) {
                value += position
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (++index == length) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not sign-extend.
                    result[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each next char is the previous sum plus the byte at the advanced position; the
                // sum is cut to a byte only when stored, so it may pass 255.
                value += data!![position]
            }
        }
    }

}
