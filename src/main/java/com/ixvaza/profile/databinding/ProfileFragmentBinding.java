/*
 * Declares typed references to each id-bearing view of the profile_fragment layout, plus the
 * bindable ProfileViewModel that drives them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.profile_fragment, and the overloads
 * without a component use DataBindingUtil's default. The concrete subclass
 * ProfileFragmentBindingImpl fills these fields from its bindings array. It stores the view model
 * through setViewModel and writes the view model's data into the text and image views.
 */
package com.ixvaza.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.profile.R;
import com.ixvaza.profile.viewmodel.ProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView CUIT;

  @NonNull
  public final AppCompatTextView CUITLabel;

  /**
   * DNI is a plain TextView while the other text fields are AppCompatTextView, so code that
   * handles all of them together must use TextView as the common type.
   */
  @NonNull
  public final TextView DNI;

  /**
   * DNII and DNILabell are separate views from DNI and DNILabel. The fragment binding writes the
   * secondary document value into DNII and never writes to DNILabell.
   */
  @NonNull
  public final AppCompatTextView DNII;

  @NonNull
  public final AppCompatTextView DNILabel;

  @NonNull
  public final AppCompatTextView DNILabell;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView extraUserDetail;

  /**
   * The root view of the layout, which the subclass takes from slot 0 of its bindings.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView mail;

  @NonNull
  public final AppCompatTextView mailLabel;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final AppCompatTextView settingsEmail;

  @NonNull
  public final AppCompatImageView settingsImage;

  @NonNull
  public final FrameLayout settingsImageButton;

  @NonNull
  public final AppCompatTextView settingsName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Assigned by setViewModel in the subclass, which also marks the binding dirty. Writing the
   * field directly would skip that rebind.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  protected ProfileFragmentBinding(Object _bindingComponent, View _root, AppCompatTextView CUIT,
      AppCompatTextView CUITLabel, TextView DNI, AppCompatTextView DNII,
      AppCompatTextView DNILabel, AppCompatTextView DNILabell,
      ConstraintLayout accountContainer, AppCompatImageButton backButton,
      AppCompatTextView extraUserDetail, FrameLayout frameLayout, LinearLayout linearLayout2,
      AppCompatTextView mail, AppCompatTextView mailLabel, CircleImageView profileImage,
      RelativeLayout relativeLayout3, AppCompatTextView settingsEmail,
      AppCompatImageView settingsImage, FrameLayout settingsImageButton,
      AppCompatTextView settingsName, AppCompatTextView title, LinearLayout toolbar) {
    // The 1 reserves one observed-field slot. The subclass uses it, at index 0, for the view
    // model's profileCommerce LiveData.
    super(_bindingComponent, _root, 1);
    this.CUIT = CUIT;
    this.CUITLabel = CUITLabel;
    this.DNI = DNI;
    this.DNII = DNII;
    this.DNILabel = DNILabel;
    this.DNILabell = DNILabell;
    this.accountContainer = accountContainer;
    this.backButton = backButton;
    this.extraUserDetail = extraUserDetail;
    this.frameLayout = frameLayout;
    this.linearLayout2 = linearLayout2;
    this.mail = mail;
    this.mailLabel = mailLabel;
    this.profileImage = profileImage;
    this.relativeLayout3 = relativeLayout3;
    this.settingsEmail = settingsEmail;
    this.settingsImage = settingsImage;
    this.settingsImageButton = settingsImageButton;
    this.settingsName = settingsName;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, raises BR.viewModel and requests a rebind. Null is
   * allowed and makes the next pass give the text views null.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload reduces to this call or to the no-parent variant below, so these two lines
    // are where the layout resource is chosen.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated profile_fragment layout, and the cast assumes the
    // base bind returns a ProfileFragmentBinding.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
