/*
 * Forwards an incoming Intent to DynamicLinkService and turns the command and params it reports
 * into a DynamicLinkBehavior passed to the caller's callback.
 */
package com.ixvaza.featureAnalyticsDynamicLinksFirebase

import android.content.Intent
import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkBehavior
import com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic.DynamicLinkHandler
import com.ixvaza.platformservices.analytics.dynamic_link.DynamicLinkService

class FirebaseDynamicLinkHandler(private val dynamicLinkService: DynamicLinkService) :
    DynamicLinkHandler {

    override fun handleDynamicLink(
        intent: Intent,
        onBehavior: (behavior: DynamicLinkBehavior) -> Unit
    ) {
        dynamicLinkService.handleDynamicLink(intent) { command, params ->
            when {
                // A null or empty command gives DefaultBehavior and its params are dropped; any
                // other command is passed on together with its params.
                command.isNullOrEmpty() -> {
                    onBehavior(DynamicLinkBehavior.DefaultBehavior)
                }

                else -> {
                    onBehavior(DynamicLinkBehavior.HandleDynamicLinkWithCommand(command, params))
                }
            }
        }
    }
}
