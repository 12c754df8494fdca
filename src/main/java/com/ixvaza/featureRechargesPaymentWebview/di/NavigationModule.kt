/*
 * Koin module that binds the public recharges payment web view navigation interface to this
 * feature's own implementation, so callers depend only on the interface.
 */
package com.ixvaza.featureRechargesPaymentWebview.di

import com.ixvaza.featureFeatureRechargesPaymentWebviewPublic.FeatureRechargesPaymentWebViewNavigation
import com.ixvaza.featureRechargesPaymentWebview.navigation.ToFeatureRechargesPaymentWebViewNavigation
import org.koin.dsl.module

val navigationModule = module {
    // factory creates a fresh navigation object on every injection rather than sharing one
    // instance.
    factory<FeatureRechargesPaymentWebViewNavigation> {
        ToFeatureRechargesPaymentWebViewNavigation()
    }
}
