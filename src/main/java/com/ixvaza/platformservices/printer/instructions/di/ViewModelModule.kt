/*
 * Koin module that supplies PrinterInstructionsViewModel, built through its create function with
 * an injected AnalyticsLogger.
 */
package com.ixvaza.platformservices.printer.instructions.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel
import org.koin.dsl.module

val viewModelModule = module {
    // AnalyticsLogger is not defined here, so another loaded module must provide it or this
    // resolution fails.
    factory { PrinterInstructionsViewModel.create(get<AnalyticsLogger>()) }
}
