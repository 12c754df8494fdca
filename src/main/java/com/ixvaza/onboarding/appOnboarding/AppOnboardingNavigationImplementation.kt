/*
 * Builds the onboarding Intent by delegating to AppOnboardingActivity.getIntent, so callers
 * holding only the interface never reference the activity class.
 */
package com.ixvaza.onboarding.appOnboarding

import android.content.Context
import android.content.Intent
import com.ixvaza.onboarding.appOnboarding.presentation.AppOnboardingActivity

class AppOnboardingNavigationImplementation : AppOnBoardingNavigation {

    override fun getAppOnboardingIntent(context: Context): Intent {
        return AppOnboardingActivity.getIntent(context)
    }

}
