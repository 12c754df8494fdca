/*
 * Drives a screen that sends a receipt to a phone number on WhatsApp. On construction it asks the
 * service for a shareable receipt once. That one result feeds three paths: its successes go to the
 * continue combiner, its failures go to the error holder, and its loading states go to the
 * aggregator. When continue is requested and the phone form is valid, it emits a navigation
 * direction carrying the full number and the receipt. It also logs a screen-view event whose name
 * and category come from a reflective string decoder.
 */
package com.ixvaza.payments.receipt.share.viewmodel

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.ixvaza.payments.receipt.share.model.ShareableReceipt
import com.ixvaza.payments.receipt.share.service.ReceiptShareService
import com.ixvaza.payments.receipt.share.ui.model.PhoneInputForm
import com.ixvaza.payments.receipt.share.ui.model.ToWhatsAppShareReceiptNavigationDirection
import o.Labeled
import o.LoadingAggregator
import support.LoadingProvider
import o.MutableLiveValue
import o.NavigationController
import support.NavigationHandler
import o.ObservableStateHolder
import o.ObservableValue
import support.OperationOutcome
import o.OperationResult
import o.Placeholder
import support.ReceiptSharingConfiguration
import support.ReflectionLookup
import o.Resolver
import support.StringDecoder
import o.TripleSourceLiveData
import o.BaseViewModel as ViewModelBase
import app.isLoading as loadingStates
import o.clearError
import common.emitValue
import app.errorValues as failures
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.successValues as successes
import java.lang.reflect.Method

