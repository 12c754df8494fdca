/*
 * Forwards each event to every logger in loggerList, in list order, so one call reaches all
 * wrapped loggers.
 */
package com.ixvaza.core.analitics.loggerWrapper

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.Event

internal class AnalyticsLoggerWrapper(val loggerList: List<AnalyticsLogger>) : AnalyticsLogger {
    override fun logEvent(event: Event) {
        loggerList.forEach {
            it.logEvent(event)
        }

    }

}
