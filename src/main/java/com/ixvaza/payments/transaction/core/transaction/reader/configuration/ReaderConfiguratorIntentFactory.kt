/*
 * Builds reader configurator intents from dependencies that Koin injects from the payments module
 * context, kept in a holder that init and release control.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.others.koin.KoinComponentHolder
import com.ixvaza.others.koin.ModuleKoinComponent
import com.ixvaza.payments.transaction.core.koinDI.PaymentsModuleKoinContext
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorIntent
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.service.ReadersService
import org.koin.core.component.inject

object ReaderConfiguratorIntentFactory {

    private val holder = KoinComponentHolder { Dependencies() }

    internal fun release() = holder.release()

    internal fun init() = holder.init()

    fun createReaderConfigurator(): ReaderConfiguratorIntent {
        // The lambda reads readersService and the other fields unqualified, so it runs with the
        // Dependencies instance as receiver and builds a new ReaderConfiguratorIntentImpl.
        return holder.withInitializationCheck {
            ReaderConfiguratorIntentImpl(
                readersService,
                fileWrapperFactory,
                bundleFinder
            )
        }
    }

    private class Dependencies :
        ModuleKoinComponent(PaymentsModuleKoinContext) {

        /**
         * Koin's inject delegate resolves each field lazily from PaymentsModuleKoinContext on
         * first access, not when Dependencies is constructed.
         */
        val readersService: ReadersService by inject()
        val fileWrapperFactory: FileWrapperFactory by inject()
        val bundleFinder: ReaderConfigurationBundleFinder by inject()

    }

}
