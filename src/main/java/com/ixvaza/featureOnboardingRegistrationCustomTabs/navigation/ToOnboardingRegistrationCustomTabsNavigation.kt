/*
 * Implements OnBoardingNavigation by creating a new CustomTabOnboardingProvider on each call and
 * returning its Intent, which the caller must start itself.
 */
package com.ixvaza.featureOnboardingRegistrationCustomTabs.navigation

import android.content.Context
import android.content.Intent
import com.ixvaza.featureOnboardingRegistrationCustomTabs.presentation.CustomTabOnboardingProvider
import com.ixvaza.featureOnboardingRegistrationWebviewPublic.OnBoardingNavigation

class ToOnboardingRegistrationCustomTabsNavigation : OnBoardingNavigation {
    override fun goToOnboarding(onboardingUrl: String, context: Context): Intent {
        return CustomTabOnboardingProvider(context).provideCustomTabIntent(onboardingUrl)
    }
}
