/*
 * Registers the Firebase analytics services in a Koin module: an unqualified FirebaseAnalytics
 * factory plus qualified factories for the AnalyticsInitializer, AnalyticsLogger and
 * AnalyticsUserPropertySetter interfaces. invoke delegates to registerServices, which builds each
 * BeanDefinition, wraps it in a FactoryInstanceFactory and registers it on the given module. Each
 * qualifier name is produced by decodeString, which transforms the decodedChars table through
 * static methods found by reflection and cached in ReflectionLookup.cache, with decodeChunk
 * building those method names. init, invoke, registerServices and decodeString all update the
 * object's mutable counters, so their calls are not independent of one another.
 */
package com.ixvaza.core.analytics.firebase.di

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.core.analytics.analytics_public.AnalyticsInitializer
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter
import com.ixvaza.core.analytics.firebase.FirebaseInitializer
import com.ixvaza.core.analytics.firebase.FirebaseLogger
import com.ixvaza.core.analytics.firebase.FirebaseUserProperty
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Method
import org.koin.core.definition.BeanDefinition
import org.koin.android.ext.koin.androidContext
import org.koin.core.instance.FactoryInstanceFactory
import support.IndexHolder
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import support.ReflectionLookup
import org.koin.core.definition.KoinDefinition
import org.koin.core.scope.Scope
import support.RootScopeQualifier as Scopes
import org.koin.core.qualifier.StringQualifier
import support.register

internal object FirebaseModuleInstaller : Function1<Module, Unit> {
    
    /**
     * Only its low four bits are used, as the nameSeed of the first reflective lookup in
     * decodeString: 146 and 0xf gives 2, so nameLength is 0.
     */
    private val seed: Int = 146
    
    /**
     * Character table that decodeString maps and slices; initChars sets it during init, and a null
     * value makes decodeString skip the per-char mapping step.
     */
    private var decodedChars: CharArray? = null
    
    /**
     * Byte table that decodeChunk walks when building a method name; with params of 0 no byte is
     * read from it.
     */
    private val encodedBytes: ByteArray = ByteArray(0)
    
    /**
     * jj and ii are rewritten by decodeString from each other, each reduced modulo 128 so they
     * stay in 0..127.
     */
    private var jj: Int = 1
    
    private var ii: Int = 0
    
    /**
     * callCount and callResidue are updated by init, invoke and registerServices, each reduced
     * modulo 128.
     */
    private var callCount: Int = 0
    
    private var callResidue: Int = 1
    
    /**
     * initChars has to run here, before any decodeString call, so decodedChars holds a table
     * rather than null.
     */
    init {
        initChars()
        val step = callCount + 49
        callResidue = step % 128
        val parity = step % 2
    }
    
    /**
     * Being a (Module) -> Unit lets the object be applied directly to a Module, as the provider
     * file does with Module(false).
     */
    override fun invoke(module: Module) {
        val step = callCount + 77
        callResidue = step % 128
        val parity = step % 2
        registerServices(module)
        val after = callCount + 99
        callResidue = after % 128
        val afterParity = after % 2
    }
    
    fun registerServices(module: Module) {
        // scope.androidContext() requires the Android context to have been supplied when Koin
        // started; otherwise resolving this definition throws.
        val analyticsDefinition = object : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
            override operator fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseAnalytics =
                FirebaseAnalytics.getInstance(scope.androidContext())
        }
        // Root-scope factory with no qualifier, so the lambda runs on every resolution; the logger
        // and user-property definitions look it up by type alone.
        val analyticsBean = BeanDefinition(
            Scopes.rootQualifier(),
            FirebaseAnalytics::class,
            null,
            analyticsDefinition,
            Kind.Factory,
            emptyList(),
        )
        val analyticsFactory = FactoryInstanceFactory(analyticsBean)
        module.register(analyticsFactory)
        KoinDefinition(module, analyticsFactory)

        // One-slot array acting as decodeString's out-parameter; the String lands in index 0.
        val initializerName = arrayOfNulls<Any>(1)
        // The byte array chooses, position by position, which of two char transforms decodeString
        // applies, so it needs at least as many entries as the sliced length.
        decodeString(
            intArrayOf(),
            false,
            byteArrayOf(
                0,
                1,
                1,
                1,
                1,
                1,
                0,
                0,
                0,
                1,
                1,
                1,
                1,
                0,
                1,
                1,
                1,
                1,
                1,
            ),
            initializerName,
        )
        // The cast assumes decodeString stored a String in slot 0.
        val initializerQualifier: Qualifier = StringQualifier((initializerName[0] as String).intern())
        val initializerDefinition = object : Function2<Scope, ParametersHolder, AnalyticsInitializer> {
            // A new FirebaseInitializer is built on each resolution, since this is a Factory
            // definition.
            override operator fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsInitializer = FirebaseInitializer()
        }
        val initializerBean = BeanDefinition(
            Scopes.rootQualifier(),
            AnalyticsInitializer::class,
            initializerQualifier,
            initializerDefinition,
            Kind.Factory,
            emptyList(),
        )
        val initializerFactory = FactoryInstanceFactory(initializerBean)
        module.register(initializerFactory)
        KoinDefinition(module, initializerFactory)

