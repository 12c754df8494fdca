package com.ixvaza.featureTermsAndConditions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureTermsAndConditions.R;
import com.ixvaza.featureTermsAndConditions.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * The terms and conditions screen: the frame the loading pop-up covers, the content, the web view
 * that shows the terms and its loading bar, and its view model.
 */
public abstract class TermsAndConditionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar webViewLoadingBar;

    @Bindable
    protected TermsAndConditionsViewModel mViewModel;

    protected TermsAndConditionLayoutBinding(Object bindingComponent, View root, ConstraintLayout clContent,
            FrameLayout mainFrame, WebView webView, ProgressBar webViewLoadingBar) {
        super(bindingComponent, root, 0);
        this.clContent = clContent;
        this.mainFrame = mainFrame;
        this.webView = webView;
        this.webViewLoadingBar = webViewLoadingBar;
    }

    public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);

    @Nullable
    public TermsAndConditionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TermsAndConditionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.terms_and_condition_layout, root, attachToRoot);
    }
}
