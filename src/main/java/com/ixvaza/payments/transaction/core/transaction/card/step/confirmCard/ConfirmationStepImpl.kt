/*
 * Runs the confirmation step of a card transaction that the reader returned as must-go-online, and
 * turns a caller-supplied CardTransactionConfirmation into a checked Confirmation. confirm() hands
 * back a result LiveData already set to Loading, then publishes a Sale, Refund or Cancel
 * ConfirmTransaction state that carries two callbacks bound to that same result: one validates and
 * posts Success or an InvalidParameter error, the other posts Cancelled. Validation first checks
 * that the confirmation kind fits transactionType, then resolves the card brand from the
 * confirmation or the read EMV card and copies the confirmation with that brand. Every error
 * posted here carries a factory that rebuilds this step with the same inputs. Message and toString
 * text is built at run time by helpers that look up methods by reflection and cache them in
 * DynamicMethods.cache.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.confirmCard

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.Confirmation
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationError
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.AdditionalCardData
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.reader.model.card.SupportedCardBrand
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.CharCipherState
import support.DecryptState
import support.DynamicMethods
import o.ResultLiveData
import support.ShuffleState

/**
 * Holds every input of one confirmation attempt; the constructor values are kept as properties so
 * getNewConfirmationStep can build an equal step, and mIsTxAborted and logContextFactory are only
 * passed on unchanged to the state objects.
 */
