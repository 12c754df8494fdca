package com.ixvaza.onboarding.internetconnection.ui.fragments;

import androidx.annotation.NonNull;

import com.ixvaza.onboarding.internetconnection.R;

import support.ActionDirectionsImpl;
import support.ActionDirections;

/**
 * Navigation actions that leave the chip instructive screen.
 */
public class ChipInstructiveFragmentDirections {
  private ChipInstructiveFragmentDirections() {
  }

  @NonNull
  public static ActionDirections backToOnBoarding() {
    // Builds the action for the backToOnBoarding destination id with no arguments.
    return new ActionDirectionsImpl (R.id.backToOnBoarding);
  }
}
