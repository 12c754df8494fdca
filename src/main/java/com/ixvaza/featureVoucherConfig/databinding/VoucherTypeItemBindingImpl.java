/*
 * Binds one voucher type row, where a TextOptions value fills the description text and the radio
 * button's label and checked state. setVoucherType stores the value and sets flag 0x1, and
 * invalidateAll sets flag 0x2. executeBindings then clears the flags under the lock and, when
 * either flag was set, pushes all three values to the views.
 */
package com.ixvaza.featureVoucherConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureVoucherConfig.BR;

import o.TextOptions;

public class VoucherTypeItemBindingImpl extends VoucherTypeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VoucherTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 holds the root layout, 1 the radio button and 2 the
        // description. No id table is given here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VoucherTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voucherTypeItemDescription.setTag(null);
        this.voucherTypeItemRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable.
        if (BR.voucherType == variableId) {
            setVoucherType((TextOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherType(@Nullable TextOptions VoucherType) {
        this.mVoucherType = VoucherType;
        synchronized(this) {
            // OR-ing keeps a pending invalidateAll flag (0x2), so the next pass still runs in
            // full.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voucherType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset together under the lock, so a change that arrives while
            // the views update sets a new flag and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String voucherTypeDescription = null;
        TextOptions voucherType = mVoucherType;
        boolean radioButtonIsChecked = false;
        java.lang.String radioButtonText = null;

        // The mask 0x3 covers both flags. For example, after only invalidateAll, dirtyFlags is
        // 0x2, and 0x2 & 0x3 = 2, so the values are read again and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // When voucherType is null the defaults stay, so the views get null text and an
                // unchecked radio button. The checked state is taken from isEnabled().
                if (voucherType != null) {
                    // read voucherType.description
                    voucherTypeDescription = voucherType.getDescription();
                    // read voucherType.checked
                    radioButtonIsChecked = voucherType.isEnabled();
                    // read voucherType.title
                    radioButtonText = voucherType.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTypeItemDescription, voucherTypeDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.voucherTypeItemRadioButton, radioButtonIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTypeItemRadioButton, radioButtonText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucherType
        flag 1 (0x2L): null
    flag mapping end*/
}
