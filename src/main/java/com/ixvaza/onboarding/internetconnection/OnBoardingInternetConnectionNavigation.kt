/*
 * Supplies an IntentBuilder for onboarding internet-connection navigation.
 */
package com.ixvaza.onboarding.internetconnection

import o.IntentBuilder

interface OnBoardingInternetConnectionNavigation {
    val onBoardingInternetConnectionIntent: IntentBuilder
}
