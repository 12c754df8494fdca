/*
 * Declares typed references to the views of receipt_share_fragment plus a bindable
 * ReceiptShareViewModel, and leaves applying that model to the subclass through setViewModel.
 * Callers get an instance from an inflate or bind overload, each ending at that layout id, and
 * then set the model. The view fields are final and set once in the constructor, so they point at
 * the same views for the binding's lifetime.
 */
package com.ixvaza.payments.receipt.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.receipt.share.R;
import com.ixvaza.payments.receipt.share.viewmodel.ReceiptShareViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReceiptShareFragmentBinding extends ViewDataBinding {
  public final Guideline bottomGuideline;

  public final View bottombarBackgroundV;

  public final AppCompatButton buttonSend;

  public final CardView cardWhatsappShare;

  public final ConstraintLayout clRoot;

  public final AppCompatButton gobackBtn;

  public final AppCompatImageView iconIv;

  public final AppCompatTextView tvTitle;

  public final Guideline verticalcenterGuideline;

  public final TextInputEditText whatsappNumberEt;

  public final TextInputLayout whatsappNumberTil;

  /**
   * The subclass reads this when rebinding and when forwarding clicks and text edits; assign it
   * only through setViewModel, which also flags the change and schedules the rebind.
   */
  @Bindable
  protected ReceiptShareViewModel viewModel;

  protected ReceiptShareFragmentBinding(Object _bindingComponent, View _root,
      Guideline bottomGuideline, View bottombarBackgroundV, AppCompatButton buttonSend,
      CardView cardWhatsappShare, ConstraintLayout clRoot, AppCompatButton gobackBtn,
      AppCompatImageView iconIv, AppCompatTextView tvTitle, Guideline verticalcenterGuideline,
      TextInputEditText whatsappNumberEt, TextInputLayout whatsappNumberTil) {
    // The 2 is the number of observed slots: the form LiveData and the form object it holds, which
    // the subclass registers under ids 1 and 0.
    super(_bindingComponent, _root, 2);
    this.bottomGuideline = bottomGuideline;
    this.bottombarBackgroundV = bottombarBackgroundV;
    this.buttonSend = buttonSend;
    this.cardWhatsappShare = cardWhatsappShare;
    this.clRoot = clRoot;
    this.gobackBtn = gobackBtn;
    this.iconIv = iconIv;
    this.tvTitle = tvTitle;
    this.verticalcenterGuideline = verticalcenterGuideline;
    this.whatsappNumberEt = whatsappNumberEt;
    this.whatsappNumberTil = whatsappNumberTil;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ReceiptShareViewModel viewModel);

  @Nullable
  public ReceiptShareViewModel getViewModel() {
    return viewModel;
  }

  public static ReceiptShareFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptShareFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReceiptShareFragmentBinding>inflateInternal(inflater, R.layout.receipt_share_fragment, root, attachToRoot, component);
  }

  public static ReceiptShareFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptShareFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached.
    return ViewDataBinding.<ReceiptShareFragmentBinding>inflateInternal(inflater, R.layout.receipt_share_fragment, null, false, component);
  }

  public static ReceiptShareFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptShareFragmentBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from receipt_share_fragment.
    return (ReceiptShareFragmentBinding)bind(component, view, R.layout.receipt_share_fragment);
  }
}
