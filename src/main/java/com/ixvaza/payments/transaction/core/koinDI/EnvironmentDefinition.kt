/*
 * Supplies Koin with the Environment to use: invoke delegates to createEnvironment, which returns
 * Environment.PROD in release builds and otherwise throws an IllegalStateException whose message
 * comes from decrypt. decrypt turns a char array into text by calling two reflectively resolved
 * methods per character. It looks each one up in ReflectionRegistry.methodCache and, on a miss,
 * resolves its name with decodeName. The companion's init sets xorKey through initKey before
 * creating the shared instance, so decrypt never runs with the key unset. Counter fields in the
 * companion steer which branches run.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.model.config.Environment
import com.ixvaza.payments.transaction.core.BuildConfig
import java.lang.reflect.Method
import support.CipherState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase as FunctionBase
import support.ReflectionRegistry

internal class EnvironmentDefinition : FunctionBase(2), (Scope, ParametersHolder) -> Environment {

    /**
     * Trace after class init: flowStepB is 75, so step is 132, flowStepA becomes 4, and the else
     * branch runs. flowStepB is assigned only in init, so every call takes the same branch.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Environment {
        val step = flowStepB + 57
        flowStepA = step % 128
        val environment: Environment
        // Opaque predicate: the step counters keep the dividing branch from being taken
        if (step % 2 != 0) {
            environment = createEnvironment(scope, parameters)
            46 / 0
        } else {
            environment = createEnvironment(scope, parameters)
        }
        return environment
    }

    companion object {
        /**
         * Mixed with a fixed constant before each decoded value is XORed, and stays zero until
         * initKey runs.
         */
        private var xorKey: Long = 0
        private val nameBytes = byteArrayOf()
        private val nameOffset = 175
        private var cipherStepA = 0
        private var cipherStepB = 1
        private var flowStepA = 0
        private var flowStepB = 1

        /**
         * Shared definition object, built in the companion init only after the key has been set.
         */
        @JvmField
        val instance: EnvironmentDefinition

        init {
            // Must come before any decrypt call, because the XOR mask applied to every decoded
            // value depends on xorKey.
            initKey()
            instance = EnvironmentDefinition()
            val step = flowStepA + 75
            flowStepB = step % 128
        }

        internal fun initKey() {
            xorKey = -5341935064638296825L
        }

        // Only release builds may resolve an environment; other builds fail with a protected message
        private fun createEnvironment(scope: Scope, parameters: ParametersHolder): Environment {
            // With flowStepB at 75, step is 84, so parity is 0 and the NullPointerException below
            // is not thrown.
            val step = flowStepB + 9
            flowStepA = step % 128
            val parity = step % 2
            val isRelease: Boolean = BuildConfig.IS_RELEASE
            if (parity != 0) {
                throw NullPointerException()
            }
            if (isRelease) {
                val environment = Environment.PROD
                // Here 75 plus 97 gives 172, an even value, so the division is skipped and PROD is
                // returned.
                val releaseStep = flowStepB + 97
                flowStepA = releaseStep % 128
                if (releaseStep % 2 != 0) {
                    34 / 0
                }
                return environment
            }
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so the sign term is 0 and key is 9311.
            val key = 9311 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val encrypted = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decrypt(key, encrypted, result)
            val message = (result[0] as String).intern()
            throw IllegalStateException(message)
        }

        // Decodes a protected string; the per-character steps are resolved reflectively and cached
        private fun decrypt(key: Int, encrypted: CharArray, result: Array<Any?>) {
            // One CipherState carries the key and the current index into every reflective call, so
            // both calls see the same position.
            val state = CipherState()
            state.key = key
            val length = encrypted.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop body writes state.index directly, so the loop ends only if the
            // second reflective call advances it.
            while (state.index < encrypted.size) {
                val position = state.index
                val c = encrypted[state.index]
                val value: Long
                try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // A cache hit skips class loading and name decoding, so only the first
                    // character pays for resolving the method.
                    var method: Any? = ReflectionRegistry.methodCache.get(-524510709)
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 5,
                            1439 - Color.green(0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val nameSeed = nameBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toShort(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-524510709, method)
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when there is
                    // one, and the wrapper otherwise.
                    throw e.cause ?: e
                }
                // Each value from the first call is unmasked with xorKey XOR a fixed constant, so
                // changing either part changes every decoded character.
                decoded[position] = value xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1600,
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val nameSeed = nameBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameSeed.toInt(), (nameSeed + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decodedChars = CharArray(length)
            // The index is reset so the second pass walks the decoded values from the start.
            state.index = 0
            while (state.index < encrypted.size) {
                // cipherStepA is always even when read here: it starts at 0 and is later set to
                // (odd + 33) % 128. So step is always odd and the branch below never runs, e.g.
                // 0+55=55, then 55+33=88, then 88+55=143.
                val step = cipherStepA + 55
                cipherStepB = step % 128
                if (step % 2 == 0) {
                    decodedChars[state.index] = decoded[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionRegistry.methodCache.get(-1484494165)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionRegistry.loadClass(
                                Color.green(0) + 4,
                                TextUtils.getCapsMode("", 0, 0) + 1600,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val nameSeed = nameBytes[3]
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed.toInt(), nameSeed.toInt(), (nameSeed + 1).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                decodedChars[state.index] = decoded[state.index].toInt().toChar()
                // This uses the same cache entry as the first pass, and it is the only step in
                // this loop that can advance state.index.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionRegistry.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3,
                            1648 - AndroidCharacter.getMirror('0').code,
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val nameSeed = nameBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameSeed.toInt(), (nameSeed + 1).toByte().toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = cipherStepB + 33
                cipherStepA = nextStep % 128
            }
            // The text is handed back through the one-slot array rather than as a return value.
            result[0] = String(decodedChars)
        }

        // Rebuilds a reflective method name from the delta-encoded name bytes
        private fun decodeName(lengthKey: Int, offsetKey: Int, valueKey: Short, result: Array<Any?>) {
            // The first name byte is valueKey*2+100. Each later byte is the previous one minus the
            // next source byte, read from offset 4-4*offsetKey onward.
            var value = valueKey * 2 + 100
            val scaledLength = lengthKey * 3
            val source = nameBytes
            var offset = 4 - offsetKey * 4
            // The name is 1-3*lengthKey bytes long, and last is its final index, where the loop
            // stops.
            val name = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var position = 0
            if (source == null) {
                offset++
                value += -last
            }
            while (true) {
                name[position] = value.toByte()
                if (position == last) {
                    // The String constructor with hibyte 0 maps each byte to a char from 0 to 255.
                    result[0] = java.lang.String(name, 0).toString()
                    return
                }
                position++
                val delta = -source[offset]
                offset++
                value += delta
            }
        }
    }
}
