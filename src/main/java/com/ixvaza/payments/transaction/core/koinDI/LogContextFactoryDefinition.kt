package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.logger.Logger
import com.ixvaza.cps.logger.context.LogContextFactory


import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope

internal class LogContextFactoryDefinition(private val logger: Logger,
                                           private val enabled: Boolean) : Function2<DependencyScope, DefinitionParameters, LogContextFactory?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): LogContextFactory {
      return LogContextFactory(this.logger, this.enabled)
   }
}
