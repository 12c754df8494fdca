/*
 * Fills a Koin module with one factory definition that binds Clock to a new SystemClock under a
 * qualifier whose name is computed at run time. invoke steps the companion's counters and calls
 * declare. declare gets the name from decodeString, interns it, builds a root-scope BeanDefinition
 * and indexes its FactoryInstanceFactory in the module. decodeString rebuilds the characters
 * through helper methods that are found by reflection and cached by id in a map on
 * setAttestKeyAlias, and decodeBytes supplies a helper's name. All state lives in mutable
 * companion fields that every call shares.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.others.dates.di

import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.others.dates.Clock
import com.ixvaza.others.dates.SystemClock
import java.lang.reflect.Method
import kotlin.math.sign
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import kotlin.Unit
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.definition.Kind
import o.setAttestKeyAlias
import support.CharDecodeState as setConnectionNameokhttp
import org.koin.core.module.Module

/**
 * Implements Function1 so callers can fill a module with instance(module).
 */
internal class ClockModuleDeclaration : Function1<Module, Unit> {

    companion object {
        /**
         * Starts at 0 and gets its value from initKey in the init block. decodeString XORs it with
         * a constant for the array builder and passes it unchanged to the per-character helper.
         */
        private var longKey: Long = 0L
        private val encodedData: ByteArray = byteArrayOf()
        private const val dataLength: Int = 222
        /**
         * Stepped by decodeString. Every update is taken modulo 128, and the same holds for
         * cipherIndex and index, which init, invoke and declare step.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var cipherIndex: Int = 0
        private var index: Int = 1

        /**
         * Runs after the field initializers above it, so longKey is first set to 0 and then
         * replaced by initKey. Moving longKey below this block would reset the key.
         */
        init {
            initKey()
            val counter = cipherIndex + 71
            index = counter % 128
            val parity = counter % 2
        }

        val instance = ClockModuleDeclaration()

        // Decodes an encoded string into out[0]; the helper methods are looked up reflectively and cached.
        private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
            val state = setConnectionNameokhttp()
            // The first four characters of the built array act as a repeating XOR mask for the
            // rest and are dropped from the result.
            val decoded = setConnectionNameokhttp.CipherOutputStream(longKey xor 0x6b41b274e570c68dL, chars, offset)
            state.isValidPerfMetric = 4
            // Nothing in this method advances isValidPerfMetric, so the loop relies on the second
            // reflective call to move it forward.
            while (state.isValidPerfMetric < decoded.size) {
                val counter = counterB + 33
                counterA = counter % 128
                val parity = counter % 2
                state.createTranslationAppearAnimator = state.isValidPerfMetric - 4
                val position = state.isValidPerfMetric
                // Example: at position 6 the character is XORed with the mask character at 6 % 4 =
                // 2, and step is 2.
                val mixed = decoded[state.isValidPerfMetric].code.toLong() xor
                        decoded[state.isValidPerfMetric % 4].code.toLong()
                val step = state.createTranslationAppearAnimator.toLong()
                val key = longKey
                val charValue: Char = try {
                    val args = arrayOf<Any?>(mixed, step, key)
                    // On a cache miss the class is resolved, decodeBytes builds the method name
                    // and the Method is stored under the id, so later characters skip the
                    // reflection.
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1235113930)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val decoderClass = setAttestKeyAlias.isValidPerfMetric(
                            5 - elapsedCpuTime.sign,
                            TextUtils.lastIndexOf("", '0', 0) + 1436,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(seed.toShort(), seedCopy.toShort(), seedCopy, nameHolder)
                        method = decoderClass.getMethod(
                            nameHolder[0] as String,
                            java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                        )
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke so callers see the
                    // helper's own exception.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(234402381)
                    if (method == null) {
                        val first = 9 - (ViewConfiguration.getTouchSlop() shr 8)
                        val second = 222 - AndroidCharacter.getMirror('0').code
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        method = (setAttestKeyAlias.isValidPerfMetric(
                            first, second,
                            ((if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextCounter = counterA + 7
                counterB = nextCounter % 128
                val nextParity = nextCounter % 2
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Registers SystemClock as the Clock definition under the decoded qualifier.
        private fun declare(pad: Module) {
            val zero = 2 % 2
            val offset = ViewConfiguration.getScrollDefaultDelay() shr 16
            val chars = CharArray(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, chars, out)
            // Interned in the same way as NamedKeys.CLOCK_SYSTEM_CLOCK, so equal names share one
            // String instance.
            val name = (out[0] as String).intern()
            val id = named(name)
            // Scope and parameters are ignored. With Kind.Factory, each resolution builds a new
            // SystemClock.
            val definition: (Scope, ParametersHolder) -> Clock = { _, _ -> SystemClock() }
            val rootId = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Factory
            val extraTypes = emptyList<kotlin.reflect.KClass<*>>()
            val factory = FactoryInstanceFactory(
                BeanDefinition(
                    rootId,
                    Clock::class,
                    id,
                    definition,
                    kind,
                    extraTypes
                )
            )
            // Registers the factory in the module under a key made from Clock, the qualifier and
            // the root scope.
            pad.indexPrimaryType(factory)
            KoinDefinition(pad, factory)
            val counter = index + 5
            cipherIndex = counter % 128
            if (counter % 2 != 0) {
                throw ArithmeticException()
            }
        }

        internal fun initKey() {
            longKey = 4796325445698754851L
        }

        /**
         * The first byte is 122 - 2 * valueSeed, and each later byte adds the next encodedData
         * entry; the length is 3 * lengthSeed + 1. With the zero seeds from decodeString the
         * length is 1, so only the first byte is written and encodedData is never read.
         */
        private fun decodeBytes(offsetSeed: Short, lengthSeed: Short, valueSeed: Byte, out: Array<Any?>) {
            var value = 122 - valueSeed * 2
            var pos = 3 - offsetSeed * 2
            val data = encodedData
            val length = lengthSeed * 3 + 1
            val result = ByteArray(length)
            var cursor: Int
            if (data == null) {
                cursor = 0
                value = pos + length
            } else {
                cursor = 0
            }
            while (true) {
                val next = cursor + 1
                result[cursor] = value.toByte()
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                pos++
                val delta = data[pos]
                cursor = next
                value = delta + value
            }
        }
    }

    /**
     * Example from the initial state: counter 99 sets index to 99, declare takes cipherIndex to
     * 104, and exitCounter 174 leaves it at 46. Each call keeps the parity of cipherIndex and both
     * checks test that parity, so while it starts even neither ArithmeticException is thrown.
     */
    override fun invoke(pad: Module): Unit {
        val zero = 2 % 2
        val counter = cipherIndex + 99
        index = counter % 128
        val parity = counter % 2
        declare(pad)
        val result = Unit
        val exitCounter = index + 75
        cipherIndex = exitCounter % 128
        if (exitCounter % 2 != 0) {
            throw ArithmeticException()
        }
        return result
    }
}
