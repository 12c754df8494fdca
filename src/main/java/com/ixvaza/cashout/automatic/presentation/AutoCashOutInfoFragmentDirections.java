package com.ixvaza.cashout.automatic.presentation;

import com.ixvaza.featureTermsAndConditionsPublic2.R;

import support.NavigationActionImpl;
import support.NavigationAction;

public class AutoCashOutInfoFragmentDirections {
    private AutoCashOutInfoFragmentDirections() {
    }
    public static NavigationAction actionAutoCashoutInfoFragmentToAutoCashoutActivationFragment() {
        return new NavigationActionImpl(R.id.action_autoCashoutInfoFragment_to_autoCashoutActivationFragment);
    }
}
