/*
 * Declares the binding for the transport card balance bottom sheet layout. It holds final
 * references to five of the layout's views, plus two bindable variables: the balance text and the
 * click handler. Subclasses must implement the setters for both variables. Every static factory
 * ends in either ViewDataBinding.inflateInternal or bind, always with
 * R.layout.transport_card_balance_bottom_sheet. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import mitaVan.view.TransportCardBalanceBottomSheet;

public abstract class TransportCardBalanceBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView balanceAmountTV;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Read back unchanged by getBalanceAmount. Only the subclass setter writes it, and that setter
   * is also what makes the text view update.
   */
  @Bindable
  protected String mBalanceAmount;

  /**
   * Holds the handler last passed to setClick, or null. Null leaves the continue button without a
   * listener after the next bind.
   */
  @Bindable
  protected TransportCardBalanceBottomSheet.BalanceClickHandler mClick;

  protected TransportCardBalanceBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView balanceAmountTV, AppCompatButton continueBtn,
      AppCompatTextView description, View divider, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmountTV = balanceAmountTV;
    this.continueBtn = continueBtn;
    this.description = description;
    this.divider = divider;
    this.title = title;
  }

  /**
   * An implementation has to both store the value and schedule a rebind. Storing alone would leave
   * balanceAmountTV showing the old text.
   */
  public abstract void setBalanceAmount(@Nullable String balanceAmount);

  @Nullable
  public String getBalanceAmount() {
    return mBalanceAmount;
  }

  public abstract void setClick(@Nullable TransportCardBalanceBottomSheet.BalanceClickHandler click);

  @Nullable
  public TransportCardBalanceBottomSheet.BalanceClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static TransportCardBalanceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportCardBalanceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. LayoutInflater therefore gives the root
    // view no parent layout params, and the caller must add the view to a hierarchy itself.
    return ViewDataBinding.<TransportCardBalanceBottomSheetBinding>inflateInternal(inflater, R.layout.transport_card_balance_bottom_sheet, null, false, component);
  }

  @NonNull
  public static TransportCardBalanceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportCardBalanceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When root is null,
    // attachToRoot has no effect.
    return ViewDataBinding.<TransportCardBalanceBottomSheetBinding>inflateInternal(inflater, R.layout.transport_card_balance_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TransportCardBalanceBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransportCardBalanceBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this same layout, so that bind returns a binding of
    // this type.
    return (TransportCardBalanceBottomSheetBinding)bind(component, view, R.layout.transport_card_balance_bottom_sheet);
  }
}
