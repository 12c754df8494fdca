/*
 * Binding for the national_id_fragment layout: it exposes the layout's five views, among them the
 * text input etDni and continueButton, and one bindable NationalIdViewModel. The setter is
 * abstract, so a subclass stores the view model and decides what the views show. Inflate and bind
 * work as in the other bindings, filling in DataBindingUtil's default component when none is
 * passed.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding;

public abstract class NationalIdFragmentBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public final android.widget.Button continueButton;

    public final com.google.android.material.textfield.TextInputEditText etDni;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public final android.widget.TextView tvHint;

    // variables
    @androidx.databinding.Bindable
    protected com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel mViewModel;

    protected NationalIdFragmentBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout clRoot,
        android.widget.Button continueButton, com.google.android.material.textfield.TextInputEditText etDni,
        androidx.appcompat.widget.AppCompatImageView imageView, android.widget.TextView tvHint) {
        // The 2 tells the base class to reserve two observed fields, so the subclass can listen to
        // two observable values and refresh through onFieldChange when they change.
        super(_bindingComponent, _root, 2);
            this.clRoot = clRoot;
            this.continueButton = continueButton;
            this.etDni = etDni;
            this.imageView = imageView;
            this.tvHint = tvHint;
    }

    // getters and abstract setters
    public abstract void setViewModel(@androidx.annotation.Nullable com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel viewModel);

    @androidx.annotation.Nullable
    public com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel getViewModel() {
        // Null until setViewModel stores a view model; the field is protected so the subclass
        // setter can write it.
        return mViewModel;
    }

    // static methods
    public static NationalIdFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NationalIdFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false the view stays detached and root, if not null, only lends layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<NationalIdFragmentBinding>inflateInternal(inflater, com.ixvaza.payments.additionaldata.nationalIdImplementation.R.layout.national_id_fragment, root, attachToRoot, component);
    }
    public static NationalIdFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, like the other overloads without one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NationalIdFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null root, so the returned view has no parent and no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<NationalIdFragmentBinding>inflateInternal(inflater, com.ixvaza.payments.additionaldata.nationalIdImplementation.R.layout.national_id_fragment, null, false, component);
    }
    public static NationalIdFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NationalIdFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view coming from national_id_fragment, whose layout id picks the
        // binding that is built.
        return (NationalIdFragmentBinding)bind(component, view, com.ixvaza.payments.additionaldata.nationalIdImplementation.R.layout.national_id_fragment);
    }
}
