/*
 * Abstract data-binding base for the success_send_bill_fragment layout. It keeps fourteen of the
 * layout's views in final fields and a bindable TaxProfileViewModel, which concrete bindings set
 * through setViewmodel. The static inflate and bind methods create a binding or attach one to an
 * existing view. The shorter overloads fill in DataBindingUtil's default component, and the
 * deprecated ones take an explicit component.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import o.TaxProfileViewModel;

public abstract class SuccessSendBillFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatSpinner afipConditionSpinner;

    @NonNull
    public final CardView dataCardview;

    @NonNull
    public final TextInputEditText document;

    @NonNull
    public final TextInputLayout documentInputLayout;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final AppCompatImageView imagAfipCondition;

    @NonNull
    public final AppCompatImageView imageEmail;

    @NonNull
    public final AppCompatImageView imageName;

    @NonNull
    public final AppCompatTextView infoTv;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView spinnerLabel;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The field is protected so the implementing binding can store the model. getViewmodel returns
     * the last value stored, or null before any is set.
     */
    @Bindable
    protected TaxProfileViewModel mViewmodel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the implementation will
     * register, and the views are stored exactly as passed.
     */
    protected SuccessSendBillFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatSpinner afipConditionSpinner, CardView dataCardview,
        TextInputEditText document, TextInputLayout documentInputLayout,
        TextInputEditText email, TextInputLayout emailInputLayout,
        AppCompatImageView imagAfipCondition, AppCompatImageView imageEmail,
        AppCompatImageView imageName, AppCompatTextView infoTv, FrameLayout mainFrame,
        ScrollView scrollView, AppCompatTextView spinnerLabel, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afipConditionSpinner = afipConditionSpinner;
        this.dataCardview = dataCardview;
        this.document = document;
        this.documentInputLayout = documentInputLayout;
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.imagAfipCondition = imagAfipCondition;
        this.imageEmail = imageEmail;
        this.imageName = imageName;
        this.infoTv = infoTv;
        this.mainFrame = mainFrame;
        this.scrollView = scrollView;
        this.spinnerLabel = spinnerLabel;
        this.title = title;
    }

    public abstract void setViewmodel(@Nullable TaxProfileViewModel viewmodel);

    @Nullable
    public TaxProfileViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static SuccessSendBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil.getDefaultComponent, which returns null unless
        // one was set application-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessSendBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, cast through the type
        // argument.
        return ViewDataBinding.<SuccessSendBillFragmentBinding>inflateInternal(inflater, R.layout.success_send_bill_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SuccessSendBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuccessSendBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent means the root gets no layout params from a container.
        return ViewDataBinding.<SuccessSendBillFragmentBinding>inflateInternal(inflater, R.layout.success_send_bill_fragment, null, false, component);
    }

    public static SuccessSendBillFragmentBinding bind(@NonNull View view) {
        // The default component is used when binding an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessSendBillFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from this layout; the binding that ViewDataBinding.bind returns for
        // it is cast to this type.
        return (SuccessSendBillFragmentBinding)bind(component, view, R.layout.success_send_bill_fragment);
    }
}
