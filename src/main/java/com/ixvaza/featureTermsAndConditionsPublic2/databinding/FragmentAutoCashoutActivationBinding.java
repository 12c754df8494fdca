/*
 * Abstract binding for fragment_auto_cashout_activation, holding eleven view references and one
 * bindable AutoCashOutActivationViewModel. The concrete subclass fills the fields from its mapped
 * view array and implements setViewModel. It also wires the back button and the switch to the view
 * model. The static inflate and bind factories reach the data binding runtime with this layout id,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.featureTermsAndConditionsPublic2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel;
import com.ixvaza.featureTermsAndConditionsPublic2.R;
import com.ixvaza.viewutils.customviews.SafeSwitch;

public abstract class FragmentAutoCashoutActivationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSwitch;

  /**
   * Back button. The subclass attaches callback source id 1 to it, which calls backRequested on
   * the current view model.
   */
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorUp;

  /**
   * Its checked state follows the enabled value of viewModel.cashOutOption. A click sends its
   * isChecked value to changeAccountStatus through source id 2.
   */
  @NonNull
  public final SafeSwitch switchEnable;

  @NonNull
  public final TextView tvBlockDescription;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvDescriptionBody;

  @NonNull
  public final TextView tvPrepaidCardTitle;

  /**
   * Last model passed to setViewModel, and it may be null. With null, the switch shows unchecked
   * and both click callbacks do nothing.
   */
  @Bindable
  protected AutoCashOutActivationViewModel mViewModel;

  protected FragmentAutoCashoutActivationBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, ConstraintLayout clSwitch, AppCompatImageButton ibBack,
      LinearLayoutCompat llTitle, View separator, View separatorUp, SafeSwitch switchEnable,
      TextView tvBlockDescription, TextView tvBlockTitle, TextView tvDescriptionBody,
      TextView tvPrepaidCardTitle) {
    // Reserves one observable slot, which the subclass uses at local id 0 for the cashOutOption
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.clRoot = clRoot;
    this.clSwitch = clSwitch;
    this.ibBack = ibBack;
    this.llTitle = llTitle;
    this.separator = separator;
    this.separatorUp = separatorUp;
    this.switchEnable = switchEnable;
    this.tvBlockDescription = tvBlockDescription;
    this.tvBlockTitle = tvBlockTitle;
    this.tvDescriptionBody = tvDescriptionBody;
    this.tvPrepaidCardTitle = tvPrepaidCardTitle;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x2, notifies BR.viewModel and schedules a
   * rebind rather than binding at once.
   */
  public abstract void setViewModel(@Nullable AutoCashOutActivationViewModel viewModel);

  @Nullable
  public AutoCashOutActivationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAutoCashoutActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCashoutActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns the
    // runtime-built subclass.
    return ViewDataBinding.<FragmentAutoCashoutActivationBinding>inflateInternal(inflater, R.layout.fragment_auto_cashout_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCashoutActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoCashoutActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the tree unattached for the caller to add.
    return ViewDataBinding.<FragmentAutoCashoutActivationBinding>inflateInternal(inflater, R.layout.fragment_auto_cashout_activation, null, false, component);
  }

  public static FragmentAutoCashoutActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCashoutActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind finds the binding by layout id, so view must be this layout's root for the cast to
    // hold.
    return (FragmentAutoCashoutActivationBinding)bind(component, view, R.layout.fragment_auto_cashout_activation);
  }
}
