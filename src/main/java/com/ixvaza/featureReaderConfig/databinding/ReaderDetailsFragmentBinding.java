/*
 * Exposes the views of the `reader_details_fragment` layout as typed final fields, plus a bindable
 * `ReaderDetailsViewModel`, and offers static factories that either inflate that layout or attach
 * to a view that is already inflated. Each `inflate` overload without a component argument
 * delegates to its deprecated twin, passing DataBindingUtil's default component; that twin calls
 * `ViewDataBinding.inflateInternal` with the layout id. `bind` works the same way over an existing
 * view. A concrete subclass implements `setViewModel` and fills the fields through the
 * constructor.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.TransparentToolbarBinding;
import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.ui.update.details.ReaderDetailsViewModel;

public abstract class ReaderDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView firmwareTitle;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final ProgressBar pbConnection;

  @NonNull
  public final Button performUpdateButton;

  @NonNull
  public final TextView readerName;

  @NonNull
  public final ImageView readerPreview;

  @NonNull
  public final TextView readerVersion;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView serialNumberTitle;

  /**
   * This is the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final TransparentToolbarBinding toolbar;

  @NonNull
  public final ImageView updateAvailableBadge;

  @NonNull
  public final TextView updateBriefing;

  @NonNull
  public final CardView updateDetails;

  @NonNull
  public final TextView updateNotes;

  @NonNull
  public final ImageView updateNotesBadge;

  @NonNull
  public final TextView updateTitle;

  /**
   * Stays null until `setViewModel` is called; `getViewModel` only returns this field.
   */
  @Bindable
  protected ReaderDetailsViewModel mViewModel;

  protected ReaderDetailsFragmentBinding(Object _bindingComponent, View _root,
      TextView firmwareTitle, TextView firmwareVersion, ProgressBar pbConnection,
      Button performUpdateButton, TextView readerName, ImageView readerPreview,
      TextView readerVersion, ScrollView scrollView, TextView serialNumber,
      TextView serialNumberTitle, TransparentToolbarBinding toolbar, ImageView updateAvailableBadge,
      TextView updateBriefing, CardView updateDetails, TextView updateNotes,
      ImageView updateNotesBadge, TextView updateTitle) {
    // The 7 tells the base class how many observable fields this layout's expressions track, which
    // sizes its per-field listener storage.
    super(_bindingComponent, _root, 7);
    this.firmwareTitle = firmwareTitle;
    this.firmwareVersion = firmwareVersion;
    this.pbConnection = pbConnection;
    this.performUpdateButton = performUpdateButton;
    this.readerName = readerName;
    this.readerPreview = readerPreview;
    this.readerVersion = readerVersion;
    this.scrollView = scrollView;
    this.serialNumber = serialNumber;
    this.serialNumberTitle = serialNumberTitle;
    this.toolbar = toolbar;
    this.updateAvailableBadge = updateAvailableBadge;
    this.updateBriefing = updateBriefing;
    this.updateDetails = updateDetails;
    this.updateNotes = updateNotes;
    this.updateNotesBadge = updateNotesBadge;
    this.updateTitle = updateTitle;
  }

  /**
   * Implemented by the concrete subclass; the value it stores in `mViewModel` is what
   * `getViewModel` later returns.
   */
  public abstract void setViewModel(@Nullable ReaderDetailsViewModel viewModel);

  @Nullable
  public ReaderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With `attachToRoot` true, the inflated layout is added to `root`. With false, `root` only
   * supplies layout parameters, as with `LayoutInflater`.
   */
  @NonNull
  public static ReaderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderDetailsFragmentBinding>inflateInternal(inflater, R.layout.reader_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result gets no layout parameters from a parent and is
    // attached to nothing.
    return ViewDataBinding.<ReaderDetailsFragmentBinding>inflateInternal(inflater, R.layout.reader_details_fragment, null, false, component);
  }

  public static ReaderDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is `reader_details_fragment`, the id passed alongside it.
    return (ReaderDetailsFragmentBinding)bind(component, view, R.layout.reader_details_fragment);
  }
}
