/*
 * Koin binds the navigation interface to the webview implementation and builds a new instance each
 * time it is resolved.
 */
package com.ixvaza.payments.external.webview.di

import com.ixvaza.payments.external.navigation.ExternalPaymentNavigation
import com.ixvaza.payments.external.webview.navigation.ToPaymentWebviewNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<ExternalPaymentNavigation> { ToPaymentWebviewNavigation() }
}
