/*
 * Declares the binding for the reader_selection_fragment layout, which exposes a constraint Group,
 * the root ConstraintLayout, the description and settings texts, a settings icon and the readers
 * RecyclerView, plus a bindable ReaderSelectionViewModel. The inflate and bind overloads pass
 * R.layout.reader_selection_fragment to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component unless one is given. Subclasses supply setViewModel, while
 * getViewModel returns the stored field.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.ui.selection.ReaderSelectionViewModel;

public abstract class ReaderSelectionFragmentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together.
   */
  @NonNull
  public final Group canChangeReaderLayout;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconSettings;

  /**
   * The list container for readers; its adapter is not set by this class.
   */
  @NonNull
  public final RecyclerView readersList;

  @NonNull
  public final TextView textSettings;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel, null included.
   */
  @Bindable
  protected ReaderSelectionViewModel mViewModel;

  protected ReaderSelectionFragmentBinding(Object _bindingComponent, View _root,
      Group canChangeReaderLayout, ConstraintLayout clRoot,
      TextView description, ImageView iconSettings, RecyclerView readersList,
      TextView textSettings) {
    // A local field count of 0 means this binding observes no observable fields.
    super(_bindingComponent, _root, 0);
    this.canChangeReaderLayout = canChangeReaderLayout;
    this.clRoot = clRoot;
    this.description = description;
    this.iconSettings = iconSettings;
    this.readersList = readersList;
    this.textSettings = textSettings;
  }

  public abstract void setViewModel(@Nullable ReaderSelectionViewModel viewModel);

  @Nullable
  public ReaderSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReaderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderSelectionFragmentBinding>inflateInternal(inflater, R.layout.reader_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ReaderSelectionFragmentBinding>inflateInternal(inflater, R.layout.reader_selection_fragment, null, false, component);
  }

  public static ReaderSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout instead of inflating a new one.
    return (ReaderSelectionFragmentBinding)bind(component, view, R.layout.reader_selection_fragment);
  }
}
