package com.ixvaza.featureVoucherConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureVoucherConfig.R;

import o.TextOptions;

/**
 * Row binding for voucher_type_item: a description text and a radio button, both fed from a single
 * TextOptions variable.
 */
public abstract class VoucherTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView voucherTypeItemDescription;

  @NonNull
  public final RadioButton voucherTypeItemRadioButton;

  /**
   * Backs BR.voucherType. Write it only through setVoucherType, so the dirty flag and the change
   * notice both fire.
   */
  @Bindable
  protected TextOptions mVoucherType;

  protected VoucherTypeItemBinding(Object _bindingComponent, View _root,
      TextView voucherTypeItemDescription, RadioButton voucherTypeItemRadioButton) {
    // No observable fields are tracked, so edits inside a TextOptions stay unseen until the
    // variable is set again.
    super(_bindingComponent, _root, 0);
    this.voucherTypeItemDescription = voucherTypeItemDescription;
    this.voucherTypeItemRadioButton = voucherTypeItemRadioButton;
  }

  /**
   * Null is accepted and blanks the row: both texts become null and the button is left unchecked.
   */
  public abstract void setVoucherType(@Nullable TextOptions voucherType);

  @Nullable
  public TextOptions getVoucherType() {
    return mVoucherType;
  }

  @NonNull
  public static VoucherTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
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
  public static VoucherTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoucherTypeItemBinding>inflateInternal(inflater, R.layout.voucher_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static VoucherTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static VoucherTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row; the caller, usually an adapter, attaches it.
    return ViewDataBinding.<VoucherTypeItemBinding>inflateInternal(inflater, R.layout.voucher_type_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated voucher_type_item.
   */
  public static VoucherTypeItemBinding bind(@NonNull View view) {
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
  public static VoucherTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoucherTypeItemBinding)bind(component, view, R.layout.voucher_type_item);
  }
}