@Suppress("MaxLineLength")
internal open class ConfirmationStepImpl(
    val mIsTxAborted: () -> Boolean,
    val version: Version,
    val configurableReader: ConfigurableReader,
    val readerResult: ReaderResult.MustGoOnline,
    val readerInfo: ReaderInfo,
    val transactionTotal: TransactionTotal,
    val transactionType: TransactionType,
    val logContextFactory: LogContextFactory
) : ConfirmationStep {

    /**
     * Backing store for transactionState; no sources are added to this MediatorLiveData, so it
     * acts as a plain mutable LiveData that only confirm() writes to.
     */
    private val stateHolder = MediatorLiveData<CardTransactionState.ConfirmTransaction>()

    /**
     * Joins the class simple name, transactionTotal and transactionType, separated by text
     * produced by the companion's string builders.
     */
    override fun toString(): String {
        // Each fragment is built from a seed computed from a constant and a platform call; the
        // produced text depends on the exact integer passed, so these expressions must stay as
        // they are.
        return this::class.simpleName +
            decode(3658 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern() +
            transactionTotal +
            decodeShuffled(byteArrayOf(), intArrayOf(), false).intern() +
            transactionType +
            decode(AndroidCharacter.getMirror('0').code + 8069, charArrayOf('\u5625')).intern()
    }

    /**
     * Read-only view of stateHolder; because confirm() uses postValue, observers receive each new
     * state asynchronously on the main thread.
     */
    override val transactionState: LiveData<CardTransactionState.ConfirmTransaction> get() {
        return stateHolder
    }

    /**
     * Returns true unconditionally, so this step reports it can be aborted at any point.
     */
    override fun canAbort(): Boolean {
        return true
    }

    /**
     * Every call makes a fresh result LiveData and a fresh pair of callbacks, so several calls
     * give independent results while stateHolder only keeps the latest posted state.
     */
    override fun confirm(): LiveData<Operation<ConfirmationError, Confirmation>> {
        val confirmationResult = ResultLiveData<Operation<ConfirmationError, Confirmation>>()
        // setValue delivers synchronously, so the returned LiveData already holds Loading before
        // any callback can post; per LiveData rules this call must happen on the main thread.
        confirmationResult.setValue(Operation.Loading())

        // Callback given to the state for the cancel path; when invoked it posts a Cancelled error
        // with the reader and the step factory, and postValue lets it be called from any thread.
        val onWritingCompleted = OneTimeFunction0(version) {
            confirmationResult.postValue(
                Operation.Error(ConfirmationError.Cancelled(configurableReader, newConfirmationStep))
            )
        }

        // The when is exhaustive over TransactionType, so adding a type fails to compile until a
        // branch is added here and in checkTransactionType.
        val newTransactionState = when (transactionType) {
            // Each branch passes the same arguments; createConfirmFunction infers its type
            // parameter from the state constructor, so each state gets a confirm callback typed to
            // its own confirmation kind.
            TransactionType.Sale -> CardTransactionState.ConfirmTransaction.Sale(
                mIsTxAborted,
                readerResult.card,
                createConfirmFunction(confirmationResult),
                onWritingCompleted,
                logContextFactory
            )
            TransactionType.Refund -> CardTransactionState.ConfirmTransaction.Refund(
                mIsTxAborted,
                readerResult.card,
                createConfirmFunction(confirmationResult),
                onWritingCompleted,
                logContextFactory
            )
            TransactionType.Cancel -> CardTransactionState.ConfirmTransaction.Cancel(
                mIsTxAborted,
                readerResult.card,
                createConfirmFunction(confirmationResult),
                onWritingCompleted,
                logContextFactory
            )
        }

        // Posted after the result is set up, so a consumer reacting to the new state always finds
        // the result already in Loading.
        stateHolder.postValue(newTransactionState)
        return confirmationResult
    }

    // Posts an error and returns false when the confirmation kind does not fit the transaction type.
    private fun checkTransactionType(
        result: MediatorLiveData<Operation<ConfirmationError, Confirmation>>,
        confirmation: CardTransactionConfirmation
    ): Boolean {
        // Builds a mismatch message only when the confirmation kind differs from transactionType;
        // matching kinds give null, which the check below treats as success.
        val errorMessage: String? = when (transactionType) {
            TransactionType.Sale -> when (confirmation) {
                is CardTransactionConfirmation.Sale -> null
                is CardTransactionConfirmation.Refund -> {
                    // The two fragments passed to mismatch are built from seeds computed from a
                    // constant and a platform call; keep each expression unchanged, since the text
                    // depends on the exact seed.
                    val first = decode(9491 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
                    val second = decode(56767 - View.getDefaultSize(0, 0), charArrayOf()).intern()
                    ErrorMessages.mismatch(first, second)
                }
                is CardTransactionConfirmation.Cancel -> {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val first = decode(
                        9491 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        charArrayOf()
                    ).intern()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val second = decode(
                        56123 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        charArrayOf()
                    ).intern()
                    ErrorMessages.mismatch(first, second)
                }
            }
            TransactionType.Refund -> when (confirmation) {
                is CardTransactionConfirmation.Sale -> {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val first = decode(56766 - packedPosition.compareTo(0L), charArrayOf()).intern()
                    val second = decode(9491 - (android.os.Process.myPid() shr 22), charArrayOf()).intern()
                    ErrorMessages.mismatch(first, second)
                }
                is CardTransactionConfirmation.Refund -> null
                is CardTransactionConfirmation.Cancel -> {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val first = decode(packedPosition.compareTo(0L) + 56767, charArrayOf()).intern()
                    val second = decode(56123 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern()
                    ErrorMessages.mismatch(first, second)
                }
            }
            TransactionType.Cancel -> when (confirmation) {
                is CardTransactionConfirmation.Sale -> {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val first = decode(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 56122,
                        charArrayOf()
                    ).intern()
                    val second = decode(TextUtils.indexOf("", '0', 0) + 9492, charArrayOf()).intern()
                    ErrorMessages.mismatch(first, second)
                }
                is CardTransactionConfirmation.Refund -> {
                    val first = decode(56123 - TextUtils.indexOf("", ""), charArrayOf()).intern()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val second = decode(56766 - packedPosition.compareTo(0L), charArrayOf()).intern()
                    ErrorMessages.mismatch(first, second)
                }
                is CardTransactionConfirmation.Cancel -> null
            }
        }
        // On a mismatch the error is posted to the shared result and false stops
        // checkValidParameters before the brand check runs.
        if (errorMessage != null) {
            result.postValue(
                Operation.Error(ConfirmationError.InvalidParameter(configurableReader, errorMessage, newConfirmationStep))
            )
            return false
        }
        return true
    }

    // Resolves the card brand from the confirmation or the read card and posts an error when they don't match.
    private fun checkCardBrand(
        result: MediatorLiveData<Operation<ConfirmationError, Confirmation>>,
        confirmation: CardTransactionConfirmation,
        card: TransactionCard,
        onValidBrand: (CardBrand) -> Unit
    ) {
        // Only EMV cards carry a brand here; a non-EMV card or a missing brand falls back to
        // UNKNOWN, which later means that the card gives no brand.
        val supportedCardBrand = (card as? TransactionCard.Emv)?.cardBrand?.getCardBrand ?: SupportedCardBrand.UNKNOWN
        // The brand sent in the confirmation takes priority over the one read from the card.
        var cardBrand = confirmation.additionalCardData.cardBrand
        // Cases: no confirmation brand and unknown card brand gives an error; no confirmation
        // brand but a known card brand is mapped to a CardBrand; a given brand with a known card
        // brand must match it; a given brand with an unknown card brand is accepted as is.
        if (cardBrand == null) {
            if (supportedCardBrand == SupportedCardBrand.UNKNOWN) {
                val message = decode(Color.green(0) + 39397, charArrayOf()).intern()
                result.postValue(
                    Operation.Error(ConfirmationError.InvalidParameter(configurableReader, message, newConfirmationStep))
                )
                return
            }
            // fromSupportedCardBrand may yield null for a card brand that has no CardBrand, which
            // is reported below with the brand's enum name.
            cardBrand = CardBrand.fromSupportedCardBrand(supportedCardBrand)
            if (cardBrand == null) {
                val message = ErrorMessages.unsupportedCardBrand(supportedCardBrand.name)
                result.postValue(
                    Operation.Error(ConfirmationError.InvalidParameter(configurableReader, message, newConfirmationStep))
                )
                return
            }
        } else if (supportedCardBrand != SupportedCardBrand.UNKNOWN) {
            if (supportedCardBrand != cardBrand.getCardBrand) {
                val message = decode(60647 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern()
                result.postValue(
                    Operation.Error(ConfirmationError.InvalidParameter(configurableReader, message, newConfirmationStep))
                )
                return
            }
        }
        // Reached only when no error was posted, so onValidBrand runs at most once and exactly
        // when validation succeeds.
        onValidBrand(cardBrand)
    }

    /**
     * Chains the checks in order, kind then brand, and calls onConfirmed only when both pass; on
     * failure the check that failed has already posted its error to result.
     */
    private fun checkValidParameters(
        result: MediatorLiveData<Operation<ConfirmationError, Confirmation>>,
        confirmation: CardTransactionConfirmation,
        reader: ConfigurableReader,
        mustGoOnline: ReaderResult.MustGoOnline,
        info: ReaderInfo,
        total: TransactionTotal,
        onConfirmed: (Confirmation) -> Unit
    ) {
        if (!checkTransactionType(result, confirmation)) {
            return
        }
        // The confirmation is rebuilt with the resolved brand, so the Confirmation always carries
        // a non-null brand even when the caller sent none.
        checkCardBrand(result, confirmation, mustGoOnline.card) { cardBrand ->
            onConfirmed(Confirmation(confirmation.copyChangingBrand(cardBrand), reader, mustGoOnline, info, total))
        }
    }

    /**
     * Factory handed to every error; passing null reuses this step's version, so
     * newConfirmationStep(null) gives a copy of this step with the same inputs.
     */
    private val newConfirmationStep: (Version?) -> ConfirmationStep = { getNewConfirmationStep(it ?: version) }

    /**
     * Copies every constructor argument except the version, which the caller may replace.
     */
    private fun getNewConfirmationStep(v: Version): ConfirmationStep {
        return ConfirmationStepImpl(
            mIsTxAborted,
            v,
            configurableReader,
            readerResult,
            readerInfo,
            transactionTotal,
            transactionType,
            logContextFactory
        )
    }

    /**
     * Rebuilds the same subtype with all fields copied and only AdditionalCardData replaced,
     * keeping cardType and cvv; arguments are positional and their order differs between subtypes,
     * for example parentRefNumber comes before timeZone for Cancel but after it for Refund, so any
     * constructor change must be matched here.
     */
    private fun CardTransactionConfirmation.copyChangingBrand(cardBrand: CardBrand): CardTransactionConfirmation {
        return when (this) {
            is CardTransactionConfirmation.Cancel -> CardTransactionConfirmation.Cancel(
                merchant,
                establishment,
                ticketNumber,
                terminalId,
                isFallback,
                refNumber,
                AdditionalCardData(cardBrand, additionalCardData.cardType, additionalCardData.cvv),
                parentRefNumber,
                authToken,
                timeZone,
                externalData,
                accountType,
                applicationKey
            )
            is CardTransactionConfirmation.Refund -> CardTransactionConfirmation.Refund(
                merchant,
                establishment,
                ticketNumber,
                terminalId,
                isFallback,
                refNumber,
                AdditionalCardData(cardBrand, additionalCardData.cardType, additionalCardData.cvv),
                timeZone,
                parentRefNumber,
                authToken,
                externalData,
                accountType,
                applicationKey
            )
            is CardTransactionConfirmation.Sale -> CardTransactionConfirmation.Sale(
                merchant,
                establishment,
                ticketNumber,
                terminalId,
                isFallback,
                refNumber,
                AdditionalCardData(cardBrand, additionalCardData.cardType, additionalCardData.cvv),
                timeZone,
                authToken,
                installments,
                paymentPlan,
                externalData,
                updatedAmount,
                accountType,
                applicationKey
            )
        }
    }

    /**
     * Builds the callback that the state exposes for confirming; it validates the caller's
     * confirmation and, on success, posts Success to the same result that errors use, so a
     * consumer sees exactly one outcome per successful call path.
     */
    private fun <ConfirmationType : CardTransactionConfirmation> createConfirmFunction(
        result: MediatorLiveData<Operation<ConfirmationError, Confirmation>>
    ): OneTimeFunction1<ConfirmationType, Unit> {
        // postValue lets the callback be invoked from any thread; the Success value reaches
        // observers on the main thread.
        return OneTimeFunction1(version) { confirmation: ConfirmationType ->
            checkValidParameters(
                result,
                confirmation,
                configurableReader,
                readerResult,
                readerInfo,
                transactionTotal
            ) { confirmed -> result.postValue(Operation.Success(confirmed)) }
        }
    }

    /**
     * Shared string builders and their data; every helper method they use is found by reflection
     * and cached in DynamicMethods.cache under a fixed integer key.
     */
    private companion object {
        private val methodNameData = byteArrayOf()
        /**
         * Combined with a second constant by XOR to form the mask applied to each value in decode.
         */
        private const val DECODE_KEY = 2432859688270575827L
        private val schedule = charArrayOf()

        // Decodes an obfuscated string through dynamically resolved helper methods.
        private fun decode(seed: Int, chars: CharArray): String {
            // The state object is passed to the reflected helpers, which read and update it;
            // state.index is not changed elsewhere in either loop body.
            val state = DecryptState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // Looks up the cached Method first; only on a miss is the class loaded with
                    // arguments computed from platform calls and the method fetched and stored, so
                    // the reflection cost is paid once per key for all callers.
                    var method: Any? = DynamicMethods.cache.get(-524510709)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = DynamicMethods.loadClass(
                            3 - TextUtils.indexOf("", '0'),
                            elapsedRealtime.compareTo(0L) + 1438,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeMethodName(0, -1, 21),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DynamicMethods.cache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                // The helper's 64-bit result is masked with XOR; only the low 16 bits survive the
                // later toInt().toChar().
                values[position] = value xor (DECODE_KEY xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicMethods.cache.get(-1484494165)
                    if (method == null) {
                        val type = DynamicMethods.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            TextUtils.indexOf("", "", 0, 0) + 1600,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(0, -1, 19), Any::class.java, Any::class.java)
                        DynamicMethods.cache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass turns each stored value into a char; for example a value of 0x10041
            // becomes 0x0041 after toInt().toChar() keeps the low 16 bits.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicMethods.cache.get(-1484494165)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0, 0) + 4
                        val second = 1600 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = DynamicMethods.loadClass(
                            first,
                            second,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(0, -1, 19), Any::class.java, Any::class.java)
                        DynamicMethods.cache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Decodes an obfuscated string taken from the shared character table.
        private fun decodeShuffled(bytes: ByteArray?, params: IntArray, reverse: Boolean): String {
            val state = ShuffleState()
            // params holds start, count, shift and rotation in that order; fewer than four entries
            // throws ArrayIndexOutOfBoundsException.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every char of the shared schedule table is mapped through a one-argument helper
            // before any slice is taken.
            var alphabet = schedule
            val length = alphabet.size
            val decodedAlphabet = CharArray(length)
            for (i in 0 until length) {
                val c = alphabet[i]
                decodedAlphabet[i] = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = DynamicMethods.cache.get(-647888390)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4
                        val second = KeyEvent.normalizeMetaState(0) + 1435
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = DynamicMethods.loadClass(
                            first,
                            second,
                            (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeMethodName(0, -1, 2), Int::class.javaPrimitiveType)
                        DynamicMethods.cache.put(-647888390, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            alphabet = decodedAlphabet
            var result = CharArray(count)
            // Takes count chars starting at start; for example start 2 and count 3 copies
            // positions 2 to 4, and a range past the table end throws.
            System.arraycopy(alphabet, start, result, 0, count)
            // When bytes is given, each position picks one of two helpers by whether its flag is
            // 1; both take the current char and the previous output char.
            if (bytes != null) {
                val mixed = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    if (bytes[state.index] == 1.toByte()) {
                        val position = state.index
                        val current = result[state.index]
                        mixed[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = DynamicMethods.cache.get(-2099486902)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val first = 24 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                val second = 1335 - (ViewConfiguration.getTapTimeout() shr 16)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val type = DynamicMethods.loadClass(
                                    first,
                                    second,
                                    (1 - zoomControlsTimeout.compareTo(0L)).toChar()
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeMethodName(0, -1, 3),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DynamicMethods.cache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.index
                        val current = result[state.index]
                        mixed[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = DynamicMethods.cache.get(-195520454)
                            if (method == null) {
                                val type = DynamicMethods.loadClass(
                                    4 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", '0', 0, 0) + 1474,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeMethodName(0, -1, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DynamicMethods.cache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The previous output feeds the next position, so each char depends on all
                    // earlier outputs and a change at one position alters the rest.
                    previous = mixed[state.index]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DynamicMethods.cache.get(470937585)
                        if (method == null) {
                            val first = Drawable.resolveOpacity(0, 0) + 4
                            val second = android.os.Process.getGidForName("") + 1490
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = DynamicMethods.loadClass(
                                first,
                                second,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, -1, 1), Any::class.java, Any::class.java)
                            DynamicMethods.cache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // Rotates left by rotation; for example count 5, rotation 2 turns "abcde" into
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so swapping these two blocks changes the output.
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    reversed[state.index] = result[count - state.index - 1]
                    state.index++
                }
                result = reversed
            }
            // Subtracts shift from every char last; for example 'd' with shift 1 becomes 'c'.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    result[state.index] = result[state.index] - shift
                    state.index++
                }
            }
            return String(result)
        }

        // Builds the name of a dynamically resolved helper method.
        private fun decodeMethodName(start: Int, offset: Int, base: Int): String {
            // The first byte is 121 minus base; each later byte adds the next methodNameData value
            // to the running total.
            var value = 121 - base
            // The output holds 2 * start + 1 bytes; with start 0 one byte is written and the loop
            // returns before reading methodNameData.
            val last = start * 2
            val data = methodNameData
            var position = offset + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = data[position]
                index++
                value += b
            }
        }
    }

    /**
     * Builds the InvalidParameter message text from fragments produced by decodeText.
     */
    private object ErrorMessages {
        private val methodNameData = byteArrayOf()
        private const val TEXT_KEY = 1640644217

        /**
         * Joins a built prefix, the first fragment, a built separator and the second fragment; the
         * length, offset and rotation arguments come from platform calls and must stay as written.
         */
        fun mismatch(first: String, second: String): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val prefix = decodeText(
                17 - currentThreadTimeMillis.compareTo(-1L),
                ExpandableListView.getPackedPositionGroup(0L) + 264,
                true,
                6 - View.MeasureSpec.getSize(0),
                charArrayOf()
            ).intern()
            val maxVolume = AudioTrack.getMaxVolume()
            val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 58
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val offset = 261 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val rotation = (android.os.Process.myPid() shr 22) + 20
            val separator = decodeText(length, offset, true, rotation, charArrayOf()).intern()
            return prefix + first + separator + second
        }

        /**
         * Appends the SupportedCardBrand enum name to a built prefix, so the message names the
         * brand that had no CardBrand.
         */
        fun unsupportedCardBrand(brandName: String): String {
            val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 34
            val offset = 267 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val pointLength = PointF.length(0.0f, 0.0f)
            val rotation = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 2
            val prefix = decodeText(length, offset, true, rotation, charArrayOf()).intern()
            return prefix + brandName
        }

        // Decodes an obfuscated message fragment through dynamically resolved helper methods.
        private fun decodeText(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray): String {
            // state.current and state.rotation are set before the helpers see the state;
            // state.index is advanced only by the reflected helper.
            val state = CharCipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each input char is first shifted by offset, then passed with TEXT_KEY to a
                // two-int helper whose char result replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = TEXT_KEY
                result[position] = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    var method: Any? = DynamicMethods.cache.get(-697320721)
                    if (method == null) {
                        val type = DynamicMethods.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 5,
                            303 - TextUtils.getCapsMode("", 0, 0),
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicMethods.cache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicMethods.cache.get(-1901586004)
                    if (method == null) {
                        val type = DynamicMethods.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 40,
                            Color.alpha(0) + 407,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        DynamicMethods.cache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Same left rotation as in decodeShuffled, read back from state.rotation; for example
            // length 4, rotation 1 turns "abcd" into "bcda".
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, matching the order in decodeShuffled.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DynamicMethods.cache.get(-1901586004)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = DynamicMethods.loadClass(
                                40 - globalActionKeyTimeout.compareTo(0L),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 407,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            DynamicMethods.cache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds the name of a dynamically resolved helper method.
        private fun decodeName(start: Int, base: Int, size: Int): String {
            // The output holds 1 - 2 * size bytes, so size 0 gives one byte and the loop returns
            // before reading methodNameData.
            val doubled = size * 2
            val data = methodNameData
            // The first byte is 73 minus base; each later byte subtracts the next methodNameData
            // value, the reverse of decodeMethodName's additions.
            var value = 73 - base
            // Data reading starts at start * 4 + 4 and moves one entry per byte after the first.
            var position = start * 4 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = data[position]
                position++
                value = -b + value
            }
        }
    }
}
