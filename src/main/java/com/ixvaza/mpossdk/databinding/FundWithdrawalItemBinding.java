/*
 * Exposes the title and content text views of the fund_withdrawal_item layout along with a
 * bindable KeyValue named details. The static factories inflate that layout or attach to an
 * existing view of it, all keyed on R.layout.fund_withdrawal_item, and the returned binding is
 * cast to this type.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.KeyValue;

public abstract class FundWithdrawalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Set through the subclass's setDetails and returned by getDetails; null until a KeyValue has
   * been set.
   */
  @Bindable
  protected KeyValue mDetails;

  protected FundWithdrawalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  /**
   * getDetails only returns what is stored in mDetails, so an implementation must assign the value
   * there for it to be read back.
   */
  public abstract void setDetails(@Nullable KeyValue details);

  @Nullable
  public KeyValue getDetails() {
    return mDetails;
  }

  @NonNull
  public static FundWithdrawalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FundWithdrawalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FundWithdrawalItemBinding>inflateInternal(inflater, R.layout.fund_withdrawal_item, root, attachToRoot, component);
  }

  @NonNull
  public static FundWithdrawalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FundWithdrawalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item view is not attached and gets no layout params until it is
    // added to a container.
    return ViewDataBinding.<FundWithdrawalItemBinding>inflateInternal(inflater, R.layout.fund_withdrawal_item, null, false, component);
  }

  public static FundWithdrawalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundWithdrawalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fund_withdrawal_item layout; the cast assumes the binding
    // found for it is of this type.
    return (FundWithdrawalItemBinding)bind(component, view, R.layout.fund_withdrawal_item);
  }
}
