/*
 * Builds a Koin module with a single factory definition for DownloadReceiptRepository. The
 * definition resolves a ServiceGenerator from the scope and asks it for a
 * DownloadReceiptNetworkApi implementation. It then hands that implementation to the repository
 * constructor. The bean is assembled by hand as a BeanDefinition of Kind.Factory, wrapped in a
 * FactoryInstanceFactory and added to the module, so each resolution creates a new repository.
 */
package com.ixvaza.services.downloadReceipt.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.services.downloadReceipt.api.DownloadReceiptNetworkApi
import com.ixvaza.services.downloadReceipt.repository.DownloadReceiptRepository
import support.EmptyValues as DigestFactory3
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.qualifier.Qualifier
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import support.ClassReferences as lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

val repositoryModule: Module = run {
    val declaration: (Module) -> Unit = { module ->
        val definition: (Scope, ParametersHolder) -> DownloadReceiptRepository = { scope, _ ->
            val serviceGenerator: ServiceGenerator = scope.createTranslationAppearAnimator(
                lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(ServiceGenerator::class.java),
                null, null
            )
            DownloadReceiptRepository(serviceGenerator.createService(DownloadReceiptNetworkApi::class.java))
        }
        val qualifier = detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream() as Qualifier
        val kind = Kind.Factory
        val resourceType3 = DigestFactory3.createTranslationAppearAnimator as List<Nothing>
        val primaryType = lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(DownloadReceiptRepository::class.java)
        val firstArg3 = BeanDefinition(qualifier, primaryType, null, definition, kind, resourceType3)
        val instanceFactory = FactoryInstanceFactory(firstArg3)
        module.createTranslationAppearAnimator(instanceFactory)
        KoinDefinition(module, instanceFactory)
    }
    // false is the createdAtStart flag, so this definition is not built eagerly when Koin starts.
    val second = Module(false)
    declaration(second)
    second
}
