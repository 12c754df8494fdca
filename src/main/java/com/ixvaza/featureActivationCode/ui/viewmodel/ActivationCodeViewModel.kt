/*
 * Exposes an activation code, with its loading and error state, as observable values for a screen.
 * The available code is requested when the view model is built, and a mediator maps its successes
 * to Present and its failures to None. requestNewCode fires a trigger whose registered observer
 * asks the service for a new code, tracks that request's loading, publishes Other errors and adds
 * the new success stream to the same mediator. The tag and the screen-view names are rebuilt at
 * run time by decode, which resolves helper methods reflectively and caches them in
 * ReflectionCache under fixed integer keys.
 */
package com.ixvaza.featureActivationCode.ui.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureActivationCode.model.ActivationCode
import com.ixvaza.featureActivationCode.services.ActivationCodeService
import com.ixvaza.featureActivationCode.ui.model.ActivationCodeUi
import com.ixvaza.featureActivationCode.ui.model.ActivationCodeUiError
import o.BaseViewModel
import support.DecodeCursor
import common.ErrorModel
import o.FunctionObserver
import o.Labeled
import o.LoadingAggregator
import o.LoadingProvider
import o.NavigationController
import o.NavigationHandler
import o.ObservableStateHolder
import o.ObservableValue
import o.ObserverRegistry
import o.OperationResult2
import support.ReflectionCache
import o.Resolver
import o.TripleSourceLiveData
import o.failures
import o.loadingStates as loadingState
import common.onFailure as onFailureResult
import o.successes
import java.lang.reflect.Method

/**
 * Instances come from create, which gives each view model its own error holder and loading
 * aggregator; the navigation members are delegated to a new NavigationHandler.
 */
