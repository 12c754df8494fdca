/*
 * Abstract data-binding base for the companies_and_balance_fragment layout, exposing its balance,
 * code and description texts, company list, search view, load-funds button and the layout shown
 * when there are no funds. The static inflate and bind methods create instances through
 * ViewDataBinding, using the default binding component unless one is given. A concrete subclass
 * supplies setViewmodel, which fills the bindable mViewmodel that getViewmodel returns.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import o.LoginDataViewModel2;

public abstract class CompaniesAndBalanceFragmentBinding extends ViewDataBinding {
    public final TextView balance;
    public final TextView code;
    public final TextView description;
    public final View divider;
    public final TextView listTitle;
    public final AppCompatButton loadFundsButton;
    public final FrameLayout mainFrame;

    /**
     * Bindable view-model variable for the layout. It is null until setViewmodel is called on the
     * concrete subclass.
     */
    @Bindable
    protected LoginDataViewModel2 mViewmodel;
    public final TextView noFundsDescription;
    public final ConstraintLayout noFundsLayout;
    public final RecyclerView rvCompanies;
    public final SearchView svSearchCompany;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each child view.
     */
    protected CompaniesAndBalanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance2, TextView code2, TextView description2, View divider2, TextView listTitle2, AppCompatButton loadFundsButton2, FrameLayout mainFrame2, TextView noFundsDescription2, ConstraintLayout noFundsLayout2, RecyclerView rvCompanies2, SearchView svSearchCompany2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance2;
        this.code = code2;
        this.description = description2;
        this.divider = divider2;
        this.listTitle = listTitle2;
        this.loadFundsButton = loadFundsButton2;
        this.mainFrame = mainFrame2;
        this.noFundsDescription = noFundsDescription2;
        this.noFundsLayout = noFundsLayout2;
        this.rvCompanies = rvCompanies2;
        this.svSearchCompany = svSearchCompany2;
    }

    public LoginDataViewModel2 getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Uses the default component from DataBindingUtil.
     */
    public static CompaniesAndBalanceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompaniesAndBalanceFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding. It attaches to root only
        // when attachToRoot is true.
        return (CompaniesAndBalanceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.companies_and_balance_fragment, root, attachToRoot, component);
    }

    public static CompaniesAndBalanceFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompaniesAndBalanceFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching; the caller must add the root view itself.
        return (CompaniesAndBalanceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.companies_and_balance_fragment, null, false, component);
    }

    public static CompaniesAndBalanceFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompaniesAndBalanceFragmentBinding bind(View view, Object component) {
        // Calls the static ViewDataBinding.bind with this layout's id, so the view passed in must
        // be a root of companies_and_balance_fragment.
        return (CompaniesAndBalanceFragmentBinding) bind(component, view, R.layout.companies_and_balance_fragment);
    }

    /**
     * Implemented by the concrete binding, which stores the model and refreshes the views bound to
     * it.
     */
    public abstract void setViewmodel(LoginDataViewModel2 Viewmodel);
}
