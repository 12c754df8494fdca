package com.ixvaza.featureUserData.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.featureUserData.R;

/**
 * The user data activity's layout: the navigation host of the user data screens.
 */
public abstract class UserDataSingleFragmentActivityBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView homeNavFragment;

    protected UserDataSingleFragmentActivityBinding(Object bindingComponent, View root, FragmentContainerView homeNavFragment) {
        super(bindingComponent, root, 0);
        this.homeNavFragment = homeNavFragment;
    }

    @NonNull
    public static UserDataSingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.user_data_single_fragment_activity, root, attachToRoot);
    }

    @NonNull
    public static UserDataSingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.user_data_single_fragment_activity, null, false);
    }
}
