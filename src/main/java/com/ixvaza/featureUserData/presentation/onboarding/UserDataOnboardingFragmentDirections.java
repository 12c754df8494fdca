/*
 * Supplies the navigation action from the onboarding screen to the user-data web view screen, as
 * NavDirections that carry only the action id and no arguments.
 */
package com.ixvaza.featureUserData.presentation.onboarding;

import com.ixvaza.featureUserData.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class UserDataOnboardingFragmentDirections {
  private UserDataOnboardingFragmentDirections() {
  }

  @NonNull
  public static NavDirections toUserDataWebviewFragment() {
    return new ActionOnlyNavDirections(R.id.toUserDataWebviewFragment);
  }
}
