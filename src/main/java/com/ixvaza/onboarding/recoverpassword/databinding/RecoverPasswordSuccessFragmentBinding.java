package com.ixvaza.onboarding.recoverpassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.onboarding.recoverpassword.R;
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel;

public abstract class RecoverPasswordSuccessFragmentBinding extends ViewDataBinding {

    // viewmodel related
    @Bindable
    protected RecoverPasswordSuccessViewModel mViewModel;

    @NonNull
    public final AppCompatTextView backButton;
    @NonNull
    public final AppCompatTextView continueBtn;
    @NonNull
    public final AppCompatImageView ivCheckMarkBackground;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvNoEmailContent;
    @NonNull
    public final AppCompatTextView tvTitle;

    protected RecoverPasswordSuccessFragmentBinding(@Nullable java.lang.Object bindingComponent,
                                                    @NonNull android.view.View root,
                                                    @NonNull AppCompatTextView backButton,
                                                    @NonNull AppCompatTextView continueBtn,
                                                    @NonNull androidx.appcompat.widget.AppCompatImageView ivCheckMarkBackground,
                                                    @NonNull AppCompatTextView tvContent,
                                                    @NonNull AppCompatTextView tvNoEmailContent,
                                                    @NonNull AppCompatTextView tvTitle) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.continueBtn = continueBtn;
        this.ivCheckMarkBackground = ivCheckMarkBackground;
        this.tvContent = tvContent;
        this.tvNoEmailContent = tvNoEmailContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Sets the viewModel bound to this view.
     *
     * @param viewModel the viewModel that will be assigned to this view
     */
    public abstract void setViewModel(@Nullable RecoverPasswordSuccessViewModel viewModel);

    /**
     * @return the viewModel assigned to this view
     */
    @Nullable
    public RecoverPasswordSuccessViewModel getViewModel() {
        return mViewModel;
    }

    //region inflate methods

    /**
     * Inflates the view and creates its data binding.
     *
     * @param context the inflater used to create the view
     * @param parent the parent view group
     * @param attachToParent whether the view is attached to the parent
     *
     * @return the data binding of the view
     */
    @NonNull
    public static RecoverPasswordSuccessFragmentBinding inflate(@NonNull LayoutInflater context, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(context, parent, attachToParent, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static RecoverPasswordSuccessFragmentBinding inflate(@NonNull LayoutInflater inflate, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (RecoverPasswordSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflate, R.layout.recover_password_success_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view and creates its data binding.
     *
     * @param context the inflater used to create the view
     * @return the data binding of the view
     */
    @NonNull
    public static RecoverPasswordSuccessFragmentBinding inflate(@NonNull LayoutInflater context) {
        return inflate(context, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecoverPasswordSuccessFragmentBinding inflate(@NonNull LayoutInflater inflate, @Nullable java.lang.Object bindingComponent) {
        return (RecoverPasswordSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflate, R.layout.recover_password_success_fragment, null, false, bindingComponent);
    }
    //endregion

    //region bind methods

    /**
     * Binds an existing view.
     *
     * @param view the view to bind
     * @return the data binding of the view
     */
    @NonNull
    public static RecoverPasswordSuccessFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecoverPasswordSuccessFragmentBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        return (RecoverPasswordSuccessFragmentBinding)bind(bindingComponent, view, R.layout.recover_password_success_fragment);
    }
    //endregion
}
