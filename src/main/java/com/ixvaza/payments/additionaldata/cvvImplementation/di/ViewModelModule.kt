package com.ixvaza.payments.additionaldata.cvvImplementation.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.additionaldata.cvvImplementation.VisibilityTimeout
import com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel.CvvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory

// CvvViewModel is created per request; VisibilityTimeout is shared as a singleton.
val viewModelModule: Module = run {
    // Callers must pass an Int as parameter zero when requesting CvvViewModel; elementAt fails if
    // it is missing or of another type.
    val declaration: (Module) -> Unit = { module ->
        val viewModelDefinition: (Scope, ParametersHolder) -> CvvViewModel = { scope, parameters ->
            val firstParameter: Int = parameters.elementAt(0, Int::class)
            CvvViewModel.create(
                firstParameter,
                scope.get(VisibilityTimeout::class, null, null),
                scope.get(AnalyticsLogger::class, null, null)
            )
        }
        val viewModelFactory = FactoryInstanceFactory(
            BeanDefinition<CvvViewModel>(
                ScopeRegistry.rootScopeQualifier,
                CvvViewModel::class,
                null,
                viewModelDefinition,
                Kind.Factory,
                emptyList()
            )
        )
        module.register(viewModelFactory)
        DefinitionBinding(module, viewModelFactory)

        val timeoutDefinition: (Scope, ParametersHolder) -> VisibilityTimeout = { _, _ ->
            VisibilityTimeout(coroutineScope = CoroutineScope(Dispatchers.Default))
        }
        val timeoutFactory = SingleInstanceFactory(
            BeanDefinition<VisibilityTimeout>(
                ScopeRegistry.rootScopeQualifier,
                VisibilityTimeout::class,
                null,
                timeoutDefinition,
                Kind.Singleton,
                emptyList()
            )
        )
        module.register(timeoutFactory)
        if (module.createdAtStart) {
            // Never reached here because the module is built with createdAtStart false, so
            // VisibilityTimeout is created on first lookup.
            module.eagerInstances.add(timeoutFactory)
        }
        DefinitionBinding(module, timeoutFactory)
    }
    // Declarations run once, when this top-level value is first initialized; reading it again
    // returns the same Module.
    val module = Module(false)
    declaration(module)
    module
}