class ReceiptShareViewModel private constructor(
    service: ReceiptShareService,
    request: ReceiptShareRequest,
    private val analyticsLogger: AnalyticsLogger,
    private val receiptSharingConfiguration: ReceiptSharingConfiguration,
    private val navigationHandler: NavigationHandler,
    private val errorBehavior: ObservableStateHolder<OperationResult>,
    private val loadingAggregator: LoadingAggregator
) : ViewModelBase(), NavigationController, Resolver<OperationResult>, LoadingProvider {

    /**
     * Starts with an empty number and the configured phone prefix, so observers always have a form
     * value.
     */
    private val formLiveData: MediatorLiveData<PhoneInputForm> = MediatorLiveData<PhoneInputForm>().also {
        it.value = PhoneInputForm("", receiptSharingConfiguration.settings.phonePrefix)
    }

    val form: MediatorLiveData<PhoneInputForm> get() = formLiveData

    /**
     * Requested once, at construction; the success, failure and loading streams below are all
     * derived from this single result.
     */
    private val shareableReceiptResult: LiveData<OperationOutcome<OperationResult, ShareableReceipt>> =
        service.getShareableReceipt(request)

    private val shareableReceipt: LiveData<ShareableReceipt> = shareableReceiptResult.successes()

    private val loadingFlag: MutableLiveValue<Boolean> = MutableLiveValue()

    override val loading: ObservableValue<Boolean> get() = loadingAggregator.loading

    override val navigateBack: ObservableValue<Placeholder> get() = navigationHandler.navigateBack

    private val continueSource = TripleSourceLiveData<ToWhatsAppShareReceiptNavigationDirection>()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below formLiveData,
     * shareableReceipt and continueSource, which it reads.
     */
    init {
        continueSource.combiner.combine(
            formLiveData,
            shareableReceipt
        ) { form, receipt ->
            if (form.isValid) {
                continueSource.value = ToWhatsAppShareReceiptNavigationDirection(
                    "${receiptSharingConfiguration.settings.phonePrefix.dialCode}${form.rawValue}",
                    receipt
                )
            }
        }
    }

    val onContinueRequested: ObservableValue<ToWhatsAppShareReceiptNavigationDirection> =
        ObservableValue(continueSource)

    /**
     * Runs after every property above is set, so the error, loading and aggregator wiring sees a
     * ready shareableReceiptResult.
     */
    init {
        observeLoading()
        observeError()
        setupLoadingAggregator()
    }

    /**
     * Only fires the trigger of continueSource; any resulting direction comes from the combiner
     * set up in the first init block.
     */
    fun onContinueRequested() {
        continueSource.trigger.fire()
    }

    override fun backRequested() {
        navigationHandler.backRequested()
    }

    /**
     * Resets the error state, then posts a Placeholder to the navigation handler's back value so
     * the screen is asked to go back.
     */
    override fun onErrorNotResolved(error: Labeled<OperationResult>) {
        ObservableStateHolder.reset(error)
        navigationHandler.backValue.value = Placeholder()
    }

    val error: ObservableValue<Labeled<OperationResult>> get() = errorBehavior.errorValue

    /**
     * Clears only the current error; the failure source added in observeError stays attached.
     */
    override fun onErrorResolved(error: Labeled<OperationResult>) {
        errorBehavior.errorSource.clearError()
    }

    private fun setupLoadingAggregator() {
        loadingAggregator.register(shareableReceiptResult.loadingStates())
    }

    private fun observeLoading() {
        // The handler receives the inverse of the aggregate loading flag, so it is true only while
        // nothing is loading.
        navigationHandler.bindLoading(loading.map { !it })
    }

    private fun observeError() {
        // Each failure from the receipt request is sent out again through the shared error source
        // that backs the error property.
        errorBehavior.errorSource.addSource(shareableReceiptResult.failures()) { error ->
            errorBehavior.errorSource.emitValue(error)
        }
    }

    companion object {
        private const val DECODE_KEY = -235292955971020564L

        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Each view model gets a new navigation handler, error holder and loading aggregator, so
         * no state is shared between instances.
         */
        fun create(
            request: ReceiptShareRequest,
            service: ReceiptShareService,
            logger: AnalyticsLogger,
            config: ReceiptSharingConfiguration
        ): ReceiptShareViewModel {
            return ReceiptShareViewModel(
                service = service,
                request = request,
                analyticsLogger = logger,
                receiptSharingConfiguration = config,
                navigationHandler = NavigationHandler(),
                errorBehavior = ObservableStateHolder(),
                loadingAggregator = LoadingAggregator()
            )
        }

        // Decodes an encoded string; the per-character step is looked up by reflection and cached.
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The first four decoded chars act as a repeating key; the returned string leaves them
            // out.
            val state = StringDecoder()
            val chars = StringDecoder.prepare(DECODE_KEY xor 0x6b41b274e570c68dL, encoded, seed)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each char from index 4 onward is XORed with key char position % 4 before the
                // reflected step turns it into the final char.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = DECODE_KEY
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // The step method is resolved and added to ReflectionLookup.cache only when
                    // that key is missing; after that the cached Method is reused.
                    var method = ReflectionLookup.cache[-1235113930]
                    if (method == null) {
                        val owner = ReflectionLookup.resolve(
                            3 - KeyEvent.getModifierMetaStateMask().toByte(),
                            TextUtils.lastIndexOf("", '0') + 1436,
                            Color.red(0).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionLookup.cache[-1235113930] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so their cause is
                    // rethrown when there is one, and otherwise the throwable itself.
                    throw e.cause ?: e
                }
                // The decoded char overwrites its own slot, so the array holds the result in
                // place.
                chars[index] = charValue
                try {
                    // Position changes only inside this second reflected call, which receives the
                    // state; the loop ends only as that call moves position forward.
                    var method = ReflectionLookup.cache[234402381]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionLookup.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 173,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLookup.cache[234402381] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars, so the result has chars.size - 4 characters.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflected decoding method from the byte table.
        private fun decodeName(start: Int, offset: Short, length: Byte, out: Array<Any?>) {
            var value = 122 - start * 2
            // The output length is 1 - 2 * length; with length 0 this gives a single byte.
            val size = 1 - length * 2
            var position = 4 - offset * 4
            val source = NAME_BYTES
            val bytes = ByteArray(size)
            var count: Int
            // When the table is null, the start value and the read position are both shifted
            // before the loop starts.
            if (source == null) {
                value += size
                position++
                count = 0
            } else {
                count = 0
            }
            // Each byte after the first is the previous value plus the next table entry, and the
            // result is returned as soon as size bytes are written.
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                if (next == size) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += source!![position]
                position++
                count = next
            }
        }
    }

    /**
     * Decodes the screen name and category, interns both strings, and logs them as one
     * ScreenViewEvent through the injected logger.
     */
    fun logScreen() {
        val complexToFloat = TypedValue.complexToFloat(0)
        val screenNameOut = arrayOfNulls<Any>(1)
        decodeString(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1,
            charArrayOf(),
            screenNameOut
        )
        val screenName = (screenNameOut[0] as String).intern()
        val screenCategoryOut = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", "", 0) + 1, charArrayOf(), screenCategoryOut)
        val screenCategory = (screenCategoryOut[0] as String).intern()
        analyticsLogger.logEvent(
            ScreenViewEvent(
                screenName,
                screenCategory
            )
        )
    }
}
