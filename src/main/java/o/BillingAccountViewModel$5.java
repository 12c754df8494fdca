/*
 * Callback for a request that changes the billing account status to the value given at
 * construction. Success clears loading, writes that status to BillingAccountState and, as its
 * string form, to the stored TaxInfo user record, then notifies bound observers. The error and
 * expired-session paths clear loading and notify observers without changing state; the expired
 * path also ends the auth session.
 */
package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.google.gson.JsonObject;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

public final class BillingAccountViewModel$5 extends LegacyApiCallback {
    private BillingAccountViewModel viewModel;
    /**
     * Target status; it is applied only after the request reports success.
     */
    private final BillingAccountState.AccountStatus accountStatus;

    public BillingAccountViewModel$5(BillingAccountViewModel billingAccountViewModel, Resources resources, BillingAccountState.AccountStatus enumVar) {
        super(resources);
        this.viewModel = billingAccountViewModel;
        this.accountStatus = enumVar;
    }

    @Override
    public final void onSuccess(java.lang.Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        BillingAccountViewModel.getAccountState(this.viewModel).setAccountStatus(this.accountStatus);
        // A null taxInfo or user here throws NullPointerException after the account state has
        // already been updated and before observers are notified.
        BillingAccountViewModel.getTaxInfo(this.viewModel).user.accountStatus = this.accountStatus.toString();
        this.viewModel.callbacks.notifyCallbacks(this.viewModel, 0, null);
    }

    @Override
    public final void onError(String str) {
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        this.viewModel.callbacks.notifyCallbacks(this.viewModel, 0, null);
    }

    @Override
    public final void onExpiredSession(String str) {
        BillingAccountViewModel.getLoading(this.viewModel).postValue(false);
        this.viewModel.callbacks.notifyCallbacks(this.viewModel, 0, null);
        ((AuthService) BillingAccountViewModel.getAuthService(this.viewModel).get()).expireSession();
    }
}
