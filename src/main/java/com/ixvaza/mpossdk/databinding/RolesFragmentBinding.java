package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import o.RolesViewModel;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

/** Data binding of layout/roles_fragment (staff.v2.editionCreation.RolesFragment). */
public abstract class RolesFragmentBinding extends ViewDataBinding {
    public final RecyclerView list;
    @Bindable
    protected RolesViewModel mViewModel;

    protected RolesFragmentBinding(Object component, View view, int localFieldCount, RecyclerView list) {
        super(component, view, localFieldCount);
        this.list = list;
    }

    public RolesViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(RolesViewModel viewModel);

    public static RolesFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return (RolesFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.roles_fragment, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RolesFragmentBinding inflate(LayoutInflater layoutInflater) {
        return (RolesFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.roles_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RolesFragmentBinding bind(View view) {
        return (RolesFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.roles_fragment);
    }
}
