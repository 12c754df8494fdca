/*
 * Backs a supplier-payment screen: it requests the payment URL from the service while the view
 * model is being built, and exposes a derived stream of that response as read-only live data the
 * screen navigates with. The same response feeds the loading aggregator for progress and the error
 * holder, which turns failures into `Option.Generic` with an optional message and detail. Both
 * error callbacks request back navigation, one after clearing the error and the other after
 * reporting it as unresolved. The screen-view analytics event uses two strings built at run time
 * by the companion object from numeric seeds, through helper methods it finds by reflection and
 * caches in a shared cache.
 */
package com.ixvaza.selfManagment.ui.suppliersPayment.viewModel

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.selfManagment.service.SelfManagmentService
import java.lang.reflect.Method
import support.BaseViewModel
import support.CipherState
import support.ErrorModel
import o.ErrorState
import o.Labeled
import o.LoadingSource as Loading
import o.LoadingAggregator
import o.DefaultNavigationController as NavigationBehavior
import o.NavigationController
import o.ObservableStateHolder
import o.ObservableValue
import o.Resolver
import o.TextTriple
import o.Option
import common.ReadOnlyLiveDataHolder
import support.ReflectionCache
import o.clearError
import o.mapError
import o.mapLoading
import o.successes as mapSuccess
import o.postError

/**
 * The constructor is private, so instances come only from `create`, which supplies a fresh
 * aggregator, error holder and navigation controller for each view model. The `by` clauses make
 * the view model itself a `Resolver`, `NavigationController` and `Loading` by forwarding to those
 * objects, while the two resolver callbacks below are overridden here.
 */
