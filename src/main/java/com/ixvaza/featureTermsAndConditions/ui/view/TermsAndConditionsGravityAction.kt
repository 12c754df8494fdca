package com.ixvaza.featureTermsAndConditions.ui.view

import androidx.activity.OnBackPressedCallback

internal object TermsAndConditionsGravityAction : (OnBackPressedCallback) -> Unit {
    /**
     * Lets the object be passed wherever a (OnBackPressedCallback) -> Unit callback is expected; calling it
     * has no effect.
     */
    override fun invoke(gravity: OnBackPressedCallback) = applyGravity(gravity)

    // No-op action.
    fun applyGravity(gravity: OnBackPressedCallback){
    }
}
