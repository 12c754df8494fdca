/*
 * Gives typed access to the deposits URL layout: it holds the layout's root ConstraintLayout and
 * its WebView, and it keeps the DepositsUrlViewModel that the layout reads from. The static
 * inflate and bind methods produce an instance for R.layout.deposits_url_fragment, either by
 * inflating that layout or by wrapping a view that is already inflated. The concrete subclass
 * supplies setViewModel and does the actual binding work.
 */
package com.ixvaza.selfManagment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.selfManagment.R;
import com.ixvaza.selfManagment.ui.deposits.viewModel.DepositsUrlViewModel;

public abstract class DepositsUrlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView webview;

  @Bindable
  protected DepositsUrlViewModel mViewModel;

  protected DepositsUrlFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView webview) {
    // The 1 makes ViewDataBinding reserve one observed-field slot, slot 0, which the subclass
    // fills with the view model's LiveData.
    super(_bindingComponent, _root, 1);
    this.clRoot = clRoot;
    this.webview = webview;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. getViewModel returns
   * whatever was stored last, or null before the first call.
   */
  public abstract void setViewModel(@Nullable DepositsUrlViewModel viewModel);

  @Nullable
  public DepositsUrlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DepositsUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so that callers who have no component of their own get
    // the standard one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositsUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a root all end here. With attachToRoot false and a non-null root,
    // the root supplies layout parameters, but the view is not added to it.
    return ViewDataBinding.<DepositsUrlFragmentBinding>inflateInternal(inflater, R.layout.deposits_url_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DepositsUrlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositsUrlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached and takes no layout parameters from
    // a parent.
    return ViewDataBinding.<DepositsUrlFragmentBinding>inflateInternal(inflater, R.layout.deposits_url_fragment, null, false, component);
  }

  public static DepositsUrlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositsUrlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by the deposits_url_fragment layout id, and the cast assumes the
    // view was inflated from that layout.
    return (DepositsUrlFragmentBinding)bind(component, view, R.layout.deposits_url_fragment);
  }
}
