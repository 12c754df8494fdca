/*
 * Typed handle for the sale_fragment_layout view tree. It exposes the layout's views as final
 * fields and holds the SaleViewModel the layout binds against. Callers get one from inflate, which
 * builds the views, or from bind, which wraps views already inflated. They then call setViewModel,
 * which the implementing class overrides to store the model and schedule a rebind. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.ixvaza.features.sale.wallet.implementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.features.sale.wallet.implementation.R;
import com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel;

public abstract class SaleFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so it refers to the same view for the binding's
   * whole life.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flCartFragmentContainer;

  @NonNull
  public final FrameLayout flSaleInputFragmentContainer;

  @NonNull
  public final Guideline guideLineVertical;

  @NonNull
  public final AppCompatImageButton ibCart;

  @NonNull
  public final AppCompatImageButton ibToogleSaleMode;

  @NonNull
  public final ConstraintLayout layoutMainContainer;

  @NonNull
  public final PaymentButton paymentButton;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  @Bindable
  protected SaleViewModel mViewModel;

  /**
   * Receives the layout's views in the order of the fields above, so an argument placed in the
   * wrong position would put a view in the wrong field.
   */
  protected SaleFragmentLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, FrameLayout flCartFragmentContainer,
      FrameLayout flSaleInputFragmentContainer, Guideline guideLineVertical,
      AppCompatImageButton ibCart, AppCompatImageButton ibToogleSaleMode,
      ConstraintLayout layoutMainContainer, PaymentButton paymentButton, TextView tvCartCount,
      TextView tvTitle, View vSeparator) {
    // The 2 is the number of observable fields the implementation may register for this layout,
    // one slot per observed value.
    super(_bindingComponent, _root, 2);
    this.clRoot = clRoot;
    this.flCartFragmentContainer = flCartFragmentContainer;
    this.flSaleInputFragmentContainer = flSaleInputFragmentContainer;
    this.guideLineVertical = guideLineVertical;
    this.ibCart = ibCart;
    this.ibToogleSaleMode = ibToogleSaleMode;
    this.layoutMainContainer = layoutMainContainer;
    this.paymentButton = paymentButton;
    this.tvCartCount = tvCartCount;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  /**
   * Implementations store the model and mark it dirty so the next rebind reads its values.
   */
  public abstract void setViewModel(@Nullable SaleViewModel viewModel);

  @Nullable
  public SaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sale_fragment_layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<SaleFragmentLayoutBinding>inflateInternal(inflater, R.layout.sale_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied and the view is not
    // attached.
    return ViewDataBinding.<SaleFragmentLayoutBinding>inflateInternal(inflater, R.layout.sale_fragment_layout, null, false, component);
  }

  @NonNull
  public static SaleFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaleFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from sale_fragment_layout instead of inflating a new one.
    return (SaleFragmentLayoutBinding)bind(component, view, R.layout.sale_fragment_layout);
  }
}
