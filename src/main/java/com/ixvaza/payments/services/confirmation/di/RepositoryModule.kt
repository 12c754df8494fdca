/*
 * Registers the two confirmation repositories in a Koin module so other modules can request them.
 * Each private extension builds a BeanDefinition whose lambda constructs the repository from a
 * V4ServiceGenerator taken from the requesting scope. It then wraps that definition in a
 * FactoryInstanceFactory and adds it to the module. Both extensions run inside the also block, so
 * the module is fully populated as soon as repositoryModule is created.
 */
package com.ixvaza.payments.services.confirmation.di

import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.ixvaza.payments.services.confirmation.repository.PaymentConfirmationRepositoryApi
import com.ixvaza.payments.services.confirmation.repository.RefundConfirmationRepositoryApi

import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.RootScopeQualifier as ScopeIndex
import support.addFactory
import support.resolve

val repositoryModule = Module(false)
    .also { module ->
        module.definePaymentConfirmationRepositoryInjectability()
        module.defineRefundConfirmationRepositoryInjectability()
    }


//region payment confirmation repository
private fun Module.definePaymentConfirmationRepositoryInjectability() {

    // The parameters are ignored. The only dependency is a V4ServiceGenerator resolved with no
    // qualifier, so one must be registered in a module loaded alongside this one.
    val factory: (Scope, ParametersHolder) -> PaymentConfirmationRepositoryApi =
        { it, _ ->
            PaymentConfirmationRepositoryApi(
                it.resolve(V4ServiceGenerator::class, null, null)
            )
        }

    BeanDefinition(
        ScopeIndex.rootQualifier(),
        PaymentConfirmationRepositoryApi::class,
        null,
        factory,
        Kind.Factory,
        emptyList(),
    ).also {
        // Kind.Factory with FactoryInstanceFactory means every request builds a fresh repository
        // rather than reusing one.
        val instanceProvider = FactoryInstanceFactory(it)
        addFactory(instanceProvider)
        KoinDefinition(this, instanceProvider)
    }
}

//endregion

//region refund confirmation repository
private fun Module.defineRefundConfirmationRepositoryInjectability() {

    val factory: (Scope, ParametersHolder) -> RefundConfirmationRepositoryApi =
        { it, _ ->
            RefundConfirmationRepositoryApi(
                it.resolve(V4ServiceGenerator::class, null, null)
            )
        }

    BeanDefinition(
        ScopeIndex.rootQualifier(),
        RefundConfirmationRepositoryApi::class,
        null,
        factory,
        Kind.Factory,
        emptyList(),
    ).also {
        val instanceProvider = FactoryInstanceFactory(it)
        addFactory(instanceProvider)
        KoinDefinition(this, instanceProvider)
    }
}
//endregion
