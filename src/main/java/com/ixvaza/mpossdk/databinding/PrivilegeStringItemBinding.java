/*
 * Abstract data binding for the privilege_string_item layout, exposing its privilege TextView. The
 * overloads without a component pass DataBindingUtil's default component, and all of them go
 * through ViewDataBinding.inflateInternal or bind. The generated PrivilegeStringItemBindingImpl
 * supplies the concrete instance.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class PrivilegeStringItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView privilege;

  protected PrivilegeStringItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView privilege) {
    // Forwards the local field count the subclass passes, which is 0 here, because the layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.privilege = privilege;
  }

  @NonNull
  public static PrivilegeStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivilegeStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it.
    return ViewDataBinding.<PrivilegeStringItemBinding>inflateInternal(inflater, R.layout.privilege_string_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrivilegeStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivilegeStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<PrivilegeStringItemBinding>inflateInternal(inflater, R.layout.privilege_string_item, null, false, component);
  }

  @NonNull
  public static PrivilegeStringItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivilegeStringItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the registry maps to this layout id.
    return (PrivilegeStringItemBinding)bind(component, view, R.layout.privilege_string_item);
  }
}
