/*
 * Registers a Koin factory that supplies the internal navigation implementation wherever the
 * public PaymentWithIdNavigation interface is injected.
 */
@file:JvmName("NavigationModuleKt")

package com.ixvaza.featurePaymentWithId.koin

import com.ixvaza.featurePaymentWithId.navigation.ToPaymentWithIdNavigation
import com.ixvaza.featurePaymentWithIdPublic.PaymentWithIdNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<PaymentWithIdNavigation> { ToPaymentWithIdNavigation() }
}
