package com.ixvaza.profile;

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
    if (layoutId == R.layout.profile_activity) {
      if ("layout/profile_activity_0".equals(tag)) {
        return new com.ixvaza.profile.databinding.ProfileActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.profile_fragment) {
      if ("layout/profile_fragment_0".equals(tag)) {
        return new com.ixvaza.profile.databinding.ProfileFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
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
    if (tag.equals("layout/profile_activity_0")) {
      return R.layout.profile_activity;
    }
    if (tag.equals("layout/profile_fragment_0")) {
      return R.layout.profile_fragment;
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
