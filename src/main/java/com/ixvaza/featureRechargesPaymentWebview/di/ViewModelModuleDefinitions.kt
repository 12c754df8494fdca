package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.presentation.webView.RechargesServicesViewModel

import o.DigestFactory3
import o.MediaBrowserMediaItem
import o.PBKDF1Key
import o.detachAndScrapAttachedViews
import o.getClearTotal
import o.isInBackStack
import o.lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import o.xorPad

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
