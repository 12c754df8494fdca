/*
 * Declares the binding for the printer instructions fragment layout: a back button, a header image
 * and title, three step images with matching step texts, a confirmation button, and a
 * PrinterInstructionsViewModel variable. The concrete subclass passes every located view to the
 * protected constructor and implements setViewModel to store the model and schedule a rebind.
 * Instances come from the inflate overloads or from bind, and the overloads without a component
 * argument substitute DataBindingUtil's default component before delegating.
 */
package com.ixvaza.platformservices.printer.instructions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.platformservices.printer.instructions.R;
import com.ixvaza.platformservices.printer.instructions.viewmodel.PrinterInstructionsViewModel;

public abstract class PrinterInstructionsFragmentBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel, which may be null; click handling reads it at the
   * moment of the click.
   */
  @Bindable
  protected PrinterInstructionsViewModel mViewModel;
  /**
   * A ViewDataBinding for printer_instructions_fragment.xml
   */
  @NonNull
  public final ImageButton ibBack;
  @NonNull
  public final AppCompatImageView imageView2;
  @NonNull
  public final AppCompatImageView ivStep1;
  @NonNull
  public final ImageView ivStep2;
  @NonNull
  public final AppCompatImageView ivStep3;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView tvStep1;
  @NonNull
  public final TextView tvStep2;
  @NonNull
  public final TextView tvStep3;
  @NonNull
  public final Button understoodButton;

  protected PrinterInstructionsFragmentBinding(Object _bindingComponent, View _root,
      ImageButton ibBack, AppCompatImageView imageView2, AppCompatImageView ivStep1,
      ImageView ivStep2, AppCompatImageView ivStep3, TextView title, TextView tvStep1,
      TextView tvStep2, TextView tvStep3, Button understoodButton) {
    // The 0 means no observable fields of the model are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.ibBack = ibBack;
    this.imageView2 = imageView2;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.title = title;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.understoodButton = understoodButton;
  }

  /**
   * Returns null until a model has been set.
   */
  public PrinterInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable PrinterInstructionsViewModel user);

  @NonNull
  public static PrinterInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrinterInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so any registered binding
    // component applies.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrinterInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrinterInstructionsFragmentBinding>inflateInternal(inflater, R.layout.printer_instructions_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrinterInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated views unattached and without
    // parent layout parameters.
    return ViewDataBinding.<PrinterInstructionsFragmentBinding>inflateInternal(inflater, R.layout.printer_instructions_fragment, null, false, component);
  }

  @NonNull
  public static PrinterInstructionsFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrinterInstructionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from
    // printer_instructions_fragment for this cast to hold.
    return (PrinterInstructionsFragmentBinding)bind(component, view, R.layout.printer_instructions_fragment);
  }
}
