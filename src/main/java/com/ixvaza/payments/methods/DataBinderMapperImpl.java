package com.ixvaza.payments.methods;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** The data-binding mapper for this module's layouts, in the compiler's generated form;
 *  builds each layout's binding from the tag on its root view. */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.payment_methods_activity) {
      if ("layout/payment_methods_activity_0".equals(tag)) {
        return new com.ixvaza.payments.methods.databinding.PaymentMethodsActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for payment_methods_activity is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.payment_methods_fragment) {
      if ("layout/payment_methods_fragment_0".equals(tag)) {
        return new com.ixvaza.payments.methods.databinding.PaymentMethodsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for payment_methods_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.epx_payment_method_disabled_list_item) {
      if ("layout/epx_payment_method_disabled_list_item_0".equals(tag)) {
        return new com.ixvaza.payments.methods.databinding.EpxPaymentMethodDisabledListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for epx_payment_method_disabled_list_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.epx_payment_method_list_header) {
      if ("layout/epx_payment_method_list_header_0".equals(tag)) {
        return new com.ixvaza.payments.methods.databinding.EpxPaymentMethodListHeaderBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for epx_payment_method_list_header is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.epx_payment_method_list_item) {
      if ("layout/epx_payment_method_list_item_0".equals(tag)) {
        return new com.ixvaza.payments.methods.databinding.EpxPaymentMethodListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for epx_payment_method_list_item is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.epx_payment_methods_grid_item) {
      if ("layout/epx_payment_methods_grid_item_0".equals(tag)) {
        return new com.ixvaza.payments.methods.databinding.EpxPaymentMethodsGridItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for epx_payment_methods_grid_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout of this module has several roots
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if (tag.equals("layout/payment_methods_activity_0")) {
      return R.layout.payment_methods_activity;
    }
    if (tag.equals("layout/payment_methods_fragment_0")) {
      return R.layout.payment_methods_fragment;
    }
    if (tag.equals("layout/epx_payment_method_disabled_list_item_0")) {
      return R.layout.epx_payment_method_disabled_list_item;
    }
    if (tag.equals("layout/epx_payment_method_list_header_0")) {
      return R.layout.epx_payment_method_list_header;
    }
    if (tag.equals("layout/epx_payment_method_list_item_0")) {
      return R.layout.epx_payment_method_list_item;
    }
    if (tag.equals("layout/epx_payment_methods_grid_item_0")) {
      return R.layout.epx_payment_methods_grid_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    return result;
  }
}
