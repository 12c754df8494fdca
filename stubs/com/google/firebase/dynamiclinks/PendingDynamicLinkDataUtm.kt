package com.google.firebase.dynamiclinks

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * Stand-in for PendingDynamicLinkData.getUtmParameters(), which the served firebase-dynamic-links (18.0.0, the only
 * version the registry serves) lacks. The link's analytics data come with its extensions under "scionData" (the key
 * the 18.0.0 library itself reads there), one bundle per event; the campaign event "_cmp" (the name the analytics
 * connector knows from the "fdl" origin) carries the campaign's source, medium, campaign, term and content, which go
 * out under the utm_ names that DynamicLink.GoogleAnalyticsParameters gives them. A link without them gives an empty
 * Bundle. A library that has the member takes precedence over this extension.
 */
val PendingDynamicLinkData.utmParameters: Bundle
    get() {
        val utmParameters = Bundle()
        val campaign = extensions.getBundle("scionData")?.getBundle("_cmp") ?: return utmParameters
        for ((utmKey, campaignKey) in listOf(
            "utm_source" to FirebaseAnalytics.Param.SOURCE,
            "utm_medium" to FirebaseAnalytics.Param.MEDIUM,
            "utm_campaign" to FirebaseAnalytics.Param.CAMPAIGN,
            "utm_term" to FirebaseAnalytics.Param.TERM,
            "utm_content" to FirebaseAnalytics.Param.CONTENT
        )) {
            campaign.getString(campaignKey)?.let { utmParameters.putString(utmKey, it) }
        }
        return utmParameters
    }
