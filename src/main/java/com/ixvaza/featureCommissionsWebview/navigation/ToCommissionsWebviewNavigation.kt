package com.ixvaza.featureCommissionsWebview.navigation

import com.ixvaza.featureCommissionsWebview.presentation.CommissionsActivity
import com.ixvaza.featureCommissionsWebviewPublic.FeatureCommissionsWebviewNavigation
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

/**
 * Binds the public commissions navigation to this module's activity.
 */
class ToCommissionsWebviewNavigation : FeatureCommissionsWebviewNavigation {
    override fun getCommissionsWebviewIntent(): IntentBuilder =
        ActivityIntentBuilder().setClass(CommissionsActivity::class.java)
}
