/*
 * Builds a Koin module that binds Logger to a LoggerStub singleton under a named qualifier whose
 * name comes from decode at runtime. decode turns packed int words into characters through a
 * 16-round Feistel-style loop whose round keys are cipherKey words, each passed first through a
 * method found by reflection. Reflected methods are named via lookupName, cached by integer id in
 * cachedMethod, and invoked inside callUnwrapped so the target's own exception surfaces.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.logger.koinDi

import support.createdAtStart
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.logger.Logger
import com.ixvaza.logger.stub.LoggerStub
import java.lang.reflect.Method
import org.koin.core.instance.SingleInstanceFactory
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.definition.Kind
import o.setAttestKeyAlias
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

// Key words that decode() expands into its round keys.
private var cipherKey: IntArray? = intArrayOf()

// Byte deltas that lookupName() adds up into a method name.
private val nameTable = byteArrayOf()

/**
 * Each call creates a new Module and fills it through declareLogger, so callers get independent
 * module instances.
 */
fun loggerModule(): Module {
    val moduleDeclaration: (Module) -> Unit = { module -> declareLogger(module) }
    val module = Module(false)
    moduleDeclaration(module)
    return module
}

// Registers LoggerStub as a singleton Logger under a named qualifier.
private fun declareLogger(module: Module) {
    // MeasureSpec.getSize(0) is 0, so the qualifier name is the first 10 characters decode
    // produces; intern makes equal names share one String instance.
    val name = decode(View.MeasureSpec.getSize(0) + 10, intArrayOf()).intern()
    val qualifier = named(name)
    // The definition ignores scope and parameters; wrapping it in SingleInstanceFactory makes Koin
    // reuse the first LoggerStub it builds.
    val definition: Scope.(ParametersHolder) -> Logger = { LoggerStub() }
    val scopeQualifier = ScopeRegistry.rootScopeQualifier
    val beanDefinition = BeanDefinition(
        scopeQualifier,
        Logger::class,
        qualifier,
        definition,
        Kind.Singleton,
        emptyList()
    )
    val factory = SingleInstanceFactory(beanDefinition)
    // Indexes the factory under Logger plus this qualifier, so only lookups using the same name
    // resolve it.
    module.indexPrimaryType(factory)
    // Eager instances are created when Koin starts rather than on first injection.
    if (module.createdAtStart) {
        module.eagerInstances.add(factory)
    }
    KoinDefinition(module, factory)
}

// Runs block and rethrows the cause of a failure when it has one.
private inline fun callUnwrapped(block: () -> Any?): Any? =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective invoke wraps the target's exceptions in InvocationTargetException; rethrowing
        // the cause exposes the original, and a throwable with no cause is rethrown unchanged.
        throw e.cause ?: e
    }

// Returns the method cached under id, looking it up and caching it on first use.
private inline fun cachedMethod(id: Int, lookup: () -> Method): Method {
    var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(id)
    // On a cache miss the lookup lambda runs once and its Method is stored, so later calls with
    // this id skip the class and method search.
    if (method == null) {
        method = lookup()
        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(id, method)
    }
    return method as Method
}

