/*
 * Declares the binding for the printer instructions activity layout, which exposes a single
 * FragmentContainerView used as a navigation host. Callers get an instance either by inflating the
 * layout through one of the inflate overloads or by attaching to an already inflated view with
 * bind. The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, which pass the layout resource to ViewDataBinding. The concrete
 * subclass hands the located views to the protected constructor.
 */
package com.ixvaza.platformservices.printer.instructions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.platformservices.printer.instructions.R;

public abstract class PrinterInstructionsActivityBinding extends ViewDataBinding {
  /**
   * A ViewDataBinding for printer_instructions_activity.xml
   */
  @NonNull
  public final FragmentContainerView printerInstructionsNavHost;

  protected PrinterInstructionsActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView printerInstructionsNavHost) {
    // The 0 tells ViewDataBinding that this layout has no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.printerInstructionsNavHost = printerInstructionsNavHost;
  }

  @NonNull
  public static PrinterInstructionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is equivalent to inflating with a null root and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrinterInstructionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrinterInstructionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrinterInstructionsActivityBinding>inflateInternal(inflater, R.layout.printer_instructions_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrinterInstructionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated views get no parent layout
    // parameters and are attached nowhere.
    return ViewDataBinding.<PrinterInstructionsActivityBinding>inflateInternal(inflater, R.layout.printer_instructions_activity, null, false, component);
  }

  @NonNull
  public static PrinterInstructionsActivityBinding bind(@NonNull View view) {
    // The default component applies whatever binding component was registered with
    // DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrinterInstructionsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from
    // printer_instructions_activity for this cast to hold.
    return (PrinterInstructionsActivityBinding)bind(component, view, R.layout.printer_instructions_activity);
  }
}
