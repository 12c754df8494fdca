package com.ixvaza.payments.receipt.share.di

import com.ixvaza.payments.receipt.share.ReceiptShareNavigation
import com.ixvaza.payments.receipt.share.navigation.ToReceiptShareNavigation
import org.koin.core.module.Module as DiModule

val navigationModule: DiModule = DiModule(false).apply {
    factory<ReceiptShareNavigation> { ToReceiptShareNavigation() }
}
