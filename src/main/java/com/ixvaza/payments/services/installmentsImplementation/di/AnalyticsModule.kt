/*
 * Registers the installments analytics event logger with Koin, built around whatever
 * AnalyticsLogger the container provides.
 */
package com.ixvaza.payments.services.installmentsImplementation.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.services.installmentsImplementation.analytics.InstallmentsServiceEventLogger
import org.koin.dsl.module

val analyticsModule = module {
    // A factory, so every injection creates a new logger.
    factory { InstallmentsServiceEventLogger(get<AnalyticsLogger>()) }
}
