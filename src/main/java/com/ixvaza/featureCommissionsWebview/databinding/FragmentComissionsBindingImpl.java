/*
 * A concrete binding for fragment_comissions that declares no variables, so it only finds its two
 * views and tracks one dirty flag. The public constructor maps the view tree into an array and
 * passes the cast entries to the superclass. Slot 0 holds the root and slot 1 the WebView found by
 * its id. invalidateAll sets the flag and requests a rebind. executeBindings just clears the flag
 * because there is nothing to write.
 */
package com.ixvaza.featureCommissionsWebview.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureCommissionsWebview.R;

public class FragmentComissionsBindingImpl extends FragmentComissionsBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Puts the WebView into slot 1. The root fills slot 0, which is why mapBindings is asked for 2
    // slots.
    sViewsWithIds.put(R.id.commissionsWebView, 1);
  }

  /**
   * Starts at -1, all bits set, so hasPendingBindings is true before the first invalidateAll.
   * Reads and writes happen under this object's lock.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public FragmentComissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentComissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (WebView) bindings[1]
        );
    // Clears the tag the layout put on the root, which mapBindings has already read, before
    // setRootTag links the root to this binding.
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
    // Returns true for every id and ignores the value, because this layout declares no variables
    // to store.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing to apply to the views, so executing only resets the flag. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }

}
