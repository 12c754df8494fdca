/*
 * No-argument callback that asks the configurator to show the step's reader as
 * Connected.UpdatingConfiguration.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep

internal class ConfigureReaderStatusUpdater(
    private val impl: ReaderConfiguratorIntentImpl,
    private val step: ConfigureReaderStep
) : () -> Unit {
    override fun invoke() {
        // The factory also takes impl, for the file wrapper factory and bundle finder it needs.
        impl.updateReaderStatus(
            reader = step.reader,
            statusFromInfo = ConnectedUpdatingConfigurationFactory(step, impl)
        )
    }
}
