/*
 * Registers two Gson adapter appliers, for PaymentMethods and for PaymentMethod, in a Koin module,
 * with each registration name produced at runtime by decryptString. invoke hands the module to
 * declareAdapters. decryptString turns a key, an encoded char array and a seed into a string by
 * calling two static methods that it finds through setAttestKeyAlias and caches by integer id. The
 * object shares cipherKey, set once by initCipherKey during init, and counter fields that each
 * entry point updates modulo 128.
 */
package com.ixvaza.payments.methods.di

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import com.ixvaza.cps.utils.koin.gsonAdapterApplier
import o.setAttestKeyAlias
import support.CharDecodeState as setConnectionNameokhttp
import org.koin.core.module.Module

internal object GsonAdapterApplierModuleDeclaration : (Module) -> Unit {
    /**
     * Key handed to the per-character step; it stays 0 until init calls initCipherKey.
     */
    private var cipherKey = 0L
    private val methodNameData = byteArrayOf()
    private val methodNameSeed = 16
    private var decryptCounterA = 0
    private var decryptCounterB = 1
    private var flowCounterA = 0
    private var flowCounterB = 1

    init {
        // Runs first so cipherKey is set before any call reaches decryptString.
        initCipherKey()
        // With flowCounterB at its start value of 1, next is 40, so flowCounterA becomes 40 and
        // the even result skips the throw.
        val next = flowCounterB + 39
        flowCounterA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(module: Module) {
        // Parity is taken before declareAdapters runs; with flowCounterA at 40 after init, entry
        // is 45 and parity is 1.
        val entry = flowCounterA + 5
        flowCounterB = entry % 128
        val parity = entry % 2
        declareAdapters(module)
        if (parity == 0) {
            throw NullPointerException()
        }
        val exit = flowCounterB + 37
        flowCounterA = exit % 128
    }

    /**
     * Decodes each adapter name, interns it and registers it with its factory, PaymentMethods
     * first and PaymentMethod second.
     */
    fun declareAdapters(module: Module) {
        val entry = flowCounterB + 87
        flowCounterA = entry % 128
        // View.getDefaultSize(0, 0) returns 0 for a zero unspecified spec, so the seed is 1;
        // Color.argb(0, 0, 0, 0) below likewise gives 0.
        val firstSeed = 1 - View.getDefaultSize(0, 0)
        val firstName = arrayOfNulls<Any>(1)
        decryptString(firstSeed, charArrayOf(), firstName)
        // The decoded name is read back from slot 0 of the one-element array that decryptString
        // fills.
        module.gsonAdapterApplier((firstName[0] as String).intern(), paymentMethodsAdapterFactory)
        val secondSeed = 1 - Color.argb(0, 0, 0, 0)
        val secondName = arrayOfNulls<Any>(1)
        decryptString(secondSeed, charArrayOf(), secondName)
        module.gsonAdapterApplier((secondName[0] as String).intern(), paymentMethodAdapterFactory)
        val exit = flowCounterA + 47
        flowCounterB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an encrypted string; the per-character steps are resolved reflectively and cached.
    private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
        val state = setConnectionNameokhttp()
        // Builds the working char array from the masked key, the encoded chars and the seed; its
        // first four entries act as a mixing prefix and are dropped from the result.
        val chars = setConnectionNameokhttp.CipherOutputStream(cipherKey xor 0x6b41b274e570c68dL, encoded, seed)
        state.isValidPerfMetric = 4
        val start = decryptCounterB + 39
        decryptCounterA = start % 128
        // The loop body never increments state.isValidPerfMetric itself, so moving past each index
        // depends on the second reflective call below.
        while (state.isValidPerfMetric < chars.size) {
            val step = decryptCounterB + 81
            decryptCounterA = step % 128
            state.createTranslationAppearAnimator = state.isValidPerfMetric - 4
            val index = state.isValidPerfMetric
            // Each char is XORed with the prefix char at index % 4, so index 5 pairs with
            // chars[1]; offset below is the output position, index minus 4.
            val mixed = (chars[state.isValidPerfMetric].code xor chars[state.isValidPerfMetric % 4].code).toLong()
            val offset = state.createTranslationAppearAnimator.toLong()
            val key = cipherKey
            val decoded = try {
                // The step method is looked up once, cached under its integer id and reused for
                // every later character and call.
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1235113930)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = setAttestKeyAlias.isValidPerfMetric(
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 4,
                        1435 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        View.MeasureSpec.getMode(0).toChar()
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, methodName)
                    // The looked-up method takes three primitive longs, matching the mixed, offset
                    // and key arguments passed below.
                    method = owner.getMethod(
                        methodName[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1235113930, method)
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // surfaces the underlying error to the caller.
                throw e.cause ?: e
            }
            // index was captured before the reflective calls, so the decoded char lands at the
            // position that was mixed.
            chars[index] = decoded
            try {
                // A second cached static method receives state for both parameters; its return
                // value is ignored.
                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(234402381)
                if (method == null) {
                    method = (setAttestKeyAlias.isValidPerfMetric(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9,
                        TextUtils.lastIndexOf("", '0', 0) + 175,
                        (Color.alpha(0) + 725).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(234402381, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four prefix chars; with exactly four chars the loop never runs and the result
        // is empty.
        out[0] = String(chars, 4, chars.size - 4)
    }

    internal fun initCipherKey() {
        // decryptString masks this key with a fixed constant before building the char array.
        cipherKey = -8995165568919322812L
    }

    /**
     * Writes 1 - 2 * first bytes: the first is 122 - 3 * third, and each later byte subtracts
     * data[position] from the previous value, with position starting at 4 - 4 * second; with first
     * = 0, last is 0, so the loop stores one byte and returns before reading data.
     */
    private fun decodeMethodName(first: Int, second: Short, third: Int, out: Array<Any?>) {
        var value = 122 - third * 3
        val data = methodNameData
        val doubled = first * 2
        var position = 4 - second * 4
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var written: Int
        if (data == null) {
            value = -value + last
            position++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            bytes[written] = value.toByte()
            val next = written + 1
            if (written == last) {
                // Each byte becomes one char with a zero high byte.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            value = -data[position] + value
            position++
            written = next
        }
    }
}
