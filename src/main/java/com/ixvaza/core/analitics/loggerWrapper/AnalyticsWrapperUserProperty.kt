/*
 * Hands each user property to every setter in userPropertyList, in list order; all get the same
 * instance, and an exception from one setter stops the remaining ones.
 */
package com.ixvaza.core.analitics.loggerWrapper

import com.ixvaza.core.analytics.analytics_public.AnalyticsUserProperty
import com.ixvaza.core.analytics.analytics_public.AnalyticsUserPropertySetter

internal class AnalyticsWrapperUserProperty(val userPropertyList: List<AnalyticsUserPropertySetter>) : AnalyticsUserPropertySetter {
    override fun setUserProperty(userProperty: AnalyticsUserProperty) {
        userPropertyList.forEach { it.setUserProperty(userProperty) }
    }
}
