/*
 * Declares the typed view holder for the sharing_methods_receipt_state_image layout: four public
 * view fields, plus static factories that either inflate the layout or wrap an already inflated
 * view. Each factory ends in a ViewDataBinding helper keyed by that layout id, which builds the
 * concrete subclass and fills the fields through the protected constructor. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the Object-typed
 * variant.
 */
package com.ixvaza.payments.receipt.sharingmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.receipt.sharingmethods.R;

public abstract class SharingMethodsReceiptStateImageBinding extends ViewDataBinding {
  /**
   * The root layout of the inflated tree; the other three fields are its children, located by id.
   */
  @NonNull
  public final ConstraintLayout receiptState;

  @NonNull
  public final AppCompatImageView receiptStateImage;

  @NonNull
  public final AppCompatImageView receiptTickView;

  @NonNull
  public final TextView receiptTitle;

  protected SharingMethodsReceiptStateImageBinding(Object _bindingComponent, View _root,
      ConstraintLayout receiptState, AppCompatImageView receiptStateImage,
      AppCompatImageView receiptTickView, TextView receiptTitle) {
    // Zero tells ViewDataBinding that this layout observes no local observable fields.
    super(_bindingComponent, _root, 0);
    this.receiptState = receiptState;
    this.receiptStateImage = receiptStateImage;
    this.receiptTickView = receiptTickView;
    this.receiptTitle = receiptTitle;
  }

  @NonNull
  public static SharingMethodsReceiptStateImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SharingMethodsReceiptStateImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // view is not added to it.
    return ViewDataBinding.<SharingMethodsReceiptStateImageBinding>inflateInternal(inflater, R.layout.sharing_methods_receipt_state_image, root, attachToRoot, component);
  }

  @NonNull
  public static SharingMethodsReceiptStateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SharingMethodsReceiptStateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and stays
    // detached.
    return ViewDataBinding.<SharingMethodsReceiptStateImageBinding>inflateInternal(inflater, R.layout.sharing_methods_receipt_state_image, null, false, component);
  }

  public static SharingMethodsReceiptStateImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SharingMethodsReceiptStateImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id and casts the result to this
    // type.
    return (SharingMethodsReceiptStateImageBinding)bind(component, view, R.layout.sharing_methods_receipt_state_image);
  }
}
