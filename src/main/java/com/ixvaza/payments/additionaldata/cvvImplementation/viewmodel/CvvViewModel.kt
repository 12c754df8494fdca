/*
 * Holds the state of a CVV entry screen: the typed text, whether a character is currently shown,
 * and whether continuing is allowed. The visibility flag mirrors the timeout's running flow, and
 * onTextChanged starts or stops that timeout. At construction, the continue behavior gets an
 * enabler that is true only when the text length equals cvvLength, and back and continue calls are
 * delegated to the two behavior objects made in create. Analytics screen names are rebuilt at
 * runtime by decode, which steps a DecoderState through reflective helpers kept in
 * ReflectionCache.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.payments.additionaldata.cvvImplementation.VisibilityTimeout
import com.ixvaza.viewmodelutils.behavior.BackBehavior
import com.ixvaza.viewmodelutils.behavior.BackBehaviorWithEnablers
import com.ixvaza.viewmodelutils.behavior.ContinueBehavior
import com.ixvaza.viewmodelutils.behavior.ContinueBehaviorWithEnablers
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import support.DecoderState
import support.ReflectionCache
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class CvvViewModel private constructor(
    val cvvLength: Int,
    private val timeout: VisibilityTimeout,
    private val logger: AnalyticsLogger,
    private val backBehavior: BackBehaviorWithEnablers,
    private val continueBehavior: ContinueBehaviorWithEnablers,
) : ViewModel(), BackBehavior by backBehavior, ContinueBehavior by continueBehavior {
    /**
     * Started eagerly, so the value tracks the timeout from construction rather than only while
     * collected. Until the timeout emits, it reads false.
     */
    private val characterVisibleFlow =
        timeout.running
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    /**
     * Exposed as read-only so observers cannot set visibility themselves.
     */
    val isCharacterVisible: StateFlow<Boolean> get() = characterVisibleFlow
    /**
     * Views write the typed text here, and the continue enabler reads it.
     */
    val cvv = MutableStateFlow("")

    init {
        // This must stay below the declaration of cvv. Initializers run in order, and the enabler
        // reads cvv.
        addEnablers()
    }

    fun logScreen() {
        val screenName = decode(KeyEvent.keyCodeFromString("") + 23291, charArrayOf()).intern()
        val screenClass = decode((ViewConfiguration.getTouchSlop() shr 8) + 34511, charArrayOf()).intern()
        logger.logEvent(ScreenViewEvent(screenName, screenClass))
    }

    /**
     * A true argument starts the timeout and a false one stops it. Callers choose which case
     * applies.
     */
    fun onTextChanged(start: Boolean) {
        if (start) {
            timeout.start()
        } else {
            timeout.stop()
        }
    }

    private fun addEnablers() {
        continueBehavior.addEnablers {
            // With cvvLength 3, the text "12" gives false, "123" gives true and "1234" gives
            // false, so continuing needs an exact length.
            this@CvvViewModel.enabler(cvv.cvvLengthFlow(cvvLength))
        }
    }

    private fun Flow<String>.cvvLengthFlow(cvvLength: Int): Flow<Boolean> = CvvLengthFlow(this, cvvLength)

    companion object {
        // Fresh behavior objects are built for each view model, so their enablers are never shared
        // between instances.
        fun create(
            cvvLength: Int,
            timeout: VisibilityTimeout,
            logger: AnalyticsLogger,
        ): CvvViewModel {
            val backBehavior = BackBehaviorWithEnablers()
            val continueBehavior = ContinueBehaviorWithEnablers()
            return CvvViewModel(
                cvvLength = cvvLength,
                timeout = timeout,
                logger = logger,
                backBehavior = backBehavior,
                continueBehavior = continueBehavior,
            )
        }
    }
}

private class CvvLengthFlow(
    private val flow: Flow<String>,
    private val cvvLength: Int,
) : Flow<Boolean> {
    /**
     * The flow is cold: each collect subscribes to the text flow again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CvvLengthCollector(collector, cvvLength))
    }
}

private class CvvLengthCollector(
    private val collector: FlowCollector<Boolean>,
    private val cvvLength: Int,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A value is emitted for every upstream text, repeats included. Downstream sees every
        // change.
        collector.emit(value.length == cvvLength)
    }
}

private const val STRING_KEY = 6275565270027608399L

private val nameData = byteArrayOf()

// Looks a reflective helper up once and keeps it in the shared cache.
private fun cachedMethod(key: Int, lookup: () -> Method): Method {
    // Helpers are keyed by an int, and the lookup runs only on a cache miss.
    var method = ReflectionCache.methods[key]
    if (method == null) {
        method = lookup()
        ReflectionCache.methods[key] = method
    }
    // The value is non-null here, either from the cache or freshly stored.
    return method as Method
}

private fun nextIndexMethod(first: Int, second: Int, third: Char): Method {
    val owner = ReflectionCache.loadClass(first, second, third) as Class<*>
    return owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
}

// Moves the decoder state on to the next character.
private fun advance(state: DecoderState, lookup: () -> Method) {
    try {
        cachedMethod(-1484494165, lookup).invoke(null, state, state)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions from the target in InvocationTargetException. Rethrowing
        // the cause surfaces the original error.
        throw e.cause ?: e
    }
}

// Rebuilds an encoded string literal through the cached reflective helpers.
private fun decode(key: Int, chars: CharArray): String {
    val state = DecoderState()
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    // In the first pass, a reflective helper maps each character code, together with the state, to
    // a long. advance then moves state.index on.
    while (state.index < chars.size) {
        val index = state.index
        val char = chars[state.index]
        val value = try {
            // The owner class is loaded once and kept under this key. The three loadClass
            // arguments are worked out from platform values.
            cachedMethod(-524510709) {
                val minVolume = AudioTrack.getMinVolume()
                val owner = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getEdgeSlop() shr 16),
                    1439 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                ) as Class<*>
                owner.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            }.invoke(null, char.code, state, state) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The helper's result is xored with a fixed mask made from two constants before it is
        // stored.
        values[index] = value xor (STRING_KEY xor 0x59298fe33e296edfL)
        advance(state) {
            nextIndexMethod(
                3 - Process.getGidForName(""),
                ImageFormat.getBitsPerPixel(0) + 1601,
                View.MeasureSpec.getSize(0).toChar(),
            )
        }
    }
    val decoded = CharArray(length)
    state.index = 0
    // In the second pass, each stored long is narrowed to a char, keeping its low 16 bits.
    while (state.index < chars.size) {
        decoded[state.index] = values[state.index].toInt().toChar()
        advance(state) {
            nextIndexMethod(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                ImageFormat.getBitsPerPixel(0) + 1601,
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
            )
        }
    }
    return String(decoded)
}

// Rebuilds the name of a reflective helper method.
private fun decodeName(count: Int, offset: Int, base: Int): String {
    // The result has count * 3 + 1 bytes. With count 0, the loop writes one byte and returns
    // before reading nameData.
    var position = 3 - offset * 4
    val last = count * 3
    val data = nameData
    var current = 102 - base * 2
    val bytes = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        position++
        bytes[index] = current.toByte()
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Each later byte is the previous byte plus the next delta from nameData. The reads start
        // at index 4 - offset * 4.
        current += data[position]
    }
}
