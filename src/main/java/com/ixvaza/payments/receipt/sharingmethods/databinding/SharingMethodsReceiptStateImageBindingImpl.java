/*
 * Implements the binding for a layout with no bound variables or expressions: it locates the views
 * and then tracks only a single dirty flag. invalidateAll sets that flag and schedules a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set.
 */
package com.ixvaza.payments.receipt.sharingmethods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.payments.receipt.sharingmethods.R;

public class SharingMethodsReceiptStateImageBindingImpl extends SharingMethodsReceiptStateImageBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps child view ids to slots 1 to 3 of the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.receiptStateImage, 1);
    sViewsWithIds.put(R.id.receiptTickView, 2);
    sViewsWithIds.put(R.id.receiptTitle, 3);
  }

  public SharingMethodsReceiptStateImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private SharingMethodsReceiptStateImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.receiptState.setTag(null);
    setRootTag(root);
    // Runs after field initialization, so the all-ones start value becomes 1 before any caller
    // sees it.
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
    // Any variable id is reported as set, and nothing is stored.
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

  /**
   * Starts with all 64 bits set; any non-zero value means a rebind is pending.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
