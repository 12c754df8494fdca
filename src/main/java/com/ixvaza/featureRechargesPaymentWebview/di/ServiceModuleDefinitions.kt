/*
 * Registers RechargesServicePaymentService in a Koin module as a singleton. A BeanDefinition ties
 * the class reference to RechargesServicePaymentServiceDefinition with Kind.Singleton, a
 * SingleInstanceFactory wraps it, and the factory is handed to the module. SingleInstanceFactory
 * keeps the first instance it creates, so later requests in the same Koin context get that
 * instance.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService

import support.EmptyValues as DigestFactory3
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.definition.Kind
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module
import support.CipherOutputStream
import support.addByteArrays
import support.createTranslationAppearAnimator

internal data object ServiceModuleDefinitions : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val definition = BeanDefinition(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(RechargesServicePaymentService::class.java),
            null,
            RechargesServicePaymentServiceDefinition,
            Kind.Singleton,
            DigestFactory3.createTranslationAppearAnimator
        )
        // This must wrap the definition before the module receives it, because the module stores
        // the factory and not the bare definition.
        val factory = SingleInstanceFactory(definition)
        module.createTranslationAppearAnimator(factory)
        if (module.addByteArrays) {
            module.CipherOutputStream.add(factory)
        }
        // The KoinDefinition pairs the module with the factory and is then discarded. Registration
        // already took place in the calls above.
        KoinDefinition(module, factory)
    }
}
