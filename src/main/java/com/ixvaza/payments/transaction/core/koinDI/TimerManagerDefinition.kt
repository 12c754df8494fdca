package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.timer.implementation.TimerManager


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope

internal object TimerManagerDefinition : Function2<DependencyScope, DefinitionParameters, TimerManager?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): TimerManager {
      return TimerManager(CoroutineScope(SupervisorJob()))
   }
}
