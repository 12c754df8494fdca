package com.ixvaza.featureUserData;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureUserData.databinding.UserDataOnboardingBindingImpl;
import com.ixvaza.featureUserData.databinding.UserDataSingleFragmentActivityBindingImpl;
import com.ixvaza.featureUserData.databinding.UserDataWebviewBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * The data binding mapper of the user data module: builds the binding of each of its three layouts
 * from the layout's root, which carries the "layout/&lt;name&gt;_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_USER_DATA_ONBOARDING = 1;
    private static final int LAYOUT_USER_DATA_SINGLE_FRAGMENT_ACTIVITY = 2;
    private static final int LAYOUT_USER_DATA_WEBVIEW = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_data_onboarding, LAYOUT_USER_DATA_ONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_data_single_fragment_activity, LAYOUT_USER_DATA_SINGLE_FRAGMENT_ACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_data_webview, LAYOUT_USER_DATA_WEBVIEW);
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
            case LAYOUT_USER_DATA_ONBOARDING:
                if ("layout/user_data_onboarding_0".equals(tag)) {
                    return new UserDataOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_data_onboarding is invalid. Received: " + tag);
            case LAYOUT_USER_DATA_SINGLE_FRAGMENT_ACTIVITY:
                if ("layout/user_data_single_fragment_activity_0".equals(tag)) {
                    return new UserDataSingleFragmentActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_data_single_fragment_activity is invalid. Received: " + tag);
            case LAYOUT_USER_DATA_WEBVIEW:
                if ("layout/user_data_webview_0".equals(tag)) {
                    return new UserDataWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_data_webview is invalid. Received: " + tag);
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
            case "layout/user_data_onboarding_0":
                return R.layout.user_data_onboarding;
            case "layout/user_data_single_fragment_activity_0":
                return R.layout.user_data_single_fragment_activity;
            case "layout/user_data_webview_0":
                return R.layout.user_data_webview;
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
