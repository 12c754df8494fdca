package com.ixvaza.payments.receipt.send;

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
    if (layoutId == R.layout.send_receipt_activity) {
      if ("layout/send_receipt_activity_0".equals(tag)) {
        return new com.ixvaza.payments.receipt.send.databinding.SendReceiptActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for send_receipt_activity is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.send_receipt_fragment) {
      if ("layout/send_receipt_fragment_0".equals(tag)) {
        return new com.ixvaza.payments.receipt.send.databinding.SendReceiptFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for send_receipt_fragment is invalid. Received: " + tag);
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
    if (tag.equals("layout/send_receipt_activity_0")) {
      return R.layout.send_receipt_activity;
    }
    if (tag.equals("layout/send_receipt_fragment_0")) {
      return R.layout.send_receipt_fragment;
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
