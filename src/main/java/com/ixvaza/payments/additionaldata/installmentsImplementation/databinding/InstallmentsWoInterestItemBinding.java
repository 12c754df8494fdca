/*
 * Binding for the installments_wo_interest_item layout: it holds the three views of that layout
 * and one bindable Installment, while the setter that stores and shows the Installment is left
 * abstract for a subclass. The static inflate methods build a binding by inflating the layout, and
 * the bind methods wrap a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

public abstract class InstallmentsWoInterestItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public final android.widget.TextView tvInstallmentName;

    public final android.view.View viewLayoutClick;

    // variables
    @androidx.databinding.Bindable
    protected com.ixvaza.payments.services.transaction.start.model.Installment installment;

    protected InstallmentsWoInterestItemBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout clRoot,
        android.widget.TextView tvInstallmentName, android.view.View viewLayoutClick) {
        // The trailing 0 is the count of observable fields this binding listens to, so no change
        // callbacks are registered for it.
        super(_bindingComponent, _root, 0);
            this.clRoot = clRoot;
            this.tvInstallmentName = tvInstallmentName;
            this.viewLayoutClick = viewLayoutClick;
    }

    // getters and abstract setters
    public abstract void setInstallment(@androidx.annotation.Nullable com.ixvaza.payments.services.transaction.start.model.Installment installment);

    @androidx.annotation.Nullable
    public com.ixvaza.payments.services.transaction.start.model.Installment getInstallment() {
        // Returns null until a subclass setter has stored an installment, or after null was set.
        return installment;
    }

    // static methods
    public static InstallmentsWoInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InstallmentsWoInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false the new view is not added to root; root, if given, only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<InstallmentsWoInterestItemBinding>inflateInternal(inflater, com.ixvaza.payments.additionaldata.installmentsImplementation.R.layout.installments_wo_interest_item, root, attachToRoot, component);
    }
    public static InstallmentsWoInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InstallmentsWoInterestItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent, so the view has no parent layout parameters until the caller
        // adds it somewhere.
        return androidx.databinding.ViewDataBinding.<InstallmentsWoInterestItemBinding>inflateInternal(inflater, com.ixvaza.payments.additionaldata.installmentsImplementation.R.layout.installments_wo_interest_item, null, false, component);
    }
    public static InstallmentsWoInterestItemBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InstallmentsWoInterestItemBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast expects a view inflated from installments_wo_interest_item; the layout id
        // passed here selects the binding that is built.
        return (InstallmentsWoInterestItemBinding)bind(component, view, com.ixvaza.payments.additionaldata.installmentsImplementation.R.layout.installments_wo_interest_item);
    }
}
