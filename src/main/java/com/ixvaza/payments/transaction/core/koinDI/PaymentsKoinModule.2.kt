package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.logger.Logger
import com.ixvaza.others.lifecycleComponentProvider.ActivityProvider
import org.koin.core.module.Module as DiModule

object PaymentsKoinModule {

    /**
     * Builds a module whose definitions are not created at start, so each is instantiated only
     * when first requested.
     */
    public fun module(activityProvider: ActivityProvider, logger: Logger, isCps: Boolean): DiModule {
        val builder = ModuleInitializer(activityProvider, logger, isCps)
        return DiModule(createdAtStart = false).apply { builder(this) }
    }
}
