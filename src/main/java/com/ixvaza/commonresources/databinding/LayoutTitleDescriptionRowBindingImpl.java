/*
 * Concrete binding for the title/description row. It finds the three views through mapBindings and
 * tracks pending work as bits in mDirtyFlags: 0x1 for title, 0x2 for description and 0x4 for a
 * full refresh. Setters store the value, set their bit, notify listeners and request a rebind.
 * executeBindings reads and clears the bits under the lock, then copies each changed string into
 * its TextView.
 */
package com.ixvaza.commonresources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.commonresources.BR;

public class LayoutTitleDescriptionRowBindingImpl extends LayoutTitleDescriptionRowBinding {
  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces this with the
   * full-refresh bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public LayoutTitleDescriptionRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 3 tagged views: index 0 is the root, 1 is tvTitle and 2 is
    // tvDescription, as the casts below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private LayoutTitleDescriptionRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views, then tags the root so later
    // bind calls find this binding.
    this.clRoot.setTag(null);
    this.tvDescription.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks used by executeBindings (0x6 and 0x5), so the next pass updates
        // both TextViews.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, including the full-refresh bit, means a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for ids other than title and description, so callers can tell that the variable
   * was not applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((String) variable);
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
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      // The lock keeps this OR from racing with executeBindings reading and clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.description = Description;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.description);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to handle.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together, so a setter called during this pass sets a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String description = this.description;

    // Example: after only setTitle, dirty is 0x1; 0x1 & 0x6 is 0, so the description is skipped,
    // and 0x1 & 0x5 is nonzero, so the title is set.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvDescription, description);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }
}
