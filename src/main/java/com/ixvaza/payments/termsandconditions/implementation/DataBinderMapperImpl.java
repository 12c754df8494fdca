package com.ixvaza.payments.termsandconditions.implementation;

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
    if (layoutId == R.layout.activity_payments_terms_and_conditions) {
      if ("layout/activity_payments_terms_and_conditions_0".equals(tag)) {
        return new com.ixvaza.payments.termsandconditions.implementation.databinding.ActivityPaymentsTermsAndConditionsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_payments_terms_and_conditions is invalid. Received: " + tag);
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
    if (tag.equals("layout/activity_payments_terms_and_conditions_0")) {
      return R.layout.activity_payments_terms_and_conditions;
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
