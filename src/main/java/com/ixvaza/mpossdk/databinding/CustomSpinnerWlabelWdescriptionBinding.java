/*
 * Declares the data-binding class for the custom_spinner_wlabel_wdescription layout: three text
 * views plus label, choice and description strings that a generated subclass shows in them. The
 * setters are abstract; the subclass implements them to store the value, mark it dirty and
 * schedule a rebind, while the getters return the stored fields. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, using the default
 * DataBindingComponent when none is given.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class CustomSpinnerWlabelWdescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView tvChoice;

  @NonNull
  public final AppCompatTextView tvDescription;

  @Bindable
  protected String mLabel;

  @Bindable
  protected String mChoice;

  @Bindable
  protected String mDescription;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the generated subclass
   * passes 0.
   */
  protected CustomSpinnerWlabelWdescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView labelText, AppCompatTextView tvChoice,
      AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.tvChoice = tvChoice;
    this.tvDescription = tvDescription;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setChoice(@Nullable String choice);

  @Nullable
  public String getChoice() {
    return mChoice;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static CustomSpinnerWlabelWdescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CustomSpinnerWlabelWdescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<CustomSpinnerWlabelWdescriptionBinding>inflateInternal(inflater, R.layout.custom_spinner_wlabel_wdescription, null, false, component);
  }

  @NonNull
  public static CustomSpinnerWlabelWdescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CustomSpinnerWlabelWdescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerWlabelWdescriptionBinding>inflateInternal(inflater, R.layout.custom_spinner_wlabel_wdescription, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSpinnerWlabelWdescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CustomSpinnerWlabelWdescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to build the matching generated binding, so the cast to this
    // type holds when view was inflated from this layout.
    return (CustomSpinnerWlabelWdescriptionBinding)bind(component, view, R.layout.custom_spinner_wlabel_wdescription);
  }
}
