/*
 * Picks the TransactionStartService implementation from parameters passed at injection time: the
 * transaction type chooses the class, and the optional token is only used for refunds.
 */
package com.ixvaza.payments.services.transaction.start.di

import com.ixvaza.payments.services.transaction.start.service.PaymentStartService
import com.ixvaza.payments.services.transaction.start.service.RefundStartService
import com.ixvaza.payments.services.transaction.start.service.TransactionStartService

import com.ixvaza.cps.model.model.transaction.TransactionType

import org.koin.dsl.module

val serviceModule = module {

    // The updatable token is only required to start refunds and cancellations
    factory<TransactionStartService> { (transactionType: TransactionType, updatableToken: String?) ->
        when (transactionType) {
            // Sales ignore the token, so null is acceptable here.
            TransactionType.Sale -> {
                PaymentStartService(
                    authService = get(),
                    repository = get(),
                    scope = get()
                )
            }
            // Refund and Cancel share one branch, and the caller must pass a non-null token, or
            // the !! throws a NullPointerException during resolution.
            TransactionType.Refund,
            TransactionType.Cancel -> {
                RefundStartService(
                    sessionId = updatableToken!!,
                    authService = get(),
                    repositoryApi = get(),
                    scope = get()
                )
            }
        }
    }

}
