/*
 * Implements the step factory by turning each call into a constructor call of the matching step
 * implementation, passing the arguments through unchanged and in the order they arrive. The class
 * has no fields, so one instance can serve any number of transactions, and every call yields a
 * fresh step object. Whatever state a step keeps belongs to that step alone. No method validates
 * or defaults its inputs, so rules such as handling a null reader or honouring isCancelled live in
 * the step classes, not here.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.core.transaction.card.step.abort.AbortStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.confirmCard.ConfirmationStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.connectReader.ConnectReaderStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.disconnectReader.DisconnectReaderStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.getReader.GetReaderStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess.OnlineProcessStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.prepareForProcess.PrepareForProcessingStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.requireDevice.RequireDeviceStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.requireReadMode.RequireReadModeStepImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStepImpl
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

class CardTransactionStepFactoryImpl : CardTransactionStepFactory {

    /**
     * Seven arguments go through positionally in declaration order. Kotlin checks only types, so a
     * change to StartWaitingCardStepImpl's parameter order would be caught here only where
     * neighbouring types differ.
     */
    override fun starWaitingCardStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConfigurableReader,
        readerInfo: ReaderInfo,
        readConfig: ReadConfig,
        transactionData: TransactionData,
        logContextFactory: LogContextFactory
    ): StartWaitingCardStep = StartWaitingCardStepImpl(
        isCancelled,
        version,
        reader,
        readerInfo,
        readConfig,
        transactionData,
        logContextFactory
    )

    /**
     * Builds with the four common arguments; the reader is handed over as the same
     * ConfigurableReader instance the caller passed.
     */
    override fun requireReadModeStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConfigurableReader,
        logContextFactory: LogContextFactory
    ): RequireReadModeStep = RequireReadModeStepImpl(
        isCancelled,
        version,
        reader,
        logContextFactory
    )

    /**
     * The only cancellable step built without a reader, taking just isCancelled, version and
     * logContextFactory.
     */
    override fun requireDeviceStep(
        isCancelled: () -> Boolean,
        version: Version,
        logContextFactory: LogContextFactory
    ): RequireDeviceStep = RequireDeviceStepImpl(
        isCancelled,
        version,
        logContextFactory
    )

    /**
     * Needs nothing but the reader, so the resulting step gets no cancellation check, version or
     * log context from the factory.
     */
    override fun prepareForProcessingStep(
        reader: ConfigurableReader
    ): PrepareForProcessingStep = PrepareForProcessingStepImpl(
        reader
    )

    /**
     * The explicit return type OnlineProcessStep<T, C> lets the compiler infer
     * OnlineProcessStepImpl's type arguments from processor and confirmation, so none are spelled
     * out at the constructor call.
     */
    override fun <T, C : CardTransactionConfirmation> onlineProcessStep(
        processor: TransactionProcessor<T>,
        reader: ConfigurableReader,
        mustGoOnline: ReaderResult.MustGoOnline,
        readerInfo: ReaderInfo,
        confirmation: C,
        logContextFactory: LogContextFactory
    ): OnlineProcessStep<T, C> = OnlineProcessStepImpl(
        processor,
        reader,
        mustGoOnline,
        readerInfo,
        confirmation,
        logContextFactory
    )

    /**
     * Passes readersService, device and configuration straight to GetReaderStepImpl; this factory
     * keeps no reference to any of them.
     */
    override fun getReaderStep(
        readersService: ReadersService,
        device: Device,
        configuration: ReaderConfiguration
    ): GetReaderStep = GetReaderStepImpl(
        readersService,
        device,
        configuration
    )

    /**
     * Forwards a ConnectConfigurableReader, the one reader type in this factory that is neither
     * ConfigurableReader nor plain Reader.
     */
    override fun enablementTokenReaderStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConnectConfigurableReader,
        logContextFactory: LogContextFactory
    ): RequireEnablementTokenReaderStep = RequireEnablementTokenReaderStepImpl(
        isCancelled,
        version,
        reader,
        logContextFactory
    )

    /**
     * The value of type T is forwarded as is, so a null value for a nullable T reaches
     * DisconnectReaderStepImpl unchanged.
     */
    override fun <T> disconnectReaderStep(value: T, reader: Reader): DisconnectReaderStep<T> = DisconnectReaderStepImpl(
        value,
        reader
    )

    /**
     * Built from the reader alone, like prepareForProcessingStep.
     */
    override fun connectReaderStep(
        reader: ConfigurableReader
    ): ConnectReaderStep = ConnectReaderStepImpl(reader)

    /**
     * The largest constructor call here, with eight arguments in interface order; total and
     * transactionType are passed to no other step this factory builds.
     */
    override fun confirmationStep(
        isCancelled: () -> Boolean,
        version: Version,
        reader: ConfigurableReader,
        mustGoOnline: ReaderResult.MustGoOnline,
        readerInfo: ReaderInfo,
        total: TransactionTotal,
        transactionType: TransactionType,
        logContextFactory: LogContextFactory
    ): ConfirmationStep = ConfirmationStepImpl(
        isCancelled,
        version,
        reader,
        mustGoOnline,
        readerInfo,
        total,
        transactionType,
        logContextFactory
    )

    /**
     * A null reader is accepted and passed to AbortStepImpl as is; the factory makes no null check
     * of its own.
     */
    override fun abortStep(reader: Reader?): AbortStep = AbortStepImpl(reader)

}
