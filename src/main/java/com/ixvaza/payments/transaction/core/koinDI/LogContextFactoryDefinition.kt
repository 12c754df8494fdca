/*
 * Koin definition that produces LogContextFactory instances from a logger and an enabled flag
 * fixed when the definition is constructed, not read from the Koin scope.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.logger.Logger
import com.ixvaza.cps.logger.context.LogContextFactory


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LogContextFactoryDefinition(private val logger: Logger,
                                           private val enabled: Boolean) : Function2<Scope, ParametersHolder, LogContextFactory?> {
   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): LogContextFactory {
      // Every call builds a new factory, and all of them share the same logger and flag.
      return LogContextFactory(this.logger, this.enabled)
   }
}
