/*
 * Builds the Koin module that provides the automatic cash-out service and its local settings disk
 * as root-scope singletons. The disk comes from a resolved DiskIO. The service comes from
 * AutomaticCashOutServiceDefinition, which resolves AuthService, AutoCashOutRepository and a
 * CoroutineScope whose qualifier name is produced at run time by decode. decode turns each input
 * char into a Long through two methods it looks up by reflection once and then reuses from
 * DecoderRuntime.methodCache, sharing one DecoderState between them. All counters and the key live
 * in one object, so every call to the definition reads and updates the same fields.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.cashout.automatic.di

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cashout.automatic.localSettings.LocalSettingsAutoCashOutDisk
import com.ixvaza.cashout.automatic.repository.AutoCashOutRepository
import com.ixvaza.cashout.automatic.service.AutomaticCashOutService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.disk.DiskIO
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.DecoderRuntime
import support.DecoderState
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.RootScopeQualifier as DependencyScopeRegistry
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.SingleInstanceFactory
import support.createdAtStart
import support.resolve

/**
 * run evaluates once, when the top-level val is first initialised, so every consumer of
 * serviceModule shares the same Module and factories.
 */
val serviceModule: Module = run {
    // Each definition below is wrapped in a SingleInstanceFactory, indexed under its primary type
    // and, when the module's createdAtStart flag is set, queued for eager creation; declarations
    // is applied to the module at the end.
    val declarations: (Module) -> Unit = { module ->
        val serviceProvider = SingleInstanceFactory(
            BeanDefinition(
                DependencyScopeRegistry.rootQualifier,
                AutomaticCashOutService::class,
                null,
                AutomaticCashOutServiceDefinition,
                Kind.Singleton,
                emptyList()
            )
        )
        module.indexPrimaryType(serviceProvider)
        if (module.createdAtStart) {
            // When the flag is set, the instance is built when Koin starts instead of on its first
            // lookup.
            module.eagerInstances.add(serviceProvider)
        }
        KoinDefinition(module, serviceProvider)

        val diskDefinition: (Scope, ParametersHolder) -> LocalSettingsAutoCashOutDisk = { scope, _ ->
            val io: DiskIO = scope.resolve(DiskIO::class, null, null)
            LocalSettingsAutoCashOutDisk(io)
        }
        val diskProvider = SingleInstanceFactory(
            BeanDefinition(
                DependencyScopeRegistry.rootQualifier,
                LocalSettingsAutoCashOutDisk::class,
                null,
                diskDefinition,
                Kind.Singleton,
                emptyList()
            )
        )
        module.indexPrimaryType(diskProvider)
        if (module.createdAtStart) {
            module.eagerInstances.add(diskProvider)
        }
        KoinDefinition(module, diskProvider)
    }
    // Built with false, and then filled by declarations before it is returned.
    val module = Module(false)
    declarations(module)
    module
}

/**
 * Acts as the definition function for the service: Koin calls invoke with the resolving scope, and
 * invoke delegates to create.
 */
