/*
 * Offers the navigation action back to onboarding as NavDirections with no arguments; the private
 * constructor keeps the class static-only.
 */
package com.ixvaza.onboarding.internetconnection.ui.fragments;

import androidx.annotation.NonNull;

import com.ixvaza.onboarding.internetconnection.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ChipInstructiveFragmentDirections {
  private ChipInstructiveFragmentDirections() {
  }

  @NonNull
  public static NavDirections backToOnBoarding() {
    return new ActionOnlyNavDirections(R.id.backToOnBoarding);
  }
}
