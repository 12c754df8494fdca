package com.ixvaza.featureAnalyticsDynamicLinksFirebasePublic

import android.os.Bundle

/**
 * What a dynamic link asks for: the usual start, or a command with the link's UTM parameters.
 */
sealed class DynamicLinkBehavior {
    object DefaultBehavior : DynamicLinkBehavior()

    class HandleDynamicLinkWithCommand(val command: String, val utmBundle: Bundle) : DynamicLinkBehavior()
}
