/*
 * Holds typed references to the views of the fragment_tax_options layout: a bottom sheet
 * container, a close icon, a radio group, four tax rate radio buttons, a keep-option checkbox and
 * a save button. Each static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_tax_options and casts the result to this type, so callers read the public
 * final view fields directly.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class FragmentTaxOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ImageView closeIvaOptions;

  /**
   * Typed as MaterialRadioButton while the other three options are plain RadioButton, so the
   * subclass cast for this slot must match the widget used in the layout.
   */
  @NonNull
  public final MaterialRadioButton iva19;

  @NonNull
  public final RadioButton iva5;

  @NonNull
  public final RadioButton iva8;

  @NonNull
  public final RadioButton ivaNoAplica;

  @NonNull
  public final CheckBox keepTaxOption;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final Button saveTaxOption;

  /**
   * Only the concrete subclass calls this, passing views it pulled out of the inflated tree;
   * _localFieldCount is how many observable fields that subclass tracks.
   */
  protected FragmentTaxOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheetContainer, ImageView closeIvaOptions,
      MaterialRadioButton iva19, RadioButton iva5, RadioButton iva8, RadioButton ivaNoAplica,
      CheckBox keepTaxOption, RadioGroup optionsGroup, Button saveTaxOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.closeIvaOptions = closeIvaOptions;
    this.iva19 = iva19;
    this.iva5 = iva5;
    this.iva8 = iva8;
    this.ivaNoAplica = ivaNoAplica;
    this.keepTaxOption = keepTaxOption;
    this.optionsGroup = optionsGroup;
    this.saveTaxOption = saveTaxOption;
  }

  @NonNull
  public static FragmentTaxOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: a non-null root supplies layout params,
    // and attachToRoot also adds the inflated view to it.
    return ViewDataBinding.<FragmentTaxOptionsBinding>inflateInternal(inflater, R.layout.fragment_tax_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaxOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaxOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container until it
    // is added to one.
    return ViewDataBinding.<FragmentTaxOptionsBinding>inflateInternal(inflater, R.layout.fragment_tax_options, null, false, component);
  }

  public static FragmentTaxOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaxOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tax_options layout; the cast assumes the binding
    // found for it is of this type.
    return (FragmentTaxOptionsBinding)bind(component, view, R.layout.fragment_tax_options);
  }
}
