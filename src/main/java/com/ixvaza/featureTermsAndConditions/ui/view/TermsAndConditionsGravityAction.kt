package com.ixvaza.featureTermsAndConditions.ui.view

import androidx.activity.OnBackPressedCallback as ViewGravity

internal object TermsAndConditionsGravityAction : (ViewGravity) -> Unit {
    /**
     * Lets the object be passed wherever a (ViewGravity) -> Unit callback is expected; calling it
     * has no effect.
     */
    override fun invoke(gravity: ViewGravity) = applyGravity(gravity)

    // No-op action.
    fun applyGravity(gravity: ViewGravity){
    }
}
