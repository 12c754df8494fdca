/*
 * Implements the payment method binding with a dirty-flag scheme. Setters and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings then clears the flags and applies
 * paymentMethod to the icon and the label. Bit 1 marks a paymentMethod change and bit 2 a full
 * invalidation, and either bit triggers the update. Only the two payment method constants show the
 * views; a value matching neither hides both.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import internal.BindingHelper;
import o.BundleKeys;

public class ReceiptPaymentMethodBindingImpl extends ReceiptPaymentMethodBinding {
    /**
     * No included layouts and no id table, so mapBindings finds the three views by their binding
     * tags, which the constructor then clears.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ReceiptPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of views mapped: bindings[0] is the container, bindings[1] the icon and
        // bindings[2] the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReceiptPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // -1 sets every bit until invalidateAll below replaces it with the invalidate-all bit.
        this.mDirtyFlags = -1;
        this.imgOperationType.setTag(null);
        this.textOperationType.setTag(null);
        this.vOperationType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping any pending bit 1; bit 2 alone still triggers
            // the full update.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only paymentMethod is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentMethod(String PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized (this) {
            // ORs in bit 1 so an already pending invalidate-all bit is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.paymentMethod);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset under the same lock the setters use, so a change made
            // during this pass stays marked for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String paymentMethod = this.mPaymentMethod;
        // 3 covers both bits: flags of 1, 2 or 3 update the views, and 0 skips them.
        if ((dirtyFlags & 3) != 0) {
            ImageView imageView = this.imgOperationType;

            BindingHelper.bindString(imageView, "");
            // 0 is View.VISIBLE and 8 below is View.GONE; the view is shown first and hidden again
            // only when neither payment method matches.
            imageView.setVisibility(0);
            if (BindingHelper.valuesEqual((Object) paymentMethod, (Object) BundleKeys.PAYMENT_WITH_ID)) {
                imageView.setImageResource(R.drawable.dni);
            } else if (BindingHelper.valuesEqual((Object) paymentMethod, (Object) BundleKeys.PAYMENT_METHOD_QR)) {
                imageView.setImageResource(R.drawable.qr_icon_16);
            } else {
                imageView.setVisibility(8);
            }
            TextView textView = this.textOperationType;

            BindingHelper.bindString(textView, "");
            textView.setVisibility(0);
            if (BindingHelper.valuesEqual((Object) paymentMethod, (Object) BundleKeys.PAYMENT_WITH_ID)) {
                textView.setText(textView.getContext().getString(R.string.payment_method_with_id));
            } else if (BindingHelper.valuesEqual((Object) paymentMethod, (Object) BundleKeys.PAYMENT_METHOD_QR)) {
                textView.setText(textView.getContext().getString(R.string.pago_con_qr));
            } else {
                textView.setVisibility(8);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
