/*
 * Implements the navigation contract by delegating to ProfileActivity's own intent builder
 * factory.
 */
package com.ixvaza.profile.navigation

import com.ixvaza.profile.ui.ProfileActivity
import o.IntentBuilder

class ToProfileNavigation : ProfileNavigation {
    override fun getProfileInformationContract(): IntentBuilder {
        return ProfileActivity.getIntentBuilder()
    }
}
