/*
 * Supplies Koin with a single-element list holding the stub logger module.
 */
package com.ixvaza.logger.koinDi

import java.util.Collections
import org.koin.core.module.Module

object StubModulesProvider {
    fun getModules(): List<Module> = Collections.singletonList(loggerModule())
}
