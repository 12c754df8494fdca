package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.definition.BeanDefinition as DependencyDefinition
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstance
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import support.RootScopeQualifier as ScopeIndex
import support.registerFactory
import support.resolve
import support.valueAt
import kotlin.jvm.internal.Reflection

val viewModelModule: DependencyModule = DependencyModule(false).apply {
    val definition: (DependencyScope, DefinitionParameters) -> NationalIdViewModel = { scope, parameters ->
        // The resource id is the first definition parameter
        val resourceId = (parameters.valueAt(0, Reflection.getOrCreateKotlinClass(Int::class.javaObjectType)) as Number).toInt()
        NationalIdViewModel.create(
            minLength = resourceId,
            logger = scope.resolve(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null) as AnalyticsLogger
        )
    }
    val factory = FactoryInstance(
        DependencyDefinition(
            ScopeIndex.rootQualifier(),
            Reflection.getOrCreateKotlinClass(NationalIdViewModel::class.java),
            null,
            definition,
            DefinitionKind.Factory,
            emptyList()
        )
    )
    registerFactory(factory)
    ModuleDefinition(this, factory)
}
