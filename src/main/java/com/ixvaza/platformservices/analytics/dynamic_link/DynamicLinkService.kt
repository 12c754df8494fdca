/*
 * Takes an Intent and reports to a callback receiving a nullable String and a Bundle.
 */
package com.ixvaza.platformservices.analytics.dynamic_link

import android.content.Intent
import android.os.Bundle

interface DynamicLinkService {
    fun handleDynamicLink(intent: Intent, handler: (param: String?, link: Bundle) -> Unit)
}
