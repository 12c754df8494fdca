/*
 * Builds one Koin module that provides a singleton SignatureService, made from the scope's
 * AuthService, its SignatureRepository and a CoroutineScope found under a string qualifier. That
 * qualifier is not written literally. buildString rebuilds it from charTable when the service is
 * first resolved, through three helper methods it looks up by reflection and keeps in
 * ReflectionCache. buildLiteral supplies the names of those helpers. The top-level counters are
 * shared state that the factory and buildString each advance modulo 128, and getServiceModule
 * returns the module built at load time.
 */
@file:JvmName("ServiceModuleKt")

package com.ixvaza.payments.additionaldata.signatureImplementation.di

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.additionaldata.signatureImplementation.repository.SignatureRepository
import com.ixvaza.payments.additionaldata.signatureImplementation.service.SignatureService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import support.IndexCursor
import support.AnyInstanceFactory as InstanceProvider
import org.koin.core.qualifier.Qualifier
import support.ReflectionCache
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier
import java.lang.reflect.Method
import support.createdAtStart
import support.register

/**
 * Source characters for buildString. The offset and length it is given select a slice, so that
 * slice must lie inside this array.
 */
private var charTable: CharArray = charArrayOf()

/**
 * Passed unchanged as the seed argument to the second helper, for every character.
 */
private var longSeed: Long = 7148216641018627959L

/**
 * Step values for buildLiteral: after the first character, each one is the previous code plus the
 * next byte read from here.
 */
private val byteTable: ByteArray = byteArrayOf()

private val byteBase: Int = 244

/**
 * Top-level vars keep their values between calls. Each update takes the other member of its pair
 * plus a constant, modulo 128, so they stay within 0..127.
 */
private var decodeCount: Int = 0
private var decodeSeed: Int = 1
private var callCount: Int = 0
private var callSeed: Int = 1

private val serviceModuleInstance: Module = Module(false).also { pad ->
    val factory: (Scope, ParametersHolder) -> SignatureService =
        { dependencies, _ ->
            val round = callCount + 95
            callSeed = round % 128
            val authService = dependencies.get(AuthService::class, null, null) as AuthService
            val repository = dependencies.get(SignatureRepository::class, null, null) as SignatureRepository
            val qualifierName = buildString(
                ViewConfiguration.getTapTimeout() shr 16,
                12 - (ViewConfiguration.getTapTimeout() shr 16),
                (TextUtils.indexOf("", "", 0, 0) + 27182).toChar()
            ).intern()
            val scope = dependencies.get(
                CoroutineScope::class,
                StringQualifier(qualifierName) as Qualifier,
                null
            ) as CoroutineScope
            val service = SignatureService(authService, repository, scope)
            val next = callSeed + 17
            callCount = next % 128
            if (round % 2 == 0) {
                50 / 0
            }
            service
        }
    // Runs once while the module is built, before any resolution happens.
    callSeed = (callCount + 89) % 128
    val entry = ScopeRegistry.rootScopeQualifier()
    // With Kind.Singleton and SingleInstanceFactory, the factory lambda runs on the first
    // resolution and Koin reuses the result afterwards, so the qualifier decoding also runs only
    // then.
    val kind = Kind.Singleton
    val item = BeanDefinition(
        entry,
        SignatureService::class,
        null,
        factory,
        kind,
        emptyList()
    )
    val singleProvider = SingleInstanceFactory(item)
    val definition = singleProvider as InstanceProvider
    pad.register(definition)
    // The singleton is queued in eagerInstances only when the module is flagged createdAtStart;
    // otherwise it is built lazily on its first get.
    if (pad.createdAtStart) {
        pad.eagerInstances.add(singleProvider)
    }
    KoinDefinition(pad, definition)
}

fun getServiceModule(): Module {
    return serviceModuleInstance
}

