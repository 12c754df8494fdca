package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.presentation.CommissionsViewModel
import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.module.Module as xorPad
import support.createTranslationAppearAnimator

val viewModelModule: xorPad = xorPad(false).also { module ->
    // Factory definition that builds the view model from the commissions service of the scope
    val definition: (getDescriptionBytes, getColorStateListFromResource) -> CommissionsViewModel = { scope, _ ->
        CommissionsViewModel.create(
            scope.createTranslationAppearAnimator(CommissionsService::class, null, null) as CommissionsService
        )
    }
    val beanDefinition = MediaBrowserMediaItem(
        detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
        CommissionsViewModel::class,
        null,
        definition,
        isInBackStack.Factory,
        emptyList()
    )
    val instanceFactory = getClearTotal(beanDefinition)
    module.createTranslationAppearAnimator(instanceFactory)
    PBKDF1Key(module, instanceFactory)
}
