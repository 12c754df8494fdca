package com.ixvaza.featureUserData.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureUserData.R;

/**
 * The user data web view screen: its root and the web view.
 */
public abstract class UserDataWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final WebView userDataWebview;

    protected UserDataWebviewBinding(Object bindingComponent, View root, ConstraintLayout clRoot, WebView userDataWebview) {
        super(bindingComponent, root, 0);
        this.clRoot = clRoot;
        this.userDataWebview = userDataWebview;
    }

    @NonNull
    public static UserDataWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.user_data_webview, root, attachToRoot);
    }
}
