/*
 * Provides the navigation action to the chip instructive screen as argument-free NavDirections;
 * the private constructor keeps the class from being instantiated.
 */
package com.ixvaza.onboarding.internetconnection.ui.fragments;

import androidx.annotation.NonNull;

import com.ixvaza.onboarding.internetconnection.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class InternetConnectionFragmentDirections {
  private InternetConnectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections toChipInstructive() {
    return new ActionOnlyNavDirections(R.id.toChipInstructive);
  }
}
