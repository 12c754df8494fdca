/*
 * Drives a payment signature screen. The view reports the signed state and bitmap, and the signed
 * flag gates the continue action. On continue, the latest bitmap becomes a Base64 string that is
 * saved through the signature service under the reference number. The save's LiveData fans out
 * into three things: one-shot navigation, published errors and tracked loading. logScreen builds
 * its analytics event from two strings made by the companion's block decoder, which looks up its
 * helper methods reflectively and caches them.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.ixvaza.payments.additionaldata.signatureImplementation.service.SignatureService
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureRequiredData
import java.lang.reflect.Method
import common.ErrorModel as AppError
import o.BaseViewModel
import o.BitmapEncoder as BitmapConverter
import support.CipherBlock
import com.ixvaza.cps.utils.viewModel.CommonContinueBehavior as ContinueBehavior
import com.ixvaza.cps.utils.viewModel.IContinueBehavior as ContinueHandler
import com.ixvaza.cps.utils.viewModel.NonUiEventsSubscriber as ContinueValidator
import support.DynamicClasses
import o.ObservableStateHolder as ErrorBehavior
import o.Labeled as ErrorEvent
import o.Resolver as ErrorHandler
import com.ixvaza.cps.utils.viewModel.TriggeredEvent as EventLiveData
import o.LoadingAggregator
import o.LoadingProvider
import androidx.lifecycle.MediatorLiveData
import o.NavigationEvent
import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.viewModel.ViewModelObservable
import com.ixvaza.cps.model.model.transaction.TransactionType
import o.toObservable as asEvent
import common.clear
import app.errorValues as errors
import app.isLoading as loadingStates
import common.emitValue as publish
import app.successValues as successes
import androidx.lifecycle.switchMap

/**
 * The constructor is private, so create supplies fresh continue, error and loading helpers;
 * transactionType is read only while initializing and is not kept as a property.
 */
