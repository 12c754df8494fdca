package com.ixvaza.logger.wiring

import com.ixvaza.logger.koinDi.StubModulesProvider
import o.Module

object LoggerProvider {
    fun getModules(): List<Module> {
        return listOf(
            loggersWiringModule
        ) + StubModulesProvider.getModules()
    }
}
