package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.presentation.webView.RechargesServicesViewModel

import support.EmptyValues as DigestFactory3
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.definition.Kind as isInBackStack
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module as xorPad
import support.createTranslationAppearAnimator

internal data object ViewModelModuleDefinitions : Function1<xorPad, Unit> {
    override fun invoke(module: xorPad) {
        val definition = MediaBrowserMediaItem(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(RechargesServicesViewModel::class.java),
            null,
            RechargesServicesViewModelDefinition,
            isInBackStack.Factory,
            DigestFactory3.createTranslationAppearAnimator
        )
        val factory = getClearTotal(definition)
        module.createTranslationAppearAnimator(factory)
        PBKDF1Key(module, factory)
    }
}
