package com.ixvaza.selfManagment;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** Data binding's mapper for this module's layouts: builds each layout's binding from the tag on its root view. */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.deposits_url_fragment) {
      if ("layout/deposits_url_fragment_0".equals(tag)) {
        return new com.ixvaza.selfManagment.databinding.DepositsUrlFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for deposits_url_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.lendings_fragment) {
      if ("layout/lendings_fragment_0".equals(tag)) {
        return new com.ixvaza.selfManagment.databinding.LendingsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for lendings_fragment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.suppliers_payment_url_fragment) {
      if ("layout/suppliers_payment_url_fragment_0".equals(tag)) {
        return new com.ixvaza.selfManagment.databinding.SuppliersPaymentUrlFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for suppliers_payment_url_fragment is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if (tag.equals("layout/deposits_url_fragment_0")) {
      return R.layout.deposits_url_fragment;
    }
    if (tag.equals("layout/lendings_fragment_0")) {
      return R.layout.lendings_fragment;
    }
    if (tag.equals("layout/suppliers_payment_url_fragment_0")) {
      return R.layout.suppliers_payment_url_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
