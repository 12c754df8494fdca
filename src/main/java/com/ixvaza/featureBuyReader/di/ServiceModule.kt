/*
 * Declares a Koin module that holds one shared BuyReaderService, built by a private helper. The
 * helper resolves the auth service, the login data service, the repository and a named
 * CoroutineScope from the requesting scope, then wraps them in BuyReaderServicesApi. The scope's
 * qualifier name is not written as a literal; decodeString produces it at run time. It mixes each
 * encoded char through methods that are loaded by reflection and cached in
 * DecoderRuntime.methodCache, then turns the mixed values back into chars. The helper keeps its
 * counters as mutable object state, so each call sees values left by the one before.
 */
package com.ixvaza.featureBuyReader.di

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureBuyReader.repository.BuyReaderRepository
import com.ixvaza.featureBuyReader.services.BuyReaderServicesApi
import com.ixvaza.featureBuyreaderPublic.BuyReaderService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.DecoderRuntime
import support.DecoderState
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import support.RootScopeQualifier as ScopeQualifiers
import org.koin.core.instance.SingleInstanceFactory
import support.eagerFactories
import support.eagerStart
import support.register
import support.resolve

val serviceModule: Module = run {
    val declaration: (Module) -> Unit = { module ->
        // One shared service instance
        val definition: Scope.(ParametersHolder) -> BuyReaderService = {
            ServiceStringDecoder.provideService(this)
        }
        val provider = SingleInstanceFactory(
            BeanDefinition(
                ScopeQualifiers.defaultQualifier(),
                BuyReaderService::class,
                null,
                definition,
                Kind.Singleton,
                emptyList()
            )
        )
        module.register(provider)
        if (module.eagerStart) {
            // Only when the module is flagged for eager start is the singleton queued to be
            // created at Koin startup rather than on first lookup.
            module.eagerFactories.add(provider)
        }
        KoinDefinition(module, provider)
    }
    val module = Module(false)
    declaration(module)
    module
}

private object ServiceStringDecoder {
    /**
     * Byte source read both by decodeMethodName and by the lookup code that derives its arguments.
     */
    private val encodedBytes = byteArrayOf()

    private val encodedLength = 8

    /**
     * These counters are updated modulo 128 on every pass, and their values carry over between
     * calls.
     */
    private var cursorB = 0
    private var cursorA = 1

    private var controlCounter = 0
    private var branchCounter = 1

    /**
     * Combined with a fixed constant to form the XOR mask that decodeString applies to each mixed
     * value.
     */
    private var seed = 0L

    init {
        initSeed()
        val check = branchCounter + 77
        controlCounter = check % 128
        if (check % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unreachable = 12 / 0
        }
    }

    private fun initSeed() {
        seed = -500584932070343764L
    }

    /**
     * Invoked from the singleton definition with the resolving scope, so singleton caching means
     * it normally runs once per Koin instance.
     */
    fun provideService(scope: Scope): BuyReaderService {
        val entry = controlCounter + 105
        branchCounter = entry % 128
        val service = buildBuyReaderService(scope)
        val exit = branchCounter + 63
        controlCounter = exit % 128
        if (exit % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unreachable = 96 / 0
        }
        return service
    }

    /**
     * Resolves three dependencies by type with no qualifier and the coroutine scope by a decoded
     * string qualifier, then passes all four to BuyReaderServicesApi in that order.
     */
    private fun buildBuyReaderService(scope: Scope): BuyReaderService {
        val authService = scope.resolve(AuthService::class, null, null) as AuthService
        val loginDataService = scope.resolve(LoginDataService::class, null, null) as LoginDataService
        val repository = scope.resolve(BuyReaderRepository::class, null, null) as BuyReaderRepository
        // decodeString writes its result into slot 0 of this one-element array, which is cast and
        // interned below.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 23459, charArrayOf(), decoded)
        // Name of the coroutine scope the service runs in
        val scopeName = (decoded[0] as String).intern()
        val coroutineScope = scope.resolve(CoroutineScope::class, StringQualifier(scopeName), null) as CoroutineScope
        val service = BuyReaderServicesApi(authService, loginDataService, repository, coroutineScope)
        val check = controlCounter + 45
        branchCounter = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return service
    }

