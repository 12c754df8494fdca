/*
 * Abstract holder for the send_receipt_fragment layout. It exposes the send button, root
 * constraint layout, description text, email image and mail input as fields, and keeps the
 * SendReceiptViewModel that the concrete subclass's setViewModel assigns. Inflate and bind
 * overloads route through ViewDataBinding with the single layout id, and the short forms add
 * DataBindingUtil's default component. Callers inflate or bind first and set the view model
 * afterwards.
 */
package com.ixvaza.payments.receipt.send.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.receipt.send.R;
import com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel;

public abstract class SendReceiptFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView imageEmail;

  @NonNull
  public final AppCompatEditText mail;

  @Bindable
  protected SendReceiptViewModel mViewModel;

  protected SendReceiptFragmentBinding(Object _bindingComponent, View _root, Button buttonSend,
      ConstraintLayout clRoot, TextView description, AppCompatImageView imageEmail,
      AppCompatEditText mail) {
    // The 2 tells ViewDataBinding how many observable local fields the subclass may register
    // change listeners for.
    super(_bindingComponent, _root, 2);
    this.buttonSend = buttonSend;
    this.clRoot = clRoot;
    this.description = description;
    this.imageEmail = imageEmail;
    this.mail = mail;
  }

  /**
   * The concrete subclass must store the value in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable SendReceiptViewModel viewModel);

  @Nullable
  public SendReceiptViewModel getViewModel() {
    // Returns null when no view model has been set yet, or after null was passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static SendReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendReceiptFragmentBinding>inflateInternal(inflater, R.layout.send_receipt_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SendReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<SendReceiptFragmentBinding>inflateInternal(inflater, R.layout.send_receipt_fragment, null, false, component);
  }

  @NonNull
  public static SendReceiptFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SendReceiptFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of send_receipt_fragment, because bind resolves the binding
    // against that layout id and then casts the result to this type.
    return (SendReceiptFragmentBinding)bind(component, view, R.layout.send_receipt_fragment);
  }
}
