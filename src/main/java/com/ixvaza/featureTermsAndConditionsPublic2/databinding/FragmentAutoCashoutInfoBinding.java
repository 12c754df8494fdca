/*
 * Abstract binding for fragment_auto_cashout_info, holding nine view references and one bindable
 * AutoCashOutInfoViewModel while observing no fields. The concrete subclass fills the fields from
 * its mapped view array and attaches click callbacks to two of them. The static inflate and bind
 * factories reach the data binding runtime with this layout id, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.featureTermsAndConditionsPublic2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel;
import com.ixvaza.featureTermsAndConditionsPublic2.R;

public abstract class FragmentAutoCashoutInfoBinding extends ViewDataBinding {
  /**
   * Mapped by id only. This binding attaches no listener to it.
   */
  @NonNull
  public final Button bContinue;

  /**
   * Clicks call backRequested on the current model through the subclass's source id 2 callback.
   */
  @NonNull
  public final Button bSeeReceipt;

  @NonNull
  public final ConstraintLayout clActivation;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Clicks call backRequested on the current model through source id 1.
   */
  @NonNull
  public final ImageButton ibFinish;

  @NonNull
  public final ImageView imageSendMoney;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionBackend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setViewModel and read only when a click is handled. When it is null,
   * both clicks do nothing.
   */
  @Bindable
  protected AutoCashOutInfoViewModel mViewModel;

  protected FragmentAutoCashoutInfoBinding(Object _bindingComponent, View _root, Button bContinue,
      Button bSeeReceipt, ConstraintLayout clActivation, ConstraintLayout clRoot,
      ImageButton ibFinish, ImageView imageSendMoney, TextView tvDescription,
      TextView tvDescriptionBackend, TextView tvTitle) {
    // 0 observable fields, so the subclass's onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.bContinue = bContinue;
    this.bSeeReceipt = bSeeReceipt;
    this.clActivation = clActivation;
    this.clRoot = clRoot;
    this.ibFinish = ibFinish;
    this.imageSendMoney = imageSendMoney;
    this.tvDescription = tvDescription;
    this.tvDescriptionBackend = tvDescriptionBackend;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, set dirty bit 0x1, notify BR.viewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AutoCashOutInfoViewModel viewModel);

  @Nullable
  public AutoCashOutInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAutoCashoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCashoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoCashoutInfoBinding>inflateInternal(inflater, R.layout.fragment_auto_cashout_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCashoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCashoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the tree unattached for the caller to add.
    return ViewDataBinding.<FragmentAutoCashoutInfoBinding>inflateInternal(inflater, R.layout.fragment_auto_cashout_info, null, false, component);
  }

  public static FragmentAutoCashoutInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCashoutInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding by layout id, so view must be this layout's root for the cast to
    // hold.
    return (FragmentAutoCashoutInfoBinding)bind(component, view, R.layout.fragment_auto_cashout_info);
  }
}
