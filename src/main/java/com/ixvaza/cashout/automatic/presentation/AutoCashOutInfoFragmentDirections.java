/*
 * Gives the navigation action that leads from the auto cash-out info screen to the activation
 * screen; the class holds only this static factory and cannot be instantiated.
 */
package com.ixvaza.cashout.automatic.presentation;

import com.ixvaza.featureTermsAndConditionsPublic2.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AutoCashOutInfoFragmentDirections {
    private AutoCashOutInfoFragmentDirections() {
    }
    public static NavDirections actionAutoCashoutInfoFragmentToAutoCashoutActivationFragment() {
        return new ActionOnlyNavDirections(R.id.action_autoCashoutInfoFragment_to_autoCashoutActivationFragment);
    }
}
