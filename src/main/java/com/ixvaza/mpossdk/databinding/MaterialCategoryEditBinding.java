/*
 * Declares the data-binding base for the category edit layout, with references to twelve child
 * objects and a bindable view model. A subclass supplies setViewmodel. The static inflate and bind
 * overloads all go through ViewDataBinding with layout id material_category_edit. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.CircleWithCameraViewBinding;
import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import support.CreateEditCategoryViewModel;

public abstract class MaterialCategoryEditBinding extends ViewDataBinding {

    public final AppCompatTextView categorySpinner;

    public final AppCompatTextView categorySpinnerLabel;

    /**
     * Holds the included layout's binding object rather than a View, so its own children are
     * reached through it.
     */
    public final CircleWithCameraViewBinding circleCamera;

    public final FrameLayout circleCameraFrameLayout;

    public final TextInputEditText description;

    public final TextInputLayout descriptionInputLayout;

    public final CircleImageView itemImage;

    public final FrameLayout itemImageButton;

    public final TextInputEditText name;

    public final TextInputLayout nameInputLayout;

    public final TextInputEditText price;

    public final TextInputLayout priceInputLayout;

    @Bindable
    protected CreateEditCategoryViewModel mViewmodel;

    /**
     * localFieldCount is passed on to ViewDataBinding, which sizes its tracking of observed fields
     * from it. The view references are stored in the order the subclass supplies them.
     */
    protected MaterialCategoryEditBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView categorySpinner, AppCompatTextView categorySpinnerLabel, CircleWithCameraViewBinding circleCamera, FrameLayout circleCameraFrameLayout, TextInputEditText description, TextInputLayout descriptionInputLayout, CircleImageView itemImage, FrameLayout itemImageButton, TextInputEditText name, TextInputLayout nameInputLayout, TextInputEditText price, TextInputLayout priceInputLayout) {
        super(bindingComponent, view, localFieldCount);
        this.categorySpinner = categorySpinner;
        this.categorySpinnerLabel = categorySpinnerLabel;
        this.circleCamera = circleCamera;
        this.circleCameraFrameLayout = circleCameraFrameLayout;
        this.description = description;
        this.descriptionInputLayout = descriptionInputLayout;
        this.itemImage = itemImage;
        this.itemImageButton = itemImageButton;
        this.name = name;
        this.nameInputLayout = nameInputLayout;
        this.price = price;
        this.priceInputLayout = priceInputLayout;
    }

    public CreateEditCategoryViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Left abstract because storing the model and requesting a rebind belong to the concrete
     * binding for this layout.
     */
    public abstract void setViewmodel(CreateEditCategoryViewModel viewmodel);

    /**
     * Uses the default binding component, so callers do not need to supply one.
     */
    public static MaterialCategoryEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialCategoryEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout id and returns its binding; the cast assumes that
        // binding is a MaterialCategoryEditBinding.
        return (MaterialCategoryEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.material_category_edit, viewGroup, attachToParent, bindingComponent);
    }

    public static MaterialCategoryEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialCategoryEditBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Uses a null parent with attachToParent false, so the inflated root is returned detached.
        return (MaterialCategoryEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.material_category_edit, null, false, bindingComponent);
    }

    public static MaterialCategoryEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaterialCategoryEditBinding bind(View view, Object bindingComponent) {
        // Calls ViewDataBinding's protected static bind with this layout id to build the binding
        // for a view that already exists.
        return (MaterialCategoryEditBinding) bind(bindingComponent, view, R.layout.material_category_edit);
    }
}
