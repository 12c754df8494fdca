package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel
import lib.DefinitionKind
import lib.DefinitionParameters
import lib.DependencyDefinition
import lib.DependencyModule
import lib.DependencyScope
import lib.FactoryInstance
import lib.ModuleDefinition
import lib.ScopeIndex
import lib.TypeTokens

val viewModelModule: DependencyModule = DependencyModule(false).apply {
    val definition: (DependencyScope, DefinitionParameters) -> NationalIdViewModel = { scope, parameters ->
        // The resource id is the first definition parameter
        val resourceId = (parameters.valueAt(0, TypeTokens.of(Int::class.javaObjectType)) as Number).toInt()
        NationalIdViewModel.create(
            resourceId = resourceId,
            analyticsLogger = scope.resolve(TypeTokens.of(AnalyticsLogger::class.java), null, null) as AnalyticsLogger
        )
    }
    val factory = FactoryInstance(
        DependencyDefinition(
            ScopeIndex.rootQualifier(),
            TypeTokens.of(NationalIdViewModel::class.java),
            null,
            definition,
            DefinitionKind.Factory,
            emptyList()
        )
    )
    registerFactory(factory)
    ModuleDefinition(this, factory)
}
