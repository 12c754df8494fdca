/*
 * Registers the payment API client's Koin definitions into a module: two qualified
 * HeaderInterceptor singletons, a TokenHolder factory, a message logger, consumer interceptors, an
 * endpoint provider, an error handler, an endpoint validator and factory, and a response adapter
 * factory. It then adds a run of named gson adapter appliers and ends with the ServiceGenerator
 * singleton. ServiceRegistration is the module lambda: invoke hands the Module to register, which
 * builds each BeanDefinition, indexes it and, when the module creates at start, queues singletons
 * as eager instances. Qualifier names and adapter names are produced at runtime by decodeString
 * and decodeLookupName, which call static helpers loaded through HiddenClassLoader and cached in
 * its methodCache. The companion's counters and key fields are static state shared by every
 * instance.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.apiclient.auth.TokenHolder
import com.ixvaza.cps.apiclient.config.ConsumerInterceptors
import com.ixvaza.cps.apiclient.config.EndpointProvider
import com.ixvaza.cps.apiclient.core.HeaderInterceptor
import com.ixvaza.cps.apiclient.core.ServiceGenerator
import com.telvavel.ixvaza.logging.NetworkMessageLogger
import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.ixvaza.cps.apiclient.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.cps.model.endpoints.EndpointFactory
import com.ixvaza.cps.model.endpoints.EndpointValidator
import com.ixvaza.cps.utils.koin.gsonAdapterApplier
import com.ixvaza.payments.transaction.core.configuration.ApiConfiguration

import java.lang.reflect.Method

import support.BlockDecodeState
import kotlin.jvm.internal.Reflection
import support.DecodeState
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import support.EmptyValues
import support.HiddenClassLoader
import support.LambdaBase
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.FactoryInstanceFactory
import support.RootScopeQualifier as RootScope
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import kotlin.Unit
import support.createdAtStart
import support.indexDefinition

/**
 * Holds the ApiConfiguration, which both the consumer-interceptor and endpoint-provider
 * definitions capture, and the flag, which only the consumer-interceptor definition receives. As a
 * Function1<Module, Unit>, an instance can be passed wherever a Koin module declaration block is
 * expected.
 */
