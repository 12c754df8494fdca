/*
 * Fills the disabled payment-method row from a PaymentMethod. setPaymentMethod sets bit 0x1 and
 * invalidateAll sets 0x2, and each requests a rebind; executeBindings later takes and clears those
 * bits under the object lock, reads every needed PaymentMethod property once, and pushes them
 * through binding adapters into the icon and text views. Because its mask is 0x3, either bit
 * redraws every bound view. The click overlay is only located by id and gets no listener from this
 * class.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.methods.BR;
import com.ixvaza.payments.methods.R;
import com.ixvaza.payments.methods.model.PaymentMethod;

public class EpxPaymentMethodDisabledListItemBindingImpl extends EpxPaymentMethodDisabledListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewLayoutClick has an id but no binding expression, so it is registered here to land in
        // slot 5 of the array from mapBindings, while the bound views take slots 0 to 4 from their
        // binding tags.
        sViewsWithIds.put(R.id.view_layout_click, 5);
    }

    public EpxPaymentMethodDisabledListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the five bound views plus the id-only overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpxPaymentMethodDisabledListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (description is slot 4, name 2, tag 3), so these
        // casts must stay aligned with the layout's slot numbering.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags used to find these views; viewLayoutClick is not cleared because
        // it was found by id rather than by tag.
        this.clRoot.setTag(null);
        this.ivPaymentMethodIcon.setTag(null);
        this.tvPaymentMethodDescription.setTag(null);
        this.tvPaymentMethodName.setTag(null);
        this.tvPaymentMethodTag.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is filled even if setPaymentMethod is never called,
        // in which case every adapter receives null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1; nothing is lost because 0x2
                // alone still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so a generic caller can tell the value was ignored;
        // a non-PaymentMethod object fails the cast with ClassCastException.
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable PaymentMethod PaymentMethod) {
        // Stored before the dirty bit is set, and executeBindings reads this field only after
        // taking the bits, so the value rendered is at least as new as the bit.
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the bindable property, then requestRebind schedules
        // executeBindings, so several sets before the next frame collapse into one pass.
        notifyPropertyChanged(BR.paymentMethod);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a set arriving during the pass raises a
            // fresh bit and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentMethodName = null;
        com.ixvaza.payments.methods.model.PaymentMethod.Type paymentMethodType = null;
        java.lang.Integer paymentMethodNameRes = null;
        java.lang.String paymentMethodTag = null;
        java.lang.Integer paymentMethodIconRes = null;
        com.ixvaza.payments.methods.model.PaymentMethod paymentMethod = mPaymentMethod;
        boolean paymentMethodHasTag = false;
        java.lang.String paymentMethodIcon = null;

        // Example: after invalidateAll the bits are 0x2, and 0x2 & 0x3 = 2, so properties are
        // read; after setPaymentMethod they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null payment method every local stays null or false, so the views receive
                // null values and the tag adapter receives false.
                if (paymentMethod != null) {
                    // read paymentMethod.name
                    paymentMethodName = paymentMethod.getName();
                    // read paymentMethod.type
                    paymentMethodType = paymentMethod.getType();
                    // read paymentMethod.nameRes
                    paymentMethodNameRes = paymentMethod.getNameRes();
                    // read paymentMethod.tag
                    paymentMethodTag = paymentMethod.getTag();
                    // read paymentMethod.iconRes
                    paymentMethodIconRes = paymentMethod.getIconRes();
                    // read paymentMethod.hasTag
                    paymentMethodHasTag = paymentMethod.getHasTag();
                    // read paymentMethod.icon
                    paymentMethodIcon = paymentMethod.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon gets both the URL adapter and then the resource adapter, and the name gets
            // plain text then resource text, so which value shows when both exist depends on how
            // those BindingAdaptersKt adapters treat null.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.loadImageUrl(this.ivPaymentMethodIcon, paymentMethodIcon);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setResImage(this.ivPaymentMethodIcon, paymentMethodIconRes);
            // The description view shows the payment method's type through setPaymentMethodType,
            // not a description string.
            com.ixvaza.payments.methods.ui.BindingAdaptersKt.setPaymentMethodType(this.tvPaymentMethodDescription, paymentMethodType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodName, paymentMethodName);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setResText(this.tvPaymentMethodName, paymentMethodNameRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodTag, paymentMethodTag);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.visibleOrGone(this.tvPaymentMethodTag, paymentMethodHasTag);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): paymentMethod
        flag 1 (0x2L): null
    flag mapping end*/
}
