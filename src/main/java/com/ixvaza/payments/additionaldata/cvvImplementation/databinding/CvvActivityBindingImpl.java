/*
 * Builds the concrete binding for the activity layout, whose only mapped child is the navigation
 * host: it finds the views in the inflated tree, hands the host to the base class field and then
 * runs the usual dirty-flag cycle. Because the layout declares no variables or observed fields,
 * invalidateAll only marks the binding dirty and executeBindings just clears the flag, so a rebind
 * never changes any view.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.additionaldata.cvvImplementation.R;

public class CvvActivityBindingImpl extends CvvActivityBinding {

    private static final SparseIntArray viewIdIndices;
    static {
        viewIdIndices = new SparseIntArray();
        // Slot 1 holds the nav host and slot 0 is kept for the root, which is why mapBindings is
        // asked for 2 slots.
        viewIdIndices.put(R.id.cvv_nav_host, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CvvActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdIndices));
    }
    private CvvActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root by inflation before setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
