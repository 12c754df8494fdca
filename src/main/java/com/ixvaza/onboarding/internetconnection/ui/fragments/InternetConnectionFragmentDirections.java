package com.ixvaza.onboarding.internetconnection.ui.fragments;

import androidx.annotation.NonNull;

import com.ixvaza.onboarding.internetconnection.R;

import support.ActionDirectionsImpl;
import support.ActionDirections;

/**
 * Navigation actions that leave the internet connection screen.
 */
public class InternetConnectionFragmentDirections {
  private InternetConnectionFragmentDirections() {
  }

  @NonNull
  public static ActionDirections toChipInstructive() {
    // Builds the action for the toChipInstructive destination id with no arguments.
    return new ActionDirectionsImpl (R.id.toChipInstructive);
  }
}
