package com.ixvaza.payments.transaction.core.koinDI


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope

internal object CoroutineScopeDefinition : Function2<DependencyScope, DefinitionParameters, CoroutineScope?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): CoroutineScope {
      return CoroutineScope(Dispatchers.Default)
   }
}
