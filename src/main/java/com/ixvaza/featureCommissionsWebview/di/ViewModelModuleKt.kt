package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.presentation.CommissionsViewModel
import com.ixvaza.featureCommissionsWebview.services.CommissionsService
import o.MediaBrowserMediaItem
import o.PBKDF1Key
import o.detachAndScrapAttachedViews
import o.getClearTotal
import o.getColorStateListFromResource
import o.getDescriptionBytes
import o.isInBackStack
import o.xorPad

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
