/*
 * Declares a navigation contract whose single method returns an IntentBuilder for the commissions
 * web view.
 */
package com.ixvaza.featureCommissionsWebviewPublic

import o.IntentBuilder

interface FeatureCommissionsWebviewNavigation {
    fun getCommissionsWebviewIntent(): IntentBuilder
}
