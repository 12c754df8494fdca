/*
 * Declares the binding for the chip instructive fragment layout, exposing sixteen views as
 * non-null fields and one bindable ChipInstructiveViewModel variable. The subclass implements
 * setViewModel and the binding pass; getViewModel returns whatever was last stored in mViewModel,
 * possibly null. The static inflate and bind factories create or attach a binding for
 * internet_connection_chip_instructive_fragment, and each short form supplies DataBindingUtil's
 * default component.
 */
package com.ixvaza.onboarding.internetconnection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.onboarding.internetconnection.R;
import com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel;

public abstract class InternetConnectionChipInstructiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView chipInstructionImage;

  /**
   * In the implementation, clicks on this button and on ibBack are routed to view model callbacks.
   */
  @NonNull
  public final Button continueButton;

  /**
   * The five enumeration text views get their text and colors from string and color resources
   * during each full binding pass.
   */
  @NonNull
  public final TextView enumerationsFifth;

  @NonNull
  public final TextView enumerationsFirst;

  @NonNull
  public final TextView enumerationsFourth;

  @NonNull
  public final TextView enumerationsSecond;

  @NonNull
  public final TextView enumerationsThird;

  /**
   * The three instruction backgrounds, the two instruction icons and texts, chipInstructionImage
   * and title are looked up by id, and the binding pass never writes to them.
   */
  @NonNull
  public final View firstInstructionBackground;

  @NonNull
  public final AppCompatImageView firstInstructionIcon;

  @NonNull
  public final AppCompatTextView firstInstructionText;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final View secondInstructionBackground;

  @NonNull
  public final AppCompatImageView secondInstructionIcon;

  @NonNull
  public final AppCompatTextView secondInstructionText;

  @NonNull
  public final View thirdInstructionBackground;

  @NonNull
  public final TextView title;

  @Bindable
  protected ChipInstructiveViewModel mViewModel;

  protected InternetConnectionChipInstructiveFragmentBinding(Object _bindingComponent, View _root,
      AppCompatImageView chipInstructionImage, Button continueButton,
      TextView enumerationsFifth, TextView enumerationsFirst, TextView enumerationsFourth,
      TextView enumerationsSecond, TextView enumerationsThird, View firstInstructionBackground,
      AppCompatImageView firstInstructionIcon, AppCompatTextView firstInstructionText,
      ImageButton ibBack, View secondInstructionBackground,
      AppCompatImageView secondInstructionIcon, AppCompatTextView secondInstructionText,
      View thirdInstructionBackground, TextView title) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so the binding never
    // listens to fields inside the view model.
    super(_bindingComponent, _root, 0);
    this.chipInstructionImage = chipInstructionImage;
    this.continueButton = continueButton;
    this.enumerationsFifth = enumerationsFifth;
    this.enumerationsFirst = enumerationsFirst;
    this.enumerationsFourth = enumerationsFourth;
    this.enumerationsSecond = enumerationsSecond;
    this.enumerationsThird = enumerationsThird;
    this.firstInstructionBackground = firstInstructionBackground;
    this.firstInstructionIcon = firstInstructionIcon;
    this.firstInstructionText = firstInstructionText;
    this.ibBack = ibBack;
    this.secondInstructionBackground = secondInstructionBackground;
    this.secondInstructionIcon = secondInstructionIcon;
    this.secondInstructionText = secondInstructionText;
    this.thirdInstructionBackground = thirdInstructionBackground;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks it dirty and notifies BR.viewModel; passing null
   * makes later clicks do nothing.
   */
  public abstract void setViewModel(@Nullable ChipInstructiveViewModel viewModel);

  @Nullable
  public ChipInstructiveViewModel getViewModel() {
    // May be null before setViewModel is called or after null is passed.
    return mViewModel;
  }

  @NonNull
  public static InternetConnectionChipInstructiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetConnectionChipInstructiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<InternetConnectionChipInstructiveFragmentBinding>inflateInternal(inflater, R.layout.internet_connection_chip_instructive_fragment, null, false, component);
  }

  @NonNull
  public static InternetConnectionChipInstructiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated tree to that root as it is created.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetConnectionChipInstructiveFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<InternetConnectionChipInstructiveFragmentBinding>inflateInternal(inflater, R.layout.internet_connection_chip_instructive_fragment, root, attachToRoot, component);
  }

  public static InternetConnectionChipInstructiveFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternetConnectionChipInstructiveFragmentBinding bind(@NonNull View view,
      Object component) {
    // The layout id lets the library build the binding class that matches the view's layout before
    // the cast.
    return (InternetConnectionChipInstructiveFragmentBinding)bind(component, view, R.layout.internet_connection_chip_instructive_fragment);
  }
}
