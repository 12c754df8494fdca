package com.ixvaza.payments.services.transaction.start.secure.di

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.transaction.start.secure.repository.SecurePaymentStartRepositoryApi
import com.ixvaza.payments.services.transaction.start.secure.repository.SecureRefundStartRepositoryApi
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.module.Module as xorPad
import support.createTranslationAppearAnimator

// Both repositories are registered as factories of the root scope, bound to their own class
internal val repositoryModule: xorPad = xorPad(false).also { module ->

    val paymentDefinition: (getDescriptionBytes, getColorStateListFromResource) -> SecurePaymentStartRepositoryApi = { scope, _ ->
        val apiClient: V4ServiceGenerator = scope.createTranslationAppearAnimator(V4ServiceGenerator::class, null, null)
        SecurePaymentStartRepositoryApi(
            serviceGenerator = apiClient
        )
    }
    // The factory is built with no qualifier, a fresh-instance kind and no secondary types, so
    // each lookup gets a new repository
    val paymentFactory = getClearTotal(
        MediaBrowserMediaItem(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            SecurePaymentStartRepositoryApi::class,
            null,
            paymentDefinition,
            isInBackStack.Factory,
            emptyList()
        )
    )
    // Registering the factory in the module makes it resolvable; the next call then binds it to
    // the module, and both are needed
    module.createTranslationAppearAnimator(paymentFactory)
    PBKDF1Key(module, paymentFactory)

    // Same shape as the payment definition; only the repository class differs, and both depend on
    // the same V4ServiceGenerator
    val refundDefinition: (getDescriptionBytes, getColorStateListFromResource) -> SecureRefundStartRepositoryApi = { scope, _ ->
        val apiClient: V4ServiceGenerator = scope.createTranslationAppearAnimator(V4ServiceGenerator::class, null, null)
        SecureRefundStartRepositoryApi(
            serviceGenerator = apiClient
        )
    }
    // Kept as a separate factory so refund and payment repositories resolve independently by their
    // own class
    val refundFactory = getClearTotal(
        MediaBrowserMediaItem(
            detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
            SecureRefundStartRepositoryApi::class,
            null,
            refundDefinition,
            isInBackStack.Factory,
            emptyList()
        )
    )
    // Same two-step registration as the payment factory; dropping either step leaves the refund
    // repository unresolvable
    module.createTranslationAppearAnimator(refundFactory)
    PBKDF1Key(module, refundFactory)

}
