/*
 * Binds ReceiptLandingNavigation to ToReceiptLandingNavigation in Koin, and as a factory each
 * injection gets a new instance.
 */
package com.ixvaza.payments.receipt.landing.di

import com.ixvaza.payments.receipt.landing.ReceiptLandingNavigation
import com.ixvaza.payments.receipt.landing.navigation.ToReceiptLandingNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<ReceiptLandingNavigation> {
        ToReceiptLandingNavigation()
    }
}
