/*
 * Builds a Koin module with one singleton definition for TermsAndConditionService, whose instances
 * come from TermsAndConditionServiceFactory. The definition is wrapped in a SingleInstanceFactory
 * and registered on the module, and it is also queued for start-up when the module's addByteArrays
 * flag is set.
 */
package com.ixvaza.featureTermsAndConditions.koin

import com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService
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

val serviceModule: Module = Module(false).also { module ->
    val definition = BeanDefinition(
        detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
        lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(TermsAndConditionService::class.java),
        null,
        TermsAndConditionServiceFactory,
        Kind.Singleton,
        emptyList()
    )
    // A SingleInstanceFactory creates the service on its first resolution and returns that same
    // instance afterwards.
    val instanceFactory = SingleInstanceFactory(definition)
    module.createTranslationAppearAnimator(instanceFactory)
    // Modules created eagerly also queue the singleton for creation at start.
    if (module.addByteArrays) {
        module.CipherOutputStream.add(instanceFactory)
    }
    // The KoinDefinition value is not kept, so the block's effect comes only from the registration
    // calls above it.
    KoinDefinition(module, instanceFactory)
}
