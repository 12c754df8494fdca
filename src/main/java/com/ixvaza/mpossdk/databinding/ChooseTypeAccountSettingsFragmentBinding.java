/*
 * Holds typed references to the views of the choose_type_account_settings_fragment layout, along
 * with a bindable SaleViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * counterpart that takes one. Once constructed, the view fields are fixed, while the model is
 * assigned later through setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.SaleViewModel;

/**
 * Declared abstract, so callers get instances only through inflate or bind, never through the
 * protected constructor.
 */
public abstract class ChooseTypeAccountSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView CUIT;

  @NonNull
  public final AppCompatTextView CUITLabel;

  @NonNull
  public final AppCompatTextView DNI;

  @NonNull
  public final AppCompatTextView DNILabel;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final AppCompatTextView accountDescription;

  @NonNull
  public final AppCompatImageView accountImageView;

  @NonNull
  public final AppCompatTextView accountName;

  @NonNull
  public final CardView accountTypeCardView;

  @NonNull
  public final ConstraintLayout clMiCbu;

  @NonNull
  public final AppCompatTextView cvu;

  @NonNull
  public final AppCompatTextView cvuLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatTextView ingresosBrutos;

  @NonNull
  public final AppCompatTextView ingresosBrutosLabel;

  @NonNull
  public final AppCompatTextView mail;

  @NonNull
  public final AppCompatTextView mailLabel;

  @NonNull
  public final AppCompatTextView razonSocial;

  @NonNull
  public final AppCompatTextView razonSocialLabel;

  @NonNull
  public final AppCompatTextView tvRequestClose;

  @NonNull
  public final AppCompatButton upgradeAccountButton;

  @Bindable
  protected SaleViewModel mViewmodel;

  protected ChooseTypeAccountSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView CUIT, AppCompatTextView CUITLabel,
      AppCompatTextView DNI, AppCompatTextView DNILabel, ConstraintLayout accountContainer,
      AppCompatTextView accountDescription, AppCompatImageView accountImageView,
      AppCompatTextView accountName, CardView accountTypeCardView, ConstraintLayout clMiCbu,
      AppCompatTextView cvu, AppCompatTextView cvuLabel, FrameLayout frameLayout,
      ImageView imageView5, AppCompatTextView ingresosBrutos,
      AppCompatTextView ingresosBrutosLabel, AppCompatTextView mail, AppCompatTextView mailLabel,
      AppCompatTextView razonSocial, AppCompatTextView razonSocialLabel,
      AppCompatTextView tvRequestClose, AppCompatButton upgradeAccountButton) {
    // The base class receives the binding component, the root view and the local field count,
    // which it uses to size its tracking of observed fields; all view fields are assigned only
    // after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.CUIT = CUIT;
    this.CUITLabel = CUITLabel;
    this.DNI = DNI;
    this.DNILabel = DNILabel;
    this.accountContainer = accountContainer;
    this.accountDescription = accountDescription;
    this.accountImageView = accountImageView;
    this.accountName = accountName;
    this.accountTypeCardView = accountTypeCardView;
    this.clMiCbu = clMiCbu;
    this.cvu = cvu;
    this.cvuLabel = cvuLabel;
    this.frameLayout = frameLayout;
    this.imageView5 = imageView5;
    this.ingresosBrutos = ingresosBrutos;
    this.ingresosBrutosLabel = ingresosBrutosLabel;
    this.mail = mail;
    this.mailLabel = mailLabel;
    this.razonSocial = razonSocial;
    this.razonSocialLabel = razonSocialLabel;
    this.tvRequestClose = tvRequestClose;
    this.upgradeAccountButton = upgradeAccountButton;
  }

  /**
   * Left abstract, so the implementing subclass decides how the model is stored and how the views
   * are refreshed; getViewmodel only reads mViewmodel and reflects whatever that implementation
   * stored.
   */
  public abstract void setViewmodel(@Nullable SaleViewModel viewmodel);

  @Nullable
  public SaleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ChooseTypeAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseTypeAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id; when attachToRoot is true the new view is added to root, and
    // a null root means no parent layout params are applied.
    return ViewDataBinding.<ChooseTypeAccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.choose_type_account_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseTypeAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument shortcut that always inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseTypeAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created unattached and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ChooseTypeAccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.choose_type_account_settings_fragment, null, false, component);
  }

  public static ChooseTypeAccountSettingsFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component, for a view that has already been inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseTypeAccountSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by this layout id, and its result is cast here, so the
    // view passed in should be the root of choose_type_account_settings_fragment.
    return (ChooseTypeAccountSettingsFragmentBinding)bind(component, view, R.layout.choose_type_account_settings_fragment);
  }
}
