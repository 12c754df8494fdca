/*
 * Lets callers get the Intent that starts app onboarding.
 */
package com.ixvaza.onboarding.appOnboarding

import android.content.Context
import android.content.Intent

interface AppOnBoardingNavigation {
    fun getAppOnboardingIntent(context: Context): Intent
}
