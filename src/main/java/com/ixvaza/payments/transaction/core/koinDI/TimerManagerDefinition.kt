/*
 * Koin definition that gives each new TimerManager its own CoroutineScope built on a
 * SupervisorJob.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.others.timer.implementation.TimerManager


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimerManagerDefinition : Function2<Scope, ParametersHolder, TimerManager?> {
   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): TimerManager {
      // Under a SupervisorJob a failing child doesn't cancel its siblings, and with no dispatcher
      // set the scope's coroutines run on Dispatchers.Default.
      return TimerManager(CoroutineScope(SupervisorJob()))
   }
}
