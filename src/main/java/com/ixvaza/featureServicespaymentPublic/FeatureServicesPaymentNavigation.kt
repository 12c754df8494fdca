/*
 * Contract with one method that hands callers an IntentBuilder to use.
 */
package com.ixvaza.featureServicespaymentPublic

import o.IntentBuilder

interface FeatureServicesPaymentNavigation {
    fun getServicesPaymentIntent(): IntentBuilder
}
