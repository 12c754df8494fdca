/*
 * Registers two Koin factory definitions: one builds SecurePaymentStartRepositoryApi and the other
 * SecureRefundStartRepositoryApi, each from a V4ServiceGenerator that
 * scope.createTranslationAppearAnimator returns. Both blocks follow the same order. A builder
 * lambda is wrapped in a FactoryInstanceFactory around a BeanDefinition of Kind.Factory with no
 * secondary types, and that factory is then passed to module.createTranslationAppearAnimator.
 */
package com.ixvaza.payments.services.transaction.start.secure.di

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.transaction.start.secure.repository.SecurePaymentStartRepositoryApi
import com.ixvaza.payments.services.transaction.start.secure.repository.SecureRefundStartRepositoryApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

// Both repositories are registered as factories of the root scope, bound to their own class
internal val repositoryModule: Module = Module(false).also { module ->

    val paymentDefinition: (Scope, ParametersHolder) -> SecurePaymentStartRepositoryApi = { scope, _ ->
        val apiClient: V4ServiceGenerator = scope.createTranslationAppearAnimator(V4ServiceGenerator::class, null, null)
        SecurePaymentStartRepositoryApi(
            serviceGenerator = apiClient
        )
    }
    // Kind.Factory with a FactoryInstanceFactory makes Koin run paymentDefinition on every
    // request. Each injection therefore gets a new repository and a fresh V4ServiceGenerator
    // lookup.
    val paymentFactory = FactoryInstanceFactory(
        BeanDefinition(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            SecurePaymentStartRepositoryApi::class,
            null,
            paymentDefinition,
            Kind.Factory,
            emptyList()
        )
    )
    module.createTranslationAppearAnimator(paymentFactory)
    KoinDefinition(module, paymentFactory)

    // This lambda ignores its ParametersHolder like the payment one, so callers need not pass any
    // definition parameters.
    val refundDefinition: (Scope, ParametersHolder) -> SecureRefundStartRepositoryApi = { scope, _ ->
        val apiClient: V4ServiceGenerator = scope.createTranslationAppearAnimator(V4ServiceGenerator::class, null, null)
        SecureRefundStartRepositoryApi(
            serviceGenerator = apiClient
        )
    }
    // The key is SecureRefundStartRepositoryApi::class with a null qualifier, so this definition
    // differs from the payment one only by type.
    val refundFactory = FactoryInstanceFactory(
        BeanDefinition(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            SecureRefundStartRepositoryApi::class,
            null,
            refundDefinition,
            Kind.Factory,
            emptyList()
        )
    )
    module.createTranslationAppearAnimator(refundFactory)
    KoinDefinition(module, refundFactory)

}
