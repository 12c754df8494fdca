/*
 * Implements the public user-data navigation contract by handing out the intent builder of the
 * user-data host activity.
 */
package com.ixvaza.featureUserData.navigation

import com.ixvaza.featureUserData.presentation.main.UserDataMainActivity
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation
import o.IntentBuilder

class ToUserDataNavigation: FeatureUserDataNavigation {

    override fun getUserDataIntent(): IntentBuilder = UserDataMainActivity.getIntentBuilder()

}
