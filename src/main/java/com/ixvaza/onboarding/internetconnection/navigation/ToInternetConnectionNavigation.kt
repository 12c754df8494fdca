/*
 * Implements the onboarding internet-connection navigation contract by handing out the intent
 * builder that the activity itself provides.
 */
package com.ixvaza.onboarding.internetconnection.navigation

import com.ixvaza.onboarding.internetconnection.OnBoardingInternetConnectionNavigation
import com.ixvaza.onboarding.internetconnection.ui.InternetConnectionActivity
import o.IntentBuilder

class ToInternetConnectionNavigation : OnBoardingInternetConnectionNavigation {
    /**
     * This is a getter, so each read builds a fresh builder rather than sharing one.
     */
    override val onBoardingInternetConnectionIntent: IntentBuilder
        get() = InternetConnectionActivity.getIntentBuilder()
}
