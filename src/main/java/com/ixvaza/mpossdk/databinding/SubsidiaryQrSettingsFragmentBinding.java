/*
 * Declares the view fields and the bindable view model for the subsidiary QR settings screen, with
 * static factories that inflate or bind its layout. A concrete subclass receives the views through
 * the constructor and implements setViewmodel; getViewmodel returns the protected mViewmodel
 * field. Callers use inflate for a new view tree, or bind for one already inflated from
 * subsidiary_qr_settings_fragment.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.QrSubsidiarySettingsViewModel;

public abstract class SubsidiaryQrSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final TextView btnPrintText;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final TextView btnShareText;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final Guideline guidelineButtonsTop;

  @NonNull
  public final Guideline guidelineQrTop;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView qrDescription;

  @NonNull
  public final ImageView qrView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view model read by the layout's expressions; null until one is set.
   */
  @Bindable
  protected QrSubsidiarySettingsViewModel mViewmodel;

  /**
   * The view arguments are stored as given, so they must be the matching views from the inflated
   * layout. _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected SubsidiaryQrSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnPrint, TextView btnPrintText, LinearLayout btnShare,
      TextView btnShareText, FrameLayout flContainer, Guideline guidelineButtonsTop,
      Guideline guidelineQrTop, ImageView imgPrint, ImageView imgShare, ProgressBar loader,
      TextView qrDescription, ImageView qrView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.btnPrintText = btnPrintText;
    this.btnShare = btnShare;
    this.btnShareText = btnShareText;
    this.flContainer = flContainer;
    this.guidelineButtonsTop = guidelineButtonsTop;
    this.guidelineQrTop = guidelineQrTop;
    this.imgPrint = imgPrint;
    this.imgShare = imgShare;
    this.loader = loader;
    this.qrDescription = qrDescription;
    this.qrView = qrView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete subclass defines how a new view model is stored and applied to the
   * views.
   */
  public abstract void setViewmodel(@Nullable QrSubsidiarySettingsViewModel viewmodel);

  @Nullable
  public QrSubsidiarySettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SubsidiaryQrSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubsidiaryQrSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubsidiaryQrSettingsFragmentBinding>inflateInternal(inflater, R.layout.subsidiary_qr_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubsidiaryQrSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubsidiaryQrSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return ViewDataBinding.<SubsidiaryQrSettingsFragmentBinding>inflateInternal(inflater, R.layout.subsidiary_qr_settings_fragment, null, false, component);
  }

  public static SubsidiaryQrSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubsidiaryQrSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for this view; the view must come from
    // subsidiary_qr_settings_fragment.
    return (SubsidiaryQrSettingsFragmentBinding)bind(component, view, R.layout.subsidiary_qr_settings_fragment);
  }
}
