/*
 * Takes the auth service's authenticated stream and converts it to LiveData. It wraps that in a
 * FilteredLiveData with AlwaysTrueFilter and keeps the same object typed as a plain Boolean
 * LiveData.
 */
package o;

import androidx.lifecycle.LiveData;

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;

public final class AuthenticationState {
    private final FilteredLiveData<Boolean, Resource<Boolean>> filtered;
    private final LiveData<Boolean> liveData;

    public AuthenticationState(AuthService authService) {
        NullChecks.checkNotNull(authService, "");
        this.filtered = new FilteredLiveData<Boolean, Resource<Boolean>>(false, LiveDataUtils.toLiveData(authService.getAuthenticated()), AlwaysTrueFilter.INSTANCE);
        // This is the same object as filtered, typed as LiveData<Boolean> through a raw cast.
        this.liveData = (LiveData) this.filtered;
    }
}