class SuppliersPaymentViewModel private constructor(
    private val selfManagmentService: SelfManagmentService,
    private val analyticsLogger: AnalyticsLogger,
    private val loadingAggregator: LoadingAggregator,
    private val errorBehavior: ObservableStateHolder<Option>,
    private val navigationBehavior: NavigationController,
) : BaseViewModel(),
    Resolver<Option> by errorBehavior,
    NavigationController by navigationBehavior,
    Loading by loadingAggregator {

    /**
     * The service call runs as the instance is constructed, once per view model; the loading,
     * error and navigation streams below are all derived from this one response object.
     */
    private val suppliersPaymentResponse = selfManagmentService.getSuppliersPaymentUrl()
    private val suppliersPaymentUrlHost = suppliersPaymentResponse.mapSuccess()
    /**
     * Wrapping the derived stream as read-only lets the screen observe the navigation target
     * without being able to post values into it.
     */
    val navigateToSuppliersPaymentWebView = ReadOnlyLiveDataHolder(suppliersPaymentUrlHost)

    // The error state the screen observes (it shows a server error in a dialog).
    val error: ObservableValue<Labeled<Option>>
        get() = errorBehavior.error

    /**
     * Property initializers above run before this block, so `suppliersPaymentResponse` already
     * exists when the loading and error sources are attached to it.
     */
    init {
        setupLoading()
        setupErrorResolution()
    }

    private fun setupLoading() {
        // The aggregator merges this loading stream into the state the view model exposes through
        // its `Loading` delegation.
        loadingAggregator.addLoadingSource(
            suppliersPaymentResponse.mapLoading()
        )
    }

    private fun setupErrorResolution() {
        // Each error result from the response is posted to the mediator the screen observes. A
        // `TextTriple` forwards its message and detail; any other error posts `Option.Generic`
        // with no text.
        errorBehavior.errorMediator.addSource(suppliersPaymentResponse.mapError()) { result ->
            when (result) {
                is TextTriple -> errorBehavior.errorMediator.postError(
                    Option.Generic,
                    result.message,
                    result.detail
                )

                else -> errorBehavior.errorMediator.postError(Option.Generic)
            }

        }
    }

    /**
     * Each call builds the screen name and screen class and then logs exactly one
     * `ScreenViewEvent`.
     */
    fun onViewIsOnForeground() {
        // These seeds combine platform calls made with fixed arguments and constants. They are
        // passed straight to `decode`, which writes the resulting string into the holder.
        val screenNameAdder = (ExpandableListView.getPackedPositionGroup(0L) + 39).toShort()
        val screenNameLengthSeed = ExpandableListView.getPackedPositionChild(0L) - 85
        val screenNameCharSeed = KeyEvent.getDeadChar(0, 0) - 1029002332
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val screenNameMask =
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte()
        val screenNameIndexSeed = -667581979 + ExpandableListView.getPackedPositionGroup(0L)
        // `decode` returns nothing, so this one-element array acts as its output slot.
        val screenNameHolder = arrayOfNulls<Any>(1)
        decode(
            screenNameAdder,
            screenNameLengthSeed,
            screenNameCharSeed,
            screenNameMask,
            screenNameIndexSeed,
            screenNameHolder
        )
        // The cast relies on `decode` always ending by storing `builder.toString()` into slot 0.
        // `intern` returns the canonical instance of the string.
        val screenName = (screenNameHolder[0] as String).intern()

        // The screen class is built the same way as the name, with its own set of seeds.
        val screenClassAdder = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 27).toShort()
        val screenClassLengthSeed = -74 - TextUtils.getOffsetAfter("", 0)
        val screenClassCharSeed = Color.red(0) - 1029002329
        val screenClassMask = KeyEvent.keyCodeFromString("").toByte()
        val screenClassIndexSeed = -667581967 - (ViewConfiguration.getTapTimeout() shr 16)
        val screenClassHolder = arrayOfNulls<Any>(1)
        decode(
            screenClassAdder,
            screenClassLengthSeed,
            screenClassCharSeed,
            screenClassMask,
            screenClassIndexSeed,
            screenClassHolder
        )
        val screenClass = (screenClassHolder[0] as String).intern()

        analyticsLogger.logEvent(ScreenViewEvent(screenName, screenClass))
    }

    /**
     * Clearing the error first stops observers from showing it again before the screen navigates
     * back.
     */
    override fun onErrorResolved(value: Labeled<Option>) {
        errorBehavior.errorMediator.clearError()
        navigationBehavior.backRequested()
    }

    /**
     * The unresolved value is handed to the holder's static reporter, and then the screen still
     * navigates back.
     */
    override fun onErrorNotResolved(value: Labeled<Option>) {
        ObservableStateHolder.reportUnresolved(value)
        navigationBehavior.backRequested()
    }

    /**
     * All fields here are shared by every instance. `stepCounter` and `turnCounter` keep their
     * values between `decode` calls, so each call continues from the counter state the previous
     * call left.
     */
    companion object {

        /**
         * Most uses XOR this constant with a widened value and then narrow the result to `Int`,
         * `Short` or `Byte`, so only its low bits reach the output.
         */
        private const val CIPHER_KEY = 0x38ded71b10092fc0L
        /**
         * `decodeName` reads these bytes as deltas added to a running value after its first
         * character.
         */
        private val nameData = byteArrayOf()
        /**
         * `charKey`, `lengthKey` and `indexKey` are passed as the second argument to the char,
         * length and index helpers; `lengthKey` and `indexKey` are also XORed with `CIPHER_KEY`
         * directly.
         */
        private var charKey = 0
        private var lengthKey = 0
        private var encodedBytes: ByteArray? = null
        /**
         * Nothing in this object assigns `encodedShorts`, so it stays null; `decode` reads it only
         * on the paths taken when no byte table is available.
         */
        private var encodedShorts: ShortArray? = null
        private var indexKey = 0
        /**
         * Both counters are updated only as (some value + constant) % 128. They start at 0 and 1
         * and only grow by positive constants, so they stay in 0..127.
         */
        private var stepCounter = 0
        private var turnCounter = 1

        /**
         * The companion initializer runs when the class is loaded, before any `decode` call, so
         * the keys are set before `onViewIsOnForeground` can use them.
         */
        init {
            initCipherKeys()
        }

        /**
         * Only the service and the logger come from the caller; the other collaborators are
         * created new for each view model.
         */
        fun create(
            selfManagmentService: SelfManagmentService,
            analyticsLogger: AnalyticsLogger,
        ): SuppliersPaymentViewModel = SuppliersPaymentViewModel(
            selfManagmentService = selfManagmentService,
            analyticsLogger = analyticsLogger,
            loadingAggregator = LoadingAggregator(),
            errorBehavior = ObservableStateHolder<Option>(),
            navigationBehavior = NavigationBehavior(),
        )

        /**
         * `encodedBytes` is set to a non-null array here, so `decode` takes its byte-table paths
         * rather than the `encodedShorts` ones.
         */
        private fun initCipherKeys() {
            indexKey = 935547355
            lengthKey = 269037475
            encodedBytes = byteArrayOf()
            charKey = 761035628
        }

        // Decodes an obfuscated string from the given seeds and stores it in result[0].
        private fun decode(
            adder: Short,
            lengthSeed: Int,
            charSeed: Int,
            xorMask: Byte,
            indexSeed: Int,
            result: Array<Any?>
        ) {
            // `state` carries the read index, the loop position and the current and previous
            // characters between the helper call and the loop below.
            val state = CipherState()
            val builder = StringBuilder()
            // The length comes from a static helper called with (`lengthSeed`, `lengthKey`).
            val lengthKeyValue = lengthKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = lengthSeed
                // The `Method` is resolved once: its class comes from `ReflectionCache.loadClass`
                // and its name from `decodeName`, and it is then stored under this key. Later
                // calls skip the lookup.
                var method = ReflectionCache.methods[-1932739849]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                        1636 - View.MeasureSpec.getSize(0),
                        (ExpandableListView.getPackedPositionType(0L) + 30707).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameOffset: Byte = nameSeed
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-1932739849] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the helper, so rethrowing the cause gives
                // callers the helper's own exception whenever there is one.
                throw e.cause ?: e
            }
            // A helper result of -1 means the length must be recovered from the tables instead;
            // `encoded` records that case, and it is tested again when the start index is
            // adjusted.
            val encoded = if (length == -1) 1 else 0
            if (encoded != 0) {
                // The byte table is copied into a new array with each byte replaced by the byte
                // helper's result. `encodedBytes` itself is not modified.
                var bytes = encodedBytes
                if (bytes != null) {
                    val start = stepCounter + 21
                    turnCounter = start % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val turn = turnCounter + 19
                        stepCounter = turn % 128
                        // The parity of `turn` picks between two branches. Both fetch the byte
                        // helper under the same cache key, building the class seeds from different
                        // platform calls.
                        if (turn % 2 != 0) {
                            val value = bytes[index]
                            val decodedByte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.methods[-553899606]
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        20 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        TextUtils.getCapsMode("", 0, 0) + 1303,
                                        (Color.green(0) + 50760).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 2
                                    val nameOffset = (nameSeed - 2).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods[-553899606] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedByte
                            index %= 0
                        } else {
                            val value = bytes[index]
                            val decodedByte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.methods[-553899606]
                                if (method == null) {
                                    val classSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 20
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val type = ReflectionCache.loadClass(
                                        classSeed,
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1303,
                                        (50760 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 2
                                    val nameOffset = (nameSeed - 2).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods[-553899606] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedByte
                            // This branch moves to the next byte after storing the helper's
                            // result.
                            index++
                        }
                        // Each pass chains the two counters, so the counter values left after the
                        // loop depend on the table size.
                        val next = stepCounter + 81
                        turnCounter = next % 128
                    }
                    // The transformed copy is used only for the null test below; the length read
                    // that follows indexes `encodedBytes` directly.
                    bytes = decoded
                }
                // The position comes from the index helper with (`indexSeed`, `indexKey`). The
                // table entry at that position and a key part from `lengthKey` are added and
                // narrowed to `Byte`, so `length` ends up in -128..127. For example, 120 + 20 =
                // 140 narrows to -116, and no characters are produced.
                if (bytes != null) {
                    val turn = turnCounter + 123
                    stepCounter = turn % 128
                    val first: Byte
                    val keyPart: Long
                    if (turn % 2 != 0) {
                        val source = encodedBytes
                        val indexKeyValue = indexKey
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = indexKeyValue
                            args[0] = indexSeed
                            var method = ReflectionCache.methods[-1932739849]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    4 - TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1636,
                                    (Color.green(0) + 30707).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameOffset: Byte = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[-1932739849] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        first = (source!![position] / 4097949222186856384L).toInt().toByte()
                        keyPart = lengthKey.toLong() or CIPHER_KEY
                    } else {
                        val source = encodedBytes
                        val indexKeyValue = indexKey
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = indexKeyValue
                            args[0] = indexSeed
                            var method = ReflectionCache.methods[-1932739849]
                            if (method == null) {
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    4 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                    1636 - TextUtils.getTrimmedLength(""),
                                    ((Process.myPid() shr 22) + 30707).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameOffset: Byte = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[-1932739849] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        first = (source!![position].toLong() xor CIPHER_KEY).toInt().toByte()
                        keyPart = lengthKey.toLong() xor CIPHER_KEY
                    }
                    length = (first + keyPart.toInt()).toByte().toInt()
                } else {
                    // This is the short-table variant: the entry at `indexSeed` plus the XORed
                    // `indexKey`, combined with `CIPHER_KEY` and added to the XORed `lengthKey`,
                    // narrowed to `Short`.
                    length = ((encodedShorts!![indexSeed + (indexKey.toLong() xor CIPHER_KEY).toInt()].toLong()
                            xor CIPHER_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
                }
            }
            // Only a positive length produces characters; otherwise `result` receives an empty
            // string.
            if (length > 0) {
                var counter = turnCounter
                val next = counter + 31
                stepCounter = next % 128
                // Characters are read backwards from `start`, because `state.index` is decremented
                // on each read. The start moves up by one only when the length came from the
                // tables and the advanced counter is even.
                val start = indexSeed + length - 2 + (indexKey.toLong() xor CIPHER_KEY).toInt()
                val adjustment: Int
                if ((encoded xor 1) == 0) {
                    counter += 105
                    stepCounter = counter % 128
                    adjustment = if (counter % 2 == 0) 1 else 0
                } else {
                    adjustment = 0
                }
                state.index = start + adjustment
                val charKeyValue = charKey
                // The char helper gets the state, `charSeed`, `charKey` and the builder, and
                // returns a builder. `state.current` is then appended, so the first character is
                // whatever the state holds after this call.
                val output = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKeyValue
                    args[1] = charSeed
                    args[0] = state
                    var method = ReflectionCache.methods[1461278001]
                    if (method == null) {
                        val classSeed = 4 - Gravity.getAbsoluteGravity(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            classSeed,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 988,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameOffset, nameOffset.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods[1461278001] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (output as StringBuilder).append(state.current)
                state.previous = state.current
                // This XORed copy again serves only as a null test; the loop reads from
                // `encodedBytes` and XORs each entry itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val turn = stepCounter + 81
                    turnCounter = turn % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val step = stepCounter + 75
                        turnCounter = step % 128
                        decoded[i] = (bytes[i].toLong() xor CIPHER_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    useBytes = 1
                } else {
                    val turn = turnCounter + 29
                    stepCounter = turn % 128
                    useBytes = 0
                }
                // Position starts at 1 because one character is already appended, so the loop adds
                // `length - 1` more. For a length of 3, positions 1 and 2 follow the first
                // character, giving 3 in all.
                state.position = 1
                val turn = stepCounter + 79
                turnCounter = turn % 128
                while (state.position < length) {
                    if (useBytes != 0) {
                        // Each character is the previous character's code plus ((entry + `adder`)
                        // narrowed, XOR `xorMask`). For example, with a previous code of 97, a
                        // narrowed sum of 2 and a mask of 0, the next code is 99.
                        val value = (encodedBytes!![state.index--].toLong() xor CIPHER_KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + adder).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor CIPHER_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + adder).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The result slot is written on every path that does not throw, with an empty string
            // when no characters were built.
            result[0] = builder.toString()
        }

        // Builds a lookup name from the seeds and the name data and stores it in result[0].
        private fun decodeName(seed: Int, offsetSeed: Byte, lengthSeed: Short, result: Array<Any?>) {
            // The name has `lengthSeed * 4 + 1` bytes: the first is `seed + 104`, and each later
            // byte adds the next `nameData` entry to the running value. Every call site passes 0
            // for both offset and length, so `last` is 0 and one byte is returned without reading
            // `nameData`.
            val data = nameData
            val last = lengthSeed * 4
            var index = 4 - offsetSeed * 3
            var value = seed + 104
            val chars = ByteArray(last + 1)
            var position: Int
            if (data == null) {
                position = 0
                index++
                value += last
            } else {
                position = 0
            }
            while (true) {
                chars[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned code, so
                    // negative bytes become codes 128..255.
                    result[0] = String(chars, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = data[index]
                index++
                value += next
            }
        }
    }
}
