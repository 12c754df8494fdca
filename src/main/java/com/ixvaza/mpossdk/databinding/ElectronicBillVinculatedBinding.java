/*
 * Declares the view fields and the view model property of the electronic_bill_vinculated layout
 * binding, plus the static entry points that create it. inflate inflates that layout and bind
 * attaches to an already inflated view; both go through data binding for that layout id and return
 * this type, whose constructor stores every view. setViewmodel is left abstract for the subclass
 * to implement.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.BillingAccountViewModel;

public abstract class ElectronicBillVinculatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView billIcon;

  @NonNull
  public final TextView conditionDescription;

  @NonNull
  public final TextView conditionTitle;

  @NonNull
  public final TextView cuitDescription;

  @NonNull
  public final TextView cuitTitle;

  @NonNull
  public final TextView pointOfSaleDescription;

  @NonNull
  public final TextView pointOfSaleTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView socialReasonDescription;

  @NonNull
  public final TextView socialReasonTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Switch whose checked state the subclass sets from the account status and whose user changes it
   * sends back as status requests.
   */
  @NonNull
  public final SwitchCompat statusSwitch;

  @NonNull
  public final TextView statusTitle;

  /**
   * Button whose clicks the subclass turns into a terminatedEvent post on the view model.
   */
  @NonNull
  public final Button unlinkButton;

  @Bindable
  protected BillingAccountViewModel mViewmodel;

  protected ElectronicBillVinculatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView billIcon, TextView conditionDescription, TextView conditionTitle,
      TextView cuitDescription, TextView cuitTitle, TextView pointOfSaleDescription,
      TextView pointOfSaleTitle, View separator, TextView socialReasonDescription,
      TextView socialReasonTitle, TextView status, TextView statusDescription,
      AppCompatImageView statusIcon, SwitchCompat statusSwitch, TextView statusTitle,
      Button unlinkButton) {
    // _localFieldCount is how many observables the binding can watch; the subclass passes 1, for
    // the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.billIcon = billIcon;
    this.conditionDescription = conditionDescription;
    this.conditionTitle = conditionTitle;
    this.cuitDescription = cuitDescription;
    this.cuitTitle = cuitTitle;
    this.pointOfSaleDescription = pointOfSaleDescription;
    this.pointOfSaleTitle = pointOfSaleTitle;
    this.separator = separator;
    this.socialReasonDescription = socialReasonDescription;
    this.socialReasonTitle = socialReasonTitle;
    this.status = status;
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusSwitch = statusSwitch;
    this.statusTitle = statusTitle;
    this.unlinkButton = unlinkButton;
  }

  public abstract void setViewmodel(@Nullable BillingAccountViewModel viewmodel);

  @Nullable
  public BillingAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ElectronicBillVinculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent true the inflated root is added to
    // parent, otherwise parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicBillVinculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates electronic_bill_vinculated through data binding and returns the
    // binding made for it, typed here as this class.
    return ViewDataBinding.<ElectronicBillVinculatedBinding>inflateInternal(inflater, R.layout.electronic_bill_vinculated, parent, attachToParent, component);
  }

  @NonNull
  public static ElectronicBillVinculatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicBillVinculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElectronicBillVinculatedBinding>inflateInternal(inflater, R.layout.electronic_bill_vinculated, null, false, component);
  }

  @NonNull
  public static ElectronicBillVinculatedBinding bind(@NonNull View view) {
    // The view must come from electronic_bill_vinculated; the layout id passed below tells data
    // binding which binding to build for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicBillVinculatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ElectronicBillVinculatedBinding)bind(component, view, R.layout.electronic_bill_vinculated);
  }
}
