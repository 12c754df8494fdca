/*
 * Drives a screen where the user enters a bank account identifier and a fiscal form, checks both,
 * and submits one patch either to the user's deposit account or to a third-party transfer account.
 * The currency config is turned into a Request2 stream that prefills the identifier, feeds the
 * form and joins a five-source combiner. onPerformRequest fires that combiner's trigger, and an
 * observer kept in observerRegistry turns each emitted action into a request. showLoadingHolder is
 * shared state: it gates both submission and back navigation. Outcomes go out as success and error
 * events and are mirrored to sharedViewModel; release must be called to drop the registered
 * observer.
 */
package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.features.bankAccountSetup.model.FiscalAccountForm
import com.ixvaza.features.bankAccountSetup.model.UpdateDepositAccountAction
import com.ixvaza.features.bankAccountSetupPublic.viewmodel.BankAccountSetupSharedOperationViewModel
import com.ixvaza.features.bankAccountSetupPublic.viewmodel.ContinueBankSetupAction
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.utils.ixvaza.viewModel.LiveEvent
import com.utils.ixvaza.viewModel.MutableLiveEvent
import o.Label as AccountId
import o.ContentWrapper as AccountIdentifier
import support.BaseViewModel
import o.DepositAccountViewModel
import o.DepositsManager
import o.ErrorResult
import o.FunctionObserver
import support.IndexedCipherState
import o.LoginCallback
import androidx.lifecycle.MutableLiveData
import o.ObservableBindingLiveData
import o.ObservableValue
import o.ObserverRegistry
import support.OneShotObserver
import o.OperationResult2 as OperationResult
import support.PairCipherState
import o.Placeholder
import support.ReflectionRegistry
import o.Request2
import support.SourceMediatorLiveData
import support.StreamCipherState
import support.ThirdPartyAccount
import support.TransferError
import o.TripleSourceLiveData
import o.ValuePair
import androidx.core.os.bundleOf
import o.LiveDataUtils.combine as combineLatest
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import o.TripleSourceLiveData as triggerLiveData
import o.LiveDataUtils.presentValues
import o.Payload
import o.patchThirdPartyTransferAccount
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * Built only through create; every collaborator is injected so the screen's flows share one
 * sharedViewModel.
 */