        val loggerName = arrayOfNulls<Any>(1)
        // Passes reverse = true with an empty mask array; the mask branch still runs, because only
        // a null mask skips it.
        decodeString(
            intArrayOf(),
            true,
            byteArrayOf(),
            loggerName,
        )
        val loggerQualifier: Qualifier = StringQualifier((loggerName[0] as String).intern())
        val loggerDefinition = object : Function2<Scope, ParametersHolder, AnalyticsLogger> {
            override operator fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsLogger {
                // Resolved from the same scope at each creation, by type with no qualifier,
                // matching the definition registered first.
                val analytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
                return FirebaseLogger(analytics)
            }
        }
        val loggerBean = BeanDefinition(
            Scopes.rootQualifier(),
            AnalyticsLogger::class,
            loggerQualifier,
            loggerDefinition,
            Kind.Factory,
            emptyList(),
        )
        val loggerFactory = FactoryInstanceFactory(loggerBean)
        module.register(loggerFactory)
        KoinDefinition(module, loggerFactory)

        val userPropertyName = arrayOfNulls<Any>(1)
        // Same decoding path as the initializer name, but with reverse = true and a twenty-entry
        // mask.
        decodeString(
            intArrayOf(),
            true,
            byteArrayOf(
                0,
                0,
                1,
                1,
                1,
                1,
                1,
                1,
                1,
                0,
                1,
                1,
                1,
                1,
                0,
                0,
                1,
                0,
                0,
                0,
            ),
            userPropertyName,
        )
        val userPropertyQualifier: Qualifier = StringQualifier((userPropertyName[0] as String).intern())
        val userPropertyDefinition = object : Function2<Scope, ParametersHolder, AnalyticsUserPropertySetter> {
            override operator fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsUserPropertySetter {
                val analytics: FirebaseAnalytics = scope.get(FirebaseAnalytics::class, null, null)
                // Each setter receives the FirebaseAnalytics resolved on the line above.
                return FirebaseUserProperty(analytics)
            }
        }
        val userPropertyBean = BeanDefinition(
            Scopes.rootQualifier(),
            AnalyticsUserPropertySetter::class,
            userPropertyQualifier,
            userPropertyDefinition,
            Kind.Factory,
            emptyList(),
        )
        val userPropertyFactory = FactoryInstanceFactory(userPropertyBean)
        module.register(userPropertyFactory)
        KoinDefinition(module, userPropertyFactory)

