/*
 * Declares the abstract data-binding type for the cardless payment company confirmation screen,
 * exposing each view of the layout as a final field and holding the bound
 * CardlessConfirmationViewModel. The static inflate and bind factories all resolve to
 * R.layout.cardless_payment_company_fragment and hand the work to ViewDataBinding, using
 * DataBindingUtil's default component when the caller passes none.
 * CardlessPaymentCompanyFragmentBindingImpl fills the fields through the protected constructor and
 * implements setViewModel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import o.CardlessConfirmationViewModel;

public abstract class CardlessPaymentCompanyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final Barrier accountNumberBarrier;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Barrier amountBarrier;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier descriptionBarrier;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final Barrier expireDateBarrier;

  @NonNull
  public final TextView expireDateLabel;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CardlessConfirmationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding (the
   * subclass passes 2). The view arguments must arrive in exactly this order, because the subclass
   * casts them positionally from its bindings array.
   */
  protected CardlessPaymentCompanyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountNumber, Barrier accountNumberBarrier,
      TextView accountNumberLabel, TextView amount, Barrier amountBarrier, TextView amountLabel,
      AppBarLayout appBarLayout, ConstraintLayout clMain, Button continueButton,
      TextView description, Barrier descriptionBarrier, TextView descriptionLabel,
      TextView expireDate, Barrier expireDateBarrier, TextView expireDateLabel, TextView info,
      TextView name, Barrier nameBarrier, TextView nameLabel, View separator, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumber = accountNumber;
    this.accountNumberBarrier = accountNumberBarrier;
    this.accountNumberLabel = accountNumberLabel;
    this.amount = amount;
    this.amountBarrier = amountBarrier;
    this.amountLabel = amountLabel;
    this.appBarLayout = appBarLayout;
    this.clMain = clMain;
    this.continueButton = continueButton;
    this.description = description;
    this.descriptionBarrier = descriptionBarrier;
    this.descriptionLabel = descriptionLabel;
    this.expireDate = expireDate;
    this.expireDateBarrier = expireDateBarrier;
    this.expireDateLabel = expireDateLabel;
    this.info = info;
    this.name = name;
    this.nameBarrier = nameBarrier;
    this.nameLabel = nameLabel;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable CardlessConfirmationViewModel viewModel);

  @Nullable
  public CardlessConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so the returned root is not attached to anything; the caller adds
   * binding.getRoot() itself.
   */
  @NonNull
  public static CardlessPaymentCompanyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardlessPaymentCompanyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root
    // view.
    return ViewDataBinding.<CardlessPaymentCompanyFragmentBinding>inflateInternal(inflater, R.layout.cardless_payment_company_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static CardlessPaymentCompanyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but lets the caller supply a parent for layout params and
    // choose whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardlessPaymentCompanyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CardlessPaymentCompanyFragmentBinding>inflateInternal(inflater, R.layout.cardless_payment_company_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static CardlessPaymentCompanyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardlessPaymentCompanyFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding's static bind returns the base type, so the cast to this class is needed.
    return (CardlessPaymentCompanyFragmentBinding)bind(bindingComponent, view, R.layout.cardless_payment_company_fragment);
  }
}
