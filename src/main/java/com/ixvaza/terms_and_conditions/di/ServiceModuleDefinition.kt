@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.terms_and_conditions.di

import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import org.koin.core.definition.BeanDefinition as DefinitionEntry
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory as FactoryRef
import org.koin.core.module.Module
import org.koin.core.definition.KoinDefinition as PaddingDefinition
import org.koin.core.definition.Kind as StackRef

object ServiceModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = TermsAndConditionsServiceFactory
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        val entry = DefinitionEntry(
            scopeQualifier,
            TermsAndConditionsService::class,
            null,
            definition,
            StackRef.Factory,
            emptyList()
        )
        val factory = FactoryRef(entry)
        module.indexPrimaryType(factory)
        PaddingDefinition(module, factory)
    }

}
