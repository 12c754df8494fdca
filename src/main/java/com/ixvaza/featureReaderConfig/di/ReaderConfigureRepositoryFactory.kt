/*
 * Supplies the Koin factory that builds a ReaderConfigureRepository from a scope and its
 * parameters. invoke passes straight to createRepository. That method gets a qualifier name from
 * decode and resolves a ReaderConfigurator under that StringQualifier. It also resolves
 * AppConfiguration without a qualifier and combines the configuration's magicPosReaderBuildVersion
 * with the configurator in a ReaderConfigureRepositoryFixed. decode and decodeConstant build
 * strings from fields that initDecoder sets in the init block, and every call advances the shared
 * counters stateA to stateD.
 */
package com.ixvaza.featureReaderConfig.di

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepository
import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepositoryFixed
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.reader.ReaderUpdateVersions

import java.lang.reflect.Method

import support.DecodeState
import support.LambdaBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import support.ReflectionCache
import kotlin.jvm.internal.Reflection
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier

/**
 * A single object, so every field below is shared by all invocations of this factory.
 */
internal object ReaderConfigureRepositoryFactory : LambdaBase(2), Function2<Scope, ParametersHolder, ReaderConfigureRepository> {
    /**
     * Source characters that decode indexes into; when null, decode skips the per-character
     * mapping step and keeps null.
     */
    private var keyChars: CharArray? = null
    /**
     * decode checks this flag first, so when it is true the byte-index array is the one read.
     */
    private var useByteIndex = false
    /**
     * Passed through a reflected method to get the amount subtracted from every output character
     * code.
     */
    private var seedValue = 0
    private var useCharIndex = false
    /**
     * Bytes decodeConstant walks, subtracting each one from a running value.
     */
    private val encodedBytes = ByteArray(0)
    private val encodedOffset = 174
    /**
     * Paired counters: stateA feeds stateB and stateC feeds stateD, each reduced modulo 128, so
     * values that start non-negative stay within 0..127.
     */
    private var stateA = 0
    private var stateB = 1
    private var stateC = 0
    private var stateD = 1

    init {
        // decode reads keyChars, the flags and the seed, so they must be set here before the first
        // invoke reaches decode.
        initDecoder()
        // With stateC at 0 this gives 103, so stateD becomes 103.
        val i = stateC + 103
        stateD = i % 128
        val i1 = i % 2
    }

