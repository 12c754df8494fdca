/*
 * Declares the binding for the company_list_item layout, a logo image and a name text view, plus a
 * bindable Company that subclasses set through setCompany. Every static inflate and bind overload
 * resolves the view through ViewDataBinding with R.layout.company_list_item. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated ones that take
 * one.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.Company;

public abstract class CompanyListItemBinding extends ViewDataBinding {

    public final ImageView logo;

    public final AppCompatTextView name;

    /**
     * Read by getCompany; nothing in this class assigns it, so it stays null until a subclass
     * stores a value.
     */
    @Bindable
    protected Company mCompany;

    /**
     * _localFieldCount is passed to ViewDataBinding, which sizes its observer slots from it.
     */
    protected CompanyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView logo,AppCompatTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.name = name;
    }

    public abstract void setCompany(@Nullable Company company);

    public Company getCompany() {
        return mCompany;
    }

    @NonNull
    public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout inflates to this binding type; a layout bound to another
        // binding class would fail with ClassCastException.
        return (CompanyListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return (CompanyListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_list_item, null, false, bindingComponent);
    }

    public static CompanyListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompanyListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, looking it up by the same layout id as inflate.
        return (CompanyListItemBinding) bind(bindingComponent, view, R.layout.company_list_item);
    }
}
