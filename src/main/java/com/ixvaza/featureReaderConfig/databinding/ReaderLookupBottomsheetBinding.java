/*
 * Gives typed access to the five id-bearing views of the `reader_lookup_bottomsheet` layout: a
 * title, a caption, a guideline, a reader list and a progress bar. Static `inflate` and `bind`
 * factories are provided. Overloads without a component pass DataBindingUtil's default component
 * to deprecated variants, which call `inflateInternal` or `bind` with this layout id. The class
 * declares no variables, so a concrete subclass only has to fill the fields.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.featureReaderConfig.R;

public abstract class ReaderLookupBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetCaption;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * A `Guideline` is a zero-size constraint anchor; it appears as a field only because it carries
   * an id.
   */
  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final RecyclerView readersList;

  @NonNull
  public final ProgressBar searchingProgress;

  protected ReaderLookupBottomsheetBinding(Object _bindingComponent, View _root,
      TextView bottomSheetCaption, TextView bottomSheetTitle,
      Guideline headerGuideline, RecyclerView readersList, ProgressBar searchingProgress) {
    // Zero, because no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.bottomSheetCaption = bottomSheetCaption;
    this.bottomSheetTitle = bottomSheetTitle;
    this.headerGuideline = headerGuideline;
    this.readersList = readersList;
    this.searchingProgress = searchingProgress;
  }

  @NonNull
  public static ReaderLookupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLookupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout and returns the binding created for it, attaching the
    // result to `root` only when `attachToRoot` is true.
    return ViewDataBinding.<ReaderLookupBottomsheetBinding>inflateInternal(inflater, R.layout.reader_lookup_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderLookupBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLookupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderLookupBottomsheetBinding>inflateInternal(inflater, R.layout.reader_lookup_bottomsheet, null, false, component);
  }

  public static ReaderLookupBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderLookupBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on `view` being the root of a `reader_lookup_bottomsheet` layout, matching
    // the id passed in.
    return (ReaderLookupBottomsheetBinding)bind(component, view, R.layout.reader_lookup_bottomsheet);
  }
}
