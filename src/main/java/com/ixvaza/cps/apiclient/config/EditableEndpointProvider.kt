/*
 * Supplies the API endpoint, preferring one saved on the device over the default for the
 * configured environment. Construction loads a stored RealEndpoint from PhoneStore under a key
 * that ends with endpoints.context. updateEndpoint and updateEnvironment replace the in-memory
 * endpoint and save it under the same key, so a later instance starts from it. The companion
 * rebuilds the key prefix and the storage-name argument at runtime through helper methods it loads
 * by reflection.
 */
package com.ixvaza.cps.apiclient.config

import android.content.Context
import com.ixvaza.cps.model.config.Environment
import com.ixvaza.cps.model.endpoints.Endpoint
import com.ixvaza.cps.model.endpoints.NullEndpoint
import com.ixvaza.cps.model.endpoints.RealEndpoint
import com.ixvaza.cps.utils.PhoneStore
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

class EditableEndpointProvider(
    private val endpoints: TEndpoints,
    private val environment: Environment,
    private val phoneStore: PhoneStore.Companion,
    private val appContext: Context
) : EndpointProvider {
    /**
     * Appending endpoints.context gives each TEndpoints set its own stored value.
     */
    private val key = "${decode(0, 29, 57399.toChar()).intern()}${endpoints.context}"
    /**
     * The NullEndpoint makes provideEndpoint fall back to the environment default until an
     * endpoint is loaded or set.
     */
    private var endpoint: Endpoint = NullEndpoint()

    init {
        val type = object : TypeToken<RealEndpoint>() {}.type
        val stored = phoneStore.loadObjectFromPhone(key, appContext, decode(29, 8, 49376.toChar()).intern(), type)
        if (stored is Endpoint) {
            endpoint = stored
        }
    }

    override fun provideEndpoint(): Endpoint {
        return with(endpoint) {
            // The default is looked up on every call rather than cached. Otherwise the held
            // endpoint is returned.
            if (isNull) endpoints.getEndpointAccording(environment) else this@EditableEndpointProvider.endpoint
        }
    }

    fun updateEndpoint(endpoint: Endpoint) {
        this.endpoint = endpoint
        // The field is assigned before saving, so callers in this instance see the new endpoint
        // even if the save fails.
        this.phoneStore.saveObjectToPhone(key, endpoint, appContext, decode(29, 8, 49376.toChar()).intern())
    }

    /**
     * Only the resolved endpoint is saved, not the environment. The constructor's environment
     * still acts as the fallback.
     */
    fun updateEnvironment(environment: Environment) = updateEndpoint(endpoints.getEndpointAccording(environment))

    companion object {
        private val methodNameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val CIPHER_KEY = -6481816781639505954L
        // Both loops in decode use this id, so they share one cached helper method.
        private const val ADVANCE_METHOD_ID = -688781509

        // Rebuilds an encoded string from the table using helper methods resolved at runtime.
        private fun decode(offset: Int, length: Int, key: Char): String {
            // Nothing in decode increments cursor.index. Both loops end only because the helper
            // called with ADVANCE_METHOD_ID moves it forward.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                // The first pass turns each table char into a Long, then combines it with its
                // position, CIPHER_KEY and the per-call key char.
                val expanded = invokeCached(
                    -1345157123, 54, 1047, 1,
                    arrayOf<Class<*>>(Int::class.java),
                    encoded.code
                ) as Long
                values[position] = invokeCached(
                    755399885, 4, 1620, 0,
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    expanded, cursor.index.toLong(), CIPHER_KEY, key.code
                ) as Long
                invokeCached(
                    ADVANCE_METHOD_ID, 17, 935, 2,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Truncation keeps the low 16 bits, so 65601 (0x10041) becomes the char with code
                // 0x41.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeCached(
                    ADVANCE_METHOD_ID, 17, 935, 2,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            return String(chars)
        }

        // Looks up (and caches) a static helper method, invokes it and rethrows the underlying cause on failure.
        private fun invokeCached(
            id: Int,
            classSeed: Int,
            classOffset: Int,
            nameStart: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // Class loading and getMethod run only the first time a given id is used.
                var method = ReflectionCache.methods[id]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(classSeed, classOffset, '\u0000') as Class<*>
                    method = owner.getMethod(decodeName(0, 0, nameStart), *parameterTypes)
                    ReflectionCache.methods[id] = method
                }
                // A null receiver means the helper must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper, so callers see the helper's
                // own exception. When there is no cause, the original exception is thrown.
                throw e.cause ?: e
            }
        }

        private fun decodeName(seed: Short, lengthSeed: Byte, start: Int): String {
            val source = methodNameBytes
            var sourceIndex = seed * 3 + 4
            val doubled = lengthSeed * 2
            var value = 68 - start
            // With seed 0 and lengthSeed 0, as every call here passes, the array has one byte and
            // last is 0. The loop writes 68 - start, for example 67 for start 1, and returns
            // before reading methodNameBytes.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte maps to a char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                position++
                value -= source[sourceIndex]
                sourceIndex++
            }
        }
    }
}
