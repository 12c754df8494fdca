package com.ixvaza.payments.methods.di

import com.ixvaza.payments.methods.navigation.PaymentMethodsNavigation
import com.ixvaza.payments.methods.navigation.ToPaymentMethodsNavigation
import o.QrPaymentIntentFactory
import o.QrPaymentIntentFactory2
import o.NewSaleRequested
import o.ViewOnHoverListener
import org.koin.dsl.module

/**
 * Each lookup builds a new navigation object; no instance is shared between callers.
 */
val navigationModule = module {
    factory<PaymentMethodsNavigation> { ToPaymentMethodsNavigation() }
    // The QR payment screen the methods fragment opens (QrPaymentIntentFactory).
    factory<QrPaymentIntentFactory2> { QrPaymentIntentFactory() }
    // The payment-type option screen's result contract that the methods fragment registers.
    factory<NewSaleRequested> { ViewOnHoverListener() }
}
