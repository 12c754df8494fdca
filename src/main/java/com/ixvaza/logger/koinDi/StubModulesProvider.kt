package com.ixvaza.logger.koinDi

import java.util.Collections
import o.xorPad

object StubModulesProvider {
    fun getModules(): List<xorPad> = Collections.singletonList(loggerModule())
}