private object AutomaticCashOutServiceDefinition :
    (Scope, ParametersHolder) -> AutomaticCashOutService {

    /**
     * Set once by resetDecoderKey from init and read by both mixing branches of decode.
     */
    private var decoderKey = 0L
    private val methodNameBytes = byteArrayOf()
    /**
     * decode adds a constant to decoderCounterA and checks the parity of the result to choose a
     * branch; both counters stay in 0..127 because of the % 128.
     */
    private var decoderCounterA = 0
    private var decoderCounterB = 1
    /**
     * Updated by invoke and create in the same add, mod 128 pattern.
     */
    private var counterA = 0
    private var counterB = 1

    /**
     * Runs once, on first access of the object, so decoderKey holds its value before any decode
     * call.
     */
    init {
        resetDecoderKey()
        val step = counterA + 61
        counterB = step % 128
        if (step % 2 == 0) {
            val trap = 71 / 0
        }
    }

    private fun resetDecoderKey() {
        decoderKey = 8983612620532450585L
    }

    /**
     * Every dependency is resolved from the scope Koin passes in; parameters is not read.
     */
    fun create(scope: Scope, parameters: ParametersHolder): AutomaticCashOutService {
        val authService: AuthService = scope.resolve(AuthService::class, null, null)
        val repository: AutoCashOutRepository = scope.resolve(AutoCashOutRepository::class, null, null)
        val holder = arrayOfNulls<Any>(1)
        // With size 0, an UNSPECIFIED spec and no child state, View.resolveSizeAndState returns 0,
        // so the seed is 29917.
        decode(29917 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), holder)
        // decode either stores a String in holder[0] or throws, so the cast only runs on a filled
        // holder; intern returns the canonical instance for the qualifier.
        val scopeName = (holder[0] as String).intern()
        val coroutineScope: CoroutineScope =
            scope.resolve(CoroutineScope::class, StringQualifier(scopeName), null)
        val service = AutomaticCashOutService(authService, repository, coroutineScope)
        val step = counterA + 55
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return service
    }

    /**
     * SingleInstanceFactory caches the first instance it creates, so under normal resolution this
     * runs once per Koin instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AutomaticCashOutService {
        val step = counterA + 91
        counterB = step % 128
        val service = create(scope, parameters)
        val next = counterB + 25
        // Keeping counterA within 0..127 bounds the next sum it feeds.
        counterA = next % 128
        if (next % 2 != 0) {
            val trap = 90 / 0
        }
        return service
    }

    // Decodes an encoded string through methods resolved by reflection and cached in DecoderRuntime.
    private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
        // All reflective calls sit inside this try, so their failures reach the catch below.
        try {
            // One DecoderState carries the seed and the loop index; it is passed to the reflected
            // methods as both of their object arguments.
            val state = DecoderState()
            state.seed = seed
            val length = encoded.size
            val mixed = LongArray(length)
            state.index = 0
            // Nothing in this loop changes state.index except the reflected advance call, so
            // termination depends on that method moving the index.
            while (state.index < encoded.size) {
                val step = decoderCounterA + 79
                decoderCounterB = step % 128
                // Captured before the advance call, so the mixed value lands at the index of the
                // char that was just read.
                val position = state.index
                val character = encoded[state.index]
                // Both branches resolve the same two cache keys and only differ in how the mixed
                // value is combined with decoderKey.
                if (step % 2 == 0) {
                    // On a cache miss the class is loaded and the method is found by name; later
                    // iterations and later decode calls skip the lookup.
                    var mixMethod = DecoderRuntime.methodCache[-524510709]
                    if (mixMethod == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val runtimeClass = DecoderRuntime.loadClass(
                            4 - TextUtils.getTrimmedLength(""),
                            1439 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            pointLength.compareTo(0.0f).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, nameHolder)
                        // Signature (int, Object, Object); it is invoked with a null receiver, so
                        // it must be static.
                        mixMethod = runtimeClass.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache[-524510709] = mixMethod
                    }
                    val value = (mixMethod as Method).invoke(null, character.code, state, state) as Long
                    // With decoderKey as set by resetDecoderKey, 8983612620532450585 /
                    // 6424824549583974111 is 1 in integer division, so this branch stores the
                    // mixed value unchanged.
                    mixed[position] = value * (decoderKey / 6424824549583974111L)

                    // Takes the two state arguments and returns nothing the caller uses; only its
                    // effect on the state matters.
                    var advanceMethod = DecoderRuntime.methodCache[-1484494165]
                    if (advanceMethod == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val runtimeClass = DecoderRuntime.loadClass(
                            4 - pointLength.compareTo(0.0f),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1600,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, nameHolder)
                        advanceMethod = runtimeClass.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache[-1484494165] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } else {
                    var mixMethod = DecoderRuntime.methodCache[-524510709]
                    if (mixMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val runtimeClass = DecoderRuntime.loadClass(
                            4 - KeyEvent.getDeadChar(0, 0),
                            elapsedRealtimeNanos.compareTo(0L) + 1438,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, nameHolder)
                        mixMethod = runtimeClass.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache[-524510709] = mixMethod
                    }
                    val value = (mixMethod as Method).invoke(null, character.code, state, state) as Long
                    // decoderKey never changes after init, so this xor mask is the same for every
                    // char and every call.
                    mixed[position] = value xor (decoderKey xor 0x59298fe33e296edfL)

                    var advanceMethod = DecoderRuntime.methodCache[-1484494165]
                    if (advanceMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val minVolume = AudioTrack.getMinVolume()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val runtimeClass = DecoderRuntime.loadClass(
                            scrollFriction.compareTo(0.0f) + 3,
                            minVolume.compareTo(0.0f) + 1600,
                            (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, nameHolder)
                        advanceMethod = runtimeClass.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderRuntime.methodCache[-1484494165] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
            }

            // A second pass turns each Long into a char after state.index is reset to 0.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // toInt then toChar keeps only the low 16 bits of the mixed value.
                decoded[state.index] = mixed[state.index].toInt().toChar()
                // The advance method again has to move state.index, just as in the first loop.
                var advanceMethod = DecoderRuntime.methodCache[-1484494165]
                if (advanceMethod == null) {
                    val runtimeClass = DecoderRuntime.loadClass(
                        TextUtils.getOffsetAfter("", 0) + 4,
                        1600 - View.getDefaultSize(0, 0),
                        (-1 - MotionEvent.axisFromString("")).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    buildName(0, 0, 0, nameHolder)
                    advanceMethod = runtimeClass.getMethod(
                        nameHolder[0] as String,
                        Any::class.java,
                        Any::class.java
                    )
                    DecoderRuntime.methodCache[-1484494165] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            val result = String(decoded)
            // Updates decoderCounterA so the next call starts from a different parity.
            val step = decoderCounterB + 59
            decoderCounterA = step % 128
            if (step % 2 != 0) {
                val trap = 72 / 0
            }
            // The result is written only after both passes finish, so on failure out[0] keeps its
            // previous content.
            out[0] = result
        } catch (e: Throwable) {
            // Method.invoke wraps errors in InvocationTargetException; rethrowing the cause
            // surfaces the underlying error, and a Throwable with no cause is rethrown as is.
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from methodNameBytes.
    private fun buildName(first: Short, length: Short, offset: Byte, out: Array<Any?>) {
        // The first output byte is the start value, 102 for offset 0 and 100 for offset 1.
        val source = methodNameBytes
        var value = 102 - offset * 2
        // Every call here passes length 0, so size is 1: one byte is written, the loop returns on
        // its first pass and source is never read.
        val size = length * 2 + 1
        // With first 0, the first byte read from source is at index 4, because position is
        // incremented before each read.
        var position = 3 - first * 2
        val bytes = ByteArray(size)
        var index = 0
        while (true) {
            val next = index + 1
            // toByte keeps only the low 8 bits of the running value.
            bytes[index] = value.toByte()
            if (next == size) {
                // Each byte becomes one char with a zero high byte.
                out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            // For longer names, each later byte is the previous value plus the next source
            // element, so the source holds differences rather than the bytes themselves.
            position++
            value += source[position]
            index = next
        }
    }
}
