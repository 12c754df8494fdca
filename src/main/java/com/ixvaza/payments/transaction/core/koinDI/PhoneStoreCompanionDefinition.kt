package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.PhoneStore

import kotlin.jvm.functions.Function2

import support.DefinitionParameters
import support.DependencyScope

internal object PhoneStoreCompanionDefinition : Function2<DependencyScope, DefinitionParameters, PhoneStore.Companion?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): PhoneStore.Companion {
      return PhoneStore.Companion
   }
}
