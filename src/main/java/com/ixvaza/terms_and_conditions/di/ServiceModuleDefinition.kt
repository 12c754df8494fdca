/*
 * Registers TermsAndConditionsService in a Koin module as a factory definition built by
 * TermsAndConditionsServiceFactory under the root scope qualifier. invoke builds the bean
 * definition, wraps it in a FactoryInstanceFactory and indexes it on the module by its primary
 * type, so each lookup runs the factory again and gets a new instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.terms_and_conditions.di

import com.ixvaza.terms_and_conditions.TermsAndConditionsService
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind

object ServiceModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        val definition = TermsAndConditionsServiceFactory
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // The null qualifier and the empty secondary-type list mean the service can be resolved
        // only by its own class, with no name.
        val entry = BeanDefinition(
            scopeQualifier,
            TermsAndConditionsService::class,
            null,
            definition,
            Kind.Factory,
            emptyList()
        )
        val factory = FactoryInstanceFactory(entry)
        module.indexPrimaryType(factory)
        KoinDefinition(module, factory)
    }

}
