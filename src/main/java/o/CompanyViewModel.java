/*
 * Holds a company screen's state. The loaded Company and error text are published as one-shot
 * events, loading is exposed as observable state, and AuthService is obtained through
 * ServiceLocator.lazy. Package-level static accessors hand these fields, including the private
 * AuthService holder, to other code in package o.
 */
package o;

import android.content.res.Resources;

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.google.android.material.textfield.TextInputLayout;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

public class CompanyViewModel extends BaseViewModel {
    public Resources resources;
    public SubscriptionBag subscriptions = new SubscriptionBag();
    public MutableLiveEvent<Company> company = new MutableLiveEvent<>();
    public MutableLiveEvent<String> errorMessage = new MutableLiveEvent<>();
    public LiveState<Boolean> loading = new LiveState<>();
    /**
     * Requested with ServiceLocator.lazy at construction time and exposed through authServiceOf.
     */
    private common.LazyValue<AuthService> authService = ServiceLocator.lazy(AuthService.class);

    public CompanyViewModel(Resources resources) {
        this.resources = resources;
    }

    // Accepts either a string resource id or a plain message.
    public static void setError(TextInputLayout textInputLayout, java.lang.Object error) {
        // An Integer is resolved as a string resource with the layout's own context. Any other
        // value is cast to String, so a null error clears the layout's error and a non-String
        // object throws ClassCastException.
        if (error instanceof Integer) {
            textInputLayout.setError(textInputLayout.getContext().getString(((Integer) error).intValue()));
        } else {
            textInputLayout.setError((String) error);
        }
    }

    static MutableLiveEvent companyOf(CompanyViewModel viewModel) {
        return viewModel.company;
    }

    static LiveState loadingOf(CompanyViewModel viewModel) {
        return viewModel.loading;
    }

    static MutableLiveEvent errorMessageOf(CompanyViewModel viewModel) {
        return viewModel.errorMessage;
    }

    /**
     * Gives package code access to the private lazy AuthService holder.
     */
    static common.LazyValue authServiceOf(CompanyViewModel viewModel) {
        return viewModel.authService;
    }
}
