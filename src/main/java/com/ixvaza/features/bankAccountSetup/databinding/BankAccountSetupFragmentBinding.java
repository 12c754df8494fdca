/*
 * Declares the view handles and the view-model variable for the bank account setup layout, and
 * offers static inflate and bind entry points that build a binding through the data-binding
 * runtime. The concrete subclass supplies the setter and the logic that moves values between views
 * and view model. Callers get an instance from inflate or bind, then call setSetupViewModel so the
 * views start showing view-model state.
 */
package com.ixvaza.features.bankAccountSetup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.bankAccountSetup.R;
import com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel;
import com.ixvaza.viewutils.customviews.CenteredTextFakeToolbar;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public final view field is assigned once in the constructor and is marked non-null, so
 * fragment code can use it without checks once the binding exists.
 */
public abstract class BankAccountSetupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButtonView btAssociateAccount;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextInputEditText etBankAccountId;

  @NonNull
  public final TextInputEditText etFiscalId;

  @NonNull
  public final TextInputLayout tilBankAccountId;

  @NonNull
  public final TextInputLayout tilFiscalId;

  @NonNull
  public final CenteredTextFakeToolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  /**
   * Stays null until setSetupViewModel stores a view model, and getSetupViewModel returns that
   * null until then.
   */
  @Bindable
  protected BankAccountSetupViewModel mSetupViewModel;

  protected BankAccountSetupFragmentBinding(Object _bindingComponent, View _root,
      ProgressButtonView btAssociateAccount, ConstraintLayout clRoot,
      TextInputEditText etBankAccountId, TextInputEditText etFiscalId,
      TextInputLayout tilBankAccountId, TextInputLayout tilFiscalId,
      CenteredTextFakeToolbar toolbar, TextView tvDescription) {
    // The last argument is the number of local observable slots. The implementation registers its
    // observers under slots 0 to 3, so this count must match that range.
    super(_bindingComponent, _root, 4);
    this.btAssociateAccount = btAssociateAccount;
    this.clRoot = clRoot;
    this.etBankAccountId = etBankAccountId;
    this.etFiscalId = etFiscalId;
    this.tilBankAccountId = tilBankAccountId;
    this.tilFiscalId = tilFiscalId;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  /**
   * The subclass stores the value, marks its dirty bits and schedules a rebind, so views refresh
   * after this call.
   */
  public abstract void setSetupViewModel(@Nullable BankAccountSetupViewModel setupViewModel);

  @Nullable
  public BankAccountSetupViewModel getSetupViewModel() {
    return mSetupViewModel;
  }

  @NonNull
  public static BankAccountSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BankAccountSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bank_account_setup_fragment under root and returns the binding
    // created for that layout; the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<BankAccountSetupFragmentBinding>inflateInternal(inflater, R.layout.bank_account_setup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BankAccountSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BankAccountSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view to a
    // view hierarchy itself.
    return ViewDataBinding.<BankAccountSetupFragmentBinding>inflateInternal(inflater, R.layout.bank_account_setup_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, again using the default
   * component.
   */
  public static BankAccountSetupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BankAccountSetupFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding to build for view, and the cast assumes view
    // was inflated from this layout.
    return (BankAccountSetupFragmentBinding)bind(component, view, R.layout.bank_account_setup_fragment);
  }
}
