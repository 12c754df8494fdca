package com.ixvaza.payments.additionaldata.cvvImplementation.di

import com.ixvaza.payments.additionaldata.cvvImplementation.navigation.ToCvvNavigation
import com.ixvaza.payments.additionaldata.cvvPublic.CvvNavigation
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.registry.ScopeRegistry

// Provides ToCvvNavigation as a new instance for every CvvNavigation request.
val navigationModule: Module = run {
    // Registers CvvNavigation under the root scope with no qualifier, so a second unqualified
    // CvvNavigation definition would clash with this one.
    val declaration: (Module) -> Unit = { module ->
        val definition: (Scope, ParametersHolder) -> CvvNavigation = { _, _ -> ToCvvNavigation() }
        val factory = FactoryInstanceFactory(
            BeanDefinition<CvvNavigation>(
                ScopeRegistry.rootScopeQualifier,
                CvvNavigation::class,
                null,
                definition,
                Kind.Factory,
                emptyList()
            )
        )
        module.register(factory)
        DefinitionBinding(module, factory)
    }
    // Module(false) leaves createdAtStart off, so nothing here is built eagerly; ToCvvNavigation
    // is made only when requested.
    val module = Module(false)
    declaration(module)
    module
}
