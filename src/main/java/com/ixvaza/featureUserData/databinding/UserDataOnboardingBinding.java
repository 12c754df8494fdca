package com.ixvaza.featureUserData.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureUserData.R;
import com.ixvaza.featureUserData.presentation.onboarding.UserDataOnboardingViewModel;

/**
 * The user data onboarding page: its continue button, which tells the view model to go on.
 */
public abstract class UserDataOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;

    @Bindable
    protected UserDataOnboardingViewModel mViewModel;

    protected UserDataOnboardingBinding(Object bindingComponent, View root, Button btnContinue) {
        super(bindingComponent, root, 0);
        this.btnContinue = btnContinue;
    }

    public abstract void setViewModel(@Nullable UserDataOnboardingViewModel viewModel);

    @Nullable
    public UserDataOnboardingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UserDataOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.user_data_onboarding, root, attachToRoot);
    }
}
