/*
 * Gives typed access to the views of the CVV entry layout and holds the two bound values, a CVV
 * length and a view model. The concrete subclass does the binding work. Callers get an instance
 * from inflate, which loads R.layout.fragment_payment_additional_data_cvv, or from bind on a view
 * already inflated from that layout. They then call setCvvLength and setViewModel, and the
 * subclass schedules a rebind for each. The view fields are final and set once in the constructor,
 * so each handle points to the same view for the life of the binding.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.PinEditText;

import o.PaymentAdditionalDataCvvViewModel;

public abstract class FragmentPaymentAdditionalDataCvvBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PinEditText etCvv;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Boxed so it can be null before a value is set; the subclass unboxes null to 0 when it limits
   * the PIN field length.
   */
  @Bindable
  protected Integer mCvvLength;

  /**
   * Source of the CVV input LiveData and the clear action; the subclass reads it again on each
   * binding pass and each callback, so replacing it takes effect without rebuilding the binding.
   */
  @Bindable
  protected PaymentAdditionalDataCvvViewModel mViewModel;

  /**
   * The subclass passes these views from its mapped bindings array, and _localFieldCount tells the
   * base class how many observable slots to reserve for change tracking.
   */
  protected FragmentPaymentAdditionalDataCvvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, PinEditText etCvv, Guideline guidelineLeft,
      Guideline guidelineRight, AppCompatImageView ivIcon, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etCvv = etCvv;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind; getCvvLength only
   * returns the stored field and triggers nothing.
   */
  public abstract void setCvvLength(@Nullable Integer cvvLength);

  @Nullable
  public Integer getCvvLength() {
    return mCvvLength;
  }

  public abstract void setViewModel(@Nullable PaymentAdditionalDataCvvViewModel viewModel);

  @Nullable
  public PaymentAdditionalDataCvvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentAdditionalDataCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so layouts without custom adapters need no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and lets attachToRoot decide whether the returned root view is
    // added to that parent.
    return ViewDataBinding.<FragmentPaymentAdditionalDataCvvBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data_cvv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAdditionalDataCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentAdditionalDataCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentPaymentAdditionalDataCvvBinding>inflateInternal(inflater, R.layout.fragment_payment_additional_data_cvv, null, false, component);
  }

  public static FragmentPaymentAdditionalDataCvvBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentAdditionalDataCvvBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPaymentAdditionalDataCvvBinding)bind(component, view, R.layout.fragment_payment_additional_data_cvv);
  }
}
