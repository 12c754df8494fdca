/*
 * Keeps a validated string input in nameLiveData and republishes its raw value through a
 * TripleSourceLiveData whenever the input is valid, exposing that output as valueSource. refresh()
 * asks the mediator to run again. trackDniScreenView() logs a ScreenViewEvent whose event name is
 * rebuilt on each call by the companion's decrypt routine. decrypt finds helper methods by
 * reflection, caches them in ClassResolver.methodCache and mixes their results with fixed key
 * fields to produce each character. Several members also rewrite counters that the companion
 * shares across instances.
 */
package payment

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent

import java.lang.reflect.Method
import support.CipherState
import support.ClassResolver
import o.BaseViewModel
import o.ObservableBindingLiveData
import o.ObservableValue
import o.TripleSourceLiveData
import o.ValueHolder
import o.DniValidator as InputFieldObservable
import o.FieldValidator as ValidatedInput

/**
 * The constructor is private, so instances come only from create, which supplies the
 * AnalyticsLogger used by trackDniScreenView.
 */
class PaymentAdditionalDataDniViewModel private constructor(private val analyticsLogger: AnalyticsLogger) : BaseViewModel() {
    /**
     * Receives its first value in init, before the mediator subscribes to it.
     */
    private val nameLiveData: ObservableBindingLiveData<ValidatedInput<String>> = ObservableBindingLiveData()
    /**
     * Assigned in init only after the combiner on nameLiveData has been registered.
     */
    private val tripleLiveData: TripleSourceLiveData<ValueHolder<String>>

    /**
     * Wraps tripleLiveData, so it has to be built after it in init.
     */
    private val valueLiveData: ObservableValue<ValueHolder<String>>

    /**
     * Returns nameLiveData itself; the surrounding arithmetic only rewrites guardCounter from
     * guardSeed modulo 128.
     */
    val screenName: ObservableBindingLiveData<ValidatedInput<String>>
        get() {
            val zero = 2 % 2
            val seed = guardSeed
            val next = seed + 103
            guardCounter = next % 128
            val parity = next % 2
            val current = nameLiveData
            val after = seed + 109
            guardCounter = after % 128
            if (after % 2 != 0) {
                val unreachable = 39 / 0
            }
            return current
        }

    /**
     * Returns valueLiveData, the wrapped mediator output; the surrounding arithmetic writes
     * guardSeed from guardCounter modulo 128.
     */
    val valueSource: ObservableValue<ValueHolder<String>>
        get() {
            val zero = 2 % 2
            var counter = guardCounter
            val next = counter + 65
            guardSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val current = valueLiveData
            counter += 119
            guardSeed = counter % 128
            val parity = counter % 2
            return current
        }

    /**
     * Order matters: the source gets its validator first, the mediator then subscribes to it, and
     * tripleLiveData and valueLiveData are assigned last because valueLiveData wraps
     * tripleLiveData.
     */
    init {
        // A fresh InputFieldObservable becomes the validated input whose raw string the combiner
        // republishes.
        nameLiveData.setNewValue(InputFieldObservable())
        val mediator = TripleSourceLiveData<ValueHolder<String>>()
        val source = nameLiveData
        // On continue (refresh), republish the raw value when the validated input is valid
        mediator.combiner.add(source) { input ->
            if (input.isValid()) {
                // Invalid input sets nothing, so the mediator keeps the raw value it last held.
                mediator.setValue(ValueHolder(input.getRawValue()))
            }
        }
        tripleLiveData = mediator
        valueLiveData = ObservableValue(tripleLiveData)
    }

