/*
 * Registers RechargesServicesViewModel as a factory, so each request creates a new instance
 * through RechargesServicesViewModelDefinition. The singleton payment service that it depends on
 * is shared instead. The BeanDefinition and factory are built in the same way as in
 * ServiceModuleDefinitions.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.presentation.webView.RechargesServicesViewModel

import support.EmptyValues as DigestFactory3
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

internal data object ViewModelModuleDefinitions : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val definition = BeanDefinition(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(RechargesServicesViewModel::class.java),
            null,
            RechargesServicesViewModelDefinition,
            Kind.Factory,
            DigestFactory3.createTranslationAppearAnimator
        )
        // FactoryInstanceFactory calls the definition on every get, so no ViewModel instance is
        // reused across requests.
        val factory = FactoryInstanceFactory(definition)
        module.createTranslationAppearAnimator(factory)
        KoinDefinition(module, factory)
    }
}