// Rebuilds a string of the given length from the packed words in data,
// two words per 16 rounds, using round keys derived from cipherKey.
private fun decode(length: Int, data: IntArray): String {
    val state = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    var key = cipherKey
    // Each key word goes through the reflected int-to-int method; if cipherKey is null, key stays
    // null and key!! below throws.
    if (key != null) {
        val words = IntArray(key.size)
        for (index in key.indices) {
            val word = key[index]
            words[index] = callUnwrapped {
                cachedMethod(-1936319349) {
                    val owner = setAttestKeyAlias.isValidPerfMetric(
                        TextUtils.indexOf("", '0') + 5,
                        1612 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (65419 - KeyEvent.getDeadChar(0, 0)).toChar()
                    ) as Class<*>
                    owner.getMethod(lookupName(2, 0, 0), Int::class.javaPrimitiveType)
                }.invoke(null, word)
            } as Int
        }
        key = words
    }
    // key supplies only the length here; the round key values come from the second transform pass.
    val keyLength = key!!.size
    val roundKeys = IntArray(keyLength)
    var scheduleKey = cipherKey
    if (scheduleKey != null) {
        val words = IntArray(scheduleKey.size)
        for (index in scheduleKey.indices) {
            val word = scheduleKey[index]
            words[index] = callUnwrapped {
                // Same cache id as the first pass, so the Method found there is reused and this
                // lambda does not run.
                cachedMethod(-1936319349) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = setAttestKeyAlias.isValidPerfMetric(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                        Color.argb(0, 0, 0, 0) + 1612,
                        (65419 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    owner.getMethod(lookupName(2, 0, 0), Int::class.javaPrimitiveType)
                }.invoke(null, word)
            } as Int
        }
        scheduleKey = words
    }
    // The rounds read roundKeys[0] through roundKeys[17], so the key must supply at least 18
    // words.
    System.arraycopy(scheduleKey, 0, roundKeys, 0, keyLength)
    state.createTranslationAppearAnimator = 0
    // createTranslationAppearAnimator is the word index into data; nothing in this function
    // increments it, so progress depends on the reflected call that receives state at the end of
    // each pass.
    while (state.createTranslationAppearAnimator < data.size) {
        // Each block is two ints split into four 16-bit chars; toChar keeps only the low 16 bits,
        // so shr here loses nothing.
        block[0] = (data[state.createTranslationAppearAnimator] shr 16).toChar()
        block[1] = data[state.createTranslationAppearAnimator].toChar()
        block[2] = (data[state.createTranslationAppearAnimator + 1] shr 16).toChar()
        block[3] = data[state.createTranslationAppearAnimator + 1].toChar()
        // Recombining the halves restores data[i] and data[i+1] as the left and right halves.
        state.addByteArrays = (block[0].code shl 16) + block[1].code
        state.CipherOutputStream = (block[2].code shl 16) + block[3].code
        MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(roundKeys)
        // Each round XORs left with its round key, mixes it via isValidPerfMetric and the
        // reflected call, then swaps so the old right half becomes left.
        for (round in 0 until 16) {
            state.addByteArrays = state.addByteArrays xor roundKeys[round]
            val mixed = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.isValidPerfMetric(state.addByteArrays)
            val result = callUnwrapped {
                cachedMethod(1613117724) {
                    val owner = setAttestKeyAlias.isValidPerfMetric(
                        4 - (Process.myPid() shr 22),
                        1612 - KeyEvent.getDeadChar(0, 0),
                        (65418 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>
                    owner.getMethod(
                        lookupName(3, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                }.invoke(null, state, mixed, state, state)
            } as Int
            state.addByteArrays = state.CipherOutputStream
            state.CipherOutputStream = result
        }
        // Undoes the swap from round 16 before roundKeys[16] and roundKeys[17] are XORed in.
        val left = state.addByteArrays
        state.addByteArrays = state.CipherOutputStream
        state.CipherOutputStream = left
        state.CipherOutputStream = state.CipherOutputStream xor roundKeys[16]
        state.addByteArrays = state.addByteArrays xor roundKeys[17]
        block[0] = (state.addByteArrays ushr 16).toChar()
        block[1] = state.addByteArrays.toChar()
        block[2] = (state.CipherOutputStream ushr 16).toChar()
        block[3] = state.CipherOutputStream.toChar()
        MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(roundKeys)
        // Four chars land at twice the word index; for example words 2 and 3 fill output[4..7], so
        // n words yield 2n chars.
        output[state.createTranslationAppearAnimator * 2] = block[0]
        output[state.createTranslationAppearAnimator * 2 + 1] = block[1]
        output[state.createTranslationAppearAnimator * 2 + 2] = block[2]
        output[state.createTranslationAppearAnimator * 2 + 3] = block[3]
        callUnwrapped {
            cachedMethod(-1698675553) {
                val owner = setAttestKeyAlias.isValidPerfMetric(
                    (Process.myTid() shr 22) + 30,
                    View.resolveSize(0, 0) + 905,
                    (TextUtils.indexOf("", '0') + 1).toChar()
                ) as Class<*>
                owner.getMethod(lookupName(0, 0, 0), Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }
    }
    // Only the first length chars are returned, so length must not exceed data.size * 2.
    return String(output, 0, length)
}

// Builds a method name by summing the deltas in nameTable from a seed value.
private fun lookupName(seed: Int, offset: Byte, count: Byte): String {
    val table = nameTable
    // The name has count*3+1 bytes, each after the first adding the next nameTable delta from
    // index 4 - offset*3; with count 0 it is one byte, 117 minus seed, and nameTable is never
    // read.
    val last = count * 3
    var index = 3 - offset * 3
    var value = 117 - seed
    val bytes = ByteArray(last + 1)
    if (table == null) {
        value += last
    }
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        val next = position + 1
        if (position == last) {
            // With hibyte 0 each char is the byte's unsigned value, so no charset is involved.
            return java.lang.String(bytes, 0).toString()
        }
        index++
        value += table[index]
        position = next
    }
}
