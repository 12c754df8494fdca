/*
 * Registers the receipt-share service as a Koin singleton built from the auth service, the
 * repository and a coroutine scope.
 */
package com.ixvaza.payments.receipt.share.di

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.receipt.share.repository.ReceiptShareRepository
import com.ixvaza.payments.receipt.share.service.ReceiptShareService

import kotlinx.coroutines.CoroutineScope

import org.koin.dsl.module

val serviceModule = module {
    // Because this is a single, every consumer receives the same service instance.
    single {
        ReceiptShareService(
            get<AuthService>(),
            get<ReceiptShareRepository>(),
            get<CoroutineScope>()
        )
    }
}
