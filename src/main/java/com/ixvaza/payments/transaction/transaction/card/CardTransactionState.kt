/*
 * Models the states a card charge passes through and gives the waiting party a way to answer each
 * one. Every state gets an isEnabled lambda, and the states that expect input wrap their answer in
 * stateChange, which runs the one-time callback only while that lambda returns true, so a late
 * answer is skipped. The ConfirmTransaction variants write a log line and then, when enabled, call
 * discardFunction on one of their two callbacks and invoke the other. Their companion objects
 * build log text through decoders that resolve helper methods by reflection and cache them.
 * TransactionApproved variants are built with a lambda returning false and carry the card, the
 * confirmation and the response data of a finished operation.
 */
package com.ixvaza.payments.transaction.transaction.card

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.reader.model.card.TransactionCard
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import support.Counter
import android.graphics.drawable.Drawable
import android.view.Gravity
import com.ixvaza.cps.logger.context.LogElement
import support.ShiftDecoderState
import support.TableDecoderState
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.CancelResponseData
import com.ixvaza.payments.transaction.model.transaction.PaymentResponseData
import com.ixvaza.payments.transaction.model.transaction.RefundResponseData
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import com.ixvaza.payments.transaction.model.reader.EnablementTokenResult
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig

/**
 * Estados posibles de la transacción de cobro.
 *
 * A state that asks for something ([DeviceRequired], [ReadConfigRequired], [EnablementTokenRequired],
 * [SelectEmvApp], [ConfirmTransaction], [RecoverableError]) runs its answer only while [isEnabled] holds.
 */
