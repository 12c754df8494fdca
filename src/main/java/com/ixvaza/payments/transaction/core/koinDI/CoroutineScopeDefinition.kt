package com.ixvaza.payments.transaction.core.koinDI

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import support.DefinitionParameters
import support.DependencyScope

internal object CoroutineScopeDefinition : Function2<DependencyScope, DefinitionParameters, CoroutineScope?> {
   override fun invoke(definition: DependencyScope, annotatedDefinition: DefinitionParameters): CoroutineScope {
      return CoroutineScope(Dispatchers.Default)
   }
}
