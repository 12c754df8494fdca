package com.ixvaza.payments.receipt.landing;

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
    if (layoutId == R.layout.receipt_landing_activity) {
      if ("layout/receipt_landing_activity_0".equals(tag)) {
        return new com.ixvaza.payments.receipt.landing.databinding.ReceiptLandingActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for receipt_landing_activity is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.receipt_landing_fragment) {
      if ("layout/receipt_landing_fragment_0".equals(tag)) {
        return new com.ixvaza.payments.receipt.landing.databinding.ReceiptLandingFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for receipt_landing_fragment is invalid. Received: " + tag);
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
    if (tag.equals("layout/receipt_landing_activity_0")) {
      return R.layout.receipt_landing_activity;
    }
    if (tag.equals("layout/receipt_landing_fragment_0")) {
      return R.layout.receipt_landing_fragment;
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
