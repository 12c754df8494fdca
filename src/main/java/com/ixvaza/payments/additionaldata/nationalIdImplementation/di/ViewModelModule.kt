/*
 * Defines a Koin factory for NationalIdViewModel that needs one Int definition parameter and an
 * AnalyticsLogger from the resolving scope. Each resolution reads the parameter, resolves the
 * logger and calls NationalIdViewModel.create, so every caller gets a new view model.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as ScopeIndex
import support.registerFactory
import support.resolve
import support.valueAt
import kotlin.jvm.internal.Reflection

val viewModelModule: Module = Module(false).apply {
    // Callers must pass the Int as parameter 0. It is read as a boxed Int, cast to Number and
    // passed on as minLength. The AnalyticsLogger must be resolvable from the scope at that
    // moment.
    val definition: (Scope, ParametersHolder) -> NationalIdViewModel = { scope, parameters ->
        // The resource id is the first definition parameter
        val resourceId = (parameters.valueAt(0, Reflection.getOrCreateKotlinClass(Int::class.javaObjectType)) as Number).toInt()
        NationalIdViewModel.create(
            minLength = resourceId,
            logger = scope.resolve(Reflection.getOrCreateKotlinClass(AnalyticsLogger::class.java), null, null) as AnalyticsLogger
        )
    }
    // This has the same unqualified, root-scoped factory shape as the navigation module, but keyed
    // on NationalIdViewModel.
    val factory = FactoryInstanceFactory(
        BeanDefinition(
            ScopeIndex.rootQualifier(),
            Reflection.getOrCreateKotlinClass(NationalIdViewModel::class.java),
            null,
            definition,
            Kind.Factory,
            emptyList()
        )
    )
    registerFactory(factory)
    KoinDefinition(this, factory)
}
