package com.ixvaza.logger.koinDi

import java.util.Collections
import org.koin.core.module.Module as xorPad

object StubModulesProvider {
    fun getModules(): List<xorPad> = Collections.singletonList(loggerModule())
}
