/*
 * Builds a Koin module that holds one singleton: the flattened list of deserializer groups,
 * registered under a string qualifier whose name is computed at run time. getModule creates the
 * module and runs a declaration lambda that calls registerDeserializers. That method gets the
 * qualifier name from decodeChars, wraps the list in a root-scope BeanDefinition and indexes it in
 * the module. decodeChars builds its string one character at a time through methods found by
 * reflection and cached in MethodCache, and decodeBytes produces the names of those methods. The
 * counter fields are shared mutable state updated along these paths, with no synchronization.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.platform

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.math.sign

import org.koin.core.definition.BeanDefinition
import support.DecodeState
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.module.Module
import support.MethodCache
import org.koin.core.qualifier.StringQualifier
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeDirectory
import org.koin.core.instance.SingleInstanceFactory
import com.ixvaza.cps.utils.api.GsonAdapterApplier as XmlResponseDeserializer
import support.createdAtStart
import support.registerFactory

/**
 * Provides the module that exposes the platform [XmlResponseDeserializer]s as a single named list.
 */
object PlatformDeserializersProvider {
    /**
     * Source bytes read by decodeBytes, where each byte read is subtracted from the running output
     * value.
     */
    private val encodedBytes = byteArrayOf()
    private const val keyLength = 76
    /**
     * Step counters are reassigned to a step value modulo 128, so while they stay non-negative
     * they hold values from 0 to 127.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    private var invokeCounterA = 0
    private var invokeCounterB = 1
    /**
     * Passed as the second Int argument to the reflectively found per-character method.
     */
    private const val charKey = 1640644279

    /**
     * Default platform deserializers.
     *
     * @param deserializers groups of deserializers, flattened into one list when resolved.
     * @return the Module holding that list.
     */
    fun getModule(deserializers: List<List<XmlResponseDeserializer>> = emptyList()): Module {
        // The declaration lambda is applied at once to a freshly constructed module, so every
        // getModule call returns a new Module with one definition in it.
        val moduleDeclaration: (Module) -> Unit = { module ->
            val enterStep = invokeCounterB + 71
            invokeCounterA = enterStep % 128
            registerDeserializers(module, deserializers)
            val exitStep = invokeCounterB + 95
            invokeCounterA = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
        }
        val module = Module(false)
        moduleDeclaration(module)
        return module
    }

