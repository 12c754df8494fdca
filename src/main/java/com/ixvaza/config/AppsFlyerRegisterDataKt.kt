/*
 * Builds the Koin module appsFlyerDevKey, which holds one String singleton under a qualifier whose
 * name is computed at run time. createDevKey makes the module and runs moduleDeclaration on it,
 * which calls declareDevKey to register the definition. declareDevKey gets the qualifier name from
 * decodeString, which rewrites characters through two reflectively loaded helpers and calls
 * decodeMethodName for the first helper's name. The private counters are file-level state that
 * these functions update modulo 128 as they run.
 */
package com.ixvaza.config

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.CharDecoder
import org.koin.core.definition.BeanDefinition
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import support.EmptyValues
import support.AnyInstanceFactory as InstanceProvider
import org.koin.core.definition.KoinDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import support.ReflectionCache
import support.RootScopeQualifier as ScopeTable
import org.koin.core.instance.SingleInstanceFactory
import support.eagerProviders
import support.register
import support.startsEagerly

/**
 * counterA is rewritten from counterB inside decodeString; counterB itself is never assigned in
 * this file.
 */
private var counterA = 0
private var counterB = 1
private var cipherState = 0
private var perfState = 1
private const val tableSize = 218
private val dataBytes: ByteArray? = byteArrayOf()
private var cipherSeed = 7127662416786883454L

/**
 * Trace with the starting values: entry is 1 + 113 = 114. If declareDevKey leaves cipherState at
 * 114, exit is 117; if the eager branch sets it to (1 + 67) % 128 = 68, exit is 71. Both are odd,
 * so the first run does not throw.
 */
private val moduleDeclaration: (Module) -> Unit = { module ->
    val entry = perfState + 113
    cipherState = entry % 128
    declareDevKey(module)
    val exit = cipherState + 3
    perfState = exit % 128
    if (exit % 2 == 0) {
        throw NullPointerException()
    }
}

/**
 * Top-level properties initialize in source order, so the counters and moduleDeclaration above
 * exist before this runs once.
 */
val appsFlyerDevKey: Module = createDevKey()

private fun createDevKey(): Module {
    cipherState = (perfState + 41) % 128
    val devKey = Module(false)
    moduleDeclaration(devKey)
    return devKey
}

// Registers the dev key as a named singleton definition in the given module.
private fun declareDevKey(module: Module) {
    val encoded = charArrayOf()
    val result = arrayOfNulls<Any>(1)
    decodeString(-MotionEvent.axisFromString(""), encoded, result)
    // Interning makes equal qualifier names share one String instance.
    val name = (result[0] as String).intern()
    val qualifier = StringQualifier(name) as Qualifier
    // The factory ignores its scope and parameters, so every resolution of this singleton yields
    // the same constant.
    val definition: (Scope, ParametersHolder) -> String = { _, _ -> "" }
    val scopeQualifier = ScopeTable.rootQualifier() as Qualifier
    val kind = Kind.Singleton
    val secondaryTypes = EmptyValues.EMPTY as List<Nothing>
    val component = BeanDefinition(scopeQualifier, String::class, qualifier, definition, kind, secondaryTypes)
    val holder = SingleInstanceFactory(component)
    val provider = holder as InstanceProvider
    module.register(provider)
    // Only a module flagged to start eagerly also gets the factory in its eager list, so the
    // instance can be created at startup rather than on first lookup.
    if (module.startsEagerly) {
        val eager = perfState + 67
        cipherState = eager % 128
        module.eagerProviders.add(holder)
    }
    KoinDefinition(module, provider)
    val done = cipherState + 39
    perfState = done % 128
}

// Reverses the character obfuscation; the helper methods are resolved reflectively and cached.
private fun decodeString(seedOffset: Int, encoded: CharArray, out: Array<Any?>) {
    val decoder = CharDecoder()
    // The first four decoded characters act as a prefix: the loop XORs each later character with
    // one of them (position % 4), and the returned string leaves them out.
    val chars = CharDecoder.decode(cipherSeed xor 0x6b41b274e570c68dL, encoded, seedOffset)
    decoder.position = 4
    val start = counterB + 93
    counterA = start % 128
    while (decoder.position < chars.size) {
        val step = counterB + 95
        counterA = step % 128
        decoder.index = decoder.position - 4
        val position = decoder.position
        val mixed = (chars[decoder.position].code xor chars[decoder.position % 4].code).toLong()
        val index = decoder.index.toLong()
        val seed = cipherSeed
        val decoded = try {
            // Each helper Method is looked up once and then reused from the cache under a fixed
            // integer key.
            var method = ReflectionCache.methodCache.get(-1235113930)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val helperClass = ReflectionCache.loadClass(
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 4,
                    KeyEvent.normalizeMetaState(0) + 1435,
                    (Process.getGidForName("") + 1).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val nameResult = arrayOfNulls<Any>(1)
                decodeMethodName(zero, zero.toShort(), zero.toShort(), nameResult)
                // The helper must be static and take three long arguments, matching the invoke
                // call below that passes null as the receiver.
                method = helperClass.getMethod(
                    nameResult[0] as String,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE
                )
                ReflectionCache.methodCache.put(-1235113930, method)
            }
            (method as Method).invoke(null, mixed, index, seed) as Char
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in another one, so its cause is rethrown when
            // present.
            throw e.cause ?: e
        }
        chars[position] = decoded
        try {
            var method = ReflectionCache.methodCache.get(234402381)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    9 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    174 - TextUtils.indexOf("", ""),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 725).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(234402381, method)
            }
            (method as Method).invoke(null, decoder, decoder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(chars, 4, chars.size - 4)
}

// Builds the name of the reflectively called helper method from the byte table.
private fun decodeMethodName(first: Byte, second: Short, count: Short, out: Array<Any?>) {
    val table = dataBytes
    // With the zero arguments passed in, length is 0 * 4 + 1 = 1, so the loop returns right after
    // its first write and never reads the table.
    var index = 3 - first * 3
    val length = count * 4 + 1
    var value = 122 - second * 2
    val result = ByteArray(length)
    var position: Int
    if (table == null) {
        position = 0
        value = index + value
    } else {
        position = 0
    }
    while (true) {
        index++
        val next = position + 1
        result[position] = value.toByte()
        if (next == length) {
            // This String constructor makes each byte one character with a zero high byte.
            out[0] = java.lang.String(result, 0).toString()
            return
        }
        val delta = table!![index]
        position = next
        value = delta + value
    }
}
