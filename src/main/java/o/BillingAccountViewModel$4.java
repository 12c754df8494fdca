/*
 * Callback for a request that unlinks the billing account. Success clears loading, marks the
 * shared BillingAccountState as not linked, drops the stored TaxInfo and notifies bound observers.
 * The error and expired-session paths clear loading, then post the message or expire the auth
 * session.
 */
package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.google.gson.JsonObject;

public final class BillingAccountViewModel$4 extends LegacyApiCallback {
    private BillingAccountViewModel viewModel;

    public BillingAccountViewModel$4(BillingAccountViewModel billingAccountViewModel, Resources resources) {
        super(resources);
        this.viewModel = billingAccountViewModel;
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        BillingAccountViewModel.getAccountState(this.viewModel).setLinked(false);
        BillingAccountViewModel.setTaxInfo(this.viewModel, null);
        // Property id 0 tells data binding that every property may have changed, so bound views
        // reread state, including the now null taxInfo.
        this.viewModel.callbacks.notifyCallbacks(this.viewModel, 0, null);
    }

    @Override
    public final void onError(String str) {
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        BillingAccountViewModel.getErrorEvent(this.viewModel).postValue(str);
    }

    @Override
    public final void onExpiredSession(String str) {
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        ((AuthService) BillingAccountViewModel.getAuthService(this.viewModel).get()).expireSession();
    }
}
