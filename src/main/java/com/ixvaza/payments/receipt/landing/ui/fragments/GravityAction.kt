package com.ixvaza.payments.receipt.landing.ui.fragments

import androidx.activity.OnBackPressedCallback

// Callback that leaves the given state unchanged.
internal object GravityAction : Function1<OnBackPressedCallback, Unit> {
    /**
     * Does nothing by design, so passing it as a state observer never alters any state.
     */
    override fun invoke(viewModelState: OnBackPressedCallback) {}
}
