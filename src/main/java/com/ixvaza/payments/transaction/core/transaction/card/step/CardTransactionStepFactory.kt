/*
 * Declares a factory for the steps of a card transaction: each method takes the collaborators one
 * step needs and returns that step as an interface type. Callers build every step through this
 * contract, so the concrete step classes stay behind it. Many methods share the same trio of a
 * cancellation check (isCancelled), a Version and a LogContextFactory. The reader argument changes
 * from step to step: ConfigurableReader, ConnectConfigurableReader, plain Reader or a nullable
 * Reader. The interface holds no state and declares no call order.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.processor.TransactionProcessor
import com.ixvaza.payments.transaction.transaction.card.step.abort.AbortStep
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.disconnectReader.DisconnectReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessStep
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.service.ReadersService

interface CardTransactionStepFactory {
    fun starWaitingCardStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConfigurableReader,
        readerInfo: ReaderInfo,
        readConfig: ReadConfig,
        transactionData: TransactionData,
        logContextFactory: LogContextFactory
    ): StartWaitingCardStep

    fun requireReadModeStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConfigurableReader,
        logContextFactory: LogContextFactory
    ): RequireReadModeStep

    fun requireDeviceStep(
        isCancelled: () -> Boolean,
        version: Version,
        logContextFactory: LogContextFactory
    ): RequireDeviceStep

    fun prepareForProcessingStep(
        reader: ConfigurableReader
    ): PrepareForProcessingStep

    /**
     * T and C are fixed by the caller's arguments: T comes from the processor and C from the
     * confirmation. A TransactionProcessor<X> with a confirmation of subtype Y yields an
     * OnlineProcessStep<X, Y>, and C must extend CardTransactionConfirmation.
     */
    fun <T, C : CardTransactionConfirmation> onlineProcessStep(
        processor: TransactionProcessor<T>,
        reader: ConfigurableReader,
        mustGoOnline: ReaderResult.MustGoOnline,
        readerInfo: ReaderInfo,
        confirmation: C,
        logContextFactory: LogContextFactory
    ): OnlineProcessStep<T, C>

    fun getReaderStep(
        readersService: ReadersService,
        device: Device,
        configuration: ReaderConfiguration
    ): GetReaderStep

    /**
     * Unlike its siblings, this step takes a ConnectConfigurableReader rather than a
     * ConfigurableReader.
     */
    fun enablementTokenReaderStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConnectConfigurableReader,
        logContextFactory: LogContextFactory
    ): RequireEnablementTokenReaderStep

    /**
     * T has no bound, so value may be of any type, including a nullable one, and the returned step
     * is typed by it.
     */
    fun <T> disconnectReaderStep(value: T, reader: Reader): DisconnectReaderStep<T>

    fun connectReaderStep(
        reader: ConfigurableReader
    ): ConnectReaderStep

    /**
     * Takes the same ReaderResult.MustGoOnline and ReaderInfo as onlineProcessStep, plus the
     * transaction total and type.
     */
    fun confirmationStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConfigurableReader,
        mustGoOnline: ReaderResult.MustGoOnline,
        readerInfo: ReaderInfo,
        total: TransactionTotal,
        transactionType: TransactionType,
        logContextFactory: LogContextFactory
    ): ConfirmationStep

    /**
     * The only method whose reader is nullable, so an abort step can be requested without any
     * reader at all.
     */
    fun abortStep(reader: Reader?): AbortStep

}
