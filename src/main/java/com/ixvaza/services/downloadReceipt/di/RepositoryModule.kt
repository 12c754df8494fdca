package com.ixvaza.services.downloadReceipt.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.services.downloadReceipt.api.DownloadReceiptNetworkApi
import com.ixvaza.services.downloadReceipt.repository.DownloadReceiptRepository
import support.EmptyValues as DigestFactory3
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import org.koin.core.qualifier.Qualifier as accessnavigateToOtp
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module as xorPad
import support.createTranslationAppearAnimator

val repositoryModule: xorPad = run {
    val declaration: (xorPad) -> Unit = { module ->
        val definition: (getDescriptionBytes, getColorStateListFromResource) -> DownloadReceiptRepository = { scope, _ ->
            val serviceGenerator: ServiceGenerator = scope.createTranslationAppearAnimator(
                lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(ServiceGenerator::class.java),
                null, null
            )
            DownloadReceiptRepository(serviceGenerator.createService(DownloadReceiptNetworkApi::class.java))
        }
        val qualifier = detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream() as accessnavigateToOtp
        val kind = isInBackStack.Factory
        val resourceType3 = DigestFactory3.createTranslationAppearAnimator as List<Nothing>
        val primaryType = lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(DownloadReceiptRepository::class.java)
        val firstArg3 = MediaBrowserMediaItem(qualifier, primaryType, null, definition, kind, resourceType3)
        val instanceFactory = getClearTotal(firstArg3)
        module.createTranslationAppearAnimator(instanceFactory)
        PBKDF1Key(module, instanceFactory)
    }
    val second = xorPad(false)
    declaration(second)
    second
}
