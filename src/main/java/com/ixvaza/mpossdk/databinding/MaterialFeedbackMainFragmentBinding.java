/*
 * Binds the main feedback fragment layout's container and waiting view to fields, either by
 * inflating that layout or by wrapping an existing root view.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import androidx.viewbinding.ViewBindings;

public final class MaterialFeedbackMainFragmentBinding  {
    private final View rootView;

    public final FrameLayout feedbackMessageFragmentContainer;

    public final View waitingSelectionView;

    public final View getRoot() {
        return this.rootView;
    }

    private MaterialFeedbackMainFragmentBinding(View view, FrameLayout frameLayout, View view2) {
        this.rootView = view;
        this.feedbackMessageFragmentContainer = frameLayout;
        this.waitingSelectionView = view2;
    }

    public static MaterialFeedbackMainFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached, and the view is added here only when z is true, so
     * viewGroup must then be non-null.
     */
    public static MaterialFeedbackMainFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.material_feedback_main_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Neither lookup is checked, so a missing id leaves its field null instead of throwing; the
     * root is kept as a plain View without a cast.
     */
    public static MaterialFeedbackMainFragmentBinding bind(View view) {
        int i = R.id.feedbackMessageFragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        int i2 = R.id.waiting_selection_view;
        View selectionView = ViewBindings.findChildViewById(view, i2);
        return new MaterialFeedbackMainFragmentBinding(view, frameLayout, selectionView);
    }
}