    /**
     * Koin calls this with the resolving scope and the definition parameters, and the result is
     * whatever createRepository builds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReaderConfigureRepository {
        val i = 2 % 2
        // With stateC at 0, stateD becomes 109.
        val i1 = stateC + 109
        stateD = i1 % 128
        val i2 = i1 % 2
        val repository = createRepository(scope, parameters)
        val i3 = stateC + 125
        stateD = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 82 / 0
        }
        return repository
    }

    /**
     * Resolves both dependencies from the given scope. The parameters argument is accepted but not
     * read.
     */
    fun createRepository(scope: Scope, parameters: ParametersHolder): ReaderConfigureRepository {
        val i = 2 % 2
        // The length of the zero vector is 0, so the sign term is 0 and shift is 127.
        val length = PointF.length(0.0f, 0.0f)
        val shift = 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        // Only a byte-index array is passed, so decode must take its byte branch, which
        // initDecoder selects; the char and int branches would fail on the null arrays.
        val indices = ByteArray(0)
        val out = arrayOfNulls<Any>(1)
        decode(shift, indices, null, null, out)
        // decode stores its result in out[0], so this cast requires it to have written a String;
        // intern returns the canonical instance.
        val qualifierName = (out[0] as String).intern()
        val qualifier: Qualifier = StringQualifier(qualifierName)
        // Looks up the ReaderConfigurator registered under the derived name; Koin's get fails if
        // no definition matches.
        val configurator = scope.get(
            Reflection.getOrCreateKotlinClass(ReaderConfigurator::class.java),
            qualifier,
            null
        ) as ReaderConfigurator
        // AppConfiguration is resolved without a qualifier, and only its reader build version is
        // used.
        val magicPosReaderBuildVersion: ReaderUpdateVersions =
            (scope.get(Reflection.getOrCreateKotlinClass(AppConfiguration::class.java), null, null) as AppConfiguration).magicPosReaderBuildVersion
        val repository: ReaderConfigureRepository =
            ReaderConfigureRepositoryFixed(magicPosReaderBuildVersion, configurator)
        // With stateC at 0 this is 77, so stateD becomes 77.
        val i2 = stateC + 77
        stateD = i2 % 128
        if (i2 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return repository
    }

    /**
     * Builds a string by reading [keyChars] at the given indices in reverse order,
     * offset by [shift] and the decoded seed, and stores it in out[0].
     */
    private fun decode(
        shift: Int,
        byteIndices: ByteArray?,
        charIndices: CharArray?,
        intIndices: IntArray?,
        out: Array<Any?>
    ) {
        val i1 = 2 % 2
        // Holds the loop index and length and is handed to the cached reflected method on each
        // byte or char iteration.
        val state = DecodeState()
        var chars: CharArray? = keyChars
        // When key characters exist, each one is mapped through a reflected static method taking
        // an int, into a new array of the same length.
        if (chars != null) {
            val i2 = stateA + 111
            stateB = i2 % 128
            val length: Int
            val chars2: CharArray
            if (i2 % 2 == 0) {
                length = chars.size
                chars2 = CharArray(length)
            } else {
                length = chars.size
                chars2 = CharArray(length)
            }
            for (i3 in 0 until length) {
                val c = chars[i3]
                val charValue: Char
                try {
                    val args = arrayOf(c.code)
                    // Resolved methods are cached under fixed keys, so the class lookup and
                    // getMethod run only on the first call.
                    var method: Any? = ReflectionCache.methodCache[398342046]
                    if (method == null) {
                        val clazz = ReflectionCache.lookupClass(
                            KeyEvent.getDeadChar(0, 0) + 10,
                            74 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                            (View.resolveSize(
                                0,
                                0
                            ) + 31282).toChar()
                        ) as Class<*>
                        method = clazz.getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[398342046] = method as Method
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e1: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, and rethrowing
                    // the cause surfaces the original error.
                    throw e1.cause ?: e1
                }
                chars2[i3] = charValue
            }
            // Only the local copy is replaced, so keyChars itself is never modified by decoding.
            chars = chars2
        }
        // The seed is turned into intValue once per decode call, and the same offset is subtracted
        // from every output character.
        val seed = seedValue
        val intValue: Int
        try {
            val args = arrayOf(seed)
            var method: Any? = ReflectionCache.methodCache[-648424628]
            if (method == null) {
                val clazz = ReflectionCache.lookupClass(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                    ExpandableListView.getPackedPositionType(0L) + 1435,
                    (-1 - MotionEvent.axisFromString("")).toChar()
                ) as Class<*>
                val b: Byte = 1
                val b1: Byte = (-b).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                // The reflected method's name comes from decodeConstant rather than a literal and
                // is cached with the method.
                decodeConstant(b.toInt(), b1.toShort(), (b1 + 1).toShort(), nameOut)
                method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[-648424628] = method as Method
            }
            intValue = (method as Method).invoke(null, *args) as Int
        } catch (e1: Throwable) {
            throw e1.cause ?: e1
        }
        // Indices are read back to front: with three indices, result[0] uses byteIndices[2] and
        // result[2] uses byteIndices[0].
        if (useByteIndex) {
            state.length = (byteIndices as ByteArray).size
            val result = CharArray(state.length)
            state.index = 0
            // state.index is never changed in this loop body; the loop ends only once the
            // reflected call, which receives state, moves index up to length.
            while (state.index < state.length) {
                val i2 = stateB + 29
                stateA = i2 % 128
                val i3 = i2 % 2
                // The byte index is added to shift to pick a key character, and intValue is then
                // subtracted from that character's code.
                result[state.index] = ((chars!![byteIndices[state.length - 1 - state.index] + shift].code - intValue)).toChar()
                try {
                    val args = arrayOf(state, state)
                    var method: Any? = ReflectionCache.methodCache[-1829869348]
                    if (method == null) {
                        val clazz = ReflectionCache.lookupClass(
                            3 - TextUtils.indexOf("", '0', 0, 0),
                            KeyEvent.keyCodeFromString("") + 1489,
                            (android.os.Process.getGidForName("") + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeConstant(b.toInt(), b1.toShort(), (b1 + 1).toShort(), nameOut)
                        method = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1829869348] = method as Method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
            }
            out[0] = String(result)
            return
        }
        // Reached only when the byte flag is false; here shift is subtracted from the index
        // instead of added.
        if (useCharIndex) {
            val i2 = stateA + 43
            stateB = i2 % 128
            val i3 = i2 % 2
            state.length = (charIndices as CharArray).size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = ((chars!![charIndices[state.length - 1 - state.index].code - shift].code - intValue)).toChar()
                try {
                    val args = arrayOf(state, state)
                    var method: Any? = ReflectionCache.methodCache[-1829869348]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val clazz = ReflectionCache.lookupClass(
                            5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            1489 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ExpandableListView.getPackedPositionChild(
                                0L
                            ) + 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeConstant(b.toInt(), b1.toShort(), (b1 + 1).toShort(), nameOut)
                        method = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1829869348] = method as Method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
            }
            out[0] = String(result)
            return
        }
        // Fallback when neither flag is set; it needs a non-null int array and advances
        // state.index itself.
        state.length = (intIndices as IntArray).size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            result[state.index] = ((chars!![intIndices[state.length - 1 - state.index] - shift].code - intValue)).toChar()
            state.index++
        }
        out[0] = String(result)
        return
    }

    /**
     * Both flags are set true, but the byte check comes first, so the char branch is never reached
     * while this holds.
     */
    private fun initDecoder() {
        keyChars = CharArray(0)
        useCharIndex = true
        seedValue = -5208671
        useByteIndex = true
    }

    /** Builds a short string from [encodedBytes] and stores it in out[0]. */
    private fun decodeConstant(
        base: Int,
        start: Short,
        count: Short,
        out: Array<Any?>
    ) {
        // index is incremented before each read, so the first byte read is data[start + 5].
        var index = start + 4
        val data = encodedBytes
        // The output has count * 3 + 1 bytes; with count 2, last is 6 and seven bytes are
        // produced.
        val last = count * 3
        // The first output byte is base * 2 + 99, and each later byte subtracts the next data byte
        // from the previous value.
        var value = base * 2 + 99
        val buffer = ByteArray(last + 1)
        var pos = -1
        if (data == null) {
            value += -last
        }
        while (true) {
            pos++
            buffer[pos] = value.toByte()
            if (pos == last) {
                // ISO-8859-1 maps each byte to exactly one character, so the string has the same
                // length as the buffer.
                out[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -data[index].toInt()
        }
    }
}
