/*
 * Concrete binding that reads the layout's two views by slot, with the root LinearLayout in slot 0
 * and the ViewPager2 in slot 1. It declares no variables or expressions, so its dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears a flag.
 */
package com.ixvaza.view.slider.simpleSlider.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvaza.view.slider.simpleSlider.R;

public class SimpleSliderBindingImpl extends SimpleSliderBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view pager is looked up by id into slot 1; the root is read from slot 0.
    sViewsWithIds.put(R.id.view_pager, 1);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public SimpleSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the slot array, one slot for each view kept.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private SimpleSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // Every variable id is reported as handled although nothing is stored, since this binding has
    // no field to hold one.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
