package com.ixvaza.payments.services.confirmation.di

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.confirmation.repository.PaymentConfirmationRepositoryApi
import com.ixvaza.payments.services.confirmation.repository.RefundConfirmationRepositoryApi

import org.koin.core.definition.KoinDefinition as DefinitionBinding
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.BeanDefinition as DefinitionSpec
import org.koin.core.module.Module as DependencyModule
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as InjectionScope
import support.RootScopeQualifier as ScopeIndex
import support.addFactory
import support.resolve

/**
 * Both confirmation repositories are registered here so the service module can resolve them by
 * their concrete class.
 */
val repositoryModule = DependencyModule(false)
    .also { module ->
        module.definePaymentConfirmationRepositoryInjectability()
        module.defineRefundConfirmationRepositoryInjectability()
    }


//region payment confirmation repository
private fun DependencyModule.definePaymentConfirmationRepositoryInjectability() {

    // Each resolution builds a new repository around the resolved V4ServiceGenerator; the
    // injection parameters are ignored.
    val factory: (InjectionScope, InjectionParameters) -> PaymentConfirmationRepositoryApi =
        { it, _ ->
            PaymentConfirmationRepositoryApi(
                it.resolve(V4ServiceGenerator::class, null, null)
            )
        }

    DefinitionSpec(
        ScopeIndex.rootQualifier(),
        PaymentConfirmationRepositoryApi::class,
        null,
        factory,
        DefinitionKind.Factory,
        emptyList(),
    ).also {
        // The spec is only reachable through this provider once it is added to the module; without
        // addFactory the class cannot be resolved.
        val instanceProvider = FactoryInstanceProvider(it)
        addFactory(instanceProvider)
        DefinitionBinding(this, instanceProvider)
    }
}

//endregion

//region refund confirmation repository
private fun DependencyModule.defineRefundConfirmationRepositoryInjectability() {

    // Same shape as the payment repository: a new instance per resolution, built on the shared
    // V4ServiceGenerator.
    val factory: (InjectionScope, InjectionParameters) -> RefundConfirmationRepositoryApi =
        { it, _ ->
            RefundConfirmationRepositoryApi(
                it.resolve(V4ServiceGenerator::class, null, null)
            )
        }

    // Registered under the root qualifier with no name and no secondary types, so only
    // RefundConfirmationRepositoryApi itself resolves to it.
    DefinitionSpec(
        ScopeIndex.rootQualifier(),
        RefundConfirmationRepositoryApi::class,
        null,
        factory,
        DefinitionKind.Factory,
        emptyList(),
    ).also {
        val instanceProvider = FactoryInstanceProvider(it)
        addFactory(instanceProvider)
        DefinitionBinding(this, instanceProvider)
    }
}
//endregion
