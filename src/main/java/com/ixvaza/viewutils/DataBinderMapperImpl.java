package com.ixvaza.viewutils;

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
    if (layoutId == R.layout.dialog_list_item) {
      Object tag = view.getTag();
      if ("layout/dialog_list_item_0".equals(tag)) {
        return new com.ixvaza.viewutils.databinding.DialogListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for dialog_list_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // a <merge> layout has several roots; the first carries the tag
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutId == R.layout.prepaid_card_data) {
      Object tag = views[0].getTag();
      if ("layout/prepaid_card_data_0".equals(tag)) {
        return new com.ixvaza.viewutils.databinding.PrepaidCardDataBindingImpl(component, views);
      }
      throw new IllegalArgumentException("The tag for prepaid_card_data is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if (tag.equals("layout/dialog_list_item_0")) {
      return R.layout.dialog_list_item;
    }
    if (tag.equals("layout/prepaid_card_data_0")) {
      return R.layout.prepaid_card_data;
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
