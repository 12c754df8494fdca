/*
 * Holds the payment option, sale cart, login data and facturator for a payment request, and gives
 * it a text form in which the label strings are built at run time rather than stored as literals.
 * toString passes each label key to decode. decode turns every input char into a long through a
 * helper method that it looks up by reflection. It then masks that long and narrows it to a char,
 * and a second reflective helper moves the index kept in a shared state object between steps. Both
 * looked-up methods are cached under fixed integer keys, so reflection only happens on a cache
 * miss.
 */
package com.ixvaza.payments.withpospublic.models

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import java.lang.reflect.Method
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1
import o.Store
import o.setAttestKeyAlias

data class PaymentRequestData(
    val paymentOption: Store,
    val saleCart: MaterialSaleCart,
    val loginData: MaterialLoginData,
    val facturator: Facturator
) {

    /**
     * Interleaves four decoded labels with the four properties and ends with a fifth decoded
     * suffix. Each key is a literal adjusted by a platform-call expression, and each decoded piece
     * is interned.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(decode(4583 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern())
            .append(paymentOption)
            .append(decode(56093 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern())
            .append(saleCart)
            .append(decode(63388 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern())
            .append(loginData)
            .append(decode(52313 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern())
            .append(facturator)
            .append(decode((ViewConfiguration.getTapTimeout() shr 16) + 25163, charArrayOf('\u3ce3')).intern())
            .toString()
    }

    companion object {
        /**
         * Used only after being XORed with a second literal in decode, giving the mask applied to
         * every transformed char.
         */
        private const val STRING_KEY = 7337549006660588053L
        /**
         * Differences subtracted from the running value in methodName; it is read only when the
         * count argument is above zero.
         */
        private val methodNameBytes = byteArrayOf()

        // Decodes an encoded string through reflectively resolved helpers that track the position in the state object.
        private fun decode(key: Int, chars: CharArray): String {
            val state = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1()
            // The key is stored on the state object, where the reflective helpers receive it along
            // with the rest of the state.
            state.isValidPerfMetric = key
            val values = LongArray(chars.size)
            state.createTranslationAppearAnimator = 0
            // The loop ends only if advance changes the index field, because nothing in this
            // method increments it.
            while (state.createTranslationAppearAnimator < chars.size) {
                val index = state.createTranslationAppearAnimator
                values[index] = transformChar(state, chars[index]) xor (STRING_KEY xor 0x59298fe33e296edfL)
                advance(state)
            }
            val result = CharArray(chars.size)
            state.createTranslationAppearAnimator = 0
            while (state.createTranslationAppearAnimator < chars.size) {
                result[state.createTranslationAppearAnimator] =
                    values[state.createTranslationAppearAnimator].toInt().toChar()
                advance(state)
            }
            return String(result)
        }

        private fun transformChar(state: MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1, c: Char): Long {
            try {
                // Looks up the cached Method first; on a miss, the class is resolved and the
                // method found by name and cached.
                var transform: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709)
                if (transform == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = setAttestKeyAlias.isValidPerfMetric(
                        4 - View.getDefaultSize(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1439,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    ) as Class<*>
                    // The target is a static method with parameters (int, Object, Object), which
                    // is why invoke is given a null receiver.
                    transform = owner.getMethod(
                        methodName(1, 0, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, transform)
                }
                return (transform as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                // invoke wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the real error, or the throwable itself if there is no cause.
                throw e.cause ?: e
            }
        }

        private fun advance(state: MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1) {
            try {
                var step: Any? = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165)
                if (step == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = setAttestKeyAlias.isValidPerfMetric(
                        5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        TextUtils.getOffsetAfter("", 0) + 1600,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    ) as Class<*>
                    // The step method takes two Object parameters and its return value is ignored.
                    step = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, step)
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name; each byte maps to a char with a zero high byte.
        private fun methodName(seed: Int, offset: Short, count: Byte): String {
            var position = 3 - offset * 3
            // Both callers pass count 0, so the length is 1 and the method returns after writing
            // the initial value, before methodNameBytes is read.
            val length = count * 3 + 1
            var value = 102 - seed * 2
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index++] = value.toByte()
                position++
                if (index == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= methodNameBytes[position]
            }
        }
    }
}
