package com.ixvaza.payments.termsandconditions.implementation.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.payments.termsandconditions.implementation.api.TermsAndConditionsNetworkApi
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepository
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepositoryApi
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.instance.InstanceFactory as onRequestDisplay
import org.koin.core.module.Module as xorPad
import support.createTranslationAppearAnimator

// Registers a factory for TermsAndConditionsRepository in the root scope, backed by the network API.
internal val repositoryModule: xorPad = xorPad(false).also { module ->
    val definition = MediaBrowserMediaItem<TermsAndConditionsRepository>(
        detachAndScrapAttachedViews.CipherOutputStream(),
        TermsAndConditionsRepository::class,
        null,
        {
            // This lambda runs each time the definition is resolved. It looks up ServiceGenerator
            // with both extra arguments null and creates a fresh TermsAndConditionsNetworkApi
            // service for that repository.
            TermsAndConditionsRepositoryApi(
                createTranslationAppearAnimator<ServiceGenerator>(ServiceGenerator::class, null, null)
                    .createService(TermsAndConditionsNetworkApi::class.java)
            )
        },
        isInBackStack.Factory,
        emptyList(),
    )
    // The single wrapped factory is reused by both calls below, as in the navigation module.
    val factory: onRequestDisplay<TermsAndConditionsRepository> = getClearTotal(definition)
    module.createTranslationAppearAnimator(factory)
    // This is called after the module call, with the same module and factory.
    PBKDF1Key(module, factory)
}
