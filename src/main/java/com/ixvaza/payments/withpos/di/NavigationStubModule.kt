/*
 * Registers a Koin factory, so each injection of TransactionWithTopNavigation gets a new stub
 * instance.
 */
package com.ixvaza.payments.withpos.di

import com.ixvaza.payments.withpos.navigation.ToTransactionWithTopStubNavigation
import com.ixvaza.payments.withpospublic.TransactionWithTopNavigation
import org.koin.dsl.module

val navigationStubModule = module {
    factory<TransactionWithTopNavigation> { ToTransactionWithTopStubNavigation() }
}
