/*
 * Data-binding class for one row of the subsidiary list, exposing the row's radio button and its
 * ConstraintLayout container. All its static inflate and bind overloads delegate to
 * ViewDataBinding with the select_subsidiary_list_item layout, and the shorter overloads supply
 * DataBindingUtil's default component. The instance returned is the concrete subclass that the
 * data binding runtime maps to this layout.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class SelectSubsidiaryListItemBinding extends ViewDataBinding {

    public final AppCompatRadioButton item;

    public final ConstraintLayout itemLayout;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected SelectSubsidiaryListItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatRadioButton appCompatRadioButton, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, localFieldCount);
        this.item = appCompatRadioButton;
        this.itemLayout = constraintLayout;
    }

    public static SelectSubsidiaryListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectSubsidiaryListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal handles attachment, adding the inflated layout to viewGroup only when
        // attachToParent is true.
        return (SelectSubsidiaryListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.select_subsidiary_list_item, viewGroup, attachToParent, bindingComponent);
    }

    public static SelectSubsidiaryListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectSubsidiaryListItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent-generated layout params are
        // applied to the root.
        return (SelectSubsidiaryListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.select_subsidiary_list_item, (ViewGroup) null, false, bindingComponent);
    }

    public static SelectSubsidiaryListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectSubsidiaryListItemBinding bind(View view, Object bindingComponent) {
        // Calls the inherited protected static ViewDataBinding.bind with this layout id; the cast
        // assumes the view was inflated from that layout.
        return (SelectSubsidiaryListItemBinding) bind(bindingComponent, view, R.layout.select_subsidiary_list_item);
    }
}