internal class ServiceRegistration(
    private val configuration: ApiConfiguration,
    private val flag: Boolean
) : LambdaBase(1), Function1<Module, Unit> {
    /**
     * Companion members are static, so every ServiceRegistration instance reads and writes the
     * same counters and key fields.
     */
    companion object {
        /**
         * Byte source that buildName walks when a name needs more than one byte; its size also
         * feeds the arguments of one buildName call in decodeLookupName.
         */
        private val emptyBytes = ByteArray(0)
        private val keyMask = 216
        /**
         * Rolling counters for the decode routines: each update reads one of them, adds a constant
         * and stores the result % 128 into the other, so both stay within 0..127.
         */
        private var tempStateA = 0
        private var tempStateB = 1
        /**
         * Counters of the same kind for invoke and register, each kept within 0..127 by the % 128
         * step.
         */
        private var iconSizeIndex = 0
        private var managerIndex = 1
        /**
         * Characters that decodeString reads from; a call reads length chars starting at offset,
         * so offset + length must not exceed this array's size.
         */
        private var encodedChars = CharArray(0)
        /**
         * Passed unchanged as the third argument of the mix method for every character
         * decodeString resolves.
         */
        private var seedLong = 6438745086515034689L
        /**
         * charKeyA and charKeyC are the last argument of the round method in decodeLookupName;
         * charKeyB and charKeyD are XORed with a fixed Long and narrowed to a Char before being
         * added into each half's mix term.
         */
        private var charKeyA = '\ua5d8'
        private var charKeyB = '\u9818'
        private var charKeyC = '\u2352'
        private var charKeyD = '\uc371'

        /** Resolves [length] chars of [encodedChars] from [offset] through reflectively loaded helper methods. */
        private fun decodeString(
            offset: Int,
            length: Int,
            key: Char,
            out: Array<Any?>
        ) {
            val remainder = 2 % 2
            // The loop body never increments state.index itself, so each pass ends only because
            // the reflective advance call at the end of an iteration moves the index forward.
            val state = DecodeState()
            // One Long per output character, filled in the first pass and narrowed to chars in the
            // second.
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val counter = tempStateA + 3
                tempStateB = counter % 128
                val counterParity = counter % 2
                val position = state.index
                // Indexing is relative to offset, so the caller's offset picks which slice of
                // encodedChars becomes this string.
                val encoded = encodedChars[offset + state.index]
                try {
                    val encodedArgs = arrayOf<Any?>(encoded.code)
                    // Every helper lookup goes through methodCache under a fixed Int key, so the
                    // class load and name building inside the null branch happen once per key;
                    // later characters and later calls reuse the cached Method.
                    var readMethod = HiddenClassLoader.methodCache.get(-1345157123)
                    if (readMethod == null) {
                        // loadClass receives three arguments computed from Android framework
                        // calls; the Class it returns must expose a public static method taking
                        // one int, because the result is later invoked with a null receiver.
                        val loaded = HiddenClassLoader.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 54,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1047,
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val nameOut = arrayOfNulls<Any?>(1)
                        // With a count of 0, buildName produces a one-character name, and the
                        // second argument selects which character.
                        buildName(zeroByte.toInt(), (zeroByte.toInt() or 0x2c).toShort(), zeroByte, nameOut)
                        readMethod = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        HiddenClassLoader.methodCache.put(-1345157123, readMethod)
                    }
                    // A null receiver means the target is static; the char code is boxed on the
                    // way in and the result is unboxed as a Long.
                    val readValue = (readMethod as Method).invoke(null, *encodedArgs) as Long

                    val index = state.index.toLong()
                    val seed = seedLong
                    // Mix inputs are the read value, this character's position within the string,
                    // the shared seed and the per-call key, in that order, matching the four
                    // parameter types passed to getMethod below.
                    val mixArgs = arrayOf<Any?>(readValue, index, seed, key.code)
                    var mixMethod = HiddenClassLoader.methodCache.get(755399885)
                    if (mixMethod == null) {
                        val mixOffset = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = HiddenClassLoader.loadClass(
                            mixOffset,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1620,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val nameOut = arrayOfNulls<Any?>(1)
                        buildName(zeroByte.toInt(), (zeroByte.toInt() or 0x2b).toShort(), zeroByte, nameOut)
                        mixMethod = loaded.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        HiddenClassLoader.methodCache.put(755399885, mixMethod)
                    }
                    val mixedValue = (mixMethod as Method).invoke(null, *mixArgs) as Long
                    // Stored at the position captured before the advance call, so the slot is
                    // correct even though the advance changes state.index.
                    values[position] = mixedValue

                    // Both arguments are the same DecodeState instance; the helper receives it
                    // twice and is what moves state.index on.
                    val stateArgs = arrayOf<Any?>(state, state)
                    var advanceMethod = HiddenClassLoader.methodCache.get(-688781509)
                    if (advanceMethod == null) {
                        val complexFloat = TypedValue.complexToFloat(0)
                        val firstChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val secondChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = HiddenClassLoader.loadClass(
                            17 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1),
                            934 - (if (firstChild < 0L) -1 else if (firstChild == 0L) 0 else 1),
                            (-1 - (if (secondChild < 0L) -1 else if (secondChild == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val nameOut = arrayOfNulls<Any?>(1)
                        buildName(zeroByte.toInt(), (zeroByte.toInt() or 0x2d).toShort(), zeroByte, nameOut)
                        // Looked up with two Object parameters, which is why the DecodeState is
                        // passed boxed as Any.
                        advanceMethod = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        HiddenClassLoader.methodCache.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *stateArgs)
                } catch (error: Throwable) {
                    // Method.invoke wraps any exception thrown by the helper in
                    // InvocationTargetException; rethrowing the cause surfaces the helper's own
                    // exception, while failures with no cause, such as a missing method, propagate
                    // unchanged.
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
            }
            val chars = CharArray(length)
            // The index is reset because the first pass left it at length; the second pass walks
            // the same range again.
            state.index = 0
            val counter = tempStateB + 95
            tempStateA = counter % 128
            val counterParity = counter % 2
            while (state.index < length) {
                // Only the low 16 bits of each mixed Long survive: toInt drops the upper 32 bits
                // and toChar drops the upper 16 of what remains, so 0x1_0001_2345L becomes char
                // code 0x2345.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val stateArgs = arrayOf<Any?>(state, state)
                    // Same cache key as the advance step in the first pass, so for any non-empty
                    // string the Method cached there is reused here.
                    var advanceMethod = HiddenClassLoader.methodCache.get(-688781509)
                    if (advanceMethod == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = HiddenClassLoader.loadClass(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 16,
                            935 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val zeroByte: Byte = 0
                        val nameOut = arrayOfNulls<Any?>(1)
                        buildName(zeroByte.toInt(), (zeroByte.toInt() or 0x2d).toShort(), zeroByte, nameOut)
                        advanceMethod = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        HiddenClassLoader.methodCache.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *stateArgs)
                } catch (error: Throwable) {
                    // Same unwrapping as in the first pass, so callers see the helper's own
                    // exception rather than InvocationTargetException.
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
            }
            // A length of 0 skips both loops and yields an empty string without any reflective
            // call.
            out[0] = String(chars)
        }

        /** Resolves [encoded] two chars at a time over 16 rounds and keeps the first [length] chars. */
        private fun decodeLookupName(
            length: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            val remainder = 2 % 2
            // Index holder for the block loop; like DecodeState, it is advanced only by the
            // reflective helper stored under key 632818852.
            val state = BlockDecodeState()
            // Sized to the whole input; the result is cut down to length at the end, so length
            // must not exceed encoded.size.
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                // Each block takes two chars at index and index + 1, so encoded is expected to
                // hold an even number of chars.
                block[1] = encoded[state.index + 1]
                // sum starts at 58224 and drops by 40503 after every round, so round r uses 58224
                // - 40503 * r as an Int; for example, round 1 uses 17721 and round 2 uses -22782.
                var sum = 58224
                var round = 0
                // The while(true) loop with continue runs 16 rounds, then falls through to store
                // the block and break; one try covers both paths, so reflective failures in any
                // round are unwrapped the same way.
                while (true) {
                    try {
                        if (round < 16) {
                            val counter = tempStateB + 107
                            tempStateA = counter % 128
                            val counterParity = counter % 2
                            val second = block[1]
                            val first = block[0]
                            // Mix term for the first half: (first + sum) XOR ((first shl 4) + a
                            // char derived from charKeyB). Together with first ushr 5 and
                            // charKeyC, it forms the round method's arguments.
                            val mixedFirst = (first.code + sum) xor
                                ((first.code shl 4) + (charKeyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val shiftedFirst = first.code ushr 5
                            val keyC = charKeyC
                            // Argument order is the half being replaced, the mix term, the shifted
                            // term and the key, matching the four int parameters looked up below.
                            val firstArgs = arrayOf<Any?>(second.code, mixedFirst, shiftedFirst, keyC.code)
                            var roundMethod = HiddenClassLoader.methodCache.get(-1727891620)
                            if (roundMethod == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val loaded = HiddenClassLoader.loadClass(
                                    14 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1501,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                ) as Class<*>
                                val zeroByte: Byte = 0
                                val nameOut = arrayOfNulls<Any?>(1)
                                buildName(zeroByte.toInt(), zeroByte.toShort(), zeroByte, nameOut)
                                roundMethod = loaded.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClassLoader.methodCache.put(-1727891620, roundMethod)
                            }
                            // The round result replaces the second half at once, so the step for
                            // the first half mixes from the updated value.
                            val newSecond = (roundMethod as Method).invoke(null, *firstArgs) as Char
                            block[1] = newSecond

                            // block[0] has not changed yet in this round; re-reading it keeps the
                            // second step symmetrical with the first.
                            val currentFirst = block[0]
                            // Mirrors the first step using the new second half, charKeyD in the
                            // mix term and charKeyA as the key, and the result replaces the first
                            // half.
                            val mixedSecond = (newSecond.code + sum) xor
                                ((newSecond.code shl 4) + (charKeyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                            val shiftedSecond = newSecond.code ushr 5
                            val keyA = charKeyA
                            val secondArgs = arrayOf<Any?>(currentFirst.code, mixedSecond, shiftedSecond, keyA.code)
                            // Same cache key as the first call, so one cached Method serves both
                            // halves of every round.
                            var nextRoundMethod = HiddenClassLoader.methodCache.get(-1727891620)
                            if (nextRoundMethod == null) {
                                val loaded = HiddenClassLoader.loadClass(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 13,
                                    1500 - ImageFormat.getBitsPerPixel(0),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                                ) as Class<*>
                                val zeroByte: Byte = 0
                                val nameOut = arrayOfNulls<Any?>(1)
                                buildName(zeroByte.toInt(), zeroByte.toShort(), zeroByte, nameOut)
                                nextRoundMethod = loaded.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClassLoader.methodCache.put(-1727891620, nextRoundMethod)
                            }
                            block[0] = (nextRoundMethod as Method).invoke(null, *secondArgs) as Char
                            // sum changes only after both halves of a round are updated, so both
                            // steps within a round see the same sum.
                            sum -= 40503
                            round++
                            continue
                        }
                        // After 16 rounds, the processed pair is written back at the same index it
                        // was read from.
                        decoded[state.index] = block[0]
                        decoded[state.index + 1] = block[1]
                        val stateArgs = arrayOf<Any?>(state, state)
                        // This cache key differs from the one decodeString uses for its advance
                        // step, so the two index holders are moved by separately cached helpers.
                        var advanceMethod = HiddenClassLoader.methodCache.get(632818852)
                        if (advanceMethod == null) {
                            val loaded = HiddenClassLoader.loadClass(
                                57 - Color.green(0),
                                -16775673 - Color.rgb(0, 0, 0),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val lengthByte = emptyBytes.size.toByte()
                            val nameOut = arrayOfNulls<Any?>(1)
                            buildName(0, lengthByte.toShort(), (lengthByte - 4).toByte(), nameOut)
                            advanceMethod = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            HiddenClassLoader.methodCache.put(632818852, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, *stateArgs)
                        break
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                }
            }
            // Keeps only the first length chars of the processed array.
            val result = String(decoded, 0, length)
            val counter = tempStateB + 73
            tempStateA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        /** Builds a reflective method name from the bytes of [emptyBytes]. */
        private fun buildName(
            indexBase: Int,
            startValue: Short,
            countParam: Byte,
            out: Array<Any?>
        ) {
            // The first byte written is 111 - startValue; each later byte is the previous one plus
            // the next source byte, truncated by toByte.
            var value = 111 - startValue
            // Source reading starts at indexBase * 2 + 4, and each later byte reads one position
            // further.
            var position = indexBase * 2 + 4
            val source = emptyBytes
            val doubled = countParam * 2
            // The array holds 1 - 2 * countParam bytes and last is its final index, so a count of
            // 0 gives one byte and a negative count gives a longer name.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = -1
            if (source == null) {
                value += last
                position++
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                // The check comes right after each write, so a count of 0 returns after the first
                // byte without reading source at all.
                if (written == last) {
                    // ISO_8859_1 maps each byte to one char of the same unsigned code, so the name
                    // has exactly as many chars as bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += source[position]
                position++
            }
        }
    }

    /**
     * Koin calls this with the module under construction; all definitions are added by register,
     * and Unit is returned as the lambda's result.
     */
    override fun invoke(module: Module): Unit {
        val remainder = 2 % 2
        val counter = iconSizeIndex + 61
        managerIndex = counter % 128
        val counterParity = counter % 2
        register(module)
        val terminated = Unit
        if (counterParity == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val nextCounter = managerIndex + 123
        iconSizeIndex = nextCounter % 128
        if (nextCounter % 2 != 0) {
            val quotient = 43 / 0
        }
        return terminated
    }

    /** Registers the API client definitions and the gson adapter appliers in [module]. */
    fun register(
        module: Module
    ) {
        val remainder = 2 % 2
        // The offset, length and key for the first qualifier come from Android framework calls and
        // feed decodeString directly.
        val headerOffset = View.resolveSizeAndState(0, 0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val headerLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 22
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val headerKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 13065).toChar()
        val headerOut = arrayOfNulls<Any?>(1)
        decodeString(headerOffset, headerLength, headerKey, headerOut)
        // Interning gives equal decoded names one shared String instance before it is wrapped as a
        // qualifier.
        val headerName = (headerOut[0] as String).intern()
        // headerQualifier is also passed to the TokenHolder definition below, so it must be
        // created before that definition is built.
        val headerQualifier = StringQualifier(headerName)
        // A SingleInstanceFactory makes Koin build this HeaderInterceptor once and return that
        // instance on every request with this qualifier.
        val headerFactory = SingleInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(HeaderInterceptor::class.java),
                headerQualifier,
                ServiceGeneratorModuleHeaderInterceptor,
                Kind.Singleton,
                EmptyValues.LIST
            )
        )
        // Both HeaderInterceptor definitions share a type, so their distinct qualifiers are what
        // keep them apart when resolved.
        module.indexDefinition(headerFactory)
        // Only singleton factories are ever queued as eager instances here; the Kind.Factory
        // definitions below are indexed but never added to eagerInstances.
        if (module.createdAtStart) {
            module.eagerInstances.add(headerFactory)
        }
        KoinDefinition(module, headerFactory)

        val secondHeaderOut = arrayOfNulls<Any?>(1)
        // The second qualifier comes from decodeLookupName, which takes only a requested length
        // and the array to process.
        decodeLookupName(38 - TextUtils.getTrimmedLength(""), CharArray(0), secondHeaderOut)
        val secondHeaderName = (secondHeaderOut[0] as String).intern()
        val secondHeaderQualifier = StringQualifier(secondHeaderName)
        val secondHeaderFactory = SingleInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(HeaderInterceptor::class.java),
                secondHeaderQualifier,
                ServiceRegistrationSecondHeaderInterceptor,
                Kind.Singleton,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(secondHeaderFactory)
        if (module.createdAtStart) {
            val counter = managerIndex + 99
            iconSizeIndex = counter % 128
            val counterParity = counter % 2
            module.eagerInstances.add(secondHeaderFactory)
        }
        KoinDefinition(module, secondHeaderFactory)

        // A Kind.Factory definition, so each resolution builds a new TokenHolder; its definition
        // receives headerQualifier, which ties it to the first interceptor's name.
        val tokenHolderFactory = FactoryInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(TokenHolder::class.java),
                null,
                ServiceRegistrationTokenHolder(headerQualifier),
                Kind.Factory,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(tokenHolderFactory)
        KoinDefinition(module, tokenHolderFactory)

        // An unqualified singleton, so a single NetworkMessageLogger serves every unqualified
        // request.
        val messageLoggerFactory = SingleInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(NetworkMessageLogger::class.java),
                null,
                MessageLoggerProvider,
                Kind.Singleton,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(messageLoggerFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(messageLoggerFactory)
        }
        KoinDefinition(module, messageLoggerFactory)

        // configuration and flag are captured when the definition is created, so the interceptors
        // always reflect the values this ServiceRegistration was constructed with.
        val consumerInterceptorsDefinition = ConsumerInterceptorsFactory(configuration, flag)
        val consumerInterceptorsFactory = SingleInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(ConsumerInterceptors::class.java),
                null,
                consumerInterceptorsDefinition,
                Kind.Singleton,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(consumerInterceptorsFactory)
        if (module.createdAtStart) {
            val counter = iconSizeIndex + 29
            managerIndex = counter % 128
            val counterParity = counter % 2
            module.eagerInstances.add(consumerInterceptorsFactory)
        }
        KoinDefinition(module, consumerInterceptorsFactory)

        // Receives configuration but not the flag; as a factory, it builds a new EndpointProvider
        // on every resolution.
        val endpointProviderDefinition = PaymentsEndpointProviderFactory(configuration)
        val endpointProviderFactory = FactoryInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(EndpointProvider::class.java),
                null,
                endpointProviderDefinition,
                Kind.Factory,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(endpointProviderFactory)
        KoinDefinition(module, endpointProviderFactory)

        // This definition and the three that follow (validator, endpoint factory, response adapter
        // factory) are unqualified Kind.Factory definitions, so none is eager and each resolution
        // builds a fresh instance.
        val errorHandlerFactory = FactoryInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(NetworkErrorApiHandler::class.java),
                null,
                ServiceGeneratorModuleNetworkErrorHandler,
                Kind.Factory,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(errorHandlerFactory)
        KoinDefinition(module, errorHandlerFactory)

        val endpointValidatorFactory = FactoryInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(EndpointValidator::class.java),
                null,
                ServiceGeneratorModuleEndpointValidator,
                Kind.Factory,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(endpointValidatorFactory)
        KoinDefinition(module, endpointValidatorFactory)

        val endpointFactoryFactory = FactoryInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(EndpointFactory::class.java),
                null,
                EndpointFactoryProvider,
                Kind.Factory,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(endpointFactoryFactory)
        KoinDefinition(module, endpointFactoryFactory)

        val responseAdapterFactory = FactoryInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(NetworkResponseAdapterFactory::class.java),
                null,
                NetworkResponseAdapterFactoryProvider,
                Kind.Factory,
                EmptyValues.LIST
            )
        )
        module.indexDefinition(responseAdapterFactory)
        KoinDefinition(module, responseAdapterFactory)

        // From here on, each decoded string names a gson adapter applier; decodeString calls take
        // an offset, a length and a key into encodedChars, while decodeLookupName calls take only
        // a length.
        val part3Float = TypedValue.complexToFloat(0)
        val part3Offset = 23 - (if (part3Float > 0.0f) 1 else if (part3Float == 0.0f) 0 else -1)
        val part3Out = arrayOfNulls<Any?>(1)
        decodeString(
            part3Offset,
            6 - (ViewConfiguration.getTapTimeout() shr 16),
            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
            part3Out
        )
        // Each applier pairs its interned name with an adapter definition; the calls run in the
        // order written, which does not follow the numbering in the variable names.
        module.gsonAdapterApplier((part3Out[0] as String).intern(), ServiceGeneratorModule4_10)

        val part4Out = arrayOfNulls<Any?>(1)
        decodeLookupName(13 - View.combineMeasuredStates(0, 0), CharArray(0), part4Out)
        module.gsonAdapterApplier((part4Out[0] as String).intern(), ServiceGeneratorModule4_11)

        val part1Offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29
        val part1Position = ExpandableListView.getPackedPositionForChild(0, 0)
        val part1Length = 12 - (if (part1Position < 0L) -1 else if (part1Position == 0L) 0 else 1)
        val part1Out = arrayOfNulls<Any?>(1)
        // Here the key is built by adding a framework call's result to a constant and narrowing it
        // to a Char.
        decodeString(part1Offset, part1Length, (View.getDefaultSize(0, 0) + 62973).toChar(), part1Out)
        module.gsonAdapterApplier((part1Out[0] as String).intern(), ServiceGeneratorModule4_1)

        val part2Offset = 42 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val part2Length = 15 - TextUtils.lastIndexOf("", '0', 0, 0)
        val part2CpuTime = Process.getElapsedCpuTime()
        val part2Key = ((if (part2CpuTime < 0L) -1 else if (part2CpuTime == 0L) 0 else 1) + 53751).toChar()
        val part2Out = arrayOfNulls<Any?>(1)
        // The length and key are each computed from framework calls before decoding.
        decodeString(part2Offset, part2Length, part2Key, part2Out)
        module.gsonAdapterApplier((part2Out[0] as String).intern(), ServiceGeneratorModule4_2)

        val part5ThreadTime = SystemClock.currentThreadTimeMillis()
        val part5Length = 23 - (if (part5ThreadTime < -1L) -1 else if (part5ThreadTime == -1L) 0 else 1)
        val part5Out = arrayOfNulls<Any?>(1)
        decodeLookupName(part5Length, CharArray(0), part5Out)
        module.gsonAdapterApplier((part5Out[0] as String).intern(), ServiceGeneratorModule4_12)

        val part10Out = arrayOfNulls<Any?>(1)
        decodeString(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 58,
            ExpandableListView.getPackedPositionType(0L) + 14,
            (ExpandableListView.getPackedPositionType(0L) + 52912).toChar(),
            part10Out
        )
        // The length and key both start from the same getPackedPositionType result added to
        // different constants.
        module.gsonAdapterApplier((part10Out[0] as String).intern(), ServiceGeneratorModule4_17)

        val part7Out = arrayOfNulls<Any?>(1)
        decodeString(
            72 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            Color.argb(0, 0, 0, 0) + 8,
            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 16727).toChar(),
            part7Out
        )
        // The length starts from Color.argb with all components 0, added to a constant.
        module.gsonAdapterApplier((part7Out[0] as String).intern(), ServiceGeneratorModule4_14)

        val part6Out = arrayOfNulls<Any?>(1)
        decodeLookupName(TextUtils.lastIndexOf("", '0', 0, 0) + 17, CharArray(0), part6Out)
        module.gsonAdapterApplier((part6Out[0] as String).intern(), ServiceGeneratorModule4_13)

        val part8Out = arrayOfNulls<Any?>(1)
        decodeLookupName(32 - Drawable.resolveOpacity(0, 0), CharArray(0), part8Out)
        module.gsonAdapterApplier((part8Out[0] as String).intern(), ServiceGeneratorModule4_15)

        val part9Timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val part9Length = (if (part9Timeout < 0L) -1 else if (part9Timeout == 0L) 0 else 1) + 9
        val part9Out = arrayOfNulls<Any?>(1)
        decodeLookupName(part9Length, CharArray(0), part9Out)
        module.gsonAdapterApplier((part9Out[0] as String).intern(), ServiceGeneratorModule4_16)

        val part11Position = ExpandableListView.getPackedPositionForChild(0, 0)
        val part11Length = (if (part11Position < 0L) -1 else if (part11Position == 0L) 0 else 1) + 22
        val part11Out = arrayOfNulls<Any?>(1)
        decodeLookupName(part11Length, CharArray(0), part11Out)
        // The requested length is a framework-call sign comparison plus a constant, like several
        // other decodeLookupName calls here.
        module.gsonAdapterApplier((part11Out[0] as String).intern(), ServiceGeneratorModule4_18)

        val part13Out = arrayOfNulls<Any?>(1)
        decodeLookupName(18 - TextUtils.lastIndexOf("", '0', 0), CharArray(0), part13Out)
        module.gsonAdapterApplier((part13Out[0] as String).intern(), ServiceGeneratorModule4_20)

        val part12Out = arrayOfNulls<Any?>(1)
        decodeString(
            -16777136 - Color.rgb(0, 0, 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 27,
            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
            part12Out
        )
        module.gsonAdapterApplier((part12Out[0] as String).intern(), ServiceGeneratorModule4_19)

        val part14Out = arrayOfNulls<Any?>(1)
        decodeLookupName(TextUtils.indexOf("", "", 0, 0) + 29, CharArray(0), part14Out)
        module.gsonAdapterApplier((part14Out[0] as String).intern(), ServiceGeneratorModule4_21)

        val part15Offset = View.resolveSizeAndState(0, 0, 0) + 107
        val part15Position = ExpandableListView.getPackedPositionForChild(0, 0)
        val part15Length = 25 - (if (part15Position < 0L) -1 else if (part15Position == 0L) 0 else 1)
        val part15Out = arrayOfNulls<Any?>(1)
        decodeString(part15Offset, part15Length, (TextUtils.getOffsetBefore("", 0) + 55771).toChar(), part15Out)
        // The offset comes from resolveSizeAndState and the length from a sign comparison on a
        // packed position, both added to constants.
        module.gsonAdapterApplier((part15Out[0] as String).intern(), ServiceGeneratorModule4_22)

        val part16Friction = ViewConfiguration.getScrollFriction()
        val part16Offset = (if (part16Friction > 0.0f) 1 else if (part16Friction == 0.0f) 0 else -1) + 132
        val part16Out = arrayOfNulls<Any?>(1)
        decodeString(
            part16Offset,
            Process.getGidForName("") + 15,
            (47434 - TextUtils.lastIndexOf("", '0')).toChar(),
            part16Out
        )
        module.gsonAdapterApplier((part16Out[0] as String).intern(), ServiceGeneratorModule4_23)

        val part18Out = arrayOfNulls<Any?>(1)
        decodeLookupName(8 - TextUtils.lastIndexOf("", '0', 0, 0), CharArray(0), part18Out)
        module.gsonAdapterApplier((part18Out[0] as String).intern(), ServiceGeneratorModule4_25)

        val part19Out = arrayOfNulls<Any?>(1)
        decodeLookupName(18 - Color.blue(0), CharArray(0), part19Out)
        module.gsonAdapterApplier((part19Out[0] as String).intern(), ServiceGeneratorModule4_26)

        val part20Out = arrayOfNulls<Any?>(1)
        decodeString(
            147 - (ViewConfiguration.getScrollBarSize() shr 8),
            KeyEvent.getModifierMetaStateMask().toByte() + 12,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            part20Out
        )
        // The length uses the modifier meta-state mask narrowed to a Byte before the constant is
        // added, so only its low 8 bits take part.
        module.gsonAdapterApplier((part20Out[0] as String).intern(), ServiceGeneratorModule4_27)

        val part17Out = arrayOfNulls<Any?>(1)
        decodeLookupName((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15, CharArray(0), part17Out)
        module.gsonAdapterApplier((part17Out[0] as String).intern(), ServiceGeneratorModule4_24)

        val part21Out = arrayOfNulls<Any?>(1)
        decodeString(
            158 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            View.resolveSizeAndState(0, 0, 0) + 22,
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 42339).toChar(),
            part21Out
        )
        // The Gw adapter definitions start here, and each receives its own decoded name in the
        // same way as the numbered ones above.
        module.gsonAdapterApplier((part21Out[0] as String).intern(), GwAddressDeserializerDefinition)

        val part24Out = arrayOfNulls<Any?>(1)
        decodeLookupName(Color.rgb(0, 0, 0) + 16777228, CharArray(0), part24Out)
        module.gsonAdapterApplier((part24Out[0] as String).intern(), GwCancelAdapterDefinition)

        val part23ThreadTime = SystemClock.currentThreadTimeMillis()
        val part23Length = (if (part23ThreadTime < -1L) -1 else if (part23ThreadTime == -1L) 0 else 1) + 7
        val part23Out = arrayOfNulls<Any?>(1)
        decodeLookupName(part23Length, CharArray(0), part23Out)
        module.gsonAdapterApplier((part23Out[0] as String).intern(), GwAmountTipAdapterDefinition)

        val part22Out = arrayOfNulls<Any?>(1)
        decodeString(
            MotionEvent.axisFromString("") + 181,
            15 - MotionEvent.axisFromString(""),
            (TextUtils.indexOf("", '0') + 1).toChar(),
            part22Out
        )
        module.gsonAdapterApplier((part22Out[0] as String).intern(), GwAddressSerializerDefinition)

        val part25Out = arrayOfNulls<Any?>(1)
        decodeString(
            196 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            10 - (ViewConfiguration.getTapTimeout() shr 16),
            (58133 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
            part25Out
        )
        module.gsonAdapterApplier((part25Out[0] as String).intern(), GwCancelResponseAdapterDefinition)

        val part29Offset = 206 - (ViewConfiguration.getScrollBarSize() shr 8)
        val part29Uptime = SystemClock.uptimeMillis()
        val part29Length = (if (part29Uptime < 0L) -1 else if (part29Uptime == 0L) 0 else 1) + 17
        val part29Fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val part29Key = (if (part29Fraction > 0.0f) 1 else if (part29Fraction == 0.0f) 0 else -1).toChar()
        val part29Out = arrayOfNulls<Any?>(1)
        decodeString(part29Offset, part29Length, part29Key, part29Out)
        // The key here is only the sign comparison of complexToFraction, narrowed to a Char with
        // no constant added.
        module.gsonAdapterApplier((part29Out[0] as String).intern(), GwMerchantDeserializerDefinition)

        val part27Out = arrayOfNulls<Any?>(1)
        decodeString(
            224 - (ViewConfiguration.getScrollBarSize() shr 8),
            -16777202 - Color.rgb(0, 0, 0),
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            part27Out
        )
        module.gsonAdapterApplier((part27Out[0] as String).intern(), GwCardInfoAdapterDefinition)

        val part30Out = arrayOfNulls<Any?>(1)
        decodeString(
            TextUtils.getOffsetAfter("", 0) + 238,
            TextUtils.getOffsetBefore("", 0) + 22,
            (((Process.getThreadPriority(0) + 20) shr 6) + 62157).toChar(),
            part30Out
        )
        module.gsonAdapterApplier((part30Out[0] as String).intern(), GwMerchantSerializerDefinition)

        val part28Out = arrayOfNulls<Any?>(1)
        decodeLookupName(View.resolveSize(0, 0) + 14, CharArray(0), part28Out)
        module.gsonAdapterApplier((part28Out[0] as String).intern(), GwEstablishmentDeserializerDefinition)

        val part26Out = arrayOfNulls<Any?>(1)
        decodeString(
            TextUtils.indexOf("", '0') + 261,
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 15,
            (48680 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
            part26Out
        )
        module.gsonAdapterApplier((part26Out[0] as String).intern(), GwCardHolderAuthenticationMethodAdapterDefinition)

        val part32Out = arrayOfNulls<Any?>(1)
        decodeString(
            275 - Gravity.getAbsoluteGravity(0, 0),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 8,
            (22661 - Color.argb(0, 0, 0, 0)).toChar(),
            part32Out
        )
        // DeviceAdapterFactory and the definitions that follow use the same pattern: decode a
        // name, intern it, then pass it to gsonAdapterApplier.
        module.gsonAdapterApplier((part32Out[0] as String).intern(), DeviceAdapterFactory)

        val part35Out = arrayOfNulls<Any?>(1)
        decodeLookupName(27 - KeyEvent.keyCodeFromString(""), CharArray(0), part35Out)
        module.gsonAdapterApplier((part35Out[0] as String).intern(), ReversalResponseAdapterFactory)

        val part31Offset = TextUtils.getOffsetAfter("", 0) + 283
        val part31Realtime = SystemClock.elapsedRealtime()
        val part31Length = 26 - (if (part31Realtime < 0L) -1 else if (part31Realtime == 0L) 0 else 1)
        val part31Out = arrayOfNulls<Any?>(1)
        // The key is derived from Color.rgb with all components 0 and narrowed to a Char.
        decodeString(part31Offset, part31Length, (-16777216 - Color.rgb(0, 0, 0)).toChar(), part31Out)
        module.gsonAdapterApplier((part31Out[0] as String).intern(), GwPaymentPlanAdapterDefinition)

        val part33Nanos = SystemClock.elapsedRealtimeNanos()
        val part33Length = 22 - (if (part33Nanos < 0L) -1 else if (part33Nanos == 0L) 0 else 1)
        val part33Out = arrayOfNulls<Any?>(1)
        decodeLookupName(part33Length, CharArray(0), part33Out)
        module.gsonAdapterApplier((part33Out[0] as String).intern(), EstablishmentAdapterFactory)

        val part34Out = arrayOfNulls<Any?>(1)
        decodeString(
            308 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            part34Out
        )
        module.gsonAdapterApplier((part34Out[0] as String).intern(), ProcessErrorAdapterFactory)

        val part37Out = arrayOfNulls<Any?>(1)
        decodeString(
            KeyEvent.getModifierMetaStateMask().toByte() + 328,
            21 - TextUtils.indexOf("", '0'),
            (50442 - View.resolveSize(0, 0)).toChar(),
            part37Out
        )
        // Offset, length and key are each a framework call combined with a constant, as in the
        // preceding decodeString calls.
        module.gsonAdapterApplier((part37Out[0] as String).intern(), SaleAdapterFactory)

        val part40Out = arrayOfNulls<Any?>(1)
        decodeString(
            348 - TextUtils.indexOf("", '0', 0, 0),
            20 - View.getDefaultSize(0, 0),
            (41516 - Color.red(0)).toChar(),
            part40Out
        )
        // Last gson applier; the TerminalCapabilitiesAdapterFactory name is decoded from its own
        // offset, length and key.
        module.gsonAdapterApplier((part40Out[0] as String).intern(), TerminalCapabilitiesAdapterFactory)

        // The final definition is a singleton ServiceGenerator built by
        // ServiceGeneratorBuilderProvider, indexed after all the definitions and adapter appliers
        // above.
        val serviceGeneratorFactory = SingleInstanceFactory(
            BeanDefinition(
                RootScope.Companion.rootQualifier(),
                Reflection.getOrCreateKotlinClass(ServiceGenerator::class.java),
                null,
                ServiceGeneratorBuilderProvider,
                Kind.Singleton,
                EmptyValues.LIST
            )
        )
        // As with the other singletons, it joins eagerInstances only when createdAtStart is set.
        module.indexDefinition(serviceGeneratorFactory)
        if (module.createdAtStart) {
            val counter = iconSizeIndex + 21
            managerIndex = counter % 128
            val counterParity = counter % 2
            if (counterParity == 0) {
                module.eagerInstances.add(serviceGeneratorFactory)
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            module.eagerInstances.add(serviceGeneratorFactory)
        }
        KoinDefinition(module, serviceGeneratorFactory)
    }
}
