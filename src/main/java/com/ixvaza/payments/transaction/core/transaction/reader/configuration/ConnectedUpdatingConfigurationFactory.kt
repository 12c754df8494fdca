/*
 * Builds a Connected.UpdatingConfiguration status from ReaderInfo, combining the step's reader
 * device with a configurator derived from the step's configuration files, and
 * ConfigureReaderStatusUpdater hands it to updateReaderStatus.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.reader.ReaderStatus

internal class ConnectedUpdatingConfigurationFactory(
    private val step: ConfigureReaderStep,
    private val impl: ReaderConfiguratorIntentImpl
) : (ReaderInfo) -> ReaderStatus.Connected.UpdatingConfiguration {
    override fun invoke(info: ReaderInfo): ReaderStatus.Connected.UpdatingConfiguration {
        // getConfigurator is given the impl's file wrapper factory and bundle finder, and the !!
        // throws NullPointerException if it returns null, so the step's files must yield a
        // configurator before this runs.
        return ReaderStatus.Connected.UpdatingConfiguration(
            device = step.reader.device,
            readerInfo = info,
            configurator = step.configurationFiles
                .getConfigurator(
                    factory = impl.fileWrapperFactory,
                    bundleFinder = impl.bundleFinder
                )!!
        )
    }
}