    private fun registerDeserializers(
        module: Module,
        deserializers: List<List<XmlResponseDeserializer>>
    ) {
        // Single-slot out-parameter that decodeChars fills with the qualifier name; for thread ids
        // below 2^22 the shift yields 0, giving length 22 and offset 179, and the CPU-time sign of
        // 0 or 1 gives a rotation of 3 or 4.
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            22 - (Process.myTid() shr 22),
            (Process.myTid() shr 22) + 179,
            false,
            Process.getElapsedCpuTime().sign + 3,
            charArrayOf(),
            decoded
        )
        // The cast throws ClassCastException if the slot does not hold a String, and intern
        // returns the canonical instance of the name.
        val qualifierName = (decoded[0] as String).intern()
        val qualifier = StringQualifier(qualifierName)
        // Under Koin's SingleInstanceFactory the lambda runs at first resolution and that result
        // is kept; for example [[a, b], [c]] resolves to [a, b, c], and an empty outer list
        // resolves to an empty list.
        val definition: Scope.(ParametersHolder) -> List<XmlResponseDeserializer> = {
            deserializers.flatten()
        }
        val rootQualifier = ScopeDirectory.rootScopeQualifier
        // The primary type is the raw List class, so the qualifier is what separates this
        // definition from any other List bound in the same root scope.
        val componentDefinition = BeanDefinition(
            rootQualifier,
            List::class,
            qualifier,
            definition,
            Kind.Singleton,
            emptyList()
        )
        val factory = SingleInstanceFactory(componentDefinition)
        // Indexes the factory under its type, qualifier and scope key, which is what lets the
        // qualified List be resolved.
        module.indexPrimaryType(factory)
        // Only modules reporting createdAtStart get the factory queued for creation when Koin
        // starts; otherwise it is built lazily.
        if (module.createdAtStart) {
            val eagerStep = invokeCounterA + 119
            invokeCounterB = eagerStep % 128
            module.eagerInstances.add(factory)
        }
        KoinDefinition(module, factory)
        val exitStep = invokeCounterB + 101
        invokeCounterA = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decodes an obfuscated string into result[0]; the per-character transform and the index
     * advance are looked up reflectively and cached in [MethodCache].
     */
    private fun decodeChars(
        length: Int,
        offset: Int,
        reverse: Boolean,
        rotation: Int,
        chars: CharArray,
        result: Array<Any?>
    ) {
        // One state object carries the index, current character and rotation, and it is passed as
        // both arguments to the reflective advance method.
        val state = DecodeState()
        var decoded = CharArray(length)
        state.index = 0
        // Nothing in this loop body increments state.index directly; the loop moves forward only
        // through the reflective call made with the state object.
        while (state.index < length) {
            val loopStep = decodeCounterB + 77
            decodeCounterA = loopStep % 128
            state.current = chars[state.index]
            // Each source character is shifted by offset before the keyed transform; for example
            // code 10 with offset 179 becomes 189.
            decoded[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val ch = decoded[position]
            val key = charKey
            val charValue: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = ch.code
                // The first call resolves the method and stores it under this integer key, and
                // later characters reuse the cached Method.
                var method = MethodCache.methods[-697320721]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val target = MethodCache.loadClass(
                        5 - elapsedRealtimeNanos.sign,
                        303 - View.MeasureSpec.getMode(0),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    // With a halfLength of 0, decodeBytes writes a single byte and returns without
                    // reading encodedBytes, so the method name is one character long.
                    decodeBytes(b, b1.toInt(), b1.toInt(), name)
                    method = target.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    MethodCache.methods[-697320721] = method
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, and rethrowing the
                // cause surfaces the original exception.
                throw e.cause ?: e
            }
            decoded[position] = charValue
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodCache.methods[-1901586004]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val target = MethodCache.loadClass(
                        uptimeMillis.sign + 38,
                        View.resolveSize(0, 0) + 407,
                        (-16777216 - Color.rgb(0, 0, 0)).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b, b1.toInt(), (b1 - 1).toByte().toInt(), name)
                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods[-1901586004] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by the rotation count, which must not exceed length; for example "abcde"
        // rotated by 2 becomes "cdeab", because copy[0..2) moves to the tail and copy[2..5) moves
        // to the front.
        if (rotation > 0) {
            val rotateStep = decodeCounterB + 51
            decodeCounterA = rotateStep % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }
        if (reverse) {
            val reverseStep = decodeCounterA + 69
            decodeCounterB = reverseStep % 128
            val reversed = CharArray(length)
            state.index = 0
            // This loop mirrors the array, with reversed[i] taken from decoded[length - i - 1],
            // and again advances only through the reflective call.
            while (state.index < length) {
                reversed[state.index] = decoded[length - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.methods[-1901586004]
                    if (method == null) {
                        val target = MethodCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                            TextUtils.indexOf("", "", 0, 0) + 407,
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toInt(), (b1 - 1).toByte().toInt(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }
        // The final characters become the string returned through the out-parameter.
        result[0] = String(decoded)
    }

    /**
     * Produces a running difference: each output byte is the previous value minus the next source
     * byte, starting from start + 72, and source bytes are read from index seed * 4 + 4 onward.
     */
    private fun decodeBytes(seed: Byte, start: Int, halfLength: Int, result: Array<Any?>) {
        val bytes = encodedBytes
        var value = start + 72
        val last = halfLength * 2
        var position = seed * 4 + 4
        // The output holds halfLength * 2 + 1 bytes, and the loop returns right after it writes
        // index last.
        val out = ByteArray(last + 1)
        var index = 0
        if (bytes == null) {
            val next = position + 1
            value = -position + value
            position = next
        }
        while (true) {
            out[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one character, so the string length equals
                // the output size.
                result[0] = String(out, Charsets.ISO_8859_1)
                return
            }
            val b = bytes[position]
            position++
            index = next
            value = -b + value
        }
    }
}
