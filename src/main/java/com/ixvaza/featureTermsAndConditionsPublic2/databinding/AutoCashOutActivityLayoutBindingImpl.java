/*
 * Concrete binding for the container layout, which has no variables. A single dirty bit is set by
 * invalidateAll and cleared by executeBindings, and it records only that the first pass is
 * pending. No pass writes anything to the view.
 */
package com.ixvaza.featureTermsAndConditionsPublic2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AutoCashOutActivityLayoutBindingImpl extends AutoCashOutActivityLayoutBinding {

  /**
   * Starts at -1 so that hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public AutoCashOutActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects one slot, the tagged root, which the private constructor casts to
    // FragmentContainerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private AutoCashOutActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    this.flContainer.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
