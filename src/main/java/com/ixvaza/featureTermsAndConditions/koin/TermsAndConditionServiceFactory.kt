/*
 * Builds a TermsAndConditionService from a Koin scope. Koin calls invoke, which hands off to
 * createService. createService fetches a repository, a dn and an AuthService by class, gets a
 * qualifier name from decodeString, and then fetches a CoroutineScope under that name.
 * decodeString makes that name from a key array and a character table: it maps characters through
 * methods found by reflection and cached under fixed integer keys, then rotates, reverses and
 * shifts the result. The counters stateA/stateB and sequenceA/sequenceB are shared mutable state,
 * and every update reduces them modulo 128.
 */
package com.ixvaza.featureTermsAndConditions.koin

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featureTermsAndConditions.repository.TermsAndConditionsRepository
import com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2
import org.koin.core.qualifier.Qualifier
import o.dn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import o.setAttestKeyAlias
import support.createTranslationAppearAnimator

/**
 * As a Kotlin object this is a single instance, so its counter fields are shared by all
 * resolutions; serviceModule passes it directly as the definition's factory function.
 */
internal object TermsAndConditionServiceFactory :
    (Scope, ParametersHolder) -> TermsAndConditionService {

    private val decodeShift = 44
    /**
     * sequenceA and sequenceB feed each other inside decodeString: each update sets one to the
     * other plus a constant, modulo 128, so after any update they lie in 0..127.
     */
    private var sequenceA: Int = 0
    private var sequenceB: Int = 1
    /**
     * createService sets stateA from stateB + 1, and invoke sets stateB from stateA + 73; both are
     * reduced modulo 128.
     */
    private var stateA: Int = 0
    /**
     * When this is non-null, decodeString first maps every entry through a reflected method and
     * only then takes its slice.
     */
    private var charTable: CharArray? = charArrayOf()
    private var stateB: Int = 1
    /**
     * decode builds its bytes by adding successive entries of this array to a running value.
     */
    private val encodedBytes = byteArrayOf()

    init {
        // Gives stateB its starting value from stateA: with stateA at 0, stateB starts at 81.
        stateB = (stateA + 81) % 128
    }

    /**
     * Trace of the first call: step is 0 + 73 = 73, so stateB becomes 73, and createService then
     * sets stateA to 74.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TermsAndConditionService {
        val step = stateA + 73
        stateB = step % 128
        val service: TermsAndConditionService
        // The counters keep this sum odd, so the first branch is not taken.
        if (step % 2 == 0) {
            service = createService(scope, parameters)
            val quotient = 92 / 0
        } else {
            service = createService(scope, parameters)
        }
        return service
    }

    /**
     * Runs with the scope as receiver. Each createTranslationAppearAnimator call takes a class
     * reference made by CipherOutputStream, a qualifier (null here except for the CoroutineScope)
     * and a null third argument, and its result is cast to the matching type.
     */
    fun createService(scope: Scope, parameters: ParametersHolder): TermsAndConditionService =
        scope.run {
            val repository = createTranslationAppearAnimator(lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(TermsAndConditionsRepository::class.java), null, null) as TermsAndConditionsRepository
            val dnInstance = createTranslationAppearAnimator(lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(dn::class.java), null, null) as dn
            val authService = createTranslationAppearAnimator(lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(AuthService::class.java), null, null) as AuthService
            // decodeString writes its result into slot 0 of this one-element array, which is read
            // back as a String and interned before the qualifier is built.
            val names = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, byteArrayOf(), names)
            val qualifierName: String = (names[0] as String).intern()
            val qualifier: Qualifier = named(qualifierName)
            // Unlike the three lookups above, this one passes the named qualifier, so which
            // CoroutineScope is returned depends on the string from decodeString.
            val coroutineScope = createTranslationAppearAnimator(lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(CoroutineScope::class.java), qualifier, null) as CoroutineScope
            val service = TermsAndConditionService(repository, dnInstance, authService, coroutineScope)
            // Advances stateA once the service exists: after invoke has set stateB to 73, stateA
            // becomes 74.
            val step = stateB + 1
            stateA = step % 128
            service
        }

    /**
     * Treats key as [offset, length, shift, rotation], so key needs at least four entries. It
     * copies length chars from the table starting at offset, optionally transforms them position
     * by position under mask, rotates them, optionally reverses them, lowers them by shift, and
     * stores the resulting String in results[0].
     */
    private fun decodeString(key: IntArray, reverse: Boolean, mask: ByteArray?, results: Array<Any?>) {
        // cursor.addByteArrays is the loop index for the mask, reverse and shift passes, and
        // cursor itself is passed to a reflected method on every pass of the mask loop.
        val cursor = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2()
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var table = charTable
        // Remapping fills a new array, so charTable itself is left as it is and only the local
        // table points at the mapped chars.
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val current = table[index]
                val mappedChar = try {
                    val args = arrayOf<Any?>(current.code)
                    // The Method is cached in a shared map under a fixed key, so the lookup of the
                    // owner class and the name run only when that key has no entry yet.
                    var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // The owner class comes from isValidPerfMetric with three arguments
                        // computed from platform calls; the first one, for example, maps the sign
                        // of getElapsedCpuTime to -1, 0 or 1 and adds 3.
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3,
                            1435 - View.MeasureSpec.getMode(0),
                            (-1 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decode(seed, seed.toInt(), (seed + 1).toShort(), methodName)
                        // Looks up a public method taking one int; since decode is called with a
                        // zero start, the name it returns is one character long.
                        method = owner.getMethod(methodName[0] as String, Int::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception, and the wrapper itself is thrown when there is no cause.
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
            }
            table = mapped
        }
        // offset + length must not exceed the table size, or arraycopy throws
        // IndexOutOfBoundsException.
        var chars = CharArray(length)
        System.arraycopy(table, offset, chars, 0, length)
        // With a mask, each position is rewritten from its current char and the previous output
        // char; a mask byte of 1 selects one reflected method, and any other value selects
        // another.
        if (mask != null) {
            val sum = sequenceB + 111
            sequenceA = sum % 128
            val decoded: CharArray
            var previous: Char
            if (sum % 2 != 0) {
                decoded = CharArray(length)
                cursor.addByteArrays = 0
                previous = '\u0001'
            } else {
                decoded = CharArray(length)
                cursor.addByteArrays = 0
                previous = '\u0000'
            }
            while (cursor.addByteArrays < length) {
                if (mask[cursor.addByteArrays] == 1.toByte()) {
                    val position = cursor.addByteArrays
                    val current = chars[cursor.addByteArrays]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(current.code, previous.code)
                        var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = setAttestKeyAlias.isValidPerfMetric(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 24,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1335,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decode(seed, seed.toInt(), seed.toShort(), methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                    // This counter update runs only for positions whose mask byte is 1.
                    val step = sequenceB + 23
                    sequenceA = step % 128
                } else {
                    val position = cursor.addByteArrays
                    val current = chars[cursor.addByteArrays]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(current.code, previous.code)
                        var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454)
                        if (method == null) {
                            val owner = setAttestKeyAlias.isValidPerfMetric(
                                TextUtils.lastIndexOf("", '0') + 5,
                                1473 - TextUtils.indexOf("", "", 0),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decode(seed, seed.toInt(), (seed + 3).toShort(), methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                }
                // Each output char becomes the previous input for the next position, so the
                // outputs are chained through the whole slice.
                previous = decoded[cursor.addByteArrays]
                // No other statement in this loop body changes cursor.addByteArrays, so moving
                // through the mask depends on this call, which receives the cursor twice.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585)
                    if (method == null) {
                        val owner = setAttestKeyAlias.isValidPerfMetric(
                            4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1489,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decode(seed, seed.toInt(), (seed + 2).toShort(), methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = sequenceA + 93
                sequenceB = step % 128
            }
            chars = decoded
        }
        // A positive rotation moves chars around within the slice. In the even-sum branch the
        // first rotation chars go to the end: with length 5 and rotation 2, ABCDE becomes CDEAB.
        if (rotation > 0) {
            val sum = sequenceB + 57
            sequenceA = sum % 128
            if (sum % 2 != 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 1, copy, 0, length)
                System.arraycopy(copy, 1, chars, length % rotation, rotation)
                System.arraycopy(copy, rotation, chars, 1, length + rotation)
            } else {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
        }
        // Reversal reuses the cursor as its index: for length 3, positions 0, 1 and 2 take chars
        // 2, 1 and 0.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.addByteArrays = 0
            while (cursor.addByteArrays < length) {
                reversed[cursor.addByteArrays] = chars[length - cursor.addByteArrays - 1]
                cursor.addByteArrays++
            }
            chars = reversed
        }
        // Lowers every char by key[2], which is the same value as shift, and narrows the result
        // back to Char; for example, a shift of 3 turns 'd' (100) into 'a' (97).
        if (shift > 0) {
            var index = 0
            while (true) {
                cursor.addByteArrays = index
                if (cursor.addByteArrays >= length) {
                    break
                }
                val step = sequenceA + 35
                sequenceB = step % 128
                chars[cursor.addByteArrays] = (chars[cursor.addByteArrays].code - key[2]).toChar()
                index = cursor.addByteArrays + 1
            }
        }
        // Only slot 0 is written; callers read it back and cast it to String.
        results[0] = String(chars)
    }

    /**
     * Produces 1 - 3*start bytes. It starts from initialChar + 118 and adds encodedBytes entries
     * from index 4 - 4*length onward, writing each running value as a byte, then returns
     * ISO-8859-1 text once counter reaches -3*start. With start 0 it writes one byte and returns
     * without reading encodedBytes.
     */
    private fun decode(start: Byte, length: Int, initialChar: Short, results: Array<Any?>) {
        var i = initialChar + 118
        var c = 3 - (length * 4)
        val encoded = encodedBytes
        val param = (start * 3)
        val size = (1 - param)
        val decoded = ByteArray(size)
        val bounded = (0 - param)
        var counter = 0
        if (encoded == null) {
            i += c
        }
        while (true) {
            // toByte keeps only the low 8 bits of the running value, so sums above 127 or below
            // -128 wrap around.
            decoded[counter] = i.toByte()
            c++
            if (counter == bounded) {
                results[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            i = (i + encoded[c])
            counter++
        }
    }
}
