/*
 * Serves the recharges payment feature to callers through its public navigation interface by
 * handing them a new RechargesServicesFragment.
 */
package com.ixvaza.featureRechargesPaymentWebview.navigation

import androidx.fragment.app.Fragment

import com.ixvaza.featureFeatureRechargesPaymentWebviewPublic.FeatureRechargesPaymentWebViewNavigation
import com.ixvaza.featureRechargesPaymentWebview.presentation.webView.RechargesServicesFragment

class ToFeatureRechargesPaymentWebViewNavigation : FeatureRechargesPaymentWebViewNavigation {

    /**
     * Although the name says Intent, this returns a Fragment, and each call builds a separate
     * instance.
     */
    override fun getFeatureRechargesPaymentWebviewIntent(): Fragment {
        return RechargesServicesFragment.newInstance()
    }

}
