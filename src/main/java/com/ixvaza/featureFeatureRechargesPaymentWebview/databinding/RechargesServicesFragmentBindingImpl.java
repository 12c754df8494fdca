/*
 * A concrete binding for recharges_services_fragment with no variables, so its only work is
 * locating two views and tracking a dirty flag. The public constructor maps the view tree into an
 * array and hands the cast entries to the superclass. The root goes in slot 0 and the WebView,
 * found by id, in slot 1. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings only clears the flag, since there is nothing to bind.
 */
package com.ixvaza.featureFeatureRechargesPaymentWebview.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureFeatureRechargesPaymentWebview.R;

public class RechargesServicesFragmentBindingImpl extends RechargesServicesFragmentBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Assigns the WebView to slot 1. Together with the root in slot 0, this makes the 2 slots
    // requested from mapBindings.
    sViewsWithIds.put(R.id.rechargesServicesWebView, 1);
  }

  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true until the first execution.
   * It is accessed only under this object's lock.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public RechargesServicesFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RechargesServicesFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (WebView) bindings[1]
        );
    // Clears the tag that the layout left on the root and mapBindings has already used, before
    // setRootTag attaches this binding to the root.
    this.clRoot.setTag(null);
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
    // Reports success for any id without storing the value, because the layout declares no
    // variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, executing bindings only resets the flag to 0, so
        // hasPendingBindings turns false.
        mDirtyFlags = 0;
    }
  }

}
