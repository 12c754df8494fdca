/*
 * Declares the typed binding for the account info layout. It exposes the alias and CVU rows, their
 * labels and copy buttons, and the included toolbar as final view fields, plus a bindable
 * TransactionViewModel slot. Every inflate and bind factory resolves to the same layout resource,
 * and the shorter overloads supply the default binding component. The concrete subclass created by
 * inflation implements setViewModel and fills these fields from the inflated view tree.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

import o.TransactionViewModel;

public abstract class AccountInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alias;

  @NonNull
  public final AppCompatTextView aliasLabel;

  @NonNull
  public final ConstraintLayout clAlias;

  @NonNull
  public final ConstraintLayout clMiCbu;

  @NonNull
  public final AppCompatTextView cvu;

  @NonNull
  public final AppCompatTextView cvuLabel;

  @NonNull
  public final ImageButton ivCopyClipboardAlias;

  @NonNull
  public final ImageButton ivCopyClipboardCbu;

  /**
   * Holds the included toolbar layout's own binding rather than a raw view, so the toolbar's views
   * are reached through its fields.
   */
  @NonNull
  public final MaterialToolbarBinding toolbarLayout;

  /**
   * Read by the subclass's executeBindings on each rebind. Assigning it directly skips the dirty
   * flag and the rebind request that setViewModel performs.
   */
  @Bindable
  protected TransactionViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores each one in its final field. The
   * local field count tells the base class how many observed-value slots to allocate.
   */
  protected AccountInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView alias, AppCompatTextView aliasLabel, ConstraintLayout clAlias,
      ConstraintLayout clMiCbu, AppCompatTextView cvu, AppCompatTextView cvuLabel,
      ImageButton ivCopyClipboardAlias, ImageButton ivCopyClipboardCbu,
      MaterialToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alias = alias;
    this.aliasLabel = aliasLabel;
    this.clAlias = clAlias;
    this.clMiCbu = clMiCbu;
    this.cvu = cvu;
    this.cvuLabel = cvuLabel;
    this.ivCopyClipboardAlias = ivCopyClipboardAlias;
    this.ivCopyClipboardCbu = ivCopyClipboardCbu;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Views update later, not
   * inside this call; executePendingBindings forces the update to happen at once.
   */
  public abstract void setViewModel(@Nullable TransactionViewModel viewModel);

  @Nullable
  public TransactionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the application-wide default binding component, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the generated binding for its root. With attachToParent
    // false, the parent only supplies layout params.
    return ViewDataBinding.<AccountInfoFragmentBinding>inflateInternal(inflater, R.layout.account_info_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the root in XML are not resolved at
    // inflation.
    return ViewDataBinding.<AccountInfoFragmentBinding>inflateInternal(inflater, R.layout.account_info_fragment, null, false, component);
  }

  public static AccountInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one; otherwise it creates one for
    // this layout. The view is expected to be this layout's root.
    return (AccountInfoFragmentBinding)bind(component, view, R.layout.account_info_fragment);
  }
}
