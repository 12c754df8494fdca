/*
 * Callback for the request that links an account to a point of sale. Success clears the loading
 * flag and posts an active, enabled account state. An error clears loading and posts the message.
 * An expired session tells the lazily injected AuthService to expire the session.
 */
package o;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.google.gson.JsonObject;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

public final class PointOfSaleViewModel$2 extends LegacyApiCallback<JsonObject>
{
    private PointOfSaleViewModel owner;
    
    public PointOfSaleViewModel$2(final PointOfSaleViewModel owner, final Resources resources) {
        super(resources);
        this.owner = owner;
    }
    
    @Override
    public final void onSuccess(final JsonObject jsonObject) {
        this.owner.loading.postValue(Boolean.FALSE);
        // Builds the same state as PointOfSaleViewModel.createActiveAccountState, inline.
        this.owner.activeAccountState.postValue(new BillingAccountState(BillingAccountState.AccountStatus.ACTIVE, true));
    }
    
    @Override
    public final void onError(final String s) {
        this.owner.loading.postValue(Boolean.FALSE);
        this.owner.errorMessage.postValue(s);
    }
    
    @Override
    public final void onExpiredSession(final String s) {
        ((AuthService)PointOfSaleViewModel.getAuthService(this.owner).getValue()).expireSession();
    }
}
