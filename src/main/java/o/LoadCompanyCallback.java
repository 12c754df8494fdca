package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;

public final class LoadCompanyCallback extends LegacyApiCallback {
    private CompanyViewModel owner;

    public LoadCompanyCallback(CompanyViewModel viewModel, Resources resources) {
        super(resources);
        this.owner = viewModel;
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        CompanyResponse response = (CompanyResponse) obj;
        // The company is posted before loading is cleared, so observers already have the data when
        // loading ends.
        CompanyViewModel.companyOf(this.owner).postValue(response.company);
        CompanyViewModel.loadingOf(this.owner).postValue(Boolean.FALSE);
    }

    @Override
    public final void onError(String str) {
        // Loading is cleared before the error is posted.
        CompanyViewModel.loadingOf(this.owner).postValue(Boolean.FALSE);
        CompanyViewModel.errorMessageOf(this.owner).postValue(str);
    }

    /**
     * Only the session is expired here; loading is left unchanged.
     */
    @Override
    public final void onExpiredSession(String str) {
        ((AuthService) CompanyViewModel.authServiceOf(this.owner).get()).expireSession();
    }
}
