package com.ixvaza.payments.transaction.core.transaction.card.step.requireReadMode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepError
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepResult
import com.ixvaza.reader.reader.ReaderStatus

/**
 * Refreshes the reader's info, then asks (through the ReadConfigRequired state) how the card is to be
 * read; the answer comes back with the reader and its info.
 */
class RequireReadModeStepImpl(
    private val isAvailable: () -> Boolean,
    private val version: Version,
    private val reader: ConfigurableReader,
    private val logContextFactory: LogContextFactory,
) : RequireReadModeStep {

    private val state = MutableLiveData<CardTransactionState.ReadConfigRequired>()

    override val transactionState: LiveData<CardTransactionState.ReadConfigRequired> get() = state

    override fun canAbort() = true

    override fun require(): LiveData<Operation<RequireReadModeStepError, RequireReadModeStepResult>> =
        reader.reader.updateInfo().switchMap { operation ->
            val result = MutableLiveData<Operation<RequireReadModeStepError, RequireReadModeStepResult>>()
            when (operation) {
                is Operation.Error -> result.value = Operation.Error(RequireReadModeStepError(operation.error, reader))
                is Operation.Success -> {
                    val info = (reader.reader.lastStatus as ReaderStatus.Connected).readerInfo
                    state.postValue(
                        CardTransactionState.ReadConfigRequired(
                            isAvailable,
                            OneTimeFunction1(version) { readConfig: ReadConfig ->
                                result.postValue(Operation.Success(RequireReadModeStepResult(reader, info, readConfig)))
                            },
                            logContextFactory
                        )
                    )
                }
                else -> result.value = Operation.Loading()
            }
            result
        }
}