    // Rethrows the cause of a failed reflective call instead of its wrapper
    private inline fun <T> rethrowingCause(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            // Any throwable that has a cause is replaced by that cause, not just reflective
            // wrappers, so exceptions thrown directly inside the block also lose their outer
            // layer.
            throw e.cause ?: e
        }
    }

    // Looks up (and caches) the reflective method that moves the decoder to its next position
    private fun advanceMethod(loadOwner: () -> Class<*>): Method {
        var advance = DecoderRuntime.methodCache.get(-1484494165)
        // The cache key is fixed, so all three callers share one Method once the first lookup
        // succeeds, and later calls never invoke their owner lambda.
        if (advance == null) {
            val owner = loadOwner()
            val first = (encodedBytes[1] + 1).toByte()
            val second = (first + 1).toByte()
            val names = arrayOfNulls<Any>(1)
            decodeMethodName(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), names)
            // getMethod only finds public methods; callers invoke the method statically with a
            // null receiver and pass the same DecoderState as both arguments.
            advance = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
            DecoderRuntime.methodCache.put(-1484494165, advance)
        }
        return advance as Method
    }

    private fun decodeString(
        key: Int,
        encoded: CharArray,
        result: Array<Any?>
    ) {
        // The state carries the key and the shared index. Neither loop increments index itself, so
        // each loop ends only because the reflective advance method moves state.index forward.
        val state = DecoderState()
        state.key = key
        val length = encoded.size
        val blocks = LongArray(length)
        state.index = 0

        while (state.index < encoded.size) {
            val position = state.index
            val encodedChar = encoded[state.index]
            val mixed = rethrowingCause {
                var mixMethod = DecoderRuntime.methodCache.get(-524510709)
                if (mixMethod == null) {
                    val ownerFirst = (KeyEvent.getMaxKeyCode() shr 16) + 4
                    val complex = TypedValue.complexToFloat(0)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = DecoderRuntime.loadClass(
                        ownerFirst,
                        1439 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                        (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val first = (encodedBytes[1] + 1).toByte()
                    val second = (first + 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toShort(), second.toShort(), names)
                    mixMethod = owner.getMethod(
                        names[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    DecoderRuntime.methodCache.put(-524510709, mixMethod)
                }
                (mixMethod as Method).invoke(null, encodedChar.code, state, state) as Long
            }
            // seed is assigned only in init, so the mask seed xor constant is the same for every
            // char and every call.
            blocks[position] = mixed xor (seed xor 0x59298fe33e296edfL)
            rethrowingCause {
                advanceMethod {
                    val uptime = SystemClock.uptimeMillis()
                    val ownerFirst = 5 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                    val ownerSecond = TextUtils.indexOf("", "") + 1600
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    DecoderRuntime.loadClass(
                        ownerFirst,
                        ownerSecond,
                        (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                }.invoke(null, state, state)
            }
        }

        // The second pass restarts the index at 0 and keeps only the low 16 bits of each masked
        // Long as a char.
        val decodedChars = CharArray(length)
        state.index = 0

        while (state.index < encoded.size) {
            val check = cursorA + 113
            cursorB = check % 128
            if (check % 2 != 0) {
                decodedChars[state.index] = blocks[state.index].toInt().toChar()
                rethrowingCause {
                    advanceMethod {
                        val ownerFirst = (android.os.Process.myPid() shr 22) + 4
                        val pointLength = PointF.length(0.0f, 0.0f)
                        DecoderRuntime.loadClass(
                            ownerFirst,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1600,
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                    }.invoke(null, state, state)
                }
                throw NullPointerException()
            }
            decodedChars[state.index] = blocks[state.index].toInt().toChar()
            rethrowingCause {
                advanceMethod {
                    val elapsed = SystemClock.elapsedRealtime()
                    val minVolume = AudioTrack.getMinVolume()
                    DecoderRuntime.loadClass(
                        (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 3,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1600,
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    ) as Class<*>
                }.invoke(null, state, state)
            }
        }

        val decodedString = String(decodedChars)
        // cursorA is rebuilt from cursorB after the loop, so the parity the next call sees depends
        // on this one.
        cursorA = (cursorB + 33) % 128
        result[0] = decodedString
    }

    /**
     * Builds a string of halfLength*2+1 chars. The running value starts at start*2+100; each step
     * emits its low byte, then subtracts the source byte at the next position, the first read
     * being at offset+5. For example, halfLength 2 gives last 4 and five chars, and reads source
     * bytes offset+5 through offset+8.
     */
    private fun decodeMethodName(offset: Short, halfLength: Short, start: Short, result: Array<Any?>) {
        val last = halfLength * 2
        var value = start * 2 + 100
        var position = offset + 4
        val source: ByteArray? = encodedBytes
        val out = ByteArray(last + 1)
        var index = 0
        if (source == null) {
            value += -last
        }
        while (true) {
            position++
            out[index] = value.toByte()
            val next = index + 1
            // The loop returns right after writing index last, so the buffer is exactly full and
            // no source byte is read after the final one.
            if (index == last) {
                // Each byte becomes the low byte of a char, the high byte being zero
                result[0] = String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                return
            }
            value += -source!![position]
            index = next
        }
    }
}
