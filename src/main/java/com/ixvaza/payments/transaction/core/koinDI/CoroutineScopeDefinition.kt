/*
 * Koin definition that creates a new CoroutineScope on the Default dispatcher on every call,
 * ignoring the Koin scope and parameters.
 */
package com.ixvaza.payments.transaction.core.koinDI


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoroutineScopeDefinition : Function2<Scope, ParametersHolder, CoroutineScope?> {
   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): CoroutineScope {
      // No Job is passed, so CoroutineScope adds a plain Job, and one failing child cancels the
      // whole scope.
      return CoroutineScope(Dispatchers.Default)
   }
}