sealed class CardTransactionState(
    private val isEnabled: () -> Boolean,
) {
    /**
     * Defaults to false, and no state declared in this class overrides it, so each state shown
     * here reports that no PIN is requested.
     */
    open fun shouldAskForPin() = false

    /** Runs [action] while this state still accepts an answer. */
    protected fun stateChange(action: () -> Unit) {
        // isEnabled is evaluated on every call, not once at construction, so the same state object
        // can accept an answer at first and then ignore later ones once the lambda starts
        // returning false; a skipped action throws nothing and returns normally.
        if (isEnabled()) {
            action()
        }
    }

    /**
     * Its lambda always returns true, but this object offers no answer method, so the flag never
     * gates any action here; as an object, one instance is shared by every transaction that waits
     * for a card.
     */
    object WaitingCard : CardTransactionState(
        isEnabled = { true },
    )

    /**
     * Asks the caller to supply a ConfigurableDevice, which provide hands to the one-time
     * provideFn.
     */
    class DeviceRequired(
        isEnabled: () -> Boolean,
        private val provideFn: OneTimeFunction1<ConfigurableDevice, Unit>,
        logContextFactory: LogContextFactory,
    ) : CardTransactionState(isEnabled) {
        // The device is forwarded only if isEnabled returns true at the moment of the call; a call
        // made after the state was left returns without reaching provideFn.
        fun provide(device: ConfigurableDevice) {
            stateChange { provideFn.invoke(device) }
        }
    }

    /**
     * Asks the caller for a ReadConfig; provide forwards it to the one-time provideFn under the
     * same isEnabled gate.
     */
    class ReadConfigRequired(
        isEnabled: () -> Boolean,
        private val provideFn: OneTimeFunction1<ReadConfig, Unit>,
        logContextFactory: LogContextFactory,
    ) : CardTransactionState(isEnabled) {
        fun provide(readConfig: ReadConfig) {
            stateChange { provideFn.invoke(readConfig) }
        }
    }

    /**
     * Asks the caller for an EnablementTokenResult, forwarded by provide to provideFn only while
     * isEnabled holds.
     */
    class EnablementTokenRequired(
        isEnabled: () -> Boolean,
        private val provideFn: OneTimeFunction1<EnablementTokenResult, Unit>,
        logContextFactory: LogContextFactory,
    ) : CardTransactionState(isEnabled) {
        fun provide(result: EnablementTokenResult) {
            stateChange { provideFn.invoke(result) }
        }
    }

    /**
     * T is whatever type the creator of the state chose for an application; availableEmvApp lists
     * the choices and select hands one of them back through selectFn.
     */
    class SelectEmvApp<T>(
        isEnabled: () -> Boolean,
        val availableEmvApp: List<T>,
        private val selectFn: OneTimeFunction1<T, Unit>,
        logContextFactory: LogContextFactory,
    ) : CardTransactionState(isEnabled) {
        /**
         * emvApp is forwarded as given: select does not look it up in availableEmvApp, so the
         * caller must pass one of the listed entries itself.
         */
        fun select(emvApp: T) {
            stateChange { selectFn.invoke(emvApp) }
        }
    }

    /**
     * Carries the CardTransactionError together with a one-time callback that resumes the flow;
     * mIsTxAborted takes the place of isEnabled, so recover runs the callback only while that
     * lambda returns true.
     */
    class RecoverableError(
        mIsTxAborted: () -> Boolean,
        val error: CardTransactionError,
        private val callback: OneTimeFunction0<Unit>,
        logContextFactory: LogContextFactory,
    ) : CardTransactionState(mIsTxAborted) {
        /**
         * A recover call made after the lambda turns false returns without invoking the callback
         * and without any sign to the caller.
         */
        fun recover() {
            stateChange { callback.invoke() }
        }
    }

    /**
     * Base of the three confirmation requests: each subclass holds the card being processed plus a
     * confirm and a reject callback, and on each decision calls discardFunction on one and invokes
     * the other.
     */
    sealed class ConfirmTransaction(
        isEnabled: () -> Boolean,
        val card: TransactionCard,
    ) : CardTransactionState(isEnabled) {

        /**
         * Confirmation request for a cancellation; its log context is built in init and its
         * companion holds the decoding inputs and counters used for the log text.
         */
        class Cancel(
            isEnabled: () -> Boolean,
            card: TransactionCard,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Cancel, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>,
            logContextFactory: LogContextFactory,
        ) : ConfirmTransaction(isEnabled, card) {
            /**
             * Declared without an initializer and assigned in init, so init has to finish before
             * reject or confirm can use it.
             */
            private val logContext: LogContext

            init {
                // The decoders write their result into slot 0 of a one-element array instead of
                // returning it; the slot starts as null and is cast to String only after the call.
                val domain = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), intArrayOf(), false, domain)
                val module = arrayOfNulls<Any>(1)
                // The module text comes from a second decoder call with its own byte input and the
                // same empty index array and false flag.
                decodeString(
                    byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                    intArrayOf(),
                    false,
                    module,
                )
                // Both texts are interned before use, so equal strings share one String instance
                // across all log contexts built this way; the level is fixed at Info.
                logContext = logContextFactory.getLogContext(
                    (domain[0] as String).intern(),
                    LogLevel.Info,
                    (module[0] as String).intern(),
                )
            }

            /**
             * Unlike confirm, the whole reject path sits inside stateChange, logging included, so
             * a reject on a disabled state writes no log line at all.
             */
            fun reject() {
                stateChange { logReject() }
            }

            /**
             * Logs the decoded rejection text, then calls discardFunction on confirmFn before
             * invoking rejectFn, so the confirm callback is dropped before the reject callback
             * does its own work.
             */
            private fun logReject() {
                val message = arrayOfNulls<Any>(1)
                // The offset comes from a platform call on a constant input rather than a literal;
                // chars and indices are passed as null, so decodeRejectText is expected to take
                // its byte path here.
                decodeRejectText(Color.red(0) + 127, byteArrayOf(), null, null, message)
                logContext.log((message[0] as String).intern())
                confirmFn.discardFunction()
                rejectFn.invoke()
            }

            /**
             * The log line, with the confirmation's toString as a child entry, is written before
             * and regardless of the stateChange check, so even a confirmation that is then ignored
             * leaves a log record.
             */
            fun confirm(confirmation: CardTransactionConfirmation.Cancel) {
                val message = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(0, 1, 1, 1, 0, 0, 1), intArrayOf(), false, message)
                logContext
                    .log((message[0] as String).intern())
                    .withChild { confirmation.toString() }
                // Inside the gate rejectFn is discarded first and the confirmation is then passed
                // to confirmFn, the mirror image of the order used in logReject.
                stateChange {
                    rejectFn.discardFunction()
                    confirmFn.invoke(confirmation)
                }
            }

            /**
             * Holds the decoding inputs and two counters shared by every Cancel instance;
             * decodeRejectText reads the inputs and updates the counters on each call.
             */
            private companion object {
                /**
                 * branchCounter and stepCounter feed each other: a step adds a constant to one,
                 * keeps the sum modulo 128 in the other, and the parity of the sum picks a branch,
                 * so both stay between 0 and 127.
                 */
                private var branchCounter = 0
                private var stepCounter = 1
                /**
                 * The character table that decodeRejectText first passes through a reflective
                 * mapping and then indexes to produce each output character.
                 */
                private val DECODE_TABLE: CharArray? = charArrayOf()
                private val useCharIndices = true
                /**
                 * Passed to a reflectively resolved method whose Int result is the key subtracted
                 * from, or in one branch added to, every decoded character.
                 */
                private val DECODE_KEY = -5208627
                /**
                 * The two flags choose the index source in decodeRejectText: bytes when
                 * useByteIndices is true, otherwise chars when useCharIndices is true, otherwise
                 * the int indices.
                 */
                private val useByteIndices = true
                /**
                 * The step values that decodeMethodName adds up, one per byte after the first,
                 * when it builds a reflective method name.
                 */
                private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

                // The decoder of these hidden log strings: the strings stay hidden, so
                // it decodes nothing and throws.
                private fun decodeString(bytes: ByteArray, indices: IntArray, flag: Boolean, out: Array<Any?>) {
                    throw UnsupportedOperationException("hidden string: not decoded")
                }

                /**
                 * Decodifica el texto de registro del rechazo a partir de la tabla de caracteres
                 * y de los índices recibidos; deja el resultado en out[0].
                 */
                private fun decodeRejectText(
                    offset: Int,
                    bytes: ByteArray?,
                    chars: CharArray?,
                    indices: IntArray?,
                    out: Array<Any?>,
                ) {
                    // The cursor carries index and length through the loops and is also handed, as
                    // both arguments, to the reflective step method.
                    val cursor = DecodeCursor()
                    // When a table is present, each of its characters is replaced by the result of
                    // a reflectively invoked Int-to-Char method, and the mapped copy is used for
                    // every lookup that follows.
                    var table = DECODE_TABLE
                    if (table != null) {
                        val length = table.size
                        val mapped = CharArray(length)
                        for (position in 0 until length) {
                            // Worked trace: with stepCounter at its initial 1, turn is 42,
                            // branchCounter becomes 42, and since 42 is even the else branch below
                            // chooses the owner class.
                            val turn = stepCounter + 41
                            branchCounter = turn % 128
                            val code = table[position].code
                            val converted = try {
                                // The resolved Method is cached in ReflectionCache under a fixed
                                // integer key, so class loading and getMethod run only on the
                                // first miss and later calls reuse the stored Method.
                                var method = ReflectionCache.methods[398342046]
                                if (method == null) {
                                    // Both branches load the owner class from three arguments
                                    // computed from platform calls on zero or empty inputs; only
                                    // the expressions differ, not the way they are used.
                                    val owner = if (turn % 2 != 0) {
                                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                        ReflectionCache.loadClass(
                                            View.MeasureSpec.getMode(0) + 10,
                                            TextUtils.getOffsetAfter("", 0) + 74,
                                            (31281 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar(),
                                        ) as Class<*>
                                    } else {
                                        ReflectionCache.loadClass(
                                            10 - TextUtils.indexOf("", "", 0, 0),
                                            View.MeasureSpec.getSize(0) + 74,
                                            (Color.rgb(0, 0, 0) + 16808498).toChar(),
                                        ) as Class<*>
                                    }
                                    // The method is looked up as a public one taking a primitive
                                    // int and invoked statically, with a null receiver, on each
                                    // table character code.
                                    method = owner.getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methods[398342046] = method
                                }
                                (method as Method).invoke(null, code) as Char
                            } catch (e: Throwable) {
                                // Reflection wraps a callee's exception in an
                                // InvocationTargetException; rethrowing its cause lets the
                                // callee's own exception reach the caller, and a failure without a
                                // cause is rethrown as is.
                                throw e.cause ?: e
                            }
                            mapped[position] = converted
                        }
                        table = mapped
                    }
                    // The key is resolved once per call, after the table mapping and before any
                    // output character is produced, so every character of one string uses the same
                    // key.
                    val key = try {
                        var method = ReflectionCache.methods[-648424628]
                        if (method == null) {
                            val touchSlop = (ViewConfiguration.getWindowTouchSlop() shr 8) + 4
                            val floatValue = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(
                                touchSlop,
                                (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 1435,
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // The method name is produced by decodeMethodName from three small
                            // byte values and read back from names[0].
                            decodeMethodName(first.toShort(), second, (second - 1).toByte(), names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-648424628] = method
                        }
                        (method as Method).invoke(null, DECODE_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Byte path: one output character per input byte, read back to front, so for
                    // bytes [3, 7] and an offset of 2 the first character comes from table[9] and
                    // the second from table[5], each minus key.
                    if (useByteIndices) {
                        // bytes must be non-null here and each byte plus offset must be a valid
                        // table index, otherwise the call fails with a NullPointerException or an
                        // index exception.
                        cursor.length = bytes!!.size
                        val result = CharArray(cursor.length)
                        cursor.index = 0
                        // This loop never increments cursor.index itself; advancing it is left to
                        // the reflectively invoked method that receives the cursor, so the loop
                        // ends only once that method moves the index to length.
                        while (cursor.index < cursor.length) {
                            result[cursor.index] =
                                (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                            try {
                                var method = ReflectionCache.methods[-1829869348]
                                if (method == null) {
                                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val owner = ReflectionCache.loadClass(
                                        5 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                        1489 - Color.blue(0),
                                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second = first
                                    val names = arrayOfNulls<Any>(1)
                                    decodeMethodName(first.toShort(), second, second, names)
                                    method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods[-1829869348] = method
                                }
                                (method as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // The text goes to out[0] and the method returns, so the char and int
                        // paths below are reached only when useByteIndices is false.
                        out[0] = String(result)
                        return
                    }
                    // Char path: the counter parity decides whether filling starts at position 0
                    // or 1; both branches size the result to the chars array, which must be
                    // non-null.
                    if (useCharIndices) {
                        // Continuing the earlier trace, with branchCounter at 42 turn is 73,
                        // stepCounter becomes 73 and the odd parity selects a start of 0.
                        val turn = branchCounter + 31
                        stepCounter = turn % 128
                        val result: CharArray
                        val start: Int
                        if (turn % 2 == 0) {
                            cursor.length = chars!!.size
                            result = CharArray(cursor.length)
                            start = 1
                        } else {
                            cursor.length = chars!!.size
                            result = CharArray(cursor.length)
                            start = 0
                        }
                        cursor.index = start
                        // The parity is recomputed from stepCounter on every pass, so consecutive
                        // characters can take different formulas: one branch adds key, the other
                        // reads chars back to front and subtracts key.
                        while (true) {
                            // The string is emitted only when cursor.index reaches length; with a
                            // start of 1, position 0 keeps the zero character it was created with.
                            if (cursor.index >= cursor.length) {
                                out[0] = String(result)
                                return
                            }
                            val step = stepCounter + 125
                            branchCounter = step % 128
                            if (step % 2 != 0) {
                                result[cursor.index] = (table!![chars[0].code shr offset].code + key).toChar()
                                try {
                                    // Same cache key and step method as the byte path, so
                                    // whichever path resolves it first fills the cache for the
                                    // others.
                                    var method = ReflectionCache.methods[-1829869348]
                                    if (method == null) {
                                        val floatValue = TypedValue.complexToFloat(0)
                                        val owner = ReflectionCache.loadClass(
                                            -16777212 - Color.rgb(0, 0, 0),
                                            1489 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1),
                                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                        ) as Class<*>
                                        val first: Byte = 0
                                        val second = first
                                        val names = arrayOfNulls<Any>(1)
                                        decodeMethodName(first.toShort(), second, second, names)
                                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods[-1829869348] = method
                                    }
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                result[cursor.index] =
                                    (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                                try {
                                    var method = ReflectionCache.methods[-1829869348]
                                    if (method == null) {
                                        val owner = ReflectionCache.loadClass(
                                            4 - TextUtils.indexOf("", "", 0),
                                            1489 - TextUtils.getCapsMode("", 0, 0),
                                            TextUtils.getOffsetBefore("", 0).toChar(),
                                        ) as Class<*>
                                        val first: Byte = 0
                                        val second = first
                                        val names = arrayOfNulls<Any>(1)
                                        decodeMethodName(first.toShort(), second, second, names)
                                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methods[-1829869348] = method
                                    }
                                    (method as Method).invoke(null, cursor, cursor)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                    }
                    // Int path: unlike the other two it advances the index itself through next,
                    // reading indices back to front and subtracting offset before the table
                    // lookup.
                    var next = 0
                    // indices must be non-null when both flags are false, and each index minus
                    // offset must fall inside the table.
                    cursor.length = indices!!.size
                    val result = CharArray(cursor.length)
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= cursor.length) {
                            break
                        }
                        result[cursor.index] =
                            (table!![indices[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                        next = cursor.index + 1
                    }
                    // Unlike the byte and char paths, no reflective step method is called here, so
                    // the loop runs exactly indices.size times.
                    out[0] = String(result)
                }

                // Arma el nombre del método a buscar por reflexión; deja el resultado en out[0].
                private fun decodeMethodName(seed: Short, step: Byte, shift: Byte, out: Array<Any?>) {
                    var position = 4 - shift * 2
                    val source: ByteArray? = METHOD_NAME_BYTES
                    var value = step * 2 + 99
                    val scaled = seed * 4
                    // last is the final index, so the loop writes exactly result.size bytes; index
                    // starts at -1 because it is incremented before each write.
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index = -1
                    // With a null source the start value and position are shifted by one step;
                    // source is dereferenced only after the first byte is written, so a one-byte
                    // name never reads it.
                    if (source == null) {
                        value += position
                        position++
                        index = -1
                    }
                    while (true) {
                        index++
                        result[index] = value.toByte()
                        if (index == last) {
                            // Each byte is masked with 0xff before becoming a char, so a byte of
                            // -97 yields char 159 instead of a negative code.
                            out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                            return
                        }
                        value += source!![position]
                        position++
                    }
                }
            }
        }

        /**
         * Confirmation request for a sale; its companion holds two decoders for the log texts and
         * counters shared by every Sale instance.
         */
        class Sale(
            isEnabled: () -> Boolean,
            card: TransactionCard,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Sale, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>,
            logContextFactory: LogContextFactory
        ) : ConfirmTransaction(isEnabled, card) {
            /**
             * Created eagerly at construction at Info level, with constant domain and module
             * arguments instead of decoded ones.
             */
            private val logContext = logContextFactory.getLogContext("", LogLevel.Info, "")

            /**
             * Companion state shared by all Sale instances: the decoder counters change inside
             * each decode, the access counters on each reject or confirm, and the remaining fields
             * are decoder inputs.
             */
            companion object {
                // decoderState and decoderSeed feed each other modulo 128, so starting from 0 and
                // adding positive constants they always stay between 0 and 127.
                private var decoderState: Int = 0
                private var decoderSeed: Int = 0
                private var accessState: Int = 0
                private var accessSeed: Int = 0
                // Mapped character by character through a reflective Int-to-Char method before
                // decodeFromTable indexes it.
                private var charTable: CharArray? = null
                private var useCharKeys: Boolean = false
                // tableKey goes to a reflective method whose Int result is the shift applied to
                // decoded characters; shiftKey is the second argument of the per-character method
                // in decodeShiftedChars.
                private var tableKey: Int = 0
                // useByteKeys and useCharKeys choose the key source in decodeFromTable in that
                // order, falling back to the int keys when both are false.
                private var useByteKeys: Boolean = false
                private var shiftKey: Int = 0

                // The decoder of these hidden method names: they stay hidden, so
                // it decodes nothing and throws.
                private fun decodeTag(key: Byte, seed: Short, offset: Byte, out: Array<Any?>) {
                    throw UnsupportedOperationException("hidden string: not decoded")
                }

                // Builds a string from shifted characters, optionally rotated and reversed, into out[0].
                private fun decodeShiftedChars(
                    reverse: Boolean,
                    length: Int,
                    offset: Int,
                    source: CharArray,
                    rotation: Int,
                    out: Array<Any?>
                ) {
                    val unusedParity = 2 % 2
                    val state = ShiftDecoderState()
                    // result holds length characters, and source must have at least length
                    // entries, because each position reads source[state.index].
                    var result = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        // Each iteration moves decoderSeed plus a constant into decoderState
                        // modulo 128; the parity is computed but no branch depends on it in this
                        // loop.
                        val loopStep = decoderSeed + 107
                        decoderState = loopStep % 128
                        val loopParity = loopStep % 2
                        state.current = source[state.index]
                        // Each character is first offset by adding offset to its source code, then
                        // passed with shiftKey to a reflectively resolved two-int method whose
                        // Char result replaces it.
                        result[state.index] = (offset + state.current.code).toChar()
                        val position = state.index
                        val currentChar = result[position]
                        val key = shiftKey
                        val charValue: Char = try {
                            // args is filled from the last slot down, but the call still receives
                            // the character code first and the key second.
                            val args = arrayOfNulls<Any>(2)
                            args[1] = key
                            args[0] = currentChar.code
                            var method = ReflectionCache.methodCache.get(-697320721)
                            if (method == null) {
                                val targetClass = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", '0', 0, 0) + 5,
                                    303 - Color.blue(0),
                                    KeyEvent.normalizeMetaState(0).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                // The method name comes from decodeTag with its own tag byte; a
                                // different tag is used for the step method below.
                                decodeTag(29.toByte(), seed.toShort(), seed, nameOut)
                                method = targetClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-697320721, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Unwraps the reflective wrapper as elsewhere, written as an explicit
                            // null check on the cause.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = charValue
                        // The step method receives the state twice; state.index is never
                        // incremented in this loop, so progress through the string depends on that
                        // call.
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(-1901586004)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val targetClass = ReflectionCache.loadClass(
                                    40 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    407 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeTag(28.toByte(), seed.toShort(), seed, nameOut)
                                method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val endStep = decoderState + 99
                        decoderSeed = endStep % 128
                        val endParity = endStep % 2
                    }
                    // Rotation moves the first rotation characters to the end: for length 6 and
                    // rotation 2, copy positions 0 and 1 land at 4 and 5, and positions 2 to 5
                    // land at 0 to 3; rotation above length makes arraycopy throw.
                    if (rotation > 0) {
                        val rotationStep = decoderState + 7
                        decoderSeed = rotationStep % 128
                        val rotationParity = rotationStep % 2
                        state.rotation = rotation
                        val copy = CharArray(length)
                        // A copy is taken first because both arraycopy calls write into result
                        // while reading the unrotated order.
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                    }
                    // Reversal runs after rotation, so a rotated string is then read back to
                    // front; here too the index advances only through the reflective step call.
                    if (reverse) {
                        val reverseStep = decoderState + 95
                        decoderSeed = reverseStep % 128
                        val reverseParity = reverseStep % 2
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            reversed[state.index] = result[length - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methodCache.get(-1901586004)
                                if (method == null) {
                                    val targetClass = ReflectionCache.loadClass(
                                        39 - View.resolveSizeAndState(0, 0, 0),
                                        407 - (ViewConfiguration.getTapTimeout() shr 16),
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeTag(28.toByte(), seed.toShort(), seed, nameOut)
                                    method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1901586004, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        result = reversed
                    }
                    // Whichever of the three results is current, rotated or reversed or neither,
                    // becomes the string in out[0].
                    out[0] = String(result)
                }

                // Builds a string by looking up key entries in the character table, into out[0].
                private fun decodeFromTable(
                    keys: ByteArray,
                    offset: Int,
                    charKeys: CharArray?,
                    intKeys: IntArray?,
                    out: Array<Any?>
                ) {
                    val unusedParity = 2 % 2
                    val state = TableDecoderState()
                    // When a table exists it is replaced by a mapped copy before any lookup, each
                    // character passed through a cached Int-to-Char method.
                    var table = charTable
                    if (table != null) {
                        val tableStep = decoderState + 57
                        decoderSeed = tableStep % 128
                        val tableParity = tableStep % 2
                        val length = table.size
                        val decoded = CharArray(length)
                        var position = 0
                        while (position < length) {
                            val loopStep = decoderSeed + 21
                            decoderState = loopStep % 128
                            // Both parity branches resolve and call the same method under the same
                            // cache key; they differ only in the loadClass arguments used on a
                            // cache miss.
                            if (loopStep % 2 != 0) {
                                val currentChar = table[position]
                                val charValue: Char = try {
                                    val args = arrayOf<Any?>(currentChar.code)
                                    var method = ReflectionCache.methodCache.get(398342046)
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            Color.argb(0, 0, 0, 0) + 10,
                                            Gravity.getAbsoluteGravity(0, 0) + 74,
                                            (31282 - Drawable.resolveOpacity(0, 0)).toChar()
                                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                        ReflectionCache.methodCache.put(398342046, method)
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                decoded[position] = charValue
                                continue
                            }
                            val currentChar = table[position]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(currentChar.code)
                                var method = ReflectionCache.methodCache.get(398342046)
                                if (method == null) {
                                    val classKey = View.MeasureSpec.getSize(0) + 10
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        74 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                        (KeyEvent.normalizeMetaState(0) + 31282).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(398342046, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[position] = charValue
                            position++
                        }
                        table = decoded
                    }
                    // The shift is resolved on each call by passing tableKey to a reflectively
                    // found method returning Int.
                    val key = tableKey
                    val shift: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methodCache.get(-648424628)
                        if (method == null) {
                            val targetClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                                1435 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val variant: Byte = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeTag(seed, variant.toShort(), variant, nameOut)
                            method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-648424628, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Byte keys: one output character per key, read back to front; each key plus
                    // offset indexes the table and the shift is subtracted, and the immediate
                    // return keeps the later paths from running.
                    if (useByteKeys) {
                        state.length = keys.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        val byteStep = decoderSeed + 51
                        decoderState = byteStep % 128
                        val byteParity = byteStep % 2
                        // The loop body never changes state.index, so termination depends on the
                        // reflective step call that receives the state.
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (table!![keys[state.length - 1 - state.index] + offset].code - shift).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methodCache.get(-1829869348)
                                if (method == null) {
                                    val targetClass = ReflectionCache.loadClass(
                                        TextUtils.indexOf("", "", 0) + 4,
                                        1489 - Drawable.resolveOpacity(0, 0),
                                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                    ) as Class<*>
                                    val seed: Byte = 2
                                    val variant = (seed - 2).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeTag(seed, variant.toShort(), variant, nameOut)
                                    method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    // Char keys: a parity taken from decoderState on each pass chooses between two
                    // lookup formulas for that character; charKeys must be non-null here.
                    if (useCharKeys) {
                        state.length = charKeys!!.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            val charStep = decoderState + 77
                            decoderSeed = charStep % 128
                            if (charStep % 2 == 0) {
                                decoded[state.index] = (table!![charKeys[(state.length - 1) shl state.index].code - offset]
                                    .code ushr shift).toChar()
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionCache.methodCache.get(-1829869348)
                                    if (method == null) {
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val targetClass = ReflectionCache.loadClass(
                                            5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                            1488 - TextUtils.indexOf("", '0'),
                                            KeyEvent.normalizeMetaState(0).toChar()
                                        ) as Class<*>
                                        val seed: Byte = 2
                                        val variant = (seed - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeTag(seed, variant.toShort(), variant, nameOut)
                                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methodCache.put(-1829869348, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            } else {
                                decoded[state.index] = (table!![charKeys[state.length - 1 - state.index].code - offset]
                                    .code - shift).toChar()
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionCache.methodCache.get(-1829869348)
                                    if (method == null) {
                                        val targetClass = ReflectionCache.loadClass(
                                            Color.argb(0, 0, 0, 0) + 4,
                                            1489 - View.combineMeasuredStates(0, 0),
                                            TextUtils.indexOf("", "", 0).toChar()
                                        ) as Class<*>
                                        val seed: Byte = 2
                                        val variant = (seed - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeTag(seed, variant.toShort(), variant, nameOut)
                                        method = targetClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                        ReflectionCache.methodCache.put(-1829869348, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    // Int keys: the only loop in this decoder that increments the index itself;
                    // intKeys must be non-null when neither flag is set.
                    state.length = intKeys!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Worked example: for intKeys [10, 20] and offset 5, the first output
                        // character comes from table[15] and the second from table[5], each with
                        // shift subtracted.
                        decoded[state.index] =
                            (table!![intKeys[state.length - 1 - state.index] - offset].code - shift).toChar()
                        state.index++
                    }
                    out[0] = String(decoded)
                }
            }

            /**
             * Logs first and outside stateChange, so a reject after the state is disabled still
             * writes a log line; the callbacks run only while enabled, confirmFn being discarded
             * before rejectFn is invoked.
             */
            fun reject() {
                val unusedParity = 2 % 2
                val logElement: LogElement = logContext
                // Length, offset and rotation for decodeShiftedChars come from platform calls on
                // constant inputs; false means no reversal.
                val length = Drawable.resolveOpacity(0, 0) + 6
                val offset = ExpandableListView.getPackedPositionType(0L) + 235
                val source = charArrayOf()
                val rotation = 5 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeShiftedChars(false, length, offset, source, rotation, out)
                logElement.log((out[0] as String).intern())
                stateChange {
                    confirmFn.discardFunction()
                    rejectFn.invoke()
                }
                // After the gate the access counters advance by a constant modulo 128, whether or
                // not the callbacks ran; confirm uses a different constant.
                val step = accessSeed + 59
                accessState = step % 128
                val parity = step % 2
            }

            /**
             * Logs with a SaleLogWriter of the confirmation as child entry, then inside the gate
             * discards rejectFn and passes the confirmation to confirmFn.
             */
            fun confirm(confirmation: CardTransactionConfirmation.Sale) {
                val unusedParity = 2 % 2
                val logElement: LogElement = logContext
                val keys = byteArrayOf()
                val offset = TextUtils.indexOf("", '0', 0, 0) + 128
                val out = arrayOfNulls<Any>(1)
                // Only byte keys are supplied; the char and int key arguments are null.
                decodeFromTable(keys, offset, null, null, out)
                logElement.log((out[0] as String).intern())
                    .withChild(SaleLogWriter(confirmation))
                stateChange {
                    rejectFn.discardFunction()
                    confirmFn.invoke(confirmation)
                }
                val step = accessSeed + 119
                accessState = step % 128
                val parity = step % 2
            }
        }

        /**
         * Confirmation request for a refund; its log texts come from a decoder that runs each key
         * character through two reflective stages.
         */
        class Refund(
            isEnabled: () -> Boolean,
            card: TransactionCard,
            private val confirmFn: OneTimeFunction1<CardTransactionConfirmation.Refund, Unit>,
            private val rejectFn: OneTimeFunction0<Unit>,
            logContextFactory: LogContextFactory
        ) : ConfirmTransaction(isEnabled, card) {
            /**
             * Both log context strings are decoded at construction; each call passes a key char, a
             * start offset into keyChars and a length, all computed from platform calls.
             */
            private val logContext: LogContext = logContextFactory.getLogContext(
                decodeString(
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 28
                ),
                LogLevel.Info,
                decodeString(
                    View.MeasureSpec.getSize(0).toChar(),
                    (android.os.Process.myTid() shr 22) + 28,
                    TextUtils.getOffsetBefore("", 0) + 50
                )
            )

            /**
             * Logs before the gate, as Sale.reject does; inside it confirmFn is discarded and
             * rejectFn invoked.
             */
            fun reject() {
                logContext.log(
                    decodeString(
                        (38882 - View.resolveSize(0, 0)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 86,
                        (android.os.Process.myTid() shr 22) + 6
                    )
                )
                stateChange {
                    confirmFn.discardFunction()
                    rejectFn.invoke()
                }
            }

            /**
             * The log entry carries a RefundLogWriter of the confirmation as child; confirmFn runs
             * only while isEnabled holds, after rejectFn is discarded.
             */
            fun confirm(confirmation: CardTransactionConfirmation.Refund) {
                logContext.log(
                    decodeString(
                        View.MeasureSpec.getSize(0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 78,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7
                    )
                ).withChild(RefundLogWriter(confirmation))
                stateChange {
                    rejectFn.discardFunction()
                    confirmFn.invoke(confirmation)
                }
            }

            /**
             * Decoding inputs for the Refund log texts, shared by all Refund instances and
             * read-only.
             */
            private companion object {
                // Encoded method-name bytes and character table used by the decoders below
                private val nameBytes = byteArrayOf()
                private val keyChars = charArrayOf()
                /**
                 * The fixed Long passed to the mixing method for every character of every decoded
                 * string.
                 */
                private const val SEED = -5484601613704774465L

                // Decodes `length` characters of the table starting at `offset` through reflectively resolved helpers
                private fun decodeString(key: Char, offset: Int, length: Int): String {
                    // Counter holds the loop position and is handed to the reflective step method;
                    // neither loop increments it directly, so progress depends on that call.
                    val counter = Counter()
                    // Keeps the mixed Long of each character until the second loop narrows them to
                    // chars.
                    val values = LongArray(length)
                    counter.value = 0
                    while (counter.value < length) {
                        val index = counter.value
                        // Reads keyChars from offset onward, so offset + length must not exceed
                        // keyChars.size.
                        val keyChar = keyChars[offset + counter.value]
                        // First stage: the key character's code goes through a cached method
                        // taking an int and returning a Long.
                        val charValue: Long = try {
                            val args = arrayOf<Any?>(keyChar.code)
                            var method = ReflectionCache.methods[-1345157123]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectionCache.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54,
                                    View.MeasureSpec.getSize(0) + 1047,
                                    Color.green(0).toChar()
                                ) as Class<*>
                                // All three helper names are built by decodeName from
                                // nameBytes[0], with base offsets of one, zero and two to tell
                                // them apart.
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, (nameByte + 1).toByte().toShort()),
                                    Int::class.java
                                )
                                ReflectionCache.methods[-1345157123] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val position = counter.value.toLong()
                        val seed = SEED
                        // Second stage: a four-argument method combines the staged value, the
                        // position, SEED and the key's code into the final Long; args is filled
                        // from the last slot down but keeps that order.
                        val mixed: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = seed
                            args[1] = position
                            args[0] = charValue
                            var method = ReflectionCache.methods[755399885]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.MeasureSpec.getSize(0) + 4,
                                    1620 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, nameByte.toShort()),
                                    Long::class.java, Long::class.java, Long::class.java, Int::class.java
                                )
                                ReflectionCache.methods[755399885] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = mixed
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            var method = ReflectionCache.methods[-688781509]
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 17
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    935 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, (nameByte + 2).toByte().toShort()),
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods[-688781509] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second loop narrows each Long to Int and then to Char, keeping only the
                    // low 16 bits, so 65601 becomes char 65.
                    val chars = CharArray(length)
                    counter.value = 0
                    while (counter.value < length) {
                        chars[counter.value] = values[counter.value].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(counter, counter)
                            var method = ReflectionCache.methods[-688781509]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    16 - android.os.Process.getGidForName(""),
                                    935 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val nameByte = nameBytes[0]
                                method = type.getMethod(
                                    decodeName(nameByte.toInt(), nameByte, (nameByte + 2).toByte().toShort()),
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods[-688781509] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(chars)
                }

                // Builds a method name from the encoded name bytes
                private fun decodeName(start: Int, count: Byte, base: Short): String {
                    val bytes: ByteArray? = nameBytes
                    // Reading starts at nameBytes index start*2 + 4 and the first byte is 68 -
                    // base; each later byte adds the next entry to the running value.
                    var index = start * 2 + 4
                    var value = 68 - base
                    val doubled = count * 2
                    // The name has 1 - 2*count bytes and last is its final index, so count must be
                    // zero or negative: count 0 gives one byte, count -1 gives three.
                    val result = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var position: Int
                    // With a null array the start value is shifted by last and the read index by
                    // one; the array is read only after the first byte is written.
                    if (bytes == null) {
                        position = 0
                        value = last + value
                        index++
                    } else {
                        position = 0
                    }
                    while (true) {
                        result[position] = value.toByte()
                        if (position == last) {
                            // This String constructor takes a high byte; with 0 each char keeps
                            // just the low 8 bits of its byte, so -97 becomes char 159.
                            return java.lang.String(result, 0).toString()
                        }
                        position++
                        value += bytes!![index]
                        index++
                    }
                }
            }
        }
    }

    /**
     * Built with a lambda that always returns false, so stateChange would skip any action in these
     * states; each subclass narrows confirmation to its own type, and cardData stays reachable
     * through the base type.
     */
    sealed class TransactionApproved(val cardData: TransactionCard) : CardTransactionState({ false }) {
        abstract val confirmation: CardTransactionConfirmation

        // A finished sale: its confirmation plus the payment response and the transaction data.
        class Sale(
            cardData: TransactionCard,
            override val confirmation: CardTransactionConfirmation.Sale,
            val paymentData: PaymentResponseData,
            val transactionData: TransactionData
        ) : TransactionApproved(cardData)

        // A finished refund: its confirmation plus the refund response and the transaction data.
        class Refund(
            cardData: TransactionCard,
            override val confirmation: CardTransactionConfirmation.Refund,
            val refundData: RefundResponseData,
            val transactionData: TransactionData
        ) : TransactionApproved(cardData)

        // A finished cancellation: its confirmation plus the cancel response and the transaction
        // data.
        class Cancel(
            cardData: TransactionCard,
            override val confirmation: CardTransactionConfirmation.Cancel,
            val cancelData: CancelResponseData,
            val transactionData: TransactionData
        ) : TransactionApproved(cardData)
    }
}
