/*
 * Declares a contract that builds an Intent from a data string and Context.
 */
package com.ixvaza.featureOnboardingRegistrationWebviewPublic

import android.content.Context
import android.content.Intent

interface OnBoardingNavigation {
    fun goToOnboarding(data: String, context: Context): Intent
}
