/*
 * Binds the payment-methods service, picking the remote or the local implementation from
 * configuration, plus a resource finder built anew per request from the configured readers.
 */
package com.ixvaza.payments.methods.di

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.methods.model.PaymentTypeResourceFinder
import com.ixvaza.payments.methods.repository.PaymentMethodsRepository
import com.ixvaza.payments.methods.service.LocalPaymentMethodsService
import com.ixvaza.payments.methods.service.PaymentMethodsService
import com.ixvaza.payments.methods.service.RemotePaymentMethodsService
import com.model.ixvaza.config.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

val serviceModule = module {
    factory<PaymentTypeResourceFinder> {
        val config = get<AppConfiguration>()
        PaymentTypeResourceFinder(config.availableReaders)
    }
    // Because this is a single, the remoteEnabled flag is read only once, when the service is
    // first resolved, and later config changes do not switch the implementation.
    single<PaymentMethodsService> {
        var service: PaymentMethodsService
        if (get<AppConfiguration>().paymentMethodsConfiguration.remoteEnabled)
        {
            service = RemotePaymentMethodsService(
                get<AuthService>(),
                get<PaymentMethodsRepository>(),
                get(),
                get<CoroutineScope>()
            )
        }
        else
        {
            // Koin resolves the untyped get() calls from the constructor's parameter types.
            service = LocalPaymentMethodsService(
                get(),
                get<PaymentTypeResourceFinder>()
            )
        }
        return@single service
    }
}
