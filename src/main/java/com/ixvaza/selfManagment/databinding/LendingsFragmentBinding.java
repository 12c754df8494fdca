/*
 * Gives typed access to the lendings layout: it holds the layout's root ConstraintLayout and its
 * WebView, and it keeps the LendingsViewModel the layout reads from. The static factories inflate
 * R.layout.lendings_fragment or wrap a view already inflated from it. The subclass implements
 * setViewmodel and the binding passes.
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
import com.ixvaza.selfManagment.ui.lendings.viewmodel.LendingsViewModel;

public abstract class LendingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final WebView webview;

  @Bindable
  protected LendingsViewModel mViewmodel;

  protected LendingsFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, WebView webview) {
    // One observed-field slot is reserved, and the subclass uses it for the lendings URL LiveData.
    super(_bindingComponent, _root, 1);
    this.clRoot = clRoot;
    this.webview = webview;
  }

  /**
   * The setter name follows the lowercase viewmodel variable, so it pairs with BR.viewmodel rather
   * than BR.viewModel.
   */
  public abstract void setViewmodel(@Nullable LendingsViewModel viewmodel);

  @Nullable
  public LendingsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LendingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short overloads fall back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LendingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, the root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<LendingsFragmentBinding>inflateInternal(inflater, R.layout.lendings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LendingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LendingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<LendingsFragmentBinding>inflateInternal(inflater, R.layout.lendings_fragment, null, false, component);
  }

  public static LendingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LendingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from lendings_fragment, because bind looks the binding up by that
    // layout id before the cast.
    return (LendingsFragmentBinding)bind(component, view, R.layout.lendings_fragment);
  }
}
