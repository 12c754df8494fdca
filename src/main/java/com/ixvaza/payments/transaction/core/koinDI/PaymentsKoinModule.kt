/*
 * Builds the Koin module for the payment transaction core. module() wraps its three arguments in a
 * declaration object and invokes it on a new Module, which registers every dependency. Most
 * entries are factories, which give a new instance on each lookup. PhoneStore, LogContextFactory
 * and TimerManager are singles, created once per Koin container. The returned module must be
 * loaded into a Koin application that has an Android context, because the Resources entry reads
 * it.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.content.res.Resources
import com.ixvaza.cps.logger.Logger
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.config.Environment
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.cps.others.io.DirectoryProvider
import com.ixvaza.cps.others.io.FileNameValidator
import com.ixvaza.cps.others.io.FileValidator
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.others.io.ZipFileHandler
import com.ixvaza.cps.others.timer.TimerFactory
import com.ixvaza.cps.others.timer.TimerRemover
import com.ixvaza.cps.others.timer.implementation.TimerManager
import com.ixvaza.cps.utils.PhoneStore
import com.ixvaza.cps.utils.coroutines.DispatcherProvider
import com.ixvaza.others.lifecycleComponentProvider.ActivityProvider
import com.ixvaza.payments.transaction.core.BuildConfig
import com.ixvaza.payments.transaction.core.configuration.Compilation
import com.ixvaza.payments.transaction.core.processor.gateway.GatewayTransactionDataHandler
import com.ixvaza.payments.transaction.core.transaction.card.step.CardTransactionStepFactory
import com.ixvaza.payments.transaction.processor.TransactionProcessorFactory
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleDeserializer
import com.ixvaza.reader.scanner.bluetooth.BluetoothScannerServiceFactory
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothDeviceFilterPrefixFactory
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Koin module declaration registering the dependencies of the payment transaction core.
 */
internal class PaymentsKoinModuleDeclaration(
    private val activityProvider: ActivityProvider,
    private val logger: Logger,
    private val isDebugMode: Boolean
) : Lambda<Unit>(1), (Module) -> Unit {
    /**
     * Only registers definitions; no instance is built until Koin resolves a type, so the order of
     * these registrations does not affect what a lookup returns.
     */
    override fun invoke(module: Module) {
        module.single<PhoneStore.Companion> { PhoneStore }

        // Read from the Android context on each lookup, so resolving it fails if Koin was started
        // without androidContext.
        module.factory<Resources> { androidContext().resources }

        module.factory<MoneyConverter> { MoneyConverterDefinition(this, it) }

        module.factory<DispatcherProvider>(definition = AndroidDispatcherProviderDefinition)

        module.factory<Compilation> { Compilation(BuildConfig.VERSION_NAME) }

        module.factory<Environment>(definition = EnvironmentDefinition())

        module.factory<GatewayTransactionDataHandler> { GatewayTransactionDataHandler() }

        // Returns the constructor argument each time, so every lookup yields that same provider
        // even though it is registered as a factory.
        module.factory<ActivityProvider> { activityProvider }

        module.factory<TransactionProcessorFactory>(definition = TransactionProcessorFactoryDefinition)

        // Built once per invoke call and captures the logger and the flag. The single below calls
        // it on first resolution and caches the result.
        val logContextFactoryDefinition = LogContextFactoryDefinition(logger, isDebugMode)
        module.single<LogContextFactory> { logContextFactoryDefinition(this, it) }

        // Each lookup gets a new main-thread scope with its own job, so whoever resolves it is
        // responsible for cancelling it.
        module.factory<CoroutineScope> { MainScope() }

        module.factory<BluetoothScannerServiceFactory>(definition = BluetoothScannerServiceFactoryDefinition)

        module.factory<BluetoothDeviceFilterPrefixFactory> { BluetoothDeviceFilterPrefixFactory() }

        module.factory<FileWrapperFactory> { FileWrapperFactoryDefinition(this, it) }

        module.factory<DirectoryProvider>(definition = PaymentsKoinModuleDirectoryProviderDefinition)

        // Lookups of the name validator are served by a new FileValidator instance.
        module.factory<FileNameValidator> { FileValidator() }

        module.factory<ConfigurationBundleDeserializer>(definition = PaymentsKoinModuleConfigurationDeserializerDefinition)

        module.factory<ZipFileHandler>(definition = ZipFileHandlerDefinition)

        module.factory<ReaderConfigurationBundleFinder> { ReaderConfigurationBundleFinderDefinition(this, it) }

        module.factory<CardTransactionStepFactory>(definition = CardTransactionStepFactoryDefinition)

        // One timer manager instance serves both as timer factory and timer remover
        module.single<TimerManager> { TimerManagerDefinition(this, it) } binds arrayOf(
            TimerFactory::class,
            TimerRemover::class
        )
    }
}

object PaymentsKoinModule {

    /**
     * The third argument becomes the declaration's debug flag, which only the log context factory
     * definition receives.
     */
    public fun module(activityProvider: ActivityProvider, logger: Logger, isCps: Boolean): Module {
        val builder = PaymentsKoinModuleDeclaration(activityProvider, logger, isCps)
        return Module(false).apply { builder(this) }
    }
}