        // callCount is derived from callResidue here, the reverse of the update in invoke.
        val step = callResidue + 105
        callCount = step % 128
        val parity = step % 2
    }
    
    // Rebuilds an obfuscated string: maps the char table through looked-up methods, slices it,
    // chains the masked chars, then optionally rotates, reverses and shifts them.
    private fun decodeString(signedDeltas: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
        // The loop index lives in holder rather than a local so the reflective call at the end of
        // each iteration can change it.
        val holder = IndexHolder()
        // signedDeltas layout: [0] start offset into the table, [1] slice length, [2] amount
        // subtracted from every char code, [3] left-rotation distance.
        val start = signedDeltas[0]
        val length = signedDeltas[1]
        val restoreFromAscii = signedDeltas[2]
        val cyclicShift = signedDeltas[3]
        var signedChars = decodedChars
        // Each char code is passed to a static (int) -> char method and replaced by its result.
        if (signedChars != null) {
            val decoded = CharArray(signedChars.size)
            for (index in 0 until signedChars.size) {
                val existingValue = signedChars[index]
                val charValue = try {
                    val arguments = arrayOf<Any?>(existingValue.code)
                    // The Method is looked up once per cache key and reused on later calls.
                    var method = ReflectionLookup.cache.get(-647888390)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionLookup.loadClass(
                            4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1435 - Color.blue(0),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                        ) as Class<*>
                        val nameSeed = (seed and 0xf).toByte()
                        val nameLength = (nameSeed - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(nameSeed.toInt(), nameLength.toInt(), nameLength.toShort(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionLookup.cache.put(-647888390, method)
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception to callers.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
            }
            signedChars = decoded
        }
        val sliced = CharArray(length)
        // arraycopy throws if start + length exceeds the table size or either is negative.
        java.lang.System.arraycopy(signedChars, start, sliced, 0, length)
        signedChars = sliced
        if (mask != null) {
            val step = ii + 29
            jj = step % 128
            val parity = step % 2
            val maskedChars = CharArray(length)
            holder.index = 0
            var prev = '\u0000'
            while (holder.index < length) {
                // A mask byte of 1 picks one method and any other value picks the other; both get
                // the current char and the previous output char, so each output depends on the one
                // before it.
                if (mask[holder.index] == 1.toByte()) {
                    val target = holder.index
                    val current = signedChars[holder.index]
                    val charValue = try {
                        val arguments = arrayOfNulls<Any>(2)
                        arguments[1] = prev.code
                        arguments[0] = current.code
                        var method = ReflectionLookup.cache.get(-2099486902)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionLookup.loadClass(
                                24 - Color.green(0),
                                (android.os.Process.myPid() shr 22) + 1335,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            ) as Class<*>
                            val nameSeed: Byte = 3
                            val nameLength = (nameSeed - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(nameSeed.toInt(), nameLength.toInt(), nameLength.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionLookup.cache.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    maskedChars[target] = charValue
                } else {
                    val target = holder.index
                    val current = signedChars[holder.index]
                    val charValue = try {
                        val arguments = arrayOfNulls<Any>(2)
                        arguments[1] = prev.code
                        arguments[0] = current.code
                        var method = ReflectionLookup.cache.get(-195520454)
                        if (method == null) {
                            val owner = ReflectionLookup.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 4,
                                1472 - TextUtils.indexOf("", '0', 0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength = nameSeed
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(nameSeed.toInt(), nameLength.toInt(), nameLength.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionLookup.cache.put(-195520454, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    maskedChars[target] = charValue
                }
                prev = maskedChars[holder.index]
                // This call, given holder twice, is the only thing that changes holder.index, so
                // the while loop relies on it to advance and end.
                try {
                    val arguments = arrayOf<Any?>(holder, holder)
                    var method = ReflectionLookup.cache.get(470937585)
                    if (method == null) {
                        val owner = ReflectionLookup.loadClass(
                            Color.blue(0) + 4,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1489,
                            (-1 - android.os.Process.getGidForName("")).toChar(),
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameLength = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(nameSeed.toInt(), nameLength.toInt(), nameLength.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.cache.put(470937585, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val after = jj + 63
            ii = after % 128
            val afterParity = after % 2
            signedChars = maskedChars
        }
        // Left rotation by cyclicShift: for "abcde" with shift 2, cut is 3, src[0..1] goes to
        // dst[3..4] and src[2..4] to dst[0..2], giving "cdeab".
        if (cyclicShift > 0) {
            val src: CharArray = signedChars
            val dst = CharArray(signedChars.size)
            val cut = dst.size - cyclicShift
            java.lang.System.arraycopy(src, 0, dst, cut, cyclicShift)
            java.lang.System.arraycopy(src, cyclicShift, dst, 0, cut)
            signedChars = dst
        }
        // Mirrors the array end to end, e.g. "abc" becomes "cba"; an empty array stays empty.
        if (reverse) {
            val step = jj + 95
            ii = step % 128
            val parity = step % 2
            val reversed = CharArray(signedChars.size)
            val maxIdx = signedChars.size - 1
            for (i in 0..maxIdx) {
                reversed[i] = signedChars[maxIdx - i]
            }
            signedChars = reversed
        }
        // Subtracts signedDeltas[2] from every code, e.g. 'd' (100) with 3 becomes 'a' (97); zero
        // or negative values skip the step.
        if (restoreFromAscii > 0) {
            val adjusted = CharArray(signedChars.size)
            for (i in 0 until signedChars.size) {
                adjusted[i] = (signedChars[i].code - signedDeltas[2]).toChar()
            }
            signedChars = adjusted
        }
        // The finished chars are returned through out[0] as a new String.
        out[0] = String(signedChars)
    }
    
    private fun initChars() {
        decodedChars = CharArray(0)
    }
    
    // Builds a short method name from the byte table, one Latin-1 char per byte.
    private fun decodeChunk(seed: Int, params: Int, out: Short, `dest`: Array<Any?>) {
        val bytes: ByteArray? = encodedBytes
        // The first char code is 121 - seed; each later one is the previous code minus the next
        // table byte.
        var k: Int = 121 - seed
        // position is incremented before each read, so the first byte read sits at index 4 - out *
        // 4.
        var position: Int = 3 - out * 4
        // Name length is params * 3 + 1; params 0 yields a single-char name and the loop returns
        // before touching the table.
        val size = params * 3 + 1
        val data: ByteArray = ByteArray(size)
        // With no table, the starting code becomes position - size instead of 121 - seed.
        if (bytes == null) {
            k = position - size
        }
        var i = 0
        while (true) {
            val next = i + 1
            data[i] = k.toByte()
            position++
            if (next == size) {
                // Each byte maps to exactly one char under ISO-8859-1, so the name has size chars.
                `dest`[0] = String(data, Charsets.ISO_8859_1)
                return
            }
            // Reached only when size exceeds 1, i.e. when params is positive.
            val b = bytes!![position]
            i = next
            k -= b
        }
    }
}
