/*
 * Exposes the views of the `reader_lookup_fragment` layout as typed fields, including the nested
 * bottom sheet and toolbar bindings, plus a bindable `ReaderLookupViewModel`. Static `inflate` and
 * `bind` factories route through DataBindingUtil's default component into `inflateInternal` or
 * `bind` with this layout id. A concrete subclass implements `setViewModel` and supplies the views
 * through the constructor.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.TransparentToolbarBinding;
import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupViewModel;

public abstract class ReaderLookupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivReaderImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView readerBack;

  /**
   * This is the binding of the included bottom sheet layout, so the reader list and progress bar
   * inside it are reached as `readersBottomSheet.readersList` and
   * `readersBottomSheet.searchingProgress`.
   */
  @NonNull
  public final ReaderLookupBottomsheetBinding readersBottomSheet;

  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final TextView tvTurnOnReader;

  /**
   * Null until `setViewModel` runs; `getViewModel` returns it unchanged.
   */
  @Bindable
  protected ReaderLookupViewModel mViewModel;

  protected ReaderLookupFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, CoordinatorLayout coordinator,
      Guideline guideline, ImageView ivReaderImage, ProgressBar progressBar, ImageView readerBack,
      ReaderLookupBottomsheetBinding readersBottomSheet, TransparentToolbarBinding toolbar,
      TextView tvTurnOnReader) {
    // Two observable fields are tracked for this layout's expressions, against zero for the bottom
    // sheet.
    super(_bindingComponent, _root, 2);
    this.clRoot = clRoot;
    this.coordinator = coordinator;
    this.guideline = guideline;
    this.ivReaderImage = ivReaderImage;
    this.progressBar = progressBar;
    this.readerBack = readerBack;
    this.readersBottomSheet = readersBottomSheet;
    this.toolbar = toolbar;
    this.tvTurnOnReader = tvTurnOnReader;
  }

  /**
   * The subclass implementation stores the model so that `getViewModel` can return it.
   */
  public abstract void setViewModel(@Nullable ReaderLookupViewModel viewModel);

  @Nullable
  public ReaderLookupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the `attachToRoot` flag decides whether the inflated layout is
   * added to `root`.
   */
  @NonNull
  public static ReaderLookupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLookupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderLookupFragmentBinding>inflateInternal(inflater, R.layout.reader_lookup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderLookupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLookupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the root view to a container itself.
    return ViewDataBinding.<ReaderLookupFragmentBinding>inflateInternal(inflater, R.layout.reader_lookup_fragment, null, false, component);
  }

  public static ReaderLookupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderLookupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from `reader_lookup_fragment`, the id passed
    // alongside it.
    return (ReaderLookupFragmentBinding)bind(component, view, R.layout.reader_lookup_fragment);
  }
}
