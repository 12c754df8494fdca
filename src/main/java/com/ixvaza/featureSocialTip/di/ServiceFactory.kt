/*
 * Builds SocialTipService instances for Koin. invoke delegates to create, which resolves
 * AuthService, SocialTipRepository and a CoroutineScope from the scope; the CoroutineScope is
 * resolved under a StringQualifier whose name comes from decodeString. decodeString assembles that
 * name from charTable through reflected char transforms, then applies a rotation, an optional
 * reversal and a shift. Each reflected Method is looked up once and kept in
 * ReflectionCache.methodCache, and decodeMethodName supplies the names for those lookups. The four
 * Int counters are shared mutable state, advanced mod 128 on many steps, and their parity picks
 * branches.
 */
package com.ixvaza.featureSocialTip.di

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.featureSocialTip.repository.SocialTipRepository
import com.ixvaza.featureSocialTip.service.SocialTipService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import kotlinx.coroutines.CoroutineScope
import support.IndexHolder
import org.koin.core.parameter.ParametersHolder
import support.ReflectionCache
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import java.lang.reflect.Method

/**
 * Implements Koin's definition function type, so serviceModule passes the object itself as the
 * factory for SocialTipService.
 */
internal object ServiceFactory : (Scope, ParametersHolder) -> SocialTipService {
    /**
     * TokenA and TokenB are only rewritten inside decodeString as (other + constant) % 128; only
     * their parity is read, to choose branches.
     */
    private var TokenA: Int = 0
    private var TokenB: Int = 1
    /**
     * stateA starts even. invoke sets stateB to (stateA + 85) % 128, which is odd, and create then
     * sets stateA to (stateB + 47) % 128, which is even again. So stateA stays even and the exit
     * value in invoke stays odd.
     */
    private var stateA: Int = 0
    private var stateB: Int = 1
    private const val keySeed = 76
    private val encodedBytes: ByteArray? = byteArrayOf()
    private var charTable: CharArray?

    init {
        charTable = CharArray(0)
        // With stateA at 0, check is 73, which is odd, so the throw branch is not taken.
        val check = stateA + 73
        stateB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Koin calls this with the requesting scope and parameters; the counter updates around create
     * do not change the returned service.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SocialTipService {
        val entry = stateA + 85
        stateB = entry % 128
        val service = create(scope, parameters)
        val exit = stateA + 15
        stateB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return service
    }

    fun create(scope: Scope, parameters: ParametersHolder): SocialTipService {
        // Each dependency is resolved from the caller's scope with no qualifier and no parameters;
        // parameters is never read.
        val authService = scope.get<AuthService>(AuthService::class, null, null)
        val repository = scope.get<SocialTipRepository>(SocialTipRepository::class, null, null)
        // decodeString reports its result through this one-element out array instead of a return
        // value.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), false, byteArrayOf(), decoded)
        // decodeString fills the slot whenever it returns normally, so the cast holds; intern
        // yields the canonical String instance.
        val qualifierName = (decoded[0] as String).intern()
        // The CoroutineScope must be registered under exactly this named qualifier, or Koin cannot
        // resolve it.
        val coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, StringQualifier(qualifierName), null)
        val service = SocialTipService(authService, repository, coroutineScope)
        val exit = stateB + 47
        stateA = exit % 128
        return service
    }

