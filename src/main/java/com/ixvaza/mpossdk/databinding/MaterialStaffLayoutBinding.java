/*
 * Holds references to the staff layout's root and two of its children, created by inflating
 * material_staff_layout or by binding an existing view. bind does no null checks, so either child
 * field is null when its id is not found under the root.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import androidx.viewbinding.ViewBindings;

public final class MaterialStaffLayoutBinding {
    /**
     * Kept as a plain View, so bind accepts a root of any type.
     */
    private final View rootView;

    public final FrameLayout materialStaffUserDetail;

    public final View waitingSelectionView;

    private MaterialStaffLayoutBinding(View rootView,
            FrameLayout materialStaffUserDetail, View waitingSelectionView) {
        this.rootView = rootView;
        this.materialStaffUserDetail = materialStaffUserDetail;
        this.waitingSelectionView = waitingSelectionView;
    }

    public final View getRoot() {
        return rootView;
    }

    public static MaterialStaffLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added with addView when attachToParent is
     * true, so parent must be non-null in that case. Either way, bind receives the inflated root.
     */
    public static MaterialStaffLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.material_staff_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById returns null for an absent id, and that result goes straight into the
     * constructor.
     */
    public static MaterialStaffLayoutBinding bind(View rootView) {
        FrameLayout materialStaffUserDetail = (FrameLayout) ViewBindings.findChildViewById(rootView,
                R.id.material_staff_user_detail);
        View waitingSelectionView = ViewBindings.findChildViewById(rootView, R.id.waiting_selection_view);
        return new MaterialStaffLayoutBinding(rootView, materialStaffUserDetail,
                waitingSelectionView);
    }
}
