/*
 * Abstract data-binding class for the discount edit layout. It exposes the name and value text
 * fields, their TextInputLayouts, two image buttons and a bindable DiscountViewModel. Each inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.material_discount_edit. Overloads taking no component use DataBindingUtil's default
 * component. A concrete subclass supplies setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import o.DiscountViewModel;

public abstract class MaterialDiscountEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cashButton;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ImageButton percentageButton;

  @NonNull
  public final TextInputEditText value;

  @NonNull
  public final TextInputLayout valueLayout;

  @Bindable
  protected DiscountViewModel mViewmodel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of
   * observable local fields.
   */
  protected MaterialDiscountEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cashButton, TextInputEditText name, TextInputLayout nameInputLayout,
      ImageButton percentageButton, TextInputEditText value, TextInputLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashButton = cashButton;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.percentageButton = percentageButton;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  public abstract void setViewmodel(@Nullable DiscountViewModel viewmodel);

  @Nullable
  public DiscountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MaterialDiscountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the root is attached to the given parent follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MaterialDiscountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaterialDiscountEditBinding>inflateInternal(inflater, R.layout.material_discount_edit, root, attachToRoot, component);
  }

  @NonNull
  public static MaterialDiscountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MaterialDiscountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout params of the layout's root, and the view
    // is returned detached.
    return ViewDataBinding.<MaterialDiscountEditBinding>inflateInternal(inflater, R.layout.material_discount_edit, null, false, component);
  }

  @NonNull
  public static MaterialDiscountEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static MaterialDiscountEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // class.
    return (MaterialDiscountEditBinding)bind(component, view, R.layout.material_discount_edit);
  }
}