    /**
     * ints carries start, length, shift and rotation in that order. z requests reversal. bs, when
     * non-null, holds one flag per output char. The finished string goes to os[0].
     */
    private fun decodeString(
        ints: IntArray,
        z: Boolean,
        bs: ByteArray?,
        os: Array<Any?>
    ) {
        val holder = IndexHolder()
        val start = ints[0]
        val length = ints[1]
        val shift = ints[2]
        val rotation = ints[3]
        // When charTable exists, each char passes through a reflected Int-to-Char method into a
        // new array, and charTable itself is left unchanged.
        var source = charTable
        if (source != null) {
            val branch = TokenA + 67
            TokenB = branch % 128
            val size = source.size
            val mapped = CharArray(size)
            var j = if (branch % 2 == 0) 1 else 0
            while (j < size) {
                val step = TokenB + 41
                TokenA = step % 128
                val c = source[j]
                val value = try {
                    // The Method is looked up on first use and cached under a fixed int key, so
                    // the reflection lookup runs once per process.
                    var method = ReflectionCache.methodCache[-647888390]
                    if (method == null) {
                        val owner = ReflectionCache.classFor(
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Color.blue(0) + 1435,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE)
                        ReflectionCache.methodCache[-647888390] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps target exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                mapped[j] = value
                j++
            }
            source = mapped
        }

        var chars = CharArray(length)
        var key = '\u0000'
        // Takes length chars starting at start; if start + length exceeds the source size,
        // arraycopy throws.
        System.arraycopy(source, start, chars, 0, length)

        if (bs != null) {
            val branch = TokenA + 109
            TokenB = branch % 128
            val decoded: CharArray
            if (branch % 2 == 0) {
                decoded = CharArray(length)
                holder.index = 0
            } else {
                decoded = CharArray(length)
                holder.index = 0
                key = '\u0000'
            }
            while (holder.index < length) {
                val step = TokenB + 109
                TokenA = step % 128
                // A flag of 1 selects one reflected (char, key) method and any other value selects
                // the second; both take the previously decoded char as key.
                if (bs[holder.index] == 1.toByte()) {
                    val at = holder.index
                    val c = chars[holder.index]
                    decoded[at] = try {
                        var method = ReflectionCache.methodCache[-2099486902]
                        if (method == null) {
                            val owner = ReflectionCache.classFor(
                                Color.alpha(0) + 24,
                                ImageFormat.getBitsPerPixel(0) + 1336,
                                (Process.myPid() shr 22).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[-2099486902] = method
                        }
                        (method as Method).invoke(null, c.code, key.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val at = holder.index
                    val c = chars[holder.index]
                    decoded[at] = try {
                        var method = ReflectionCache.methodCache[-195520454]
                        if (method == null) {
                            val first = Color.argb(0, 0, 0, 0) + 4
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = ReflectionCache.classFor(
                                first,
                                java.lang.Long.signum(elapsedCpuTime) + 1472,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 3, name)
                            method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[-195520454] = method
                        }
                        (method as Method).invoke(null, c.code, key.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                key = decoded[holder.index]
                // advances holder.index
                try {
                    var method = ReflectionCache.methodCache[470937585]
                    if (method == null) {
                        val first = 3 - TextUtils.indexOf("", '0', 0, 0)
                        val second = TextUtils.getOffsetBefore("", 0) + 1489
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.classFor(
                            first,
                            second,
                            (1 - java.lang.Long.signum(zoomControlsTimeout)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 2, name)
                        // The method takes two Object parameters, and both receive the same
                        // holder.
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[470937585] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }

        // Rotates left by rotation: for length 5 and rotation 2, split is 3, copy[0..1] moves to
        // positions 3..4 and copy[2..4] to 0..2, so abcde becomes cdeab; rotation must not exceed
        // length.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
            val step = TokenB + 109
            TokenA = step % 128
        }
        // Reverses the order after rotation, so abc becomes cba.
        if (z) {
            val reversed = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                val step = TokenB + 3
                TokenA = step % 128
                reversed[holder.index] = chars[length - holder.index - 1]
                holder.index++
                val after = TokenB + 77
                TokenA = after % 128
            }
            chars = reversed
        }
        // Subtracts shift from every char code; for example 'd' (100) with shift 3 becomes 'a'
        // (97).
        if (shift > 0) {
            val step = TokenB + 21
            TokenA = step % 128
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = (chars[holder.index].code - ints[2]).toChar()
                holder.index++
            }
        }
        os[0] = String(chars)
    }

    /**
     * Builds symbolCount * 4 + 1 bytes. The first byte is seed + 118, and each later byte adds the
     * next encodedBytes entry to a running value. Each byte becomes one char with high byte 0.
     * Every call here passes symbolCount 0, so size is 1 and the loop returns after storing one
     * byte, without reading encodedBytes.
     */
    private fun decodeMethodName(offset: Int, symbolCount: Int, seed: Short, os: Array<Any?>) {
        // Reading would start at offset * 2 + 4 in encodedBytes.
        var index = offset * 2 + 4
        var value = seed + 118
        val data = encodedBytes
        val size = symbolCount * 4 + 1
        val bArr2 = ByteArray(size)
        var i2: Int
        if (data == null) {
            value += size
            index++
            i2 = 0
        } else {
            i2 = 0
        }
        while (true) {
            val j = i2 + 1
            bArr2[i2] = value.toByte()
            if (j == size) {
                os[0] = java.lang.String(bArr2, 0).toString()
                return
            }
            value += data!![index]
            index++
            i2 = j
        }
    }
}
