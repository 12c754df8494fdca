/*
 * Koin factory function that builds a ReaderUpdateRepository wrapped in a caching layer. invoke
 * casts its arguments to a Scope and a ParametersHolder and calls createRepository, which resolves
 * the underlying repository and a shared mutable map from the scope, each under a qualifier name
 * decoded at run time. The map holds one Cache per repository class: the first call stores a new
 * Cache for ReaderUpdateRepository and later calls reuse it, so wrappers built through the same
 * map share one cache. decodeString needs seedKey from init and caches its reflectively found
 * helper methods in RuntimeClasses by integer id.
 */
package com.ixvaza.featureReaderConfig.di

import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepository
import com.ixvaza.featureReaderConfig.repository.ReaderUpdateRepositoryCache
import com.ixvaza.repository.core.cache.Cache
import java.lang.reflect.Method
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase as ArityFunction
import support.CharDecoder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier
import support.RuntimeClasses
import org.koin.core.qualifier.StringQualifier
import support.ClassReferences as TypeReferences
import support.resolve

/**
 * A single shared instance, so concurrent invocations read and write the same seedKey and counter
 * fields.
 */
internal object RepositoryModuleKt53 : ArityFunction(2), Function2<Any?, Any?, Any?> {
    private var seedKey: Long = 0L
    private val encodedData: ByteArray = byteArrayOf()
    private val decodeSeed: Int = 98
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var stateC: Int = 0
    private var stateD: Int = 1

    /**
     * Sets seedKey first. Traced from the initial values: step = 0 + 1 = 1, so stateD becomes 1
     * and the odd parity skips the throw.
     */
    init {
        setSeedKey()
        val step = stateC + 1
        stateD = step % 128
        if (step % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decodeString(variant: Int, chars: CharArray, out: Array<Any?>) {
        val zero = 2 % 2
        val state = CharDecoder()
        // The prepared array is rewritten in place; its first four entries are the key characters
        // for every later position.
        val decoded = CharDecoder.prepare(seedKey xor 0x6b41b274e570c68d, chars, variant)
        state.index = 4
        val step = stateA + 77
        stateB = step % 128
        val parity = step % 2
        // The loop ends only when state.index reaches the array size; this method never increments
        // it, so it relies on the second reflective call to advance it.
        while (state.index < decoded.size) {
            state.relativeIndex = state.index - 4
            val index = state.index
            // Same pairing by index mod 4: index 5 is XORed with entry 1.
            val mixed: Long = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val relative = state.relativeIndex.toLong()
            val key = seedKey
            var charValue = ' '
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = key
                args[1] = relative
                args[0] = mixed
                // Looked up once and cached under this id, so later characters and decodings skip
                // the class load and name lookup.
                var method = RuntimeClasses.methodCache.get(-1235113930)
                if (method == null) {
                    val decoderClass = RuntimeClasses.loadClass(
                        3 - MotionEvent.axisFromString(""),
                        1435 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val nameHolder = arrayOfNulls<Any>(1)
                    // Arguments are lengthSeed 0, start 0 and base -1, so decodeChunk returns a
                    // one-character method name.
                    decodeChunk(first, second.toShort(), (second - 1).toByte().toInt(), nameHolder)
                    method = decoderClass.getMethod(nameHolder[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    RuntimeClasses.methodCache.put(-1235113930, method)
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (thrown: Throwable) {
                // Method.invoke wraps target exceptions in InvocationTargetException; rethrowing
                // the cause surfaces the original error.
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            decoded[index] = charValue
            try {
                // Passes the shared CharDecoder twice; its effect on state.index decides the next
                // entry handled.
                val args = arrayOf<Any>(state, state)
                var method = RuntimeClasses.methodCache.get(234402381)
                if (method == null) {
                    method = (RuntimeClasses.loadClass(
                        View.MeasureSpec.getSize(0) + 9,
                        174 - View.MeasureSpec.getMode(0),
                        (725 - KeyEvent.normalizeMetaState(0)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    RuntimeClasses.methodCache.put(234402381, method)
                }
                (method as Method).invoke(null, *args)
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
        }
        // Drops the four key characters; the rest form the decoded string.
        val text = String(decoded, 4, decoded.size - 4)
        val next = stateA + 23
        stateB = next % 128
        val nextParity = next % 2
        out[0] = text
    }

    /**
     * The casts throw ClassCastException for anything other than a Scope and a ParametersHolder.
     */
    override fun invoke(scope: Any?, arguments: Any?): Any? {
        val zero = 2 % 2
        val step = stateC + 7
        stateD = step % 128
        val parity = step % 2
        val repository = createRepository(scope as Scope, arguments as ParametersHolder)
        val next = stateC + 43
        stateD = next % 128
        val nextParity = next % 2
        return repository
    }

    fun createRepository(scope: Scope, arguments: ParametersHolder): ReaderUpdateRepository {
        val zero = 2 % 2
        val complexToFloat = TypedValue.complexToFloat(0)
        val variant = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val chars = CharArray(0)
        val result = arrayOfNulls<Any>(1)
        // The first decoded name qualifies the inner repository; the second, decoded with another
        // variant, qualifies the map.
        decodeString(variant, chars, result)
        val name = (result[0] as String).intern()
        val key = StringQualifier(name) as Qualifier
        val repository = scope.resolve(
            TypeReferences.forClass(ReaderUpdateRepository::class.java),
            key, null) as ReaderUpdateRepository
        val mapVariant = View.getDefaultSize(0, 0) + 1
        val mapChars = CharArray(0)
        val mapResult = arrayOfNulls<Any>(1)
        decodeString(mapVariant, mapChars, mapResult)
        val mapName = (mapResult[0] as String).intern()
        val mapKey = StringQualifier(mapName) as Qualifier
        // The map must already be registered in the scope under that qualifier; it is cast to
        // MutableMap so entries can be added.
        val map = scope.resolve(
            TypeReferences.forClass(Map::class.java),
            mapKey, null) as MutableMap<Any?, Any?>
        // A Cache is created only when the key is absent, so the first wrapper built fixes the
        // Cache that later ones reuse.
        if (!map.containsKey(ReaderUpdateRepository::class.java)) {
            map[ReaderUpdateRepository::class.java] = Cache()
        }
        val cached = map[ReaderUpdateRepository::class.java]!!
        // An existing entry that is not a Cache fails here with ClassCastException.
        val cache = cached as Cache
        // Callers receive the decorator, not the resolved repository itself.
        val cachedRepository = ReaderUpdateRepositoryCache(repository, cache) as ReaderUpdateRepository
        val step = stateD + 107
        stateC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return cachedRepository
    }

    /**
     * Must run before decodeString; init calls it first.
     */
    private fun setSeedKey() {
        seedKey = 5875028704256495582
    }

    // Builds a short reflective method name from the encoded byte table.
    private fun decodeChunk(lengthSeed: Byte, start: Short, base: Int, out: Array<Any?>) {
        // Trace with lengthSeed 0, start 0 and base -1: position 3, length 1, current 122; the
        // first pass stores 122, next equals length, and the one-byte ISO-8859-1 string is
        // returned before the table is indexed.
        var position = base + 4
        val length = 1 - lengthSeed * 4
        val table = encodedData
        var current = start * 4 + 122
        val buffer = ByteArray(length)
        var index: Int
        if (table == null) {
            current = length + -position
            index = 0
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            buffer[index] = current.toByte()
            position++
            if (next == length) {
                out[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            // Each further byte is the previous value minus the table byte at the advanced
            // position.
            current += -table[position]
            index = next
        }
    }
}
