/*
 * Drives an onboarding step where the user picks a chip option or a Wi‑Fi option, or says they are
 * already connected, and then waits for a network. Chip and Wi‑Fi taps become navigation signals
 * and also mark the screen as ready. Readiness is combined with the network LiveData from
 * ConnectionFinder: readiness starts ConnectionTimeout, and a live connection stops it and emits a
 * success signal. The timeout's waiting flag and the network state give a connecting flag that
 * feeds the loading aggregator, and timeout errors are forwarded into the error holder.
 * Screen-view analytics names are built at runtime by a companion routine that calls reflectively
 * resolved, cached helper methods.
 */
package com.ixvaza.onboarding.internetconnection.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import com.ixvaza.onboarding.internetconnection.model.ConnectionError

import java.lang.reflect.Method

import common.BaseViewModel
import common.DecryptRuntime
import support.DecryptState
import o.ErrorResolver
import o.Labeled
import common.LiveChatSource
import common.Loadable
import o.LoadingAggregator
import o.ObservableStateHolder
import common.ReadOnlyLiveDataHolder
import common.Signal
import common.SourcedLiveData
import common.addSource
import common.deduplicated
import common.markHandled
import common.emitValue
import common.toReadOnly

/**
 * The constructor is private, so create() is the only way in, and each instance gets its own error
 * holder and loading aggregator.
 */
