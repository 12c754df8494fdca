/*
 * Base binding for the CVV entry screen layout: it exposes the layout's button, root container,
 * card image, PIN input and detail text as final fields and holds the CvvViewModel the layout
 * binds to. Each static inflate and bind overload ends in inflateInternal or the base bind with
 * R.layout.cvv_fragment, the shorter forms supplying DataBindingUtil's default component. The
 * abstract setViewModel is left to a subclass, while getViewModel reads mViewModel directly.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.additionaldata.cvvImplementation.R;
import com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel.CvvViewModel;
import com.ixvaza.viewutils.customviews.PinEditText;

public abstract class CvvFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bNext;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCvvCard;

  @NonNull
  public final PinEditText pinInput;

  @NonNull
  public final TextView tvCvvInputDetail;

  /**
   * Protected so the subclass's setViewModel can assign it; it stays null until a model is set, so
   * getViewModel may return null.
   */
  @Bindable
  protected CvvViewModel mViewModel;

  protected CvvFragmentBinding(Object _bindingComponent, View _root, Button bNext,
      ConstraintLayout clRoot, AppCompatImageView ivCvvCard, PinEditText pinInput,
      TextView tvCvvInputDetail) {
    // 3 is the count of local observable fields the binding tracks, and the base ViewDataBinding
    // sizes its listener storage from it.
    super(_bindingComponent, _root, 3);
    this.bNext = bNext;
    this.clRoot = clRoot;
    this.ivCvvCard = ivCvvCard;
    this.pinInput = pinInput;
    this.tvCvvInputDetail = tvCvvInputDetail;
  }

  public abstract void setViewModel(@Nullable CvvViewModel viewModel);

  @Nullable
  public CvvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CvvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * for auto-discovered DataBindingComponent.Use {@link DataBindingUtil} class to get dafault
   */
  @NonNull
  @Deprecated
  public static CvvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CvvFragmentBinding>inflateInternal(inflater, R.layout.cvv_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CvvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * for auto-discovered DataBindingComponent.Use {@link DataBindingUtil} class to get dafault
   */
  @NonNull
  @Deprecated
  public static CvvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new view tree is not attached anywhere and no parent
    // layout params are applied.
    return ViewDataBinding.<CvvFragmentBinding>inflateInternal(inflater, R.layout.cvv_fragment, null, false, component);
  }

  @NonNull
  public static CvvFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)}
   * for auto-discovered DataBindingComponent.Use {@link DataBindingUtil} class to get dafault
   */
  @Deprecated
  @NonNull
  public static CvvFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from cvv_fragment; the layout id is passed so the
    // matching generated binding is created.
    return (CvvFragmentBinding)bind(component, view, R.layout.cvv_fragment);
  }
}
