/*
 * Binding for the national_id_activity layout, holding its FragmentContainerView and no bindable
 * variables. Inflate methods create the view from that layout and bind methods wrap an existing
 * one; the overloads without a component hand DataBindingUtil's default component to the ones that
 * take it.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding;

public abstract class NationalIdActivityBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.fragment.app.FragmentContainerView nationalIdNavHost;

    protected NationalIdActivityBinding(Object _bindingComponent, android.view.View _root, androidx.fragment.app.FragmentContainerView nationalIdNavHost) {
        // Zero observed fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
            this.nationalIdNavHost = nationalIdNavHost;
    }

    // static methods
    public static NationalIdActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NationalIdActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only lends
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<NationalIdActivityBinding>inflateInternal(inflater, com.ixvaza.payments.additionaldata.nationalIdImplementation.R.layout.national_id_activity, root, attachToRoot, component);
    }
    public static NationalIdActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NationalIdActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return androidx.databinding.ViewDataBinding.<NationalIdActivityBinding>inflateInternal(inflater, com.ixvaza.payments.additionaldata.nationalIdImplementation.R.layout.national_id_activity, null, false, component);
    }
    public static NationalIdActivityBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NationalIdActivityBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The layout id tells the binding lookup which class to build for view; the cast expects a
        // view from national_id_activity.
        return (NationalIdActivityBinding)bind(component, view, com.ixvaza.payments.additionaldata.nationalIdImplementation.R.layout.national_id_activity);
    }
}
