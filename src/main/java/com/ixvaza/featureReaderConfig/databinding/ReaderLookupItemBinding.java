/*
 * Declares the binding for the reader_lookup_item layout, which exposes its icon, item container
 * and name views plus a bindable device value. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.reader_lookup_item, using
 * DataBindingUtil's default component unless a component is given. Subclasses supply setDevice,
 * while getDevice reads the protected field directly.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureReaderConfig.R;

import o.DeviceProviderInterfaceDefaultImpls;

public abstract class ReaderLookupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView name;

  /**
   * Set by the subclass's setDevice; getDevice returns it unchanged, null included.
   */
  @Bindable
  protected DeviceProviderInterfaceDefaultImpls mDevice;

  protected ReaderLookupItemBinding(Object _bindingComponent, View _root,
      ImageView icon, ConstraintLayout itemView, TextView name) {
    // A local field count of 0 means this binding observes no observable fields.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.itemView = itemView;
    this.name = name;
  }

  public abstract void setDevice(@Nullable DeviceProviderInterfaceDefaultImpls device);

  @Nullable
  public DeviceProviderInterfaceDefaultImpls getDevice() {
    return mDevice;
  }

  @NonNull
  public static ReaderLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderLookupItemBinding>inflateInternal(inflater, R.layout.reader_lookup_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderLookupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ReaderLookupItemBinding>inflateInternal(inflater, R.layout.reader_lookup_item, null, false, component);
  }

  public static ReaderLookupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderLookupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ReaderLookupItemBinding)bind(component, view, R.layout.reader_lookup_item);
  }
}
