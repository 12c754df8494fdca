/*
 * Binds ReceiptShareNavigation to ToReceiptShareNavigation in a Koin module.
 */
package com.ixvaza.payments.receipt.share.di

import com.ixvaza.payments.receipt.share.ReceiptShareNavigation
import com.ixvaza.payments.receipt.share.navigation.ToReceiptShareNavigation
import org.koin.core.module.Module

val navigationModule: Module = Module(false).apply {
    // factory creates a new instance on every resolution.
    factory<ReceiptShareNavigation> { ToReceiptShareNavigation() }
}
