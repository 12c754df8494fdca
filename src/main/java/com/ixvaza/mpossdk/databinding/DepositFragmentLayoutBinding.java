/*
 * Abstract binding for the deposit fragment layout that holds references to its six named views. A
 * concrete subclass passes null for each view its layout variant does not contain. The inflate
 * overloads delegate to inflateInternal with R.layout.deposit_fragment_layout, using the default
 * DataBindingComponent when none is given, and bind attaches to an already inflated view.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class DepositFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Any of these fields may be null, because each layout variant supplies only the views it
   * actually contains.
   */
  public final ConstraintLayout clRoot;

  public final FrameLayout depositDetail;

  public final DepositsPagerLayoutBinding depositsPager;

  public final TextView disclaimerDeposits;

  public final View divider;

  public final Guideline guideline4;

  protected DepositFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout depositDetail, DepositsPagerLayoutBinding depositsPager,
      TextView disclaimerDeposits, View divider, Guideline guideline4) {
    // _localFieldCount is the number of observable fields the subclass tracks; both subclasses
    // shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.depositDetail = depositDetail;
    this.depositsPager = depositsPager;
    this.disclaimerDeposits = disclaimerDeposits;
    this.divider = divider;
    this.guideline4 = guideline4;
  }

  public static DepositFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root supplies only the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_fragment_layout, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the caller must attach the returned root view itself.
   */
  public static DepositFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositFragmentLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DepositFragmentLayoutBinding>inflateInternal(inflater, R.layout.deposit_fragment_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated deposit_fragment_layout, since the binding is looked
   * up by that layout id.
   */
  public static DepositFragmentLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositFragmentLayoutBinding bind(View view, Object component) {
    return (DepositFragmentLayoutBinding)bind(component, view, R.layout.deposit_fragment_layout);
  }
}
