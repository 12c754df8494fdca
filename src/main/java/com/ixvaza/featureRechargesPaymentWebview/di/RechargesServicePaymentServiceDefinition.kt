/*
 * Builds a RechargesServicePaymentService for Koin. It takes an AuthService, a
 * RechargesServicesRepository and a CoroutineScope from the given Scope and passes them to the
 * constructor. The CoroutineScope is looked up under a named qualifier whose text is not stored as
 * a literal: decode rebuilds it at run time from fields that initKeys fills when the object
 * initializes. decode and decodeName find helper methods through ClassLookup by reflection and
 * store each in ClassLookup.methodCache under a fixed integer key, so the reflective lookup
 * happens only on a cache miss. The counter fields are mutable state shared across calls.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.ixvaza.featureRechargesPaymentWebview.data_access.RechargesServicesRepository
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy

import support.ClassLookup
import support.DecoderState
import support.createTranslationAppearAnimator

/**
 * Implements Function2 so the object itself can be passed to BeanDefinition as the definition;
 * Koin calls invoke with the resolving scope and parameters.
 */
internal object RechargesServicePaymentServiceDefinition :
    Function2<Scope, ParametersHolder, RechargesServicePaymentService> {

    /**
     * Values read from encodedData and encodedShorts, and the stored indexBase and charBase, are
     * xored with this mask before use. The toInt, toByte and toShort calls that follow keep only
     * the low bits of the result.
     */
    private const val XOR_MASK = 0x38ded71b10092fc0L

    /**
     * charBase and indexBase are stored masked: decode xors charBase to get the offset added to a
     * length, and xors indexBase to get the offset added to start.
     */
    private var charBase = 0
    private var indexBase = 0
    private var encodedData: ByteArray? = null
    private var stepSeed = 0
    private var encodedShorts: ShortArray? = null
    /**
     * decodeName subtracts successive entries of nameTable from a running value. The low bits of
     * nameSeed supply the seed bytes that decode passes to decodeName.
     */
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameSeed = 207

    // Counters that steer the guard branches below.
    private var decodeTurn = 0
    /**
     * Each update stores a sum modulo 128, so a non-negative input keeps these values in 0..127.
     */
    private var decodeParity = 1
    private var callTurn = 0
    private var callParity = 1

    /**
     * Runs once, on first access to the object, so initKeys has filled the tables and offsets
     * before invoke or decode can run.
     */
    init {
        initKeys()
        val check = callParity + 97
        callTurn = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The counter updates before and after the call do not affect the returned service.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RechargesServicePaymentService {
        val before = callParity + 81
        callTurn = before % 128
        val service = createViewModel(scope, parameters)
        val after = callParity + 57
        callTurn = after % 128
        return service
    }

    /**
     * Each dependency comes from createTranslationAppearAnimator on singF and is then cast to the
     * expected type, so a mismatched type throws ClassCastException. The ParametersHolder is not
     * used.
     */
    fun createViewModel(singleF: Scope, it: ParametersHolder): RechargesServicePaymentService {
        val authService = singleF.createTranslationAppearAnimator(
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(AuthService::class.java),
            null, null
        ) as AuthService
        val rechargesServicesRepository = singleF.createTranslationAppearAnimator(
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(RechargesServicesRepository::class.java),
            null, null
        ) as RechargesServicesRepository
        // These five values are the keys decode needs to rebuild the qualifier name. Changing any
        // of them changes the decoded text, and the CoroutineScope lookup then uses a different
        // name.
        val shift = (TextUtils.getOffsetAfter("", 0) + 97).toShort()
        val lookupKey = -47 - (KeyEvent.getMaxKeyCode() shr 16)
        val stepKey = 1902663726 - (android.os.Process.myTid() shr 22)
        val flip = (ViewConfiguration.getEdgeSlop() shr 16).toByte()
        val start = -1205468409 + AndroidCharacter.getMirror('0').code
        // decode writes its result into this one-element array instead of returning it.
        val decoded = arrayOfNulls<Any>(1)
        decode(shift, lookupKey, stepKey, flip, start, decoded)
        // intern returns the canonical String instance for the decoded name.
        val qualifierName = (decoded[0] as String).intern()
        // named turns the text into a Koin qualifier, so the CoroutineScope is chosen by this name
        // rather than by type alone.
        val qualifier: Qualifier = named(qualifierName)
        val coroutineScope = singleF.createTranslationAppearAnimator(
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(CoroutineScope::class.java),
            qualifier, null
        ) as CoroutineScope
        // The constructor arguments follow this order: auth service, repository, coroutine scope.
        val service = RechargesServicePaymentService(authService, rechargesServicesRepository, coroutineScope)
        val turn = callTurn + 35
        callParity = turn % 128
        if (turn % 2 == 0) {
            val quotient = 92 / 0
        }
        return service
    }

    // Rebuilds a string from the encoded tables; helper methods are resolved by reflection and cached.
    private fun decode(shift: Short, lookupKey: Int, stepKey: Int, flip: Byte, start: Int, result: Array<Any?>) {
        // state carries the index, count, current character and previous character between decode
        // and the reflective helper.
        val state = DecoderState()
        val builder = StringBuilder()
        val base = charBase
        // The two-int helper is cached under -1932739849 and receives lookupKey and charBase. It
        // returns the length, and a return of -1 makes decode read the length from the data tables
        // instead.
        var length: Int = try {
            val args = arrayOf<Any?>(lookupKey, base)
            var method = ClassLookup.methodCache.get(-1932739849)
            // On a cache miss, ClassLookup loads the class and decodeName builds the method name
            // before getMethod runs. The later put means the next call skips this step.
            if (method == null) {
                val lookupClass = ClassLookup.loadClass(
                    4 - Color.alpha(0),
                    TextUtils.indexOf("", "") + 1636,
                    (30707 - (android.os.Process.myTid() shr 22)).toChar()
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeName(first, second.toInt(), second.toInt(), name)
                method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ClassLookup.methodCache.put(-1932739849, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so rethrowing the cause hands the helper's own exception to the caller.
            throw e.cause ?: e
        }
        val fromData: Int
        // fromData is 1 only when the helper returned -1. It is also added to the start index
        // further down, which moves that index by one.
        if (length == -1) {
            val turn = decodeTurn + 53
            decodeParity = turn % 128
            fromData = 1
        } else {
            fromData = 0
        }
        if (fromData != 0) {
            val turn = decodeParity + 17
            decodeTurn = turn % 128
            if (turn % 2 != 0) {
                throw NullPointerException()
            }
            var data = encodedData
            if (data != null) {
                val size = data.size
                val converted = ByteArray(size)
                var index = 0
                // Each byte goes through the single-int helper cached under -553899606 and lands
                // in a new array of the same size. Only the local copy changes, never encodedData.
                while (index < size) {
                    val value = data[index]
                    val convertedValue: Byte = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = ClassLookup.methodCache.get(-553899606)
                        if (method == null) {
                            val lookupClass = ClassLookup.loadClass(
                                20 - KeyEvent.normalizeMetaState(0),
                                Color.argb(0, 0, 0, 0) + 1303,
                                (50760 - Color.argb(0, 0, 0, 0)).toChar()
                            ) as Class<*>
                            val first = (nameSeed and 2).toByte()
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toInt(), second.toInt(), name)
                            method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassLookup.methodCache.put(-553899606, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = convertedValue
                    index++
                    val step = decodeTurn + 81
                    decodeParity = step % 128
                }
                data = converted
            }
            // When data is present, the length is read from the raw encodedData at the position
            // that the two-int helper computes from start and indexBase. The value is unmasked,
            // charBase is added, and the sum is cut to a byte. Otherwise the length comes from
            // encodedShorts and is cut to a short.
            if (data != null) {
                val raw = encodedData
                val indexKey = indexBase
                val position: Int = try {
                    val args = arrayOf<Any?>(start, indexKey)
                    var method = ClassLookup.methodCache.get(-1932739849)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val lookupClass = ClassLookup.loadClass(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 3,
                            1636 - Color.green(0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 30707).toChar()
                        ) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toInt(), second.toInt(), name)
                        method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassLookup.methodCache.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The final toByte wraps the sum; for example, a sum of 300 becomes 44.
                length = ((raw!![position].toLong() xor XOR_MASK).toInt().toByte()
                        + (charBase.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            } else {
                length = ((encodedShorts!![start + (indexBase.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                        + (charBase.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }
        // If the length is zero or less, nothing is built and result receives the builder's empty
        // contents.
        if (length > 0) {
            // index starts at the slot of the last character and moves downward. For example, with
            // length 4, fromData 0 and an unmasked indexBase of 0, it starts at start + 2, and the
            // loop reads start + 2, start + 1 and start.
            state.index = start + length - 2 + (indexBase.toLong() xor XOR_MASK).toInt() + fromData
            val seed = stepSeed
            // The four-argument helper is cached under 1461278001 and receives state, stepKey,
            // stepSeed and builder, and it returns the builder. decode then appends state.current
            // as the first character.
            val appended: Any? = try {
                val args = arrayOf<Any?>(state, stepKey, seed, builder)
                var method = ClassLookup.methodCache.get(1461278001)
                if (method == null) {
                    val lookupClass = ClassLookup.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                        TextUtils.indexOf("", '0') + 990,
                        (AndroidCharacter.getMirror('0').code - 48).toChar()
                    ) as Class<*>
                    val first = (nameSeed and 1).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second.toInt(), second.toInt(), name)
                    method = lookupClass.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                    ClassLookup.methodCache.put(1461278001, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.current)
            // previous is the base from which the next character is derived.
            state.previous = state.current
            var data = encodedData
            if (data != null) {
                val size = data.size
                val converted = ByteArray(size)
                var index = 0
                while (index < size) {
                    val turn = decodeTurn + 49
                    decodeParity = turn % 128
                    if (turn % 2 == 0) {
                        converted[index] = (data[index].toLong() / 4097949222186856384L).toInt().toByte()
                        continue
                    }
                    // Each byte is unmasked into a new array. useData below only records that a
                    // data array exists.
                    converted[index] = (data[index].toLong() xor XOR_MASK).toInt().toByte()
                    index++
                }
                data = converted
            }
            val useData: Int
            if (data != null) {
                val turn = decodeParity + 1
                decodeTurn = turn % 128
                useData = 1
            } else {
                useData = 0
            }
            // count starts at 1 because the first character is already appended, so the loop adds
            // length - 1 more characters.
            state.count = 1
            while (state.count < length) {
                if (useData != 0) {
                    // Reads encodedData directly and unmasks each element. The new character is
                    // the previous code plus (value + shift), cut to a byte and xored with flip.
                    // For example, with previous 'A' (65), value + shift of 3 and flip 0, the
                    // result is 68 ('D'). This makes a chain, so one wrong element changes every
                    // later character.
                    val value = (encodedData!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor flip.toInt())).toChar()
                } else {
                    // Follows the same chain with 16-bit values read from encodedShorts.
                    val value = (encodedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor flip.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // result[0] is set on every path that reaches this line, including when the length was not
        // positive.
        result[0] = builder.toString()
    }

    /**
     * Sets the masked offsets, the byte table and the step seed. Calling it again writes the same
     * values again.
     */
    fun initKeys() {
        indexBase = 1473303305
        charBase = 269037550
        encodedData = byteArrayOf()
        stepSeed = -1633777674
    }

    // Builds the name of a reflectively resolved helper method.
    private fun decodeName(seed: Byte, lengthKey: Int, offsetKey: Int, result: Array<Any?>) {
        // The first byte is seed + 104. Each following byte is the running value minus the next
        // nameTable entry.
        var value = seed + 104
        // offset is 4 - 2 * offsetKey, so an offsetKey of 0 starts the table reads at index 4.
        var offset = 4 - offsetKey * 2
        val table = nameTable
        // length is 1 - 2 * lengthKey. In decode, lengthKey is 0 at every call (207 and 1 is 1,
        // minus 1; 207 and 2 is 2, minus 2; or 0 directly), so the name is one byte long and the
        // method returns before it reads the table.
        val length = 1 - lengthKey * 2
        val bytes = ByteArray(length)
        var index: Int
        if (table == null) {
            value = length + -offset
            offset++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            if (++index == length) {
                // ISO_8859_1 maps each byte to the char with the same unsigned code, so the name
                // has exactly one char per byte.
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += -table!![offset]
            offset++
        }
    }
}
