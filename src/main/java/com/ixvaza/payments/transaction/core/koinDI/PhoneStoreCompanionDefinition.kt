/*
 * Koin definition that returns the PhoneStore companion object itself, so every resolution yields
 * that same single instance whatever the scope or parameters.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.PhoneStore


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneStoreCompanionDefinition : Function2<Scope, ParametersHolder, PhoneStore.Companion?> {
   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): PhoneStore.Companion {
      return PhoneStore.Companion
   }
}
