/*
 * Backs an installment-selection screen: it exposes the installments passed in at creation,
 * records the user's choice and forwards back navigation to a delegate. A selection is stored
 * wrapped in a ValueHolder, published through navigateToSuccess, and logged as a custom analytics
 * event that carries the chosen quantity. Screen, event and parameter names come from decode,
 * which builds each string from a seed and a character array using two methods it finds by
 * reflection and caches in ReflectionRegistry. Callers can only get an instance through create,
 * because the constructor is private.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentRequiredData
import com.ixvaza.payments.services.transaction.start.model.Installment
import java.lang.reflect.Method
import o.BaseViewModel
import support.DecodeState
import o.MarkerObject
import o.MutableLiveValue
import o.NavigationController
import o.NavigationDelegate
import o.ObservableValue
import o.Placeholder
import support.ReflectionRegistry
import o.ValueHolder

/**
 * Meets NavigationController by handing both navigateBack and backRequested to the
 * NavigationDelegate it was given.
 */
class InstallmentsViewModel private constructor(
    private val analytics: AnalyticsLogger,
    installments: List<Installment>,
    private val navigationDelegate: NavigationDelegate
) : BaseViewModel(), NavigationController {

    /**
     * Starts with the constructor's list, and only its read-only observable leaves the class.
     */
    private val installmentsData = MutableLiveValue<List<Installment>>(installments)
    private val installmentsObservable = installmentsData.asObservable()
    /**
     * Created without an argument and written only in onInstallmentSelected, so a wrapped
     * installment shows up here only after a selection.
     */
    private val selectedInstallment: MutableLiveValue<ValueHolder<Installment>> = MutableLiveValue<ValueHolder<Installment>>()
    private val selectedObservable = selectedInstallment.asObservable()

    val installments: ObservableValue<List<Installment>> get() = installmentsObservable

    /**
     * Same observable as the stored selection, so every selection is what this exposes.
     */
    val navigateToSuccess: ObservableValue<ValueHolder<Installment>> get() = selectedObservable

    override val navigateBack: ObservableValue<Placeholder> get() = navigationDelegate.navigateBack

    /**
     * The selection is published before logging runs, so if decode throws while logging, observers
     * have already seen the new value.
     */
    fun onInstallmentSelected(selectedInstallment: Installment) {
        this.selectedInstallment.value = ValueHolder(selectedInstallment)
        // The quantity is logged as text, e.g. 12 becomes "12".
        logInstallmentQuantity(selectedInstallment.quantity.toString())
    }

    override fun backRequested() {
        navigationDelegate.backRequested()
    }

    /**
     * Both names are decoded again on every call, interned, and sent together as one
     * ScreenViewEvent.
     */
    fun logScreen() {
        val defaultScreenName: Any? = ScreenViewEvent.defaultScreenNameParam
        val screenNameOut = arrayOfNulls<Any>(1)
        // decode hands its result back through the one-slot out array rather than a return value,
        // and the cast relies on it having filled slot 0.
        decode(Color.argb(0, 0, 0, 0) + 33851, charArrayOf(), screenNameOut)
        val screenName = (screenNameOut[0] as String).intern()
        val screenClassOut = arrayOfNulls<Any>(1)
        decode(Drawable.resolveOpacity(0, 0) + 46133, charArrayOf(), screenClassOut)
        val screenClass = (screenClassOut[0] as String).intern()
        analytics.logEvent(ScreenViewEvent(screenName, screenClass))
    }

    /**
     * Puts one string parameter in the bundle, whose value is the decoded prefix followed by the
     * count; the parameter name and the event name are decoded separately.
     */
    private fun logInstallmentQuantity(installmentCount: String) {
        val bundle = Bundle()
        val prefixOut = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 27647, charArrayOf(), prefixOut)
        val eventValue = StringBuilder().append((prefixOut[0] as String).intern()).append(installmentCount)
        val paramNameOut = arrayOfNulls<Any>(1)
        decode(View.MeasureSpec.getMode(0) + 59441, charArrayOf(), paramNameOut)
        val paramName = (paramNameOut[0] as String).intern()
        val value = eventValue.toString()
        bundle.putString(paramName, value)
        val marker = MarkerObject
        val eventNameOut = arrayOfNulls<Any>(1)
        // Process.myTid() shifted right by 22 is 0 for any id below 4194304, so this seed matches
        // the parameter-name seed unless the thread id is at least that large.
        decode(59441 - (Process.myTid() shr 22), charArrayOf(), eventNameOut)
        val eventName = (eventNameOut[0] as String).intern()
        analytics.logEvent(CustomEvent(eventName, bundle))
    }

    companion object {
        /**
         * decode XORs this with a second constant and applies the result as a mask to every
         * transformed character value.
         */
        private const val DECODE_KEY = -2028064395007279368L
        private val METHOD_NAME_TABLE = byteArrayOf()

        /**
         * Takes the installment list from the required data and gives every new instance a fresh
         * NavigationDelegate.
         */
        fun create(installmentsRequiredData: InstallmentRequiredData, analytics: AnalyticsLogger): InstallmentsViewModel {
            return InstallmentsViewModel(
                analytics = analytics,
                installments = installmentsRequiredData.installments,
                navigationDelegate = NavigationDelegate()
            )
        }

        // Decodes an obfuscated string; each character goes through a reflectively resolved transform.
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The reflected methods receive this state object as both of their object arguments,
            // and it carries the seed and the current index between them and this loop.
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                // First pass: the index is read before advance is invoked, because the loop body
                // never increments state.index itself and the loop ends only if advance moves it
                // forward.
                while (state.index < chars.size) {
                    val index = state.index
                    val encoded = chars[state.index]
                    // Finds the class and the method name once, then stores the Method under a
                    // fixed key so later characters and later calls skip the reflective lookup.
                    var transform = ReflectionRegistry.methodCache.get(-524510709)
                    if (transform == null) {
                        val target = ReflectionRegistry.resolveClass(
                            TextUtils.indexOf("", "", 0, 0) + 4,
                            1439 - TextUtils.getTrimmedLength(""),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        transform = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-524510709, transform)
                    }
                    // Invoked with a null receiver, so the target method is static; it receives
                    // the character code plus the shared state.
                    val transformed = (transform as Method).invoke(null, encoded.code, state, state) as Long
                    values[index] = transformed xor (DECODE_KEY xor 0x59298fe33e296edfL)
                    var advance = ReflectionRegistry.methodCache.get(-1484494165)
                    if (advance == null) {
                        val target = ReflectionRegistry.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 4,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1600,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        advance = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Second pass: toInt then toChar keeps only the low 16 bits of each masked value.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    // Uses the same cache key as the first pass, so the advance method found there
                    // is reused.
                    var advance = ReflectionRegistry.methodCache.get(-1484494165)
                    if (advance == null) {
                        val target = ReflectionRegistry.resolveClass(
                            Color.rgb(0, 0, 0) + 16777220,
                            TextUtils.lastIndexOf("", '0', 0) + 1601,
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        advance = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
                out[0] = String(decoded)
            } catch (e: Throwable) {
                // Reflective calls wrap their failures, so this rethrows the underlying cause when
                // one exists and otherwise rethrows the throwable unchanged.
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively invoked method from the byte table.
        private fun decodeMethodName(offset: Int, length: Short, seed: Byte, out: Array<Any?>) {
            // Produces length*2+1 bytes. The first byte is seed*2+100 (seed 1 gives 102), and each
            // later byte adds the table entry at position to the previous one. position starts at
            // 3 - offset*3 and moves up by one per byte.
            val last = length * 2
            val table = METHOD_NAME_TABLE
            var value = seed * 2 + 100
            var position = 3 - offset * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                // The end check comes after the write, so the byte at index last is stored before
                // the string is built. The constructor used here, with a high byte of 0, turns
                // each byte into one character.
                if (index == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = table[position]
                index = next
                value = delta + value
            }
        }
    }
}
