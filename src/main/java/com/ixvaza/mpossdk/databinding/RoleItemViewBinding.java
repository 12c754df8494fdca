/*
 * Abstract data binding for the role item layout. It holds the five views found in that layout and
 * two bindable variables, a KeySettings role and a Boolean checked, whose setters are implemented
 * by subclasses such as RoleItemViewBindingImpl. The static inflate and bind overloads pass either
 * the default DataBindingComponent or a caller-supplied one, and all of them go through
 * ViewDataBinding for R.layout.role_item_view.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.KeySettings;

public abstract class RoleItemViewBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final TextView description;
    public final ConstraintLayout itemView;
    public final TextView name;
    public final RadioButton radioButton;
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected KeySettings mRole;

    public abstract void setChecked(Boolean checked);

    public abstract void setRole(KeySettings role);

    /**
     * localFieldCount is the number of observable fields the binding tracks. The views arrive
     * already looked up.
     */
    protected RoleItemViewBinding(Object LiveDataObserver, View view, int localFieldCount, Barrier barrier, TextView description, ConstraintLayout itemView, TextView name, RadioButton radioButton) {
        super(LiveDataObserver, view, localFieldCount);
        this.barrier = barrier;
        this.description = description;
        this.itemView = itemView;
        this.name = name;
        this.radioButton = radioButton;
    }

    public KeySettings getRole() {
        return this.mRole;
    }

    public Boolean getChecked() {
        return this.mChecked;
    }

    public static RoleItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoleItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object LiveDataObserver) {
        return (RoleItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.role_item_view, root, attachToRoot, LiveDataObserver);
    }

    public static RoleItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoleItemViewBinding inflate(LayoutInflater inflater, Object LiveDataObserver) {
        // No parent and no attaching, so the caller must add the returned root itself.
        return (RoleItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.role_item_view, null, false, LiveDataObserver);
    }

    public static RoleItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoleItemViewBinding bind(View view, Object LiveDataObserver) {
        // Binds an already inflated view. The cast holds only if the view was inflated from
        // role_item_view.
        return (RoleItemViewBinding) bind(LiveDataObserver, view, R.layout.role_item_view);
    }
}
