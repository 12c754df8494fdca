package com.ixvaza.terms_and_conditions.di

import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import support.DefinitionEntry
import support.DefinitionsRef
import support.FactoryRef
import org.koin.core.module.Module
import support.PaddingDefinition
import support.StackRef

object ServiceModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = TermsAndConditionsServiceFactory
        val scopeQualifier = DefinitionsRef.defaultScope
        val entry = DefinitionEntry(
            scopeQualifier,
            TermsAndConditionsService::class,
            null,
            definition,
            StackRef.Factory,
            emptyList()
        )
        val factory = FactoryRef(entry)
        module.registerDefinition(factory)
        PaddingDefinition(module, factory)
    }

}