class ActivationCodeViewModel private constructor(
    private val activationCodeService: ActivationCodeService,
    private val errorBehavior: ObservableStateHolder<ActivationCodeUiError>,
    private val loadingBehavior: LoadingAggregator,
    private val analyticsLogger: AnalyticsLogger,
) : BaseViewModel(),
    NavigationController by NavigationHandler(),
    Resolver<ActivationCodeUiError>,
    LoadingProvider {

    companion object {
        /**
         * Only its low three bits are used: 225 and 7 is 1, so the cursor-advancing lookup calls
         * decodeName(1, 0, 0).
         */
        private const val NAME_SEED = 225
        /**
         * When this is null, decode skips the per-character mapping and slices the table reference
         * as it stands.
         */
        private var cipherChars: CharArray? = charArrayOf()
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Built once, when the companion object is initialised, and interned so equal strings
         * share one instance.
         */
        @JvmField
        val TAG: String = decode(intArrayOf(), true, byteArrayOf()).intern()

        fun create(
            activationCodeService: ActivationCodeService,
            analyticsLogger: AnalyticsLogger,
        ) = ActivationCodeViewModel(
            activationCodeService,
            ObservableStateHolder(),
            LoadingAggregator(),
            analyticsLogger,
        )

        // Rebuilds an encoded string from the character table: maps the table, takes a slice,
        // applies the mask, rotates, optionally reverses and finally shifts every character.
        private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?): String {
            // The cursor's position drives the masking, reversing and shifting loops, and it is
            // reset to 0 before each loop.
            val cursor = DecodeCursor()
            // key[0] to key[3] are read, so key needs at least four entries.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = cipherChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    // Every character of the whole table goes through a one-Int static method that
                    // is looked up on first use and cached under its key; later calls reuse the
                    // cached Method.
                    mapped[i] = unwrapping {
                        var method = ReflectionCache.methods[-647888390]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                1435 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            ) as Class<*>
                            method = type.getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-647888390] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // offset plus length must stay within the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            // When a mask is given it must hold at least length entries; a 1 selects one
            // two-argument helper and any other value selects a second, and both receive the
            // current character and the previous output.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.position = 0
                // Before the first character there is no earlier output, so the chain starts from
                // code 0.
                var previous = '\u0000'
                while (cursor.position < length) {
                    val position = cursor.position
                    val current = chars[cursor.position]
                    if (mask[cursor.position].toInt() == 1) {
                        masked[position] = unwrapping {
                            var method = ReflectionCache.methods[-2099486902]
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 24
                                val second = 1334 - Process.getGidForName("")
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar(),
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeName(3, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methods[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[position] = unwrapping {
                            var method = ReflectionCache.methods[-195520454]
                            if (method == null) {
                                val first = 3 - TextUtils.indexOf("", '0', 0, 0)
                                val second = Gravity.getAbsoluteGravity(0, 0) + 1473
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methods[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The chain carries forward the transformed character, not the input, so each
                    // output depends on all earlier ones.
                    previous = masked[cursor.position]
                    // This loop has no increment of its own; it ends only because this reflective
                    // call, given the cursor as both arguments, advances cursor.position.
                    unwrapping {
                        var method = ReflectionCache.methods[470937585]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 4,
                                -16775727 - Color.rgb(0, 0, 0),
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            ) as Class<*>
                            method = type.getMethod(
                                decodeName(NAME_SEED and 7, (NAME_SEED and 7) - 1, (NAME_SEED and 7) - 1),
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionCache.methods[470937585] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation greater than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Each code is lowered by shift, so a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = (chars[cursor.position].code - shift).toChar()
                    cursor.position++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved method from the name byte table.
        private fun decodeName(seed: Int, start: Int, count: Int): String {
            val bytes = methodNameBytes
            // With count 0, which every call here passes, the result is one character long.
            val size = 1 - count * 3
            // The first character is the low byte of 121 minus seed; each later character adds the
            // next table byte to the running value.
            var value = 121 - seed
            var position = 3 - start * 4
            val result = CharArray(size)
            var i = 0
            // Without a table the starting value is replaced by position plus size.
            if (bytes == null) {
                value = position + size
            }
            while (true) {
                val next = i + 1
                result[i] = (value.toByte().toInt() and 0xff).toChar()
                // The loop returns once size characters are written, so a one-character name never
                // reads the byte table.
                if (next == size) {
                    return String(result)
                }
                position++
                i = next
                value += bytes!![position]
            }
        }

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Any Throwable that has a cause is replaced by that cause, so a failure inside a
                // reflected method surfaces as its own exception rather than as the reflection
                // wrapper.
                throw e.cause ?: e
            }
    }

    /**
     * Holds the entry that ties pendingSource to the observer which issues generation requests.
     */
    private val observerRegistry = ObserverRegistry()
    /**
     * Requested once, while the view model is being constructed.
     */
    private val availableCode: LiveData<OperationResult2<ErrorModel, ActivationCode>> =
        activationCodeService.getAvailableCode()

    /**
     * All code updates meet here: the initial fetch and every success stream added by
     * requestNewCode, so whichever source emits last sets the shown code.
     */
    private val codeCallable: MediatorLiveData<ActivationCodeUi> =
        MediatorLiveData<ActivationCodeUi>().apply {
            addSource(availableCode.successes()) {
                value = ActivationCodeUi.Present(it!!)
            }

            addSource(availableCode.failures()) {
                value = ActivationCodeUi.None
            }
        }

    /**
     * Whenever codeCallable changes, the combiner sets its value to Unit.
     */
    private val pendingSource = TripleSourceLiveData<Unit>().apply {
        combiner.addSource(codeCallable) { value = Unit }

        observerRegistry.entries.add(
            ObserverRegistry.Entry(this, FunctionObserver { _ ->
                activationCodeService.generateActivationCode().let { codeData ->
                    loadingBehavior.track(codeData.loadingState())
                    // Only Other errors reach the error holder, labelled with their message; in
                    // every failure case the shown code is cleared to None through postValue.
                    codeData.onFailureResult { errorModel ->
                        val error = parseServiceError(errorModel)
                        if (error is ActivationCodeUiError.Other) {
                            errorBehavior.mutableState.value = Labeled(error, error.message)
                        }
                        codeCallable.postValue(ActivationCodeUi.None)
                    }.successes().let { successData ->
                        codeCallable.addSource(successData) {
                            codeCallable.value = ActivationCodeUi.Present(it!!)
                        }
                    }
                }
            })
        )
    }

    /**
     * Only ErrorModel.OperationResult becomes Other with its message; any other error becomes
     * None, which the failure handler does not publish.
     */
    private fun parseServiceError(error: ErrorModel): ActivationCodeUiError =
        when (error) {
            is ErrorModel.OperationResult -> ActivationCodeUiError.Other(error.message)
            else -> ActivationCodeUiError.None
        }
    /**
     * Wraps the mediator once, so every read of code returns this same wrapper.
     */
    private val codeValue: ObservableValue<ActivationCodeUi> = ObservableValue(codeCallable)
    val code: ObservableValue<ActivationCodeUi>
        get() = codeValue

    init {
        // Runs after the property initialisers above, so availableCode already exists; the
        // aggregator then tracks this fetch together with every later generation request.
        loadingBehavior.track(availableCode.loadingState())
    }

    fun requestNewCode() {
        // Only fires the trigger; the service call is made by the observer registered on
        // pendingSource.
        pendingSource.trigger.fire()
    }

    fun logScreen() {
        // The screen name and class strings are rebuilt by decode on each call and then interned.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decode(intArrayOf(), false, byteArrayOf(0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1)).intern(),
                decode(intArrayOf(), true, byteArrayOf()).intern(),
            )
        )
    }

    val error: ObservableValue<Labeled<ActivationCodeUiError>>
        get() = errorBehavior.errorValue

    override fun onErrorResolved(error: Labeled<ActivationCodeUiError>) {
        errorBehavior.onErrorResolved(error)
    }

    override fun onErrorNotResolved(error: Labeled<ActivationCodeUiError>) {
        // Calls the static notResolved on the holder class rather than on this view model's own
        // errorBehavior instance.
        ObservableStateHolder.notResolved(error)
    }

    /**
     * Reads the aggregator's flag, which is fed by the initial fetch and by each generation
     * request.
     */
    override val loading: ObservableValue<Boolean>
        get() = loadingBehavior.loading
}
