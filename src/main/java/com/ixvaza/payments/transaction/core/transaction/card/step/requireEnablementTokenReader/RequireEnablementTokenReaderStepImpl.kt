package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.payments.transaction.model.reader.EnablementTokenResult
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.operation.ReaderError

/** Hands the reader on once connected; a reader that asks for an enablement token waits for one first. */
class RequireEnablementTokenReaderStepImpl(
    private val isAvailable: () -> Boolean,
    private val version: Version,
    private val reader: ConnectConfigurableReader,
    private val logContextFactory: LogContextFactory,
) : RequireEnablementTokenReaderStep {

    private val state = MutableLiveData<CardTransactionState.EnablementTokenRequired>()

    override val transactionState: LiveData<CardTransactionState.EnablementTokenRequired> get() = state

    override fun canAbort() = true

    override fun require(): LiveData<Operation<ReaderError, ConfigurableReader>> {
        val connection = reader.readerConnectionResult
        if (connection !is ReaderConnectionResult.RequestingEnablementToken) {
            return MutableLiveData(Operation.Success(reader.configurableReader))
        }
        val result = MutableLiveData<LiveData<Operation<ReaderError, ConfigurableReader>>>()
        state.postValue(
            CardTransactionState.EnablementTokenRequired(
                isAvailable,
                OneTimeFunction1(version) { token: EnablementTokenResult ->
                    result.postValue(connection.setEnablementToken(token.enablementToken).mapValueWhenSuccess { reader.configurableReader })
                },
                logContextFactory
            )
        )
        return result.switchMap { it }
    }
}
