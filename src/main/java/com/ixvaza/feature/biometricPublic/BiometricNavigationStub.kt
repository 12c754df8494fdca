/*
 * Implements BiometricNavigation by returning a new ActivityIntentBuilder on each call.
 */
package com.ixvaza.feature.biometricPublic

import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

class BiometricNavigationStub : BiometricNavigation {

    override fun getBiometricIntent(): IntentBuilder = ActivityIntentBuilder()
}
