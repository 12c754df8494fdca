/*
 * Holds the views of the fragment_transport_card_activation layout (app bar and toolbar, a
 * description, document and phone input layouts each paired with an icon, and a ProgressButtonView
 * continue button) plus one bindable TransportCardViewModel variable. The concrete subclass
 * implements setViewmodel to store the model and schedule a rebind. The static inflate and bind
 * factories all resolve through R.layout.fragment_transport_card_activation and cast to this type.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import o.TransportCardViewModel;

public abstract class FragmentTransportCardActivationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressButtonView continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayout document;

  @NonNull
  public final ImageView documentImg;

  @NonNull
  public final TextInputLayout phone;

  @NonNull
  public final ImageView phoneImg;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TransportCardViewModel mViewmodel;

  /**
   * The subclass passes 5 as _localFieldCount, one per LiveData it observes, followed by views
   * taken from its bindings array.
   */
  protected FragmentTransportCardActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ProgressButtonView continueButton,
      TextView description, TextInputLayout document, ImageView documentImg,
      TextInputLayout phone, ImageView phoneImg, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.continueButton = continueButton;
    this.description = description;
    this.document = document;
    this.documentImg = documentImg;
    this.phone = phone;
    this.phoneImg = phoneImg;
    this.toolbar = toolbar;
  }

  /**
   * Setting a new model makes every expression be read again on the next pass; with null, the text
   * listeners stop writing input back.
   */
  public abstract void setViewmodel(@Nullable TransportCardViewModel viewmodel);

  @Nullable
  public TransportCardViewModel getViewmodel() {
    // Null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentTransportCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransportCardActivationBinding>inflateInternal(inflater, R.layout.fragment_transport_card_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransportCardActivationBinding>inflateInternal(inflater, R.layout.fragment_transport_card_activation, null, false, component);
  }

  public static FragmentTransportCardActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportCardActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the view's layout tag maps to; the view must come from
    // fragment_transport_card_activation.
    return (FragmentTransportCardActivationBinding)bind(component, view, R.layout.fragment_transport_card_activation);
  }
}
