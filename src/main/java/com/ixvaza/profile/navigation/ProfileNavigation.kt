/*
 * Abstracts how callers obtain an IntentBuilder for the profile screen.
 */
package com.ixvaza.profile.navigation

import o.IntentBuilder

interface ProfileNavigation {
    fun getProfileInformationContract(): IntentBuilder
}