// Decodes a string from the character table through reflectively resolved helper methods.
private fun buildString(offset: Int, length: Int, key: Char): String {
    // The cursor holds the loop position. Nothing in either loop body sets cursor.index except the
    // third helper, so each loop ends only if that helper moves it forward.
    val cursor = IndexCursor()
    // One mixed long per output character. The second loop keeps only its low 16 bits, through
    // toInt().toChar().
    val mixed = LongArray(length)
    cursor.index = 0
    val round = decodeSeed + 5
    decodeCount = round % 128
    while (cursor.index < length) {
        val position = cursor.index
        // offset + index must stay inside charTable, or an ArrayIndexOutOfBoundsException stops
        // the decoding.
        val source = charTable[offset + cursor.index]
        val base = try {
            // Each helper is resolved once per cache key and then reused from
            // ReflectionCache.methods on later characters and calls.
            var method = ReflectionCache.methods[-1345157123]
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val first = 54 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                val second = 1047 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The arguments to loadClass are computed from platform calls, so which class is
                // loaded depends on what those calls return.
                val type = ReflectionCache.loadClass(
                    first,
                    second,
                    ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) - 1).toChar()
                ) as Class<*>
                val nameBase: Byte = 1
                val nameStart = (nameBase - 1).toByte()
                method = type.getMethod(
                    buildLiteral(nameBase, nameStart.toInt(), nameStart.toShort()),
                    Int::class.java
                )
                ReflectionCache.methods[-1345157123] = method
            }
            (method as Method).invoke(null, source.code) as Long
        } catch (t: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing
            // the cause surfaces the helper's own exception, or the original one when there is no
            // cause.
            throw t.cause ?: t
        }
        val index = cursor.index.toLong()
        val seed = longSeed
        // The second helper combines the first helper's long with the position, longSeed and the
        // key's code.
        val value = try {
            var method = ReflectionCache.methods[755399885]
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getTouchSlop() shr 8),
                    1620 - View.resolveSizeAndState(0, 0, 0),
                    TextUtils.indexOf("", "", 0).toChar()
                ) as Class<*>
                val nameBase: Byte = 2
                val nameStart = (nameBase - 2).toByte()
                method = type.getMethod(
                    buildLiteral(nameBase, nameStart.toInt(), nameStart.toShort()),
                    Long::class.java,
                    Long::class.java,
                    Long::class.java,
                    Int::class.java
                )
                ReflectionCache.methods[755399885] = method
            }
            (method as Method).invoke(null, base, index, seed, key.code) as Long
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // position was read before the third helper runs, so the value is stored at the index it
        // was computed for.
        mixed[position] = value
        try {
            var method = ReflectionCache.methods[-688781509]
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    16 - MotionEvent.axisFromString(""),
                    935 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    Drawable.resolveOpacity(0, 0).toChar()
                ) as Class<*>
                val nameBase: Byte = 0
                val nameStart = nameBase
                method = type.getMethod(
                    buildLiteral(nameBase, nameStart.toInt(), nameStart.toShort()),
                    Any::class.java,
                    Any::class.java
                )
                ReflectionCache.methods[-688781509] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    val chars = CharArray(length)
    // The second pass restarts the same cursor at zero and uses the helper cached under the same
    // key, so its lookup branch runs only if the cache entry is missing.
    cursor.index = 0
    while (cursor.index < length) {
        chars[cursor.index] = mixed[cursor.index].toInt().toChar()
        try {
            // Same cache key as in the first loop, so the helper is normally already resolved
            // here.
            var method = ReflectionCache.methods[-688781509]
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                    ExpandableListView.getPackedPositionType(0L) + 935,
                    View.resolveSizeAndState(0, 0, 0).toChar()
                ) as Class<*>
                val nameBase: Byte = 0
                val nameStart = nameBase
                method = type.getMethod(
                    buildLiteral(nameBase, nameStart.toInt(), nameStart.toShort()),
                    Any::class.java,
                    Any::class.java
                )
                ReflectionCache.methods[-688781509] = method
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    // The characters become the result in position order.
    val result = String(chars)
    val next = decodeCount + 1
    decodeSeed = next % 128
    if (next % 2 == 0) {
        45 / 0
    }
    return result
}

// Builds a reflective member name from the byte table; each byte maps to one char.
private fun buildLiteral(base: Byte, count: Int, start: Short): String {
    // The name has count*3+1 characters. Every call in this file passes count 0, so the name is a
    // single character with code base+66 (for example, base 1 gives code 67), and the table is
    // never read.
    val last = count * 3
    // The first table index that would be read, which is 4 when start is 0.
    var position = start * 2 + 4
    var value = base + 66
    val table = byteTable
    val bytes = ByteArray(last + 1)
    var index = 0
    if (table == null) {
        val previous = position
        position++
        value = previous + last
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            // Masking with 0xff maps each byte to a code from 0 to 255, so negative bytes do not
            // produce negative chars.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        val step = table[position]
        position++
        value += step
    }
}