class SignatureViewModel private constructor(
    private val eventStream: ContinueBehavior,
    private val errorBehavior: ErrorBehavior<AppError>,
    private val loadingAggregator: LoadingAggregator,
    private val analyticsLogger: AnalyticsLogger,
    transactionType: TransactionType,
    private val signatureService: SignatureService,
    private val signatureRequiredData: SignatureRequiredData,
    private val bitmapConverter: BitmapConverter,
    private val signatureMandatory: Boolean
) : BaseViewModel(), LoadingProvider, ErrorHandler<AppError>, ContinueHandler {

    /**
     * Starts false so continue stays disabled until the view reports a signature;
     * checkPaymentMethod forwards every change into the continue conditions.
     */
    private val isSigned: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * Written only when the view reports a signed state with a non-null bitmap, so it keeps the
     * last signature even after the signature is removed.
     */
    private val signatureBitmap = MediatorLiveData<Bitmap>()
    private val signatureStringFlowable: EventLiveData<String> = eventStream.createHookedTriggeredEvent()

    /**
     * Must stay below signatureStringFlowable because Kotlin runs initializers and init blocks in
     * source order. The bitmap assertion holds because onSignedStateChange never writes a null
     * bitmap.
     */
    init {
        // On each continue the latest signature bitmap is converted and pushed as a string
        signatureStringFlowable.withSources(signatureBitmap) { bitmap ->
            signatureStringFlowable.value = bitmapConverter.encodeToBase64(bitmap!!)
        }
    }

    /**
     * Each new encoded string starts a new save, and switchMap drops the previous save's source,
     * so only the latest save reaches the observers below.
     */
    private val signatureResult = signatureStringFlowable.switchMap {
        signatureService.saveSignature(signatureRequiredData.refNumber, SignatureImage(it!!))
    }

    // Navigates once the signature is saved, or after a failure when the signature is optional
    private val signatureLoading = MediatorLiveData<NavigationEvent>().apply {
        addSource(signatureResult.successes()) { value = NavigationEvent() }
        // With signatureMandatory true, a failed save leaves navigation untouched and the user
        // stays on the screen with the error. With it false, a failure still navigates, and the
        // second init block also publishes the same error.
        addSource(signatureResult.errors()) { if (!signatureMandatory) value = NavigationEvent() }
    }

    val navigateToSuccess: LiveData<NavigationEvent> = signatureLoading.asEvent()

    val amount = signatureRequiredData.amount
    /**
     * isNegativeAmount and showInstallment are always opposite: true and false for any type other
     * than Sale, and false and true for Sale.
     */
    val isNegativeAmount = transactionType != TransactionType.Sale
    val installment = signatureRequiredData.installment
    val showInstallment = transactionType == TransactionType.Sale

    /**
     * These getters delegate on every read, so the view sees the helpers' live streams rather than
     * copies taken at construction.
     */
    override val canContinue: ViewModelObservable<Boolean>
        get() = eventStream.canContinue

    val error: LiveData<ErrorEvent<AppError>>
        get() = errorBehavior.error

    override val loading: LiveData<Boolean>
        get() = loadingAggregator.loading

    /**
     * Runs after signatureResult and the navigation source exist, because it subscribes to streams
     * declared above it.
     */
    init {
        checkPaymentMethod()

        // Each failed save is pushed into the error state that error exposes to the view.
        errorBehavior.errorState.addSource(signatureResult.errors()) {
            errorBehavior.errorState.publish(it!!)
        }
        // The loading flag reflects the save request's loading states.
        loadingAggregator.track(signatureResult.loadingStates())
    }

    fun logScreen() {
        val firstText = arrayOfNulls<Any>(1)
        // getScrollDefaultDelay is far below 65536, so the shift yields 0 and the first string is
        // cut to 9 characters.
        transformBlock((ViewConfiguration.getScrollDefaultDelay() shr 16) + 9, intArrayOf(), firstText)
        val secondText = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, so the second string is cut to 18 characters.
        transformBlock(Color.blue(0) + 18, intArrayOf(), secondText)
        val screenView = ScreenViewEvent((firstText[0] as String).intern(), (secondText[0] as String).intern())
        analyticsLogger.logEvent(screenView)
    }

    override fun continueRequested() {
        eventStream.continueRequested()
    }

    fun onSignedStateChange(isSigned: Boolean, bitmap: Bitmap?) {
        // The signed flag is always updated, even when the bitmap is null, so unsigning disables
        // continue while the old bitmap stays stored.
        this.isSigned.setValue(isSigned)
        if (isSigned && bitmap != null) {
            this.signatureBitmap.setValue(bitmap)
        }
    }

    override fun onErrorResolved(error: ErrorEvent<AppError>) {
        // A resolved error is cleared from the state, so the view stops showing it.
        errorBehavior.errorState.clear()
    }

    override fun onErrorNotResolved(error: ErrorEvent<AppError>) {
        // An unresolved error is handed to the ErrorBehavior companion, and errorState is left as
        // it is.
        ErrorBehavior.dismiss(error)
    }

    // Feeds the signed state into the conditions that allow continuing
    private fun checkPaymentMethod() {
        // The condition mirrors isSigned directly: false keeps continue disabled, and true enables
        // it.
        eventStream.applyContinueEnablers { conditions ->
            conditions.addSource(isSigned) { conditions.value = it }
        }
    }

    companion object {
        /**
         * keyTable feeds the round keys in transformBlock, and nameTable holds the step bytes that
         * decodeString subtracts.
         */
        private val keyTable = intArrayOf()
        private val nameTable = byteArrayOf()

        fun create(
            signatureService: SignatureService,
            signatureRequiredData: SignatureRequiredData,
            analyticsLogger: AnalyticsLogger,
            bitmapConverter: BitmapConverter,
            signatureMandatory: Boolean
        ): SignatureViewModel {
            return SignatureViewModel(
                ContinueBehavior(ContinueValidator()),
                ErrorBehavior(),
                LoadingAggregator(),
                analyticsLogger,
                signatureRequiredData.transactionType,
                signatureService,
                signatureRequiredData,
                bitmapConverter,
                signatureMandatory
                )
        }

        // Deciphers the given blocks and stores the first length characters in out[0]
        private fun transformBlock(length: Int, data: IntArray, out: Array<Any?>) {
            // chars holds one 64-bit block as four 16-bit halves, and result receives two chars
            // per input int.
            val block = CipherBlock()
            val chars = CharArray(4)
            val result = CharArray(data.size * 2)
            val firstPass = IntArray(keyTable.size)
            // Maps every keyTable entry through a static int-to-int method. The method is found by
            // reflection once and cached under a fixed id.
            for (index in keyTable.indices) {
                firstPass[index] = try {
                    var method = DynamicClasses.methodCache.get(-1936319349)
                    if (method == null) {
                        val owner = DynamicClasses.loadClass(
                            4 - ExpandableListView.getPackedPositionType(0L),
                            Color.blue(0) + 1612,
                            (TextUtils.indexOf("", '0', 0) + 65420).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 2, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java)
                        DynamicClasses.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, keyTable[index]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown to surface the original exception.
                    throw e.cause ?: e
                }
            }
            val keyCount = firstPass.size
            val keys = IntArray(keyCount)
            // Repeats the same transform, and its results become the round keys. It uses the same
            // cache id, so after the first loop has run it reuses that method.
            val secondPass = IntArray(keyTable.size)
            for (index in keyTable.indices) {
                secondPass[index] = try {
                    var method = DynamicClasses.methodCache.get(-1936319349)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = DynamicClasses.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 4,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1611,
                            (65419 - View.resolveSizeAndState(0, 0, 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 2, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java)
                        DynamicClasses.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, keyTable[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(secondPass, 0, keys, 0, keyCount)
            block.index = 0
            while (block.index < data.size) {
                // Each pair of ints is one block. For example, 0x00010002 splits into chars 0x0001
                // and 0x0002 and joins back into the same int.
                chars[0] = (data[block.index] shr 16).toChar()
                chars[1] = data[block.index].toChar()
                chars[2] = (data[block.index + 1] shr 16).toChar()
                chars[3] = data[block.index + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // Called before and after each block, so the key order is restored for the next
                // block.
                CipherBlock.swapKeyOrder(keys)
                // Sixteen Feistel-style rounds. Each round mixes the left half with a key,
                // combines the result through a reflected call, then moves the left half to the
                // right.
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    val mixed = CipherBlock.roundValue(block.left)
                    val next = try {
                        var method = DynamicClasses.methodCache.get(1613117724)
                        if (method == null) {
                            val owner = DynamicClasses.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 4,
                                (KeyEvent.getMaxKeyCode() shr 16) + 1612,
                                (65419 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeString(0, 3, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            DynamicClasses.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // Undoes the last round's swap before the final two key whitenings, keys[16] and
                // keys[17].
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                CipherBlock.swapKeyOrder(keys)
                // The block's four output chars go to result starting at block.index * 2.
                result[block.index * 2] = chars[0]
                result[block.index * 2 + 1] = chars[1]
                result[block.index * 2 + 2] = chars[2]
                result[block.index * 2 + 3] = chars[3]
                // Nothing else in this loop changes block.index, so progress to the next block
                // depends on this reflected call on the block.
                try {
                    var method = DynamicClasses.methodCache.get(-1698675553)
                    if (method == null) {
                        val owner = DynamicClasses.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 30,
                            905 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeString(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed twice
            // data.size.
            out[0] = String(result, 0, length)
        }

        // Rebuilds a reflected member name from the name table and stores it in out[0]
        private fun decodeString(size: Short, base: Short, start: Int, out: Array<Any?>) {
            // The first byte is 117 - base, and each later byte subtracts the next nameTable step,
            // starting at index start * 4 + 4.
            var value = 117 - base
            // size * 3 + 1 bytes are produced. With size 0, last is 0, so one byte is stored and
            // the method returns before reading the table.
            val last = size * 3
            var position = start * 4 + 4
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Bytes are masked with 0xff, so each one becomes a char from 0 to 255 rather
                    // than a negative value.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                val step = table[position]
                position++
                value -= step
            }
        }
    }
}
