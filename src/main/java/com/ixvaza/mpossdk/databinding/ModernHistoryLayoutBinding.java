/*
 * Binds the views of the modern_history_layout layout: inflate inflates it and passes the root to
 * bind, which casts the root to FrameLayout and looks up the main view, the detail container and
 * the waiting-selection view by id. Unlike the detail-item binding in this package, bind makes no
 * null checks, so any of those three fields is null when the layout lacks its id.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.InterceptableTouchEventLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class ModernHistoryLayoutBinding {
    /**
     * rootView and flRoot hold the same FrameLayout, the inflated root.
     */
    private final FrameLayout rootView;
    public final FrameLayout flRoot;
    public final InterceptableTouchEventLinearLayout mainView;
    public final FrameLayout modernHistoryDetail;
    public final View waitingSelectionView;

    private ModernHistoryLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, InterceptableTouchEventLinearLayout interceptableTouchEventLinearLayout, FrameLayout frameLayout3, View view) {
        this.rootView = frameLayout;
        this.flRoot = frameLayout2;
        this.mainView = interceptableTouchEventLinearLayout;
        this.modernHistoryDetail = frameLayout3;
        this.waitingSelectionView = view;
    }

    public final View getRoot() {
        return this.getRootLayout();
    }

    public final FrameLayout getRootLayout() {
        return this.rootView;
    }

    public static ModernHistoryLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ModernHistoryLayoutBinding.inflate(layoutInflater, null, false);
    }

    public static ModernHistoryLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated without attaching and added explicitly only when asked, so bind
        // always gets the layout's own root; viewGroup must be non-null when attachToParent is
        // true.
        View view = layoutInflater.inflate(R.layout.modern_history_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ModernHistoryLayoutBinding.bind(view);
    }

    public static ModernHistoryLayoutBinding bind(View view) {
        // The root is cast directly, so a root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout frameLayout2 = (FrameLayout)view;
        InterceptableTouchEventLinearLayout interceptableTouchEventLinearLayout = (InterceptableTouchEventLinearLayout)ViewBindings.findChildViewById(view, R.id.mainView);
        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.modern_history_detail);
        View view2 = ViewBindings.findChildViewById(view, R.id.waiting_selection_view);
        ModernHistoryLayoutBinding modernHistoryLayoutBinding = new ModernHistoryLayoutBinding(frameLayout2, frameLayout2, interceptableTouchEventLinearLayout, frameLayout, view2);
        return modernHistoryLayoutBinding;
    }
}
