package com.ixvaza.featureVoucherConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.featureVoucherConfig.R;

/**
 * Typed holder for the views of fragment_voucher_type_selection, so callers reach them through
 * fields instead of lookups. This layout declares no bindable variables.
 */
public abstract class FragmentVoucherTypeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView voucherTypeList;

  @NonNull
  public final TextView voucherTypeSelectionDescription;

  protected FragmentVoucherTypeSelectionBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, Toolbar toolbar, RecyclerView voucherTypeList,
      TextView voucherTypeSelectionDescription) {
    // The 0 tells the base class there are no observable fields, so nothing inside a model is
    // watched for changes.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.toolbar = toolbar;
    this.voucherTypeList = voucherTypeList;
    this.voucherTypeSelectionDescription = voucherTypeSelectionDescription;
  }

  @NonNull
  public static FragmentVoucherTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   * <p>
   * The desired dataBindingComponent (which you can specify if you extend from Binding classes)
   * is taken from the {@code DataBindingUtil.setDefaultComponent}
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}.
   * <code><br>
   * DataBindingUtil.setDefaultComponent(dataBindingComponent); <br>
   *     Binding binding = DataBindingUtil.inflate(...); <br>
   * </code>
   */
  @NonNull
  @Deprecated
  public static FragmentVoucherTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_voucher_type_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   * <p>
   * The desired dataBindingComponent (which you can specify if you extend from Binding classes)
   * is taken from the {@code DataBindingUtil.setDefaultComponent}
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}.
   * <code><br>
   * DataBindingUtil.setDefaultComponent(dataBindingComponent); <br>
   *     Binding binding = DataBindingUtil.inflate(...); <br>
   * </code>
   */
  @NonNull
  @Deprecated
  public static FragmentVoucherTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached and its root layout attributes
    // have no parent to resolve against until the caller adds it.
    return ViewDataBinding.<FragmentVoucherTypeSelectionBinding>inflateInternal(inflater, R.layout.fragment_voucher_type_selection, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_voucher_type_selection; the layout id passed
   * below decides which binding class comes back.
   */
  public static FragmentVoucherTypeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library.
   * <p>
   * The desired dataBindingComponent (which you can specify if you extend from Binding classes)
   * is taken from the {@code DataBindingUtil.setDefaultComponent}
   *
   * @deprecated Use {@link DataBindingUtil#bind(View)}. <code><br>
   * DataBindingUtil.setDefaultComponent(dataBindingComponent);* <br>
   *     Binding binding = DataBindingUtil.bind(...); <br>
   * </code>
   */
  @Deprecated
  public static FragmentVoucherTypeSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding type.
    return (FragmentVoucherTypeSelectionBinding)bind(component, view, R.layout.fragment_voucher_type_selection);
  }
}
