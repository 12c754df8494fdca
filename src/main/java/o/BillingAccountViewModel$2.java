/*
 * Callback for the tax info request started by loadTaxInfo. On success it clears loading, stores
 * the TaxInfo on the view model and tells data-binding observers that all properties changed.
 * Errors post the message to both the failure and error events, and an expired session clears
 * loading and expires the auth session.
 */
package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;

final class BillingAccountViewModel$2 extends LegacyApiCallback {
    private BillingAccountViewModel viewModel;

    BillingAccountViewModel$2(BillingAccountViewModel billingAccountViewModel, Resources resources) {
        super(resources);
        this.viewModel = billingAccountViewModel;
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        TaxInfo taxInfo = (TaxInfo) obj;
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        BillingAccountViewModel.setTaxInfo(this.viewModel, taxInfo);
        this.viewModel.callbacks.notifyCallbacks(this.viewModel, 0, null);
    }

    @Override
    public final void onError(String str) {
        // Loading is left as it is on this path.
        BillingAccountViewModel.getFailureEvent(this.viewModel).postValue(str);
        BillingAccountViewModel.getErrorEvent(this.viewModel).postValue(str);
    }

    @Override
    public final void onExpiredSession(String str) {
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        ((AuthService) BillingAccountViewModel.getAuthService(this.viewModel).get()).expireSession();
    }
}
