/*
 * Declares the data-binding base for a screen layout with an AppBarLayout, a Toolbar, a
 * FrameLayout container and a ConstraintLayout root, keeping each as a final field. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id. The shorter forms pass DataBindingUtil.getDefaultComponent(), and the
 * deprecated forms take the component as an Object.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SingleFragmentActivityLayoutWithToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clRoot;
    public final FrameLayout flContainer;
    public final Toolbar toolbar;

    /**
     * The views arrive already resolved by the subclass. i goes to ViewDataBinding as its count of
     * locally observed fields.
     */
    protected SingleFragmentActivityLayoutWithToolbarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, Toolbar toolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.clRoot = constraintLayout;
        this.flContainer = frameLayout;
        this.toolbar = toolbar;
    }

    public static SingleFragmentActivityLayoutWithToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z true, the inflated layout is attached to viewGroup. The component is
        // DataBindingUtil's global default.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFragmentActivityLayoutWithToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if the binding created for this layout id is this class or a
        // subclass.
        return (SingleFragmentActivityLayoutWithToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.single_fragment_activity_layout_with_toolbar, viewGroup, z, obj);
    }

    public static SingleFragmentActivityLayoutWithToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFragmentActivityLayoutWithToolbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passing no parent means the root is created without parent layout params and is not
        // attached.
        return (SingleFragmentActivityLayoutWithToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.single_fragment_activity_layout_with_toolbar, null, false, obj);
    }

    public static SingleFragmentActivityLayoutWithToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFragmentActivityLayoutWithToolbarBinding bind(View view, Object obj) {
        // Returns the binding for a view that is already inflated, so view must be the root of
        // this layout.
        return (SingleFragmentActivityLayoutWithToolbarBinding) bind(obj, view, R.layout.single_fragment_activity_layout_with_toolbar);
    }
}