    fun refresh() {
        val zero = 2 % 2
        val next = guardSeed + 29
        guardCounter = next % 128
        val parity = next % 2
        // Delegates to the mediator's trigger. guardSeed is only read here, and guardCounter is
        // written twice, so the second write wins.
        tripleLiveData.trigger.refresh()
        val after = guardSeed + 125
        guardCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * Builds the event name on every call instead of storing it, then logs it with the class name
     * as the second ScreenViewEvent argument.
     */
    fun trackDniScreenView() {
        val zero = 2 % 2
        val logger = analyticsLogger
        val defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam
        val indexBase = TextUtils.indexOf("", "", 0)
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shr 6 yields 0; for
        // example, priority 0 gives the char with code 38320.
        val key = ((38320 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar())
        val offset = 1529636137 + indexBase
        val initial = charArrayOf()
        val table = charArrayOf()
        val encoded = charArrayOf()
        // Single-slot array that decrypt fills as an out parameter.
        val result = arrayOfNulls<Any>(1)
        decrypt(key, initial, table, offset, encoded, result)
        // intern returns the canonical String instance for the decoded text.
        val eventName = (result[0] as String).intern()
        logger.logEvent(ScreenViewEvent(eventName, "PaymentAdditionalDataDniViewModel"))
        val next = guardSeed + 83
        guardCounter = next % 128
        if (next % 2 != 0) return
    }

    /**
     * Everything here is static, so all view model instances share the cursors, counters and key
     * fields.
     */
    companion object {
        /**
         * In decrypt, cursorA is only read and cursorB is only written, and each write is reduced
         * modulo 128.
         */
        private var cursorA: Int
        private var cursorB: Int
        /**
         * Read and rewritten by the accessors, refresh and trackDniScreenView; they start at 0 and
         * 1.
         */
        private var guardCounter: Int
        private var guardSeed: Int
        /**
         * Set by initXorKeys during static init. decrypt XORs each one with a single fixed 64-bit
         * mask, truncates the Int and Char results back to their width, and folds all three into
         * every output character.
         */
        private var xorKeyLong: Long = 0L
        private var xorKeyInt: Int = 0
        private var xorKeyChar: Char = '\u0000'
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int

        /**
         * The plain fields are assigned before initXorKeys runs, and guardCounter is derived last
         * from the newly set guardSeed.
         */
        init {
            encodedLength = 12
            cursorA = 0
            cursorB = 1
            guardCounter = 0
            guardSeed = 1
            initXorKeys()
            val next = guardSeed + 61
            // With guardSeed at 1, this stores (1 + 61) % 128 = 62.
            guardCounter = next % 128
            val parity = next % 2
        }

        private fun initXorKeys() {
            xorKeyLong = 8205551751029217665L
            xorKeyInt = -1171367551
            xorKeyChar = '\u15ed'
        }

        fun create(analyticsLogger: AnalyticsLogger): PaymentAdditionalDataDniViewModel {
            return PaymentAdditionalDataDniViewModel(analyticsLogger)
        }

        /**
         * Builds an ISO-8859-1 string. The first byte is base * 3 + 110, and each later byte
         * subtracts the next encodedBytes entry, read from position 4 - 3 * offset onward. Every
         * caller here passes size 0.
         */
        private fun decodeString(offset: Short, base: Short, size: Short, out: Array<Any?>) {
            var value = base * 3 + 110
            val doubled = size * 2
            val bytes = encodedBytes
            var position = 4 - offset * 3
            // The length is 1 - 2 * size, so only a size of 0 or below gives a valid length; size
            // 0 gives one byte.
            val result = ByteArray(1 - doubled)
            // The loop stops when index reaches -2 * size, which is the last slot of result.
            val last = 0 - doubled
            var index: Int
            if (bytes == null) {
                index = 0
                var nextPosition = position
                nextPosition++
                value = position + -value
                position = nextPosition
            } else {
                index = 0
            }
            // Each pass writes the current value before the end check, so with size 0 one byte is
            // written and no entry of encodedBytes is read.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val b = bytes[position]
                position++
                value += -b
            }
        }

        /**
         * Produces one output char per entry of encoded. It works on copies of initial and table,
         * so the caller's arrays stay unchanged. Two reflectively found methods read state and
         * return indices into the copies. A third method receives state with a work value and a
         * table char, and a fourth turns two ints into a char. The step's output combines
         * state.current, the encoded char and the masked keys.
         */
        private fun decrypt(key: Char, initial: CharArray, table: CharArray, offset: Int, encoded: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val state = CipherState()
            val workLength = initial.size
            val work = CharArray(workLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(initial, 0, work, 0, workLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first work char is mixed with key.
            work[0] = (work[0].code xor key.code).toChar()
            // offset.toChar() keeps only its low 16 bits, and the sum is truncated back to a Char.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val outLength = encoded.size
            val decoded = CharArray(outLength)
            // state carries the loop position and is passed to the first three helpers.
            state.index = 0
            val entry = cursorA + 63
            cursorB = entry % 128
            val entryParity = entry % 2
            while (state.index < outLength) {
                val step = cursorA + 93
                cursorB = step % 128
                val stepParity = step % 2
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    // Each helper is resolved once and stored in ClassResolver.methodCache under a
                    // fixed integer key, so later iterations and calls reuse the cached Method.
                    var firstMethod: Any? = ClassResolver.methodCache.get(1264827685)
                    if (firstMethod == null) {
                        // The owner class comes from ClassResolver.resolve with arguments derived
                        // from system readings, and the method name comes from decodeString with
                        // size 0.
                        val owner = ClassResolver.resolve(
                            14 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 971,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1.toShort(), b1.toShort(), name)
                        // Looked up as a one-argument method taking Any and invoked with a null
                        // receiver, so the target must be static.
                        firstMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ClassResolver.methodCache.put(1264827685, firstMethod)
                    }
                    firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod: Any? = ClassResolver.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val laterNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // Each reading is reduced to its sign. elapsedRealtimeNanos is positive
                        // after boot, which gives 40 - 1 = 39 and 1 + 523 = 524 for the first two
                        // arguments.
                        val owner = ClassResolver.resolve(
                            40 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                            (if (laterNanos < 0L) -1 else if (laterNanos == 0L) 0 else 1) + 523,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort(), name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ClassResolver.methodCache.put(1116259111, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Cycles through the first four work chars by state.index % 4 and scales the char
                // code by 32718 in Int arithmetic.
                val mixed = work[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var method: Any? = ClassResolver.methodCache.get(-1432081152)
                    if (method == null) {
                        // As in the other lookups, the readings are folded to -1, 0 or 1 before
                        // the offsets are added.
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ClassResolver.resolve(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 22,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 306,
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1.toShort(), (b1 - 2).toByte().toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // This half picks its work and table entries by the helper indices, not by the
                // loop position.
                val mixedSecond = work[secondIndex].code * 32718
                val tableCharSecond = tableCopy[firstIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharSecond.code
                    args[0] = mixedSecond
                    var method: Any? = ClassResolver.methodCache.get(350408302)
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            TextUtils.indexOf("", "", 0) + 33,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 131,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(350408302, method)
                    }
                    // The result comes back boxed and is unboxed by the cast to Char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // tableCopy and work are updated in place, so later iterations depend on earlier
                // ones and characters must be produced in order.
                tableCopy[secondIndex] = charValue
                work[secondIndex] = state.current
                val position = state.index
                val encodedChar = encoded[state.index]
                // The updated work char, the encoded char and the three masked keys are XORed in
                // Long, then cut to 16 bits by toInt().toChar().
                decoded[position] = (work[secondIndex].code.toLong() xor
                        encodedChar.code.toLong() xor
                        (xorKeyLong xor 0x71dff9d7ba2e5981L) xor
                        (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // Built from the full decoded array only after the loop finishes.
            val text = String(decoded)
            val exit = cursorA + 35
            cursorB = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            // Callers read the decoded text from out[0].
            out[0] = text
        }
    }
}
