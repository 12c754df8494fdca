/*
 * Implements the reader lookup item binding, which shows a device's name in the name TextView.
 * mapBindings fills three slots: slot 0 is the root container, slot 1 is the name view found by
 * its binding tag, and slot 2 is the icon found by id. setDevice sets dirty bit 0x1 and requests a
 * rebind, invalidateAll sets bit 0x2, and executeBindings writes the name whenever either bit is
 * set.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;

import o.DeviceProviderInterfaceDefaultImpls;

public class ReaderLookupItemBindingImpl extends ReaderLookupItemBinding {

  /**
   * Only the icon is found by id; the other two views are located through their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
  }

  /**
   * Starts at -1, which counts as dirty until invalidateAll in the constructor resets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ReaderLookupItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ReaderLookupItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.itemView.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.device == variableId) {
      setDevice((DeviceProviderInterfaceDefaultImpls) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable DeviceProviderInterfaceDefaultImpls Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the bindable device property before the rebind is scheduled.
    notifyPropertyChanged(BR.device);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a change made while binding runs sets them
    // again and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String deviceName = null;
    DeviceProviderInterfaceDefaultImpls device = mDevice;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null device leaves deviceName null, which clears the TextView's text.
        if (device != null) {
          // read device.name
          deviceName = device.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.name, deviceName);
    }
  }
}
