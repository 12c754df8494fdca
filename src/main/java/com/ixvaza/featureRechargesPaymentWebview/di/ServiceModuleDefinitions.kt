package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService

import support.EmptyValues as DigestFactory3
import org.koin.core.instance.SingleInstanceFactory as EditText
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.definition.Kind as isInBackStack
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module as xorPad
import support.CipherOutputStream
import support.addByteArrays
import support.createTranslationAppearAnimator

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
