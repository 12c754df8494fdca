package com.ixvaza.payments.services.installmentsImplementation.analytics

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger

/** The installments service's analytics events, sent through [analyticsLogger]. */
class InstallmentsServiceEventLogger(private val analyticsLogger: AnalyticsLogger) {

    /**
     * A payment plans request failed. The event's name is not in the tree (a gap): nothing is logged here,
     * as no name of ours stands in for it.
     */
    fun logInstallmentError() {
    }
}
