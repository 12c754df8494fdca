/*
 * Builds an internal Koin module that binds TermsAndConditionsRepository to
 * TermsAndConditionsRepositoryApi. The definition lambda gets a ServiceGenerator through
 * createTranslationAppearAnimator, creates a TermsAndConditionsNetworkApi service from it and
 * wraps that service. The definition then follows the same steps as navigationModule: it is
 * wrapped in a FactoryInstanceFactory, given to the module, and paired with the module in a
 * KoinDefinition.
 */
package com.ixvaza.payments.termsandconditions.implementation.di

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.payments.termsandconditions.implementation.api.TermsAndConditionsNetworkApi
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepository
import com.ixvaza.payments.termsandconditions.implementation.repository.TermsAndConditionsRepositoryApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import support.createTranslationAppearAnimator

// Registers a factory for TermsAndConditionsRepository in the root scope, backed by the network API.
internal val repositoryModule: Module = Module(false).also { module ->
    val definition = BeanDefinition<TermsAndConditionsRepository>(
        detachAndScrapAttachedViews.CipherOutputStream(),
        TermsAndConditionsRepository::class,
        null,
        {
            // Because the definition is Kind.Factory, this lambda runs on each resolution, so a
            // ServiceGenerator is fetched and createService is called again for every repository
            // instance.
            TermsAndConditionsRepositoryApi(
                createTranslationAppearAnimator<ServiceGenerator>(ServiceGenerator::class, null, null)
                    .createService(TermsAndConditionsNetworkApi::class.java)
            )
        },
        Kind.Factory,
        emptyList(),
    )
    val factory: InstanceFactory<TermsAndConditionsRepository> = FactoryInstanceFactory(definition)
    module.createTranslationAppearAnimator(factory)
    KoinDefinition(module, factory)
}
