package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService

import o.DigestFactory3
import o.EditText
import o.MediaBrowserMediaItem
import o.PBKDF1Key
import o.detachAndScrapAttachedViews
import o.isInBackStack
import o.lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import o.xorPad

internal data object ServiceModuleDefinitions : Function1<xorPad, Unit> {
    override fun invoke(module: xorPad) {
        val definition = MediaBrowserMediaItem(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(RechargesServicePaymentService::class.java),
            null,
            RechargesServicePaymentServiceDefinition,
            isInBackStack.Singleton,
            DigestFactory3.createTranslationAppearAnimator
        )
        val factory = EditText(definition)
        module.createTranslationAppearAnimator(factory)
        if (module.addByteArrays) {
            module.CipherOutputStream.add(factory)
        }
        PBKDF1Key(module, factory)
    }
}
