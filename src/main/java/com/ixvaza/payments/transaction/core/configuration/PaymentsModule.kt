/*
 * Starts and tears down the payments dependency graph held in one shared Koin context. init
 * refuses to run while that context already has an app. Otherwise it prepares three factory
 * singletons and assembles the module list from the configuration. Each reader installer and then
 * each plugin installer adds to that list, the context is started with it, and the reader
 * installers are remembered. release uninstalls those remembered installers, then releases the
 * same three factories and the context.
 */
package com.ixvaza.payments.transaction.core.configuration

import com.ixvaza.cps.payments.transaction.pinDecider.PinDeciderModule
import com.ixvaza.others.dates.di.ClockModuleProvider
import com.ixvaza.payments.transaction.configuration.PluginModuleInstaller
import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.payments.transaction.core.koinDI.PaymentsKoinModule
import com.ixvaza.payments.transaction.core.koinDI.PaymentsModuleKoinContext
import com.ixvaza.payments.transaction.core.koinDI.RepositoryModule
import com.ixvaza.payments.transaction.core.koinDI.ServiceGeneratorModule
import com.ixvaza.payments.transaction.core.koinDI.ServiceModule
import com.ixvaza.payments.transaction.core.service.reader.ReaderServiceFactory
import com.ixvaza.payments.transaction.core.transaction.TransactionFactory
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.ReaderConfiguratorIntentFactory
import com.ixvaza.payments.transaction.model.exception.AlreadyInitializedException
import com.ixvaza.reader.ReadersModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.logger.Level

object PaymentsModule {

    /**
     * Null until init finishes; release uses it to uninstall exactly the reader installers that
     * init installed.
     */
    private var readerInstallers: Set<ReaderModuleInstaller>? = null

    /**
     * Without a completed init the uninstall step is skipped, but the three factories and the
     * context are still released.
     */
    fun release() {
        readerInstallers?.forEach { readerInstaller -> readerInstaller.uninstall() }

        TransactionFactory.release()
        ReaderConfiguratorIntentFactory.release()
        ReaderServiceFactory.release()
        PaymentsModuleKoinContext.release()
    }

    fun init(configuration: PaymentsConfiguration) {

        // A second init while the context still holds an app throws here, before any factory or
        // module work is done.
        if (PaymentsModuleKoinContext.koinApp != null) {
            throw AlreadyInitializedException()
        }

        TransactionFactory.init()
        ReaderConfiguratorIntentFactory.init()
        ReaderServiceFactory.init()

        val appContext = configuration.context
        // Mutable because every installer below appends its own modules to this same list.
        val koinModules = mutableListOf(
            PaymentsKoinModule.module(
                configuration.activityProvider,
                configuration.logger,
                configuration.maskSensitiveData
            ),
            ServiceGeneratorModule.module(configuration.isDebug, configuration.apiConfiguration),
            RepositoryModule.module,
            ServiceModule.module,
            ReadersModule.module(configuration.swipePinDecider),
            PinDeciderModule.module
        )
        koinModules.addAll(ClockModuleProvider.getModules())

        // Reader installers run before plugin installers, so plugin modules are appended after the
        // reader modules.
        configuration.readerInstallers.forEach { readerInstaller ->
            readerInstaller.install(koinModules)
        }

        configuration.pluginInstallers.forEach { pluginInstaller ->
            pluginInstaller.install(koinModules)
        }

        // The context is started only after every installer has added its modules; modules added
        // to the list after this point never reach it.
        PaymentsModuleKoinContext.init {
            // Only error-level Koin messages are printed.
            printLogger(Level.ERROR)
            androidContext(configuration.context)

            modules(koinModules)
        }

        // Assigned last, so if anything earlier in init throws, release finds no installers to
        // uninstall.
        readerInstallers = configuration.readerInstallers
    }

}
