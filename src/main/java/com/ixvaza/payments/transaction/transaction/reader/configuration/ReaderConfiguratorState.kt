/*
 * Models each step of reader configuration as a sealed state, some of which carry a one-time
 * callback that the observer uses to move the flow forward. RecoverableError, DeviceRequired and
 * ConfigurationRequired each keep an abort check and a OneTimeFunction. Their action method goes
 * through executeUnlessAborted, which first runs the abort check and only then invokes the
 * callback. NonRecoverableError and ConfigurationCompleted take the default check, which always
 * returns false. The private companion builds the IllegalStateException message by calling static
 * methods that are resolved by reflection and cached in ReflectionCache.
 */
package com.ixvaza.payments.transaction.transaction.reader.configuration

import com.ixvaza.cps.utils.function.FunctionWasConsumedException
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.payments.transaction.model.exception.ConfigurationAbortedException
import com.ixvaza.reader.model.device.Device
import java.lang.reflect.Method
import support.CipherCursor
import support.ReflectionCache

/**
 * The default abort check returns false, so states built without one never count as aborted.
 */
sealed class ReaderConfiguratorState private constructor(private val abortCheck: () -> Boolean = { false }) {

    // The abort check runs before the function, so an aborted configuration throws
    // ConfigurationAbortedException and never reaches its callback.
    protected fun executeUnlessAborted(function: () -> Unit) {
        if (abortCheck()) {
            throw ConfigurationAbortedException()
        }
        // Only FunctionWasConsumedException is turned into an IllegalStateException; any other
        // exception from the callback propagates unchanged.
        try {
            function()
        } catch (e: FunctionWasConsumedException) {
            throw IllegalStateException(decodeString(0, 21, '\u0000').intern())
        }
    }

    class NonRecoverableError(val error: ReaderConfiguratorError) : ReaderConfiguratorState()

    // isAborted is also passed to the superclass, so recover() honours the same abort check that
    // callers can read.
    class RecoverableError(
        val isAborted: () -> Boolean,
        val error: ReaderConfiguratorError,
        private val recoverable: OneTimeFunction0<Unit>
    ) : ReaderConfiguratorState(isAborted) {
        fun recover() = executeUnlessAborted { recoverable.invoke() }
    }

    class DeviceRequired(
        val isAborted: () -> Boolean,
        private val deviceSetter: OneTimeFunction1<Device, Unit>
    ) : ReaderConfiguratorState(isAborted) {
        fun provideDevice(device: Device) = executeUnlessAborted { deviceSetter.invoke(device) }
    }

    class ConfigurationRequired(
        val isAborted: () -> Boolean,
        private val configurationFileSetter: OneTimeFunction1<ReaderConfigurationFiles, Unit>
    ) : ReaderConfiguratorState(isAborted) {
        fun provideConfiguration(configurationFiles: ReaderConfigurationFiles) =
            executeUnlessAborted { configurationFileSetter.invoke(configurationFiles) }
    }

    object ConfigurationCompleted : ReaderConfiguratorState()

    private companion object {
        // Encoded characters of the messages built by decodeString
        private val encodedChars = charArrayOf()

        // Increments applied after the first byte when decoding method names
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * This key goes to the second reflective call for every character, together with the
         * expanded value, the position and the caller's key.
         */
        private const val DECODE_KEY = -4484146948561620514L

        // Rebuilds an encoded message through the reflectively resolved decoding steps
        private fun decodeString(offset: Int, length: Int, key: Char): String {
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // The position is captured before the calls, so the result is stored under the
                // index that was read.
                val index = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val expanded = callCached(
                    -1345157123, 54, 1047, 1,
                    arrayOf<Class<*>>(Int::class.java),
                    encoded.code
                ) as Long
                values[index] = callCached(
                    755399885, 4, 1620, 2,
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    expanded, cursor.index.toLong(), DECODE_KEY, key.code
                ) as Long
                // Neither loop changes cursor.index itself, so each loop ends only once this call
                // has moved the index up to length.
                callCached(-688781509, 17, 935, 0, arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each computed Long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                callCached(-688781509, 17, 935, 0, arrayOf<Class<*>>(Any::class.java, Any::class.java), cursor, cursor)
            }
            return String(chars)
        }

        // Invokes a static method resolved by reflection, caching it under the given key
        private fun callCached(
            key: Int,
            classLength: Int,
            classOffset: Int,
            nameBase: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The cache is keyed only by key, so a later call with the same key reuses the
                // first resolved method whatever its other arguments are.
                var method = ReflectionCache.methods[key]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(classLength, classOffset, '\u0000') as Class<*>
                    method = owner.getMethod(decodeName(0, 0, nameBase.toByte()), *parameterTypes)
                    ReflectionCache.methods[key] = method
                }
                // The receiver is null, so the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, which unwraps InvocationTargetException so
                // callers see the invoked method's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * With seed 0, the call made by callCached, span and last are 0 and decoded holds one
         * byte. The loop therefore returns after its first write, having read nothing from source.
         */
        private fun decodeName(seed: Int, step: Short, base: Byte): String {
            var position = 4 - step * 3
            val span = seed * 3
            val source = nameBytes
            // current is an Int, so base + 66 cannot overflow; only the later toByte wraps it into
            // a byte.
            var current = base + 66
            val decoded = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            if (source == null) {
                current += last
                position++
            }
            while (true) {
                decoded[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes the low half of a char with a zero high byte
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                index++
                current += source!![position]
                position++
            }
        }
    }

}
