/*
 * Declares the data binding class for the tabs-bottom sale fragment layout. It exposes the
 * layout's id-bearing views as fields and offers static factories that either inflate the layout
 * resource or bind an already inflated view. Concrete subclasses exist per layout variant and fill
 * the fields from the view tree. The default variant passes null for cartDetail,
 * cartDetailContainer and paymentButton, so only the sw720dp variant sets those three.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.classic.implementationTabsBottom.R;

public abstract class TabsBottomMaterialSaleFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cartDetail;

  @NonNull
  public final FrameLayout cartDetailContainer;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final View paymentButton;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View vContent;

  protected TabsBottomMaterialSaleFragmentLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout cartDetail, FrameLayout cartDetailContainer,
      FrameLayout flRoot, View paymentButton, ProgressBar pbLoading, View vContent) {
    // The last argument is the count of observable local fields; this layout tracks none.
    super(_bindingComponent, _root, 0);
    this.cartDetail = cartDetail;
    this.cartDetailContainer = cartDetailContainer;
    this.flRoot = flRoot;
    this.paymentButton = paymentButton;
    this.pbLoading = pbLoading;
    this.vContent = vContent;
  }

  @NonNull
  public static TabsBottomMaterialSaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabsBottomMaterialSaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and lets data binding pick the implementation class
    // that matches the layout variant actually inflated.
    return ViewDataBinding.<TabsBottomMaterialSaleFragmentLayoutBinding>inflateInternal(inflater, R.layout.tabs_bottom_material_sale_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabsBottomMaterialSaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabsBottomMaterialSaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null root and attachToRoot false, the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<TabsBottomMaterialSaleFragmentLayoutBinding>inflateInternal(inflater, R.layout.tabs_bottom_material_sale_fragment_layout, null, false, component);
  }

  public static TabsBottomMaterialSaleFragmentLayoutBinding bind(@NonNull View view) {
    // Binds a view that was inflated from this layout without data binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabsBottomMaterialSaleFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, since its tag tells data binding which variant's
    // implementation to build.
    return (TabsBottomMaterialSaleFragmentLayoutBinding)bind(component, view, R.layout.tabs_bottom_material_sale_fragment_layout);
  }
}
