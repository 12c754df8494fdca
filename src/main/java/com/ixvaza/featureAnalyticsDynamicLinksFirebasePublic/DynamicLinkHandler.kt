package com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic

import android.content.Intent

/**
 * Reads the dynamic link an intent may carry and tells the caller how to go on.
 */
interface DynamicLinkHandler {
    fun handleDynamicLink(intent: Intent, onBehavior: (behavior: DynamicLinkBehavior) -> Unit)
}
