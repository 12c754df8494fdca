package com.ixvaza.selfManagment.di

import com.ixvaza.selfManagment.service.LendingsService
import com.ixvaza.selfManagment.service.SelfManagmentService
import o.DigestFactory3
import org.koin.core.instance.FactoryInstanceFactory as EditText
import o.MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import o.detachAndScrapAttachedViews
import org.koin.core.definition.Kind as isInBackStack
import o.lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module as xorPad

val serviceModule: xorPad = xorPad(false).also { module ->
    val selfManagmentFactory = SelfManagmentServiceFactory
    val selfManagmentQualifier = detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream()
    val selfManagmentKind = isInBackStack.Singleton
    val selfManagmentTypes = DigestFactory3.createTranslationAppearAnimator
    val selfManagmentClass =
        lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(SelfManagmentService::class.java)
    val selfManagmentDefinition = MediaBrowserMediaItem(
        selfManagmentQualifier,
        selfManagmentClass,
        null,
        selfManagmentFactory,
        selfManagmentKind,
        selfManagmentTypes
    )
    val selfManagmentInstance = EditText(selfManagmentDefinition)
    module.createTranslationAppearAnimator(selfManagmentInstance)
    if (module.addByteArrays) {
        module.CipherOutputStream.add(selfManagmentInstance)
    }
    PBKDF1Key(module, selfManagmentInstance)

    val lendingsFactory = LendingsServiceFactory
    val lendingsQualifier = detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream()
    val lendingsKind = isInBackStack.Singleton
    val lendingsTypes = DigestFactory3.createTranslationAppearAnimator
    val lendingsClass =
        lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(LendingsService::class.java)
    val lendingsDefinition = MediaBrowserMediaItem(
        lendingsQualifier,
        lendingsClass,
        null,
        lendingsFactory,
        lendingsKind,
        lendingsTypes
    )
    val lendingsInstance = EditText(lendingsDefinition)
    module.createTranslationAppearAnimator(lendingsInstance)
    if (module.addByteArrays) {
        module.CipherOutputStream.add(lendingsInstance)
    }
    PBKDF1Key(module, lendingsInstance)
}
