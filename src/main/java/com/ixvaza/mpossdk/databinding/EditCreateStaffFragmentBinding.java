/*
 * Holds typed references to the views of the staff create/edit form: name, last-name, ID-number
 * and email inputs with their TextInputLayouts, an enable switch with its label and group, and two
 * included spinner bindings for role and subsidiary. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.edit_create_staff_fragment, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass supplies it and
 * the binding logic, while the view model is kept in mViewModel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import o.StaffFormViewModel;

public abstract class EditCreateStaffFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout clRoot;
    public final View divider;
    public final View divider2;
    public final Group enableButtonGroup;
    public final AppCompatTextView enableTextView;
    public final SwitchCompat optionSwitch;
    /**
     * Binding object of an included layout rather than a view; the spinner's views are reached
     * through its own fields, and subsidiaryLayout works the same way.
     */
    public final CustomSpinnerWlabelWdescriptionBinding roleLayout;
    public final TextInputEditText staffEmail;
    public final TextInputLayout staffEmailLayout;
    public final TextInputEditText staffIdNumber;
    public final TextInputLayout staffIdNumberLayout;
    public final TextInputEditText staffLastNames;
    public final TextInputLayout staffLastNamesLayout;
    public final TextInputEditText staffNames;
    public final TextInputLayout staffNamesLayout;
    public final CustomSpinnerWlabelWdescriptionBinding subsidiaryLayout;
    @Bindable
    protected StaffFormViewModel mViewModel;

    public abstract void setViewModel(StaffFormViewModel viewmodel);

    public StaffFormViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields it tracks; the view
     * arguments are stored as given.
     */
    protected EditCreateStaffFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, View divider, View divider2, Group enableButtonGroup, AppCompatTextView enableTextView, SwitchCompat optionSwitch, CustomSpinnerWlabelWdescriptionBinding roleLayout, TextInputEditText staffEmail, TextInputLayout staffEmailLayout, TextInputEditText staffIdNumber, TextInputLayout staffIdNumberLayout, TextInputEditText staffLastNames, TextInputLayout staffLastNamesLayout, TextInputEditText staffNames, TextInputLayout staffNamesLayout, CustomSpinnerWlabelWdescriptionBinding subsidiaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.divider = divider;
        this.divider2 = divider2;
        this.enableButtonGroup = enableButtonGroup;
        this.enableTextView = enableTextView;
        this.optionSwitch = optionSwitch;
        this.roleLayout = roleLayout;
        this.staffEmail = staffEmail;
        this.staffEmailLayout = staffEmailLayout;
        this.staffIdNumber = staffIdNumber;
        this.staffIdNumberLayout = staffIdNumberLayout;
        this.staffLastNames = staffLastNames;
        this.staffLastNamesLayout = staffLastNamesLayout;
        this.staffNames = staffNames;
        this.staffNamesLayout = staffNamesLayout;
        this.subsidiaryLayout = subsidiaryLayout;
    }

    /**
     * Uses the default component; the cast in the four-argument form throws ClassCastException if
     * the inflated layout maps to a different binding class.
     */
    public static EditCreateStaffFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditCreateStaffFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (EditCreateStaffFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_create_staff_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach.
     */
    public static EditCreateStaffFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditCreateStaffFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (EditCreateStaffFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_create_staff_fragment, null, false, component);
    }

    /**
     * view must be the root of an inflated edit_create_staff_fragment layout; the three-argument
     * bind is the inherited ViewDataBinding helper.
     */
    public static EditCreateStaffFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditCreateStaffFragmentBinding bind(View view, Object component) {
        return (EditCreateStaffFragmentBinding) bind(component, view, R.layout.edit_create_staff_fragment);
    }
}
