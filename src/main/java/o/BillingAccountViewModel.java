/*
 * Holds the billing account screen state: the shared BillingAccountState, the loaded TaxInfo, a
 * loading flag and one-shot events for values, errors and failures. It implements data-binding
 * Observable through a PropertyChangeRegistry, which the request callbacks notify with property id
 * 0 after they change state. On construction it notifies observers and, when the account is
 * linked, starts loading tax info. The callback classes reach its state through the static
 * accessors.
 */
package o;

import android.content.res.Resources;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

public class BillingAccountViewModel extends BaseViewModel implements Observable {
    public TaxInfo taxInfo;
    public MutableLiveEvent<kotlin.Unit> terminatedEvent = new MutableLiveEvent<>();
    public MutableLiveEvent<String> errorEvent = new MutableLiveEvent<>();
    public LiveValue<Boolean> loading = new LiveValue<>();
    public MutableLiveEvent<kotlin.Unit> notAfterEvent = new MutableLiveEvent<>();
    public MutableLiveEvent<String> valueEvent = new MutableLiveEvent<>();
    public MutableLiveEvent<String> failureEvent = new MutableLiveEvent<>();
    public Resources resources;
    public BillingAccountState accountState;
    /**
     * Resolved through ServiceLocator; the callbacks call get() on it only when a session has
     * expired.
     */
    private common.LazyValue<AuthService> authService = ServiceLocator.inject(AuthService.class);
    PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    public BillingAccountViewModel(final Resources resources, BillingAccountState billingAccountState) {
        this.resources = resources;
        this.accountState = billingAccountState;
        callbacks.notifyCallbacks(this, 0, null);
        // Tax info is requested only for a linked account; otherwise taxInfo stays null until
        // loadTaxInfo is called.
        if (accountState.isLinked()) {
            loadTaxInfo();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.remove(onPropertyChangedCallback);
    }

    public final void loadTaxInfo() {
        // Loading is set before the request is queued; BillingAccountViewModel$2 clears it on
        // success or an expired session, but not on error.
        loading.postValue(true);
        // enqueue hands the result to a BillingAccountViewModel$2 bound to this view model, which
        // stores taxInfo and notifies observers.
        ApiClientModule.getServiceGenerator().createService(BillingInterface.class)
                .getInfo()
                .enqueue(new BillingAccountViewModel$2(this, resources));
    }

    // Accessors used by the callback classes in this package.
    static MutableLiveEvent getValueEvent(BillingAccountViewModel viewModel) {
        return viewModel.valueEvent;
    }

    static LiveValue getLoading(BillingAccountViewModel viewModel) {
        return viewModel.loading;
    }

    static MutableLiveEvent getFailureEvent(BillingAccountViewModel viewModel) {
        return viewModel.failureEvent;
    }

    static MutableLiveEvent getErrorEvent(BillingAccountViewModel viewModel) {
        return viewModel.errorEvent;
    }

    static void setTaxInfo(BillingAccountViewModel viewModel, TaxInfo taxInfo) {
        viewModel.taxInfo = taxInfo;
    }

    static TaxInfo getTaxInfo(BillingAccountViewModel viewModel) {
        return viewModel.taxInfo;
    }

    static BillingAccountState getAccountState(BillingAccountViewModel viewModel) {
        return viewModel.accountState;
    }

    static common.LazyValue getAuthService(BillingAccountViewModel viewModel) {
        return viewModel.authService;
    }
}
