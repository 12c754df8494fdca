/*
 * Drives a password-recovery screen. It holds a form seeded with an optional email, sends that
 * email to the recovery service when continue is requested, and turns the service result into
 * loading state, error state and a navigation value carrying the email. Continue requests leave
 * the event stream through requestedEmail, which switchMaps into the service call. The single
 * result LiveData then fans out to the loading aggregator, the error handler and the navigation
 * source. Analytics event names and parameters are rebuilt at runtime by companion helpers whose
 * steps are methods looked up reflectively and cached in MethodCache.
 */
package com.ixvaza.onboarding.recoverpassword.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LiveData

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.onboarding.recoverpassword.service.RecoverPasswordService
import com.ixvaza.onboarding.recoverpassword.viewmodel.utils.RecoverPasswordForm

import java.lang.reflect.Method

import support.BackNavigation
import support.BaseViewModel
import support.CharDecodeState
import support.ContinueController
import common.ErrorModel
import o.EventStream
import kotlin.Pair
import o.Labeled
import o.LoadingSource
import o.LoadingAggregator
import support.LongDecodeState
import support.MethodCache
import o.NavigationController
import o.ObservableStateHolder
import o.ObservableValue
import o.ObserverRegistry
import support.OffsetDecodeState
import o.Resolver
import common.Result
import support.ScreenConfig
import o.TripleSourceLiveData
import o.ValueHolder
import androidx.core.os.bundleOf
import app.errorValues as failures
import app.isLoading
import o.setLabeled as showError
import app.successValues as successes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.switchMap
import o.observableValueOf as toObservableValue

/**
 * The constructor is private, so instances come only from create. The interfaces are satisfied by
 * delegation: back navigation goes to backDispatcher, error resolution to errorHandler, loading to
 * loadingAggregator, and continue handling to stringRes.
 */
