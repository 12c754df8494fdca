/*
 * Registers CommissionsViewModel in a Koin module as a factory, so every request for it runs the
 * definition lambda. That lambda resolves a CommissionsService from the requesting scope and hands
 * it to CommissionsViewModel.create. The lambda is wrapped in a BeanDefinition, then in a
 * FactoryInstanceFactory, and that factory is registered on the module.
 */
package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.presentation.CommissionsViewModel
import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

val viewModelModule: Module = Module(false).also { module ->
    // Factory definition that builds the view model from the commissions service of the scope
    val definition: (Scope, ParametersHolder) -> CommissionsViewModel = { scope, _ ->
        CommissionsViewModel.create(
            scope.createTranslationAppearAnimator(CommissionsService::class, null, null) as CommissionsService
        )
    }
    // The qualifier comes from detachAndScrapAttachedViews. Kind.Factory builds a new instance on
    // each resolution, and the empty secondary-type list binds it under CommissionsViewModel only.
    val beanDefinition = BeanDefinition(
        detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
        CommissionsViewModel::class,
        null,
        definition,
        Kind.Factory,
        emptyList()
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    module.createTranslationAppearAnimator(instanceFactory)
    KoinDefinition(module, instanceFactory)
}
