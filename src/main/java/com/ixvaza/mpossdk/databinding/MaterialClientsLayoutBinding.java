/*
 * Binds the views of material_clients_layout: inflate creates the root from the LayoutInflater,
 * adds it to the parent when asked, and passes it to bind. bind looks up the detail FrameLayout
 * and the waiting-selection view by id and stores them with the root in final fields.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import androidx.viewbinding.ViewBindings;

public final class MaterialClientsLayoutBinding {
    /**
     * Kept as a plain View, since bind takes any root view without a cast.
     */
    private final View rootView;

    public final FrameLayout materialClientDetail;

    public final View waitingSelectionView;

    private MaterialClientsLayoutBinding(View rootView,
            FrameLayout materialClientDetail, View waitingSelectionView) {
        this.rootView = rootView;
        this.materialClientDetail = materialClientDetail;
        this.waitingSelectionView = waitingSelectionView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static MaterialClientsLayoutBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static MaterialClientsLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and calls addView itself, so parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.material_clients_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaterialClientsLayoutBinding bind(View rootView) {
        // Both views may be absent in some layout variants, so no null check here.
        FrameLayout materialClientDetail = (FrameLayout) ViewBindings.findChildViewById(rootView,
                R.id.material_client_detail);
        View waitingSelectionView = ViewBindings.findChildViewById(rootView, R.id.waiting_selection_view);
        // Either field can be null when its id is not found under rootView.
        return new MaterialClientsLayoutBinding(rootView, materialClientDetail,
                waitingSelectionView);
    }
}
