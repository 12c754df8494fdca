/*
 * Requests a single current location from the fused location client at balanced power accuracy and
 * reports the outcome through the three callbacks. An instance is itself a () -> Unit, so calling
 * it starts the request. Success goes to SuccessHandler with onSuccess, failure is logged and
 * wrapped for onError, and cancellation enters a child log scope before onCanceled runs. Log
 * messages come from decodeString, which rebuilds text from a character table using helper methods
 * found by reflection and cached in ReflectionLookup.methodCache.
 */
package com.ixvaza.platformservices.gms.location

import android.annotation.SuppressLint
import com.ixvaza.platformservices.location.LocationResult
import com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
import com.google.android.gms.tasks.CancellationTokenSource
import support.DecodeState
import support.ReflectionLookup
import java.lang.reflect.Method

/**
 * The token of cancellationSource is handed to the request, so cancelling that source is what
 * leads to the onCanceled path.
 */
internal class CurrentLocationRequest(
    private val provider: GoogleLocationProvider,
    private val cancellationSource: CancellationTokenSource,
    private val onSuccess: (result: LocationResult) -> Unit,
    private val onError: (error: LocationResult.Error) -> Unit,
    private val onCanceled: () -> Unit
) : () -> Unit {
    /**
     * Each invocation starts a new request; nothing stops two requests from overlapping.
     */
    override fun invoke() {
        requestCurrentLocation()
    }

    /**
     * No permission check is made here, so callers must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // The message is logged before the request starts, and all three listeners are attached to
        // the same Task.
        provider.logContext.log(decodeString(127, byteArrayOf(), null, null).intern()).let {
            provider.fusedLocationProviderClient.getCurrentLocation(
                PRIORITY_BALANCED_POWER_ACCURACY,
                cancellationSource.token
            ).addOnSuccessListener(
                SuccessHandler(
                    provider,
                    onSuccess
                )
            ).addOnFailureListener { e: Exception ->
                reportError(
                    provider,
                    onError,
                    e
                )
            }.addOnCanceledListener { reportCanceled(provider, onCanceled) }
        }
    }

    private companion object {
        private val methodNameTable = byteArrayOf()
        private val charTable = charArrayOf()
        private const val KEY_SEED = -5208760
        private val useByteIndices = true
        private val useCharIndices = true

        /**
         * Every exception type is mapped to UnknownError, so callers cannot tell failures apart by
         * type.
         */
        private fun reportError(
            provider: GoogleLocationProvider,
            onError: (LocationResult.Error) -> Unit,
            e: Exception
        ) {
            provider.logError(decodeString(127, byteArrayOf(), null, null).intern(), e)
            onError(LocationResult.UnknownError(e))
        }

        private fun reportCanceled(provider: GoogleLocationProvider, onCanceled: () -> Unit) {
            provider.logContext.withChild(CancellationLogScope)
            onCanceled()
        }

        // Rebuilds a string from the character table, read backwards through the given indices.
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            val state = DecodeState()
            // The table is rebuilt on every call by passing each stored char through
            // transformChar.
            val table = CharArray(charTable.size) { transformChar(charTable[it]) }
            // This key is subtracted from every looked-up char code.
            val key = decodeKey(KEY_SEED)
            if (useByteIndices) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table[bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // The loop ends only if this call moves state.index forward, since the branch
                    // never increments it itself.
                    advance(state)
                }
                return String(decoded)
            }
            if (useCharIndices) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table[chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    advance(state)
                }
                return String(decoded)
            }
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table[ints[state.length - 1 - state.index] - offset].code - key).toChar()
                // Unlike the other branches, this one advances with a plain increment.
                state.index++
            }
            return String(decoded)
        }

        private fun transformChar(c: Char): Char = unwrapping {
            // The resolved Method is cached under a fixed key, so class loading and lookup run
            // only while the cache lacks that entry.
            val method = (ReflectionLookup.methodCache.get(398342046)
                ?: (ReflectionLookup.loadClass(10, 74, Char(31282)) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType)
                    .also { ReflectionLookup.methodCache.put(398342046, it) }) as Method
            method.invoke(null, c.code) as Char
        }

        private fun decodeKey(seed: Int): Int = unwrapping {
            val method = (ReflectionLookup.methodCache.get(-648424628)
                ?: (ReflectionLookup.loadClass(4, 1435, Char(0)) as Class<*>)
                    .getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    .also { ReflectionLookup.methodCache.put(-648424628, it) }) as Method
            // The helper is static, so it is invoked with a null receiver.
            method.invoke(null, seed) as Int
        }

        private fun advance(state: DecodeState) {
            unwrapping {
                val method = (ReflectionLookup.methodCache.get(-1829869348)
                    ?: (ReflectionLookup.loadClass(4, 1489, Char(0)) as Class<*>)
                        .getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                        .also { ReflectionLookup.methodCache.put(-1829869348, it) }) as Method
                // The same state object is passed as both arguments.
                method.invoke(null, state, state)
            }
        }

        private fun methodName(b: Byte, i: Int, b1: Byte): String {
            // When b1 is 0 (as in both callers), the array holds one byte and the loop breaks at
            // index 0 before methodNameTable is read.
            val lastIndex = -(b1 * 3)
            val decoded = ByteArray(1 - b1 * 3)
            var value = 101 - b * 2
            var position = i * 4 + 4
            var index = 0
            while (true) {
                decoded[index] = value.toByte()
                if (index == lastIndex) break
                index++
                value -= methodNameTable[position++]
            }
            // Masking with 0xFF turns negative bytes into chars 128–255 instead of sign-extending
            // them.
            return String(CharArray(decoded.size) { Char(decoded[it].toInt() and 0xFF) })
        }

        // Reflection failures surface as their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause exposes the helper's own exception. Throwables without a
                // cause are rethrown unchanged.
                throw e.cause ?: e
            }
    }
}
