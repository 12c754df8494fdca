/*
 * Gathers the Koin modules to load: the loggers wiring module first, followed by every module from
 * StubModulesProvider.
 */
package com.ixvaza.logger.wiring

import com.ixvaza.logger.koinDi.StubModulesProvider
import org.koin.core.module.Module

object LoggerProvider {
    fun getModules(): List<Module> {
        return listOf(
            loggersWiringModule
        ) + StubModulesProvider.getModules()
    }
}
