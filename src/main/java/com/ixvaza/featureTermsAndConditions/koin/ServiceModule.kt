package com.ixvaza.featureTermsAndConditions.koin

import com.ixvaza.featureTermsAndConditions.service.TermsAndConditionService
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

val serviceModule: xorPad = xorPad(false).also { module ->
    val definition = MediaBrowserMediaItem(
        detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
        lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(TermsAndConditionService::class.java),
        null,
        TermsAndConditionServiceFactory,
        isInBackStack.Singleton,
        emptyList()
    )
    val instanceFactory = EditText(definition)
    module.createTranslationAppearAnimator(instanceFactory)
    // Modules created eagerly also queue the singleton for creation at start.
    if (module.addByteArrays) {
        module.CipherOutputStream.add(instanceFactory)
    }
    PBKDF1Key(module, instanceFactory)
}
