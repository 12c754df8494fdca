/*
 * Supplies the Koin definition function that builds a SelfManagmentService from an AuthService, a
 * CoroutineScope resolved under a named qualifier, and a SelfManagmentRepository. decodeString
 * rebuilds the qualifier name: it maps encodedChars through a per-char helper, gets an offset from
 * a second helper, then reads the mapped table through one of three index arrays, chosen by the
 * flags that initTables sets. Helper methods are located by reflection on first use and cached in
 * ReflectionCache under fixed keys, and decodeName supplies their names. Counters on the object
 * change on each call without synchronisation.
 */
package com.ixvaza.selfManagment.di

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.selfManagment.repository.SelfManagmentRepository
import com.ixvaza.selfManagment.service.SelfManagmentService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import support.CharDecodeState
import support.ReflectionCache
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase as getGCoreServiceId
import org.koin.core.qualifier.named

internal object SelfManagmentServiceFactory : getGCoreServiceId(2),
    Function2<Scope, ParametersHolder, SelfManagmentService> {

    /**
     * Char table that decodeString maps through a helper before indexing it.
     */
    private var encodedChars: CharArray? = null
    /**
     * Passed to the helper whose result is subtracted from every output character.
     */
    private var charOffset = 0
    /**
     * Checked first. When true, the byte-index path runs and decodeString returns before the other
     * paths.
     */
    private var useByteIndices = false
    /**
     * Consulted only when useByteIndices is false; otherwise the int-index path runs.
     */
    private var useCharIndices = false
    /**
     * Source of the running differences used by decodeName.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameKey = 58
    /**
     * Counters kept modulo 128 and updated as side effects of calls.
     */
    private var counterB = 0
    private var counterA = 1
    private var stateNext = 0
    private var stateIndex = 1

    /**
     * Runs once on first access; with stateIndex at 1, stateNext becomes 22.
     */
    init {
        initTables()
        val i = stateIndex + 21
        stateNext = i % 128
    }

    /**
     * Forwards to createService. stateIndex is never reassigned in this object, so j here is
     * always 36 and the odd branch is not taken.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SelfManagmentService {
        val i = stateIndex + 59
        stateNext = i % 128
        val service = createService(p1, p2)
        val j = stateIndex + 35
        stateNext = j % 128
        if (j % 2 != 0) {
            25 / 0
        }
        return service
    }

    /**
     * Resolves the dependencies in order and constructs the service; parameters is never read.
     * Since stateIndex stays 1, i below is always 58 and the service is returned.
     */
    fun createService(
        definitionScope: Scope,
        parameters: ParametersHolder,
    ): SelfManagmentService {
        val authService = definitionScope.get<AuthService>(AuthService::class, null, null)
        // For any pressed-state duration below 65536 ms the shift yields 0, so key is 127.
        val key = 127 - (ViewConfiguration.getPressedStateDuration() shr 16)
        // Used because useByteIndices is set; charIndices and intIndices are passed as null.
        val indices = byteArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(key, indices, null, null, out)
        val qualifierName = (out[0] as String).intern()
        val qualifier: Qualifier = named(qualifierName)
        // The scope must be registered under exactly this string qualifier, otherwise Koin's get
        // throws.
        val coroutineScope = definitionScope.get<CoroutineScope>(CoroutineScope::class, qualifier, null)
        val repository = definitionScope.get<SelfManagmentRepository>(SelfManagmentRepository::class, null, null)
        val service = SelfManagmentService(authService, coroutineScope, repository)
        val i = stateIndex + 57
        stateNext = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return service
    }

    // Rebuilds the qualifier name from the encoded char table through reflective helpers
    private fun decodeString(
        key: Int,
        byteIndices: ByteArray,
        charIndices: CharArray?,
        intIndices: IntArray?,
        out: Array<Any?>,
    ) {
        // Holds index and length, and is passed to the helper that the byte and char loops call.
        val state = CharDecodeState()
        // When the table exists it is replaced by a copy mapped char by char through a helper, and
        // all later lookups read that copy.
        var table = encodedChars
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            val entry = counterB + 97
            counterA = entry % 128
            var index = 0
            while (index < size) {
                val value = table[index]
                val decodedValue = try {
                    val args = arrayOf<Any?>(value.code)
                    var method = ReflectionCache.methods.get(398342046)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 10,
                            TextUtils.getCapsMode("", 0, 0) + 74,
                            (31282 - (Process.myTid() shr 22)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(398342046, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException so the helper's own exception
                    // propagates.
                    throw e.cause ?: e
                }
                decoded[index] = decodedValue
                index++
                val next = counterA + 37
                counterB = next % 128
            }
            table = decoded
        }
        val currentOffset = charOffset
        // A helper turns charOffset into the value subtracted from each looked-up char code.
        val offset: Int = try {
            val args = arrayOf<Any?>(currentOffset)
            var method = ReflectionCache.methods.get(-648424628)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    3 - TextUtils.indexOf("", '0', 0),
                    1435 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    Color.green(0).toChar()
                ) as Class<*>
                val seed = 0.toByte()
                val name = arrayOfNulls<Any>(1)
                // All arguments are 0, so decodeName writes a single byte and never reads
                // nameBytes.
                decodeName(seed.toInt(), seed, seed.toShort(), name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-648424628, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (useByteIndices) {
            state.length = byteIndices.size
            val decoded = CharArray(state.length)
            state.index = 0
            // The loop does not advance state.index itself; it depends on the helper that receives
            // state to move the index on.
            while (state.index < state.length) {
                val step = counterB + 89
                counterA = step % 128
                if (step % 2 == 0) {
                    decoded[state.index] = (table!![byteIndices[state.length / state.index] * key].code % offset).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1489 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val seed = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), seed, (seed + 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads byteIndices from the end, so output char i comes from
                    // byteIndices[length-1-i]. The looked-up char is the table entry at that index
                    // plus key, minus offset; with length 3, char 0 uses byteIndices[2].
                    decoded[state.index] = (table!![byteIndices[state.length - 1 - state.index] + key].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0) + 4,
                                1489 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                            ) as Class<*>
                            val seed = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            // Passing third as 1 makes the first byte two lower than with third 0.
                            decodeName(seed.toInt(), seed, (seed + 1).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // counterA changes here, but nothing in this method reads it.
            val result = String(decoded)
            val done = counterB + 105
            counterA = done % 128
            out[0] = result
            return
        }
        if (useCharIndices) {
            state.length = charIndices!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Same reversed read, except that the table index is the char code minus key.
                decoded[state.index] = (table!![charIndices[state.length - 1 - state.index].code - key].code - offset).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1829869348)
                    if (method == null) {
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            4 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1489,
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        val seed = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seed, (seed + 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
            return
        }
        // Path used when neither flag is set. intIndices must then be non-null, and this loop
        // advances the index itself.
        state.length = intIndices!!.size
        val decoded = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Table index is the int minus key; offset is subtracted from the looked-up code.
            decoded[state.index] = (table!![intIndices[state.length - 1 - state.index] - key].code - offset).toChar()
            state.index++
        }
        out[0] = String(decoded)
    }

    /**
     * Both flags are true, and decodeString returns after the byte path, so the char and int paths
     * are not reached with these settings.
     */
    fun initTables() {
        encodedChars = charArrayOf()
        useCharIndices = true
        charOffset = -5208662
        useByteIndices = true
    }

    // Builds the name of a reflective helper method
    private fun decodeName(first: Int, second: Byte, third: Short, out: Array<Any?>) {
        // With first 0 the result is one byte long and lastIndex is 0, so only value is written.
        val doubled = first * 2
        // The first byte is 101 minus twice third, for example 99 when third is 1.
        var value = 101 - third * 2
        val source = nameBytes
        var index = 4 - second * 2
        val result = ByteArray(1 - doubled)
        val lastIndex = 0 - doubled
        var position = -1
        // With a null source, value becomes index minus lastIndex, and index moves one step ahead.
        if (source == null) {
            var next = index
            next++
            value = index + -lastIndex
            index = next
        }
        while (true) {
            position++
            result[position] = value.toByte()
            if (position == lastIndex) {
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Each following byte is the previous value minus the next source byte.
            val current = source!![index]
            index++
            value += -current
        }
    }
}
