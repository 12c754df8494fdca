/*
 * Declares a navigation contract whose single method returns a Fragment, not an Intent, for the
 * recharge payment web view.
 */
package com.ixvaza.featureFeatureRechargesPaymentWebviewPublic

import androidx.fragment.app.Fragment

interface FeatureRechargesPaymentWebViewNavigation {
    fun getFeatureRechargesPaymentWebviewIntent(): Fragment
}
