package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.PhoneStore


import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope

internal object PhoneStoreCompanionDefinition : Function2<DependencyScope, DefinitionParameters, PhoneStore.Companion?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): PhoneStore.Companion {
      return PhoneStore.Companion
   }
}
