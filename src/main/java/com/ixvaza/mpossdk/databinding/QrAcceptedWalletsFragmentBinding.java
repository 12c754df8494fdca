/*
 * Declares the typed views of qr_accepted_wallets_fragment and the static factories for its data
 * binding. Each inflate overload fills in the default binding component when none is given and
 * ends in ViewDataBinding.inflateInternal with this layout's id. bind casts the binding that data
 * binding creates for an existing view, and the concrete subclass fills the fields.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

/**
 * {@link ViewDataBinding} subclass for {@code qr_accepted_wallets_fragment.xml}
 * <p>
 * Use {@link QrAcceptedWalletsFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)} to
 * create and bind to inflated views.
 */
public abstract class QrAcceptedWalletsFragmentBinding extends ViewDataBinding {
  /**
   * Root container of the layout.
   */
  @NonNull
  public final ConstraintLayout frameContainer;

  /**
   * Binding of the included toolbar layout, not a single view.
   */
  @NonNull
  public final MaterialToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views after the superclass records the root and the local field count.
   */
  protected QrAcceptedWalletsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameContainer,
      MaterialToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static QrAcceptedWalletsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static QrAcceptedWalletsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result; the layout id selects which binding is created.
    return ViewDataBinding.<QrAcceptedWalletsFragmentBinding>inflateInternal(inflater, R.layout.qr_accepted_wallets_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller places the root.
   */
  @NonNull
  public static QrAcceptedWalletsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static QrAcceptedWalletsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrAcceptedWalletsFragmentBinding>inflateInternal(inflater, R.layout.qr_accepted_wallets_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static QrAcceptedWalletsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static QrAcceptedWalletsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from qr_accepted_wallets_fragment.
    return (QrAcceptedWalletsFragmentBinding)bind(component, view, R.layout.qr_accepted_wallets_fragment);
  }
}
