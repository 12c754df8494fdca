/*
 * Implements the spinner binding. Each setter stores its string, sets one dirty bit and requests a
 * rebind, and executeBindings later copies the flagged strings into the three text views. Bit 0x1
 * is label, 0x2 is choice, 0x4 is description and 0x8 marks a full refresh. mDirtyFlags is read
 * and written only under the instance lock, so a setter that runs during a pass leaves its bit for
 * the next pass.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;

public class CustomSpinnerWlabelWdescriptionBindingImpl extends CustomSpinnerWlabelWdescriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null includes and a null id map: the layout has no included layouts and no extra id-only
        // views to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomSpinnerWlabelWdescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: index 0 is the root LinearLayout, and 1 to 3 are the label,
        // choice and description views, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomSpinnerWlabelWdescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChoice.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Replaces the dirty field's all-ones starting value with 0x8 and schedules the first
        // pass, so every view is filled once.
        invalidateAll();
    }

    /**
     * Sets 0x8 alone; the masks 0x9, 0xa and 0xc in executeBindings each include 0x8, so all three
     * views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than label, choice or description, leaving nothing set;
        // each match is cast to String, so a non-String value throws ClassCastException.
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.choice == variableId) {
            setChoice((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 marks label only, so the next pass updates labelText and leaves the other two
        // views alone.
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setChoice(@Nullable String Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.choice);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so bits set afterwards wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String choice = mChoice;
        java.lang.String description = mDescription;

        // Example: after setChoice alone the flags are 0x2; 0x2 & 0x9 and 0x2 & 0xc are 0 while
        // 0x2 & 0xa is not, so only tvChoice is set.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChoice, choice);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): choice
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/
}
