/*
 * A concrete binding for single_fragment_activity_layout that holds only its root FrameLayout and
 * a dirty flag. No child view has an id mapping, so mapBindings is asked for a single slot, and
 * that slot is the root. invalidateAll sets the flag and requests a rebind. executeBindings just
 * clears the flag, because the layout has no variables or expressions.
 */
package com.ixvaza.featureFeatureRechargesPaymentWebview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleFragmentActivityLayoutBindingImpl extends SingleFragmentActivityLayoutBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because no child view needs a slot. The FrameLayout is the root and fills slot 0 by
    // itself.
    sViewsWithIds = null;
  }

  /**
   * Starts at -1 so the binding counts as pending from construction. It is read and written under
   * this object's lock.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public SingleFragmentActivityLayoutBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SingleFragmentActivityLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[0]
        );
    // Clears the tag the layout placed on the root FrameLayout, which mapBindings has already
    // consumed, before setRootTag links the root to this binding.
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
    // Accepts any id and discards the value, since no variables exist to set.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag, so after this call hasPendingBindings returns false until the
        // binding is invalidated again.
        mDirtyFlags = 0;
    }
  }

}
