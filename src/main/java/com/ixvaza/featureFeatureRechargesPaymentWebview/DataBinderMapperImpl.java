package com.ixvaza.featureFeatureRechargesPaymentWebview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureFeatureRechargesPaymentWebview.databinding.RechargesServicesFragmentBindingImpl;
import com.ixvaza.featureFeatureRechargesPaymentWebview.databinding.SingleFragmentActivityLayoutBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * The data binding mapper of this module: builds the binding of each of its layouts from the
 * layout's root, which carries the "layout/&lt;name&gt;_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharges_services_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_fragment_activity_layout, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                if ("layout/recharges_services_fragment_0".equals(tag)) {
                    return new RechargesServicesFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recharges_services_fragment is invalid. Received: " + tag);
            case 2:
                if ("layout/single_fragment_activity_layout_0".equals(tag)) {
                    return new SingleFragmentActivityLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for single_fragment_activity_layout is invalid. Received: " + tag);
            default:
                return null;
        }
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
        switch (tag) {
            case "layout/recharges_services_fragment_0":
                return R.layout.recharges_services_fragment;
            case "layout/single_fragment_activity_layout_0":
                return R.layout.single_fragment_activity_layout;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