class RecoverPasswordViewModel private constructor(
    email: String?,
    private val recoverPasswordService: RecoverPasswordService,
    private val logger: AnalyticsLogger,
    private val events: ScreenConfig,
    private val backDispatcher: BackNavigation,
    private val errorHandler: ObservableStateHolder<ErrorModel>,
    private val loadingAggregator: LoadingAggregator,
    private val stringRes: EventStream
) : BaseViewModel(), NavigationController by backDispatcher,
    Resolver<ErrorModel> by errorHandler,
    LoadingSource by loadingAggregator,
    ContinueController by stringRes {

    /**
     * A null email becomes an empty string through orEmpty, so the form always starts with a
     * non-null text. form.email and form.valid are the LiveData sources wired into continue,
     * navigation and enablement below.
     */
    val form: RecoverPasswordForm = RecoverPasswordForm(email.orEmpty())

    // Emits the form's email each time continue is requested.
    private val requestedEmail: TripleSourceLiveData<String> = stringRes.emitOnContinue<String>().also { trigger ->
        trigger.combiner.add(form.email) { trigger.setValue(it) }
    }

    /**
     * switchMap starts a new service call for each email requestedEmail emits, and follows only
     * the latest call's LiveData. The `!!` requires every emitted email to be non-null and throws
     * a NullPointerException otherwise.
     */
    private val recoverPasswordResult: LiveData<Result<ErrorModel, Unit>> =
        requestedEmail.switchMap { recoverPasswordService.recoverPassword(it!!) }

    /**
     * This is the private mutable side of navigation. Only createNavigation writes to it, once per
     * successful result, and the outside sees it read-only through navigateToSuccess.
     */
    private val navigateToSuccessSource: MediatorLiveData<ValueHolder<String>> = MediatorLiveData()

    /**
     * This has no initializer, so it must be assigned in init. There it wraps
     * navigateToSuccessSource after createNavigation has attached its source.
     */
    val navigateToSuccess: ObservableValue<ValueHolder<String>>

    /**
     * The Boolean is copied from ScreenConfig once, at construction. A later change in the config
     * does not reach this property.
     */
    val toolbarInverted: Boolean = events.toolbarInverted

    // The error state the screen observes (it shows a network error in a dialog).
    val error: ObservableValue<Labeled<ErrorModel>>
        get() = errorHandler.error

    /**
     * This getter reads from stringRes. bindForm feeds form.valid into
     * stringRes.canContinueSource, so enablement follows form validity.
     */
    override val canContinue: ObservableValue<Boolean>
        get() = stringRes.canContinue

    /**
     * The companion holds the factory and the string-building helpers. Their reflective lookups
     * are cached in the shared MethodCache under fixed integer ids, so each lookup runs at most
     * once per id.
     */
    companion object {
        /**
         * Each key constant is XORed with a fixed mask where it is used before it enters a result.
         * Changing a constant or its mask changes every character that the helper produces.
         */
        private const val STRING_KEY = 8205551751029217665L
        private const val STRING_INT_KEY = -1171367551
        private const val STRING_CHAR_KEY = '\u5770'
        private const val ERROR_STRING_KEY = -8107552826072070477L
        private const val SUCCESS_STRING_KEY = 1085529800534390677L

        /**
         * These byte tables are read by the three name builders. The index into a table starts at
         * an offset derived from the seeds, and each step adds the byte read to the running value.
         */
        private val nameTable = byteArrayOf()
        private val errorNameTable = byteArrayOf()
        private val successNameTable = byteArrayOf()

        /**
         * Each call builds its own BackNavigation, ObservableStateHolder, LoadingAggregator and
         * EventStream, so no navigation, error, loading or continue state is shared between view
         * models. The parameter named stringRes is the ScreenConfig and is passed on as events.
         */
        fun create(
            email: String?,
            recoverPasswordService: RecoverPasswordService,
            stringRes: ScreenConfig,
            logger: AnalyticsLogger
        ): RecoverPasswordViewModel {
            return RecoverPasswordViewModel(
                email = email,
                recoverPasswordService = recoverPasswordService,
                logger = logger,
                events = stringRes,
                backDispatcher = BackNavigation(),
                errorHandler = ObservableStateHolder(),
                loadingAggregator = LoadingAggregator(),
                stringRes = EventStream(ObserverRegistry())
            )
        }

        // Decodes an obfuscated string; the decoding steps are resolved reflectively and cached.
        private fun decodeString(
            seed: Char,
            keyChars: CharArray,
            tableChars: CharArray,
            shift: Int,
            encoded: CharArray
        ): String {
            // CharDecodeState carries the loop index and a value slot. The reflective calls below
            // receive the state object and read or update these.
            val state = CharDecodeState()
            val keyLength = keyChars.size
            val key = CharArray(keyLength)
            val tableLength = tableChars.size
            val table = CharArray(tableLength)
            // Working copies keep the caller's arrays unchanged, so the same inputs can be decoded
            // again with the same result.
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            // The seed is XORed into the first key char and the shift is added to table[2]. With a
            // seed char of code 0 and a shift of 0, both stay as given.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + shift.toChar().code).toChar()
            val length = encoded.size
            val decoded = CharArray(length)
            state.index = 0
            // One output char is produced per encoded char. An empty encoded array skips the loop
            // and every reflective call, and returns an empty string.
            while (state.index < length) {
                val first = try {
                    // The method is resolved on first use and then served from MethodCache by its
                    // id. The class-lookup arguments combine fixed numbers with platform values
                    // whose sign is mapped to -1, 0 or 1. For example, a positive zoom-controls
                    // timeout gives 1, and 1 - 1 = 0 becomes the third argument.
                    var method = MethodCache.methods.get(1264827685)
                    if (method == null) {
                        val classSeed = Color.argb(0, 0, 0, 0) + 14
                        val classId = Color.argb(0, 0, 0, 0) + 971
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = MethodCache.loadClass(
                            classSeed, classId,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val indexSeed = (-nameTable[0]).toByte()
                        val valueSeed = (indexSeed + 3).toByte()
                        method = type.getMethod(
                            decodeMethodName(indexSeed, valueSeed.toInt(), (valueSeed - 2).toByte().toInt()),
                            Any::class.java
                        )
                        MethodCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets callers see the
                    // original exception instead.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodCache.methods.get(1116259111)
                    if (method == null) {
                        val classSeed = 39 - (Process.myPid() shr 22)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = MethodCache.loadClass(
                            classSeed,
                            525 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val indexSeed = nameTable[0]
                        val valueSeed = indexSeed
                        method = type.getMethod(
                            decodeMethodName((-indexSeed).toByte(), valueSeed.toInt(), (valueSeed - 1).toByte().toInt()),
                            Any::class.java
                        )
                        MethodCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The first four key chars are cycled through by index % 4. At index 5, key[1] is
                // used and its code is multiplied by 32718. Once the index reaches 3, the key must
                // have at least four chars.
                val mixed = key[state.index % 4].code * 32718
                val firstChar = table[first]
                // This call returns nothing. It is made for its effect on state, whose value field
                // is read below when the key is updated.
                try {
                    var method = MethodCache.methods.get(-1432081152)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = MethodCache.loadClass(
                            24 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getTouchSlop() shr 8) + 307,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val indexSeed = (-nameTable[0]).toByte()
                        val valueSeed = (indexSeed + 1).toByte()
                        method = type.getMethod(
                            decodeMethodName(indexSeed, valueSeed.toInt(), valueSeed.toInt()),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // `second` comes from the second reflective call and must be a valid index into
                // both key and table.
                val secondMixed = key[second].code * 32718
                val secondChar = table[first]
                val swapped = try {
                    var method = MethodCache.methods.get(350408302)
                    if (method == null) {
                        method = (MethodCache.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 33,
                            131 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (TextUtils.getCapsMode("", 0, 0) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondMixed, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Position `second` in both table and key is overwritten on every step, so each
                // later character depends on all earlier ones. The key write must come before the
                // output line, which reads the updated key[second].
                table[second] = swapped
                key[second] = state.value
                val position = state.index
                val current = encoded[state.index]
                // The output char is the updated key char XOR the encoded char, further XORed with
                // the three masked constants, and then cut to its low 16 bits by toInt().toChar().
                // The three constant terms are the same for every character.
                decoded[position] = ((key[second].code xor current.code).toLong()
                        xor (STRING_KEY xor 0x71dff9d7ba2e5981L)
                        xor (STRING_INT_KEY.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (STRING_CHAR_KEY.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            return String(decoded)
        }

        // Builds a reflective method name from the name table.
        private fun decodeMethodName(indexSeed: Byte, valueSeed: Int, lengthSeed: Int): String {
            // The name has lengthSeed * 3 + 1 bytes. The first byte is 116 - valueSeed * 3, and
            // each later byte adds the next table byte, starting at indexSeed + 5 because the
            // index is incremented before it is read. With lengthSeed 0, the single byte is
            // returned without reading the table.
            var index = indexSeed + 4
            val table = nameTable
            val length = lengthSeed * 3 + 1
            var current = 116 - valueSeed * 3
            val out = ByteArray(length)
            var written = 0
            while (true) {
                out[written] = current.toByte()
                if (++written == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name's length equals
                    // the byte count. Sums past the byte range wrap through toByte.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += table[index]
            }
        }

        // Decodes an obfuscated string of the error analytics event.
        private fun decodeErrorString(key: Int, encoded: CharArray): String {
            // Decoding runs in two passes over the same state. The first pass stores a Long per
            // char, and the second pass narrows those Longs to chars.
            val state = LongDecodeState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index, so the loop relies on the second
            // reflective call to advance it. It would never end otherwise.
            while (state.index < encoded.size) {
                val position = state.index
                val current = encoded[state.index]
                val value = try {
                    var method = MethodCache.methods.get(-524510709)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            4 - KeyEvent.normalizeMetaState(0),
                            1438 - ImageFormat.getBitsPerPixel(0),
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        val valueSeed: Byte = 0
                        val lengthSeed = valueSeed
                        method = type.getMethod(
                            decodeErrorMethodName(valueSeed.toInt(), lengthSeed.toInt(), lengthSeed),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        MethodCache.methods.put(-524510709, method)
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each value from the first call is XORed with the masked error key before it is
                // stored. For example, a returned value of 0 stores just the masked constant.
                values[position] = value xor (ERROR_STRING_KEY xor 0x59298fe33e296edfL)
                try {
                    var method = MethodCache.methods.get(-1484494165)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getTapTimeout() shr 16) + 1600,
                            View.MeasureSpec.getMode(0).toChar()
                        ) as Class<*>
                        // Both call sites of decodeErrorMethodName pass a lengthSeed of 0. The
                        // name is therefore a single byte: 100 + 2 * valueSeed, giving 100 for the
                        // first method and 102 for this one.
                        val valueSeed: Byte = 1
                        val lengthSeed = (valueSeed - 1).toByte()
                        method = type.getMethod(
                            decodeErrorMethodName(valueSeed.toInt(), lengthSeed.toInt(), lengthSeed),
                            Any::class.java, Any::class.java
                        )
                        MethodCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The index must be reset, because the first pass leaves it at encoded.size and the
            // second loop would otherwise not run.
            state.index = 0
            while (state.index < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits of each stored Long.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    // This id is the same as in the first pass. If that pass ran at least once,
                    // the method is already cached, and this lookup branch is skipped even though
                    // it computes its class arguments differently.
                    var method = MethodCache.methods.get(-1484494165)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            4 - (ViewConfiguration.getScrollBarSize() shr 8),
                            1600 - KeyEvent.normalizeMetaState(0),
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        val valueSeed: Byte = 1
                        val lengthSeed = (valueSeed - 1).toByte()
                        method = type.getMethod(
                            decodeErrorMethodName(valueSeed.toInt(), lengthSeed.toInt(), lengthSeed),
                            Any::class.java, Any::class.java
                        )
                        MethodCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a reflective method name from the error name table.
        private fun decodeErrorMethodName(valueSeed: Int, lengthSeed: Int, indexSeed: Byte): String {
            // The output length is 1 - 2 * lengthSeed and the loop returns when written equals -2
            // * lengthSeed. With lengthSeed 0, one byte of valueSeed * 2 + 100 is written and no
            // table byte is read.
            var current = valueSeed * 2 + 100
            val doubled = lengthSeed * 2
            val table = errorNameTable
            var index = 3 - indexSeed * 3
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = 0
            while (true) {
                index++
                out[written] = current.toByte()
                val next = written + 1
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                current += table[index]
                written = next
            }
        }

        // Decodes an obfuscated string of the success analytics event.
        private fun decodeSuccessString(seed: Int, encoded: CharArray): String {
            // prepare returns a char array whose first four chars serve as a rolling key via index
            // % 4. Those four chars are dropped from the returned string.
            val state = OffsetDecodeState()
            val chars = OffsetDecodeState.prepare(SUCCESS_STRING_KEY xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                // offset is the output position. At index 6, for example, the offset is 2 and the
                // char is XORed with chars[2] before the reflective call maps it.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = SUCCESS_STRING_KEY
                val value = try {
                    var method = MethodCache.methods.get(-1235113930)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = PointF.length(0.0f, 0.0f)
                        val type = MethodCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1435,
                            (MotionEvent.axisFromString("") + 1).toChar()
                        ) as Class<*>
                        val indexSeed: Byte = 0
                        val lengthSeed = indexSeed
                        method = type.getMethod(
                            decodeSuccessMethodName(indexSeed.toInt(), lengthSeed, lengthSeed.toShort()),
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = value
                // As in decodeErrorString, the loop has no index increment of its own and depends
                // on this call to advance state.index.
                try {
                    var method = MethodCache.methods.get(234402381)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val classSeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 9
                        val classId = (ViewConfiguration.getEdgeSlop() shr 16) + 174
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (MethodCache.loadClass(
                            classSeed, classId,
                            (725 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the success name table.
        private fun decodeSuccessMethodName(indexSeed: Int, lengthSeed: Byte, valueSeed: Short): String {
            // The name has lengthSeed * 3 + 1 bytes and starts at valueSeed * 2 + 122. The call
            // site passes zeros, so the name is the single byte 122 and the table is not read.
            val last = lengthSeed * 3
            var index = 4 - indexSeed * 3
            var current = valueSeed * 2 + 122
            val table = successNameTable
            val out = ByteArray(last + 1)
            var written = 0
            while (true) {
                out[written] = current.toByte()
                if (written == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table[index]
                written++
                current += step
                index++
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block comes
     * after all the properties, so form and recoverPasswordResult already exist when it runs. Each
     * construction logs one screen view through logScreen.
     */
    init {
        createNavigation()
        navigateToSuccess = navigateToSuccessSource.toObservableValue()
        recoverPasswordResultListener()
        bindForm()
        logScreen()
    }

    private fun createNavigation() {
        // Each successful result pushes a new ValueHolder holding the form's current email. The
        // `!!` requires form.email to hold a value at that moment. The same success also logs one
        // custom analytics event with a single parameter.
        navigateToSuccessSource.addSource(recoverPasswordResult.successes()) {
            navigateToSuccessSource.setValue(ValueHolder(form.email.value!!))
            // Each seed is a platform timeout shifted right by 16, so only its high bits reach the
            // decoder.
            val paramKey = decodeSuccessString(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf()).intern()
            val paramValue = decodeSuccessString(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf()).intern()
            val eventName = decodeSuccessString(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf()).intern()
            logger.logEvent(
                CustomEvent(
                    eventName,
                    bundleOf(Pair(paramKey, paramValue))
                )
            )
        }
    }

    private fun bindForm() {
        // Every change of form.valid is copied into the event stream's canContinueSource, so
        // continue enablement always mirrors the latest validity.
        val source = stringRes.canContinueSource
        source.addSource(form.valid) { source.setValue(it) }
    }

    private fun recoverPasswordResultListener() {
        // The result's loading flag is added to the aggregator, so the delegated LoadingSource
        // reports loading while a recovery call is in flight.
        loadingAggregator.addLoadingSource(recoverPasswordResult.isLoading())

        // Custom failures are re-raised with their own message and detail, and they are not
        // logged. Any other failure is replaced by a default Custom error and logged as one
        // analytics event.
        errorHandler.errorEvents.addSource(recoverPasswordResult.failures()) { error ->
            if (error is ErrorModel.Custom) {
                errorHandler.errorEvents.showError(ErrorModel.Custom(error.message), error.message, error.detail)
            } else {
                errorHandler.errorEvents.showError(ErrorModel.Custom())
                val paramKey = decodeErrorString(Gravity.getAbsoluteGravity(0, 0) + 35507, charArrayOf()).intern()
                val paramValue = decodeErrorString(ExpandableListView.getPackedPositionChild(0L) + 56814, charArrayOf()).intern()
                val eventName = decodeErrorString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 56813, charArrayOf()).intern()
                logger.logEvent(
                    CustomEvent(
                        eventName,
                        bundleOf(Pair(paramKey, paramValue))
                    )
                )
            }
        }
    }

    /**
     * This is public and logs a new screen-view event on every call, in addition to the one made
     * from init. The two built strings become the event's two arguments.
     */
    fun logScreen() {
        logger.logEvent(
            ScreenViewEvent(
                decodeString(
                    (9239 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    charArrayOf(), charArrayOf(),
                    -1186186715 + View.getDefaultSize(0, 0),
                    charArrayOf()
                ).intern(),
                decodeString(
                    Color.alpha(0).toChar(),
                    charArrayOf(), charArrayOf(),
                    TextUtils.indexOf("", "", 0),
                    charArrayOf()
                ).intern()
            )
        )
    }

    /**
     * This forwards to stringRes. Its continue signal drives requestedEmail, which emits the
     * form's email and starts a service call through switchMap.
     */
    override fun continueRequested() {
        stringRes.continueRequested()
    }

    /**
     * Back handling is passed straight to the BackNavigation built in create.
     */
    override fun backRequested() {
        backDispatcher.backRequested()
    }
}
