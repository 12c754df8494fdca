/*
 * Wraps another reader state while a card is being processed and presents it as waiting for a PIN.
 * ReaderRequestingPinState passes most ReaderState calls unchanged to the wrapped delegate. It
 * reports a Pin status built from the delegate's Card status, sends resets through the listener,
 * and turns swipe or NFC must-go-online card results into a listener completion that uses the
 * request it was built with. The constructor and getStatus both require the delegate to report
 * Processing.Card and throw IllegalStateException otherwise, with messages built by the
 * companion's decode routine. The companion keeps mutable tables and flags shared by all instances
 * and caches reflectively loaded methods in RuntimeLoader.methodCache under fixed integer keys.
 */
package com.ixvaza.reader.reader.state

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.reader.ReaderTransactionRequest
import java.lang.reflect.Method
import org.joda.time.DateTime
import support.LoopCounter
import support.RuntimeLoader

/**
 * The listener handles resets and completions, deviceField is reported in the Pin status, delegate
 * receives the forwarded calls, and request is the transaction request used when a card result
 * must go online.
 */
class ReaderRequestingPinState(
    private val listener: ReaderStateListener,
    private val deviceField: Device,
    private val delegate: ReaderState,
    private val request: ReaderTransactionRequest
) : ReaderState {

    init {
        // Only valid while the wrapped state is processing a card
        if (delegate.getStatus() !is ReaderStatus.Connected.Processing.Card) {
            // MeasureSpec.getMode(0) is 0, so the offset here is 127, the same value getStatus
            // passes. Because of this check no instance can be built over a delegate in any other
            // status.
            throw IllegalStateException(decode(127 - View.MeasureSpec.getMode(0), byteArrayOf(), null, null).intern())
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * decode reads this table into a local variable and works only on that copy, so a decode
         * call never replaces the shared table.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * decode checks useByteInput first, then this flag, and falls back to the int array only
         * when both are false.
         */
        private var useCharInput = true
        /**
         * Passed to a reflectively loaded method whose Int result becomes the key that decode
         * subtracts from every character.
         */
        private var keyOffset = -5208673
        private var useByteInput = true

        // Rethrows the cause of a failed reflective call when there is one
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception; an exception with no cause is rethrown as is.
                throw e.cause ?: e
            }

        // Builds a string from the encoded input through the runtime-loaded character table
        private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            // The LoopCounter holds length and index so that the reflective step call can read and
            // advance the loop position.
            val state = LoopCounter()
            var table = charTable
            val source = table
            // When a table is present, each of its characters is passed through a reflective
            // Int-to-Char method into a new array of the same size, and the result replaces the
            // local table.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = unwrapped {
                        // Each reflective method is looked up under a fixed cache key, so the
                        // class is loaded and the method resolved only on the first miss and
                        // reused after that.
                        var method = RuntimeLoader.methodCache.get(398342046)
                        if (method == null) {
                            method = (RuntimeLoader.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 10,
                                74 - Color.alpha(0),
                                (31282 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeLoader.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
                table = mapped
            }
            // The key is computed on every decode call from keyOffset, so a change to keyOffset
            // affects the next decode.
            val key = unwrapped {
                var method = RuntimeLoader.methodCache.get(-648424628)
                if (method == null) {
                    val loaded = RuntimeLoader.loadClass(
                        4 - (Process.myTid() shr 22),
                        View.getDefaultSize(0, 0) + 1435,
                        Color.green(0).toChar()
                    ) as Class<*>
                    method = loaded.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    RuntimeLoader.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, keyOffset) as Int
            }
            if (useByteInput) {
                // The flag alone selects the branch, so a null bytes argument while useByteInput
                // is true throws NullPointerException here.
                val input = bytes!!
                state.length = input.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Input is read from the end, so the output is reversed. For example, with
                    // three bytes, result[0] comes from input[2]. The byte plus offset indexes the
                    // table, and key is subtracted from the character found.
                    result[state.index] = (table!![input[state.length - 1 - state.index] + offset].code - key).toChar()
                    // This loop does not increment state.index itself, so the index moves only
                    // through this call, which receives the counter as both arguments.
                    unwrapped {
                        var method = RuntimeLoader.methodCache.get(-1829869348)
                        if (method == null) {
                            val loaded = RuntimeLoader.loadClass(
                                4 - Color.alpha(0),
                                Color.argb(0, 0, 0, 0) + 1489,
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            method = loaded.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            RuntimeLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(result)
            }
            if (useCharInput) {
                val input = chars!!
                state.length = input.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte branch, this branch subtracts offset from the character code
                    // before indexing the table; the reversal and the key step are the same.
                    result[state.index] = (table!![input[state.length - 1 - state.index].code - offset].code - key).toChar()
                    unwrapped {
                        var method = RuntimeLoader.methodCache.get(-1829869348)
                        if (method == null) {
                            val loaded = RuntimeLoader.loadClass(
                                4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1489 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            method = loaded.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            RuntimeLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(result)
            }
            val input = ints!!
            state.length = input.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // In this branch the index is advanced directly instead of through a reflective
                // call.
                result[state.index] = (table!![input[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            return String(result)
        }

        // Builds a reflective method name from the name table
        private fun decodeMethodName(first: Byte, second: Byte, third: Int): String {
            // The starting byte value depends on third, so calls that pass 0 and 1 give different
            // names.
            var value = 101 - third * 2
            val tripled = second * 3
            var position = 4 - first * 4
            val source: ByteArray? = nameBytes
            // Output length is 1 - 3*second, and last is its final index. With second 0 the loop
            // writes one byte and returns on its first pass without reading nameBytes.
            val output = ByteArray(1 - tripled)
            val last = 0 - tripled
            var index = 0
            if (source == null) {
                value = last + value
                position++
            }
            while (true) {
                output[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // For longer outputs, each following byte is the previous value plus a delta from
                // the name table, starting at position 4 - first*4.
                value += source!![position]
                position++
                index = next
            }
        }
    }

    override fun getStatus(): ReaderStatus {
            // The delegate's status is read on every call rather than cached, so the result
            // follows any change in the wrapped state.
            val passData = delegate.getStatus()
            if (passData !is ReaderStatus.Connected.Processing.Card) {
                throw IllegalStateException(decode(Color.argb(0, 0, 0, 0) + 127, byteArrayOf(), null, null).intern())
            }
            // Keeps the delegate's readerInfo and cardReadMode but reports this state's device.
            return ReaderStatus.Connected.Processing.Pin(deviceField, passData.readerInfo, passData.cardReadMode)
        }

    val device: Device
        get() {
            return deviceField
        }

    /**
     * Connection, configuration and info calls have no PIN-specific handling and return the
     * delegate's LiveData directly.
     */
    override fun connect(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        val passData = delegate.connect()
        return passData
    }

    override fun configureEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
        val passData = delegate.configureEnablementToken(token)
        return passData
    }

    override fun configureWithConfigurator(configurator: ReaderConfigurator): LiveData<Operation<ReaderError, Unit>> {
        val passData = delegate.configureWithConfigurator(configurator)
        return passData
    }

    override fun resetToIdle(): LiveData<Operation<ReaderError, Unit>> {
        // getStatus runs its card check first, so a reset throws IllegalStateException if the
        // delegate has left Processing.Card.
        return listener.doResetToIdle((getStatus() as ReaderStatus.Connected).readerInfo)
    }

    /**
     * The parameter shadows the constructor's request, so the delegate receives the caller's
     * request and not the stored one.
     */
    override fun startWaitingCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReaderResult>> {
        val passData = delegate.startWaitingCard(request)
        return passData
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        val passData = delegate.disconnect()
        return passData
    }

    override fun nfcTryAgain(): LiveData<Operation<ReaderError, ReaderResult>> {
        val passData = delegate.nfcTryAgain()
        return passData
    }

    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> {
        val passData = delegate.prepareForProcessing(configuration)
        return passData
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        val passData = delegate.handleEnablementToken()
        return passData
    }

    override fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
        val passData = delegate.selectEmvApp(app)
        return passData
    }

    override fun handleCardDecision(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        val passData = delegate.handleCardDecision(result)
        return passData
    }

    override fun handleStartEmvResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        val passData = delegate.handleStartEmvResult(result)
        return passData
    }

    override fun handleSelectEmvAppResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        val passData = delegate.handleSelectEmvAppResult(result)
        return passData
    }

    override fun updateInfo(): LiveData<Operation<ReaderError, Unit>> {
        val passData = delegate.updateInfo()
        return passData
    }

    override fun handleWaitCardResult(result: ReadCardResult): LiveData<Operation<ReaderError, ReaderResult>> {
        // Only swipe results and NFC results that must go online are completed here. Every other
        // result goes to the ReaderState interface implementation and not to the delegate.
        val card: TransactionCard
        val dateTime: DateTime
        when (result) {
            is ReadCardResult.Swipe -> {
                card = result.card
                dateTime = result.dateTime
            }
            is ReadCardResult.Emv.Nfc.MustGoOnline -> {
                card = result.card
                dateTime = result.dateTime
            }
            else -> return super.handleWaitCardResult(result)
        }
        // Completion uses the request given at construction together with the card and timestamp
        // taken from the result.
        return listener.doCompleteWithMustGoOnline(card, request, dateTime)
    }

    override fun continueWithOnlineResult(
        card: TransactionCard,
        response: ReaderResponse
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // Online responses go unchanged to the wrapped state, which stays the one that processes
        // the card.
        val passData = delegate.continueWithOnlineResult(card, response)
        return passData
    }
}
