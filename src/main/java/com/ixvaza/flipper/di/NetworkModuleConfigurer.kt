/*
 * Registers a root-scope Koin singleton of type List, supplied by NetworkInterceptorsProvider,
 * under a StringQualifier whose name is produced at run time by decrypt. decrypt turns each input
 * character into a Long through a static method found by reflection, masks it with a key derived
 * from cipherKey, and advances a shared CipherState through a second reflected method. Found
 * methods are cached in MethodCache under integer keys. flowCounter and flowMirror are private
 * counters stepped modulo 128 by invoke, configure and init.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.flipper.di

import support.createdAtStart
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import org.koin.core.definition.BeanDefinition
import support.CipherState
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import support.MethodCache
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier

internal object NetworkModuleConfigurer : (Module) -> Unit {
    /**
     * Adapts the object to the (Module) -> Unit shape that also() expects, stepping the flow
     * counters around configure.
     */
    override fun invoke(module: Module) {
        // Reduced modulo 128, so a flowCounter of 127 gives a flowMirror of 0.
        val step = flowCounter + 1
        flowMirror = step % 128
        module.configure()
        // For example, a flowMirror of 100 gives 135, so flowCounter becomes 7.
        val nextStep = flowMirror + 35
        flowCounter = nextStep % 128
    }

    fun Module.configure() {
        // decrypt writes its result into the single slot of this array instead of returning it.
        val nameOut = arrayOfNulls<Any>(1)
        // Color.alpha(0) is 0, so the seed passed is 7927.
        decrypt(Color.alpha(0) + 7927, charArrayOf(), nameOut)
        // intern makes the name the canonical String instance, so equal names are also identical.
        val name = (nameOut[0] as String).intern()
        // The qualifier keeps this List binding apart from other List bindings, and lookups must
        // use the same name.
        val qualifier: Qualifier = StringQualifier(name)
        // The definition is root-scoped, typed List, a singleton with no secondary types, and
        // built once by SingleInstanceFactory.
        val factory = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                List::class,
                qualifier,
                NetworkInterceptorsProvider,
                Kind.Singleton,
                emptyList()
            )
        )
        // Indexing under List plus the qualifier lets a qualified List lookup resolve to this
        // factory.
        indexPrimaryType(factory)
        if (createdAtStart) {
            // Only on the eager path is flowMirror stepped by 35 from flowCounter.
            val eagerStep = flowCounter + 35
            flowMirror = eagerStep % 128
            eagerInstances.add(factory)
        }
        KoinDefinition(this, factory)
        // For example, a flowCounter of 100 gives 159, so flowMirror becomes 31.
        val endStep = flowCounter + 59
        flowMirror = endStep % 128
        if (endStep % 2 == 0) {
            val crash = 86 / 0
        }
    }

    /**
     * Starts at 0 and gets its working value in init through initCipherKey, and decrypt XORs it
     * with a fixed constant to form the per-value mask.
     */
    private var cipherKey: Long = 0L
    /**
     * Supplies the increments that decodeName adds between bytes of a method name.
     */
    private val nameTable = byteArrayOf()
    private val nameSeed: Int = 254
    /**
     * decrypt steps decryptCounter from decryptMirror on each loop pass, and the shown code only
     * ever reads decryptMirror.
     */
    private var decryptCounter = 0
    private var decryptMirror = 1
    /**
     * Stepped by invoke, configure and init, always reduced modulo 128.
     */
    private var flowCounter = 0
    private var flowMirror = 1

    /**
     * init calls this when the object is first loaded, so the key is set before decrypt runs.
     */
    private fun initCipherKey() {
        cipherKey = -1342801425770203713L
    }

    // Turns the encoded characters into a string, resolving the decoding steps by reflection.
    private fun decrypt(seed: Int, chars: CharArray, out: Array<Any?>) {
        // The state carries seed and index, and each reflected helper receives it as both of its
        // object arguments.
        val state = CipherState()
        state.seed = seed
        // The output has one character per input character, and an empty input skips both loops.
        val length = chars.size
        val values = LongArray(length)
        // Nothing in this loop increments state.index, so the loop ends only if the second
        // reflected method advances it.
        state.index = 0
        while (state.index < chars.size) {
            val step = decryptMirror + 125
            decryptCounter = step % 128
            // Captured before the reflected calls, so the value lands at the character's own index
            // even if the helpers change state.index.
            val position = state.index
            val char = chars[state.index]
            val value: Long
            try {
                // The character code followed by the state twice matches the looked-up signature
                // of (int, Object, Object).
                val args = arrayOf<Any?>(char.code, state, state)
                // A cached Method is reused, and on a miss the owner class comes from
                // MethodCache.loadClass, the name comes from decodeName, and the result is cached.
                var method: Any? = MethodCache.methods.get(-524510709)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // These arguments are computed from platform calls at run time, so changing
                    // any expression changes which class loadClass returns.
                    val owner = MethodCache.loadClass(
                        4 - (Process.myPid() shr 22),
                        1439 - KeyEvent.keyCodeFromString(""),
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first, second.toShort(), (second + 1).toByte(), methodName)
                    method = owner.getMethod(
                        methodName[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    MethodCache.methods.put(-524510709, method)
                }
                // The null receiver means the method is static, and its result is cast to Long.
                value = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the original error, while lookup errors without a
                // cause are rethrown unchanged.
                throw e.cause ?: e
            }
            // The mask is the same for every position because it depends only on cipherKey and a
            // constant.
            values[position] = value xor (cipherKey xor 0x59298fe33e296edfL)
            try {
                // The second method, with signature (Object, Object), is cached under one key
                // shared by all three call sites, so only the first miss decides which owner class
                // is used.
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MethodCache.methods.get(-1484494165)
                if (method == null) {
                    val owner = MethodCache.loadClass(
                        4 - View.getDefaultSize(0, 0),
                        1600 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first, second.toShort(), second, methodName)
                    method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(-1484494165, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Each stored Long is narrowed to Int and then to Char, keeping the low 16 bits, so
        // 0x10041 becomes 'A'.
        val result = CharArray(length)
        // The index is reset so the second pass starts at 0, and again only the reflected call
        // advances it.
        state.index = 0
        while (state.index < chars.size) {
            // The unreduced sum's parity picks the branch, and with decryptMirror at its initial 1
            // the step is 10, which is even, so the path further below runs.
            val step = decryptMirror + 9
            decryptCounter = step % 128
            if (step % 2 != 0) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodCache.methods.get(-1484494165)
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            Color.rgb(0, 0, 0) + 16778816,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), second, methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val crash = 2 / 0
                continue
            }
            // Stores the narrowed character, then advances the state through the shared cached
            // method.
            result[state.index] = values[state.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MethodCache.methods.get(-1484494165)
                if (method == null) {
                    // The loadClass arguments here differ from the other sites, but the result is
                    // cached under the same key.
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val owner = MethodCache.loadClass(
                        5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1600,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first, second.toShort(), second, methodName)
                    method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(-1484494165, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The characters become the output string in the caller's slot.
        out[0] = String(result)
    }

    // Builds a reflective method name from the name table.
    private fun decodeName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
        // Produces 1 - 4*first bytes, starting from 102 - 2*third and adding successive nameTable
        // entries from index 4*second + 4.
        val table = nameTable
        var offset = second * 4 + 4
        val scaled = first * 4
        var current = 102 - third * 2
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = 0
        if (table == null) {
            current += last
            offset++
        }
        // Each byte is written before the end test, so with first 0 only the starting byte is
        // written and nameTable is never read.
        while (true) {
            bytes[position] = current.toByte()
            if (position == last) {
                // This is Java's String(byte[], hibyte) constructor, which gives each char a high
                // byte of 0 and the input byte as its low byte.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            position++
            current += table[offset]
            offset++
        }
    }

    /**
     * Runs when the object is first loaded, setting cipherKey before configure can call decrypt,
     * and with flowMirror at its initial 1 flowCounter becomes 18.
     */
    init {
        initCipherKey()
        val step = flowMirror + 17
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
