/*
 * Renders a QposError into the list item by showing its message text and the drawable named by its
 * image resource id. The error is picked up through setError, or setVariable with BR.error, which
 * sets a dirty bit and requests a rebind. executeBindings then reads the error's fields once and
 * writes both views together. No observable fields are registered, so later changes to the error
 * object's fields appear only after setError or invalidateAll runs again.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;

import core.QposError;

public class ListItemQposErrorDialogBindingImpl extends ListItemQposErrorDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all three slots of the bindings array come from bound views: 0
        // the root layout, 1 the image, 2 the message.
        sViewsWithIds = null;
    }
    /**
     * Root layout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemQposErrorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemQposErrorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qposErrorImage.setTag(null);
        this.qposErrorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is matched by the 0x3 mask, forcing both views to refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.error is accepted; other ids return false.
        if (BR.error == variableId) {
            setError((QposError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setError(@Nullable QposError Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QposError error = mError;
        java.lang.String errorMessage = null;
        int errorImageRes = 0;
        android.graphics.drawable.Drawable qposErrorImageImageResErrorImage = null;

        // Both bits lead to the same work, so one mask covers reading and writing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null error leaves the message null and the resource id 0, which clears both
                // the text and the image below.
                if (error != null) {
                    // read error.message
                    errorMessage = error.message;
                    // read error.imageRes
                    errorImageRes = error.imageRes;
                }

                // no image without a resource id
                qposErrorImageImageResErrorImage = errorImageRes != 0 ? getRoot().getContext().getDrawable(errorImageRes) : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Null values clear the views, so neither keeps content from an earlier error.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.qposErrorImage, qposErrorImageImageResErrorImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qposErrorMessage, errorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): null
    flag mapping end*/
}
