/*
 * Declares the views of the numpad_view layout for data binding: ten digit buttons, five
 * guidelines, an image, a left extra button and a right extra image button. It also holds a
 * bindable key listener whose setter a subclass supplies. The static inflate and bind methods go
 * through ViewDataBinding with DataBindingUtil's default component unless one is passed, and
 * return the result typed as this class.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick;

public abstract class NumpadViewBinding extends ViewDataBinding {
  public final AppCompatButton button0;

  public final AppCompatButton button1;

  public final AppCompatButton button2;

  public final AppCompatButton button3;

  public final AppCompatButton button4;

  public final AppCompatButton button5;

  public final AppCompatButton button6;

  public final AppCompatButton button7;

  public final AppCompatButton button8;

  public final AppCompatButton button9;

  public final Guideline guideline;

  public final Guideline guideline2;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final AppCompatImageView imageView7;

  public final AppCompatButton leftExtraButton;

  public final AppCompatImageButton rightExtraImageButton;

  /**
   * Bindable so a change can be announced to the layout; read back through getKeyListener.
   */
  @Bindable
  protected OnNumpadKeyClick mKeyListener;

  protected NumpadViewBinding(Object _bindingComponent, View _root,
      AppCompatButton button0, AppCompatButton button1, AppCompatButton button2,
      AppCompatButton button3, AppCompatButton button4, AppCompatButton button5,
      AppCompatButton button6, AppCompatButton button7, AppCompatButton button8,
      AppCompatButton button9, Guideline guideline, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, AppCompatImageView imageView7,
      AppCompatButton leftExtraButton, AppCompatImageButton rightExtraImageButton) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView7 = imageView7;
    this.leftExtraButton = leftExtraButton;
    this.rightExtraImageButton = rightExtraImageButton;
  }

  /**
   * This class reads mKeyListener but never writes it, so storing a new listener is left to the
   * subclass.
   */
  public abstract void setKeyListener(OnNumpadKeyClick keyListener);

  public OnNumpadKeyClick getKeyListener() {
    return mKeyListener;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true.
   */
  public static NumpadViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumpadViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<NumpadViewBinding>inflateInternal(inflater, R.layout.numpad_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static NumpadViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumpadViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<NumpadViewBinding>inflateInternal(inflater, R.layout.numpad_view, null, false, component);
  }

  /**
   * Binds an already inflated numpad_view hierarchy instead of inflating a new one.
   */
  public static NumpadViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumpadViewBinding bind(View view, Object component) {
    return (NumpadViewBinding)bind(component, view, R.layout.numpad_view);
  }
}
