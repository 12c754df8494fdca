/*
 * Calls initialize on every initializer in loggerList, in list order; an exception stops the rest.
 */
package com.ixvaza.core.analitics.loggerWrapper

import com.ixvaza.core.analytics.analytics_public.AnalyticsInitializer

internal class AnalyticsLoggerInitializer(val loggerList: List<AnalyticsInitializer>) : AnalyticsInitializer {
    override fun initialize() {
        loggerList.forEach {
            it.initialize()
        }
    }
}
