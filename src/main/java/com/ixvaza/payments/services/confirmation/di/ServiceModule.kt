/*
 * Registers TransactionConfirmService so that one requested type yields a confirmation service
 * that matches the transaction. The factory reads a TransactionType from the request parameters
 * and builds either a payment or a refund confirmation service. Each service gets an AuthService,
 * a CoroutineScope and its matching repository. The repositories are looked up by their concrete
 * API classes, so repositoryModule's definitions must be loaded too.
 */
package com.ixvaza.payments.services.confirmation.di

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.confirmation.repository.PaymentConfirmationRepositoryApi
import com.ixvaza.payments.services.confirmation.repository.RefundConfirmationRepositoryApi
import com.ixvaza.payments.services.confirmation.repository.TransactionConfirmRepository
import com.ixvaza.payments.services.confirmation.service.PaymentConfirmationService
import com.ixvaza.payments.services.confirmation.service.RefundConfirmationService
import com.ixvaza.payments.services.confirmation.service.TransactionConfirmService

import kotlinx.coroutines.CoroutineScope

import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.RootScopeQualifier as ScopeIndex
import com.ixvaza.cps.model.model.transaction.TransactionType
import support.addFactory
import support.resolve
import support.valueAt

val serviceModule = Module(false)
    .also { module ->
        module.defineTransactionConfirmServicemodule()

    }


//region TransactionConfirmService module
private fun Module.defineTransactionConfirmServicemodule() {

    // The service implementation is chosen by the transaction type passed as the first parameter
    val factory: (Scope, ParametersHolder) -> TransactionConfirmService =
        { it, bundle ->
            when (bundle.valueAt<TransactionType>(0, TransactionType::class)) {
                // Sale pairs PaymentConfirmationService with PaymentConfirmationRepositoryApi,
                // requested by its registered class and used through the
                // TransactionConfirmRepository type.
                TransactionType.Sale -> {
                    PaymentConfirmationService(
                        it.resolve<AuthService>(AuthService::class, null, null),
                        it.resolve<TransactionConfirmRepository>(PaymentConfirmationRepositoryApi::class, null, null),
                        it.resolve<CoroutineScope>(CoroutineScope::class, null, null),
                    )

                }

                // Refund and Cancel share one path: both get RefundConfirmationService backed by
                // RefundConfirmationRepositoryApi, so cancellations follow the refund confirmation
                // logic.
                TransactionType.Refund, TransactionType.Cancel -> {
                    RefundConfirmationService(
                        it.resolve<AuthService>(AuthService::class, null, null),
                        it.resolve<TransactionConfirmRepository>(RefundConfirmationRepositoryApi::class, null, null),
                        it.resolve<CoroutineScope>(CoroutineScope::class, null, null),
                    )
                }
            }

        }

    // Because this is a factory definition, each request reruns the lambda, so the parameters
    // passed with that request decide the implementation. Callers must supply a TransactionType at
    // index 0 every time.
    BeanDefinition(
        ScopeIndex.rootQualifier(),
        TransactionConfirmService::class,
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
