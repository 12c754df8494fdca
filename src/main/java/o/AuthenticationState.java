package o;

import androidx.lifecycle.LiveData;

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;

public final class AuthenticationState {
    private final FilteredLiveData<Boolean, Boolean> filtered;
    private final LiveData<Boolean> liveData;

    public AuthenticationState(AuthService authService) {
        NullChecks.checkNotNull(authService, "");
        this.filtered = new FilteredLiveData<Boolean, Boolean>(false, LiveDataUtils.toLiveData(authService.getAuthenticated()), null, 4, null);
        this.liveData = (LiveData) this.filtered;
    }
}
