/*
 * Concrete binding for the recharge success summary layout. Its only bound view is the root
 * FrameLayout, taken from slot 0 of the bindings array. setViewmodel only stores the view model,
 * and executeBindings only clears the dirty mask, so no view is ever updated from the view model.
 * hasPendingBindings stays true from construction until the first executeBindings.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;

import o.PaymentReceiptViewModel;

public class TransportRechargeSuccessSummaryFragmentBindingImpl extends TransportRechargeSuccessSummaryFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public TransportRechargeSuccessSummaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the bindings array size: only the root view, and no views are looked up by ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TransportRechargeSuccessSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, so flContainer and the root view are the same FrameLayout.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    this.flContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidation bit. It only marks the binding as pending, because
        // executeBindings checks no bits.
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
    // Accepts only BR.viewmodel; any other id returns false. A value of another type fails the
    // cast.
    if (BR.viewmodel == variableId) {
      setViewmodel((PaymentReceiptViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable PaymentReceiptViewModel viewmodel) {
    // Sets no dirty bit and requests no rebind, so changing the view model leaves
    // hasPendingBindings as it was.
    this.mViewmodel = viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field change is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the mask is the whole bind pass. After it, hasPendingBindings returns false until
      // invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel
      flag 1 (0x2L): null
    flag mapping end*/
}