class InternetConnectionViewModel private constructor(
    private val connectionFinder: ConnectionFinder,
    private val connectionTimeout: ConnectionTimeout,
    private val analyticsLogger: AnalyticsLogger,
    private val errorBehavior: ObservableStateHolder<ConnectionError>,
    private val loadingAggregator: LoadingAggregator
) : BaseViewModel(), ErrorResolver<ConnectionError>, Loadable {

    /**
     * Chip and Wi‑Fi taps are both a navigation output and an input to readiness, so a single tap
     * does both jobs.
     */
    private val chipOptionRequested: MutableLiveData<Signal> = MutableLiveData()
    private val wifiOptionRequested: MutableLiveData<Signal> = MutableLiveData()
    /**
     * Only ever set to true in this class, either by an option tap or by
     * onAlreadyConnectedOptionRequested.
     */
    private val alreadyConnected: SourcedLiveData<Boolean>
    private val networkConnected: LiveData<Boolean>
    /**
     * True only while the timeout is waiting and the network is not yet connected.
     */
    private val connecting: LiveData<Boolean>
    private val navigateToSuccessSource: LiveChatSource<Signal>
    private val navigateToSuccessHolder: ReadOnlyLiveDataHolder<Signal>
    private val navigateToChipInstructiveHolder: ReadOnlyLiveDataHolder<Signal>
    private val navigateToWifiSelectionHolder: ReadOnlyLiveDataHolder<Signal>

    val navigateToSuccess: ReadOnlyLiveDataHolder<Signal>
        get() = navigateToSuccessHolder

    val navigateToChipInstructive: ReadOnlyLiveDataHolder<Signal>
        get() = navigateToChipInstructiveHolder

    val navigateToWifiSelection: ReadOnlyLiveDataHolder<Signal>
        get() = navigateToWifiSelectionHolder

    val error: ReadOnlyLiveDataHolder<Labeled<ConnectionError>>
        get() = errorBehavior.error

    override val loading: ReadOnlyLiveDataHolder<Boolean>
        get() = loadingAggregator.loading

    /**
     * Every field must be assigned before subscribeToConnectivity and setupErrorObserver run,
     * because they read connecting and connectionTimeout.
     */
    init {
        val optionChosen = SourcedLiveData<Boolean>()
        // The Signal payload is ignored; any emission from either request counts as ready.
        optionChosen.sources.add(wifiOptionRequested) { optionChosen.setValue(true) }
        optionChosen.sources.add(chipOptionRequested) { optionChosen.setValue(true) }
        alreadyConnected = optionChosen
        // The network request starts once per instance, at construction, and stays active until
        // onFinish stops it.
        networkConnected = connectionFinder.requestNetwork()
        val waitingForNetwork = LiveChatSource<Boolean>()
        // For example, waiting=true with connected=false yields true, and connected=true yields
        // false whatever waiting is. The waiting value is asserted non-null when the two are
        // combined.
        waitingForNetwork.addSource(networkConnected, connectionTimeout.waiting) { connected, waiting ->
            waitingForNetwork.setValue(waiting!! && !connected)
        }
        connecting = waitingForNetwork.deduplicated()
        val successSource = LiveChatSource<Signal>()
        // A connection wins: if connected is true, the timeout stops and success fires whether or
        // not ready is set. If not connected, the timeout starts only when ready is true. An
        // emission from either source re-runs this block, so start can be called more than once.
        successSource.addSource(alreadyConnected, networkConnected) { ready, connected ->
            if (connected) {
                connectionTimeout.stop()
                successSource.setValue(Signal())
            } else if (ready!!) {
                connectionTimeout.start()
            }
        }
        navigateToSuccessSource = successSource
        // The exposed holders are read-only views; navigation for chip and Wi‑Fi reuses the
        // request LiveData directly.
        navigateToSuccessHolder = navigateToSuccessSource.toReadOnly()
        navigateToChipInstructiveHolder = chipOptionRequested.toReadOnly()
        navigateToWifiSelectionHolder = wifiOptionRequested.toReadOnly()

        // These two calls come last because they depend on connecting and the timeout being wired
        // above.
        subscribeToConnectivity()
        setupErrorObserver()
    }

    /**
     * Builds the screen name and screen class at runtime with decrypt, interns both strings, and
     * logs one ScreenViewEvent.
     */
    fun logScreen() {
        // The seed and shift arguments come from platform calls combined with fixed offsets and
        // are passed straight into decrypt.
        val nameSeed = (KeyEvent.getDeadChar(0, 0) + 9925).toChar()
        val nameOut = arrayOfNulls<Any>(1)
        decrypt(nameSeed, charArrayOf(), charArrayOf(), TextUtils.getOffsetBefore("", 0), charArrayOf(), nameOut)
        val screenName = (nameOut[0] as java.lang.String).intern()
        val classSeed = (52817 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
        val classOut = arrayOfNulls<Any>(1)
        decrypt(classSeed, charArrayOf(), charArrayOf(), 1550003372 - TextUtils.getOffsetAfter("", 0), charArrayOf(), classOut)
        val screenClass = (classOut[0] as java.lang.String).intern()
        analyticsLogger.logEvent(ScreenViewEvent(screenName, screenClass))
    }

    fun onChipOptionRequested() {
        // postValue lets the call come from any thread; observers get the Signal later on the main
        // thread.
        chipOptionRequested.postValue(Signal())
    }

    fun onWifiOptionRequested() {
        wifiOptionRequested.postValue(Signal())
    }

    fun onAlreadyConnectedOptionRequested() {
        // This goes through the same readiness LiveData that option taps feed, so it triggers the
        // same start-timeout or success logic.
        alreadyConnected.postValue(true)
    }

    fun onFinish() {
        connectionFinder.stopRequests()
    }

    fun onResume() {
        // Rebinds alreadyConnected's sources on every resume.
        alreadyConnected.binder.rebind()
    }

    override fun onErrorResolved(error: Labeled<ConnectionError>) {
        // A resolved error only marks the pending error events as handled.
        errorBehavior.errorEvents.markHandled()
    }

    override fun onErrorNotResolved(error: Labeled<ConnectionError>) {
        // An unresolved error is re-published through ObservableStateHolder's static setError, not
        // through this instance's errorBehavior.
        ObservableStateHolder.setError(error)
    }

    private fun subscribeToConnectivity() {
        // Registering connecting makes loading reflect the time spent waiting for a network.
        loadingAggregator.addLoadingSource(connecting)
    }

    private fun setupErrorObserver() {
        // Each error the timeout emits is re-emitted into errorEvents, which back the public error
        // holder.
        errorBehavior.errorEvents.addSource(connectionTimeout.error) { error ->
            errorBehavior.errorEvents.emitValue(error)
        }
    }

    companion object {
        /**
         * These three keys are assigned by initCipherKeys when the companion initializes, before
         * decrypt can read them.
         */
        private var cipherKeyLong: Long = 0L
        private var cipherKeyInt: Int = 0
        private var cipherKeyChar: Char = '\u0000'
        /**
         * decodeName steps through this table; each byte is added to a running value.
         */
        private val nameTable = byteArrayOf()

        init {
            initCipherKeys()
        }

        @JvmStatic
        internal fun initCipherKeys() {
            cipherKeyLong = 8205551751029217665L
            cipherKeyInt = -1171367551
            cipherKeyChar = '\uc4af'
        }

        fun create(
            connectionFinder: ConnectionFinder,
            connectionTimeout: ConnectionTimeout,
            analyticsLogger: AnalyticsLogger
        ): InternetConnectionViewModel {
            // Fresh holders per view model, so error and loading state are never shared between
            // instances.
            val errorBehavior = ObservableStateHolder<ConnectionError>()
            val loadingAggregator = LoadingAggregator()
            return InternetConnectionViewModel(
                connectionFinder = connectionFinder,
                connectionTimeout = connectionTimeout,
                analyticsLogger = analyticsLogger,
                errorBehavior = errorBehavior,
                loadingAggregator = loadingAggregator
            )
        }

        // Decodes an obfuscated string into out[0], resolving its helper methods by reflection.
        private fun decrypt(seed: Char, key: CharArray, table: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            // The state carries the current index and the current char; the reflective helpers
            // read and update it.
            val state = DecryptState()
            // The copies keep the caller's arrays unchanged while the seed and shift are mixed in.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // One pass per data char, so the result always has data.size chars.
            while (state.index < data.size) {
                val first = try {
                    // On the first pass the class and method are resolved by reflection and cached
                    // under a fixed id. Later passes and later calls reuse the cached Method.
                    var method = DecryptRuntime.methodCache.get(1264827685)
                    if (method == null) {
                        val classId = Color.red(0) + 14
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = DecryptRuntime.loadClass(
                            classId,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 970,
                            Color.green(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        DecryptRuntime.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // This unwraps reflection's wrapper exception so the caller sees the helper's
                    // own exception, and rethrows the original when there is no cause.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = DecryptRuntime.methodCache.get(1116259111)
                    if (method == null) {
                        val classId = 39 - TextUtils.getOffsetAfter("", 0)
                        val classSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 524
                        val length = PointF.length(0.0f, 0.0f)
                        val type = DecryptRuntime.loadClass(
                            classId,
                            classSeed,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        DecryptRuntime.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key index cycles through the first four key chars as the loop advances.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method = DecryptRuntime.methodCache.get(-1432081152)
                    if (method == null) {
                        val type = DecryptRuntime.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 23,
                            306 - Process.getGidForName(""),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecryptRuntime.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second helper's result picks both the key slot and the table slot that this
                // step rewrites.
                val mixedNext = keyCopy[second].code * 32718
                val tableCharNext = tableCopy[first]
                val replacement = try {
                    var method = DecryptRuntime.methodCache.get(350408302)
                    if (method == null) {
                        val classId = View.MeasureSpec.getMode(0) + 33
                        val classSeed = (Process.myTid() shr 22) + 131
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (DecryptRuntime.loadClass(
                            classId,
                            classSeed,
                            (18516 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DecryptRuntime.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedNext, tableCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing into the copies means the next iteration sees the updated key and table.
                tableCopy[second] = replacement
                keyCopy[second] = state.current
                val dataChar = data[state.index]
                // Each output char is the updated key char XOR the data char XOR the three masked
                // companion keys. The result is then narrowed to 16 bits through toInt().toChar().
                result[state.index] = (keyCopy[second].code.toLong() xor dataChar.code.toLong()
                        xor (cipherKeyLong xor 0x71dff9d7ba2e5981L)
                        xor (cipherKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (cipherKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Decodes a reflective method name from the name table into out[0].
        private fun decodeName(offset: Int, start: Short, count: Short, out: Array<Any?>) {
            // The start index is offset*4+4, the output length is count*2+1 bytes, and the first
            // byte is start*3+110.
            var index = offset * 4 + 4
            val last = count * 2
            var value = start * 3 + 110
            val table: ByteArray? = nameTable
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                val previous = index
                index++
                value = previous + last
            }
            while (true) {
                bytes[position] = value.toByte()
                // With count 0, one byte is written and the method returns without reading the
                // table.
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has last+1 chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = table!![index]
                index++
                value += step
            }
        }
    }
}