class BankAccountSetupViewModel private constructor(
    private val sharedViewModel: BankAccountSetupSharedOperationViewModel,
    private val depositAccountViewModel: DepositAccountViewModel,
    private val depositsController: DepositsManager,
    private val appConfiguration: AppConfiguration,
    private val analyticsLogger: AnalyticsLogger,
) : BaseViewModel() {

    /**
     * Holds the observer that turns update actions into patch calls; cleared in release, after
     * which submissions stop reaching the network code.
     */
    private val observerRegistry = ObserverRegistry()
    /**
     * Fed in init from the identifier and the form; assigned with postValue, so readers may
     * briefly see the previous result.
     */
    private var inputIsValidHolder: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Set false in init, true when a patch starts, and false again only on error paths; after a
     * success it stays true, which keeps back navigation and resubmission blocked.
     */
    private var showLoadingHolder: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A plain MutableLiveData rather than a LiveEvent like the error and back events, so it keeps
     * its last action.
     */
    private var successEventHolder: MutableLiveData<ContinueBankSetupAction> =
        MutableLiveData()
    private var errorEventHolder: MutableLiveEvent<String> = MutableLiveEvent()
    private var goBackEventHolder: MutableLiveEvent<Unit> = MutableLiveEvent()
    /**
     * Fired by onShowCBUAliasInstructionsRequested and exposed as
     * navigateToShowCBUAliasInstructions.
     */
    private val navigateToInstructionsTrigger: TripleSourceLiveData<Placeholder> =
        triggerLiveData<Placeholder>()

    /**
     * The same hasVelleLor flag that allows alias identifiers in isBankAccountIdValid, so the
     * keyboard offers text only when aliases are accepted.
     */
    private val bankAccountIdType =
        if (appConfiguration.hasVelleLor) {
            InputType.TYPE_CLASS_TEXT

        } else {
            InputType.TYPE_CLASS_NUMBER
        }

    /**
     * Despite its name this carries a Request2 built from the currency config;
     * distinctUntilChanged keeps equal configs from re-running the prefill, the form publisher and
     * the combiner.
     */
    private val bankAccountIdLiveData: LiveData<Request2> =
        presentValues(depositAccountViewModel.currencyConfig).distinctUntilChanged().map(RequestFromCurrencyConfig)

    /**
     * Passes itself as the target of combineLatest, so each run of the callback overwrites
     * whatever it holds: empty for a third-party transfer, otherwise the label text stored on the
     * deposit account request.
     */
    private val bankAccountIdSource: MediatorLiveData<String> =
        MediatorLiveData<String>().also { bankAccountId ->
            combineLatest(
                bankAccountId,
                bankAccountIdLiveData,
                sharedViewModel.isThirdPartyTransfer
            ) { depositAccount, isThirdPartyTransfer ->
                bankAccountId.value =
                    if (isThirdPartyTransfer) "" else depositAccount.content.label.text
            }
        }

    /**
     * The form is published from the same Request2 stream, so it is refreshed whenever the
     * currency config changes.
     */
    private val fiscalAccountFormLiveData: ObservableBindingLiveData<FiscalAccountForm> =
        ObservableBindingLiveData<FiscalAccountForm>().also { form ->
            form.addSource(bankAccountIdLiveData, FiscalAccountFormPublisher(form))
        }

    /**
     * Joins the account request, loading flag, form, typed identifier and transfer mode; an action
     * is emitted only when all of its checks pass.
     */
    private val updateDepositSource: TripleSourceLiveData<UpdateDepositAccountAction> =
        TripleSourceLiveData<UpdateDepositAccountAction>().also { updates ->
            updates.combiner.combine(
                bankAccountIdLiveData,
                showLoadingHolder,
                fiscalAccountFormLiveData,
                bankAccountIdSource,
                sharedViewModel.isThirdPartyTransfer
            ) { depositAccount, isLoading, form, bankAccountId, isThirdPartyTransfer ->
                val bankAccountIdIsValid = isCbuValid(bankAccountId) || isAliasValid(bankAccountId)
                // The isLoading check stops a second action while a patch is still pending.
                if (!isLoading && form.isValid() && bankAccountIdIsValid) {
                    updates.value =
                        UpdateDepositAccountAction(depositAccount, form, bankAccountId, isThirdPartyTransfer)
                }
            }
            // Runs for each emitted action; the registry owns this observer, and release clears
            // it.
            observerRegistry.entries.add(
                ObserverRegistry.Entry(updates, FunctionObserver<UpdateDepositAccountAction> { action ->
                    val fiscalAccountId =
                        if (!action.isThirdPartyTransfer) Payload.Raw(action.fiscalAccountForm.fiscalAccountID) else null
                    var depositAccount: Request2? = null
                    // The CBU pattern is tried first, so a value matching both patterns becomes a
                    // Primary label, never a Secondary one.
                    if (isCbuValid(action.bankAccountId)) {
                        depositAccount = Request2(
                            action.depositAccount.ticket,
                            AccountIdentifier(AccountId.Primary(action.bankAccountId)),
                            fiscalAccountId,
                            true
                        )
                    } else if (isAliasValid(action.bankAccountId)) {
                        depositAccount = Request2(
                            action.depositAccount.ticket,
                            AccountIdentifier(AccountId.Secondary(action.bankAccountId)),
                            fiscalAccountId,
                            true
                        )
                    } else {
                        // Neither pattern matched, so no request is built and only an analytics
                        // event is logged.
                        logEvent(decodeIndexedString(51461, charArrayOf()).intern())
                    }
                    // The transfer mode captured in the action picks the endpoint, not the current
                    // value of the shared flag.
                    if (depositAccount != null) {
                        if (action.isThirdPartyTransfer) {
                            patchThirdPartyTransferAccountId(depositAccount)
                        } else {
                            patchBankAccountId(depositAccount)
                        }
                    }
                })
            )
        }

    /**
     * Exposed for the input field's length limit.
     */
    val bankAccountIdMaxLength: Int = 22

    /**
     * Read-only wrappers, so the view can observe these holders but not write them.
     */
    private val showLoadingValue: ObservableValue<Boolean> = ObservableValue(showLoadingHolder)
    private val successEventValue: ObservableValue<ContinueBankSetupAction> =
        ObservableValue(successEventHolder)
    private val inputIsValidValue: ObservableValue<Boolean> = ObservableValue(inputIsValidHolder)

    /**
     * The shared view model's own observable, so this screen and its siblings see the same
     * transfer mode.
     */
    private val thirdPartyTransferValue: ObservableValue<Boolean> = sharedViewModel.isThirdPartyTransfer
    private val isAliasAccountFlag = appConfiguration.hasVelleLor
    private val navigateToInstructionsValue: ObservableValue<Placeholder> =
        ObservableValue(navigateToInstructionsTrigger)

    val keyBoardInputType: Int
        get() = bankAccountIdType

    val bankAccountId: MediatorLiveData<String>
        get() = bankAccountIdSource

    val fiscalAccountForm: ObservableBindingLiveData<FiscalAccountForm>
        get() = fiscalAccountFormLiveData

    val showLoading: ObservableValue<Boolean>
        get() = showLoadingValue

    val successEvent: ObservableValue<ContinueBankSetupAction>
        get() = successEventValue

    val errorEvent: LiveEvent<String>
        get() = errorEventHolder

    val inputIsValid: ObservableValue<Boolean>
        get() = inputIsValidValue

    val goBackEvent: LiveEvent<Unit>
        get() = goBackEventHolder

    fun isThirdPartyTransfer(): ObservableValue<Boolean> {
        return thirdPartyTransferValue
    }

    fun isAliasAccountActive(): Boolean = this.isAliasAccountFlag

    val navigateToShowCBUAliasInstructions: ObservableValue<Placeholder>
        get() = navigateToInstructionsValue

    /**
     * Holds the keys, tables and decoders that yield patterns, event names and screen names at
     * runtime.
     */
    companion object {
        /**
         * These keys are combined with other constants by xor inside the decoders before use.
         */
        private const val STRING_KEY = -3581347751637163606L
        private const val INDEXED_KEY = -4552015681209530970L
        private const val PAIR_KEY = '\u50bc'
        /**
         * Read by the name decoders only when more than one byte is requested; each decoder also
         * has a branch for a null table.
         */
        private val methodNameBytes = byteArrayOf()
        private val indexedMethodNameBytes = byteArrayOf()
        private val pairMethodNameBytes = byteArrayOf()
        private val pairCharTable: CharArray? = charArrayOf()

        /**
         * The only way to construct the view model, because the constructor is private.
         */
        fun create(
            sharedViewModel: BankAccountSetupSharedOperationViewModel,
            depositAccountViewModel: DepositAccountViewModel,
            depositsController: DepositsManager,
            appConfiguration: AppConfiguration,
            analyticsLogger: AnalyticsLogger,
        ): BankAccountSetupViewModel {
            return BankAccountSetupViewModel(
                sharedViewModel,
                depositAccountViewModel,
                depositsController,
                appConfiguration,
                analyticsLogger
            )
        }

        /**
         * Pattern.matches requires the whole input to match, so a matching prefix followed by
         * extra characters is rejected.
         */
        private fun isCbuValid(value: String): Boolean {
            return Pattern.matches(decodeString(1, charArrayOf()).intern(), value)
        }

        /**
         * Also a whole-string match; isBankAccountIdValid accepts it only when hasVelleLor is set.
         */
        private fun isAliasValid(value: String): Boolean {
            return Pattern.matches(decodeString(1, charArrayOf()).intern(), value)
        }

        // Looks up a method through the shared reflection cache and calls it statically,
        // rethrowing the underlying cause of a failure.
        private fun invokeCached(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                // Lookups are cached by id in a shared map, so each reflected method is resolved
                // once and reused by every decoder.
                var method: Any? = ReflectionRegistry.methods[id]
                if (method == null) {
                    method = lookup()
                    ReflectionRegistry.methods[id] = method
                }
                // A null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions; rethrowing the cause surfaces the real
                // error, and an exception without a cause, such as a failed lookup, is rethrown
                // unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes a string stored in obfuscated form with a stream cipher.
        private fun decodeString(seed: Int, data: CharArray): String {
            val state = StreamCipherState()
            // The expanded array starts with four header characters that act as a rolling key for
            // the rest.
            val chars = StreamCipherState.expand(STRING_KEY xor 0x6b41b274e570c68dL, data, seed)
            state.position = 4
            // Nothing in this loop body changes state.position; the loop relies on the second
            // reflected call, which receives the state, to advance it.
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val position = state.position
                // Each payload character is xored with the header character at position % 4, so
                // the four header characters repeat across the payload.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                chars[position] = invokeCached(-1235113930, {
                    (ReflectionRegistry.classFor(4, 1435, '\u0000') as Class<*>).getMethod(
                        decodeMethodName(0, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                }, mixed, offset, STRING_KEY) as Char
                invokeCached(234402381, {
                    (ReflectionRegistry.classFor(9, 174, 725.toChar()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                }, state, state)
            }
            // Drops the four header characters; an expanded array of exactly four yields an empty
            // string.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a reflected method name from the byte table.
        private fun decodeMethodName(first: Byte, second: Byte, third: Byte): String {
            val bytes = methodNameBytes
            var value = second * 3 + 122
            var position = third * 2 + 4
            val doubled = first * 2
            // The output length is 1 - 2 * first: with first 0 it holds one byte, and the loop
            // returns after writing the start value without reading the table.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (bytes == null) {
                value += -last
                position++
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous one minus the next table entry.
                value += -bytes[position]
                position++
            }
        }

        // Decodes a string stored in obfuscated form one character at a time.
        private fun decodeIndexedString(seed: Int, data: CharArray): String {
            // Two passes: the first computes a long per input character through reflection, the
            // second narrows each long to a char.
            val state = IndexedCipherState()
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            // As in decodeString, the reflected call that receives the state must move state.index
            // forward, or this loop would not end.
            while (state.index < data.size) {
                val index = state.index
                val code = data[state.index].code
                val value = invokeCached(-524510709, {
                    (ReflectionRegistry.classFor(4, 1439, '\u0000') as Class<*>).getMethod(
                        decodeIndexedMethodName(-1, 1, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                }, code, state, state) as Long
                // Each computed value is unmasked with a key derived from INDEXED_KEY before it is
                // stored.
                values[index] = value xor (INDEXED_KEY xor 0x59298fe33e296edfL)
                invokeCached(-1484494165, {
                    (ReflectionRegistry.classFor(4, 1600, '\u0000') as Class<*>)
                        .getMethod(decodeIndexedMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            // Empty input skips both loops and returns an empty string.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // Only the low 16 bits of each long survive the Int-to-Char narrowing.
                chars[state.index] = values[state.index].toInt().toChar()
                invokeCached(-1484494165, {
                    (ReflectionRegistry.classFor(4, 1600, '\u0000') as Class<*>)
                        .getMethod(decodeIndexedMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                }, state, state)
            }
            return String(chars)
        }

        // Decodes a reflected method name used by the per-character decoder.
        private fun decodeIndexedMethodName(start: Int, step: Short, count: Int): String {
            val bytes = indexedMethodNameBytes
            var value = 102 - step * 2
            val scaled = count * 4
            var position = start + 4
            // Output length is 1 - 4 * count, so count 0 gives one byte and returns before the
            // table is read.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytes == null) {
                value = position + value
            }
            while (true) {
                out[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = bytes[position]
                index = next
                value += delta
            }
        }

        // Decodes a string stored in obfuscated form as character pairs over a lookup table.
        private fun decodePairString(data: CharArray, shift: Byte, length: Int): String {
            val state = PairCipherState()
            // The lookup table is first remapped character by character through a reflected
            // method; a null table is left as it is.
            var table = pairCharTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    decoded[i] = invokeCached(-575367556, {
                        (ReflectionRegistry.classFor(18, 1285, 7695.toChar()) as Class<*>)
                            .getMethod(decodePairMethodName(1, 0, 0), Int::class.javaPrimitiveType)
                    }, table[i].code) as Char
                }
                table = decoded
            }
            // The key character produced here serves as the table's row width: index = row *
            // key.code + column.
            val key = invokeCached(-575367556, {
                (ReflectionRegistry.classFor(18, 1285, 7695.toChar()) as Class<*>)
                    .getMethod(decodePairMethodName(1, 0, 0), Int::class.javaPrimitiveType)
            }, PAIR_KEY.code) as Char
            val out = CharArray(length)
            val evenLength: Int
            // With an odd length the last character has no partner, so it is decoded alone by
            // subtracting shift.
            if (length % 2 != 0) {
                evenLength = length - 1
                out[evenLength] = (data[evenLength].code - shift).toChar()
            } else {
                evenLength = length
            }
            // Lengths 0 and 1 skip pair decoding entirely.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // A pair of equal characters is decoded by subtracting shift from each,
                    // without using the table.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - shift).toChar()
                        out[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The reflected call receives the state and key width; the branches below
                        // then read the row and column fields from the state.
                        val column = invokeCached(33825412, {
                            (ReflectionRegistry.classFor(4, 1612, 65419.toChar()) as Class<*>).getMethod(
                                decodePairMethodName(0, 0, 0),
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        }, state, state, key.code, state, state, key.code, state, state, key.code,
                            state, state, key.code, state) as Int
                        // Same column: the first index comes from another reflected call, the
                        // second from the pair's own row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(1801869758, {
                                (ReflectionRegistry.classFor(17, 38, 12036.toChar()) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            }, state, state, key.code, key.code, state, state, key.code, key.code,
                                state, key.code, state) as Int
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The final xor applies to every character, including an odd trailing one.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Decodes a reflected method name used by the pair decoder.
        private fun decodePairMethodName(start: Byte, step: Short, count: Int): String {
            val bytes = pairMethodNameBytes
            var position = 4 - step * 3
            // Output length is 1 - 4 * count, so count 0 writes only the start value and returns
            // without reading the table.
            var value = 109 - start * 6
            val scaled = count * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytes == null) {
                value = -value + last
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = -bytes[position] + value
                position++
            }
        }
    }

    /**
     * Order matters: the screen view is sent first, and showLoading is set false before the
     * validity combine, so back navigation is allowed from the start.
     */
    init {
        sendScreenView()
        showLoadingHolder.value = false
        // Recomputes validity from the identifier and form; an invalid form also logs an analytics
        // event on each run.
        combineLatest(inputIsValidHolder, bankAccountIdSource, fiscalAccountFormLiveData) { bankAccountId, form ->
            if (!form.isValid()) {
                logEvent(decodePairString(charArrayOf(), 35, 23).intern())
            }
            inputIsValidHolder.postValue(isBankAccountIdValid(bankAccountId) && form.isValid())
        }
    }

    /**
     * A CBU match is always valid; an alias match is valid only when hasVelleLor is set. With that
     * flag off, text that matches only the alias pattern gives false.
     */
    private fun isBankAccountIdValid(bankAccountId: String): Boolean {
        if (isCbuValid(bankAccountId)) return true
        if (!isAliasValid(bankAccountId)) return false
        return appConfiguration.hasVelleLor
    }

    /**
     * Marks loading and notifies the shared view model before the call, so back navigation is
     * blocked while it runs.
     */
    private fun patchBankAccountId(depositAccount: Request2) {
        showLoadingHolder.postValue(true)
        sharedViewModel.onOperationInProgress()
        depositAccountViewModel.patchBankAccountId(depositAccount, object : LoginCallback {
            // On success the loading flag is left true; the screen is expected to move on through
            // successEvent.
            override fun onSuccess(data: MaterialLoginData?) {
                successEventHolder.postValue(ContinueBankSetupAction.Update)
                sharedViewModel.onOperationSuccess()
            }

            override fun onError(error: ErrorResult) {
                showLoadingHolder.postValue(false)
                // A null error message is posted as an empty string so the event always carries a
                // value.
                errorEventHolder.postValue(error.message ?: "")
                sharedViewModel.onOperationError(error.message)
            }
        })
    }

    private fun patchThirdPartyTransferAccountId(depositAccount: Request2) {
        showLoadingHolder.postValue(true)
        sharedViewModel.onOperationInProgress()
        // Only the account label is sent; the ticket and fiscal ID in the request are not used on
        // this path.
        val accountId = depositAccount.content.label
        val data = depositsController.patchThirdPartyTransferAccount(accountId)
        val handler: (OperationResult<TransferError, ThirdPartyAccount>) -> Unit = { result ->
            if (result is OperationResult.Success) {
                successEventHolder.postValue(ContinueBankSetupAction.TransferToThirdParty(result.value))
                sharedViewModel.onOperationSuccess()
            } else if (result is OperationResult.Error) {
                val error = result.error
                // Only Server and Unknown errors reset loading and post an error; other error
                // types leave loading true and post nothing.
                if (error is TransferError.Server) {
                    showLoadingHolder.postValue(false)
                    errorEventHolder.postValue(error.message ?: "")
                    sharedViewModel.onOperationError(error.message)
                } else if (error is TransferError.Unknown) {
                    showLoadingHolder.postValue(false)
                    errorEventHolder.postValue("")
                    sharedViewModel.onOperationError("")
                }
            }
        }
        // The observer is also given the LiveData, and it is registered with observeForever, so it
        // does not depend on a lifecycle owner.
        data.observeForever(OneShotObserver(handler, data))
    }

    fun onPerformRequest() {
        // Firing the trigger is what lets updateDepositSource emit; if validation or the loading
        // gate fails, nothing is sent but the event below is still logged.
        updateDepositSource.trigger.fire()
        logEvent(decodeString(1, charArrayOf()).intern())
    }

    fun onBackRequestedByUser() {
        // Comparing with true means a null loading value also allows going back.
        if (showLoadingValue.value != true) {
            goBackEventHolder.postValue(Unit)
        }
    }

    fun onShowCBUAliasInstructionsRequested() {
        // Navigation runs only through this trigger; nothing else in this class fires it.
        navigateToInstructionsTrigger.trigger.fire()
    }

    /**
     * This and the next two handlers only forward to the shared view model, which owns the flow's
     * outcome.
     */
    fun onDismissAfterSuccess(params: ContinueBankSetupAction) {
        sharedViewModel.onDismissAfterSuccess(params)
    }

    fun onUserDismiss() {
        sharedViewModel.onUserDismiss()
    }

    fun onErrorResolved() {
        sharedViewModel.onErrorSolved()
    }

    override fun release() {
        super.release()
        // Calls super first, then drops the update observer so it no longer holds references into
        // this view model.
        observerRegistry.clear()
    }

    private fun sendScreenView() {
        // Screen name and class are both decoded at runtime before the screen view event is built.
        val screenName = decodeString(1, charArrayOf()).intern()
        val screenClass = decodeString(1, charArrayOf()).intern()
        val event = ScreenViewEvent(screenName, screenClass)
        analyticsLogger.logEvent(event)
    }

    /**
     * Sends one custom event whose bundle has a single entry: the operation as key and an empty
     * string as value.
     */
    private fun logEvent(operation: String) {
        val param = Pair(operation, "")
        val eventName = decodeString(1, charArrayOf()).intern()
        val extra = bundleOf(param)
        val event = CustomEvent(eventName, extra)
        analyticsLogger.logEvent(event)
    }

}
